package src;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** SMS User Settings: user name, password, Add Sender, Delete Sender, Save. */
public class UserSettingsTest {

    private static Phone openSettings() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        phone.choose("Settings", phone.midlet.getCmd_ok_list_main());
        phone.choose("SMS User Settings");
        return phone;
    }

    private static TextField field(Phone phone, int index) {
        return (TextField) phone.midlet.getFrm_user_settings().get(index);
    }

    @Test
    public void addedSenderIsSavedWithTheAccount() throws Exception {
        Phone phone = openSettings();
        eXeSMS m = phone.midlet;
        assertEquals(3, m.getFrm_user_settings().size());
        m.getTxtfild_password_settings().setString("newpw");
        phone.press(m.getCmd_add_sender_settings());
        field(phone, 3).setString("Promo");
        phone.press(m.getCmd_ok_settings());
        phone.dismiss(phone.alert("Your settings saved."), m.getList_settings());

        assertEquals("kamal$@$newpw", Phone.record("user", 1));
        assertEquals("1$@$Sender1", Phone.record("sender", 1));
        assertEquals("2$@$Promo", Phone.record("sender", 2));
    }

    @Test
    public void deletedSenderLeavesTheFormAndTheStoreButNotTheLastOne() throws Exception {
        Phone phone = openSettings();
        eXeSMS m = phone.midlet;
        phone.press(m.getCmd_add_sender_settings());
        field(phone, 3).setString("Promo");
        phone.press(m.getCmd_ok_settings());
        phone.await(m.getList_settings());
        phone.choose("SMS User Settings");

        phone.press(m.getCmd_remove_sender_settings());
        phone.await(m.getList_senders());
        assertEquals(2, m.getList_senders().size());
        m.getList_senders().setSelectedIndex(m.getList_senders().getString(0).equals("Sender1") ? 0 : 1, true);
        phone.press(m.getCmd_del_senders());
        assertEquals(1, m.getList_senders().size());
        assertEquals("Promo", m.getList_senders().getString(0));

        m.getList_senders().setSelectedIndex(0, true);
        phone.press(m.getCmd_del_senders());
        phone.dismiss(phone.alert("Unable to delete."), m.getList_senders());

        phone.press(m.getCmd_back_list_senders());
        phone.await(m.getFrm_user_settings());
        assertEquals(3, m.getFrm_user_settings().size());
        assertEquals("Promo", field(phone, 2).getString());
        assertEquals(1, Phone.records("sender"));
    }

    @Test
    public void emptyFieldIsNotSaved() throws Exception {
        Phone phone = openSettings();
        eXeSMS m = phone.midlet;
        m.getTxtFild_username_settings().setString("");
        phone.press(m.getCmd_ok_settings());
        phone.dismiss(phone.alert("Error on saving data."), m.getFrm_user_settings());
        assertEquals("kamal$@$pw", Phone.record("user", 1));

        m.getTxtFild_username_settings().setString("kamal");
        field(phone, 2).setString(" ");
        phone.press(m.getCmd_ok_settings());
        phone.dismiss(phone.alert("Error on saving data."), m.getFrm_user_settings());
        assertEquals("1$@$Sender1", Phone.record("sender", 1));
    }
}
