package src;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.SimpleCancellableTask;

public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    private String sms_out = "";

    private Form frm_senders_vir_msg_reply;
    private ChoiceGroup cho_grp_senders_vir_msg_reply;
    private WaitScreen ws_send_vir_msg_reply;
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
    private Form frm_reschedule;
    private Alert alert_reschedule_failed;
    private WaitScreen ws_reschedule;
    private Alert alert_schedule_single_failed;
    private Alert alert_schedule_single_success;
    private WaitScreen ws_scheduling_single;
    private List list_schedule_manage;
    private List list_reschedule;
    private Command cmd_send_vir_msg_reply;
    private Command cmd_send_vir_msg;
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
    private SimpleCancellableTask task_del_vir_msg;
    private SimpleCancellableTask task_message_send_vir_reply;
    private SimpleCancellableTask task_scheduling_bulk;
    private SimpleCancellableTask task_update_reschedule;
    private SimpleCancellableTask task_reschedule;
    private SimpleCancellableTask task_scheduling_single;

    /**
     * Returns an initiliazed instance of frm_senders_vir_msg_reply component.
     * @return the initialized component instance
     */
    public Form getFrm_senders_vir_msg_reply() {
        // Created on first call and cached; later calls return the same form with the same items
        // and commands.
        if (frm_senders_vir_msg_reply == null) {
            // The form holds only the sender choice group; both commands are handled by this
            // MIDlet.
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
            // Label, OK type and priority 0 match the other send command; the two are separate
            // objects, so commandAction can tell them apart by reference.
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
            // EXCLUSIVE allows exactly one sender to be chosen at a time.
            cho_grp_senders_vir_msg_reply = new ChoiceGroup("Senders:", javax.microedition.lcdui.Choice.EXCLUSIVE);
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
            // A separate command from cmd_send_vir_msg_reply, even though its label and type are
            // the same.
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
            // Wait screens need the Display to switch screens when the task finishes.
            ws_send_vir_msg_reply = new WaitScreen(getDisplay());
            ws_send_vir_msg_reply.setTitle("Sending...");
            // This MIDlet is the listener, so commandAction receives the wait screen's success and
            // failure events and picks the next screen.
            ws_send_vir_msg_reply.setCommandListener(this);
            ws_send_vir_msg_reply.setImage(getImage_send_msg());
            ws_send_vir_msg_reply.setText("Sending messages...");
            // The task is attached once, when the wait screen is first created; every later
            // showing of this screen reruns the same task object.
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
                    // handed back through the sms_out field rather than returned; a success alert
                    // that reads sms_out only sees the text present when that alert is first
                    // built.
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
            // sms_out is read only here, when the alert is first created; later calls return the
            // same alert without touching its text.
            alert_send_vir_msg_reply_success = new Alert("Delivery Report", sms_out, null, javax.microedition.lcdui.AlertType.INFO);
            // The report disappears after 1500 ms, that is 1.5 seconds.
            alert_send_vir_msg_reply_success.setTimeout(1500);
        }
        return alert_send_vir_msg_reply_success;
    }

    /**
     * Returns an initiliazed instance of alert_send_vir_msg_reply_failed component.
     * @return the initialized component instance
     */
    public Alert getAlert_send_vir_msg_reply_failed() {
        if (alert_send_vir_msg_reply_failed == null) {
            alert_send_vir_msg_reply_failed = new Alert("Error", "Faild to send the message. Try again later.", getImage_error(), javax.microedition.lcdui.AlertType.ERROR);
            // FOREVER makes the user dismiss the error, so a failed send cannot slip past
            // unnoticed.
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
            // Shown for 2500 ms, that is 2.5 seconds, before the display moves on.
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
            // Needs the Display so the wait screen can move to the next screen when the task ends.
            ws_del_vir_msg = new WaitScreen(getDisplay());
            ws_del_vir_msg.setTitle("Deleting...");
            // The MIDlet handles this screen's completion events to choose between the failure
            // alert and the next screen.
            ws_del_vir_msg.setCommandListener(this);
            ws_del_vir_msg.setImage(getImage_delete());
            ws_del_vir_msg.setText("Deleting message from server...");
            // Same pattern as the other wait screens: the screen owns one task, created lazily and
            // reused each time it is shown.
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
            // The title is empty, so only the question and the warning image identify the alert.
            alert_del_vir_msg_confirmation = new Alert("", "Delete Message?", getImage_warning(), javax.microedition.lcdui.AlertType.CONFIRMATION);
            alert_del_vir_msg_confirmation.addCommand(getCmd_ok_del_vir_confirm());
            alert_del_vir_msg_confirmation.addCommand(getCmd_cancel_del_vir_confirm());
            // Ok and Cancel both arrive at this MIDlet's commandAction; the alert does not dismiss
            // itself with a choice of its own.
            alert_del_vir_msg_confirmation.setCommandListener(this);
            // FOREVER keeps the confirmation on screen until the user picks Ok or Cancel, so a
            // deletion never proceeds on a timeout.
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
                    // Runs on the wait screen's worker thread; a thrown exception ends the task as
                    // failed, which is how the wait screen learns the deletion did not succeed.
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
            // The bulk and single forms each own a separate date field, so a date picked in one
            // does not change the other.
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
            df_schedule_bulk = new DateField("Schedule Date & Time:", javax.microedition.lcdui.DateField.DATE_TIME);
            df_schedule_bulk.setLayout(Item.LAYOUT_DEFAULT);
            // The field starts at the moment the form is first built; because the field is created
            // once, reopening the form later keeps the last chosen value rather than the current
            // time.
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
            // Needs the Display to switch screens when saving completes.
            ws_scheduling_bulk = new WaitScreen(getDisplay());
            ws_scheduling_bulk.setTitle("Scehdule Message Saving....");
            ws_scheduling_bulk.setCommandListener(this);
            ws_scheduling_bulk.setImage(getImage_send_msg());
            ws_scheduling_bulk.setText("Shedule Message Saving in the Server....");
            // The bulk scheduling task is attached only on first creation and reused afterwards.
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
                    // Bulk scheduling and single scheduling share schedule_save and differ only in
                    // the argument, 2 here and 1 in the single task; keep the two values distinct
                    // or both paths will do the same thing.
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
            // FOREVER keeps this error visible until the user dismisses it.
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
            // As with the reply alert, the message text comes from sms_out at the moment this
            // alert is first built and is not refreshed by this getter.
            alert_scheduling_success = new Alert("Delivery Report", sms_out, null, javax.microedition.lcdui.AlertType.INFO);
            // Shown for 2500 ms, that is 2.5 seconds.
            alert_scheduling_success.setTimeout(2500);
        }
        return alert_scheduling_success;
    }

    /**
     * Returns an initiliazed instance of cmd_schedule_single component.
     * @return the initialized component instance
     */
    public Command getCmd_schedule_single() {
        if (cmd_schedule_single == null) {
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
            // Built once; its date field is separate from the bulk form's field.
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
            // Preset to the time of first creation only; the field is reused, so later visits keep
            // the previous value.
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
            // Needs the Display to switch screens when saving completes.
            ws_scheduling_single = new WaitScreen(getDisplay());
            ws_scheduling_single.setTitle("Schedule Message Saving...");
            ws_scheduling_single.setCommandListener(this);
            ws_scheduling_single.setImage(getImage_send_msg());
            ws_scheduling_single.setText("Shedule Message Saving in the Server....");
            // The single scheduling task is attached only on first creation and reused afterwards.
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
            // Shown for 2000 ms, that is 2 seconds.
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
            // The alert body is taken from sms_out once, on first creation; later calls reuse the
            // same instance.
            alert_schedule_single_success = new Alert("Delivery Report", sms_out, null, javax.microedition.lcdui.AlertType.INFO);
            // Shown for 2000 ms, that is 2 seconds.
            alert_schedule_single_success.setTimeout(2000);
        }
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
                    // Single scheduling passes 1 to the shared schedule_save routine, while the
                    // bulk task passes 2.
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
            // IMPLICIT lets selecting an entry trigger the list's action directly.
            list_schedule_manage = new List("Schedule Management", javax.microedition.lcdui.Choice.IMPLICIT);
            list_schedule_manage.append("Re-Schedule Message", null);
            list_schedule_manage.append("Sent Schedule Messages", null);
            list_schedule_manage.addCommand(getCmd_back_list_sch_manage());
            list_schedule_manage.addCommand(getCmd_select_list_sch_manage());
            list_schedule_manage.setCommandListener(this);
            list_schedule_manage.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // The flags array must have one entry per appended element, two here; the first entry
            // starts selected.
            list_schedule_manage.setSelectedFlags(new boolean[]{true, false});
        }
        return list_schedule_manage;
    }

    /**
     * Performs an action assigned to the selected list element in the list_schedule_manage component.
     */
    public void list_schedule_manageAction() {
        // The action is chosen by comparing the selected entry's label, so these strings must
        // match the ones appended in getList_schedule_manage exactly; renaming one entry without
        // the other makes that choice do nothing.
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
            // IMPLICIT means choosing an entry fires the list's select action, which opens the
            // detail view.
            list_reschedule = new List("Messages", javax.microedition.lcdui.Choice.IMPLICIT);
            // The placeholder keeps the list non-empty until real entries are loaded;
            // list_rescheduleAction ignores it by its text.
            list_reschedule.append("(No Schedule Messages)", null);
            list_reschedule.addCommand(getCmd_update_list_reschedule());
            list_reschedule.addCommand(getCmd_read_reschedule());
            list_reschedule.addCommand(getCmd_back_list_reschedule());
            list_reschedule.setCommandListener(this);
            // TEXT_WRAP_ON lets long message entries wrap instead of being cut off.
            list_reschedule.setFitPolicy(Choice.TEXT_WRAP_ON);
            // One flag for the single placeholder entry; it starts unselected.
            list_reschedule.setSelectedFlags(new boolean[]{false});
        }
        return list_reschedule;
    }

    /**
     * Performs an action assigned to the selected list element in the list_reschedule component.
     */
    public void list_rescheduleAction() {
        String __selectedString = getList_reschedule().getString(getList_reschedule().getSelectedIndex());
        if (__selectedString != null) {
            if (__selectedString.equals("(No Schedule Messages)")) {
            }
        }
        // Only a real entry opens the detail view; the "(No Schedule Messages)" placeholder is
        // matched by its exact text, so this label must stay identical to the one appended in
        // getList_reschedule.
        if (__selectedString != null && !__selectedString.equals("(No Schedule Messages)")) {
            // The list index is passed on as is, so entries in this list must stay in the same
            // order as the data view_schedule_msg looks them up in.
            view_schedule_msg(getList_reschedule().getSelectedIndex());
        }
    }

    /**
     * Returns an initiliazed instance of cmd_update_list_reschedule component.
     * @return the initialized component instance
     */
    public Command getCmd_update_list_reschedule() {
        if (cmd_update_list_reschedule == null) {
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
            // Needs the Display to switch screens after the update finishes.
            ws_update_reschedule = new WaitScreen(getDisplay());
            ws_update_reschedule.setTitle("Updating...");
            ws_update_reschedule.setCommandListener(this);
            ws_update_reschedule.setImage(getImage_update());
            ws_update_reschedule.setText("Updating Schedule message list ...");
            // The update task is bound here once and reused whenever this screen is shown again.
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
                    // Refreshes the pending schedule list in the background; an exception here
                    // marks the task as failed for the wait screen.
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
            // FOREVER keeps this error visible until the user dismisses it.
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
            // The four fields are shown in this order; the form is built once and its fields
            // reused for every message viewed.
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
            // Shares the OK type with Delete on the schedule view form.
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
            // Delete shares the OK type with Re-Schedule; the device may place them together in a
            // menu, and they are told apart by object, not by type.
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
            // The form holds only the re-schedule date field, with Back and Save handled by this
            // MIDlet.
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
            // Needs the Display to switch screens when re-scheduling completes.
            ws_reschedule = new WaitScreen(getDisplay());
            ws_reschedule.setTitle("Re-Scheduling...");
            ws_reschedule.setCommandListener(this);
            ws_reschedule.setImage(getImage_send_msg());
            ws_reschedule.setText("Re-Scheduling and saving....");
            // Binds the re-schedule task once; the listener set above receives the wait screen's
            // success and failure events.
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
                    // Background step for the re-schedule wait screen; a thrown exception marks
                    // the task as failed.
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
            // FOREVER keeps this error visible until the user dismisses it.
            alert_reschedule_failed.setTimeout(Alert.FOREVER);
        }
        return alert_reschedule_failed;
    }
}
