package src;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The Virtual Inbox: Update, Read, Reply, Delete with confirmation. */
public class VirtualInboxTest extends WithGateway {

    @Test
    public void messageToTheSavedNumberIsReadRepliedAndDeleted() throws Exception {
        Phone phone = oneMessageListed();
        eXeSMS m = phone.midlet;
        assertEquals(1, m.getList_virtual_inbox().size());
        assertEquals("Sender1\nAre you free", m.getList_virtual_inbox().getString(0));
        phone.choose("Sender1\nAre you free", m.getCmd_read_virtual_inbox());
        phone.await(m.getFrm_virtual_inbox_view());
        assertEquals("Sender1", m.getFrm_virtual_inbox_view().getTitle());
        assertEquals("Are you free tonight?", m.getTxtfild_msg_vir_inbox_view().getString());

        phone.press(m.getCmd_reply_vir_inbox_view());
        assertEquals("Sender1", m.getFrm_vir_msg_reply().getTitle());
        m.getTxtfild_message_vir_msg_reply().setString("Yes");
        phone.press(m.getCmd_send_vir_msg_reply(), m.getTxtfild_message_vir_msg_reply());
        phone.press(m.getCmd_send_vir_msg());
        phone.dismiss(phone.alert("Message Sent successfully"), m.getFrm_virtual_inbox_view());
        assertEquals("Sender1", Sent_Msg.get_msg(Phone.record("history", 2)).getRecipient());

        phone.press(m.getCmd_del_vir_inbox_view());
        phone.alert("Delete Message?");
        phone.press(m.getCmd_ok_del_vir_confirm());
        phone.await(m.getList_virtual_inbox());
        assertEquals("(no messages)", m.getList_virtual_inbox().getString(0));
        assertEquals("2||No messages", new Url_Connection().update_virtual("kamal", "secret", "0779000001"));
    }

    @Test
    public void refusedUpdateLeavesNoRowOfAMessageGone() throws Exception {
        Phone phone = oneMessageListed();
        eXeSMS m = phone.midlet;
        phone.press(m.getCmd_back_virtual_inbox());
        saveNumber(phone, "0779000009");
        update(phone);
        phone.choose("(no messages)", m.getCmd_read_virtual_inbox());
        assertEquals(m.getList_virtual_inbox(), phone.current());
    }

    /** A fresh phone whose virtual inbox holds one message, listed by Update. */
    private static Phone oneMessageListed() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        saveNumber(phone, "0779000001");
        phone.sendSingle("0779000001", "Are you free tonight?");
        update(phone);
        return phone;
    }

    /** From the main menu: Virtual Inbox, Update; at the list. */
    private static void update(Phone phone) throws Exception {
        phone.choose("Virtual Inbox", phone.midlet.getCmd_ok_list_main());
        phone.press(phone.midlet.getCmd_update_virtual_inbox());
        phone.await(phone.midlet.getList_virtual_inbox());
    }

    /** From the main menu: Settings, Virtual Inbox Number Settings, the number, Save; back at the main menu. */
    private static void saveNumber(Phone phone, String number) throws Exception {
        eXeSMS m = phone.midlet;
        phone.choose("Settings", m.getCmd_ok_list_main());
        phone.choose("Virtual Inbox Number Settings");
        m.getTxtfild_vir_no_inbox_settings().setString(number);
        phone.press(m.getCmd_ok_vir_inbox_settings());
        phone.dismiss(phone.alert(), m.getList_settings());
        phone.press(m.getCmd_back_list_settings());
        phone.await(m.getList_main());
    }
}
