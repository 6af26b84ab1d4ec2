/*
 * Drives the bulk compose form through its Address Book and Groups pickers on a freshly configured
 * phone, without a gateway. One test checks the text each picker writes into the recipient field;
 * the other checks the alerts shown when sending or adding with nothing chosen. Both start from
 * Phone.composingBulk, so every run begins with wiped record stores.
 */
package src;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Recipients of a bulk message from the Address Book and from Groups. */
public class BulkRecipientsTest {

    @Test
    public void contactsAndGroupsFillTheRecipientField() throws Exception {
        Phone phone = Phone.composingBulk("kamal", "pw");
        eXeSMS m = phone.midlet;
        phone.press(m.getCmd_recipients_compose_bulk(), m.getTxtfild_phn_no_bulk());
        phone.await(m.getFrm_address_book_bulk());
        assertEquals(5, m.getCho_grp_contact_add_book_bulk().size());
        assertEquals("Alice Perera (Mob)", m.getCho_grp_contact_add_book_bulk().getString(0));
        // Rows 2 and 4 are ticked; the field then holds each as the name with its number label in
        // parentheses, followed by ';'.
        m.getCho_grp_contact_add_book_bulk().setSelectedIndex(2, true);
        m.getCho_grp_contact_add_book_bulk().setSelectedIndex(4, true);
        phone.press(m.getCmd_add_add_book_bulk());
        phone.await(m.getFrm_compose_bulk());
        assertEquals("Bimal Silva (Mob-biz);Dilan (Fax-hm);", m.getTxtfild_phn_no_bulk().getString());

        phone.press(m.getCmd_rec_grp_compose_bulk(), m.getTxtfild_phn_no_bulk());
        phone.await(m.getFrm_groups());
        assertEquals("Family", m.getCho_grp_groups().getString(0));
        m.getCho_grp_groups().setSelectedIndex(0, true);
        phone.press(m.getCmd_add_groups());
        phone.await(m.getFrm_compose_bulk());
        // Adding group row 0 replaces the contacts picked before, and the field holds one name per
        // member number, so a contact with two numbers appears twice.
        assertEquals("Alice Perera;Alice Perera;Chathura;", m.getTxtfild_phn_no_bulk().getString());
    }

    @Test
    public void nothingPickedShowsNoEntries() throws Exception {
        Phone phone = Phone.composingBulk("kamal", "pw");
        eXeSMS m = phone.midlet;
        m.getTxtfild_message_compose_bulk().setString("hello");
        phone.press(m.getCmd_send_compose_bulk(), m.getTxtfild_message_compose_bulk());
        // Sending with an empty recipient field stops at an alert and returns to the compose form.
        phone.dismiss(phone.alert("Need at least one recipient"), m.getFrm_compose_bulk());

        phone.press(m.getCmd_recipients_compose_bulk(), m.getTxtfild_phn_no_bulk());
        // Adding with no row ticked shows the same "No entries" alert on both pickers.
        phone.press(m.getCmd_add_add_book_bulk());
        phone.dismiss(phone.alert("No entries"), m.getFrm_address_book_bulk());
        phone.press(m.getCmd_back_add_book_bulk());
        phone.press(m.getCmd_rec_grp_compose_bulk(), m.getTxtfild_phn_no_bulk());
        phone.press(m.getCmd_add_groups());
        phone.dismiss(phone.alert("No entries"), m.getFrm_groups());
    }
}
