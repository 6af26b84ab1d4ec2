package src;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 1: the splash, then settings on the first start, the menu or the login form later. */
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
