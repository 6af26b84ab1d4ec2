package src;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

/*
 * Lazily built screens, commands, alerts and background tasks for the sent box,
 * the virtual inbox, the settings list and the message reply screens,
 * together with their list actions.
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    private RecordStore rs_user = null;
    private String status = "";
    private String sms_out = "";
    //================================================================
    private WaitScreen ws_sending_single;
    private SimpleCancellableTask task_message_send_single;

    private List list_message_type;

    private ChoiceGroup cho_grp_groups;


    private List list_sent_msg;

    private TextField txtfild_message_view_sent_msg;
    private TextField txtfild_sender_view_sent_msg;
    private TextField txtfild_date_view_sent_msg;

    private WaitScreen ws_check_status;
    private SimpleCancellableTask task_check_msg_status;
    private WaitScreen ws_update_virtual_inbox;
    private SimpleCancellableTask task_update_virtual_inbox;
    private List list_virtual_inbox;


    private TextField txtfild_vir_no_inbox_settings;
    private List list_settings;
    private TextField txtfild_date_vir_inbox_view;
    private TextField txtfild_msg_vir_inbox_view;

    private TextField txtfild_message_vir_msg_reply;

    private Command cmd_back_senders_single;
    private Alert alert_sending_single_success;
    private Command cmd_back_groups;
    private Command cmd_rec_grp_compose_bulk;
    private Command cmd_ok_message_type;
    private Command cmd_back_sent_msg;
    private Command cmd_back_view_sent_msg;
    private Command cmd_back_message_type;
    private Command cmd_del_sent_msg;
    private Command cmd_read_sent_msg;
    private Command cmd_update_virtual_inbox;
    private Command cmd_check_stat_sent_msg;
    private Form frm_groups;
    private Form frm_view_sent_msg;
    private Form frm_virtual_settings;
    private Form frm_virtual_inbox_view;
    private Form frm_vir_msg_reply;
    private Alert alert_sending_failed_single;
    private Alert alert_update_virtual_inbox_failed;
    private Alert alert_check_stat_failed;
    private Alert alert_check_stat_success;
    private Command cmd_ok_vir_inbox_settings;
    private Command cmd_back_vir_inbox_settings;
    private Command cmd_reply_vir_inbox_view;
    private Alert alert_vir_settings_faild;
    private Alert alert_vir_settings_success;
    private Command cmd_back_vir_inbox_view;
    private Command cmd_read_virtual_inbox;
    private Command cmd_back_virtual_inbox;
    private Command cmd_back_list_settings;
    private Command cmd_add_groups;
    private Alert alert_add_recipient_failed_group;

    //=================================================================
   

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
            // The task is bound once, when the screen is built, so every later showing of this
            // screen reruns the same single-send task.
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
                    // the success alert, which reads it when that alert is first built.
                    sms_out = send_msg(1);

                }
            });
        }
        return task_message_send_single;
    }

    public Alert getAlert_sending_single_success() {
        if (alert_sending_single_success == null) {
            // The message text is captured only on first creation, so later sends reuse the first
            // delivery report unless this alert is reset to null elsewhere.
            alert_sending_single_success = new Alert("Delivery Report", sms_out, null, AlertType.INFO);
            alert_sending_single_success.setTimeout(1500);
        }
        return alert_sending_single_success;
    }

    public Alert getAlert_sending_failed_single() {
        if (alert_sending_failed_single == null) {
            alert_sending_failed_single = new Alert("Sending error", "Unable to send message. Try again later.", getImage_error(), AlertType.ERROR);
            alert_sending_failed_single.setTimeout(2500);
        }
        return alert_sending_failed_single;
    }

    public Form getFrm_groups() {
        if (frm_groups == null) {
            frm_groups = new Form("Add Groups", new Item[]{getCho_grp_groups()});
            frm_groups.addCommand(getCmd_back_groups());
            frm_groups.addCommand(getCmd_add_groups());
            frm_groups.setCommandListener(this);
        }
        return frm_groups;
    }

    
    public Command getCmd_rec_grp_compose_bulk() {
        if (cmd_rec_grp_compose_bulk == null) {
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
            cho_grp_groups = new ChoiceGroup("Groups:", Choice.MULTIPLE);
        }
        return cho_grp_groups;
    }

    public void method_add_group() {


        // On success the group goes to the bulk compose form; with nothing checked the user gets
        // an alert and stays on the group form.
        if (checked_contact_group()) {

            switchDisplayable(null, getFrm_compose_bulk());

        } else {
            switchDisplayable(getAlert_add_recipient_failed_group(), getFrm_groups());
        }
    }

    public Alert getAlert_add_recipient_failed_group() {
        if (alert_add_recipient_failed_group == null) {
            alert_add_recipient_failed_group = new Alert("Error", "No entries", getImage_error(), AlertType.ERROR);
            alert_add_recipient_failed_group.setTimeout(1500);
        }
        return alert_add_recipient_failed_group;
    }




    public List getList_message_type() {
        if (list_message_type == null) {
            list_message_type = new List("Message Type", Choice.IMPLICIT);
            list_message_type.append("Single SMS", null);
            list_message_type.append("Bulk/Group SMS", null);
            list_message_type.addCommand(getCmd_ok_message_type());
            list_message_type.addCommand(getCmd_back_message_type());
            list_message_type.setCommandListener(this);
            // The flag array must have one entry per element, here two; a length mismatch throws
            // IllegalArgumentException.
            list_message_type.setSelectedFlags(new boolean[]{true, false});
        }
        return list_message_type;
    }

    public void list_message_typeAction() {
        // The choice is made by matching display text, so these strings must stay the same as the
        // ones appended in getList_message_type.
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
            list_sent_msg = new List("Sentbox", Choice.IMPLICIT);
            list_sent_msg.addCommand(getCmd_read_sent_msg());
            list_sent_msg.addCommand(getCmd_check_stat_sent_msg());
            list_sent_msg.addCommand(getCmd_del_sent_msg());
            list_sent_msg.addCommand(getCmd_back_sent_msg());
            list_sent_msg.setCommandListener(this);
            list_sent_msg.setFitPolicy(Choice.TEXT_WRAP_ON);
            // An empty flag array only fits while the list has no entries; after entries are added
            // this call would throw, so it is safe only at creation.
            list_sent_msg.setSelectedFlags(new boolean[]{});
        }
        return list_sent_msg;
    }

    public void list_sent_msgAction() {
        // getSelectedIndex returns -1 on an empty list and getString then throws, so this relies
        // on the list always holding at least one entry, such as the "(no messages)" placeholder.
        String msg = getList_sent_msg().getString(getList_sent_msg().getSelectedIndex());
        if (msg != null) {
            // The placeholder entry opens nothing; any other entry is opened by its list position,
            // so list order must match the order view_sent_msg expects.
            if (msg.equals("(no messages)")) {

            } else {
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
            // The title starts empty; the viewing code is expected to set it per message.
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
            txtfild_sender_view_sent_msg = new TextField("Sender:", "", 15, TextField.UNEDITABLE);
        }
        return txtfild_sender_view_sent_msg;
    }

    public TextField getTxtfild_message_view_sent_msg() {
        if (txtfild_message_view_sent_msg == null) {
            // 612 is the maximum text length; content longer than that makes setString throw
            // IllegalArgumentException.
            txtfild_message_view_sent_msg = new TextField("Message", "", 612, TextField.UNEDITABLE);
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
        // The sent list is shown again only when the delete succeeds; on failure the current
        // screen stays.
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
            ws_check_status.setTask(getTask_check_msg_status());
        }
        return ws_check_status;
    }

    public SimpleCancellableTask getTask_check_msg_status() {
        if (task_check_msg_status == null) {
            task_check_msg_status = new SimpleCancellableTask();
            task_check_msg_status.setExecutable(new Executable() {

                public void execute() throws Exception {
                    // Stores the reply in status so the success alert can show it; an exception
                    // thrown here lets the wait screen take its failure path.
                    status = check_msg_status();
                }
            });
        }
        return task_check_msg_status;
    }

    public Alert getAlert_check_stat_failed() {
        if (alert_check_stat_failed == null) {
            alert_check_stat_failed = new Alert("Error", "Unable to check status now. \nTry again later." ,
                   getImage_error(), AlertType.ERROR);
            alert_check_stat_failed.setTimeout(2000);
        }
        return alert_check_stat_failed;
    }

    public Alert getAlert_check_stat_success() {
        if (alert_check_stat_success == null) {
            // Like the send report, the result text is fixed when the alert is first built; a
            // later status check shows the old text unless the field is cleared.
            alert_check_stat_success = new Alert("Result", status, null, AlertType.INFO);
            alert_check_stat_success.setTimeout(Alert.FOREVER);
        }
        return alert_check_stat_success;
    }

    public List getList_virtual_inbox() {
        if (list_virtual_inbox == null) {
            list_virtual_inbox = new List("Virtual Inbox", Choice.IMPLICIT);
            list_virtual_inbox.append("(no messages)", null);
            list_virtual_inbox.addCommand(getCmd_update_virtual_inbox());
            list_virtual_inbox.addCommand(getCmd_read_virtual_inbox());
            list_virtual_inbox.addCommand(getCmd_back_virtual_inbox());


            list_virtual_inbox.setCommandListener(this);
            list_virtual_inbox.setFitPolicy(Choice.TEXT_WRAP_ON);
            // One flag for the single placeholder entry appended above.
            list_virtual_inbox.setSelectedFlags(new boolean[]{false});
        }
        return list_virtual_inbox;
    }

    public void list_virtual_inboxAction() {
        // The list starts with the "(no messages)" placeholder, so an index is always available
        // until the list is emptied.
        String msg = getList_virtual_inbox().getString(getList_virtual_inbox().getSelectedIndex());
        if (msg != null) {
            if (msg.equals("(no messages)")) {
            }
        }
        if (msg != null) {
            if (msg.equals("(no messages)")) {
            } else {
                // The entry is opened by its position, so the list order must match the stored
                // messages that view_vir_msg reads.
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
            ws_update_virtual_inbox.setTask(getTask_update_virtual_inbox());
        }
        return ws_update_virtual_inbox;
    }

    public SimpleCancellableTask getTask_update_virtual_inbox() {
        if (task_update_virtual_inbox == null) {
            task_update_virtual_inbox = new SimpleCancellableTask();
            task_update_virtual_inbox.setExecutable(new Executable() {

                public void execute() throws Exception {
                    // Any exception thrown while loading lets the wait screen take its failure
                    // path, which can lead to the update-failed alert.
                    load_virtul_inbox();
                }
            });
        }
        return task_update_virtual_inbox;
    }

    public Alert getAlert_update_virtual_inbox_failed() {
        if (alert_update_virtual_inbox_failed == null) {
            alert_update_virtual_inbox_failed = new Alert("Error", "Unable to update Virtual inbox now. Try again later.", getImage_error(), AlertType.ERROR);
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
            list_settings = new List("Settings", Choice.IMPLICIT);
            list_settings.append("Change Login Password", null);
            list_settings.append("SMS User Settings", null);
            list_settings.append("Virtual Inbox Number Settings", null);
            list_settings.addCommand(getCmd_back_list_settings());
            
            list_settings.setCommandListener(this);
            // Three flags for the three options above; adding an option means adding a flag.
            list_settings.setSelectedFlags(new boolean[]{false, false, false});
        }
        return list_settings;
    }

    public void list_settingsAction() {
        // The choice is made by matching display text, so each string here must match one appended
        // in getList_settings exactly.
        String option = getList_settings().getString(getList_settings().getSelectedIndex());
        if (option != null) {
            if (option.equals("Change Login Password")) {
                switchDisplayable(null, getFrm_change_password());
            } else if (option.equals("SMS User Settings")) {

                switchDisplayable(null, getFrm_user_settings());

                // init_settings runs after the form is shown, then a new TextField is appended per
                // sender; each visit appends again unless init_settings clears the form.
                init_settings();
                // one editable field per configured sender
                int g;
                int usr_count = getVec_sender_list().size();
                for (g = 0; g <usr_count ; g++) {
                    Sender sndr = (Sender)getVec_sender_list().elementAt(g);
                        // Sender names are limited to 11 characters; a longer stored name makes
                        // the TextField constructor throw IllegalArgumentException.
                        TextField tf = new TextField("Sender", sndr.getName(), 11, TextField.ANY);
                         getFrm_user_settings().append(tf);
                }


            } else if (option.equals("Virtual Inbox Number Settings")) {
                switchDisplayable(null, getFrm_virtual_settings());
                try {
                    // record 2 of the user store holds the virtual inbox number
                    byte[] tmp = rs_user.getRecord(2);
                    // Decoded with the platform default encoding. The field is NUMERIC, so any
                    // non-digit content makes setString throw IllegalArgumentException, which none
                    // of these catches handles.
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
            frm_virtual_settings = new Form("Virtual Inbox Settings", new Item[]{getTxtfild_vir_no_inbox_settings()});
            frm_virtual_settings.addCommand(getCmd_ok_vir_inbox_settings());
            frm_virtual_settings.addCommand(getCmd_back_vir_inbox_settings());
            frm_virtual_settings.setCommandListener(this);
        }
        return frm_virtual_settings;
    }

    public TextField getTxtfild_vir_no_inbox_settings() {
        if (txtfild_vir_no_inbox_settings == null) {
            // NUMERIC limits input to digits, with at most 32 characters.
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
        // Either outcome returns to the settings list, with an alert that reports the result
        // first.
        if (vir_number_save()) {
            switchDisplayable(getAlert_vir_settings_success(), getList_settings());
        } else {
            switchDisplayable(getAlert_vir_settings_faild(), getList_settings());
        }
    }

    public Alert getAlert_vir_settings_success() {
        if (alert_vir_settings_success == null) {
            alert_vir_settings_success = new Alert("Successful", "Your virtual Inbox number saved successfully.", null, AlertType.INFO);
            alert_vir_settings_success.setTimeout(2000);
        }
        return alert_vir_settings_success;
    }

    public Alert getAlert_vir_settings_faild() {
        if (alert_vir_settings_faild == null) {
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
            frm_vir_msg_reply = new Form("", new Item[]{getTxtfild_message_vir_msg_reply()});
            frm_vir_msg_reply.addCommand(getCmd_back_vir_msg_reply());           
            frm_vir_msg_reply.setCommandListener(this);
        }
        return frm_vir_msg_reply;
    }



    public TextField getTxtfild_message_vir_msg_reply() {
        if (txtfild_message_vir_msg_reply == null) {
            txtfild_message_vir_msg_reply = new TextField("Message:", "", 612, TextField.ANY);
            // Send is an item command on the text field, handled by itemCommandAction, while Back
            // belongs to the form and goes to commandAction.
            txtfild_message_vir_msg_reply.addCommand(getCmd_send_vir_msg_reply());
            txtfild_message_vir_msg_reply.setItemCommandListener(this);
            txtfild_message_vir_msg_reply.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
        }
        return txtfild_message_vir_msg_reply;
    }

   
}
