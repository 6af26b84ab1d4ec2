/*
 * Sends bulk messages against the gateway started by WithGateway and checks the result in three
 * places: the history record store, the gateway's balance reply and the Sentbox list. Recipients
 * come from address book rows and group rows, and each send goes through the sender form. The last
 * test uses an account holding less credit than it has recipients and shows that nothing is sent.
 */
package src;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A bulk message to contacts and a group, each recipient kept in the Sentbox. */
public class BulkSmsTest extends WithGateway {

    @Test
    public void everyRecipientGetsTheMessage() throws Exception {
        Phone phone = Phone.composingBulk("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.pickContacts(2, 4);
        phone.press(m.getCmd_rec_grp_compose_bulk(), m.getTxtfild_phn_no_bulk());
        m.getCho_grp_groups().setSelectedIndex(1, true);
        phone.press(m.getCmd_add_groups());
        phone.sendBulkMessage("Office closed today");
        phone.press(m.getCmd_send_pic_sender_bulk());
        phone.dismiss(phone.alert("Message Sent successfully"), m.getList_message_type());

        // Two contacts plus a group with two numbers give four history records, one per recipient,
        // and the balance falls from 20 to 16.
        assertEquals(4, Phone.records("history"));
        assertEquals("", m.getTxtfild_phn_no_bulk().getString());
        assertEquals("1|16|OK", new Url_Connection().check_balance("kamal", "secret"));
        phone.press(m.getCmd_back_message_type());
        phone.choose("Sentbox", m.getCmd_ok_list_main());
        String rows = "";
        for (int i = 0; i < m.getList_sent_msg().size(); i++) {
            // Keeps the first ten characters of each row, which the ten-digit numbers checked
            // below fill exactly.
            rows += m.getList_sent_msg().getString(i).substring(0, 10) + ";";
        }
        for (String number : new String[]{"0771000002", "0771000004", "0771000001", "0112000001"}) {
            assertEquals(rows, true, rows.contains(number));
        }
    }

    @Test
    public void laterMessageGoesOnlyToItsOwnRecipients() throws Exception {
        Phone phone = Phone.composingBulk("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.press(m.getCmd_rec_grp_compose_bulk(), m.getTxtfild_phn_no_bulk());
        m.getCho_grp_groups().setSelectedIndex(1, true);
        phone.press(m.getCmd_add_groups());
        phone.sendBulkMessage("To the office");
        phone.press(m.getCmd_send_pic_sender_bulk());
        phone.dismiss(phone.alert("Message Sent successfully"), m.getList_message_type());

        phone.choose("Bulk/Group SMS");
        phone.pickContacts(3);
        // The field holds only the newly picked contact, so the group from the earlier send did
        // not carry over.
        assertEquals("Chathura (Tel);", m.getTxtfild_phn_no_bulk().getString());
        phone.sendBulkMessage("To Chathura");
        phone.press(m.getCmd_send_pic_sender_bulk());
        phone.dismiss(phone.alert("Message Sent successfully"), m.getList_message_type());
        // Three records: two from the group message and one from this one.
        assertEquals(3, Phone.records("history"));

        phone.choose("Bulk/Group SMS");
        phone.press(m.getCmd_rec_grp_compose_bulk(), m.getTxtfild_phn_no_bulk());
        m.getCho_grp_groups().setSelectedIndex(0, true);
        phone.press(m.getCmd_add_groups());
        // Going back abandons the group picked here, so the next compose starts empty and history
        // grows by one only.
        phone.press(m.getCmd_back_compose_bulk());
        phone.choose("Bulk/Group SMS");
        phone.pickContacts(4);
        phone.sendBulkMessage("To Dilan");
        phone.press(m.getCmd_send_pic_sender_bulk());
        phone.dismiss(phone.alert("Message Sent successfully"), m.getList_message_type());
        assertEquals(4, Phone.records("history"));
        // Four sends in total cost four credits, leaving 16 of the 20.
        assertEquals("1|16|OK", new Url_Connection().check_balance("kamal", "secret"));
    }

    @Test
    public void tooLittleCreditSendsNothing() throws Exception {
        Phone phone = Phone.composingBulk("nimali", "pass123");
        eXeSMS m = phone.midlet;
        phone.pickContacts(0, 1, 2, 3);
        phone.sendBulkMessage("Hello all");
        phone.press(m.getCmd_send_pic_sender_bulk());
        // The alert gives both counts, three credits left and four needed for four contacts;
        // afterwards history stays empty and the balance is unchanged.
        phone.dismiss(phone.alert("Insufficient credit: 3 left, 4 needed"), m.getList_message_type());
        assertEquals(0, Phone.records("history"));
        assertEquals("1|3|OK", new Url_Connection().check_balance("nimali", "pass123"));
    }
}
