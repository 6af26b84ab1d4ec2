package src;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A single SMS, its delivery report, and the Sentbox. */
public class SingleSmsTest extends WithGateway {

    @Test
    public void messageIsSentAndKept() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.composeSingle("0771234567", "Meeting at ten");
        assertEquals("Sender1", m.getCho_grp_senders_single().getString(0));
        phone.press(m.getCmd_ok_senders_single());
        phone.dismiss(phone.alert("Message Sent successfully"), m.getList_message_type());
        assertEquals("", m.getTxtfild_recipient_single().getString());

        Sent_Msg sent = Sent_Msg.get_msg(Phone.record("history", 1));
        assertEquals("0771234567", sent.getRecipient());
        assertEquals("Meeting at ten", sent.getMessage());
        assertEquals("Sender1", sent.getSender());
        assertEquals("1|19|OK", new Url_Connection().check_balance("kamal", "secret"));
    }

    @Test
    public void emptyRecipientIsRefused() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.choose("Compose", m.getCmd_ok_list_main());
        phone.choose("Single SMS");
        m.getTxtfild_recipient_single().setString(" ");
        m.getTxtfild_message_single().setString("hello");
        phone.press(m.getCmd_ok_compose_single(), m.getTxtfild_message_single());
        phone.dismiss(phone.alert("Recipient field is empty"), m.getFrm_compose_single());
    }
}
