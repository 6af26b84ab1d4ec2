/*
 * Schedules a single and a bulk message through the compose screens and checks the gateway's
 * pending reply, whose entries are separated by <br>. The helpers build a time on the next day and
 * format it as the reply shows it; RescheduleTest uses both.
 */
package src;

import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A single and a bulk message scheduled on the gateway. */
public class ScheduleTest extends WithGateway {

    /**
     * Seconds and milliseconds keep the current clock values; only the day, hour and minute are
     * changed.
     */
    static Calendar tomorrowAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    static String day(Calendar c) {
        // Zero-padded with the seconds fixed at 00, so hour 9 and minute 15 end in 09:15:00.
        return String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM:00", c);
    }

    @Test
    public void singleMessageIsSavedForItsTime() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.composeSingle("0771234567", "Happy birthday");
        phone.press(m.getCmd_schedule_single());
        phone.await(m.getFrm_schedule_single());
        Calendar at = tomorrowAt(9, 15);
        m.getDf_schedule_single().setDate(at.getTime());
        phone.press(m.getCmd_save_schedule_single());
        phone.dismiss(phone.alert("Message Saved successfully"), m.getList_message_type());

        String pending = new Url_Connection().pending_schedule_msgs("kamal", "secret");
        // The whole reply must be exactly one entry: a number, the sender, recipient and text, a
        // saved time of digits, dashes, colons and spaces, the scheduled time, then OK.
        assertTrue(pending, pending.matches("1\\|\\d+\\|Sender1\\|0771234567\\|Happy birthday\\|[-\\d :]+\\|" + day(at) + "\\|OK<br>"));
    }

    @Test
    public void bulkMessageIsSavedForEachRecipient() throws Exception {
        Phone phone = Phone.composingBulk("kamal", "secret");
        eXeSMS m = phone.midlet;
        phone.pickContacts(0, 3);
        phone.sendBulkMessage("Dinner at eight");
        phone.press(m.getCmd_schedule_bulk());
        phone.await(m.getFrm_schedule_bulk());
        Calendar at = tomorrowAt(18, 0);
        m.getDf_schedule_bulk().setDate(at.getTime());
        phone.press(m.getCmd_save_schedule_bulk());
        phone.dismiss(phone.alert("Message saved successfully"), m.getList_message_type());

        String[] pending = new Url_Connection().pending_schedule_msgs("kamal", "secret").split("<br>");
        // Two picked contacts give two pending entries, one per recipient, each with the same
        // text.
        assertEquals(2, pending.length);
        assertTrue(pending[0], pending[0].contains("|0771000001|Dinner at eight|") && pending[0].contains(day(at)));
        assertTrue(pending[1], pending[1].contains("|0771000003|Dinner at eight|"));
    }
}
