package src;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The splash, then settings on the first start, the menu or the login form later. */
public class StartTest {

    @Test
    public void firstStartAsksForSettings() throws Exception {
        Phone phone = Phone.start(true);
        eXeSMS m = phone.midlet;
        assertEquals("Please configure settings", phone.alert("Settings must be configured first").getTitle());
        phone.dismiss(phone.alert("Settings must be configured first"), m.getFrm_user_settings());
        assertEquals("Username", m.getTxtFild_username_settings().getString());
        assertEquals("Sender1", ((TextField) m.getFrm_user_settings().get(2)).getString());
    }

    @Test
    public void anAddressBookThatCannotBeReadStillStarts() throws Exception {
        File book = File.createTempFile("contacts", ".txt");
        Files.write(book.toPath(), "Alice|Perera|Alice||Family|0771000001\nnot a contact\n".getBytes("UTF-8"));
        System.setProperty("pim.contacts", book.getPath());
        try {
            Phone phone = Phone.start(true);
            phone.alert("Settings must be configured first");
            assertEquals(0, phone.midlet.getCho_grp_contact_add_book_bulk().size());
        } finally {
            System.clearProperty("pim.contacts");
            book.delete();
        }
    }

    @Test
    public void laterStartsShowTheMenuOrTheLoginForm() throws Exception {
        Phone.configured("kamal", "pw");

        Phone phone = Phone.start(false);
        phone.await(phone.midlet.getList_main());
        phone.changePassword("", "1234", "1234", true);
        phone.dismiss(phone.alert("Password Changed."), phone.midlet.getList_settings());

        phone = Phone.start(false);
        phone.await(phone.midlet.getFrm_login());
    }
}
