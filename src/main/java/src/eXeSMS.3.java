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
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

/**
 * MIDlet that drives every screen; it listens for both screen commands (CommandListener) and
 * commands attached to single fields (ItemCommandListener). Each UI object is created lazily by
 * its getter on first use and then reused, so any setup done in a getter runs once only.
 */
public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    private String credit = "";
    private String sms_out = "";
    
    private TextField txtfild_password_login;
    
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
    private Form frm_senders_single;
    private ChoiceGroup cho_grp_senders_single;
    private TextField txtfild_message_vir_msg_reply;
    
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
    private Command cmd_ok_senders_single;
    private Command cmd_rec_grp_compose_bulk;
    private Command cmd_send_vir_msg_reply;
    
    
    private SimpleCancellableTask task_credit_check;
  
   private SimpleCancellableTask task_message_send_bulk;

    /**
     * Implementation of a method which handles List actions.
     */
    public void list_mainAction() {        
        // The selected label is compared with fixed strings, so these literals must match the text
        // appended to the main list exactly. A label that matches none of them does nothing.
        String __selectedString = getList_main().getString(getList_main().getSelectedIndex());
        if (__selectedString != null) {

            if (__selectedString.equals("Compose")) {
        
                switchDisplayable(null, getList_message_type());
            } else if (__selectedString.equals("Virtual Inbox")) {
        
                switchDisplayable(null, getList_virtual_inbox());
            } else if (__selectedString.equals("Sentbox")) {
        
                switchDisplayable(null, getList_sent_msg());
                
                // The history is filled after the sentbox list is made current, so the list is
                // shown first and its entries are added afterwards.
                fill_history_tab();
            } else if (__selectedString.equals("Schedule Management")) {
        
                switchDisplayable(null, getList_schedule_manage());
            }
            
            else if (__selectedString.equals("Credit Balance")) {
        
                // Showing the wait screen starts the credit check task that was attached to it in
                // getWs_credit_check.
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
            ws_credit_check.setTask(getTask_credit_check());
        }
        return ws_credit_check;
    }

    public Alert getAlert_credit_balance() {
        if (alert_credit_balance == null) {
            // The alert text is copied from credit only when the alert is first built, and credit
            // is then cleared. Later calls return the same alert with the first result still in
            // it, so a second balance check shows the old text unless the alert is rebuilt or its
            // string is set again.
            alert_credit_balance = new Alert("Credit Balance", credit, null, AlertType.INFO);
            alert_credit_balance.setTimeout(Alert.FOREVER);
            credit="";
        }
        return alert_credit_balance;
    }

    public Alert getAlert_credit_balance_failed() {
        if (alert_credit_balance_failed == null) {
            // Shown for 1.5 seconds; the success alert at 156 instead stays up until the user
            // dismisses it.
            alert_credit_balance_failed = new Alert("Failed", "Unable to check credit balance now. Try again later.", getImage_error(), AlertType.ERROR);
            alert_credit_balance_failed.setTimeout(1500);
        }
        return alert_credit_balance_failed;
    }

    public Form getFrm_change_password() {
        if (frm_change_password == null) {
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
       
        
        // change_password decides the result. On success the user returns to settings; on failure
        // the same form is shown again with its fields as the user left them.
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
       
        // On a failed save the form is kept, so the user can correct the fields without typing
        // them again.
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
       
        // The settings form is shown only when a field was added. Otherwise the current screen
        // stays as it is.
        if(add_sender_text_field()){
              switchDisplayable(null, getFrm_user_settings());
        }
    }
    
    public TextField getTxtfild_password_login() {
        if (txtfild_password_login == null) {
            // Login and change-password fields accept at most 6 digits. NUMERIC, PASSWORD and
            // SENSITIVE keep the input to digits, mask it, and ask the platform not to store or
            // predict it.
            txtfild_password_login = new TextField("Password", "", 6, TextField.NUMERIC | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtfild_password_login;
    }
    
    public TextField getTxtFild_current_frm_change_pass() {
        if (txtFild_current_frm_change_pass == null) {
            // Must keep the same 6-digit numeric limits as the login field, or a new password
            // could not be typed back in at login.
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
            txtFild_username_settings = new TextField("User Name", "", 32, TextField.ANY);
        }
        return txtFild_username_settings;
    }

    
    public TextField getTxtfild_password_settings() {
        if (txtfild_password_settings == null) {
            // The account password allows up to 20 characters of any kind, unlike the 6-digit
            // local password.
            txtfild_password_settings = new TextField("Password", "", 20, TextField.ANY | TextField.PASSWORD | TextField.SENSITIVE);
        }
        return txtfild_password_settings;
    }

    
    public SimpleCancellableTask getTask_credit_check() {
        if (task_credit_check == null) {
            task_credit_check = new SimpleCancellableTask();
            task_credit_check.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // Runs on the wait screen's background thread, not the UI thread. The result
                    // is only stored here; the screen that shows it is chosen by the wait screen's
                    // success or failure handling.
                    credit = credit_check();
                }
            });
        }
        return task_credit_check;
    }

    public Form getFrm_compose_bulk() {
        if (frm_compose_bulk == null) {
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
            txtfild_phn_no_bulk.addCommand(getCmd_recipients_compose_bulk());
            txtfild_phn_no_bulk.addCommand(getCmd_rec_grp_compose_bulk());
            txtfild_phn_no_bulk.setItemCommandListener(this);
            txtfild_phn_no_bulk.setLayout(Item.LAYOUT_LEFT | Item.LAYOUT_VCENTER | Item.LAYOUT_NEWLINE_AFTER | Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND | Item.LAYOUT_2);
            // Asks the platform for basic Latin input; implementations that do not know the hint
            // may ignore it.
            txtfild_phn_no_bulk.setInitialInputMode("UCB_BASIC_LATIN");
        }
        return txtfild_phn_no_bulk;
    }

    public TextField getTxtfild_message_compose_bulk() {
        if (txtfild_message_compose_bulk == null) {
            // 612 characters is the longest message the compose fields accept.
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
            cho_grp_contact_add_book_bulk = new ChoiceGroup("Contacts:", Choice.MULTIPLE);
            // An empty flag array is passed while the group still has no elements.
            // setSelectedFlags needs an array at least as long as the number of elements, so this
            // only works before contacts are appended.
            cho_grp_contact_add_book_bulk.setSelectedFlags(new boolean[] {  });
        }
        return cho_grp_contact_add_book_bulk;
    }

    public Form getFrm_senders_bulk() {
        if (frm_senders_bulk == null) {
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
            // EXCLUSIVE keeps exactly one sender selected once the list has entries.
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
       
        // If checked_contact returns false, the "No entries" alert is shown and the user returns
        // to the address book to pick again.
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
        
    // A single "Enable" box, which starts unticked.
    cho_grp_change_pass = new ChoiceGroup("Enable Password", ChoiceGroup.MULTIPLE);
    cho_grp_change_pass.append("Enable", null);
    cho_grp_change_pass.setSelectedFlags(new boolean[] { false });
    
      }
        return cho_grp_change_pass; 
}

     public void method_pass_remember() {
        
        // When check_pass_remeber returns true, the login form is shown. Otherwise the user goes
        // straight to the main list.
        if(check_pass_remeber()){
            switchDisplayable(null, getFrm_login());
       }
       
        else{
            switchDisplayable(null, getList_main());
        }
    }
 
     
     public void commandAction(Command command, Item item) {
        
        if(item == txtfild_message_compose_bulk){
            if(command== cmd_send_compose_bulk){
                
               // The sender list is cleared and refilled on every Send, so that senders added or
               // removed in settings since the last visit show up and entries are not appended
               // twice.
               getCho_grp_senders_bulk().deleteAll();
               load_sender_list();
               // The size is read once before the loop, so the list must not change while the
               // choice group is being filled.
               int size = getVec_sender_list().size();
               for (int i = 0; i < size; i++)
                {
                   // Entries are cast to Sender, so the sender vector must only ever hold Sender
                   // objects. Any other type throws a ClassCastException here.
                   Sender sender = (Sender)getVec_sender_list().elementAt(i);
                   getCho_grp_senders_bulk().append(sender.getName(), null);
               }
              
               
                method_bulk_comopse_recip_validate();
            }
        }
        
        else if (item == txtfild_message_single){
            if(command== cmd_ok_compose_single){
                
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
                // Unlike the bulk and single paths, this one switches screens before the choice
                // group is refilled, so the form is already shown while its senders are reloaded.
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
                switchDisplayable(null, getFrm_groups());
    }
   else if(command == cmd_recipients_compose_bulk){
                // "Add Contacts" opens the address book; the group command opens the group picker.
                // Both fill the read-only recipient field.
                switchDisplayable(null, getFrm_address_book_bulk());
                  
    }                  
   
 }
}

    public Alert getAlert_add_recipient_failed_bulk() {
        if (alert_add_recipient_failed_bulk == null) {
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
            ws_sending_bulk.setTask(getTask_message_send_bulk());
        }
        return ws_sending_bulk;
    }

    public SimpleCancellableTask getTask_message_send_bulk() {
        if (task_message_send_bulk == null) {
            task_message_send_bulk = new SimpleCancellableTask();
            task_message_send_bulk.setExecutable(new org.netbeans.microedition.util.Executable() {
                public void execute() throws Exception {
                    // Runs on the wait screen's background thread and stores the reply for the
                    // delivery report alert. The argument 2 goes to send_msg as it stands and is
                    // used only on this bulk path in this file.
                    sms_out = send_msg(2);
                }
            });
        }
        return task_message_send_bulk;
    }
    
    
    public Alert getAlert_sending_failed_bulk() {
        if (alert_sending_failed_bulk == null) {
            alert_sending_failed_bulk = new Alert("Sending error", "Unable to send message. Try again later", getImage_error(), AlertType.ERROR);
            // Failure stays on screen for 2 seconds, longer than the 1.5 seconds used by the other
            // alerts.
            alert_sending_failed_bulk.setTimeout(2000);
        }
        return alert_sending_failed_bulk;
    }

    
     public Alert getAlert_sending_success_bulk() {
        if (alert_sending_success_bulk == null) {
            // The message text is taken from sms_out only when the alert is first created. Because
            // the alert is cached, later sends show the first delivery report unless the text is
            // set again.
            alert_sending_success_bulk = new Alert("Delivery Report", sms_out, null, AlertType.INFO);
            alert_sending_success_bulk.setTimeout(1500);
        }
        return alert_sending_success_bulk;
    }

        public Form getFrm_compose_single() {
        if (frm_compose_single == null) {
            frm_compose_single = new Form("Compose", new Item[] { getTxtfild_recipient_single(), getTxtfild_message_single() });
            frm_compose_single.addCommand(getCmd_back_compose_single());
            frm_compose_single.setCommandListener(this);
        }
        return frm_compose_single;
    }

    public TextField getTxtfild_recipient_single() {
        if (txtfild_recipient_single == null) {
            // PHONENUMBER limits input to dialling characters, up to 32 of them.
            txtfild_recipient_single = new TextField("Recipient:", "", 32, TextField.PHONENUMBER);
        }
        return txtfild_recipient_single;
    }

    

    public TextField getTxtfild_message_single() {
        if (txtfild_message_single == null) {
            txtfild_message_single = new TextField("Message:", "", 612, TextField.ANY);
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

}
