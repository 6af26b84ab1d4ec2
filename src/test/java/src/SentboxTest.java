package src;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Sentbox: list, Read, Check Status on the gateway, Delete. */
public class SentboxTest extends WithGateway {

    @Test
    public void sentMessagesAreReadCheckedAndDeleted() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.sendSingle("0771111111", "First message here");
        phone.sendSingle("0772222222", "Second");
        phone.choose("Sentbox", m.getCmd_ok_list_main());
        assertEquals(2, m.getList_sent_msg().size());
        int second = m.getList_sent_msg().getString(0).startsWith("0772222222") ? 0 : 1;
        assertEquals("0772222222 \nSecond", m.getList_sent_msg().getString(second));

        phone.choose(m.getList_sent_msg().getString(second), m.getCmd_read_sent_msg());
        phone.await(m.getFrm_view_sent_msg());
        assertEquals("0772222222", m.getFrm_view_sent_msg().getTitle());
        assertEquals("Second", m.getTxtfild_message_view_sent_msg().getString());
        assertEquals("Sender1", m.getTxtfild_sender_view_sent_msg().getString());
        phone.press(m.getCmd_check_stat_sent_msg());
        Alert status = phone.alert();
        assertTrue(status.getString(), status.getString().matches("Sent Time = [-\\d :]+\n Status = Delivered\n Cost = 1"));
        phone.dismiss(status, m.getList_sent_msg());

        phone.choose(m.getList_sent_msg().getString(second), m.getCmd_del_sent_msg());
        assertEquals(1, m.getList_sent_msg().size());
        assertTrue(m.getList_sent_msg().getString(0).startsWith("0771111111"));
        assertEquals(1, Phone.records("history"));
    }

    @Test
    public void eachStatusCheckShowsItsOwnMessage() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.sendSingle("0771111111", "First");
        Thread.sleep(1000);
        phone.sendSingle("0772222222", "Second");
        phone.choose("Sentbox", m.getCmd_ok_list_main());
        for (int row = 0; row < 2; row++) {
            String ref = Sent_Msg.get_msg(Phone.record("history", row + 1)).getRef_id();
            String sentTime = new Url_Connection().check_status("kamal", "secret", ref).split("\\|")[5];
            String label = m.getList_sent_msg().getString(0).startsWith(row == 0 ? "0771111111" : "0772222222")
                    ? m.getList_sent_msg().getString(0) : m.getList_sent_msg().getString(1);
            phone.choose(label, m.getCmd_check_stat_sent_msg());
            Alert status = phone.alert();
            assertTrue(status.getString(), status.getString().startsWith("Sent Time = " + sentTime + "\n"));
            phone.dismiss(status, m.getList_sent_msg());
        }
    }
}
