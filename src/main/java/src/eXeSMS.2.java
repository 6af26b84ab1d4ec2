package src;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.WaitScreen;

/**
 * Single MIDlet that owns every screen and command; each getter builds its component on first call
 * and caches it, so identity checks in commandAction work only against these cached instances.
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener  {

  private String credit = "";
  private String status = "";
  private String sms_out = "";
  private SplashScreen sp_scr_welcome;
  private Form frm_login;
  private Alert alert_invalid_login;
  private List list_main;
  private WaitScreen ws_credit_check;
  private Form frm_change_password;
  private Form frm_user_settings;
  private Form frm_compose_bulk;
  private Form frm_address_book_bulk;
  private Form frm_senders_bulk;
  private WaitScreen ws_sending_bulk;
  private Form frm_compose_single;
  private WaitScreen ws_sending_single;
  private Form frm_senders_single;
  private List list_message_type;
  private Form frm_groups;
  private Form frm_view_sent_msg;
  private List list_sent_msg;
  private WaitScreen ws_update_virtual_inbox;
  private WaitScreen ws_check_status;
  private List list_virtual_inbox;
  private Form frm_virtual_settings;
  private List list_settings;
  private Form frm_virtual_inbox_view;
  private Form frm_senders_vir_msg_reply;
  private WaitScreen ws_send_vir_msg_reply;
  private Form frm_vir_msg_reply;
  private Alert alert_del_vir_msg_confirmation;
  private WaitScreen ws_del_vir_msg;
  private Form frm_schedule_single;
  private WaitScreen ws_scheduling_bulk;
  private Form frm_schedule_bulk;
  private WaitScreen ws_update_reschedule;
  private Form frm_schedule_view;
  private Form frm_reschedule;
  private WaitScreen ws_reschedule;
  private WaitScreen ws_scheduling_single;
  private List list_schedule_manage;
  private List list_reschedule;
  private Form frm_view_sent_sche_msg;
  private Alert alert_exit_confirm;
  private WaitScreen ws_del_schedule;
  private List list_sent_schedule_msg;
  private WaitScreen ws_update_sent_sche_message;
  private List list_senders;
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
  private Command cmd_back_add_book_bulk;
  private Command cmd_send_pic_sender_bulk;
  private Command cmd_add_add_book_bulk;
  private Command cmd_back_pic_sender_bulk;
  private Command cmd_back_compose_single;
  private Command cmd_back_senders_single;
  private Command cmd_ok_senders_single;
  private Command cmd_ok_message_type;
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
   * Dispatches by comparing the source screen by reference first, then the command; a screen or
   * command never built through its getter is still null here, so its branch can never match.
   */
  public void commandAction(Command command, Displayable displayable) {
    if (displayable == alert_del_vir_msg_confirmation) {
      if (command == cmd_cancel_del_vir_confirm) {
        switchDisplayable(null, getFrm_virtual_inbox_view());
      } else if (command == cmd_ok_del_vir_confirm) {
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
        // Clearing selections needs an array sized to the current item count, because
        // setSelectedFlags requires at least size() entries; an empty group gives a zero-length
        // array.
        int size = getCho_grp_contact_add_book_bulk().size();
        getCho_grp_contact_add_book_bulk().setSelectedFlags(new boolean[size]);
        int gr_size = getCho_grp_groups().size();
        getCho_grp_groups().setSelectedFlags(new boolean[gr_size]);
        // Leaving bulk compose wipes the message, the typed numbers and all picked contacts and
        // groups, so the next visit starts empty.
        getTxtfild_message_compose_bulk().setString("");
        getTxtfild_phn_no_bulk().setString("");
        switchDisplayable(null, getList_message_type());
      }
    } else if (displayable == frm_compose_single) {
      // Back from single compose also discards the recipient and text rather than keeping a draft.
      if (command == cmd_back_compose_single) {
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
        method_login_validate();
      }
    } else if (displayable == frm_reschedule) {
      if (command == cmd_back_reschedule) {
        switchDisplayable(null, getFrm_schedule_view());
      } else if (command == cmd_save_reschedule) {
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
        // The reschedule form is shown before reschedule() runs, so that call acts on a form that
        // already exists and is current.
        switchDisplayable(null, getFrm_reschedule());
        reschedule();
      }
    } else if (displayable == frm_senders_bulk) {
      if (command == cmd_back_pic_sender_bulk) {
        switchDisplayable(null, getFrm_compose_bulk());
      } else if (command == cmd_schedule_bulk) {
        switchDisplayable(null, getFrm_schedule_bulk());
      } else if (command == cmd_send_pic_sender_bulk) {
        switchDisplayable(null, getWs_sending_bulk());
      }
    } else if (displayable == frm_senders_single) {
      if (command == cmd_back_senders_single) {
        switchDisplayable(null, getFrm_compose_single());
      } else if (command == cmd_ok_senders_single) {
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
        method_setting_validate();
      } else if (command == cmd_remove_sender_settings) {
        // The sender list is rebuilt from the vector every time it opens, deleteAll first, so
        // removed or added senders never show twice.
        switchDisplayable(null, getList_senders());
        getList_senders().deleteAll();
        int size = getVec_sender_list().size();
        for (int i = 0; i < size; i++) {
          // Elements are cast to Sender; anything else in the vector would throw
          // ClassCastException here.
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
        // The reply form takes the title of the message being viewed, set after the switch, so it
        // always matches the open message.
        getFrm_vir_msg_reply().setTitle(getFrm_virtual_inbox_view().getTitle());
      }
    } else if (displayable == frm_virtual_settings) {
      if (command == cmd_back_vir_inbox_settings) {
        switchDisplayable(null, getList_settings());
      } else if (command == cmd_ok_vir_inbox_settings) {
        method_vir_set_save();
      }
    } else if (displayable == list_main) {
      // List.SELECT_COMMAND and the OK command run the same action, so selecting an item and
      // pressing OK behave alike.
      if (command == List.SELECT_COMMAND) {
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
        // Items past the first two are treated as per-sender fields; deleting index 2 until size
        // is 2 keeps the two leading items and drops the rest.
        while (getFrm_user_settings().size() > 2) {
          getFrm_user_settings().delete(2);
        }
        // The vector is reloaded before the fields are rebuilt, so deletions made in the sender
        // list show up on the settings form.
        load_sender_list();
        int size = getVec_sender_list().size();
        for (int i = 0; i < size; i++) {
          Sender sender = (Sender) getVec_sender_list().elementAt(i);
          // Each sender field is capped at 11 characters; a stored name longer than that makes the
          // TextField constructor throw IllegalArgumentException.
          TextField tf = new TextField("Sender", sender.getName(), 11, TextField.ANY);
          getFrm_user_settings().append(tf);
        }
      } else if (command == cmd_del_senders) {
        method_del_sender();
      }
    } else if (displayable == list_sent_msg) {
      if (command == List.SELECT_COMMAND) {
        list_sent_msgAction();
      } else if (command == cmd_back_sent_msg) {
        switchDisplayable(null, getList_main());
      } else if (command == cmd_check_stat_sent_msg) {
        method_sent_msg_status_validate();
      } else if (command == cmd_del_sent_msg) {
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
      // The splash screen sends DISMISS_COMMAND after its timeout or a key press; only then does
      // first-load logic run.
      if (command == SplashScreen.DISMISS_COMMAND) {
        method_first_load();
      }
    } else if (displayable == ws_check_status) {
      // A failed status check drops back to the sent list with an alert, and status is kept; only
      // success clears it.
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_check_stat_failed(), getList_sent_msg());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_check_stat_success(), getList_sent_msg());
        // Status is cleared after the alert is built, so the alert can still show the fetched
        // value and the next check starts from empty.
        status = "";
      }
    } else if (displayable == ws_credit_check) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_credit_balance_failed(), getList_main());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_credit_balance(), getList_main());
        // Credit is reset after the balance alert is created from it; clearing it earlier would
        // show an empty balance.
        credit = "";
      }
    } else if (displayable == ws_del_schedule) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // When a delete or reschedule fails, the user returns to the same schedule view so the
        // action can be tried again; success goes back to the list.
        switchDisplayable(getAlert_del_schedule_failed(), getFrm_schedule_view());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_del_schedule_success(), getList_reschedule());
      }
    } else if (displayable == ws_del_vir_msg) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_del_vir_msg_failed(), getList_virtual_inbox());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        // A successful inbox delete shows no alert and returns straight to the inbox list.
        switchDisplayable(null, getList_virtual_inbox());
      }
    } else if (displayable == ws_reschedule) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_reschedule_failed(), getFrm_schedule_view());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_reschedule_success(), getList_reschedule());
        // sms_out is cleared only on success; on failure it is kept, so returning to the sender
        // form can resend the same outgoing text.
        sms_out = "";
      }
    } else if (displayable == ws_scheduling_bulk) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // A failed bulk schedule returns to the sender picker, not to compose, so recipients and
        // message stay as entered.
        switchDisplayable(getAlert_schedule_bulk_failed(), getFrm_senders_bulk());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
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
        switchDisplayable(getAlert_send_vir_msg_reply_failed(), getFrm_virtual_inbox_view());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        switchDisplayable(getAlert_send_vir_msg_reply_success(), getFrm_virtual_inbox_view());
        sms_out = "";
      }
    } else if (displayable == ws_sending_bulk) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        // Bulk and single sends return to the message type list whether they succeed or fail; only
        // the alert differs.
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
        switchDisplayable(getAlert_update_reschedule_failed(), getList_reschedule());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        // Refresh waits show an alert only on failure; success simply shows the refreshed list.
        switchDisplayable(null, getList_reschedule());
      }
    } else if (displayable == ws_update_sent_sche_message) {
      if (command == WaitScreen.FAILURE_COMMAND) {
        switchDisplayable(getAlert_update_sent_sche_msg_failed(), getList_schedule_manage());
      } else if (command == WaitScreen.SUCCESS_COMMAND) {
        // Note the failure path goes to schedule management while success opens the sent schedule
        // list.
        switchDisplayable(null, getList_sent_schedule_msg());
      }
    } else if (displayable == ws_update_virtual_inbox) {
      if (command == WaitScreen.FAILURE_COMMAND) {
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
      // SplashScreen needs the Display, so getDisplay() must work before this is first called.
      sp_scr_welcome = new SplashScreen(getDisplay());
      sp_scr_welcome.setTitle("eXeSMS");
      sp_scr_welcome.setCommandListener(this);
      sp_scr_welcome.setImage(getImage_splash());
      sp_scr_welcome.setText("Example Company");
      // The splash stays for 1500 ms unless dismissed earlier, and then fires DISMISS_COMMAND to
      // this listener.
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
      // The login form holds only the password field; validation reads it through validate_pass().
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
      // Priority 0 on both login commands; OK and EXIT types let the device place them on its
      // usual soft keys.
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
    // A valid password goes to the main menu; otherwise the alert is shown over a fresh login form
    // so the user can try again.
    if (validate_pass()) {
      switchDisplayable(null, getList_main());
    } else {
      // Passing the login form as the next screen makes it return there once the 1500 ms alert
      // times out.
      switchDisplayable(getAlert_invalid_login(), getFrm_login());
    }
  }

  /**
   * Returns an initiliazed instance of alert_invalid_login component.
   * @return the initialized component instance
   */
  public Alert getAlert_invalid_login() {
    if (alert_invalid_login == null) {
      // Error alert with a 1500 ms timeout, so it closes by itself instead of waiting for a
      // dismiss key.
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
      // IMPLICIT list: pressing select fires the select command at once, with no separate
      // selection step.
      list_main = new List("eXeSMS Menu", Choice.IMPLICIT);
      // The item order here is the order list_mainAction() sees through the selected index;
      // inserting or moving an entry shifts every index after it.
      list_main.append("Compose", null);
      list_main.append("Virtual Inbox", null);
      list_main.append("Sentbox", null);
      list_main.append("Schedule Management", null);
      list_main.append("Credit Balance", null);
      list_main.append("Settings", null);
      list_main.addCommand(getCmd_ok_list_main());
      list_main.addCommand(getCmd_exit_list_main());
      list_main.setCommandListener(this);
      // Setting OK as the select command means selection arrives as cmd_ok_list_main, not
      // List.SELECT_COMMAND.
      list_main.setSelectCommand(getCmd_ok_list_main());
      // Pre-selects the first item; this array must have exactly one entry per appended item, six
      // here, and an IMPLICIT list allows only one true.
      list_main.setSelectedFlags(new boolean[] { true, false, false, false, false, false });
    }
    return list_main;
  }

}
