package src;

import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Schedule Management, Sent Schedule Messages: Update, View. */
public class SentScheduleTest extends WithGateway {

    private static Calendar fiveMinutesAgo() {
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -5);
        return past;
    }

    @Test
    public void messageWhoseTimeHasComeIsListedAsSent() throws Exception {
        Calendar past = fiveMinutesAgo();
        RescheduleTest.schedule("0771234567", past);
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.choose("Schedule Management", m.getCmd_ok_list_main());
        phone.choose("Sent Schedule Messages");
        phone.press(m.getCmd_update_list_sent_sch_msg());
        phone.await(m.getList_sent_schedule_msg());
        assertEquals("0771234567\n" + ScheduleTest.day(past), m.getList_sent_schedule_msg().getString(0));

        phone.choose(m.getList_sent_schedule_msg().getString(0), m.getCmd_view_sent_sch_msg());
        phone.await(m.getFrm_view_sent_sche_msg());
        assertEquals("See you", m.getTxtfild_msg_view_sent_sch_msg().getString());
        assertEquals("Sender1", m.getTxtfild_sender_view_sent_sch_msg().getString());
        assertTrue(m.getTxtfild_deliver_time_view_sent_sch_msg().getString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1|19|OK", new Url_Connection().check_balance("kamal", "secret"));

        phone.press(m.getCmd_back_view_sent_sche_msg());
        gateway.stop(0);
        phone.press(m.getCmd_update_list_sent_sch_msg());
        phone.await(m.getList_sent_schedule_msg());
        phone.choose(m.getList_sent_schedule_msg().getString(0), m.getCmd_view_sent_sch_msg());
        phone.await(m.getFrm_view_sent_sche_msg());
    }

    @Test
    public void updatingSentMessagesKeepsThePendingListOpen() throws Exception {
        RescheduleTest.schedule("0771234567", fiveMinutesAgo());
        RescheduleTest.schedule("0777654321", ScheduleTest.tomorrowAt(9, 15));
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.choose("Schedule Management", m.getCmd_ok_list_main());
        phone.choose("Re-Schedule Message");
        phone.press(m.getCmd_update_list_reschedule());
        phone.await(m.getList_reschedule());
        phone.press(m.getCmd_back_list_reschedule());
        phone.choose("Sent Schedule Messages");
        phone.press(m.getCmd_update_list_sent_sch_msg());
        phone.await(m.getList_sent_schedule_msg());
        phone.press(m.getCmd_back_list_sent_sch_msg());

        phone.choose("Re-Schedule Message");
        phone.choose(m.getList_reschedule().getString(0), m.getCmd_read_reschedule());
        phone.await(m.getFrm_schedule_view());
        assertEquals("0777654321", m.getFrm_schedule_view().getTitle());
    }
}
