package src;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Virtual Inbox Number Settings. */
public class VirtualNumberTest {

    @Test
    public void numberIsSavedAndShownAgain() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        eXeSMS m = phone.midlet;
        phone.choose("Settings", m.getCmd_ok_list_main());
        phone.choose("Virtual Inbox Number Settings");
        assertEquals("0", m.getTxtfild_vir_no_inbox_settings().getString());
        m.getTxtfild_vir_no_inbox_settings().setString("0779000001");
        phone.press(m.getCmd_ok_vir_inbox_settings());
        phone.dismiss(phone.alert("Your virtual Inbox number saved successfully."), m.getList_settings());
        assertEquals("0779000001", Phone.record("user", 2));

        m.getTxtfild_vir_no_inbox_settings().setString("");
        phone.choose("Virtual Inbox Number Settings");
        assertEquals("0779000001", m.getTxtfild_vir_no_inbox_settings().getString());
    }
}
