package src;

import org.junit.Test;

/** Job 7: a single SMS. */
public class SingleSmsTest {

    @Test
    public void emptyRecipientIsRefused() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        eXeSMS m = phone.midlet;
        phone.choose("Compose", m.getCmd_ok_list_main());
        phone.choose("Single SMS");
        m.getTxtfild_recipient_single().setString(" ");
        m.getTxtfild_message_single().setString("hello");
        phone.press(m.getCmd_ok_compose_single(), m.getTxtfild_message_single());
        phone.dismiss(phone.alert("Recipient field is empty"), m.getFrm_compose_single());
    }
}
