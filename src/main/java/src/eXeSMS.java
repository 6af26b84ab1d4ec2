package src;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMList;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * MIDlet that keeps login, account, sender and history data in private record stores and builds
 * its screens, commands and background tasks as fields, one per screen element.
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    private boolean midletPaused = false;
    private RecordStore rs_login = null;
    private RecordStore rs_user = null;
    private RecordStore rs_sender = null;
    private RecordStore rs_history = null;
    /**
     * credit, status and sms_out start empty rather than null, so they can be shown or
     * concatenated before any task sets them.
     */
    private String credit = "";
    private String status = "";
    private String sms_out = "";
    /**
     * Record lists loaded from the stores or from PIM. Each one stays null until its loader or
     * getter fills it.
     */
    private Vector vec_sender_list = null;
    private Vector vec_contact_list = null;
    private Vector vec_selected_contact = null;
    private Vector vec_groups = null;
    private Vector vec_group_selected = null;
    private Vector vec_history = null;
    private Vector vec_virtual = null;
    private Vector vec_schedule = null;
    private Vector vec_contact_names = null;
    private Vector vec_sent_schedule = null;
    /**
     * user, pass and virtual_no are static, so they are shared by every instance of the class, and
     * their values stay while the class is loaded.
     */
    private static String user;
    private static String pass;
    private static String virtual_no;
    private PIM pim = null;
    private PIMList pimlist = null;

    /**
     * Opens or creates each record store, seeds empty stores with default records, then fills the
     * contact and group choice groups. A RecordStoreException stops the store setup at the failing
     * store and is only printed, so the stores opened after it stay null.
     */
    private void initialize() {
        try {
            rs_login = RecordStore.openRecordStore("login", true, RecordStore.AUTHMODE_PRIVATE, false);
            // A new login store gets two records in a fixed order, the first holding a single
            // space and the second holding "N". Code that reads them depends on this record order.
            if (rs_login.getNumRecords() == 0) {
                byte[] default_pass = new String(" ").getBytes();
                rs_login.addRecord(default_pass, 0, default_pass.length);
                rs_login.addRecord("N".getBytes(), 0, "N".getBytes().length);
            }

            // A new user store gets the credentials as one record joined by "$@$", then a virtual
            // number of "0" as the second record.
            rs_user = RecordStore.openRecordStore("user", true, RecordStore.AUTHMODE_PRIVATE, false);
            if(rs_user.getNumRecords()==0){
                byte[] default_user = new String("Username$@$password").getBytes();
                rs_user.addRecord(default_user, 0, default_user.length);
                byte[] default_virtual_no = new String("0").getBytes();
                rs_user.addRecord(default_virtual_no,0,default_virtual_no.length);
                // load_user runs on both branches. On a new store it reads the defaults just
                // written, so it must come after the two addRecord calls.
                load_user();
            }else{
                load_user();
            }

            rs_sender = RecordStore.openRecordStore("sender", true, RecordStore.AUTHMODE_PRIVATE, false);
            if (rs_sender.getNumRecords() == 0) {
                // A sender record uses the same "$@$" separator, with the part before it first and
                // the name after it, for example "1$@$Sender1".
                String default_sender = "1$@$Sender1";
                rs_sender.addRecord(default_sender.getBytes(), 0, default_sender.getBytes().length);
            }

            // No default record is added for history, so this store can stay empty.
            rs_history = RecordStore.openRecordStore("history", true, RecordStore.AUTHMODE_PRIVATE, false);
            // init_settings runs only once every store above has opened. Any earlier failure in
            // this try block skips it.
            init_settings();
            
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }

        // The contact and group loading is kept separate from the record store block, so a PIM or
        // permission failure does not undo the store setup, and a store failure does not block
        // this part.
        try {
            // loadNames must run before the loop so that getVec_contact_list holds the contacts. A
            // SecurityException here, for example when PIM access is refused, skips the contacts
            // and also the groups.
            loadNames();

            int size = getVec_contact_list().size();
            // Contacts are appended in vector order, so a choice index in the bulk address book
            // matches the same index in getVec_contact_list.
            for (int i = 0; i < size; i++) {
                Recipient recipient = (Recipient)getVec_contact_list().elementAt(i);
                // This list is not cleared first, unlike the groups list below. Calling initialize
                // again would append the contacts a second time.
                getCho_grp_contact_add_book_bulk().append(recipient.getName(),null);
            }

            load_groups();
            // The groups list is cleared before appending, so the choice indexes match
            // getVec_groups exactly.
            getCho_grp_groups().deleteAll();
            int gr_size = getVec_groups().size();
                for (int i = 0; i < gr_size; i++) {
                    Group group = (Group)getVec_groups().elementAt(i);
                    getCho_grp_groups().append(group.getName(),null);
                }
        } catch (PIMException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The first screen shown is the welcome splash screen.
     */
    public void startMIDlet() {
        switchDisplayable(null, getSp_scr_welcome());
    }

    public void resumeMIDlet() {
    }

    /**
     * With a null alert the next screen is shown directly. Otherwise the alert is shown first, and
     * the display moves to nextDisplayable when the alert is dismissed.
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            display.setCurrent(alert, nextDisplayable);
        }
    }

    /**
     * The screen, command and image fields stay null until their getters create them on first use.
     */
    private SplashScreen sp_scr_welcome;
    private Form frm_login;
    private TextField txtfild_password_login;
    private Alert alert_invalid_login;
    private List list_main;
    private WaitScreen ws_credit_check;
    private Alert alert_credit_balance_failed;
    private Form frm_change_password;

    private TextField txtFild_repass_frm_change_pass;
    private TextField txtFild_newpass_frm_change_pass;
    private TextField txtFild_current_frm_change_pass;
    private ChoiceGroup cho_grp_change_pass;

    private Alert alert_credit_balance;
    private Alert alert_change_pass_incorrect;
    private Alert alert_change_password;
    private Form frm_user_settings;
    private TextField txtfild_password_settings;
    private TextField txtFild_username_settings;
    private Alert alert_settings_incorrect;
    private Alert alert_settings_correct;
    private Form frm_compose_bulk;
    private TextField txtfild_phn_no_bulk;
    private TextField txtfild_message_compose_bulk;
    private Form frm_address_book_bulk;
    private ChoiceGroup cho_grp_contact_add_book_bulk;
    private Form frm_senders_bulk;
    private ChoiceGroup cho_grp_senders_bulk;
    private Alert alert_add_recipient_failed_bulk;
    private WaitScreen ws_sending_bulk;
    private Form frm_compose_single;
    private TextField txtfild_message_single;
    private TextField txtfild_recipient_single;
    private Alert alert_sending_success_bulk;
    private Alert alert_sending_failed_bulk;
    private Alert alert_sending_single_success;
    private WaitScreen ws_sending_single;
    private Form frm_senders_single;
    private ChoiceGroup cho_grp_senders_single;
    private Alert alert_add_recipient_failed_group;
    private List list_message_type;
    private Alert alert_sending_failed_single;
    private Form frm_groups;
    private ChoiceGroup cho_grp_groups;
    private Form frm_view_sent_msg;
    private TextField txtfild_sender_view_sent_msg;
    private TextField txtfild_date_view_sent_msg;
    private TextField txtfild_message_view_sent_msg;
    private List list_sent_msg;
    private WaitScreen ws_update_virtual_inbox;
    private Alert alert_update_virtual_inbox_failed;
    private WaitScreen ws_check_status;
    private List list_virtual_inbox; 
    private Alert alert_check_stat_failed;
    private Alert alert_check_stat_success;
    private Form frm_virtual_settings;
    private TextField txtfild_vir_no_inbox_settings;
    private List list_settings;
    private Form frm_virtual_inbox_view;
    private TextField txtfild_date_vir_inbox_view;
    private TextField txtfild_msg_vir_inbox_view;
    private Form frm_senders_vir_msg_reply;
    private ChoiceGroup cho_grp_senders_vir_msg_reply;
    private WaitScreen ws_send_vir_msg_reply;
    private Form frm_vir_msg_reply;
    private TextField txtfild_message_vir_msg_reply;
    private Alert alert_vir_settings_faild;
    private Alert alert_vir_settings_success;
    private Alert alert_del_vir_msg_confirmation;
    private WaitScreen ws_del_vir_msg;
    private Alert alert_del_vir_msg_failed;
    private Alert alert_send_vir_msg_reply_failed;
    private Alert alert_send_vir_msg_reply_success;
    private Form frm_schedule_single;
    private DateField df_schedule_single;
    private Alert alert_schedule_bulk_failed;
    private Alert alert_scheduling_success;
    private WaitScreen ws_scheduling_bulk;
    private Form frm_schedule_bulk;
    private DateField df_schedule_bulk;
    private Alert alert_update_reschedule_failed;
    private WaitScreen ws_update_reschedule;
    private Form frm_schedule_view;
    private TextField txtfild_schedule_time;
    private TextField txtfild_schedule_message;
    private TextField txtfild_schedule_sent_time;
    private TextField txtfild_sender_schedule_view;
    private Form frm_reschedule;
    private DateField df_reschedule;
    private Alert alert_reschedule_failed;
    private WaitScreen ws_reschedule;
    private Alert alert_schedule_single_failed;
    private Alert alert_schedule_single_success;
    private WaitScreen ws_scheduling_single;
    private List list_schedule_manage;
    private List list_reschedule;
    private Alert alert_update_sent_sche_msg_failed;
    private Form frm_view_sent_sche_msg;
    private TextField txtfild_saved_time_view_sent_sch_msg;
    private TextField txtfild_msg_view_sent_sch_msg;
    private TextField txtfild_sch_time_view_sent_sch_msg;
    private TextField txtfild_deliver_time_view_sent_sch_msg;
    private TextField txtfild_sender_view_sent_sch_msg;
    private Alert alert_exit_confirm;
    private Alert alert_reschedule_success;
    private WaitScreen ws_del_schedule;
    private Alert alert_del_schedule_failed;
    private Alert alert_del_schedule_success;
    private List list_sent_schedule_msg;
    private WaitScreen ws_update_sent_sche_message;
    private Alert alert_del_sender_failed;
    private Alert alert_compose_bulk_recip_empty;
    private Alert alert_compose_single_recip_empty;
    private List list_senders;
    private Alert alert_first_load;
    private Command cmd_ok_login;
    private Command cmd_exit_login;
    private Command cmd_ok_list_main;
    private Command cmd_exit_list_main;
    private Command cmd_ok_change_pass;
    private Command cmd_cancel_change_pass;
    private Command cmd_ok_settings;
    private Command cmd_back_settings;
    private Command cmd_add_sender_settings;
    private Command cmd_back_compose_bulk;
    private Command cmd_recipients_compose_bulk;
    private Command cmd_send_compose_bulk;
    private Command cmd_back_add_book_bulk;
    private Command cmd_send_pic_sender_bulk;
    private Command cmd_add_add_book_bulk;
    private Command cmd_back_pic_sender_bulk;
    private Command cmd_back_compose_single;
    private Command cmd_ok_compose_single;
    private Command cmd_back_senders_single;
    private Command cmd_ok_senders_single;
    private Command cmd_ok_message_type;
    private Command cmd_rec_grp_compose_bulk;
    private Command cmd_back_groups;
    private Command cmd_add_groups;
    private Command cmd_back_sent_msg;
    private Command cmd_read_sent_msg;
    private Command cmd_back_view_sent_msg;
    private Command cmd_back_message_type;
    private Command cmd_del_sent_msg;
    private Command cmd_back_virtual_inbox;
    private Command cmd_update_virtual_inbox;
    private Command cmd_check_stat_sent_msg;
    private Command cmd_back_vir_inbox_settings;
    private Command cmd_ok_vir_inbox_settings;
    private Command cmd_read_virtual_inbox;
    private Command cmd_back_vir_inbox_view;
    private Command cmd_send_vir_msg_reply;
    private Command cmd_send_vir_msg;
    private Command cmd_back_list_settings;
    private Command cmd_reply_vir_inbox_view;
    private Command cmd_cancel_del_vir_confirm;
    private Command cmd_ok_del_vir_confirm;
    private Command cmd_del_vir_inbox_view;
    private Command cmd_back_senders_vir_msg_reply;
    private Command cmd_back_vir_msg_reply;
    private Command cmd_save_schedule_single;
    private Command cmd_back_schedule_single;
    private Command cmd_schedule_single;
    private Command cmd_save_schedule_bulk;
    private Command cmd_back_schedule_bulk;
    private Command cmd_schedule_bulk;
    private Command cmd_del_reschedule;
    private Command cmd_reschedule;
    private Command cmd_back_schedule_view;
    private Command cmd_read_reschedule;
    private Command cmd_back_reschedule;
    private Command cmd_save_reschedule;
    private Command cmd_back_list_sch_manage;
    private Command cmd_update_list_reschedule;
    private Command cmd_back_list_reschedule;
    private Command cmd_view_sent_sch_msg;
    private Command cmd_back_view_sent_sche_msg;
    private Command cmd_cancel_alert_exit_confirm;
    private Command cmd_exit_alert_exit_confirm;
    private Command cmd_select_list_sch_manage;
    private Command cmd_back_list_sent_sch_msg;
    private Command cmd_update_list_sent_sch_msg;
    private Command cmd_del_senders;
    private Command cmd_back_list_senders;
    private Command cmd_remove_sender_settings;
    /**
     * Each network operation runs as a SimpleCancellableTask behind its own WaitScreen, which
     * keeps the user interface responsive while the task runs.
     */
    private SimpleCancellableTask task_credit_check;
    private SimpleCancellableTask task_message_send_bulk;
    private SimpleCancellableTask task_message_send_single;
    private SimpleCancellableTask task_update_virtual_inbox;
    private SimpleCancellableTask task_check_msg_status;
    private SimpleCancellableTask task_del_vir_msg;
    private SimpleCancellableTask task_message_send_vir_reply;
    private SimpleCancellableTask task_scheduling_bulk;
    private SimpleCancellableTask task_update_reschedule;
    private SimpleCancellableTask task_reschedule;
    private SimpleCancellableTask task_scheduling_single;
    private SimpleCancellableTask task_get_sent_schedule_msgs;
    private SimpleCancellableTask task_del_schedule;
    private Image image_update;
    private Image image_send_msg;
    private Image image_delete;
    private Image image_warning;
    private Image image_ok;
    private Image image_error;
    private Image image_splash;

}
