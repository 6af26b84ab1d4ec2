/*
 * Checks that the exit command asks for confirmation first, and that MIDletBridge still reports
 * this MIDlet after Cancel but not after confirming.
 */
package src;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** Exit, with confirmation. */
public class ExitTest {

    @Test
    public void exitAsksFirstThenEndsTheMidlet() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        eXeSMS m = phone.midlet;
        phone.press(m.getCmd_exit_list_main());
        phone.alert("Do you wish to exit?");
        // Cancel returns to the main menu without ending the MIDlet.
        phone.press(m.getCmd_cancel_alert_exit_confirm());
        phone.await(m.getList_main());
        assertSame(m, MIDletBridge.getCurrentMIDlet());

        phone.press(m.getCmd_exit_list_main());
        phone.alert("Do you wish to exit?");
        phone.press(m.getCmd_exit_alert_exit_confirm());
        assertNotSame(m, MIDletBridge.getCurrentMIDlet());
    }
}
