/*
 * Seeds two scheduled messages directly through Url_Connection, then works the Re-Schedule screens
 * against the gateway from WithGateway. The list is refreshed from the gateway, one entry is read
 * and moved to a new time, the other is deleted, and each change is checked in the gateway's
 * pending reply.
 */
package src;

import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Schedule Management, Re-Schedule Message: Update, View, Re-Schedule, Delete. */
public class RescheduleTest extends WithGateway {

    /**
     * Passes the calendar fields as decimal strings, the month plus one because Calendar months
     * count from 0, so June is sent as "6".
     */
    static void schedule(String number, Calendar at) throws Exception {
        new Url_Connection().save_schedule_msg("kamal", "secret", "Sender1", number, "See you",
                "" + at.get(Calendar.DAY_OF_MONTH), "" + (at.get(Calendar.MONTH) + 1), "" + at.get(Calendar.YEAR),
                "" + at.get(Calendar.HOUR_OF_DAY), "" + at.get(Calendar.MINUTE));
    }

    @Test
    public void pendingMessageIsMovedAndDeleted() throws Exception {
        Calendar at = ScheduleTest.tomorrowAt(9, 15);
        schedule("0771234567", at);
        schedule("0777654321", at);
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.choose("Schedule Management", m.getCmd_ok_list_main());
        phone.choose("Re-Schedule Message");
        phone.press(m.getCmd_update_list_reschedule());
        phone.await(m.getList_reschedule());
        // Each row shows the recipient, a line break, then the schedule time in the format of
        // ScheduleTest.day.
        assertEquals(2, m.getList_reschedule().size());
        assertEquals("0771234567\n" + ScheduleTest.day(at), m.getList_reschedule().getString(0));

        phone.choose(m.getList_reschedule().getString(0), m.getCmd_read_reschedule());
        phone.await(m.getFrm_schedule_view());
        assertEquals("See you", m.getTxtfild_schedule_message().getString());
        phone.press(m.getCmd_reschedule());
        phone.await(m.getFrm_reschedule());
        Calendar shown = Calendar.getInstance();
        shown.setTime(m.getDf_reschedule().getDate());
        // The date field opens at the message's stored time, checked here by its minute.
        assertEquals(15, shown.get(Calendar.MINUTE));
        Calendar later = ScheduleTest.tomorrowAt(20, 45);
        m.getDf_reschedule().setDate(later.getTime());
        phone.press(m.getCmd_save_reschedule());
        phone.dismiss(phone.alert("Message saved successfully"), m.getList_reschedule());
        String pending = new Url_Connection().pending_schedule_msgs("kamal", "secret");
        // The first seeded message stays at the head of the pending reply and now carries the new
        // day and time.
        assertTrue(pending, pending.startsWith("1|10001|Sender1|0771234567|See you|") && pending.contains(ScheduleTest.day(later)));

        phone.choose(m.getList_reschedule().getString(1), m.getCmd_read_reschedule());
        phone.press(m.getCmd_del_reschedule());
        phone.dismiss(phone.alert("Successfully delete the schedule message"), m.getList_reschedule());
        // Deleting the second row leaves one list entry and removes its number from the gateway's
        // pending reply.
        assertEquals(1, m.getList_reschedule().size());
        assertTrue(pending, new Url_Connection().pending_schedule_msgs("kamal", "secret").indexOf("0777654321") < 0);
    }
}
