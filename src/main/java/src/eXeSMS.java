package src;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * Implements CommandListener for commands on whole screens and ItemCommandListener for commands
 * attached to single text fields; both listener methods are in this class and every screen
 * registers this instance.
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    /**
     * Set by pauseApp and read by startApp, so initialize and the splash screen run only on the
     * first start and a later resume skips them.
     */
    private boolean midletPaused = false;
    /**
     * Login store: record 1 holds the login password and record 2 holds "Y" or "N", where "Y"
     * makes method_pass_remember show the login form before the menu.
     */
    private RecordStore rs_login = null;
    /**
     * User store: record 1 holds the username and password joined by "$@$", and record 2 holds the
     * virtual inbox number.
     */
    private RecordStore rs_user = null;
    /**
     * Sender store: one record per sender, turned into a Sender by Sender.get_sender; the Sender
     * id must equal the record id because remove_sender deletes by it.
     */
    private RecordStore rs_sender = null;
    /**
     * History store: one record per sent message as Sent_Msg text, which includes the record's own
     * id once send_msg rewrites it.
     */
    private RecordStore rs_history = null;
    /**
     * Written by the credit-check task on the wait screen's thread, read by
     * getAlert_credit_balance, and cleared by commandAction once the alert is shown.
     */
    private String credit = "";
    /**
     * Status text from check_msg_status, used the same way as credit by the status result alert.
     */
    private String status = "";
    /**
     * Result text of the send, schedule and reschedule tasks; the delivery report alerts copy it
     * in their getters and commandAction clears it after a success is shown.
     */
    private String sms_out = "";
    /**
     * Sender objects in the order load_sender_list read them; the rows of the three sender choice
     * groups and of list_senders are appended in this order, so row i is element i.
     */
    private Vector vec_sender_list = null;
    /**
     * One Recipient per phone number of each named contact, filled by displayNumbers; initialize
     * appends a row per element, so row i of the address book choice group is element i.
     */
    private Vector vec_contact_list = null;
    /**
     * Recipients checked in the address book form, rebuilt from scratch by checked_contact and
     * read by the bulk send and bulk schedule code.
     */
    private Vector vec_selected_contact = null;
    /**
     * One Group per contact category, in the order of the rows of cho_grp_groups.
     */
    private Vector vec_groups = null;
    /**
     * Recipients of every checked group, flattened into one list by checked_contact_group.
     */
    private Vector vec_group_selected = null;
    /**
     * Sent_Msg objects loaded from the history store; list_sent_msg rows are built in the same
     * order, so a selected row index picks the message.
     */
    private Vector vec_history = null;
    /**
     * Virtual inbox messages parsed from the last server reply, in the same order as the rows of
     * list_virtual_inbox.
     */
    private Vector vec_virtual = null;
    /**
     * Pending scheduled messages from the last update, in the same order as the rows of
     * list_reschedule.
     */
    private Vector vec_schedule = null;
    /**
     * Contacts kept by loadNames because they carry a usable name; displayNumbers expands each one
     * into Recipients.
     */
    private Vector vec_contact_names = null;
    /**
     * Already-sent scheduled messages from the last update, in the same order as the rows of
     * list_sent_schedule_msg.
     */
    private Vector vec_sent_schedule = null;
    /**
     * Credentials and virtual number are static and shared by every Url_Connection call; load_user
     * sets them from the user store and save_user_settings and vir_number_save update them.
     */
    private static String user;
    private static String pass;
    private static String virtual_no;
    /**
     * Created on first use by getPIM and reused for every contact list opened.
     */
    private PIM pim = null;
    /**
     * The default contact list opened read-only; loadNames and displayNumbers use it only to ask
     * which contact fields the device supports.
     */
    private PIMList pimlist = null;

    /**
     * Runs once from startApp: opens or creates each store, seeds empty stores so the fixed record
     * numbers used elsewhere exist, loads the saved user, then reads contacts and groups; a new
     * store gives its first record id 1 and the next id 2, which is why later code reads records 1
     * and 2.
     */
    private void initialize() {
        try {
            rs_login = RecordStore.openRecordStore("login", true, RecordStore.AUTHMODE_PRIVATE, false);
            // A new login store gets password record 1 and flag record 2 set to "N", so
            // method_pass_remember goes straight to the menu until a password is enabled.
            if (rs_login.getNumRecords() == 0) {
                byte[] default_pass = " ".getBytes();
                rs_login.addRecord(default_pass, 0, default_pass.length);
                rs_login.addRecord("N".getBytes(), 0, "N".getBytes().length);
            }

            rs_user = RecordStore.openRecordStore("user", true, RecordStore.AUTHMODE_PRIVATE, false);
            // The seeded "Username$@$password" record is the exact text isFirstLoad looks for, and
            // the seeded "0" becomes virtual_no; load_user runs in both branches so user and pass
            // are set before init_settings reads them.
            if(rs_user.getNumRecords()==0){
                byte[] default_user = "Username$@$password".getBytes();
                rs_user.addRecord(default_user, 0, default_user.length);
                byte[] default_virtual_no = "0".getBytes();
                rs_user.addRecord(default_virtual_no,0,default_virtual_no.length);
                load_user();
            }else{
                load_user();
            }

            rs_sender = RecordStore.openRecordStore("sender", true, RecordStore.AUTHMODE_PRIVATE, false);
            // Seeds one sender so the pick-sender choice groups have a row to select on first use.
            if (rs_sender.getNumRecords() == 0) {
                String default_sender = "1$@$Sender1";
                rs_sender.addRecord(default_sender.getBytes(), 0, default_sender.getBytes().length);
            }

            // The history store starts empty; init_settings must follow load_user because it
            // copies user and pass into the settings form.
            rs_history = RecordStore.openRecordStore("history", true, RecordStore.AUTHMODE_PRIVATE, false);
            init_settings();
            
        } catch (RecordStoreException ex) {
            // A store error is only printed, so the contact loading below still runs even when one
            // of the stores failed to open.
            ex.printStackTrace();
        }

        // Contact access is kept in its own try so that a PIMException or a SecurityException from
        // a denied permission stops only the contact and group loading, not the store setup above.
        try {
            loadNames();

            // Rows are appended in vector order, which checked_contact relies on when it maps a
            // checked row index back to the Recipient.
            int size = getVec_contact_list().size();
            for (int i = 0; i < size; i++) {
                Recipient recipient = (Recipient)getVec_contact_list().elementAt(i);
                getCho_grp_contact_add_book_bulk().append(recipient.getName(),null);
            }

            // The group choice group is emptied first and then gets one row per Group in vector
            // order, matching the index use in checked_contact_group.
            load_groups();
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
     * Shows the splash screen; its dismissal reaches commandAction, which calls method_first_load
     * to pick the next screen.
     */
    public void startMIDlet() {
        switchDisplayable(null, getSp_scr_welcome());
    }

    public void resumeMIDlet() {
    }

    /**
     * With an alert, Display shows the alert first and moves to nextDisplayable when the alert
     * times out or is dismissed; a null nextDisplayable is passed only by exitMIDlet.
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
     * Each UI field below stays null until its getter builds it; commandAction compares the source
     * screen with these fields, so a screen that was never built can never match.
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
    /**
     * Many commands share labels such as Back or Send, so commandAction tells them apart by which
     * cached Command object arrived, never by the label text.
     */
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
     * Each task wraps one Executable; a WaitScreen runs its task when shown and sends
     * SUCCESS_COMMAND if execute returns normally or FAILURE_COMMAND if it throws.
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
    /**
     * Images are loaded from the JAR on first use and stay null if loading failed; alerts and
     * screens accept a null image.
     */
    private Image image_update;
    private Image image_send_msg;
    private Image image_delete;
    private Image image_warning;
    private Image image_ok;
    private Image image_error;
    private Image image_splash;

  /**
   * Dispatches by first matching the source screen by identity and then the command; most branches
   * only switch screens, and the wait screen branches pick a result alert and a return screen.
   */
  public void commandAction(Command command, Displayable displayable) {
    if (displayable == alert_del_vir_msg_confirmation) {
      if (command == cmd_cancel_del_vir_confirm) {
        switchDisplayable(null, getFrm_virtual_inbox_view());
      } else if (command == cmd_ok_del_vir_confirm) {
        // Confirming the delete shows the wait screen whose task removes the selected inbox
        // message on the server and from the list.
        switchDisplayable(null, getWs_del_vir_msg());
      }
    } else if (displayable == alert_exit_confirm) {
      if (command == cmd_cancel_alert_exit_confirm) {
        switchDisplayable(null, getList_main());
      } else if (command == cmd_exit_alert_exit_confirm) {
        exitMIDlet();
      }
    } else if (displayable == frm_address_book_bulk) {
      if (command == cmd_add_add_book_bulk) {
        method_add_recipient_bulk();
      } else if (command == cmd_back_add_book_bulk) {
        switchDisplayable(null, getFrm_compose_bulk());
      }
    } else if (displayable == frm_change_password) {
      if (command == cmd_cancel_change_pass) {
        switchDisplayable(null, getList_settings());
      } else if (command == cmd_ok_change_pass) {
        method_change_pass();
      }
    } else if (displayable == frm_compose_bulk) {
      if (command == cmd_back_compose_bulk) {
        int size = getCho_grp_contact_add_book_bulk().size();
        // A new boolean array of the current row count is all false, so this unchecks every
        // contact; the length must match size() for setSelectedFlags.
        getCho_grp_contact_add_book_bulk().setSelectedFlags(new boolean[size]);
        int gr_size = getCho_grp_groups().size();
        getCho_grp_groups().setSelectedFlags(new boolean[gr_size]);
        getTxtfild_message_compose_bulk().setString("");
        getTxtfild_phn_no_bulk().setString("");
        // Clearing both selection vectors along with the fields makes the next bulk compose start
        // with no recipients, so send_msg(2) cannot pick up numbers from an earlier visit.
        getVec_selected_contact().removeAllElements();
        getVec_group_selected().removeAllElements();
        switchDisplayable(null, getList_message_type());
      }
    } else if (displayable == frm_compose_single) {
      if (command == cmd_back_compose_single) {
        // Leaving single compose discards the typed recipient and message.
        getTxtfild_recipient_single().setString("");
        getTxtfild_message_single().setString("");
        switchDisplayable(null, getList_message_type());
      }
    } else if (displayable == frm_groups) {
      if (command == cmd_add_groups) {
        method_add_group();
      } else if (command == cmd_back_groups) {
        switchDisplayable(null, getFrm_compose_bulk());
      }    
    } else if (displayable == frm_login) {
      if (command == cmd_exit_login) {
        exitMIDlet();
      } else if (command == cmd_ok_login) {
        // Checks the typed password against login record 1 and shows either the menu or an error
        // alert over the login form.
        method_login_validate();
      }
    } else if (displayable == frm_reschedule) {
      if (command == cmd_back_reschedule) {
        switchDisplayable(null, getFrm_schedule_view());
      } else if (command == cmd_save_reschedule) {
        // The reschedule task reads the date field and the selected row of list_reschedule, which
        // still points at the message being viewed.
        switchDisplayable(null, getWs_reschedule());
      }
    } else if (displayable == frm_schedule_bulk) {
      if (command == cmd_back_schedule_bulk) {
        switchDisplayable(null, getFrm_senders_bulk());
      } else if (command == cmd_save_schedule_bulk) {
        switchDisplayable(null, getWs_scheduling_bulk());
      }
    } else if (displayable == frm_schedule_single) {
      if (command == cmd_back_schedule_single) {
        switchDisplayable(null, getFrm_senders_single());
      } else if (command == cmd_save_schedule_single) {
        switchDisplayable(null, getWs_scheduling_single());
      }
    } else if (displayable == frm_schedule_view) {
      if (command == cmd_back_schedule_view) {
        switchDisplayable(null, getList_reschedule());
      } else if (command == cmd_del_reschedule) {
        switchDisplayable(null, getWs_del_schedule());
      } else if (command == cmd_reschedule) {
        // The screen switches first and reschedule() then loads the selected message's time into
        // the date field; the form shows the new date once the update is applied.
        switchDisplayable(null, getFrm_reschedule());
        reschedule();
      }
    } else if (displayable == frm_senders_bulk) {
      if (command == cmd_back_pic_sender_bulk) {
        switchDisplayable(null, getFrm_compose_bulk());
      } else if (command == cmd_schedule_bulk) {
        // Scheduling goes to the date form first; saving it starts ws_scheduling_bulk, which reads
        // the same sender selection as a direct send.
        switchDisplayable(null, getFrm_schedule_bulk());
      } else if (command == cmd_send_pic_sender_bulk) {
        // The bulk send task reads the chosen sender and the selected recipient vectors when it
        // runs.
        switchDisplayable(null, getWs_sending_bulk());
      }
    } else if (displayable == frm_senders_single) {
      if (command == cmd_back_senders_single) {
        switchDisplayable(null, getFrm_compose_single());
      } else if (command == cmd_ok_senders_single) {
        // The single send task reads the recipient and message fields and the selected sender.
        switchDisplayable(null, getWs_sending_single());
      } else if (command == cmd_schedule_single) {
        switchDisplayable(null, getFrm_schedule_single());
      } 
    } else if (displayable == frm_senders_vir_msg_reply) {
      if (command == cmd_back_senders_vir_msg_reply) {
        switchDisplayable(null, getFrm_vir_msg_reply());
      } else if (command == cmd_send_vir_msg) {
        switchDisplayable(null, getWs_send_vir_msg_reply());
      }
    } else if (displayable == frm_user_settings) {
      if (command == cmd_add_sender_settings) {
        method_add_sender();
      } else if (command == cmd_back_settings) {
        switchDisplayable(null, getList_settings());
      } else if (command == cmd_ok_settings) {
        // Saves username, password and every sender field, and shows a success or error alert.
        method_setting_validate();
      } else if (command == cmd_remove_sender_settings) {
        // Opens the multiple-choice list of senders, rebuilt below from vec_sender_list so row i
        // matches element i for remove_sender.
        switchDisplayable(null, getList_senders());
        getList_senders().deleteAll();
        int size = getVec_sender_list().size();
        for (int i = 0; i < size; i++) {
          Sender sender = (Sender) getVec_sender_list().elementAt(i);
          getList_senders().append(sender.getName(), null);
        }
      }
    } else if (displayable == frm_view_sent_msg) {
      if (command == cmd_back_view_sent_msg) {
        switchDisplayable(null, getList_sent_msg());
      } else if (command == cmd_check_stat_sent_msg) {
        switchDisplayable(null, getWs_check_status());
      }
    } else if (displayable == frm_view_sent_sche_msg) {
      if (command == cmd_back_view_sent_sche_msg) {
        switchDisplayable(null, getList_sent_schedule_msg());
      }
    } else if (displayable == frm_vir_msg_reply) {
      if (command == cmd_back_vir_msg_reply) {
        switchDisplayable(null, getFrm_virtual_inbox_view());
      }
    } else if (displayable == frm_virtual_inbox_view) {
      if (command == cmd_back_vir_inbox_view) {
        switchDisplayable(null, getList_virtual_inbox());
      } else if (command == cmd_del_vir_inbox_view) {
        switchDisplayable(null, getAlert_del_vir_msg_confirmation());        
      } else if (command == cmd_reply_vir_inbox_view) {
        switchDisplayable(null, getFrm_vir_msg_reply());
        // The reply form's title is set to the inbox view title, which view_vir_msg set to the
        // sender; send_msg(3) later reads this title back as the recipient number.
        getFrm_vir_msg_reply().setTitle(getFrm_virtual_inbox_view().getTitle());
      }
    } else if (displayable == frm_virtual_settings) {
      if (command == cmd_back_vir_inbox_settings) {
        switchDisplayable(null, getList_settings());
      } else if (command == cmd_ok_vir_inbox_settings) {
        method_vir_set_save();
      }
    } else if (displayable == list_main) {
      if (command == List.SELECT_COMMAND) {
        // Both the select action and the Select command go to the same handler, which reads the
        // highlighted row.
        list_mainAction();
      } else if (command == cmd_exit_list_main) {
        switchDisplayable(null, getAlert_exit_confirm());
      } else if (command == cmd_ok_list_main) {
        list_mainAction();
      }
    } else if (displayable == list_message_type) {
      if (command == List.SELECT_COMMAND) {
        list_message_typeAction();
      } else if (command == cmd_back_message_type) {
        switchDisplayable(null, getList_main());
      } else if (command == cmd_ok_message_type) {
        list_message_typeAction();
      }
    } else if (displayable == list_reschedule) {
      if (command == List.SELECT_COMMAND) {
        list_rescheduleAction();
      } else if (command == cmd_back_list_reschedule) {
        switchDisplayable(null, getList_schedule_manage());
      } else if (command == cmd_read_reschedule) {
        list_rescheduleAction();
      } else if (command == cmd_update_list_reschedule) {
        switchDisplayable(null, getWs_update_reschedule());
      }
    } else if (displayable == list_schedule_manage) {
      if (command == List.SELECT_COMMAND) {
        list_schedule_manageAction();
      } else if (command == cmd_back_list_sch_manage) {
        switchDisplayable(null, getList_main());
      } else if (command == cmd_select_list_sch_manage) {
        list_schedule_manageAction();
      }
    } else if (displayable == list_senders) {
      if (command == List.SELECT_COMMAND) {
        list_sendersAction();
      } else if (command == cmd_back_list_senders) {
        switchDisplayable(null, getFrm_user_settings());
        // The first two items of the settings form are the username and password fields;
        // everything from index 2 on is a sender field and is removed before the fields are
        // rebuilt from the store.
        while (getFrm_user_settings().size() > 2) {
          getFrm_user_settings().delete(2);
        }
        // Reloads senders from the store, so senders deleted in list_senders no longer appear as
        // fields.
        load_sender_list();
        int size = getVec_sender_list().size();
        for (int i = 0; i < size; i++) {
          Sender sender = (Sender) getVec_sender_list().elementAt(i);
          TextField tf = new TextField("Sender", sender.getName(), 11, TextField.ANY);
          getFrm_user_settings().append(tf);
        }
      } else if (command == cmd_del_senders) {
        // Deletes the checked senders from store, vector and list, or shows a failure alert.
        method_del_sender();
      }
    } else if (displayable == list_sent_msg) {
      if (command == List.SELECT_COMMAND) {
        list_sent_msgAction();
      } else if (command == cmd_back_sent_msg) {
        switchDisplayable(null, getList_main());
      } else if (command == cmd_check_stat_sent_msg) {
        // From the list, the status check is skipped when the placeholder row is selected; from
        // the message view it starts at once, as that view only opens for a real message.
        method_sent_msg_status_validate();
      } else if (command == cmd_del_sent_msg) {
        // Deletes the selected history record and its row; nothing changes when the placeholder
        // row is selected.
        method_del_sent_msg();
      } else if (command == cmd_read_sent_msg) {
        list_sent_msgAction();
      }
    } else if (displayable == list_sent_schedule_msg) {
      if (command == List.SELECT_COMMAND) {
        list_sent_schedule_msgAction();
      } else if (command == cmd_back_list_sent_sch_msg) {
        switchDisplayable(null, getList_schedule_manage());
      } else if (command == cmd_update_list_sent_sch_msg) {
        switchDisplayable(null, getWs_update_sent_sche_message());
      } else if (command == cmd_view_sent_sch_msg) {
        list_sent_schedule_msgAction();
      }
    } else if (displayable == list_settings) {
      if (command == List.SELECT_COMMAND) {
        list_settingsAction();
      } else if (command == cmd_back_list_settings) {
        switchDisplayable(null, getList_main());
      }
    } else if (displayable == list_virtual_inbox) {
      if (command == List.SELECT_COMMAND) {
        list_virtual_inboxAction();
      } else if (command == cmd_back_virtual_inbox) {
        switchDisplayable(null, getList_main());
      } else if (command == cmd_read_virtual_inbox) {
        list_virtual_inboxAction();
      } else if (command == cmd_update_virtual_inbox) {
        switchDisplayable(null, getWs_update_virtual_inbox());
      }
    } else if (displayable == sp_scr_welcome) {
      if (command == SplashScreen.DISMISS_COMMAND) {
        // The splash screen sends DISMISS_COMMAND when its 1500 ms timeout ends or the user
        // dismisses it.
        method_first_load();
      }
    } else if (displayable == ws_check_status) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_check_stat_failed(), getList_sent_msg());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        // The alert getter copies status before it is cleared here, so clearing must come after
        // the switch; the next check starts from an empty string.
        switchDisplayable(getAlert_check_stat_success(), getList_sent_msg());
        status = "";
      }
    } else if (displayable == ws_credit_check) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_credit_balance_failed(), getList_main());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        // Same order as the status check: the alert takes credit first, then the field is cleared.
        switchDisplayable(getAlert_credit_balance(), getList_main());
        credit = "";
      }
    } else if (displayable == ws_del_schedule) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // On a failed delete the user goes back to the schedule view; on success to the list,
        // where the row has been removed.
        switchDisplayable(getAlert_del_schedule_failed(), getFrm_schedule_view());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_del_schedule_success(), getList_reschedule());
      }
    } else if (displayable == ws_del_vir_msg) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // After a failed delete the list is shown as it was; the task changes the list only after
        // the server call returns.
        switchDisplayable(getAlert_del_vir_msg_failed(), getList_virtual_inbox());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(null, getList_virtual_inbox());
      }
    } else if (displayable == ws_reschedule) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_reschedule_failed(), getFrm_schedule_view());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_reschedule_success(), getList_reschedule());
        // Clearing sms_out after showing the report keeps an old text out of the next alert.
        sms_out = "";
      }
    } else if (displayable == ws_scheduling_bulk) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_schedule_bulk_failed(), getFrm_senders_bulk());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        // A successful bulk schedule returns to the message type list with the alert; the compose
        // fields are not cleared here.
        switchDisplayable(getAlert_scheduling_success(), getList_message_type());
        sms_out = "";
      }
    } else if (displayable == ws_scheduling_single) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_schedule_single_failed(), getFrm_senders_single());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_schedule_single_success(), getList_message_type());
        sms_out = "";
      }
    } else if (displayable == ws_send_vir_msg_reply) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // Both outcomes of a reply return to the message being read; only the alert differs.
        switchDisplayable(getAlert_send_vir_msg_reply_failed(), getFrm_virtual_inbox_view());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_send_vir_msg_reply_success(), getFrm_virtual_inbox_view());
        sms_out = "";
      }
    } else if (displayable == ws_sending_bulk) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // After either outcome of a bulk send the user returns to the message type list; the
        // fields are cleared by send_msg only on a '1' reply.
        switchDisplayable(getAlert_sending_failed_bulk(), getList_message_type());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_sending_success_bulk(), getList_message_type());
        sms_out = "";
      }
    } else if (displayable == ws_sending_single) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_sending_failed_single(), getList_message_type());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_sending_single_success(), getList_message_type());
        sms_out = "";
      }
    } else if (displayable == ws_update_reschedule) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // Failure keeps the old rows of list_reschedule, which the update task leaves in place
        // unless the reply starts with '1'.
        switchDisplayable(getAlert_update_reschedule_failed(), getList_reschedule());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(null, getList_reschedule());
      }
    } else if (displayable == ws_update_sent_sche_message) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // A failed sent-schedule update returns to the schedule menu rather than to the list.
        switchDisplayable(getAlert_update_sent_sche_msg_failed(), getList_schedule_manage());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(null, getList_sent_schedule_msg());
      }
    } else if (displayable == ws_update_virtual_inbox) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // Both outcomes show the inbox list, which the update task has already rebuilt or left
        // with its placeholder.
        switchDisplayable(getAlert_update_virtual_inbox_failed(), getList_virtual_inbox());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(null, getList_virtual_inbox());
      }
    }
  }

  /**
   * Returns an initiliazed instance of sp_scr_welcome component.
   * @return the initialized component instance
   */
  public SplashScreen getSp_scr_welcome() {
    if (sp_scr_welcome == null) {
      // The splash stays up for 1500 ms before it sends its dismiss command.
      sp_scr_welcome = new SplashScreen(getDisplay());
      sp_scr_welcome.setTitle("eXeSMS");
      sp_scr_welcome.setCommandListener(this);
      sp_scr_welcome.setImage(getImage_splash());
      sp_scr_welcome.setText("Example Company");
      sp_scr_welcome.setTimeout(1500);
    }
    return sp_scr_welcome;
  }

  /**
   * Returns an initiliazed instance of frm_login component.
   * @return the initialized component instance
   */
  public Form getFrm_login() {
    if (frm_login == null) {
      // The login form holds only the password field; OK validates it and Exit closes the MIDlet
      // without a confirmation.
      frm_login = new Form("Login", new Item[] { getTxtfild_password_login() });
      frm_login.addCommand(getCmd_ok_login());
      frm_login.addCommand(getCmd_exit_login());
      frm_login.setCommandListener(this);
    }
    return frm_login;
  }

  /**
   * Returns an initiliazed instance of cmd_ok_login component.
   * @return the initialized component instance
   */
  public Command getCmd_ok_login() {
    if (cmd_ok_login == null) {
      cmd_ok_login = new Command("Login", Command.OK, 0);
    }
    return cmd_ok_login;
  }

  /**
   * Returns an initiliazed instance of cmd_exit_login component.
   * @return the initialized component instance
   */
  public Command getCmd_exit_login() {
    if (cmd_exit_login == null) {
      cmd_exit_login = new Command("Exit", Command.EXIT, 0);
    }
    return cmd_exit_login;
  }

  /**
   * Shows the main menu if the password is valid, otherwise shows the invalid login alert.
   */
  public void method_login_validate() {
    // validate_pass compares the trimmed text of the login field with login record 1.
    if (validate_pass()) {
      switchDisplayable(null, getList_main());
    } else {
      switchDisplayable(getAlert_invalid_login(), getFrm_login());
    }
  }

  /**
   * Returns an initiliazed instance of alert_invalid_login component.
   * @return the initialized component instance
   */
  public Alert getAlert_invalid_login() {
    if (alert_invalid_login == null) {
      // Alert timeouts are in milliseconds; this one disappears after 1.5 seconds and returns to
      // the login form.
      alert_invalid_login = new Alert("Invalid", "Invalid Password. Try again.", getImage_error(), AlertType.ERROR);
      alert_invalid_login.setTimeout(1500);
    }
    return alert_invalid_login;
  }

  /**
   * Returns an initiliazed instance of list_main component.
   * @return the initialized component instance
   */
  public List getList_main() {
    if (list_main == null) {
      // The row texts here must match the strings compared in list_mainAction exactly, or a row
      // does nothing.
      list_main = new List("eXeSMS Menu", Choice.IMPLICIT);
      list_main.append("Compose", null);
      list_main.append("Virtual Inbox", null);
      list_main.append("Sentbox", null);
      list_main.append("Schedule Management", null);
      list_main.append("Credit Balance", null);
      list_main.append("Settings", null);
      list_main.addCommand(getCmd_ok_list_main());
      list_main.addCommand(getCmd_exit_list_main());
      list_main.setCommandListener(this);
      // Making cmd_ok_list_main the select command means a press on a row is delivered as that
      // command.
      list_main.setSelectCommand(getCmd_ok_list_main());
      // The flags select the first row, Compose, so Select without moving acts on it.
      list_main.setSelectedFlags(new boolean[] { true, false, false, false, false, false });
    }
    return list_main;
  }

    /**
     * Implementation of a method which handles List actions.
     */
    public void list_mainAction() {        
        // The action is chosen by the row's text rather than its index, so rows can be reordered
        // here without changing the branches.
        String __selectedString = getList_main().getString(getList_main().getSelectedIndex());
        if (__selectedString != null) {

            if (__selectedString.equals("Compose")) {
        
                switchDisplayable(null, getList_message_type());
            } else if (__selectedString.equals("Virtual Inbox")) {
        
                switchDisplayable(null, getList_virtual_inbox());
            } else if (__selectedString.equals("Sentbox")) {
        
                switchDisplayable(null, getList_sent_msg());
                
                // Reloads the history store into vec_history and rebuilds the rows each time
                // Sentbox opens, so new sends since the last visit appear.
                fill_history_tab();
            } else if (__selectedString.equals("Schedule Management")) {
        
                switchDisplayable(null, getList_schedule_manage());
            }
            
            else if (__selectedString.equals("Credit Balance")) {
        
                // Shows the wait screen, which runs the credit task and then sends the success or
                // failure command.
                switchDisplayable(null, getWs_credit_check());
            }
            else if (__selectedString.equals("Settings")) {
        
                switchDisplayable(null, getList_settings());
            }
 
           
        }
    }

    public Command getCmd_ok_list_main() {
        if (cmd_ok_list_main == null) {
            cmd_ok_list_main = new Command("Select", Command.OK, 0);
        }
        return cmd_ok_list_main;
    }

    public Command getCmd_exit_list_main() {
        if (cmd_exit_list_main == null) {
            cmd_exit_list_main = new Command("Exit", Command.EXIT, 0);
        }
        return cmd_exit_list_main;
    }

    public WaitScreen getWs_credit_check() {
        if (ws_credit_check == null) {
            ws_credit_check = new WaitScreen(getDisplay());
            ws_credit_check.setTitle("Sending");
            ws_credit_check.setCommandListener(this);
            ws_credit_check.setImage(getImage_update());
            ws_credit_check.setText("Accessing to the server ...");
            // The task is attached once; WaitScreen runs it again each time this screen is shown.
            ws_credit_check.setTask(getTask_credit_check());
        }
        return ws_credit_check;
    }

    public Alert getAlert_credit_balance() {
        if (alert_credit_balance == null) {
            // The alert is first created with the current credit text and has no timeout, so the
            // balance stays up until the user dismisses it.
            alert_credit_balance = new Alert("Credit Balance", credit, null, AlertType.INFO);
            alert_credit_balance.setTimeout(Alert.FOREVER);
        }
        // The alert is built once, and each call sets the balance just fetched; commandAction
        // clears credit once the alert is shown.
        alert_credit_balance.setString(credit);
        return alert_credit_balance;
    }

    public Alert getAlert_credit_balance_failed() {
        if (alert_credit_balance_failed == null) {
            // Shown for 1.5 seconds; the balance alert of getAlert_credit_balance instead stays up
            // until the user dismisses it.
            alert_credit_balance_failed = new Alert("Failed", "Unable to check credit balance now. Try again later.", getImage_error(), AlertType.ERROR);
            alert_credit_balance_failed.setTimeout(1500);
        }
        return alert_credit_balance_failed;
    }

    public Form getFrm_change_password() {
        if (frm_change_password == null) {
            // The form has the current, new and repeated passwords plus the Enable checkbox, in
            // the order change_password reads them.
            frm_change_password = new Form("Change Password", new Item[] { getTxtFild_current_frm_change_pass(), getTxtFild_newpass_frm_change_pass(), getTxtFild_repass_frm_change_pass(), getCho_grp_change_pass() });
            frm_change_password.addCommand(getCmd_ok_change_pass());
            frm_change_password.addCommand(getCmd_cancel_change_pass());
            frm_change_password.setCommandListener(this);
            
        }
        return frm_change_password;
    }

    public Command getCmd_ok_change_pass() {
        if (cmd_ok_change_pass == null) {
            cmd_ok_change_pass = new Command("Save", Command.OK, 0);
        }
        return cmd_ok_change_pass;
    }

    public Command getCmd_cancel_change_pass() {
        if (cmd_cancel_change_pass == null) {
            cmd_cancel_change_pass = new Command("Cancel", Command.CANCEL, 0);
        }
        return cmd_cancel_change_pass;
    }

    public void method_change_pass() {
       
        
        // On success the settings list is shown with a confirmation; on a mismatch the form stays,
        // keeping the typed values.
        if(change_password()){
            switchDisplayable(getAlert_change_password(), getList_settings());
        }
        else{
            
            switchDisplayable(getAlert_change_pass_incorrect(), getFrm_change_password());
        }
    }

    public Alert getAlert_change_password() {
        if (alert_change_password == null) {
            alert_change_password = new Alert("Successful", "Password Changed.", getImage_ok(), AlertType.INFO);
            alert_change_password.setTimeout(1500);
        }
        return alert_change_password;
    }

    public Alert getAlert_change_pass_incorrect() {
        if (alert_change_pass_incorrect == null) {
            alert_change_pass_incorrect = new Alert("Error", "Password mismatch", getImage_error(), AlertType.ERROR);
            alert_change_pass_incorrect.setTimeout(1500);
        }
        return alert_change_pass_incorrect;
    }

    public Form getFrm_user_settings() {
        if (frm_user_settings == null) {
            // The first two items are always username and password; sender text fields are
            // appended after them, and save_user_settings reads from index 2 on.
            frm_user_settings = new Form("User Settings", new Item[] { getTxtFild_username_settings(), getTxtfild_password_settings() });
            frm_user_settings.addCommand(getCmd_ok_settings());
            frm_user_settings.addCommand(getCmd_back_settings());
            frm_user_settings.addCommand(getCmd_add_sender_settings());
            frm_user_settings.addCommand(getCmd_remove_sender_settings());
            frm_user_settings.setCommandListener(this);
        }
        return frm_user_settings;
    }

    public Command getCmd_ok_settings() {
        if (cmd_ok_settings == null) {
            cmd_ok_settings = new Command("Save", Command.OK, 0);
        }
        return cmd_ok_settings;
    }

    public Command getCmd_back_settings() {
        if (cmd_back_settings == null) {
            cmd_back_settings = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_settings;
    }

    public Command getCmd_add_sender_settings() {
        if (cmd_add_sender_settings == null) {
            cmd_add_sender_settings = new Command("Add Sender", Command.OK, 0);
        }
        return cmd_add_sender_settings;
    }

    public void method_setting_validate() {
       
        // save_user_settings fails if the username or password is blank or any sender field is
        // empty.
        if(save_user_settings()){
            switchDisplayable(getAlert_settings_correct(), getList_settings());
        }
        else{
            
            switchDisplayable(getAlert_settings_incorrect(), getFrm_user_settings());
        }
    }

    public Alert getAlert_settings_correct() {
        if (alert_settings_correct == null) {
            alert_settings_correct = new Alert("Successful", "Your settings saved.", getImage_ok(), AlertType.INFO);
            alert_settings_correct.setTimeout(1500);
        }
        return alert_settings_correct;
    }

    public Alert getAlert_settings_incorrect() {
        if (alert_settings_incorrect == null) {
            alert_settings_incorrect = new Alert("Error", "Error on saving data.", getImage_error(), AlertType.ERROR);
            alert_settings_incorrect.setTimeout(1500);
        }
        return alert_settings_incorrect;
    }

    public void method_add_sender() {
       
        // add_sender_text_field always returns true, so the form is redisplayed with one more
        // empty sender field at the end.
        if(add_sender_text_field()){
              switchDisplayable(null, getFrm_user_settings());
        }
    }
    
    public TextField getTxtfild_password_login() {
        if (txtfild_password_login == null) {
            // The login password is numeric, up to 6 digits, masked, and marked SENSITIVE so the
            // device should not store or predict it.
            txtfild_password_login = new TextField("Password", "", 6, TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtfild_password_login;
    }
    
    public TextField getTxtFild_current_frm_change_pass() {
        if (txtFild_current_frm_change_pass == null) {
            // All three change-password fields share the login field's limits, so a new password
            // can only be up to 6 digits.
            txtFild_current_frm_change_pass = new TextField("Current Password", "", 6, TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtFild_current_frm_change_pass;
    }

    
    public TextField getTxtFild_newpass_frm_change_pass() {
        if (txtFild_newpass_frm_change_pass == null) {
            txtFild_newpass_frm_change_pass = new TextField("New Password", "", 6, TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtFild_newpass_frm_change_pass;
    }

   
    public TextField getTxtFild_repass_frm_change_pass() {
        if (txtFild_repass_frm_change_pass == null) {
            txtFild_repass_frm_change_pass = new TextField("Verify Password", "", 6, TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtFild_repass_frm_change_pass;
    }

    
    public TextField getTxtFild_username_settings() {
        if (txtFild_username_settings == null) {
            // The service username can be up to 32 characters of any kind.
            txtFild_username_settings = new TextField("User Name", "", 32, TextField.ANY);
        }
        return txtFild_username_settings;
    }

    
    public TextField getTxtfild_password_settings() {
        if (txtfild_password_settings == null) {
            // The service password allows any characters up to 20 and is masked; init_settings
            // fills it with the saved pass.
            txtfild_password_settings = new TextField("Password", "", 20, TextField.ANY | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtfild_password_settings;
    }

    
    public SimpleCancellableTask getTask_credit_check() {
        if (task_credit_check == null) {
            task_credit_check = new SimpleCancellableTask();
            task_credit_check.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // credit_check catches its own exceptions, so execute returns normally and the
                    // success path runs with whatever text credit_check produced.
                    credit = credit_check();
                }
            });
        }
        return task_credit_check;
    }

    public Form getFrm_compose_bulk() {
        if (frm_compose_bulk == null) {
            // Send is an item command on the message field and the recipient commands are on the
            // recipient field, so they reach commandAction(Command, Item); only Back belongs to
            // the form.
            frm_compose_bulk = new Form("Compose", new Item[] { getTxtfild_phn_no_bulk(), getTxtfild_message_compose_bulk() });
            frm_compose_bulk.addCommand(getCmd_back_compose_bulk());
            frm_compose_bulk.setCommandListener(this);
        }
        return frm_compose_bulk;
    }

    public Command getCmd_back_compose_bulk() {
        if (cmd_back_compose_bulk == null) {
            cmd_back_compose_bulk = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_compose_bulk;
    }

    public Command getCmd_recipients_compose_bulk() {
        if (cmd_recipients_compose_bulk == null) {
            cmd_recipients_compose_bulk = new Command("Add Contacts", Command.OK, 0);
        }
        return cmd_recipients_compose_bulk;
    }

    public Command getCmd_send_compose_bulk() {
        if (cmd_send_compose_bulk == null) {
            cmd_send_compose_bulk = new Command("Send", Command.OK, 0);
        }
        return cmd_send_compose_bulk;
    }

    public TextField getTxtfild_phn_no_bulk() {
        if (txtfild_phn_no_bulk == null) {
            // Filled from the address book or a group, not typed in
            txtfild_phn_no_bulk = new TextField("Recipient:", "", 500, TextField.UNEDITABLE);
            // Adding contacts and adding a group both open pickers that rewrite this field's text
            // from scratch.
            txtfild_phn_no_bulk.addCommand(getCmd_recipients_compose_bulk());
            txtfild_phn_no_bulk.addCommand(getCmd_rec_grp_compose_bulk());
            txtfild_phn_no_bulk.setItemCommandListener(this);
            txtfild_phn_no_bulk.setLayout(Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
            txtfild_phn_no_bulk.setInitialInputMode("UCB_BASIC_LATIN");
        }
        return txtfild_phn_no_bulk;
    }

    public TextField getTxtfild_message_compose_bulk() {
        if (txtfild_message_compose_bulk == null) {
            // The message may hold up to 612 characters of any kind.
            txtfild_message_compose_bulk = new TextField("Message:", "", 612, TextField.ANY);
            txtfild_message_compose_bulk.addCommand(getCmd_send_compose_bulk());
            txtfild_message_compose_bulk.setItemCommandListener(this);
            txtfild_message_compose_bulk.setLayout(Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_message_compose_bulk;
    }

    public Form getFrm_address_book_bulk() {
        if (frm_address_book_bulk == null) {
            frm_address_book_bulk = new Form("Address Book", new Item[] { getCho_grp_contact_add_book_bulk() });
            frm_address_book_bulk.addCommand(getCmd_add_add_book_bulk());
            frm_address_book_bulk.addCommand(getCmd_back_add_book_bulk());
            frm_address_book_bulk.setCommandListener(this);
        }
        return frm_address_book_bulk;
    }

    public ChoiceGroup getCho_grp_contact_add_book_bulk() {
        if (cho_grp_contact_add_book_bulk == null) {
            // Multiple choice lets several contacts be checked; rows are added by initialize in
            // vec_contact_list order.
            cho_grp_contact_add_book_bulk = new ChoiceGroup("Contacts:", Choice.MULTIPLE);
            // An empty flag array matches the group's zero rows when it is built.
            cho_grp_contact_add_book_bulk.setSelectedFlags(new boolean[] {  });
        }
        return cho_grp_contact_add_book_bulk;
    }

    public Form getFrm_senders_bulk() {
        if (frm_senders_bulk == null) {
            // Send, Schedule and Back here all read or return to the compose form's current state.
            frm_senders_bulk = new Form("Pick sender", new Item[] { getCho_grp_senders_bulk() });             
            frm_senders_bulk.addCommand(getCmd_send_pic_sender_bulk());
            frm_senders_bulk.addCommand(getCmd_schedule_bulk());
            frm_senders_bulk.addCommand(getCmd_back_pic_sender_bulk());
            frm_senders_bulk.setCommandListener(this);
        }
        return frm_senders_bulk;
    }

    public ChoiceGroup getCho_grp_senders_bulk() {
        if (cho_grp_senders_bulk == null) {
            // Exclusive choice keeps exactly one sender selected once rows exist; send_msg reads
            // it with getSelectedIndex.
            cho_grp_senders_bulk = new ChoiceGroup("Senders:", Choice.EXCLUSIVE);
        }
        return cho_grp_senders_bulk;
    }

    public Command getCmd_back_pic_sender_bulk() {
        if (cmd_back_pic_sender_bulk == null) {
            cmd_back_pic_sender_bulk = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_pic_sender_bulk;
    }

    public Command getCmd_back_add_book_bulk() {
        if (cmd_back_add_book_bulk == null) {
            cmd_back_add_book_bulk = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_add_book_bulk;
    }

    public Command getCmd_add_add_book_bulk() {
        if (cmd_add_add_book_bulk == null) {
            cmd_add_add_book_bulk = new Command("Add", Command.OK, 0);
        }
        return cmd_add_add_book_bulk;
    }

    public void method_add_recipient_bulk() {
       
        // checked_contact rebuilds the recipient field and vector from the checked rows; with none
        // checked it shows an error alert over the address book.
        if(checked_contact()){
            switchDisplayable(null, getFrm_compose_bulk());
        }
        else{
            
            switchDisplayable(getAlert_add_recipient_failed_bulk(), getFrm_address_book_bulk());
        }
    }

    public Command getCmd_send_pic_sender_bulk() {
        if (cmd_send_pic_sender_bulk == null) {
            cmd_send_pic_sender_bulk = new Command("Send", Command.OK, 0);
        }
        return cmd_send_pic_sender_bulk;
    }

    public ChoiceGroup getCho_grp_change_pass(){
    if(cho_grp_change_pass==null){
        
    // One checkbox; change_password writes "Y" to login record 2 when it is checked and "N" when
    // it is not.
    cho_grp_change_pass = new ChoiceGroup("Enable Password", ChoiceGroup.MULTIPLE);
    cho_grp_change_pass.append("Enable", null);
    // Starts unchecked, so saving a new password disables the login prompt unless Enable is
    // ticked.
    cho_grp_change_pass.setSelectedFlags(new boolean[] { false });
    
      }
        return cho_grp_change_pass; 
}

     public void method_pass_remember() {
        
        // "Y" in login record 2 means the password prompt is on, so the login form is shown;
        // otherwise the menu opens without one.
        if(check_pass_remeber()){
            switchDisplayable(null, getFrm_login());
       }
       
        else{
            switchDisplayable(null, getList_main());
        }
    }
 
     
     /**
      * Handles commands attached to text fields rather than to screens; each branch checks the
      * source item and then the command.
      */
     public void commandAction(Command command, Item item) {
        
        if(item == txtfild_message_compose_bulk){
            if(command== cmd_send_compose_bulk){
                
               // The sender choices are rebuilt from the store on every Send so that senders
               // edited in settings appear; rows follow vec_sender_list order.
               getCho_grp_senders_bulk().deleteAll();
               load_sender_list();
               int size = getVec_sender_list().size();
               for (int i = 0; i < size; i++)
                {
                   Sender sender = (Sender)getVec_sender_list().elementAt(i);
                   getCho_grp_senders_bulk().append(sender.getName(), null);
               }
              
               
                // Moves on to the sender picker only when the recipient field is not blank after
                // trimming.
                method_bulk_comopse_recip_validate();
            }
        }
        
        else if (item == txtfild_message_single){
            if(command== cmd_ok_compose_single){
                
               // Same rebuild as the bulk branch, for the single-message sender picker.
               getCho_grp_senders_single().deleteAll();
               load_sender_list();
               int size = getVec_sender_list().size();
               for (int i = 0; i < size; i++)
                {
                   Sender sender = (Sender)getVec_sender_list().elementAt(i);
                   getCho_grp_senders_single().append(sender.getName(), null);
               }
              
               
                method_single_recip_validate();
            }
        }
        
        else if (item == txtfild_message_vir_msg_reply){
            if(command== cmd_send_vir_msg_reply){
                // The reply sender picker is shown first and filled right after; its rows are
                // there by the time the user can act.
                switchDisplayable(null, getFrm_senders_vir_msg_reply() );
               getCho_grp_senders_vir_msg_reply().deleteAll();
               load_sender_list();
               int size = getVec_sender_list().size();
               for (int i = 0; i < size; i++)
                {
                   Sender sender = (Sender)getVec_sender_list().elementAt(i);
                   getCho_grp_senders_vir_msg_reply().append(sender.getName(), null);
               }
                
            }
        }
        
        else if(item == txtfild_phn_no_bulk){
            if(command == cmd_rec_grp_compose_bulk){
                // Opens the group picker, whose Add rebuilds the recipient field from the checked
                // groups.
                switchDisplayable(null, getFrm_groups());
    }
   else if(command == cmd_recipients_compose_bulk){
                switchDisplayable(null, getFrm_address_book_bulk());
                  
    }                  
   
 }
}

    public Alert getAlert_add_recipient_failed_bulk() {
        if (alert_add_recipient_failed_bulk == null) {
            // Shown over the address book when Add is pressed with no contact checked.
            alert_add_recipient_failed_bulk = new Alert("Error", "No entries", getImage_error(), AlertType.ERROR);
             alert_add_recipient_failed_bulk.setTimeout(1500);
        }
        return alert_add_recipient_failed_bulk;
    }

    public WaitScreen getWs_sending_bulk() {
        if (ws_sending_bulk == null) {
            ws_sending_bulk = new WaitScreen(getDisplay());
            ws_sending_bulk.setTitle("Sending");
            ws_sending_bulk.setCommandListener(this);
            ws_sending_bulk.setImage(getImage_send_msg());
            ws_sending_bulk.setText("Message Sending...");
            // The task reads the selection and fields only when the screen is shown, so the state
            // at Send time is what gets sent.
            ws_sending_bulk.setTask(getTask_message_send_bulk());
        }
        return ws_sending_bulk;
    }

    public SimpleCancellableTask getTask_message_send_bulk() {
        if (task_message_send_bulk == null) {
            task_message_send_bulk = new SimpleCancellableTask();
            task_message_send_bulk.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // Selection 2 is the bulk path of send_msg; the reply text goes to sms_out for
                    // the success alert.
                    sms_out = send_msg(2);
                }
            });
        }
        return task_message_send_bulk;
    }
    
    
    public Alert getAlert_sending_failed_bulk() {
        if (alert_sending_failed_bulk == null) {
            alert_sending_failed_bulk = new Alert("Sending error", "Unable to send message. Try again later", getImage_error(), AlertType.ERROR);
            // A failed bulk send shows this for 2 seconds before the message type list.
            alert_sending_failed_bulk.setTimeout(2000);
        }
        return alert_sending_failed_bulk;
    }

    
     public Alert getAlert_sending_success_bulk() {
        if (alert_sending_success_bulk == null) {
            // First built with the current sms_out; later calls update the text below.
            alert_sending_success_bulk = new Alert("Delivery Report", sms_out, null, AlertType.INFO);
            alert_sending_success_bulk.setTimeout(1500);
        }
        // The alert is cached, so its text is set again from sms_out on every call.
        alert_sending_success_bulk.setString(sms_out);
        return alert_sending_success_bulk;
    }

        public Form getFrm_compose_single() {
        if (frm_compose_single == null) {
            // Only Back is on the form; Send is an item command on the message field.
            frm_compose_single = new Form("Compose", new Item[] { getTxtfild_recipient_single(), getTxtfild_message_single() });
            frm_compose_single.addCommand(getCmd_back_compose_single());
            frm_compose_single.setCommandListener(this);
        }
        return frm_compose_single;
    }

    public TextField getTxtfild_recipient_single() {
        if (txtfild_recipient_single == null) {
            // PHONENUMBER mode lets the device offer its number input, up to 32 characters.
            txtfild_recipient_single = new TextField("Recipient:", "", 32, TextField.PHONENUMBER);
        }
        return txtfild_recipient_single;
    }

    

    public TextField getTxtfild_message_single() {
        if (txtfild_message_single == null) {
            txtfild_message_single = new TextField("Message:", "", 612, TextField.ANY);
            // Pressing Send on the message field fills the sender picker and checks the recipient.
            txtfild_message_single.addCommand(getCmd_ok_compose_single());
            txtfild_message_single.setItemCommandListener(this);
            txtfild_message_single.setLayout(Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_message_single;
    }

    public Command getCmd_ok_compose_single() {
        if (cmd_ok_compose_single == null) {
            cmd_ok_compose_single = new Command("Send", Command.OK, 0);
        }
        return cmd_ok_compose_single;
    }


    public Command getCmd_back_compose_single() {
        if (cmd_back_compose_single == null) {
            cmd_back_compose_single = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_compose_single;
    }

    public Form getFrm_senders_single() {
        if (frm_senders_single == null) {
            // Send, Schedule and Back; Schedule opens the date form for a timed single message.
            frm_senders_single = new Form("Pick sender", new Item[] { getCho_grp_senders_single() });
            frm_senders_single.addCommand(getCmd_ok_senders_single());
            frm_senders_single.addCommand(getCmd_schedule_single());
            frm_senders_single.addCommand(getCmd_back_senders_single());
            frm_senders_single.setCommandListener(this);
        }
        return frm_senders_single;
    }

    public ChoiceGroup getCho_grp_senders_single() {
        if (cho_grp_senders_single == null) {
            // Exclusive, so one sender is always chosen once the rows are filled.
            cho_grp_senders_single = new ChoiceGroup("Senders:", Choice.EXCLUSIVE);
        }
        return cho_grp_senders_single;
    }

    
    public Command getCmd_ok_senders_single() {
        if (cmd_ok_senders_single == null) {
            cmd_ok_senders_single = new Command("Send", Command.OK, 0);
        }
        return cmd_ok_senders_single;
    }

    public Command getCmd_back_senders_single() {
        if (cmd_back_senders_single == null) {
            cmd_back_senders_single = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_senders_single;
    }

    public WaitScreen getWs_sending_single() {
        if (ws_sending_single == null) {
            ws_sending_single = new WaitScreen(getDisplay());
            ws_sending_single.setTitle("Sending");
            ws_sending_single.setCommandListener(this);
            ws_sending_single.setImage(getImage_send_msg());
            ws_sending_single.setText("Message sending...");
            // The single send task runs each time this screen is shown.
            ws_sending_single.setTask(getTask_message_send_single());
        }
        return ws_sending_single;
    }

    public SimpleCancellableTask getTask_message_send_single() {
        if (task_message_send_single == null) {
            task_message_send_single = new SimpleCancellableTask();
            task_message_send_single.setExecutable(new Executable() {

                public void execute() throws Exception {

                    // Runs on the wait screen's worker thread; the result is stored in sms_out for
                    // the success alert, which reads it each time it is shown.
                    sms_out = send_msg(1);

                }
            });
        }
        return task_message_send_single;
    }

    public Alert getAlert_sending_single_success() {
        if (alert_sending_single_success == null) {
            // First built with the current sms_out; the lines below refresh it.
            alert_sending_single_success = new Alert("Delivery Report", sms_out, null, AlertType.INFO);
            alert_sending_single_success.setTimeout(1500);
        }
        // The alert is built once; each call sets the delivery report just received.
        alert_sending_single_success.setString(sms_out);
        return alert_sending_single_success;
    }

    public Alert getAlert_sending_failed_single() {
        if (alert_sending_failed_single == null) {
            alert_sending_failed_single = new Alert("Sending error", "Unable to send message. Try again later.", getImage_error(), AlertType.ERROR);
            // The single failure alert stays for 2.5 seconds, longer than the bulk one.
            alert_sending_failed_single.setTimeout(2500);
        }
        return alert_sending_failed_single;
    }

    public Form getFrm_groups() {
        if (frm_groups == null) {
            // The form holds only the group choice group; its rows are filled once by initialize.
            frm_groups = new Form("Add Groups", new Item[]{getCho_grp_groups()});
            frm_groups.addCommand(getCmd_back_groups());
            frm_groups.addCommand(getCmd_add_groups());
            frm_groups.setCommandListener(this);
        }
        return frm_groups;
    }

    
    public Command getCmd_rec_grp_compose_bulk() {
        if (cmd_rec_grp_compose_bulk == null) {
            // Command type SCREEN places Add group next to the OK-type Add Contacts in the
            // recipient field's menu.
            cmd_rec_grp_compose_bulk = new Command("Add group", Command.SCREEN, 0);
        }
        return cmd_rec_grp_compose_bulk;
    }

   

    public Command getCmd_back_groups() {
        if (cmd_back_groups == null) {
            cmd_back_groups = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_groups;
    }

    public Command getCmd_add_groups() {
        if (cmd_add_groups == null) {
            cmd_add_groups = new Command("Add", Command.SCREEN, 0);
        }
        return cmd_add_groups;
    }

    public ChoiceGroup getCho_grp_groups() {
        if (cho_grp_groups == null) {
            // Multiple choice, so several groups can be merged into one recipient list.
            cho_grp_groups = new ChoiceGroup("Groups:", Choice.MULTIPLE);
        }
        return cho_grp_groups;
    }

    public void method_add_group() {


        // checked_contact_group replaces the recipient field with the names of every member of
        // each checked group; with none checked an error alert is shown.
        if (checked_contact_group()) {

            switchDisplayable(null, getFrm_compose_bulk());

        } else {
            switchDisplayable(getAlert_add_recipient_failed_group(), getFrm_groups());
        }
    }

    public Alert getAlert_add_recipient_failed_group() {
        if (alert_add_recipient_failed_group == null) {
            // Same text as the contact error, shown over the group picker instead.
            alert_add_recipient_failed_group = new Alert("Error", "No entries", getImage_error(), AlertType.ERROR);
            alert_add_recipient_failed_group.setTimeout(1500);
        }
        return alert_add_recipient_failed_group;
    }




    public List getList_message_type() {
        if (list_message_type == null) {
            // The row texts must match the strings in list_message_typeAction.
            list_message_type = new List("Message Type", Choice.IMPLICIT);
            list_message_type.append("Single SMS", null);
            list_message_type.append("Bulk/Group SMS", null);
            list_message_type.addCommand(getCmd_ok_message_type());
            list_message_type.addCommand(getCmd_back_message_type());
            list_message_type.setCommandListener(this);
            // Single SMS is preselected.
            list_message_type.setSelectedFlags(new boolean[]{true, false});
        }
        return list_message_type;
    }

    public void list_message_typeAction() {
        // As with the main menu, the row text chooses the compose form.
        String type = getList_message_type().getString(getList_message_type().getSelectedIndex());
        if (type != null) {
            if (type.equals("Single SMS")) {
                switchDisplayable(null, getFrm_compose_single());
            } else if (type.equals("Bulk/Group SMS")) {
                switchDisplayable(null, getFrm_compose_bulk());
            }
        }
    }

    public Command getCmd_ok_message_type() {
        if (cmd_ok_message_type == null) {
            cmd_ok_message_type = new Command("Select", Command.SCREEN, 0);
        }
        return cmd_ok_message_type;
    }

    public Command getCmd_back_message_type() {
        if (cmd_back_message_type == null) {
            cmd_back_message_type = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_message_type;
    }

    public List getList_sent_msg() {
        if (list_sent_msg == null) {
            // TEXT_WRAP_ON lets each row show its two lines: the recipient and a short preview.
            list_sent_msg = new List("Sentbox", Choice.IMPLICIT);
            list_sent_msg.addCommand(getCmd_read_sent_msg());
            list_sent_msg.addCommand(getCmd_check_stat_sent_msg());
            list_sent_msg.addCommand(getCmd_del_sent_msg());
            list_sent_msg.addCommand(getCmd_back_sent_msg());
            list_sent_msg.setCommandListener(this);
            list_sent_msg.setFitPolicy(Choice.TEXT_WRAP_ON);
            // An empty flag array matches the list, which has no rows until fill_history_tab adds
            // them.
            list_sent_msg.setSelectedFlags(new boolean[]{});
        }
        return list_sent_msg;
    }

    public void list_sent_msgAction() {
        String msg = getList_sent_msg().getString(getList_sent_msg().getSelectedIndex());
        if (msg != null) {
            // The placeholder row shown when history is empty does nothing when selected.
            if (msg.equals("(no messages)")) {

            } else {
                // The selected row index is used directly as the index into vec_history, which
                // fill_history_tab keeps in the same order.
                view_sent_msg(getList_sent_msg().getSelectedIndex());
            }
        }
    }

    public Command getCmd_back_sent_msg() {
        if (cmd_back_sent_msg == null) {
            cmd_back_sent_msg = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_sent_msg;
    }

    public Command getCmd_read_sent_msg() {
        if (cmd_read_sent_msg == null) {
            cmd_read_sent_msg = new Command("Read", Command.SCREEN, 0);
        }
        return cmd_read_sent_msg;
    }

    public Form getFrm_view_sent_msg() {
        if (frm_view_sent_msg == null) {
            // The title is left empty here and set to the recipient by view_sent_msg.
            frm_view_sent_msg = new Form("", new Item[]{getTxtfild_message_view_sent_msg(), getTxtfild_sender_view_sent_msg(), getTxtfild_date_view_sent_msg()});
            frm_view_sent_msg.addCommand(getCmd_back_view_sent_msg());
            frm_view_sent_msg.addCommand(getCmd_check_stat_sent_msg());
            frm_view_sent_msg.setCommandListener(this);
        }
        return frm_view_sent_msg;
    }

    public Command getCmd_back_view_sent_msg() {
        if (cmd_back_view_sent_msg == null) {
            cmd_back_view_sent_msg = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_view_sent_msg;
    }

    public TextField getTxtfild_sender_view_sent_msg() {
        if (txtfild_sender_view_sent_msg == null) {
            // Read-only display fields; view_sent_msg fills them from the chosen Sent_Msg.
            txtfild_sender_view_sent_msg = new TextField("Sender:", "", 15, TextField.UNEDITABLE);
        }
        return txtfild_sender_view_sent_msg;
    }

    public TextField getTxtfild_message_view_sent_msg() {
        if (txtfild_message_view_sent_msg == null) {
            txtfild_message_view_sent_msg = new TextField("Message", "", 612, TextField.UNEDITABLE);
            // Expanding layout gives the message body the full width and as many lines as it
            // needs.
            txtfild_message_view_sent_msg.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_message_view_sent_msg;
    }

    public TextField getTxtfild_date_view_sent_msg() {
        if (txtfild_date_view_sent_msg == null) {
            txtfild_date_view_sent_msg = new TextField("Time", "", 50, TextField.UNEDITABLE);
        }
        return txtfild_date_view_sent_msg;
    }

    public Command getCmd_del_sent_msg() {
        if (cmd_del_sent_msg == null) {
            cmd_del_sent_msg = new Command("Delete", Command.SCREEN, 0);
        }
        return cmd_del_sent_msg;
    }

    public void method_del_sent_msg() {
        // A delete on the placeholder row returns false and leaves the screen as it is.
        if (delete_sent_msg()) {
            switchDisplayable(null, getList_sent_msg());
        }
    }

    public Command getCmd_check_stat_sent_msg() {
        if (cmd_check_stat_sent_msg == null) {
            cmd_check_stat_sent_msg = new Command("Check Status", Command.SCREEN, 0);
        }
        return cmd_check_stat_sent_msg;
    }

    public WaitScreen getWs_check_status() {
        if (ws_check_status == null) {
            ws_check_status = new WaitScreen(getDisplay());
            ws_check_status.setTitle("Check Status...");
            ws_check_status.setCommandListener(this);
            ws_check_status.setImage(getImage_update());
            ws_check_status.setText("Check Message Status ...");
            // The status task is reused by both the list and the message view; check_msg_status
            // reads the list's selected row in both cases.
            ws_check_status.setTask(getTask_check_msg_status());
        }
        return ws_check_status;
    }

    public SimpleCancellableTask getTask_check_msg_status() {
        if (task_check_msg_status == null) {
            task_check_msg_status = new SimpleCancellableTask();
            task_check_msg_status.setExecutable(new Executable() {

                public void execute() throws Exception {
                    // check_msg_status reads the selected sentbox row and asks the server for its
                    // status by reference id.
                    status = check_msg_status();
                }
            });
        }
        return task_check_msg_status;
    }

    public Alert getAlert_check_stat_failed() {
        if (alert_check_stat_failed == null) {
            // Shown for 2 seconds over the sentbox list when the task throws.
            alert_check_stat_failed = new Alert("Error", "Unable to check status now. \nTry again later." ,
                   getImage_error(), AlertType.ERROR);
            alert_check_stat_failed.setTimeout(2000);
        }
        return alert_check_stat_failed;
    }

    public Alert getAlert_check_stat_success() {
        if (alert_check_stat_success == null) {
            // First built with the current status and with no timeout, so the result stays until
            // dismissed.
            alert_check_stat_success = new Alert("Result", status, null, AlertType.INFO);
            alert_check_stat_success.setTimeout(Alert.FOREVER);
        }
        // Like the send report, each call shows the status just fetched.
        alert_check_stat_success.setString(status);
        return alert_check_stat_success;
    }

    public List getList_virtual_inbox() {
        if (list_virtual_inbox == null) {
            list_virtual_inbox = new List("Virtual Inbox", Choice.IMPLICIT);
            // Starts with the placeholder; the update task replaces the rows with messages when
            // the server returns any.
            list_virtual_inbox.append("(no messages)", null);
            list_virtual_inbox.addCommand(getCmd_update_virtual_inbox());
            list_virtual_inbox.addCommand(getCmd_read_virtual_inbox());
            list_virtual_inbox.addCommand(getCmd_back_virtual_inbox());


            list_virtual_inbox.setCommandListener(this);
            list_virtual_inbox.setFitPolicy(Choice.TEXT_WRAP_ON);
            // One false flag for the single placeholder row.
            list_virtual_inbox.setSelectedFlags(new boolean[]{false});
        }
        return list_virtual_inbox;
    }

    public void list_virtual_inboxAction() {
        // The first check against the placeholder does nothing; the second one opens the message
        // when a real row is selected.
        String msg = getList_virtual_inbox().getString(getList_virtual_inbox().getSelectedIndex());
        if (msg != null) {
            if (msg.equals("(no messages)")) {
            }
        }
        if (msg != null) {
            if (msg.equals("(no messages)")) {
            } else {
                // The row index is also the vec_virtual index, because load_virtul_inbox appends
                // rows in vector order.
                view_vir_msg(getList_virtual_inbox().getSelectedIndex());
            }
        }
    }

    public Command getCmd_back_virtual_inbox() {
        if (cmd_back_virtual_inbox == null) {
            cmd_back_virtual_inbox = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_virtual_inbox;
    }

    public WaitScreen getWs_update_virtual_inbox() {
        if (ws_update_virtual_inbox == null) {
            ws_update_virtual_inbox = new WaitScreen(getDisplay());
            ws_update_virtual_inbox.setTitle("Updating...");
            ws_update_virtual_inbox.setCommandListener(this);
            ws_update_virtual_inbox.setImage(getImage_update());
            ws_update_virtual_inbox.setText("Updating Virtual Inbox");
            // Each time this screen is shown the task fetches the inbox again from the server.
            ws_update_virtual_inbox.setTask(getTask_update_virtual_inbox());
        }
        return ws_update_virtual_inbox;
    }

    public SimpleCancellableTask getTask_update_virtual_inbox() {
        if (task_update_virtual_inbox == null) {
            task_update_virtual_inbox = new SimpleCancellableTask();
            task_update_virtual_inbox.setExecutable(new Executable() {

                public void execute() throws Exception {
                    // Rebuilds vec_virtual and the inbox list from the server reply.
                    load_virtul_inbox();
                }
            });
        }
        return task_update_virtual_inbox;
    }

    public Alert getAlert_update_virtual_inbox_failed() {
        if (alert_update_virtual_inbox_failed == null) {
            alert_update_virtual_inbox_failed = new Alert("Error", "Unable to update Virtual inbox now. Try again later.", getImage_error(), AlertType.ERROR);
            // No timeout; the error stays up until the user dismisses it.
            alert_update_virtual_inbox_failed.setTimeout(Alert.FOREVER);
        }
        return alert_update_virtual_inbox_failed;
    }

    public Command getCmd_update_virtual_inbox() {
        if (cmd_update_virtual_inbox == null) {
            cmd_update_virtual_inbox = new Command("Update", Command.SCREEN, 0);
        }
        return cmd_update_virtual_inbox;
    }

    public Command getCmd_read_virtual_inbox() {
        if (cmd_read_virtual_inbox == null) {
            cmd_read_virtual_inbox = new Command("Read", Command.SCREEN, 0);
        }
        return cmd_read_virtual_inbox;
    }

    public Form getFrm_virtual_inbox_view() {
        if (frm_virtual_inbox_view == null) {
            // The title is set to the sender by view_vir_msg, and the Reply command copies it to
            // the reply form.
            frm_virtual_inbox_view = new Form("", new Item[]{getTxtfild_msg_vir_inbox_view(), getTxtfild_date_vir_inbox_view()});
            frm_virtual_inbox_view.addCommand(getCmd_reply_vir_inbox_view());
            frm_virtual_inbox_view.addCommand(getCmd_del_vir_inbox_view());
            frm_virtual_inbox_view.addCommand(getCmd_back_vir_inbox_view());
            frm_virtual_inbox_view.setCommandListener(this);
        }
        return frm_virtual_inbox_view;
    }
    
    public Command getCmd_back_vir_inbox_view() {
        if (cmd_back_vir_inbox_view == null) {
            cmd_back_vir_inbox_view = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_vir_inbox_view;
    }


    public TextField getTxtfild_msg_vir_inbox_view() {
        if (txtfild_msg_vir_inbox_view == null) {
            txtfild_msg_vir_inbox_view = new TextField("Message:", "", 612, TextField.UNEDITABLE);
            // The message expands to the form width; the sent time follows on its own line.
            txtfild_msg_vir_inbox_view.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_msg_vir_inbox_view;
    }

    public TextField getTxtfild_date_vir_inbox_view() {
        if (txtfild_date_vir_inbox_view == null) {
            txtfild_date_vir_inbox_view = new TextField("Sent Time", "", 40, TextField.UNEDITABLE);
        }
        return txtfild_date_vir_inbox_view;
    }


    public List getList_settings() {
        if (list_settings == null) {
            // The row texts must match list_settingsAction exactly.
            list_settings = new List("Settings", Choice.IMPLICIT);
            list_settings.append("Change Login Password", null);
            list_settings.append("SMS User Settings", null);
            list_settings.append("Virtual Inbox Number Settings", null);
            list_settings.addCommand(getCmd_back_list_settings());
            
            list_settings.setCommandListener(this);
            // Nothing is preselected; the action uses whichever row is highlighted.
            list_settings.setSelectedFlags(new boolean[]{false, false, false});
        }
        return list_settings;
    }

    public void list_settingsAction() {
        // The row text decides which settings screen opens.
        String option = getList_settings().getString(getList_settings().getSelectedIndex());
        if (option != null) {
            if (option.equals("Change Login Password")) {
                switchDisplayable(null, getFrm_change_password());
            } else if (option.equals("SMS User Settings")) {

                // The form is shown first and then rebuilt: init_settings removes old sender
                // fields and reloads the sender list, so repeated visits don't stack duplicate
                // fields.
                switchDisplayable(null, getFrm_user_settings());

                init_settings();
                // one editable field per configured sender
                int g;
                // Field length 11 matches add_sender_text_field, so every sender field has the
                // same limit.
                int usr_count = getVec_sender_list().size();
                for (g = 0; g <usr_count ; g++) {
                    Sender sndr = (Sender)getVec_sender_list().elementAt(g);
                        TextField tf = new TextField("Sender", sndr.getName(), 11, TextField.ANY);
                         getFrm_user_settings().append(tf);
                }


            } else if (option.equals("Virtual Inbox Number Settings")) {
                // Record 2 of the user store is read fresh on each visit, so an unsaved edit from
                // last time is replaced by the saved number.
                switchDisplayable(null, getFrm_virtual_settings());
                try {
                    // record 2 of the user store holds the virtual inbox number
                    byte[] tmp = rs_user.getRecord(2);
                    getTxtfild_vir_no_inbox_settings().setString(new String(tmp));
                } catch (RecordStoreNotOpenException ex) {
                    ex.printStackTrace();
                } catch (InvalidRecordIDException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public Form getFrm_virtual_settings() {
        if (frm_virtual_settings == null) {
            // One numeric field; Save writes it to user record 2 and to virtual_no.
            frm_virtual_settings = new Form("Virtual Inbox Settings", new Item[]{getTxtfild_vir_no_inbox_settings()});
            frm_virtual_settings.addCommand(getCmd_ok_vir_inbox_settings());
            frm_virtual_settings.addCommand(getCmd_back_vir_inbox_settings());
            frm_virtual_settings.setCommandListener(this);
        }
        return frm_virtual_settings;
    }

    public TextField getTxtfild_vir_no_inbox_settings() {
        if (txtfild_vir_no_inbox_settings == null) {
            // NUMERIC input up to 32 digits.
            txtfild_vir_no_inbox_settings = new TextField("Virtual Inbox Number", "", 32, TextField.NUMERIC);
        }
        return txtfild_vir_no_inbox_settings;
    }

    public Command getCmd_ok_vir_inbox_settings() {
        if (cmd_ok_vir_inbox_settings == null) {
            cmd_ok_vir_inbox_settings = new Command("Save", Command.SCREEN, 0);
        }
        return cmd_ok_vir_inbox_settings;
    }

    public Command getCmd_back_vir_inbox_settings() {
        if (cmd_back_vir_inbox_settings == null) {
            cmd_back_vir_inbox_settings = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_vir_inbox_settings;
    }

    public void method_vir_set_save() {
        // Both outcomes return to the settings list; only the alert differs.
        if (vir_number_save()) {
            switchDisplayable(getAlert_vir_settings_success(), getList_settings());
        } else {
            switchDisplayable(getAlert_vir_settings_faild(), getList_settings());
        }
    }

    public Alert getAlert_vir_settings_success() {
        if (alert_vir_settings_success == null) {
            // No image is given, so the device's default for an info alert applies.
            alert_vir_settings_success = new Alert("Successful", "Your virtual Inbox number saved successfully.", null, AlertType.INFO);
            alert_vir_settings_success.setTimeout(2000);
        }
        return alert_vir_settings_success;
    }

    public Alert getAlert_vir_settings_faild() {
        if (alert_vir_settings_faild == null) {
            // Shown with no timeout so the user sees the save failure.
            alert_vir_settings_faild = new Alert("Error", "Can not save Virtual Inbox mobile number now. Try again later.",
                    getImage_error(), AlertType.ERROR);
            alert_vir_settings_faild.setTimeout(Alert.FOREVER);
        }
        return alert_vir_settings_faild;
    }



    

    public Command getCmd_back_list_settings() {
        if (cmd_back_list_settings == null) {
            cmd_back_list_settings = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_list_settings;
    }

    public Command getCmd_reply_vir_inbox_view() {
        if (cmd_reply_vir_inbox_view == null) {
            cmd_reply_vir_inbox_view = new Command("Reply", Command.SCREEN, 0);
        }
        return cmd_reply_vir_inbox_view;
    }


    
    public Form getFrm_vir_msg_reply() {
        if (frm_vir_msg_reply == null) {
            // The title, which holds the recipient number, is set when Reply is chosen in the
            // inbox view.
            frm_vir_msg_reply = new Form("", new Item[]{getTxtfild_message_vir_msg_reply()});
            frm_vir_msg_reply.addCommand(getCmd_back_vir_msg_reply());           
            frm_vir_msg_reply.setCommandListener(this);
        }
        return frm_vir_msg_reply;
    }



    public TextField getTxtfild_message_vir_msg_reply() {
        if (txtfild_message_vir_msg_reply == null) {
            txtfild_message_vir_msg_reply = new TextField("Message:", "", 612, TextField.ANY);
            // Send is an item command on the text field, handled by commandAction(Command, Item),
            // while Back belongs to the form and goes to commandAction(Command, Displayable).
            txtfild_message_vir_msg_reply.addCommand(getCmd_send_vir_msg_reply());
            txtfild_message_vir_msg_reply.setItemCommandListener(this);
            txtfild_message_vir_msg_reply.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_message_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of frm_senders_vir_msg_reply component.
     * @return the initialized component instance
     */
    public Form getFrm_senders_vir_msg_reply() {
        if (frm_senders_vir_msg_reply == null) {
            // Holds only the sender picker; Send starts the reply wait screen.
            frm_senders_vir_msg_reply = new Form("Pick sender", new javax.microedition.lcdui.Item[]{getCho_grp_senders_vir_msg_reply()});
            frm_senders_vir_msg_reply.addCommand(getCmd_send_vir_msg());
            frm_senders_vir_msg_reply.addCommand(getCmd_back_senders_vir_msg_reply());
            frm_senders_vir_msg_reply.setCommandListener(this);
        }
        return frm_senders_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of cmd_send_vir_msg_reply component.
     * @return the initialized component instance
     */
    public Command getCmd_send_vir_msg_reply() {
        if (cmd_send_vir_msg_reply == null) {
            // Item command on the reply text field, separate from the sender form's Send.
            cmd_send_vir_msg_reply = new Command("Send", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_send_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of cho_grp_senders_vir_msg_reply component.
     * @return the initialized component instance
     */
    public ChoiceGroup getCho_grp_senders_vir_msg_reply() {
        if (cho_grp_senders_vir_msg_reply == null) {
            cho_grp_senders_vir_msg_reply = new ChoiceGroup("Senders:", javax.microedition.lcdui.Choice.EXCLUSIVE);
            // Long sender names use the device's default wrapping.
            cho_grp_senders_vir_msg_reply.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        }
        return cho_grp_senders_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of cmd_send_vir_msg component.
     * @return the initialized component instance
     */
    public Command getCmd_send_vir_msg() {
        if (cmd_send_vir_msg == null) {
            // Form command on the sender picker that starts the reply send.
            cmd_send_vir_msg = new Command("Send", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_send_vir_msg;
    }

    /**
     * Returns an initiliazed instance of ws_send_vir_msg_reply component.
     * @return the initialized component instance
     */
    public WaitScreen getWs_send_vir_msg_reply() {
        if (ws_send_vir_msg_reply == null) {
            ws_send_vir_msg_reply = new WaitScreen(getDisplay());
            ws_send_vir_msg_reply.setTitle("Sending...");
            ws_send_vir_msg_reply.setCommandListener(this);
            ws_send_vir_msg_reply.setImage(getImage_send_msg());
            ws_send_vir_msg_reply.setText("Sending messages...");
            // The reply task runs each time this wait screen is shown.
            ws_send_vir_msg_reply.setTask(getTask_message_send_vir_reply());
        }
        return ws_send_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of task_message_send_vir_reply component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask_message_send_vir_reply() {
        if (task_message_send_vir_reply == null) {
            task_message_send_vir_reply = new SimpleCancellableTask();
            task_message_send_vir_reply.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // The task runs on the wait screen's background thread, so the send result is
                    // handed back through the sms_out field rather than returned, where the success
                    // alert reads it.
                    eXeSMS.this.sms_out = eXeSMS.this.send_msg(3);
                }
            });
        }
        return task_message_send_vir_reply;
    }

    /**
     * Returns an initiliazed instance of alert_send_vir_msg_reply_success component.
     * @return the initialized component instance
     */
    public Alert getAlert_send_vir_msg_reply_success() {
        if (alert_send_vir_msg_reply_success == null) {
            // First built with the current sms_out; reused after.
            alert_send_vir_msg_reply_success = new Alert("Delivery Report", sms_out, null, javax.microedition.lcdui.AlertType.INFO);
            alert_send_vir_msg_reply_success.setTimeout(1500);
        }
        // Later calls return the same alert with the text of sms_out just set.
        alert_send_vir_msg_reply_success.setString(sms_out);
        return alert_send_vir_msg_reply_success;
    }

    /**
     * Returns an initiliazed instance of alert_send_vir_msg_reply_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_send_vir_msg_reply_failed() {
        if (alert_send_vir_msg_reply_failed == null) {
            alert_send_vir_msg_reply_failed = new Alert("Error", "Faild to send the message. Try again later.", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // Kept up until dismissed so the failed reply is noticed before returning to the
            // message.
            alert_send_vir_msg_reply_failed.setTimeout(Alert.FOREVER);
        }
        return alert_send_vir_msg_reply_failed;
    }

    /**
     * Returns an initiliazed instance of cmd_back_vir_msg_reply component.
     * @return the initialized component instance
     */
    public Command getCmd_back_vir_msg_reply() {
        if (cmd_back_vir_msg_reply == null) {
            cmd_back_vir_msg_reply = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of cmd_back_senders_vir_msg_reply component.
     * @return the initialized component instance
     */
    public Command getCmd_back_senders_vir_msg_reply() {
        if (cmd_back_senders_vir_msg_reply == null) {
            cmd_back_senders_vir_msg_reply = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_senders_vir_msg_reply;
    }

    /**
     * Returns an initiliazed instance of cmd_del_vir_inbox_view component.
     * @return the initialized component instance
     */
    public Command getCmd_del_vir_inbox_view() {
        if (cmd_del_vir_inbox_view == null) {
            // Opens the delete confirmation instead of deleting at once.
            cmd_del_vir_inbox_view = new Command("Delete", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_del_vir_inbox_view;
    }

    /**
     * Returns an initiliazed instance of alert_del_vir_msg_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_del_vir_msg_failed() {
        if (alert_del_vir_msg_failed == null) {
            alert_del_vir_msg_failed = new Alert("Error", "Unable to delete the message.", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // Shown for 2.5 seconds over the inbox list.
            alert_del_vir_msg_failed.setTimeout(2500);
        }
        return alert_del_vir_msg_failed;
    }

    /**
     * Returns an initiliazed instance of ws_del_vir_msg component.
     * @return the initialized component instance
     */
    public WaitScreen getWs_del_vir_msg() {
        if (ws_del_vir_msg == null) {
            ws_del_vir_msg = new WaitScreen(getDisplay());
            ws_del_vir_msg.setTitle("Deleting...");
            ws_del_vir_msg.setCommandListener(this);
            ws_del_vir_msg.setImage(getImage_delete());
            ws_del_vir_msg.setText("Deleting message from server...");
            // The delete task runs each time this screen is shown.
            ws_del_vir_msg.setTask(getTask_del_vir_msg());
        }
        return ws_del_vir_msg;
    }

    /**
     * Returns an initiliazed instance of alert_del_vir_msg_confirmation component.
     * @return the initialized component instance
     */
    public Alert getAlert_del_vir_msg_confirmation() {
        if (alert_del_vir_msg_confirmation == null) {
            // With commands added and no timeout, the alert stays until the user picks Ok or
            // Cancel, and commandAction receives the choice.
            alert_del_vir_msg_confirmation = new Alert("", "Delete Message?", getImage_warning(), javax.microedition.lcdui.AlertType.CONFIRMATION);
            alert_del_vir_msg_confirmation.addCommand(getCmd_ok_del_vir_confirm());
            alert_del_vir_msg_confirmation.addCommand(getCmd_cancel_del_vir_confirm());
            alert_del_vir_msg_confirmation.setCommandListener(this);
            alert_del_vir_msg_confirmation.setTimeout(Alert.FOREVER);
        }
        return alert_del_vir_msg_confirmation;
    }

    /**
     * Returns an initiliazed instance of task_del_vir_msg component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask_del_vir_msg() {
        if (task_del_vir_msg == null) {
            task_del_vir_msg = new SimpleCancellableTask();
            task_del_vir_msg.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // del_vir_msg reads the inbox list's selected row, which is still the message
                    // that was open when Delete was chosen.
                    eXeSMS.this.del_vir_msg();
                }
            });
        }
        return task_del_vir_msg;
    }

    /**
     * Returns an initiliazed instance of cmd_ok_del_vir_confirm component.
     * @return the initialized component instance
     */
    public Command getCmd_ok_del_vir_confirm() {
        if (cmd_ok_del_vir_confirm == null) {
            // Leads to the wait screen that deletes the message on the server.
            cmd_ok_del_vir_confirm = new Command("Ok", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_ok_del_vir_confirm;
    }

    /**
     * Returns an initiliazed instance of cmd_cancel_del_vir_confirm component.
     * @return the initialized component instance
     */
    public Command getCmd_cancel_del_vir_confirm() {
        if (cmd_cancel_del_vir_confirm == null) {
            // Returns to the open message without deleting.
            cmd_cancel_del_vir_confirm = new Command("Cancel", javax.microedition.lcdui.Command.CANCEL, 0);
        }
        return cmd_cancel_del_vir_confirm;
    }

    /**
     * Returns an initiliazed instance of cmd_schedule_bulk component.
     * @return the initialized component instance
     */
    public Command getCmd_schedule_bulk() {
        if (cmd_schedule_bulk == null) {
            // Shares the Send form but leads to the date form rather than sending now.
            cmd_schedule_bulk = new Command("Schedule", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_schedule_bulk;
    }

    /**
     * Returns an initiliazed instance of frm_schedule_bulk component.
     * @return the initialized component instance
     */
    public Form getFrm_schedule_bulk() {
        if (frm_schedule_bulk == null) {
            // Only a date and time field; Save starts the bulk scheduling task.
            frm_schedule_bulk = new Form("Schedule", new javax.microedition.lcdui.Item[]{getDf_schedule_bulk()});
            frm_schedule_bulk.addCommand(getCmd_save_schedule_bulk());
            frm_schedule_bulk.addCommand(getCmd_back_schedule_bulk());
            frm_schedule_bulk.setCommandListener(this);
        }
        return frm_schedule_bulk;
    }

    /**
     * Returns an initiliazed instance of cmd_save_schedule_bulk component.
     * @return the initialized component instance
     */
    public Command getCmd_save_schedule_bulk() {
        if (cmd_save_schedule_bulk == null) {
            // Saves the scheduled bulk message through the wait screen.
            cmd_save_schedule_bulk = new Command("Save", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_save_schedule_bulk;
    }

    /**
     * Returns an initiliazed instance of cmd_back_schedule_bulk component.
     * @return the initialized component instance
     */
    public Command getCmd_back_schedule_bulk() {
        if (cmd_back_schedule_bulk == null) {
            // Back returns to the sender picker, keeping the selected sender.
            cmd_back_schedule_bulk = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_schedule_bulk;
    }

    /**
     * Returns an initiliazed instance of df_schedule_bulk component.
     * @return the initialized component instance
     */
    public DateField getDf_schedule_bulk() {
        if (df_schedule_bulk == null) {
            // DATE_TIME asks for both the day and the time of day.
            df_schedule_bulk = new DateField("Schedule Date & Time:", javax.microedition.lcdui.DateField.DATE_TIME);
            df_schedule_bulk.setLayout(Item.LAYOUT_DEFAULT);
            // The field starts at the moment it was first built; later visits keep the last chosen
            // value rather than resetting to now.
            df_schedule_bulk.setDate(new Date(System.currentTimeMillis()));
        }
        return df_schedule_bulk;
    }

    /**
     * Returns an initiliazed instance of ws_scheduling_bulk component.
     * @return the initialized component instance
     */
    public WaitScreen getWs_scheduling_bulk() {
        if (ws_scheduling_bulk == null) {
            ws_scheduling_bulk = new WaitScreen(getDisplay());
            ws_scheduling_bulk.setTitle("Scehdule Message Saving....");
            ws_scheduling_bulk.setCommandListener(this);
            ws_scheduling_bulk.setImage(getImage_send_msg());
            ws_scheduling_bulk.setText("Shedule Message Saving in the Server....");
            // The bulk scheduling task runs each time this screen is shown.
            ws_scheduling_bulk.setTask(getTask_scheduling_bulk());
        }
        return ws_scheduling_bulk;
    }

    /**
     * Returns an initiliazed instance of task_scheduling_bulk component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask_scheduling_bulk() {
        if (task_scheduling_bulk == null) {
            task_scheduling_bulk = new SimpleCancellableTask();
            task_scheduling_bulk.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // schedule_save(2) reads the bulk recipients, message, sender and date, and
                    // writes its result to sms_out.
                    eXeSMS.this.schedule_save(2);
                }
            });
        }
        return task_scheduling_bulk;
    }

    /**
     * Returns an initiliazed instance of alert_schedule_bulk_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_schedule_bulk_failed() {
        if (alert_schedule_bulk_failed == null) {
            alert_schedule_bulk_failed = new Alert("Error", "Unable to Save Schedule Message.", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // No timeout, so the failure stays until dismissed.
            alert_schedule_bulk_failed.setTimeout(Alert.FOREVER);
        }
        return alert_schedule_bulk_failed;
    }

    /**
     * Returns an initiliazed instance of alert_scheduling_success component.
     * @return the initialized component instance
     */
    public Alert getAlert_scheduling_success() {
        if (alert_scheduling_success == null) {
            // Shared by the bulk schedule success path; its text is refreshed below.
            alert_scheduling_success = new Alert("Delivery Report", sms_out, null, javax.microedition.lcdui.AlertType.INFO);
            alert_scheduling_success.setTimeout(2500);
        }
        // As with the reply alert, the message text is refreshed from sms_out on every call.
        alert_scheduling_success.setString(sms_out);
        return alert_scheduling_success;
    }

    /**
     * Returns an initiliazed instance of cmd_schedule_single component.
     * @return the initialized component instance
     */
    public Command getCmd_schedule_single() {
        if (cmd_schedule_single == null) {
            // Opens the date form for a timed single message.
            cmd_schedule_single = new Command("Schedule", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_schedule_single;
    }

    /**
     * Returns an initiliazed instance of frm_schedule_single component.
     * @return the initialized component instance
     */
    public Form getFrm_schedule_single() {
        if (frm_schedule_single == null) {
            // Only a date and time field; Save starts the single scheduling task.
            frm_schedule_single = new Form("Schedule", new javax.microedition.lcdui.Item[]{getDf_schedule_single()});
            frm_schedule_single.addCommand(getCmd_save_schedule_single());
            frm_schedule_single.addCommand(getCmd_back_schedule_single());
            frm_schedule_single.setCommandListener(this);
        }
        return frm_schedule_single;
    }

    /**
     * Returns an initiliazed instance of cmd_save_schedule_single component.
     * @return the initialized component instance
     */
    public Command getCmd_save_schedule_single() {
        if (cmd_save_schedule_single == null) {
            // Saves the scheduled single message through the wait screen.
            cmd_save_schedule_single = new Command("Save", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_save_schedule_single;
    }

    /**
     * Returns an initiliazed instance of cmd_back_schedule_single component.
     * @return the initialized component instance
     */
    public Command getCmd_back_schedule_single() {
        if (cmd_back_schedule_single == null) {
            // Returns to the single sender picker.
            cmd_back_schedule_single = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_schedule_single;
    }

    /**
     * Returns an initiliazed instance of df_schedule_single component.
     * @return the initialized component instance
     */
    public DateField getDf_schedule_single() {
        if (df_schedule_single == null) {
            df_schedule_single = new DateField("Schedule Date & Time:", javax.microedition.lcdui.DateField.DATE_TIME);
            // Starts at the time it was first built, like the bulk date field.
            df_schedule_single.setDate(new Date(System.currentTimeMillis()));
        }
        return df_schedule_single;
    }

    /**
     * Returns an initiliazed instance of ws_scheduling_single component.
     * @return the initialized component instance
     */
    public WaitScreen getWs_scheduling_single() {
        if (ws_scheduling_single == null) {
            ws_scheduling_single = new WaitScreen(getDisplay());
            ws_scheduling_single.setTitle("Schedule Message Saving...");
            ws_scheduling_single.setCommandListener(this);
            ws_scheduling_single.setImage(getImage_send_msg());
            ws_scheduling_single.setText("Shedule Message Saving in the Server....");
            // The single scheduling task runs each time this screen is shown.
            ws_scheduling_single.setTask(getTask_scheduling_single());
        }
        return ws_scheduling_single;
    }

    /**
     * Returns an initiliazed instance of alert_schedule_single_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_schedule_single_failed() {
        if (alert_schedule_single_failed == null) {
            alert_schedule_single_failed = new Alert("Error", "Unable to Save Schedule Message.", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // Shown for 2 seconds over the single sender picker.
            alert_schedule_single_failed.setTimeout(2000);
        }
        return alert_schedule_single_failed;
    }

    /**
     * Returns an initiliazed instance of alert_schedule_single_success component.
     * @return the initialized component instance
     */
    public Alert getAlert_schedule_single_success() {
        if (alert_schedule_single_success == null) {
            // Its text is refreshed from sms_out on every call.
            alert_schedule_single_success = new Alert("Delivery Report", sms_out, null, javax.microedition.lcdui.AlertType.INFO);
            alert_schedule_single_success.setTimeout(2000);
        }
        // Later calls reuse the same instance, with the body set again from sms_out.
        alert_schedule_single_success.setString(sms_out);
        return alert_schedule_single_success;
    }

    /**
     * Returns an initiliazed instance of task_scheduling_single component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask_scheduling_single() {
        if (task_scheduling_single == null) {
            task_scheduling_single = new SimpleCancellableTask();
            task_scheduling_single.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // schedule_save(1) reads the single recipient, message, sender and date.
                    eXeSMS.this.schedule_save(1);
                }
            });
        }
        return task_scheduling_single;
    }

    /**
     * Returns an initiliazed instance of list_schedule_manage component.
     * @return the initialized component instance
     */
    public List getList_schedule_manage() {
        if (list_schedule_manage == null) {
            // The row texts must match list_schedule_manageAction.
            list_schedule_manage = new List("Schedule Management", javax.microedition.lcdui.Choice.IMPLICIT);
            list_schedule_manage.append("Re-Schedule Message", null);
            list_schedule_manage.append("Sent Schedule Messages", null);
            list_schedule_manage.addCommand(getCmd_back_list_sch_manage());
            list_schedule_manage.addCommand(getCmd_select_list_sch_manage());
            list_schedule_manage.setCommandListener(this);
            list_schedule_manage.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // The first row, Re-Schedule Message, is preselected.
            list_schedule_manage.setSelectedFlags(new boolean[]{true, false});
        }
        return list_schedule_manage;
    }

    /**
     * Performs an action assigned to the selected list element in the list_schedule_manage component.
     */
    public void list_schedule_manageAction() {
        // The row text chooses the pending or the sent schedule list.
        String __selectedString = getList_schedule_manage().getString(getList_schedule_manage().getSelectedIndex());
        if (__selectedString != null) {
            if (__selectedString.equals("Re-Schedule Message")) {
                switchDisplayable(null, getList_reschedule());
            } else if (__selectedString.equals("Sent Schedule Messages")) {
                switchDisplayable(null, getList_sent_schedule_msg());
            }
        }
    }

    /**
     * Returns an initiliazed instance of list_reschedule component.
     * @return the initialized component instance
     */
    public List getList_reschedule() {
        if (list_reschedule == null) {
            list_reschedule = new List("Messages", javax.microedition.lcdui.Choice.IMPLICIT);
            // The placeholder text is compared exactly in list_rescheduleAction,
            // del_reschedule_msg, reschedule and modify_schedule_msg, so all must change together.
            list_reschedule.append("(No Schedule Messages)", null);
            list_reschedule.addCommand(getCmd_update_list_reschedule());
            list_reschedule.addCommand(getCmd_read_reschedule());
            list_reschedule.addCommand(getCmd_back_list_reschedule());
            list_reschedule.setCommandListener(this);
            list_reschedule.setFitPolicy(Choice.TEXT_WRAP_ON);
            // One false flag for the placeholder row.
            list_reschedule.setSelectedFlags(new boolean[]{false});
        }
        return list_reschedule;
    }

    /**
     * Performs an action assigned to the selected list element in the list_reschedule component.
     */
    public void list_rescheduleAction() {
        // The first check does nothing; the second opens the message view for any real row.
        String __selectedString = getList_reschedule().getString(getList_reschedule().getSelectedIndex());
        if (__selectedString != null) {
            if (__selectedString.equals("(No Schedule Messages)")) {
            }
        }
        if (__selectedString != null && !__selectedString.equals("(No Schedule Messages)")) {
            // The row index is also the vec_schedule index because pending_schedule_msg appends
            // rows in vector order.
            view_schedule_msg(getList_reschedule().getSelectedIndex());
        }
    }

    /**
     * Returns an initiliazed instance of cmd_update_list_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_update_list_reschedule() {
        if (cmd_update_list_reschedule == null) {
            // Update refetches pending messages from the server through the wait screen.
            cmd_update_list_reschedule = new Command("Update", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_update_list_reschedule;
    }

    /**
     * Returns an initiliazed instance of cmd_back_list_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_back_list_reschedule() {
        if (cmd_back_list_reschedule == null) {
            // Back returns to the schedule menu.
            cmd_back_list_reschedule = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_list_reschedule;
    }

    /**
     * Returns an initiliazed instance of cmd_back_list_sch_manage component.
     * @return the initialized component instance
     */
    public Command getCmd_back_list_sch_manage() {
        if (cmd_back_list_sch_manage == null) {
            // Back returns to the main menu.
            cmd_back_list_sch_manage = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_list_sch_manage;
    }

    /**
     * Returns an initiliazed instance of ws_update_reschedule component.
     * @return the initialized component instance
     */
    public WaitScreen getWs_update_reschedule() {
        if (ws_update_reschedule == null) {
            ws_update_reschedule = new WaitScreen(getDisplay());
            ws_update_reschedule.setTitle("Updating...");
            ws_update_reschedule.setCommandListener(this);
            ws_update_reschedule.setImage(getImage_update());
            ws_update_reschedule.setText("Updating Schedule message list ...");
            // The update task runs each time this screen is shown.
            ws_update_reschedule.setTask(getTask_update_reschedule());
        }
        return ws_update_reschedule;
    }

    /**
     * Returns an initiliazed instance of task_update_reschedule component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask_update_reschedule() {
        if (task_update_reschedule == null) {
            task_update_reschedule = new SimpleCancellableTask();
            task_update_reschedule.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // pending_schedule_msg refills vec_schedule and list_reschedule from the
                    // server reply.
                    eXeSMS.this.pending_schedule_msg();
                }
            });
        }
        return task_update_reschedule;
    }

    /**
     * Returns an initiliazed instance of alert_update_reschedule_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_update_reschedule_failed() {
        if (alert_update_reschedule_failed == null) {
            alert_update_reschedule_failed = new Alert("Error", "Unable to update Schedule Message List. Try again later.", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // Stays until dismissed; the old rows stay in place.
            alert_update_reschedule_failed.setTimeout(Alert.FOREVER);
        }
        return alert_update_reschedule_failed;
    }

    /**
     * Returns an initiliazed instance of cmd_read_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_read_reschedule() {
        if (cmd_read_reschedule == null) {
            // Same effect as selecting the row.
            cmd_read_reschedule = new Command("View", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_read_reschedule;
    }

    /**
     * Returns an initiliazed instance of frm_schedule_view component.
     * @return the initialized component instance
     */
    public Form getFrm_schedule_view() {
        if (frm_schedule_view == null) {
            // The title holds the recipient and the fields show scheduled time, message, sender
            // and saved time, filled by view_schedule_msg.
            frm_schedule_view = new Form("", new javax.microedition.lcdui.Item[]{getTxtfild_schedule_time(), getTxtfild_schedule_message(), getTxtfild_sender_schedule_view(), getTxtfild_schedule_sent_time()});
            frm_schedule_view.addCommand(getCmd_back_schedule_view());
            frm_schedule_view.addCommand(getCmd_reschedule());
            frm_schedule_view.addCommand(getCmd_del_reschedule());
            frm_schedule_view.setCommandListener(this);
        }
        return frm_schedule_view;
    }

    /**
     * Returns an initiliazed instance of cmd_back_schedule_view component.
     * @return the initialized component instance
     */
    public Command getCmd_back_schedule_view() {
        if (cmd_back_schedule_view == null) {
            // Back returns to the pending list.
            cmd_back_schedule_view = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_schedule_view;
    }

    /**
     * Returns an initiliazed instance of cmd_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_reschedule() {
        if (cmd_reschedule == null) {
            // Opens the date form loaded with this message's scheduled time.
            cmd_reschedule = new Command("Re-Schedule", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_reschedule;
    }

    /**
     * Returns an initiliazed instance of cmd_del_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_del_reschedule() {
        if (cmd_del_reschedule == null) {
            // Starts the wait screen that deletes this scheduled message on the server.
            cmd_del_reschedule = new Command("Delete", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_del_reschedule;
    }

    /**
     * Returns an initiliazed instance of frm_reschedule component.
     * @return the initialized component instance
     */
    public Form getFrm_reschedule() {
        if (frm_reschedule == null) {
            // Only the new date field; Save starts the reschedule task.
            frm_reschedule = new Form("Re-Schedule", new javax.microedition.lcdui.Item[]{getDf_reschedule()});
            frm_reschedule.addCommand(getCmd_back_reschedule());
            frm_reschedule.addCommand(getCmd_save_reschedule());
            frm_reschedule.setCommandListener(this);
        }
        return frm_reschedule;
    }

    /**
     * Returns an initiliazed instance of cmd_back_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_back_reschedule() {
        if (cmd_back_reschedule == null) {
            // Back returns to the message view without saving.
            cmd_back_reschedule = new Command("Back", javax.microedition.lcdui.Command.BACK, 0);
        }
        return cmd_back_reschedule;
    }

    /**
     * Returns an initiliazed instance of cmd_save_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_save_reschedule() {
        if (cmd_save_reschedule == null) {
            // Starts ws_reschedule, which sends the new time for the selected message.
            cmd_save_reschedule = new Command("Save", javax.microedition.lcdui.Command.OK, 0);
        }
        return cmd_save_reschedule;
    }

    /**
     * Returns an initiliazed instance of ws_reschedule component.
     * @return the initialized component instance
     */
    public WaitScreen getWs_reschedule() {
        if (ws_reschedule == null) {
            ws_reschedule = new WaitScreen(getDisplay());
            ws_reschedule.setTitle("Re-Scheduling...");
            ws_reschedule.setCommandListener(this);
            ws_reschedule.setImage(getImage_send_msg());
            ws_reschedule.setText("Re-Scheduling and saving....");
            // The reschedule task runs each time this screen is shown.
            ws_reschedule.setTask(getTask_reschedule());
        }
        return ws_reschedule;
    }

    /**
     * Returns an initiliazed instance of task_reschedule component.
     * @return the initialized component instance
     */
    public SimpleCancellableTask getTask_reschedule() {
        if (task_reschedule == null) {
            task_reschedule = new SimpleCancellableTask();
            task_reschedule.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // modify_schedule_msg sends the date field's value for the selected pending
                    // message.
                    eXeSMS.this.modify_schedule_msg();
                }
            });
        }
        return task_reschedule;
    }

    /**
     * Returns an initiliazed instance of alert_reschedule_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_reschedule_failed() {
        if (alert_reschedule_failed == null) {
            alert_reschedule_failed = new Alert("Error", "Unable to re-schedule message now. Try again later", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // Stays until dismissed, then returns to the message view.
            alert_reschedule_failed.setTimeout(Alert.FOREVER);
        }
        return alert_reschedule_failed;
    }

    /**
     * Getter for alert_reschedule_success.
     */
    public Alert getAlert_reschedule_success() {
        // Built once and cached; the message text is set from sms_out on every call.
        if (alert_reschedule_success == null) {
            alert_reschedule_success = new Alert("Delivery Report");
            alert_reschedule_success.setType(AlertType.INFO);
            alert_reschedule_success.setTimeout(Alert.FOREVER);
        }
        alert_reschedule_success.setString(sms_out);
        return alert_reschedule_success;
    }

    /**
     * Getter for ws_del_schedule.
     */
    public WaitScreen getWs_del_schedule() {
        if (ws_del_schedule == null) {
            ws_del_schedule = new WaitScreen(getDisplay());
            ws_del_schedule.setTitle("Deleting....");
            ws_del_schedule.setCommandListener(this);
            ws_del_schedule.setImage(getImage_delete());
            ws_del_schedule.setText("Deleteing Schedule Message....");
            // The delete task runs each time this screen is shown.
            ws_del_schedule.setTask(getTask_del_schedule());
        }
        return ws_del_schedule;
    }

    /**
     * Getter for task_del_schedule.
     */
    public SimpleCancellableTask getTask_del_schedule() {
        if (task_del_schedule == null) {
            task_del_schedule = new SimpleCancellableTask();
            task_del_schedule.setExecutable(new Executable() {

                public void execute() throws Exception {
                    // del_reschedule_msg removes the selected pending message on the server and
                    // then from the list and vector.
                    del_reschedule_msg();
                }
            });
        }
        return task_del_schedule;
    }

    /**
     * Getter for alert_del_schedule_failed.
     */
    public Alert getAlert_del_schedule_failed() {
        if (alert_del_schedule_failed == null) {
            // Built with title only; type, image, text and timeout are set after.
            alert_del_schedule_failed = new Alert("Error");
            alert_del_schedule_failed.setType(AlertType.ERROR);
            alert_del_schedule_failed.setImage(getImage_error());
            alert_del_schedule_failed.setString("Unable to delete Schedule Message. Try again later.");
            alert_del_schedule_failed.setTimeout(Alert.FOREVER);
        }
        return alert_del_schedule_failed;
    }

    /**
     * Getter for alert_del_schedule_success.
     */
    public Alert getAlert_del_schedule_success() {
        if (alert_del_schedule_success == null) {
            // The text is fixed; it does not show the server reply.
            alert_del_schedule_success = new Alert("Delivery Report");
            alert_del_schedule_success.setType(AlertType.INFO);
            alert_del_schedule_success.setString("Successfully delete the schedule message");
            alert_del_schedule_success.setTimeout(Alert.FOREVER);
        }
        return alert_del_schedule_success;
    }

    /**
     * Getter for txtfild_schedule_time.
     */
    public TextField getTxtfild_schedule_time() {
        if (txtfild_schedule_time == null) {
            // Read-only field filled with the schedule time string from the server.
            txtfild_schedule_time = new TextField("Scheduled Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_schedule_time;
    }

    /**
     * Getter for txtfild_schedule_message.
     */
    public TextField getTxtfild_schedule_message() {
        if (txtfild_schedule_message == null) {
            // Read-only, expanding to the form width for the message body.
            txtfild_schedule_message = new TextField("Message:", "", 612, TextField.ANY | TextField.UNEDITABLE);
            txtfild_schedule_message.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_schedule_message;
    }

    /**
     * Getter for txtfild_schedule_sent_time.
     */
    public TextField getTxtfild_schedule_sent_time() {
        if (txtfild_schedule_sent_time == null) {
            // Labeled Saved Time; it shows the value that view_schedule_msg takes from
            // getSend_time.
            txtfild_schedule_sent_time = new TextField("Saved Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_schedule_sent_time;
    }

    /**
     * Getter for txtfild_sender_schedule_view.
     */
    public TextField getTxtfild_sender_schedule_view() {
        if (txtfild_sender_schedule_view == null) {
            // Read-only sender field up to 32 characters.
            txtfild_sender_schedule_view = new TextField("Sender:", "", 32, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_sender_schedule_view;
    }

    /**
     * Getter for df_reschedule.
     */
    public DateField getDf_reschedule() {
        if (df_reschedule == null) {
            // DATE_TIME field that reschedule() overwrites with the selected message's current
            // time.
            df_reschedule = new DateField("Re-Schedule Date & Time:", DateField.DATE_TIME);
            df_reschedule.setDate(new java.util.Date(System.currentTimeMillis()));
        }
        return df_reschedule;
    }

    /**
     * Getter for cmd_select_list_sch_manage.
     */
    public Command getCmd_select_list_sch_manage() {
        if (cmd_select_list_sch_manage == null) {
            // Same effect as selecting a row in the schedule menu.
            cmd_select_list_sch_manage = new Command("Select", Command.OK, 0);
        }
        return cmd_select_list_sch_manage;
    }

    /**
     * Getter for list_sent_schedule_msg.
     */
    public List getList_sent_schedule_msg() {
        if (list_sent_schedule_msg == null) {
            list_sent_schedule_msg = new List("Sent Schedule Messages", Choice.IMPLICIT);
            // The placeholder text is compared exactly in list_sent_schedule_msgAction.
            list_sent_schedule_msg.append("(No sent schedule messages)", null);
            list_sent_schedule_msg.addCommand(getCmd_back_list_sent_sch_msg());
            list_sent_schedule_msg.addCommand(getCmd_update_list_sent_sch_msg());
            list_sent_schedule_msg.addCommand(getCmd_view_sent_sch_msg());
            list_sent_schedule_msg.setCommandListener(this);
            list_sent_schedule_msg.setFitPolicy(Choice.TEXT_WRAP_ON);
            // One false flag for the placeholder row.
            list_sent_schedule_msg.setSelectedFlags(new boolean[]{false});
        }
        return list_sent_schedule_msg;
    }

    /**
     * Action for list_sent_schedule_msg.
     */
    public void list_sent_schedule_msgAction() {
        // Only a real row opens the view, by index into vec_sent_schedule.
        String __selectedString = getList_sent_schedule_msg().getString(getList_sent_schedule_msg().getSelectedIndex());
        if (__selectedString != null && __selectedString.equals("(No sent schedule messages)")) {
        }
        if (__selectedString != null && !__selectedString.equals("(No sent schedule messages)")) {
            view_sent_schedule_msg(getList_sent_schedule_msg().getSelectedIndex());
        }
    }

    /**
     * Getter for cmd_back_list_sent_sch_msg.
     */
    public Command getCmd_back_list_sent_sch_msg() {
        if (cmd_back_list_sent_sch_msg == null) {
            // Back returns to the schedule menu.
            cmd_back_list_sent_sch_msg = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_list_sent_sch_msg;
    }

    /**
     * Getter for cmd_update_list_sent_sch_msg.
     */
    public Command getCmd_update_list_sent_sch_msg() {
        if (cmd_update_list_sent_sch_msg == null) {
            // Update refetches sent schedules from the server through the wait screen.
            cmd_update_list_sent_sch_msg = new Command("Update", Command.OK, 0);
        }
        return cmd_update_list_sent_sch_msg;
    }

    /**
     * Getter for ws_update_sent_sche_message.
     */
    public WaitScreen getWs_update_sent_sche_message() {
        if (ws_update_sent_sche_message == null) {
            ws_update_sent_sche_message = new WaitScreen(getDisplay());
            ws_update_sent_sche_message.setTitle("Updating....");
            ws_update_sent_sche_message.setCommandListener(this);
            ws_update_sent_sche_message.setImage(getImage_update());
            ws_update_sent_sche_message.setText("Updating Sent Schedule list....");
            // The sent-schedule update task runs each time this screen is shown.
            ws_update_sent_sche_message.setTask(getTask_get_sent_schedule_msgs());
        }
        return ws_update_sent_sche_message;
    }

    /**
     * Getter for task_get_sent_schedule_msgs.
     */
    public SimpleCancellableTask getTask_get_sent_schedule_msgs() {
        if (task_get_sent_schedule_msgs == null) {
            task_get_sent_schedule_msgs = new SimpleCancellableTask();
            task_get_sent_schedule_msgs.setExecutable(new Executable() {

                public void execute() throws Exception {
                    // get_sent_shedule_msgs refills vec_sent_schedule and its list from the server
                    // reply.
                    get_sent_shedule_msgs();
                }
            });
        }
        return task_get_sent_schedule_msgs;
    }

    /**
     * Getter for alert_update_sent_sche_msg_failed.
     */
    public Alert getAlert_update_sent_sche_msg_failed() {
        if (alert_update_sent_sche_msg_failed == null) {
            // Built with title only; the rest is set after.
            alert_update_sent_sche_msg_failed = new Alert("Error");
            alert_update_sent_sche_msg_failed.setType(AlertType.ERROR);
            alert_update_sent_sche_msg_failed.setImage(getImage_error());
            alert_update_sent_sche_msg_failed.setString("Unable to update Sent schedule message list. Try again later.");
            alert_update_sent_sche_msg_failed.setTimeout(2500);
        }
        return alert_update_sent_sche_msg_failed;
    }

    /**
     * Getter for cmd_view_sent_sch_msg.
     */
    public Command getCmd_view_sent_sch_msg() {
        if (cmd_view_sent_sch_msg == null) {
            // Same effect as selecting a row.
            cmd_view_sent_sch_msg = new Command("View", Command.OK, 0);
        }
        return cmd_view_sent_sch_msg;
    }

    /**
     * Getter for frm_view_sent_sche_msg.
     */
    public Form getFrm_view_sent_sche_msg() {
        if (frm_view_sent_sche_msg == null) {
            // Five read-only fields, filled by view_sent_schedule_msg with times, message and
            // sender.
            frm_view_sent_sche_msg = new Form("", new Item[]{
                        getTxtfild_sch_time_view_sent_sch_msg(),
                        getTxtfild_deliver_time_view_sent_sch_msg(),
                        getTxtfild_saved_time_view_sent_sch_msg(),
                        getTxtfild_msg_view_sent_sch_msg(),
                        getTxtfild_sender_view_sent_sch_msg()
                    });
            frm_view_sent_sche_msg.addCommand(getCmd_back_view_sent_sche_msg());
            frm_view_sent_sche_msg.setCommandListener(this);
        }
        return frm_view_sent_sche_msg;
    }

    /**
     * Getter for cmd_back_view_sent_sche_msg.
     */
    public Command getCmd_back_view_sent_sche_msg() {
        if (cmd_back_view_sent_sche_msg == null) {
            // Back returns to the sent schedule list.
            cmd_back_view_sent_sche_msg = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_view_sent_sche_msg;
    }

    /**
     * Getter for txtfild_sch_time_view_sent_sch_msg.
     */
    public TextField getTxtfild_sch_time_view_sent_sch_msg() {
        if (txtfild_sch_time_view_sent_sch_msg == null) {
            // Read-only field for the scheduled time string.
            txtfild_sch_time_view_sent_sch_msg = new TextField("Scheduled Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_sch_time_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_deliver_time_view_sent_sch_msg.
     */
    public TextField getTxtfild_deliver_time_view_sent_sch_msg() {
        if (txtfild_deliver_time_view_sent_sch_msg == null) {
            // Read-only field for the delivered time, the extra field that sent schedules have
            // over pending ones.
            txtfild_deliver_time_view_sent_sch_msg = new TextField("Delivered Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_deliver_time_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_saved_time_view_sent_sch_msg.
     */
    public TextField getTxtfild_saved_time_view_sent_sch_msg() {
        if (txtfild_saved_time_view_sent_sch_msg == null) {
            // Read-only field that view_sent_schedule_msg fills from getSend_time.
            txtfild_saved_time_view_sent_sch_msg = new TextField("Saved Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_saved_time_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_msg_view_sent_sch_msg.
     */
    public TextField getTxtfild_msg_view_sent_sch_msg() {
        if (txtfild_msg_view_sent_sch_msg == null) {
            // Read-only, expanding message body.
            txtfild_msg_view_sent_sch_msg = new TextField("Message:", "", 612, TextField.ANY | TextField.UNEDITABLE);
            txtfild_msg_view_sent_sch_msg.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_msg_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_sender_view_sent_sch_msg.
     */
    public TextField getTxtfild_sender_view_sent_sch_msg() {
        if (txtfild_sender_view_sent_sch_msg == null) {
            // Read-only sender field.
            txtfild_sender_view_sent_sch_msg = new TextField("Sender:", "", 32, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_sender_view_sent_sch_msg;
    }

    /**
     * Getter for alert_exit_confirm.
     */
    public Alert getAlert_exit_confirm() {
        if (alert_exit_confirm == null) {
            // Built with title only; text, image and type are set after.
            alert_exit_confirm = new Alert("Exit?");
            alert_exit_confirm.setString("Do you wish to exit?");
            alert_exit_confirm.setImage(getImage_warning());
            alert_exit_confirm.setType(AlertType.WARNING);
            // With commands and no timeout, the alert waits for Exit or Cancel.
            alert_exit_confirm.addCommand(getCmd_exit_alert_exit_confirm());
            alert_exit_confirm.addCommand(getCmd_cancel_alert_exit_confirm());
            alert_exit_confirm.setCommandListener(this);
            alert_exit_confirm.setTimeout(Alert.FOREVER);
        }
        return alert_exit_confirm;
    }

    /**
     * Getter for cmd_exit_alert_exit_confirm.
     */
    public Command getCmd_exit_alert_exit_confirm() {
        if (cmd_exit_alert_exit_confirm == null) {
            // Exit here calls exitMIDlet, which closes the stores.
            cmd_exit_alert_exit_confirm = new Command("Exit", Command.EXIT, 0);
        }
        return cmd_exit_alert_exit_confirm;
    }

    /**
     * Getter for cmd_cancel_alert_exit_confirm.
     */
    public Command getCmd_cancel_alert_exit_confirm() {
        if (cmd_cancel_alert_exit_confirm == null) {
            // Cancel returns to the main menu.
            cmd_cancel_alert_exit_confirm = new Command("Cancel", Command.CANCEL, 0);
        }
        return cmd_cancel_alert_exit_confirm;
    }

    /**
     * Customized method for compose single text field validation for empty recipient.
     */
    public void method_single_recip_validate() {
        // A recipient of only spaces counts as empty.
        if (getTxtfild_recipient_single().getString().trim().length() > 0) {
            switchDisplayable(null, getFrm_senders_single());
        } else {
            switchDisplayable(getAlert_compose_single_recip_empty(), getFrm_compose_single());
        }
    }

    /**
     * Getter for alert_compose_single_recip_empty.
     */
    public Alert getAlert_compose_single_recip_empty() {
        if (alert_compose_single_recip_empty == null) {
            // Shown over the single compose form for 1.5 seconds.
            alert_compose_single_recip_empty = new Alert("Error");
            alert_compose_single_recip_empty.setString("Recipient field is empty");
            alert_compose_single_recip_empty.setImage(getImage_error());
            alert_compose_single_recip_empty.setType(AlertType.ERROR);
            alert_compose_single_recip_empty.setTimeout(1500);
        }
        return alert_compose_single_recip_empty;
    }

    /**
     * Customized method for compose bulk text field validation for empty recipient.
     */
    public void method_bulk_comopse_recip_validate() {
        // The bulk recipient field is not editable, so it is only non-blank after contacts or
        // groups were added.
        if (getTxtfild_phn_no_bulk().getString().trim().length() > 0) {
            switchDisplayable(null, getFrm_senders_bulk());
        } else {
            switchDisplayable(getAlert_compose_bulk_recip_empty(), getFrm_compose_bulk());
        }
    }

    /**
     * Getter for alert_compose_bulk_recip_empty.
     */
    public Alert getAlert_compose_bulk_recip_empty() {
        if (alert_compose_bulk_recip_empty == null) {
            // Shown over the bulk compose form for 1.5 seconds.
            alert_compose_bulk_recip_empty = new Alert("Error");
            alert_compose_bulk_recip_empty.setString("Need at least one recipient");
            alert_compose_bulk_recip_empty.setImage(getImage_error());
            alert_compose_bulk_recip_empty.setType(AlertType.ERROR);
            alert_compose_bulk_recip_empty.setTimeout(1500);
        }
        return alert_compose_bulk_recip_empty;
    }

    /**
     * Getter for image_splash.
     */
    public Image getImage_splash() {
        if (image_splash == null) {
            try {
                // If the image is missing, the IOException is printed and the field stays null, so
                // the next call tries to load it again.
                image_splash = Image.createImage("/image/Splash.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_splash;
    }

    /**
     * Getter for image_warning.
     */
    public Image getImage_warning() {
        if (image_warning == null) {
            try {
                // Same lazy load with retry as the other images.
                image_warning = Image.createImage("/image/Warning.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_warning;
    }

    /**
     * Getter for image_error.
     */
    public Image getImage_error() {
        if (image_error == null) {
            try {
                // Used by most error alerts; a null image leaves them without an icon.
                image_error = Image.createImage("/image/Error.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_error;
    }

    /**
     * Getter for image_ok.
     */
    public Image getImage_ok() {
        if (image_ok == null) {
            try {
                // Used by the success alerts for password and settings.
                image_ok = Image.createImage("/image/Success.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_ok;
    }

    /**
     * Validation method for list empty check.
     */
    public void method_sent_msg_status_validate() {
        // Starts the status check only when the selected row is a real message, not the
        // placeholder.
        if (getList_sent_msg().getString(getList_sent_msg().getSelectedIndex()) != null && !getList_sent_msg().getString(getList_sent_msg().getSelectedIndex()).equals("(no messages)")) {
            switchDisplayable(null, getWs_check_status());
        }
    }

    /**
     * Customized method for checking app's first load.
     * Switches to Form User Settings if first load
     */
    public void method_first_load() {
        // First run is detected by the seeded user record; then the settings form opens behind an
        // alert so credentials can be entered before anything else.
        if (!isFirstLoad()) {
            method_pass_remember();
        } else {
            switchDisplayable(getAlert_first_load(), getFrm_user_settings());
            // Same rebuild as the settings menu: init_settings clears old sender fields and
            // reloads senders, and the loop adds one field per sender.
            init_settings();
            int size = getVec_sender_list().size();
            for (int i = 0; i < size; i++) {
                Sender sender = (Sender) getVec_sender_list().elementAt(i);
                TextField tf = new TextField("Sender", sender.getName(), 11, TextField.ANY);
                getFrm_user_settings().append(tf);
            }
        }
    }

    /**
     * Getter for alert_first_load.
     */
    public Alert getAlert_first_load() {
        if (alert_first_load == null) {
            // Built with title only; text, image, type and a 2.5 second timeout follow.
            alert_first_load = new Alert("Please configure settings");
            alert_first_load.setString("Settings must be configured first");
            alert_first_load.setImage(getImage_warning());
            alert_first_load.setType(AlertType.INFO);
            alert_first_load.setTimeout(2500);
        }
        return alert_first_load;
    }

    /**
     * Getter for cmd_remove_sender_settings.
     */
    public Command getCmd_remove_sender_settings() {
        if (cmd_remove_sender_settings == null) {
            // Opens list_senders so several senders can be checked for deletion.
            cmd_remove_sender_settings = new Command("Delete Sender", Command.OK, 0);
        }
        return cmd_remove_sender_settings;
    }

    /**
     * Getter for list_senders.
     */
    public List getList_senders() {
        if (list_senders == null) {
            // Multiple choice, so remove_sender can delete several checked senders in one pass.
            list_senders = new List("Senders", Choice.MULTIPLE);
            list_senders.addCommand(getCmd_back_list_senders());
            list_senders.addCommand(getCmd_del_senders());
            list_senders.setCommandListener(this);
            list_senders.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
        }
        return list_senders;
    }

    /**
     * Action for list_senders.
     */
    public void list_sendersAction() {
        // The selected text is read and not used; checking and unchecking rows is handled by the
        // list itself.
        String __selectedString = getList_senders().getString(getList_senders().getSelectedIndex());
    }

    /**
     * Getter for cmd_back_list_senders.
     */
    public Command getCmd_back_list_senders() {
        if (cmd_back_list_senders == null) {
            // Back rebuilds the settings form's sender fields from the store before showing it.
            cmd_back_list_senders = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_list_senders;
    }

    /**
     * Getter for cmd_del_senders.
     */
    public Command getCmd_del_senders() {
        if (cmd_del_senders == null) {
            // Deletes every checked sender.
            cmd_del_senders = new Command("Delete", Command.OK, 0);
        }
        return cmd_del_senders;
    }

    /**
     * Getter for alert_del_sender_failed.
     */
    public Alert getAlert_del_sender_failed() {
        if (alert_del_sender_failed == null) {
            // Shown over the sender list when remove_sender returns false.
            alert_del_sender_failed = new Alert("Failed");
            alert_del_sender_failed.setString("Unable to delete.");
            alert_del_sender_failed.setImage(getImage_error());
            alert_del_sender_failed.setType(AlertType.ERROR);
            alert_del_sender_failed.setTimeout(1500);
        }
        return alert_del_sender_failed;
    }

    /**
     * Method for in-list sender delete.
     */
    public void method_del_sender() {
        // remove_sender refuses when every row is checked, so at least one sender always remains
        // in the store.
        if (remove_sender()) {
            switchDisplayable(null, getList_senders());
        } else {
            switchDisplayable(getAlert_del_sender_failed(), getList_senders());
        }
    }

    /**
     * Getter for image_send_msg.
     */
    public Image getImage_send_msg() {
        if (image_send_msg == null) {
            try {
                // Icon for the sending and scheduling wait screens.
                image_send_msg = Image.createImage("/image/Sending.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_send_msg;
    }

    /**
     * Getter for image_update.
     */
    public Image getImage_update() {
        if (image_update == null) {
            try {
                // Icon for the update and credit wait screens.
                image_update = Image.createImage("/image/Loading.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_update;
    }

    /**
     * Getter for image_delete.
     */
    public Image getImage_delete() {
        if (image_delete == null) {
            try {
                // Icon for the delete wait screens.
                image_delete = Image.createImage("/image/Deleting.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image_delete;
    }

    /**
     * Returns an initiliazed instance of display component.
     * @return the initiliazed instance of display component.
     */
    public Display getDisplay() {
        // Display.getDisplay returns the one display of this MIDlet, so calling this each time
        // gives the same object.
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // Clears the screen, closes the record stores through destroyApp, then tells the platform
        // the MIDlet has ended.
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // A resume after pauseApp skips initialize, which would otherwise seed and reload
        // everything and show the splash again.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        midletPaused = true;
    }

    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
        // The four closes share one try, so an exception from one skips the closes after it.
        try {
            rs_login.closeRecordStore();
            rs_sender.closeRecordStore();
            rs_user.closeRecordStore();
            rs_history.closeRecordStore();
        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Getter for vector for sender list.
     */
    private Vector getVec_sender_list() {
        // The Vector getters create their Vector on first use, so callers never get null.
        if (vec_sender_list == null) {
            vec_sender_list = new Vector();
        }
        return vec_sender_list;
    }

    /**
     * Getter for vector for contact list.
     */
    private Vector getVec_contact_list() {
        if (vec_contact_list == null) {
            vec_contact_list = new Vector();
        }
        return vec_contact_list;
    }

    /**
     * Getter for vector for selected contact list.
     */
    private Vector getVec_selected_contact() {
        if (vec_selected_contact == null) {
            vec_selected_contact = new Vector();
        }
        return vec_selected_contact;
    }

    /**
     * Getter for vector for group list.
     */
    private Vector getVec_groups() {
        if (vec_groups == null) {
            vec_groups = new Vector();
        }
        return vec_groups;
    }

    /**
     * Getter for vector for selected group list.
     */
    private Vector getVec_group_selected() {
        if (vec_group_selected == null) {
            vec_group_selected = new Vector();
        }
        return vec_group_selected;
    }

    /**
     * Getter for vector for history list.
     */
    private Vector getVec_history() {
        if (vec_history == null) {
            vec_history = new Vector();
        }
        return vec_history;
    }

    /**
     * Getter for vector for virtual list.
     */
    private Vector getVec_virtual() {
        if (vec_virtual == null) {
            vec_virtual = new Vector();
        }
        return vec_virtual;
    }

    /**
     * Getter for vector for shedule list.
     */
    private Vector getVec_schedule() {
        if (vec_schedule == null) {
            vec_schedule = new Vector();
        }
        return vec_schedule;
    }

    /**
     * Getter for vector for sent shedule list.
     */
    private Vector getVec_sent_schedule() {
        if (vec_sent_schedule == null) {
            vec_sent_schedule = new Vector();
        }
        return vec_sent_schedule;
    }

    /**
     * Getter for vector for contact names list.
     */
    private Vector getVec_contact_names() {
        if (vec_contact_names == null) {
            vec_contact_names = new Vector();
        }
        return vec_contact_names;
    }

    /**
     * PIM.getInstance is called once and the instance reused.
     */
    private PIM getPIM() {
        if (pim == null) {
            pim = PIM.getInstance();
        }
        return pim;
    }

    /**
     * If opening fails, the message is printed and null is returned; the next call tries to open
     * it again.
     */
    private PIMList getPimlist() {
        if (pimlist == null) {
            try {
                pimlist = getPIM().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY);
            } catch (PIMException ex) {
                System.out.println(ex.getMessage());
            }
        }
        return pimlist;
    }

	/**
	 * Checks user remaining credit
	 * @return The remaining credit balance information
	 */
	private String credit_check()
	{
		String output = "";
		try
		{
			String temp = ((new Url_Connection()).check_balance(user, pass)).trim();
			String first_let = temp.substring(0,1);
			if(first_let.equals("1"))
			{
				temp = temp.substring(2);
				output = "Your remaning credit balance is " + temp.substring(0,temp.indexOf('|'));
			}else if(first_let.equals("0"))
			{
				// For '0' and '2' the first three characters are dropped and the rest is shown as
				// is.
				output = temp.substring(3);
			}else if(first_let.equals("2"))
			{
				output = temp.substring(3);
			}
		}catch(Exception ex)
		{
			System.out.println("Error " + ex.toString());
		}
		return output;
	}
	
	/**
	 * Changes user password
	 * @return if the change password is successful
	 */
	private boolean change_password()
	{
		boolean result = false;
		try
		{
			String current_pass = new String(rs_login.getRecord(1)).trim();
			if((getTxtFild_current_frm_change_pass().getString().trim().equals(current_pass)) && (getTxtFild_newpass_frm_change_pass().getString().trim().equals(getTxtFild_repass_frm_change_pass().getString().trim())))
			{
				// The repeated field is stored; it equals the new field at this point, so either
				// one would do.
				byte[] new_pass = getTxtFild_repass_frm_change_pass().getString().trim().getBytes();
				rs_login.setRecord(1,new_pass, 0, new_pass.length);
				boolean remember[] = new boolean[1];
				// getSelectedFlags fills the one-slot array with the state of the single Enable
				// checkbox.
				getCho_grp_change_pass().getSelectedFlags(remember);
				if(remember[0])
				{
					rs_login.setRecord(2, "Y".getBytes(), 0, "Y".getBytes().length);
				}else
				{
					rs_login.setRecord(2, "N".getBytes(), 0, "N".getBytes().length);
				}
					getTxtFild_current_frm_change_pass().setString("");
					getTxtFild_newpass_frm_change_pass().setString("");
					getTxtFild_repass_frm_change_pass().setString("");
					 result = true;
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}catch(NullPointerException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Checks if a password is valid
	 * @return if password is valid
	 */
	private boolean validate_pass()
	{
		boolean result = false;
		try
		{
			String current_pass = new String(rs_login.getRecord(1));
			if(getTxtfild_password_login().getString().trim().equals(current_pass))
			{
				 result = true;
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Loads existing settings of user to application settings form field
	 */
	private void init_settings()
	{
		getTxtFild_username_settings().setString(user);
		getTxtfild_password_settings().setString(pass);
		while(getFrm_user_settings().size() > 2)
		{
			getFrm_user_settings().delete(2);
		}
		load_sender_list();
	}
	
	/**
	 * Adds new sender TextField to the settings form
	 * @return if senders TextFields were successfully added to settings form
	 */
	private boolean add_sender_text_field()
	{
		TextField tf = new TextField("Sender","",11,TextField.ANY);
		getFrm_user_settings().append(tf);
		return true;
	}
	
	/**
	 * Loads sender information from sender record store
	 */
	private void load_sender_list()
	{
		getVec_sender_list().removeAllElements();
		try
		{
			RecordEnumeration rec_enu = rs_sender.enumerateRecords (null, null, false);
			while (rec_enu.hasNextElement ())
			{
				String record = new String(rec_enu.nextRecord());
				Sender sender = Sender.get_sender(record);
				getVec_sender_list().addElement(sender);
			}
		}catch (InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch (RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch (RecordStoreException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Saves username, password and senders details to record stores
	 * @return if user settings were successfully saved
	 */
	private boolean save_user_settings()
	{
		boolean result = false;
		String username = getTxtFild_username_settings().getString().trim();
		String password = getTxtfild_password_settings().getString().trim();
		if(!username.equals("") && !password.equals(""))
		{
			result = true;
		}
		try
		{
			if(result)
			{
				user = username;
				pass = password;
				// Username and password are joined with "$@$", the separator load_user splits on.
				byte[] user_details = (username + "$@$" + password).getBytes();
				/*
				 * to store the username and password with a token
				 */
				rs_user.setRecord(1, user_details, 0, user_details.length);
			}
			int item_count = getFrm_user_settings().size();
			// With only the two fixed fields the array is empty, and the sender store is rebuilt
			// with no records.
			String sender_name[] = new String[(item_count - 2)];
			for(int i=2;i<item_count;i++)
			{
				TextField tf = (TextField)getFrm_user_settings().get(i);
				if(tf.getString().trim().equals(""))
				{
					result = false;
					break;
				}
				sender_name[i-2] = tf.getString();
			}
			if(result)
			{
				// deleteRecordStore throws if the store is still open, so it is closed first and
				// reopened afterwards.
				rs_sender.closeRecordStore();
				RecordStore.deleteRecordStore("sender");
				rs_sender = RecordStore.openRecordStore ("sender", true ,RecordStore.AUTHMODE_PRIVATE ,false);
				for(int i=0;i<sender_name.length;i++)
				{
					// On the new empty store the next id starts at 1, so three fields give Senders
					// "1", "2" and "3" stored as records 1 to 3, and remove_sender can delete by
					// that id.
					int next_id = rs_sender.getNextRecordID();
					Sender sender = new Sender(String.valueOf(next_id), sender_name[i]);
					byte[] details = sender.toString().getBytes();
					rs_sender.addRecord(details, 0,details.length);
				}
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Loads main details of user from user record store
	 */
	private void load_user()
	{
		try
		{
			String user_settings = new String(rs_user.getRecord(1));
			user = user_settings.substring(0, user_settings.indexOf("$@$"));
			pass = user_settings.substring(user_settings.indexOf("$@$") + 3);
			virtual_no = new String(rs_user.getRecord(2));
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Checks if password remember option is enabled
	 * @return true if password remember is enabled
	 * false if password remember is disabled
	 */
	private boolean check_pass_remeber()
	{
		boolean result = false;
		try
		{
			byte[] output = rs_login.getRecord(2);
			String value = new String(output);
			if(value.equals("Y"))
			{
				result = true;
			}
		}catch(RecordStoreNotOpenException ex)
		{
			ex.printStackTrace();
		}catch(InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch(RecordStoreException ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Checks if new selected checkboxes item is checked in bulk SMS to contacts from Phone Address Book tab
	 * @return true if execution is successful
	 */
	private boolean checked_contact()
	{
		boolean result = false;
		getVec_selected_contact().removeAllElements();
		getTxtfild_phn_no_bulk().setString("");
		int total_contact_bulk = getCho_grp_contact_add_book_bulk().size();
		boolean checked_no_bulk[] = new boolean[total_contact_bulk];
		// getSelectedFlags fills the array and returns how many rows are checked, so zero means
		// nothing to add.
		int count_bulk = getCho_grp_contact_add_book_bulk().getSelectedFlags(checked_no_bulk);
		if(count_bulk > 0)
		{
		     for(int i=0;i<total_contact_bulk;i++)
		     {
			 	if(checked_no_bulk[i]==true)
			 	{
			 		Recipient recipient = (Recipient)getVec_contact_list().elementAt(i);
		 			getVec_selected_contact().addElement(recipient);
		 			int position = getTxtfild_phn_no_bulk().getString().length();
		 			getTxtfild_phn_no_bulk().insert(recipient.getName() + ";", position);
			 	}
		     }
		     result = true;
		}
		return result;
	}
	
	/**
	 * Checks if new selected checkboxes item is checked in bulk SMS to contacts from Groups tab
	 * @return true if execution is successful
	 */
	private boolean checked_contact_group()
	{
		boolean result = false;
		getVec_group_selected().removeAllElements();
		getTxtfild_phn_no_bulk().setString("");
		int total_contact_group = getCho_grp_groups().size();
		boolean checked_no_group[] = new boolean[total_contact_group];
		int count_group = getCho_grp_groups().getSelectedFlags(checked_no_group);
		if(count_group > 0)
		{
		    for(int i=0;i<total_contact_group;i++)
		    {
			 	if(checked_no_group[i]==true)
			 	{
			 		Group gr = (Group)getVec_groups().elementAt(i);
			 		int size = gr.getNumbers().size();
			 		for(int j=0;j<size;j++)
			 		{
			 			Recipient recipient = (Recipient)gr.getNumbers().elementAt(j);
		 				getVec_group_selected().addElement(recipient);
		 				int position = getTxtfild_phn_no_bulk().getString().length();
		 				getTxtfild_phn_no_bulk().insert(recipient.getName() + ";", position);
			 		}
		     	}
		    }
		    result = true;
		}
		return result;
	}
	
	/**
	 * Sends an SMS
	 * @param selection the sender screen identifier(single SMS, bulk SMS, reply Virtual number SMS)
	 * @return the result of the sent SMS
	 */
	private String send_msg(int selection)
	{
		String output_str = null;
		String result = "";
		try
		{
			if(selection == 1)
			{
				String sender = getCho_grp_senders_single().getString(getCho_grp_senders_single().getSelectedIndex());
				String number = getTxtfild_recipient_single().getString();
				String message = getTxtfild_message_single().getString();
				Url_Connection url_conn = new Url_Connection();
				try 
		        {
		            output_str = (url_conn.send_msg(user, pass, sender, number, message)).trim();
		            /*
		             *  1 - success; 0 - Failed
		             */
		            if(output_str != null)
		            {
		            	if(output_str.charAt(0) == '1')
		            	{
		            		Sent_Msg msg = new Sent_Msg();
		            		// The reference id lies between "||" and "|OK<br>": a reply
		            		// "1|N||R42|OK<br>" gives "R42", which check_msg_status later uses.
		            		msg.setRef_id(output_str.substring(output_str.indexOf("||")+2, output_str.indexOf("|OK<br>")));
		            		msg.setRecipient(number);
		            		msg.setMessage(message);
		            		msg.setSender(sender);
		            		msg.setDate((Calendar.getInstance().getTime()).toString());
		            		byte[] msg_byte_arr = msg.toString().getBytes();
		        			// The record id is only known after addRecord, so the message is
		        			// saved, given that id, and rewritten so the stored text carries the
		        			// id that delete_sent_msg deletes by.
		        			int id = rs_history.addRecord(msg_byte_arr, 0, msg_byte_arr.length);
		        			msg.setMsg_id(id);
		        			msg_byte_arr = msg.toString().getBytes();
		        			rs_history.setRecord(id, msg_byte_arr, 0, msg_byte_arr.length);
		            		result = "Message Sent successfully";
		            		getTxtfild_recipient_single().setString("");
		            		getTxtfild_message_single().setString("");
		            	}else if(output_str.charAt(0) == '0')
		            	{
		            		// With no 'I' in the reply, indexOf gives -1, substring throws, and
		            		// the outer catch leaves the result "".
		            		result = output_str.substring(output_str.indexOf("I"));
		            	}
		            }
		        }catch (IOException ex)
		        {
		        	System.out.println(ex.getMessage());
		        }
			}else if(selection == 2)
			{
				// Builds one comma-separated number list, contacts first and then group members;
				// contacts A and B with group member C give "A,B" and then ",C", so "A,B,C".
				String sender = getCho_grp_senders_bulk().getString(getCho_grp_senders_bulk().getSelectedIndex());
				String recipients = "";
				Recipient recip;
				int no_recipients = getVec_selected_contact().size();
				if(no_recipients == 1)
				{
					recip = (Recipient)getVec_selected_contact().elementAt(0);
					recipients = recip.getNumber();
				}else if(no_recipients > 1)
				{
					for(int i=0;i<(no_recipients-1);i++)
					{
						recip = (Recipient)getVec_selected_contact().elementAt(i);
						recipients = recipients + recip.getNumber() + ",";
					}
					recip = (Recipient)getVec_selected_contact().elementAt(no_recipients - 1);
					recipients = recipients + recip.getNumber();
				}
				Recipient recip1;
				int no_rec_group = getVec_group_selected().size();
				// The group numbers start with a comma only when contact numbers come before them,
				// so the list never starts with a comma.
				if(no_recipients > 0 && no_rec_group > 0)
				{
					for(int i=0;i<(no_rec_group-1);i++)
					{
						recip1 = (Recipient)getVec_group_selected().elementAt(i);	
						recipients = recipients + "," + recip1.getNumber();
					}
					recip1 = (Recipient)getVec_group_selected().elementAt(no_rec_group-1);	
					recipients = recipients + "," + recip1.getNumber();
				}else if(no_rec_group > 0)
				{
					// Groups only: commas go between numbers, giving "C1,C2".
					for(int i=0;i<(no_rec_group-1);i++)
					{
						recip1 = (Recipient)getVec_group_selected().elementAt(i);	
						recipients = recipients + recip1.getNumber() + ",";
					}
					recip1 = (Recipient)getVec_group_selected().elementAt(no_rec_group-1);	
					recipients = recipients + recip1.getNumber();
				}
				String message = getTxtfild_message_compose_bulk().getString();
				Url_Connection url_conn = new Url_Connection();
				try 
		        {
		            output_str = (url_conn.send_msg(user, pass, sender, recipients, message)).trim();
		            /*
		             * 1 - success; 0 - Failed
		             */
		            if(output_str != null)
		            {
		            	// The success reply has one "<br>"-ended line per recipient, such as
		            	// "1|N1||R1|OK<br>1|N2||R2|OK<br>"; each line gives one history record
		            	// with its own number and reference id, and the loop ends once the reply
		            	// is used up.
		            	if(output_str.charAt(0) == '1')
		            	{
		            		String temp;
		            		while(output_str.length() > 0)
		            		{
		            			temp = output_str.substring(0,output_str.indexOf("<br>"));
		            			Sent_Msg msg = new Sent_Msg();
		            			// The number runs from index 2 to "||", after the "1|" status
		            			// prefix of each line.
		            			msg.setRecipient(temp.substring(2,temp.indexOf("||")));
		            			msg.setRef_id(temp.substring(temp.indexOf("||")+2, temp.indexOf("|OK")));
		            			msg.setMessage(message);
		            			msg.setSender(sender);
		            			msg.setDate((Calendar.getInstance().getTime()).toString());
		            			byte[] msg_byte_arr = msg.toString().getBytes();
		        				int id = rs_history.addRecord(msg_byte_arr, 0, msg_byte_arr.length);
		        				msg.setMsg_id(id);
		        				msg_byte_arr = msg.toString().getBytes();
		        				rs_history.setRecord(id, msg_byte_arr, 0, msg_byte_arr.length);
		            			output_str = output_str.substring((output_str.indexOf("<br>"))+4);
		            		}
		            		result = "Message Sent successfully";
		            		getTxtfild_message_compose_bulk().setString("");
		            		getTxtfild_phn_no_bulk().setString("");
		            		// After a bulk success, all bulk state is reset just as the Back
		            		// command does.
		            		int size = getCho_grp_contact_add_book_bulk().size();
		            		getCho_grp_contact_add_book_bulk().setSelectedFlags(new boolean[size]);
		            		int gr_size = getCho_grp_groups().size();
		            		getCho_grp_groups().setSelectedFlags(new boolean[gr_size]);
		            		getVec_selected_contact().removeAllElements();
		            		getVec_group_selected().removeAllElements();
		            	}else if(output_str.charAt(0) == '0')
		            	{
		            		result = output_str.substring(output_str.indexOf("I"));
		            	}
		            }
		        }catch (IOException ex)
		        {
		        	System.out.println(ex.getMessage());
		        }
			}else if(selection == 3)
			{
				// The recipient is the reply form's title, which holds the original message's
				// sender.
				String recipient = getFrm_vir_msg_reply().getTitle();
				String message = getTxtfild_message_vir_msg_reply().getString();
				String sender = getCho_grp_senders_vir_msg_reply().getString(getCho_grp_senders_vir_msg_reply().getSelectedIndex());
				Url_Connection url_conn = new Url_Connection();
				try 
		        {
		            output_str = (url_conn.send_msg(user, pass, sender, recipient, message)).trim();
		            /*
		             *  1 - success; 0 - Failed
		             */
		            if(output_str != null)
		            {
		            	if(output_str.charAt(0) == '1')
		            	{
		            		Sent_Msg msg = new Sent_Msg();
		            		msg.setRef_id(output_str.substring(output_str.indexOf("||")+2, output_str.indexOf("|OK<br>")));
		            		msg.setRecipient(recipient);
		            		msg.setMessage(message);
		            		msg.setSender(sender);
		            		msg.setDate((Calendar.getInstance().getTime()).toString());
		            		byte[] msg_byte_arr = msg.toString().getBytes();
		        			int id = rs_history.addRecord(msg_byte_arr, 0, msg_byte_arr.length);
		        			msg.setMsg_id(id);
		        			msg_byte_arr = msg.toString().getBytes();
		        			rs_history.setRecord(id, msg_byte_arr, 0, msg_byte_arr.length);
		            		result = "Message Sent successfully";
		            		// Only the reply text is cleared; the title keeps the recipient in
		            		// case the user replies again.
		            		getTxtfild_message_vir_msg_reply().setString("");
		            	}else if(output_str.charAt(0) == '0')
		            	{
		            		result = output_str.substring(output_str.indexOf("I"));
		            	}
		            }
		        }catch (IOException ex)
		        {
		        	System.out.println(ex.getMessage());
		        }
			}
		 }catch(Exception ex)
		 {
			System.out.println(ex.getMessage());
		 }
		 return result;
	}		
	
	/**
	 * Loads Phone Address Book groups
	 */
	private void load_groups()
	{
		try 
		{
			ContactList clist = null;
			clist = ((ContactList)getPIM().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY));
			Vector<Recipient> vec_nums;
			getVec_groups().removeAllElements();
			String gr_name;
			Contact c;
			String categories[] = clist.getCategories();
			Group group;
			for(int j=0;j<categories.length;j++)
			{
				gr_name = categories[j];
				group = new Group();
				group.setId(j);
				group.setName(gr_name);
				vec_nums = new Vector<Recipient>();
				Enumeration gr = clist.itemsByCategory(gr_name);
				while(gr.hasMoreElements())
				{
					c = (Contact)gr.nextElement();
					
					// Contacts with no phone number add no Recipient, so a group can end up with
					// no numbers.
					int phoneNumbers = c.countValues(Contact.TEL);
					
					// getting names and phone numbers for devices that support javax.microedition.pim.Contact.FORMATTED_NAME
					if(clist.isSupportedField(Contact.FORMATTED_NAME) && phoneNumbers > 0)
					{
						Recipient recipient;
						// Each phone number of a contact becomes its own Recipient with the same
						// name.
						for(int i=0;i<phoneNumbers;i++)
						{
							String name = c.getString(Contact.FORMATTED_NAME,0);
							String phone_no = c.getString(Contact.TEL, i);
							recipient = new Recipient();
							recipient.setName(name);
							recipient.setNumber(phone_no);
							vec_nums.addElement(recipient);
						}
						
					// getting phone numbers for device that do not support javax.microedition.pim.Contact.FORMATTED_NAME
					}else if(clist.isSupportedField(Contact.NAME) && phoneNumbers > 0)
					{
						Recipient recipient;
						for(int i=0;i<phoneNumbers;i++)
						{
							String name = "";
							String phone_no = c.getString(Contact.TEL, i);
							if(c.getStringArray(Contact.NAME, 0) != null)
							{
							   String name_parts[] = c.getStringArray(Contact.NAME, 0);
							   // Both parts give "Given Family"; when one part is null the other
							   // is used alone.
							   if(name_parts[Contact.NAME_GIVEN] != null && name_parts[Contact.NAME_FAMILY] != null)
								name = name_parts[Contact.NAME_GIVEN] + " " + name_parts[Contact.NAME_FAMILY];
							   else if (name_parts[Contact.NAME_FAMILY] == null)
								name = name_parts[Contact.NAME_GIVEN];
							   else if (name_parts[Contact.NAME_GIVEN] == null)
								name = name_parts[Contact.NAME_FAMILY];
							}
							recipient = new Recipient();
							recipient.setName(name);
							recipient.setNumber(phone_no);
							vec_nums.addElement(recipient);
						}
					}
				}
				// The group's numbers are set even when empty, so every category still gets a row
				// in the group picker.
				group.setNumbers(vec_nums);
				getVec_groups().addElement(group);
				gr = null;
			}
			clist.close();
			clist = null;
		} catch (PIMException ex) 
		{
			ex.printStackTrace();
		} 
	}
		
	/**
	 * Loads all sent SMS history from history record store
	 */
	private void load_history()
	{
		getVec_history().removeAllElements();
		try
		{
			RecordEnumeration rec_enu = rs_history.enumerateRecords (null, null, false);
			while (rec_enu.hasNextElement ())
			{
				byte[] byte_arr = rec_enu.nextRecord();
				String element_str = new String(byte_arr);
				Sent_Msg msg = Sent_Msg.get_msg(element_str);
				getVec_history().addElement(msg);
			}
		}catch (InvalidRecordIDException ex)
		{
			ex.printStackTrace();
		}catch (RecordStoreNotOpenException ex) 
		{
			ex.printStackTrace();
		}catch (RecordStoreException ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads all sent SMS history to list in Sent SMS tab
	 */
	private void fill_history_tab()
	{
		load_history();
		getList_sent_msg().deleteAll();
		int size = getVec_history().size();
		if(size > 0)
		{
			for(int i=0;i<size;i++)
			{
				Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(i);
				String msg_body = msg.getMessage();
				if(msg_body.length() > 12)
				{
					msg_body = msg.getMessage().substring(0,12);
				}
				getList_sent_msg().append(msg.getRecipient() + " \n" + msg_body, null);
			}
		}else
		{
			getList_sent_msg().append("(no messages)", null);
		}
	}
	
	/**
	 * Sets the selected sent SMS details to form in view sent message option
	 * @param index of the selected elemnt in the list of sent messages
	 */
	private void view_sent_msg(int index)
	{
		Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(index);
		getFrm_view_sent_msg().setTitle(msg.getRecipient());
		getTxtfild_message_view_sent_msg().setString(msg.getMessage());
		getTxtfild_sender_view_sent_msg().setString(msg.getSender());
		getTxtfild_date_view_sent_msg().setString(msg.getDate());
		switchDisplayable(null, getFrm_view_sent_msg());
	}
	
	/**
	 * Deletes selected sent SMS
	 * @return if the sent SMS was deleted
	 */
	private boolean delete_sent_msg()
	{
		boolean result = false;
		String __selectedString = getList_sent_msg().getString(getList_sent_msg().getSelectedIndex());
		if(__selectedString != null && !__selectedString.equals("(no messages)"))
		{
			int index = getList_sent_msg().getSelectedIndex();
			Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(index);
			try
			{
				rs_history.deleteRecord(msg.getMsg_id());
			}catch(RecordStoreNotOpenException ex)
			{
				ex.printStackTrace();
			}catch(InvalidRecordIDException ex)
			{
				ex.printStackTrace();
			}catch(RecordStoreException ex)
			{
				ex.printStackTrace();
			}
			getVec_history().removeElementAt(index);
			getList_sent_msg().delete(index);
			if(getList_sent_msg().size() == 0)
			{
				getList_sent_msg().append("(no messages)", null);
			}
			result = true;
		}
		return result;
	}
	
	/**
	 * Checks the status of the seleced message
	 * @return the status information of the message
	 */
	private String check_msg_status()
	{
		String output = "";
		String __selectedString = getList_sent_msg().getString(getList_sent_msg().getSelectedIndex());
		if(__selectedString != null && !__selectedString.equals("(no messages)"))
		{
			int index = getList_sent_msg().getSelectedIndex();
			Sent_Msg msg = (Sent_Msg)getVec_history().elementAt(index);
			try
			{
				output = (((new Url_Connection()).check_status(user, pass, msg.getRef_id())).trim());
				if(output.charAt(0) == '1')
		    	{
		    		String arr[] = new String[10];
		    		int j=0;
		    		String temp = "";
		    		// Text after the last '|' is never stored, so a field must be followed by '|'
		    		// to be read.
		    		for(int i=0; i<output.length();i++)
		    		{
		    			if(output.charAt(i) == '|')
		    			{
		    				arr[j++] = temp;
		    				temp = "";
		    			}else
		    			{
		    				temp = temp.concat(String.valueOf(output.charAt(i)));
		    			}
		    		}
		    		output = "Sent Time = " + arr[5] + "\n Status = " + arr[6] + "\n Cost = " + arr[7];
		    	}else if(output.charAt(0) == '0')
		    	{
		    		output = output.substring(output.indexOf('I'));
		    	}else if(output.charAt(0) == '2')
		    	{
		    		output = output.substring(output.indexOf('N'));
		    	}
			}catch(IOException ex)
			{
				ex.printStackTrace();
			}
		}
		return output;
	}	

    /**
     * Fetches the inbox for virtual_no and rebuilds vec_virtual and the list; a '1' reply is a
     * series of "<br>"-ended entries, each split on '|'. Slot 1 is the reference id, 2 the sender,
     * 3 the sent date and 5 the message.
     */
    private void load_virtul_inbox(){
        Url_Connection url_conn = new Url_Connection();
        String output = "";

        try{
            output = url_conn.update_virtual(user, pass, virtual_no).trim();
            // The list is emptied with the vector, so no row is left that indexes a message gone.
            getVec_virtual().removeAllElements();
            getList_virtual_inbox().deleteAll();
            getList_virtual_inbox().append("(no messages)", null);
            // The first character is a status code: '1' means the rest is a list of messages, '0'
            // means the server sent back text after a six character prefix, and '2' is accepted
            // and leaves the placeholder. An empty reply after trim throws
            // StringIndexOutOfBoundsException here.
            if(output.charAt(0) == '1'){
                String element = null;
                int i, j, id=0;String temp;
                // Each pass takes one entry up to "<br>" and drops it plus the four characters of
                // "<br>", until nothing is left.
                while(output.length() > 0){
                    element = output.substring(0, output.indexOf("<br>"));
                    output = output.substring(output.indexOf("<br>") + 4);
                    String[] arr = new String[8];
                    temp = "";j = 0;
                    for(i = 0; i < element.length(); i++){
                        // The fields are separated by '|'. Any text after the last '|' is not
                        // copied by this loop; the line after the loop fills that final slot. An
                        // element with more than seven pipes overflows the eight-slot array.
                        if(element.charAt(i) == '|'){
                            arr[j++] = temp;
                            temp = "";
                        }else{
                            temp = temp.concat(String.valueOf(element.charAt(i)));
                        }
                    }
                    // For "1|R7|S1|D1|X|Found Hello", the loop fills slots 0 to 4 and j is 5;
                    // "Found" starts at index 13, so the text from index 19, "Hello", becomes slot
                    // 5.
                    arr[j] = element.substring(element.indexOf("Found") + 6);
                    Virtual_Msg vir_msg = new Virtual_Msg();
                    // Ids count up from 0 in reply order, matching the row index each message gets
                    // below.
                    vir_msg.setId(id);
                    vir_msg.setRef_id(arr[1]);
                    vir_msg.setSender(arr[2]);
                    vir_msg.setSent_date(arr[3]);
                    vir_msg.setMessage(arr[5]);
                    getVec_virtual().addElement(vir_msg);
                    id++;
                }
                /*
                 * Clears the virtual inbox list and adds the virtual messages again
                 * got from server
                 */
                getList_virtual_inbox().deleteAll();
                // Rows show the sender and the first 12 characters of the message, in vec_virtual
                // order so a row index picks its message.
                int size = getVec_virtual().size();Virtual_Msg vir_msg = null;
                for(i = 0; i < size; i++){
                    vir_msg = (Virtual_Msg) getVec_virtual().elementAt(i);
                    String msg_body = vir_msg.getMessage();
                    if(msg_body.length() > 12){
                        msg_body = vir_msg.getMessage().substring(0, 12);
                    }
                    getList_virtual_inbox().append(vir_msg.getSender() + "\n" + msg_body, null);
                }
            }else if(output.charAt(0) == '0'){
                // The code drops the first six characters; output is not used after this.
                output = output.substring(6);
            }else if(output.charAt(0) == '2'){}
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the inbox message at the list's selected index, with the sender as title, which the
     * reply form later reads as its recipient.
     */
    private void view_vir_msg(int index){
        Virtual_Msg vir_msg = (Virtual_Msg) getVec_virtual().elementAt(index);
        System.out.println("in " + index);
        getFrm_virtual_inbox_view().setTitle(vir_msg.getSender());
        getTxtfild_msg_vir_inbox_view().setString(vir_msg.getMessage());
        getTxtfild_date_vir_inbox_view().setString(vir_msg.getSent_date());
        switchDisplayable(null, getFrm_virtual_inbox_view());
    }

    /**
     * Writes the field text to user record 2 and then updates virtual_no, so the next inbox update
     * uses the new number; store errors give false and leave virtual_no as it was.
     */
    private boolean vir_number_save(){
        boolean result = false;
        byte[] vir_no = getTxtfild_vir_no_inbox_settings().getString().getBytes();
        try{
            rs_user.setRecord(2, vir_no, 0, vir_no.length);
            virtual_no = new String(vir_no);
            result = true;
        }catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        }catch (InvalidRecordIDException ex) {
            ex.printStackTrace();
        }catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Runs on the wait screen thread: for a real row it asks the server to delete the message by
     * reference id, then removes the vector element and list row at the same index. The reply is
     * not read; an IOException is printed and both are left unchanged, and execute still returns
     * normally.
     */
    private void del_vir_msg(){
        int index = getList_virtual_inbox().getSelectedIndex();
        String selected_string = getList_virtual_inbox().getString(index);
        if(selected_string != null && !selected_string.equals("(no messages)")){
            Virtual_Msg msg = (Virtual_Msg) getVec_virtual().elementAt(index);
            Url_Connection url_conn = new Url_Connection();
            try{
                url_conn.del_virtual_msg(user, pass, virtual_no, msg.getRef_id());
                getVec_virtual().removeElementAt(index);
                getList_virtual_inbox().delete(index);
                if(getVec_virtual().size() == 0){
                    getList_virtual_inbox().append("(no messages)", null);
                }
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends a timed message to the server and sets sms_out from the reply; selection 1 reads the
     * single form and selection 2 the bulk selections. The chosen date goes as day, month plus one
     * because Calendar months start at 0, year, 24-hour hour and minute, so day 5 of the third
     * month at 14:07 sends "5", "3", the year, "14" and "7". A '1' reply sets a saved message, and
     * a '0' reply is shown from its first 'I' or 'S', whichever comes first.
     */
    private void schedule_save(int selection){
        String output_str = "";
        if(selection == 1){//for single
            String sender = getCho_grp_senders_single().getString(getCho_grp_senders_single().getSelectedIndex());
            String number = getTxtfild_recipient_single().getString();
            String message = getTxtfild_message_single().getString();
            Date schedule_date = getDf_schedule_single().getDate();Calendar cal;
            cal = Calendar.getInstance();
            cal.setTime(schedule_date);
            Url_Connection url_conn = new Url_Connection();
            try{
                output_str = url_conn.save_schedule_msg(user, pass, sender, number,
                        message, String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), String.valueOf(cal.get(Calendar.MONTH) + 1),
                        String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                        String.valueOf(cal.get(Calendar.MINUTE))).trim();
                if(output_str != null){
                    if(output_str.charAt(0) == '1'){
                        sms_out = "Message Saved successfully";
                    }else if(output_str.charAt(0) == '0'){
                        // The scan stops at the first 'I' or 'S', so the error text starts at
                        // whichever appears first in the reply.
                        for(int i = 0;i < output_str.length(); i++){
                            char let = output_str.charAt(i);
                            if(let == 'I'){
                                sms_out = output_str.substring(i);
                                break;
                            }else if(let == 'S'){
                                sms_out = output_str.substring(i);
                                break;
                            }
                        }
                    }
                }
            }catch(IOException ex){
                System.out.println(ex.getMessage());
            }
        }else if(selection == 2){//for bulk
            // Same number list as send_msg's bulk path: contacts, then a comma and group members
            // when both exist, so no leading or trailing comma appears.
            String recipients = "";
            int no_recipients = getVec_selected_contact().size();Recipient recip = null;
            if(no_recipients == 1){
                recip = (Recipient) getVec_selected_contact().elementAt(0);
                recipients = recip.getNumber();
            }else if(no_recipients > 1){
                for(int i=0;i < (no_recipients - 1); i++){
                    recip = (Recipient) getVec_selected_contact().elementAt(i);
                    recipients = recipients + recip.getNumber() + ",";
                }
                recip = (Recipient) getVec_selected_contact().elementAt(no_recipients - 1);
                recipients = recipients + recip.getNumber();
            }
            int no_rec_group = getVec_group_selected().size();
            if((no_recipients > 0) && (no_rec_group > 0)){
                for(int i=0;i < (no_rec_group - 1); i++){
                    recip = (Recipient) getVec_group_selected().elementAt(i);
                    recipients = recipients + "," + recip.getNumber();
                }
                recip = (Recipient) getVec_group_selected().elementAt(no_rec_group - 1);
                recipients = recipients + "," + recip.getNumber();
            }else if(no_rec_group > 0){
                for(int i=0;i < (no_rec_group - 1); i++){
                    recip = (Recipient) getVec_group_selected().elementAt(i);
                    recipients = recipients + recip.getNumber() + ",";
                }
                recip = (Recipient) getVec_group_selected().elementAt(no_rec_group- 1);
                recipients = recipients + recip.getNumber();
            }
            String message = getTxtfild_message_compose_bulk().getString();
            // The sender is read after the recipients, from the bulk picker's single selected row.
            String sender = getCho_grp_senders_bulk().getString(getCho_grp_senders_bulk().getSelectedIndex());
            Date schedule_date = getDf_schedule_bulk().getDate();
            Calendar cal= Calendar.getInstance();
            cal.setTime(schedule_date);
            Url_Connection url_conn = new Url_Connection();
            try{
                output_str = url_conn.save_schedule_msg(user, pass, sender, recipients,
                        message, String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),String.valueOf(cal.get(Calendar.MONTH) + 1),
                        String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                        String.valueOf(cal.get(Calendar.MINUTE))).trim();
                if(output_str != null){
                    if(output_str.charAt(0) == '1'){
                        sms_out = "Message saved successfully";
                    }else if(output_str.charAt(0) == '0'){
                        for(int i = 0;i < output_str.length(); i++){
                            char let = output_str.charAt(i);
                            if(let == 'I'){
                                sms_out = output_str.substring(i);
                                break;
                            }else if(let == 'S'){
                                sms_out = output_str.substring(i);
                                break;
                            }
                        }
                    }
                }
            }catch(IOException ex){
                System.out.println(ex.getMessage());
            }
        }
    }

    /**
     * Fetches pending scheduled messages; a '1' reply is a series of "OK<br>"-ended entries, each
     * split on '|'. For "1|R9|S|N|Hi|T1|T2|OK<br>" slots 1 to 6 are reference, sender, recipient,
     * message, send time and schedule time, and the trailing "OK" is cut off with the separator.
     * Only a '1' reply rebuilds the list, with rows of recipient and schedule time in vector
     * order.
     */
    private void pending_schedule_msg(){
        String output = "";
        Url_Connection url_conn = new Url_Connection();
        try{
            output = url_conn.pending_schedule_msgs(user, pass).trim();
            if(output.charAt(0) == '1'){
                String element = null;
                int i, j, id = 0;String temp;
                // The vector is emptied only once the reply is known to start with '1'.
                getVec_schedule().removeAllElements();
                while(output.length() > 0){
                    element = output.substring(0, output.indexOf("OK<br>"));
                    output = output.substring(output.indexOf("OK<br>")+ 6);
                    String[] arr = new String[8];
                    temp = "";j = 0;
                    for(i = 0;i < element.length(); i++){
                        if(element.charAt(i) == '|'){
                            arr[j++] = temp;
                            temp = "";
                        }else{
                            temp = temp.concat(String.valueOf(element.charAt(i)));
                        }
                    }
                    Schedule_Msg msg = new Schedule_Msg();
                    msg.setId(id);
                    msg.setRef_no(arr[1]);
                    msg.setSender(arr[2]);
                    msg.setRecipient(arr[3]);
                    msg.setMessage(arr[4]);
                    msg.setSend_time(arr[5]);
                    msg.setSchedule_time(arr[6]);
                    getVec_schedule().addElement(msg);
                    id++;
                }
                getList_reschedule().deleteAll();
                int size = getVec_schedule().size();Schedule_Msg msg = null;
                for(i = 0; i < size; i++){
                    msg = (Schedule_Msg)getVec_schedule().elementAt(i);
                    getList_reschedule().append(msg.getRecipient()+"\n"+msg.getSchedule_time(), null);
                }
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fills the schedule view from the vec_schedule entry at the selected row index.
     */
    private void view_schedule_msg(int index){
        Schedule_Msg msg = (Schedule_Msg) getVec_schedule().elementAt(index);
        getFrm_schedule_view().setTitle(msg.getRecipient());
        getTxtfild_schedule_time().setString(msg.getSchedule_time());
        getTxtfild_schedule_message().setString(msg.getMessage());
        getTxtfild_sender_schedule_view().setString(msg.getSender());
        getTxtfild_schedule_sent_time().setString(msg.getSend_time());
        switchDisplayable(null, getFrm_schedule_view());
    }

    /**
     * For a real row, asks the server to delete the message by reference number, then removes the
     * list row and vector element at the same index; the reply is not checked. The placeholder
     * comes back when the last message is deleted, and an IOException leaves both unchanged.
     */
    private void del_reschedule_msg(){
        int index = getList_reschedule().getSelectedIndex();
        String selected_string = getList_reschedule().getString(index);
        if((selected_string != null) && !selected_string.equals("(No Schedule Messages)")){
            try{
                Schedule_Msg msg = (Schedule_Msg) getVec_schedule().elementAt(index);
                Url_Connection url_conn = new Url_Connection();
                url_conn.del_schedule_msg(user, pass, msg.getRef_no()).trim();
                getList_reschedule().delete(index);
                getVec_schedule().removeElementAt(index);
                if(getVec_schedule().size() == 0){
                    getList_reschedule().append("(No Schedule Messages)", null);
                }
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Loads the selected pending message's time into the reschedule date field by reading fixed
     * positions of the schedule time string: year at 0-3, month at 5-6 reduced by one for
     * Calendar, day at 8-9, hour at 11-12 and minute at 14-15. Seconds and milliseconds keep the
     * current clock's values because they are not set.
     */
    private void reschedule(){
        int index = getList_reschedule().getSelectedIndex();
        String selected_string = getList_reschedule().getString(index);
        if((selected_string != null) && !selected_string.equals("(No Schedule Messages)")){
            Schedule_Msg msg = (Schedule_Msg) getVec_schedule().elementAt(index);
            String schedule_date = msg.getSchedule_time();
            // schedule time is "yyyy-MM-dd HH:mm..."
            int year = Integer.parseInt(schedule_date.substring(0, 4));
            int month = Integer.parseInt(schedule_date.substring(5, 7)) - 1;
            int date = Integer.parseInt(schedule_date.substring(8, 10));
            int hour = Integer.parseInt(schedule_date.substring(11, 13));
            int min = Integer.parseInt(schedule_date.substring(14, 16));
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, date);
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, min);
            getDf_reschedule().setDate(cal.getTime());
        }
    }

    /**
     * Sends the reschedule date field's value for the selected pending message, split into day,
     * month plus one, year, hour and minute as in schedule_save, and sets sms_out from the reply
     * by the same rules.
     */
    private void modify_schedule_msg(){
        int index = getList_reschedule().getSelectedIndex();
        String selected_string = getList_reschedule().getString(index);
        String output_str = "";

        if((selected_string != null) && !selected_string.equals("(No Schedule Messages)")){
            Schedule_Msg msg = (Schedule_Msg) getVec_schedule().elementAt(index);
            Date new_date = getDf_reschedule().getDate();Calendar cal = null;
            cal = Calendar.getInstance();
            cal.setTime(new_date);
            Url_Connection url_conn = new Url_Connection();
            try{
                // The message is identified by its reference number from the last pending update,
                // so the list must be up to date for the right message to change.
                output_str = url_conn.modify_schedule_msg(user, pass, msg.getRef_no(),
                        String.valueOf(cal.get(Calendar.DAY_OF_MONTH)), String.valueOf(cal.get(Calendar.MONTH) + 1),
                        String.valueOf(cal.get(Calendar.YEAR)), String.valueOf(cal.get(Calendar.HOUR_OF_DAY)),
                        String.valueOf(cal.get(Calendar.MINUTE))).trim();

                if(output_str != null){
                    if(output_str.charAt(0) == '1'){
                        sms_out = "Message saved successfully";
                    }else if(output_str.charAt(0) == '0'){
                        for(int i = 0;i < output_str.length(); i++){
                            char let = output_str.charAt(i);
                            if(let == 'I'){
                                sms_out = output_str.substring(i);
                                break;
                            }else if(let == 'S'){
                                sms_out = output_str.substring(i);
                                break;
                            }
                        }
                    }
                }
            }catch(IOException ex){
                System.out.println(ex.getMessage());
            }
        }
    }

    /**
     * Fetches already-sent scheduled messages; entries are split like pending ones, with one more
     * slot, 7, for the delivered time. Only a '1' reply rebuilds list_sent_schedule_msg, with rows
     * of recipient and schedule time in vec_sent_schedule order.
     */
    private void get_sent_shedule_msgs(){
        String output = "";
        Url_Connection url_conn = new Url_Connection();
        try{
            output = url_conn.sent_schedule_msgs(user, pass).trim();
            if(output.charAt(0) == '1'){
                String element = null;
                int i, j, id = 0;String temp;
                // Entries go into vec_sent_schedule; vec_schedule keeps the entries behind the
                // pending list rows. Like the pending list, the vector is emptied only when the
                // list rows are rebuilt below, so both keep matching when the update fails.
                getVec_sent_schedule().removeAllElements();
                while(output.length() > 0){
                    element = output.substring(0, output.indexOf("OK<br>"));
                    output = output.substring(output.indexOf("OK<br>") + 6);
                    // Ten slots leave room for the extra delivered-time field and any further
                    // fields.
                    String[] arr = new String[10];
                    temp = "";j = 0;
                    for(i = 0; i < element.length(); i++){
                        if(element.charAt(i) == '|'){
                            arr[j++] = temp;
                            temp = "";
                        }else{
                            temp = temp.concat(String.valueOf(element.charAt(i)));
                        }
                    }
                    Schedule_Msg msg = new Schedule_Msg();
                    msg.setId(id);
                    msg.setRef_no(arr[1]);
                    msg.setSender(arr[2]);
                    msg.setRecipient(arr[3]);
                    msg.setMessage(arr[4]);
                    msg.setSend_time(arr[5]);
                    msg.setSchedule_time(arr[6]);
                    msg.setDelivered_time(arr[7]);
                    getVec_sent_schedule().addElement(msg);
                    id++;
                }
                getList_sent_schedule_msg().deleteAll();
                int size = getVec_sent_schedule().size();Schedule_Msg msg = null;
                for(i = 0; i < size; i++){
                    msg = (Schedule_Msg)getVec_sent_schedule().elementAt(i);
                    getList_sent_schedule_msg().append(msg.getRecipient()+"\n"+msg.getSchedule_time(), null);
                }
            }
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fills the sent schedule view from the vec_sent_schedule entry at the selected row index.
     */
    private void view_sent_schedule_msg(int index){
        Schedule_Msg msg = (Schedule_Msg) getVec_sent_schedule().elementAt(index);
        getFrm_view_sent_sche_msg().setTitle(msg.getRecipient());
        getTxtfild_msg_view_sent_sch_msg().setString(msg.getMessage());
        getTxtfild_deliver_time_view_sent_sch_msg().setString(msg.getDelivered_time());
        getTxtfild_sch_time_view_sent_sch_msg().setString(msg.getSchedule_time());
        getTxtfild_saved_time_view_sent_sch_msg().setString(msg.getSend_time());
        getTxtfild_sender_view_sent_sch_msg().setString(msg.getSender());
        switchDisplayable(null, getFrm_view_sent_sche_msg());
    }

    /**
     * Collects every named contact from every contact list into vec_contact_names, then turns each
     * into Recipients through displayNumbers. Failures on one list or one contact are printed and
     * skipped; a PIMException or SecurityException from listing the lists goes to initialize.
     */
    private void loadNames() throws PIMException, SecurityException {
        Contact contact = null;
        Enumeration enumeration = null;
        // The loop runs once per contact list name and reads the items of the list of that name.
        // A list whose items can't be read is skipped.
        String[] Lists = getPIM().listPIMLists(PIM.CONTACT_LIST);
        for (int i = 0; i < Lists.length; i++){
            try{
                enumeration = getPIM().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY, Lists[i]).items();
            }catch (Exception e){
                System.out.println(e.getMessage());
                continue;
            }
            while (enumeration.hasMoreElements()){
                contact = (Contact) enumeration.nextElement();
                try{
                    // A contact is kept if it has a formatted name, or a NAME array with a
                    // non-empty family or given name. A null entry there throws, and the catch
                    // below skips that contact.
                    if (getPimlist().isSupportedField(Contact.FORMATTED_NAME) && contact.countValues(Contact.FORMATTED_NAME) > 0){
                        getVec_contact_names().addElement(contact);
                    }else if(getPimlist().isSupportedField(Contact.NAME) && contact.countValues(Contact.NAME) > 0 && (contact.getStringArray(Contact.NAME, 0) != null)){
                        String[] name_parts = contact.getStringArray(Contact.NAME, 0);
                        if(name_parts[Contact.NAME_GIVEN].length() > 0|| name_parts[Contact.NAME_FAMILY].length() > 0){
                            getVec_contact_names().addElement(contact);
                        }
                    }
                }catch(Exception p){
                    System.out.println(p.getMessage());
                }
            }
        }
        enumeration = null;
        // Each kept contact is expanded in order, so vec_contact_list follows list order and then
        // contact order.
        int size = getVec_contact_names().size();
        for(int z = 0; z < size; z++){
            displayNumbers(z);
        }
    }

    /**
     * Adds one Recipient to vec_contact_list for each phone number of the contact at index, named
     * by the contact's name plus a label from the number's attributes.
     */
    private void displayNumbers(int index){
        Contact item = null;
        item = (Contact) getVec_contact_names().elementAt(index);
        String name = "";
        // The name is taken from the formatted name first, then the nickname, then the given and
        // family names of NAME joined by a space. If none of these is present, the name stays
        // empty.
        if(getPimlist().isSupportedField(Contact.FORMATTED_NAME) && item.countValues(Contact.FORMATTED_NAME) > 0){
            name = item.getString(Contact.FORMATTED_NAME, 0);
        }else if(getPimlist().isSupportedField(Contact.NICKNAME) && item.countValues(Contact.NICKNAME) > 0){
            name = item.getString(Contact.NICKNAME, 0);
        }else if(getPimlist().isSupportedField(Contact.NAME) && item.countValues(Contact.NAME) > 0 && (item.getStringArray(Contact.NAME, 0) != null)){
            String[] name_parts = item.getStringArray(Contact.NAME, 0);
            if((name_parts[Contact.NAME_GIVEN] != null) && (name_parts[Contact.NAME_FAMILY] != null)){
                name = name_parts[Contact.NAME_GIVEN] + " " + name_parts[Contact.NAME_FAMILY];
            }else{
                if(name_parts[Contact.NAME_FAMILY] == null){
                    name = name_parts[Contact.NAME_GIVEN];
                }else if(name_parts[Contact.NAME_GIVEN] == null){
                    name = name_parts[Contact.NAME_FAMILY];
                }
            }
        }
        // The labels are tested in order and the first match wins: attributes MOBILE and HOME skip
        // the home and work branches, which exclude MOBILE, and give "(Mob-hm)", while zero
        // attributes give "(Tel)". A name "Ann" with that number becomes "Ann (Mob-hm)".
        int n = item.countValues(Contact.TEL);
        for(int i = 0; i < n; i++){
            String label = "";
            int attribs = item.getAttributes(Contact.TEL, i);
            if(attribs == 0){//none
                label = label + "(Tel)";
            }else if(hasAttribute(attribs, Contact.ATTR_ASST)){
                label = label + "(Assis)";
            }else if(hasAttribute(attribs, Contact.ATTR_AUTO)){
                label = label + "(Car ph)";
            }else if(hasAttribute(attribs, Contact.ATTR_FAX) && hasAttribute(attribs, Contact.ATTR_HOME)){
                label = label + "(Fax-hm)";
            }else if(hasAttribute(attribs, Contact.ATTR_FAX) && hasAttribute(attribs, Contact.ATTR_WORK)){
                label = label + "(Fax-biz)";
            }else if(hasAttribute(attribs, Contact.ATTR_FAX)){
                label = label + "(Fax)";
            }else if(hasAttribute(attribs, Contact.ATTR_HOME) && !hasAttribute(attribs, Contact.ATTR_FAX) && !hasAttribute(attribs, Contact.ATTR_MOBILE)){
                label = label + "(Tel-hm)";
            }else if(hasAttribute(attribs, Contact.ATTR_WORK) && !hasAttribute(attribs, Contact.ATTR_FAX) && !hasAttribute(attribs, Contact.ATTR_MOBILE)){
                label = label + "(Tel-work)";
            }else if(hasAttribute(attribs, Contact.ATTR_MOBILE) && hasAttribute(attribs, Contact.ATTR_HOME)){
                label = label + "(Mob-hm)";
            }else if(hasAttribute(attribs, Contact.ATTR_MOBILE) && hasAttribute(attribs, Contact.ATTR_WORK)){
                label = label + "(Mob-biz)";
            }else if(hasAttribute(attribs, Contact.ATTR_MOBILE)){
                label = label + "(Mob)";
            }else if(hasAttribute(attribs, Contact.ATTR_OTHER)){
                // ATTR_OTHER uses the label the device's list gives for that attribute.
                label = label + item.getPIMList().getAttributeLabel(Contact.ATTR_OTHER);
            }else if(hasAttribute(attribs, Contact.ATTR_PAGER)){
                label = label + "(Pager)";
            }else if(hasAttribute(attribs, Contact.ATTR_PAGER)){
                label = label + getAttribLabel(item, Contact.ATTR_PAGER);
            }
            Recipient rec = new Recipient();
            // The label is joined after a space, so a number with no matching label is named the
            // contact name plus a trailing space.
            rec.setName(name+ " " + label);
            rec.setNumber(item.getString(Contact.TEL, i));
            getVec_contact_list().addElement(rec);
            label = "";
        }
        name = "";
    }

    /**
     * Returns the device's label for an attribute, or null if getting it throws.
     */
    private String getAttribLabel(PIMItem item, int attrib) {
        String label = null;
        try {
            label = item.getPIMList().getAttributeLabel(attrib);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return label;
    }

    /**
     * True only when every bit of flag is set: attribs FAX|HOME with flag FAX gives true, and with
     * FAX|WORK it gives false.
     */
    private boolean hasAttribute(int attribs, int flag) {
        return ((attribs & flag) == flag);
    }

    /**
     * True only while user record 1 still holds the seeded "Username$@$password" text;
     * save_user_settings replaces it, which ends first-run mode. A store error gives false.
     */
    private boolean isFirstLoad(){
        boolean result = false;
        try{
            String default_user = new String(rs_user.getRecord(1));
            if(default_user.equals("Username$@$password")){
                //first time the application is used
                result = true;
            }
        }catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        }catch (InvalidRecordIDException ex) {
            ex.printStackTrace();
        }catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes every checked sender from the store, vec_sender_list and list_senders, each by its
     * Sender id as record id. It returns false without deleting when every row is checked, which
     * includes an empty list, so at least one sender is kept.
     */
    private boolean remove_sender(){
        boolean result = false;
        int size = getList_senders().size();
        boolean[] selected = new boolean[size];
        // The return value is the count of checked rows, compared with the row count to refuse
        // deleting all.
        int select = getList_senders().getSelectedFlags(selected);
        if(select != size){
            try{
                Sender sender = null;
                // walk backwards so removals don't shift the indices still to visit
                for(int i = size - 1; i >= 0; i--){
                    if(selected[i]){
                        sender = (Sender) getVec_sender_list().elementAt(i);
                        // The id text must be the record id; save_user_settings and the seeded
                        // default make this hold.
                        rs_sender.deleteRecord(Integer.parseInt(sender.getId()));
                        getVec_sender_list().removeElementAt(i);
                        getList_senders().delete(i);
                    }
                }
                // A store error partway through leaves the senders already removed in place and
                // returns false.
                result = true;
            }catch (RecordStoreNotOpenException ex) {
                ex.printStackTrace();
            }catch (InvalidRecordIDException ex) {
                ex.printStackTrace();
            }catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
