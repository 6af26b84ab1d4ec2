package src;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMList;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * MIDlet class
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    private boolean midletPaused = false;
    private RecordStore rs_login = null;
    private RecordStore rs_user = null;
    private RecordStore rs_sender = null;
    private RecordStore rs_history = null;
    private String sms_out = "";  //send message status holding variable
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
    private PIM pim = null;
    private PIMList pimlist = null;
    private TextField txtfild_schedule_time;
    private TextField txtfild_schedule_message;
    private TextField txtfild_schedule_sent_time;
    private TextField txtfild_sender_schedule_view;
    private DateField df_reschedule;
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
    private SimpleCancellableTask task_get_sent_schedule_msgs;
    private SimpleCancellableTask task_del_schedule;
    private Image image_update;
    private Image image_send_msg;
    private Image image_delete;
    private Image image_warning;
    private Image image_ok;
    private Image image_error;
    private Image image_splash;

    /**
     * Getter for alert_reschedule_success.
     */
    public Alert getAlert_reschedule_success() {
        // Built once and cached, so the message text is whatever sms_out held on the first call.
        // Later changes to sms_out do not reach this alert unless setString is called on it again.
        if (alert_reschedule_success == null) {
            alert_reschedule_success = new Alert("Delivery Report");
            alert_reschedule_success.setType(AlertType.INFO);
            alert_reschedule_success.setString(sms_out);
            alert_reschedule_success.setTimeout(Alert.FOREVER);
        }
        return alert_reschedule_success;
    }

    /**
     * Getter for ws_del_schedule.
     */
    public WaitScreen getWs_del_schedule() {
        if (ws_del_schedule == null) {
            // The task runs on the WaitScreen's own thread, not on the UI thread. The screen needs
            // the Display so it can move to the next screen when the task ends.
            ws_del_schedule = new WaitScreen(getDisplay());
            ws_del_schedule.setTitle("Deleting....");
            ws_del_schedule.setCommandListener(this);
            ws_del_schedule.setImage(getImage_delete());
            ws_del_schedule.setText("Deleteing Schedule Message....");
            // The task is created once and reused, so each visit to this screen runs the same
            // del_reschedule_msg executable.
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
                    // An exception thrown here marks the task as failed, and the WaitScreen then
                    // follows its failure path instead of its success path.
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
            // Display only. UNEDITABLE keeps the user from changing the stored time, and 40 is the
            // most characters the field will hold.
            txtfild_schedule_time = new TextField("Scheduled Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_schedule_time;
    }

    /**
     * Getter for txtfild_schedule_message.
     */
    public TextField getTxtfild_schedule_message() {
        if (txtfild_schedule_message == null) {
            // 612 is the field's maximum length, so any message longer than that cannot be set
            // into it. The view field for sent messages uses the same limit.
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
            txtfild_schedule_sent_time = new TextField("Saved Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_schedule_sent_time;
    }

    /**
     * Getter for txtfild_sender_schedule_view.
     */
    public TextField getTxtfild_sender_schedule_view() {
        if (txtfild_sender_schedule_view == null) {
            txtfild_sender_schedule_view = new TextField("Sender:", "", 32, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_sender_schedule_view;
    }

    /**
     * Getter for df_reschedule.
     */
    public DateField getDf_reschedule() {
        if (df_reschedule == null) {
            // Starts at the time the field is first built and is not reset later. Each time it is
            // shown again it keeps the last value set in it.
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
            // Starts with one placeholder row so the list is never empty. The setSelectedFlags
            // array on the next lines has exactly one entry to match this single row.
            list_sent_schedule_msg.append("(No sent schedule messages)", null);
            list_sent_schedule_msg.addCommand(getCmd_back_list_sent_sch_msg());
            list_sent_schedule_msg.addCommand(getCmd_update_list_sent_sch_msg());
            list_sent_schedule_msg.addCommand(getCmd_view_sent_sch_msg());
            list_sent_schedule_msg.setCommandListener(this);
            list_sent_schedule_msg.setFitPolicy(Choice.TEXT_WRAP_ON);
            // The flag array's length must equal the list size at this point, which is one. On an
            // IMPLICIT list one element stays selected anyway, so this does not leave the list
            // with no selection.
            list_sent_schedule_msg.setSelectedFlags(new boolean[]{false});
        }
        return list_sent_schedule_msg;
    }

    /**
     * Action for list_sent_schedule_msg.
     */
    public void list_sent_schedule_msgAction() {
        // getSelectedIndex returns -1 on an empty list, and getString(-1) would throw. The list
        // always holds at least the placeholder row it is built with, which keeps the index in
        // range.
        String __selectedString = getList_sent_schedule_msg().getString(getList_sent_schedule_msg().getSelectedIndex());
        // This branch is empty, so selecting the placeholder row does nothing.
        if (__selectedString != null && __selectedString.equals("(No sent schedule messages)")) {
        }
        // The placeholder text is matched as an exact literal. If the row text in
        // getList_sent_schedule_msg changes, this check must change with it, or
        // view_sent_schedule_msg will be called for the placeholder row.
        if (__selectedString != null && !__selectedString.equals("(No sent schedule messages)")) {
            // The list row index is passed through as is, so the rows must be kept in the same
            // order as the data that view_sent_schedule_msg indexes.
            view_sent_schedule_msg(getList_sent_schedule_msg().getSelectedIndex());
        }
    }

    /**
     * Getter for cmd_back_list_sent_sch_msg.
     */
    public Command getCmd_back_list_sent_sch_msg() {
        if (cmd_back_list_sent_sch_msg == null) {
            cmd_back_list_sent_sch_msg = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_list_sent_sch_msg;
    }

    /**
     * Getter for cmd_update_list_sent_sch_msg.
     */
    public Command getCmd_update_list_sent_sch_msg() {
        if (cmd_update_list_sent_sch_msg == null) {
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
            // Each time this screen is shown, the sent schedule list is reloaded through
            // get_sent_shedule_msgs.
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
                    // Any exception from the reload marks the task as failed and sends the
                    // WaitScreen down its failure path.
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
            alert_update_sent_sche_msg_failed = new Alert("Error");
            alert_update_sent_sche_msg_failed.setType(AlertType.ERROR);
            alert_update_sent_sche_msg_failed.setImage(getImage_error());
            alert_update_sent_sche_msg_failed.setString("Unable to update Sent schedule message list. Try again later.");
            // The alert closes by itself after 2.5 seconds, unlike the delete alerts, which wait
            // for the user because they use FOREVER.
            alert_update_sent_sche_msg_failed.setTimeout(2500);
        }
        return alert_update_sent_sche_msg_failed;
    }

    /**
     * Getter for cmd_view_sent_sch_msg.
     */
    public Command getCmd_view_sent_sch_msg() {
        if (cmd_view_sent_sch_msg == null) {
            cmd_view_sent_sch_msg = new Command("View", Command.OK, 0);
        }
        return cmd_view_sent_sch_msg;
    }

    /**
     * Getter for frm_view_sent_sche_msg.
     */
    public Form getFrm_view_sent_sche_msg() {
        if (frm_view_sent_sche_msg == null) {
            // Items appear in array order: scheduled time, delivered time, saved time, message,
            // sender. Reordering this array changes the order of the fields on screen.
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
            cmd_back_view_sent_sche_msg = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_view_sent_sche_msg;
    }

    /**
     * Getter for txtfild_sch_time_view_sent_sch_msg.
     */
    public TextField getTxtfild_sch_time_view_sent_sch_msg() {
        if (txtfild_sch_time_view_sent_sch_msg == null) {
            txtfild_sch_time_view_sent_sch_msg = new TextField("Scheduled Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_sch_time_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_deliver_time_view_sent_sch_msg.
     */
    public TextField getTxtfild_deliver_time_view_sent_sch_msg() {
        if (txtfild_deliver_time_view_sent_sch_msg == null) {
            txtfild_deliver_time_view_sent_sch_msg = new TextField("Delivered Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_deliver_time_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_saved_time_view_sent_sch_msg.
     */
    public TextField getTxtfild_saved_time_view_sent_sch_msg() {
        if (txtfild_saved_time_view_sent_sch_msg == null) {
            txtfild_saved_time_view_sent_sch_msg = new TextField("Saved Time:", "", 40, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_saved_time_view_sent_sch_msg;
    }

    /**
     * Getter for txtfild_msg_view_sent_sch_msg.
     */
    public TextField getTxtfild_msg_view_sent_sch_msg() {
        if (txtfild_msg_view_sent_sch_msg == null) {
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
            txtfild_sender_view_sent_sch_msg = new TextField("Sender:", "", 32, TextField.ANY | TextField.UNEDITABLE);
        }
        return txtfild_sender_view_sent_sch_msg;
    }

    /**
     * Getter for alert_exit_confirm.
     */
    public Alert getAlert_exit_confirm() {
        if (alert_exit_confirm == null) {
            alert_exit_confirm = new Alert("Exit?");
            alert_exit_confirm.setString("Do you wish to exit?");
            alert_exit_confirm.setImage(getImage_warning());
            alert_exit_confirm.setType(AlertType.WARNING);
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
            cmd_exit_alert_exit_confirm = new Command("Exit", Command.EXIT, 0);
        }
        return cmd_exit_alert_exit_confirm;
    }

    /**
     * Getter for cmd_cancel_alert_exit_confirm.
     */
    public Command getCmd_cancel_alert_exit_confirm() {
        if (cmd_cancel_alert_exit_confirm == null) {
            cmd_cancel_alert_exit_confirm = new Command("Cancel", Command.CANCEL, 0);
        }
        return cmd_cancel_alert_exit_confirm;
    }

    /**
     * Customized method for compose single text field validation for empty recipient.
     */
    public void method_single_recip_validate() {
        // The trimmed recipient is checked, so input made only of spaces counts as empty. On empty
        // input the alert is shown and the user returns to the compose form.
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
        // Only checks that the bulk field has some non-space text. It does not check how many
        // numbers the field contains or whether they are valid.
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
                // On failure this returns null, so getImage_splash returns null as well.
                // Alert.setImage and WaitScreen.setImage accept null and then show no image. The
                // same holds for the other image getters.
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
        // The same placeholder guard as for the sent schedule list, matched against the literal
        // "(no messages)". Selecting the placeholder does nothing instead of opening the status
        // wait screen.
        if (getList_sent_msg().getString(getList_sent_msg().getSelectedIndex()) != null && !getList_sent_msg().getString(getList_sent_msg().getSelectedIndex()).equals("(no messages)")) {
            switchDisplayable(null, getWs_check_status());
        }
    }

    /**
     * Customized method for checking app's first load.
     * Switches to Form User Settings if first load
     */
    public void method_first_load() {
        // On a normal start this goes straight to the remember-password flow. On a first load it
        // shows the settings alert over the user settings form and builds that form's fields.
        if (!isFirstLoad()) {
            method_pass_remember();
        } else {
            // The alert is shown first, and when it ends the display goes on to the user settings
            // form.
            switchDisplayable(getAlert_first_load(), getFrm_user_settings());
            // init_settings runs before the loop because the loop reads the sender vector, which
            // starts out empty.
            init_settings();
            int size = getVec_sender_list().size();
            // The size is read once. Each sender gets its own editable field holding at most 11
            // characters and prefilled with its name. The fields are appended after the form's
            // existing items, so running this twice would add duplicate fields.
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
            // The alert closes by itself after 2.5 seconds.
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
            cmd_remove_sender_settings = new Command("Delete Sender", Command.OK, 0);
        }
        return cmd_remove_sender_settings;
    }

    /**
     * Getter for list_senders.
     */
    public List getList_senders() {
        if (list_senders == null) {
            // MULTIPLE lets several senders be marked at once, so that one Delete command can
            // remove all of them.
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
        // The selected string is read but never used. On a MULTIPLE list a tap only toggles a row,
        // and deletion is done through the Delete command instead.
        String __selectedString = getList_senders().getString(getList_senders().getSelectedIndex());
    }

    /**
     * Getter for cmd_back_list_senders.
     */
    public Command getCmd_back_list_senders() {
        if (cmd_back_list_senders == null) {
            cmd_back_list_senders = new Command("Back", Command.BACK, 0);
        }
        return cmd_back_list_senders;
    }

    /**
     * Getter for cmd_del_senders.
     */
    public Command getCmd_del_senders() {
        if (cmd_del_senders == null) {
            cmd_del_senders = new Command("Delete", Command.OK, 0);
        }
        return cmd_del_senders;
    }

    /**
     * Getter for alert_del_sender_failed.
     */
    public Alert getAlert_del_sender_failed() {
        if (alert_del_sender_failed == null) {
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
        // Either way the user returns to the sender list. The failure alert is shown over the list
        // only when remove_sender returns false.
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
        // MIDP returns the same Display for this MIDlet on every call, so nothing is cached here.
        return Display.getDisplay(this);
    }

    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // Clears the current screen before destroyApp closes the record stores and notifyDestroyed
        // ends the MIDlet.
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }

    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // midletPaused is set only by pauseApp. The first call therefore runs initialize and
        // startMIDlet, and any call after a pause only resumes, so initialization never repeats.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        // Cleared after both branches so that the next startApp counts as a resume only if
        // pauseApp runs again.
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
        try {
            // The four stores are closed in a fixed order inside one try. If one throws, the
            // stores after it are left open. If any field is still null because the store was
            // never opened, a NullPointerException escapes, since neither catch handles it.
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
        // Each vector is created on first use, so callers always get a non-null collection, though
        // it may be empty.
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
     * PIM.getInstance gives a shared instance, and keeping it here avoids looking it up again.
     */
    private PIM getPIM() {
        if (pim == null) {
            pim = PIM.getInstance();
        }
        return pim;
    }

    private PIMList getPimlist() {
        if (pimlist == null) {
            try {
                // The contacts are opened read only. If opening fails, only the message is printed
                // and pimlist stays null, so the next call tries again and callers must handle a
                // null result.
                pimlist = getPIM().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY);
            } catch (PIMException ex) {
                System.out.println(ex.getMessage());
            }
        }
        return pimlist;
    }
}
