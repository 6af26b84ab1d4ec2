package src;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.pim.PIMItem;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class eXeSMS extends MIDlet implements CommandListener, ItemCommandListener {

    private RecordStore rs_user = null;
    private RecordStore rs_sender = null;
    private String sms_out = "";
    private static String user;
    private static String pass;
    private static String virtual_no;

    private void load_virtul_inbox(){
        Url_Connection url_conn = new Url_Connection();
        String output = "";

        try{
            output = url_conn.update_virtual(user, pass, virtual_no).trim();
            getVec_virtual().removeAllElements();
            // The first character is a status code: '1' means the rest is a list of messages, '0'
            // means the server sent back text after a six character prefix, and '2' is accepted
            // and ignored. An empty reply after trim throws StringIndexOutOfBoundsException here.
            if(output.charAt(0) == '1'){
                String element = null;
                int i, j, id=0;String temp;
                while(output.length() > 0){
                    // Each record ends with "<br>", and the loop keeps cutting one record off the
                    // front until nothing is left. If any text follows the last "<br>", indexOf
                    // returns -1 and substring throws.
                    element = output.substring(0, output.indexOf("<br>"));
                    output = output.substring(output.indexOf("<br>") + 4);
                    String[] arr = new String[8];
                    temp = "";j = 0;
                    for(i = 0; i < element.length(); i++){
                        // The fields are separated by '|'. Any text after the last '|' is not
                        // copied by this loop; line 52 fills that final slot on its own. An
                        // element with more than seven pipes overflows the eight-slot array.
                        if(element.charAt(i) == '|'){
                            arr[j++] = temp;
                            temp = "";
                        }else{
                            temp = temp.concat(String.valueOf(element.charAt(i)));
                        }
                    }
                    // The final slot takes the text six characters past "Found", which skips that
                    // word and one more character. If "Found" is absent, indexOf gives -1 and the
                    // slot gets the element from index 5 on.
                    arr[j] = element.substring(element.indexOf("Found") + 6);
                    Virtual_Msg vir_msg = new Virtual_Msg();
                    // The id is the message's position in this reply, starting at 0, so it matches
                    // the index of both the vector and the list rows built below.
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
                int size = getVec_virtual().size();Virtual_Msg vir_msg = null;
                for(i = 0; i < size; i++){
                    vir_msg = (Virtual_Msg) getVec_virtual().elementAt(i);
                    String msg_body = vir_msg.getMessage();
                    // List rows show the sender and then at most the first 12 characters of the
                    // body. For example, a 20 character body is shown as its first 12 characters.
                    if(msg_body.length() > 12){
                        msg_body = vir_msg.getMessage().substring(0, 12);
                    }
                    getList_virtual_inbox().append(vir_msg.getSender() + "\n" + msg_body, null);
                }
            }else if(output.charAt(0) == '0'){
                output = output.substring(6);
            }else if(output.charAt(0) == '2'){}
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    private void view_vir_msg(int index){
        Virtual_Msg vir_msg = (Virtual_Msg) getVec_virtual().elementAt(index);
        // The selected index must be inside vec_virtual, so it must not be the placeholder row.
        System.out.println("in " + index);
        getFrm_virtual_inbox_view().setTitle(vir_msg.getSender());
        getTxtfild_msg_vir_inbox_view().setString(vir_msg.getMessage());
        getTxtfild_date_vir_inbox_view().setString(vir_msg.getSent_date());
        switchDisplayable(null, getFrm_virtual_inbox_view());
    }

    private boolean vir_number_save(){
        boolean result = false;
        byte[] vir_no = getTxtfild_vir_no_inbox_settings().getString().getBytes();
        try{
            // Record 2 of rs_user holds the virtual number. Record 1 is read by isFirstLoad.
            rs_user.setRecord(2, vir_no, 0, vir_no.length);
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

    private void del_vir_msg(){
        int index = getList_virtual_inbox().getSelectedIndex();
        String selected_string = getList_virtual_inbox().getString(index);
        if(selected_string != null && !selected_string.equals("(no messages)")){
            // The list rows and vec_virtual share indices because both are filled in the same
            // order, so the selected index picks the matching message. The local entry is removed
            // only if the server call returns without an IOException.
            Virtual_Msg msg = (Virtual_Msg) getVec_virtual().elementAt(index);
            Url_Connection url_conn = new Url_Connection();
            try{
                url_conn.del_virtual_msg(user, pass, virtual_no, msg.getRef_id());
                getVec_virtual().removeElementAt(index);
                getList_virtual_inbox().delete(index);
                // Once the last message is deleted, the placeholder row is added back so that
                // later selections can be recognised and skipped.
                if(getVec_virtual().size() == 0){
                    getList_virtual_inbox().append("(no messages)", null);
                }
            }catch (IOException ex){
                ex.printStackTrace();
            }
        }
    }

    private void schedule_save(int index){
        String output_str = "";
        if(index == 1){//for single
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
                // Calendar months count from 0, so one is added before sending; a date in March
                // goes out as "3". The status check below follows the same pattern as in the other
                // calls: '1' means success, and on '0' the reply is scanned for the first 'I' or
                // 'S' and the text from there becomes sms_out.
                if(output_str != null){
                    if(output_str.charAt(0) == '1'){
                        sms_out = "Message Saved successfully";
                    }else if(output_str.charAt(0) == '0'){
                        // If neither 'I' nor 'S' appears in the reply, sms_out keeps its previous
                        // value.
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
        }else if(index == 2){//for bulk
            String recipients = "";
            int no_recipients = getVec_selected_contact().size();Recipient recip = null;
            if(no_recipients == 1){
                recip = (Recipient) getVec_selected_contact().elementAt(0);
                recipients = recip.getNumber();
            }else if(no_recipients > 1){
                // Recipients are joined with commas and no comma at the end. For example, three
                // contacts give "a,b,c".
                for(int i=0;i < (no_recipients - 1); i++){
                    recip = (Recipient) getVec_selected_contact().elementAt(i);
                    recipients = recipients + recip.getNumber() + ",";
                }
                recip = (Recipient) getVec_selected_contact().elementAt(no_recipients - 1);
                recipients = recipients + recip.getNumber();
            }
            int no_rec_group = getVec_group_selected().size();
            // When contacts already exist, every group number gets a leading comma so the two
            // lists join correctly. With two contacts and one group number the result is "a,b,g".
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

    private void pending_schedule_msg(){
        String output = "";
        Url_Connection url_conn = new Url_Connection();
        try{
            output = url_conn.pending_schedule_msgs(user, pass).trim();
            if(output.charAt(0) == '1'){
                String element = null;
                int i, j, id = 0;String temp;
                getVec_schedule().removeAllElements();
                while(output.length() > 0){
                    // Scheduled records end with "OK<br>", which is six characters, so each cut
                    // skips exactly that terminator. Any text left without the terminator makes
                    // indexOf return -1 and substring throw.
                    element = output.substring(0, output.indexOf("OK<br>"));
                    output = output.substring(output.indexOf("OK<br>")+ 6);
                    String[] arr = new String[8];
                    temp = "";j = 0;
                    // Only fields that are followed by a '|' are stored, so the reply must have a
                    // '|' after each field used here, up to field 6.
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

    private void view_schedule_msg(int index){
        Schedule_Msg msg = (Schedule_Msg) getVec_schedule().elementAt(index);
        getFrm_schedule_view().setTitle(msg.getRecipient());
        getTxtfild_schedule_time().setString(msg.getSchedule_time());
        getTxtfild_schedule_message().setString(msg.getMessage());
        getTxtfild_sender_schedule_view().setString(msg.getSender());
        getTxtfild_schedule_sent_time().setString(msg.getSend_time());
        switchDisplayable(null, getFrm_schedule_view());
    }

    private void del_reschedule_msg(){
        int index = getList_reschedule().getSelectedIndex();
        String selected_string = getList_reschedule().getString(index);
        // The placeholder row marks an empty list. Here the server is called first, then the list
        // row and the vector entry are removed at the same index.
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
                // The new date is sent in the same split day, month+1, year, hour and minute form
                // used when saving a schedule.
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

    private void get_sent_shedule_msgs(){
        String output = "";
        Url_Connection url_conn = new Url_Connection();
        // Entries go into vec_sent_schedule, but vec_schedule is also cleared below. That leaves
        // the pending list rows without backing entries until pending_schedule_msg runs again.
        getVec_sent_schedule().removeAllElements();
        try{
            output = url_conn.sent_schedule_msgs(user, pass).trim();
            if(output.charAt(0) == '1'){
                String element = null;
                int i, j, id = 0;String temp;
                getVec_schedule().removeAllElements();
                while(output.length() > 0){
                    element = output.substring(0, output.indexOf("OK<br>"));
                    output = output.substring(output.indexOf("OK<br>") + 6);
                    // A ten-slot array holds the extra delivered-time field at index 7, which the
                    // pending list does not have.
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

    private void loadNames() throws PIMException, SecurityException {
        Contact contact = null;
        Enumeration enumeration = null;
        // The loop runs once per contact list name, but each pass reads items from the same
        // getPimlist(), so the same contacts can be added more than once. If items() fails,
        // enumeration stays null on the first pass.
        String[] Lists = getPIM().listPIMLists(PIM.CONTACT_LIST);
        for (int i = 0; i < Lists.length; i++){
            try{
                enumeration = getPimlist().items();
            }catch (Exception e){
                System.out.println(e.getMessage());
            }
            while (enumeration.hasMoreElements()){
                contact = (Contact) enumeration.nextElement();
                try{
                    // A contact is kept if it has a formatted name, or a NAME array with a
                    // non-empty entry at index 0 or 1. A null entry there throws, and the catch
                    // below skips that contact.
                    if (getPimlist().isSupportedField(Contact.FORMATTED_NAME) && contact.countValues(Contact.FORMATTED_NAME) > 0){
                        getVec_contact_names().addElement(contact);
                    }else if(getPimlist().isSupportedField(Contact.NAME) && contact.countValues(Contact.NAME) > 0 && (contact.getStringArray(Contact.NAME, 0) != null)){
                        String[] cheese = contact.getStringArray(Contact.NAME, 0);
                        if(cheese[1].length() > 0|| cheese[0].length() > 0){
                            getVec_contact_names().addElement(contact);
                        }
                    }
                }catch(Exception p){
                    System.out.println(p.getMessage());
                }
            }
        }
        enumeration = null;
        // Each kept contact is expanded into one Recipient per phone number.
        int size = getVec_contact_names().size();
        for(int z = 0; z < size; z++){
            displayNumbers(z);
        }
    }

    private void displayNumbers(int index){
        Contact item = null;
        item = (Contact) getVec_contact_names().elementAt(index);
        String name = "";
        // The name is taken from the formatted name first, then the nickname, then the NAME
        // entries at indexes 1 and 0 joined by a space. If none of these is present, the name
        // stays empty.
        if(getPimlist().isSupportedField(Contact.FORMATTED_NAME) && item.countValues(Contact.FORMATTED_NAME) > 0){
            name = item.getString(Contact.FORMATTED_NAME, 0);
        }else if(getPimlist().isSupportedField(Contact.NICKNAME) && item.countValues(Contact.NICKNAME) > 0){
            name = item.getString(Contact.NICKNAME, 0);
        }else if(getPimlist().isSupportedField(Contact.NAME) && item.countValues(Contact.NAME) > 0 && (item.getStringArray(Contact.NAME, 0) != null)){
            String[] pie = item.getStringArray(Contact.NAME, 0);
            if((pie[1] != null) && (pie[0] != null)){
                name = pie[1] + " " + pie[0];
            }else{
                if(pie[0] == null){
                    name = pie[1];
                }else if(pie[1] == null){
                    name = pie[0];
                }
            }
        }
        int n = item.countValues(Contact.TEL);
        for(int i = 0; i < n; i++){
            String label = "";
            int attribs = item.getAttributes(Contact.TEL, i);
            // An attribute value of 0 means the number has no attributes, so it gets the plain
            // "(Tel)" label. The checks that follow are ordered so that combined attributes such
            // as fax-home match before single ones.
            if(attribs == 0){//none
                label = label + "(Tel)";
            }else if(isSupportedField(attribs, Contact.ATTR_ASST)){
                label = label + "(Assis)";
            }else if(isSupportedField(attribs, Contact.ATTR_AUTO)){
                label = label + "(Car ph)";
            }else if(isSupportedField(attribs, Contact.ATTR_FAX) && isSupportedField(attribs, Contact.ATTR_HOME)){
                label = label + "(Fax-hm)";
            }else if(isSupportedField(attribs, Contact.ATTR_FAX) && isSupportedField(attribs, Contact.ATTR_WORK)){
                label = label + "(Fax-biz)";
            }else if(isSupportedField(attribs, Contact.ATTR_FAX)){
                label = label + "(Fax)";
            }else if(isSupportedField(attribs, Contact.ATTR_HOME) && !isSupportedField(attribs, Contact.ATTR_FAX) && !isSupportedField(attribs, Contact.ATTR_MOBILE)){
                label = label + "(Tel-hm)";
            }else if(isSupportedField(attribs, Contact.ATTR_WORK) && !isSupportedField(attribs, Contact.ATTR_FAX) && !isSupportedField(attribs, Contact.ATTR_MOBILE)){
                label = label + "(Tel-work)";
            }else if(isSupportedField(attribs, Contact.ATTR_MOBILE) && isSupportedField(attribs, Contact.ATTR_HOME)){
                label = label + "(Mob-hm)";
            }else if(isSupportedField(attribs, Contact.ATTR_MOBILE) && isSupportedField(attribs, Contact.ATTR_WORK)){
                label = label + "(Mob-biz)";
            }else if(isSupportedField(attribs, Contact.ATTR_MOBILE)){
                label = label + "(Mob)";
            }else if(isSupportedField(attribs, Contact.ATTR_OTHER)){
                label = label + item.getPIMList().getAttributeLabel(Contact.ATTR_OTHER);
            }else if(isSupportedField(attribs, Contact.ATTR_PAGER)){
                label = label + "(Pager)";
            }else if(isSupportedField(attribs, Contact.ATTR_PAGER)){
                label = label + getAttribLabel(item, Contact.ATTR_PAGER);
            }
            Recipient rec = new Recipient();
            // Each row is labelled with the name followed by the attribute tag. For example, a
            // number with MOBILE and HOME set gets "(Mob-hm)".
            rec.setName(name+ " " + label);
            rec.setNumber(item.getString(Contact.TEL, i));
            getVec_contact_list().addElement(rec);
            label = "";
        }
        name = "";
    }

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

    private boolean isSupportedField(int attribs, int flag) {
        // Returns true only when every bit of flag is set in attribs.
        return ((attribs & flag) == flag);
    }

    private boolean isFirstLoad(){
        boolean result = false;
        try{
            String default_user = new String(rs_user.getRecord(1));
            // Record 1 holds the user and password joined by "$@$". The stored default value means
            // no account has been saved yet.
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

    private boolean remove_sender(){
        boolean result = false;
        int size = getList_senders().size();
        boolean[] selected = new boolean[size];
        int select = getList_senders().getSelectedFlags(selected);
        if(select != size){
            // Removal only runs when the number of selected flags differs from the list size, so
            // selecting every sender removes nothing and returns false. Each selected sender's
            // record id is parsed from its stored id string and deleted from rs_sender before the
            // vector entry and list row at the same index are dropped.
            try{
                Sender sender = null;
                // walk backwards so removals don't shift the indices still to visit
                for(int i = size - 1; i >= 0; i--){
                    if(selected[i]){
                        sender = (Sender) getVec_sender_list().elementAt(i);
                        rs_sender.deleteRecord(Integer.parseInt(sender.getId()));
                        getVec_sender_list().removeElementAt(i);
                        getList_senders().delete(i);
                    }
                }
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
