package src;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.lcdui.SplashScreen;

import com.sun.net.httpserver.HttpServer;

import gateway.SmsGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The MIDlet started in MicroEmulator without a window, worked through its own commands. */
final class Phone {

    final eXeSMS midlet;
    final Display display;

    private Phone(eXeSMS midlet) {
        this.midlet = midlet;
        this.display = Display.getDisplay(midlet);
    }

    /** Starts the MIDlet; a fresh phone has no record stores yet. Returns once the splash is gone. */
    static Phone start(boolean fresh) throws Exception {
        if (fresh) {
            // The file record stores chosen by "--rms file" are kept under this folder. Deleting
            // it makes the next start a first start.
            wipe(new File(System.getProperty("user.home"), ".microemulator"));
        }
        // --usesystemclassloader loads the MIDlet from the test class path, so the cast to eXeSMS
        // below sees the same class.
        Headless.main(new String[]{"--usesystemclassloader", "--rms", "file", "src.eXeSMS"});
        Phone phone = new Phone((eXeSMS) MIDletBridge.getCurrentMIDlet());
        phone.await(phone.midlet.getSp_scr_welcome());
        // Dismissed at once instead of waiting out the splash.
        phone.press(SplashScreen.DISMISS_COMMAND);
        return phone;
    }

    /** A fresh phone whose first-start settings are saved with this account, at the main menu. */
    static Phone configured(String user, String pass) throws Exception {
        Phone phone = start(true);
        eXeSMS m = phone.midlet;
        // A fresh phone has no settings, so the app alerts and opens the settings form first.
        phone.dismiss(phone.alert("Settings must be configured first"), m.getFrm_user_settings());
        m.getTxtFild_username_settings().setString(user);
        m.getTxtfild_password_settings().setString(pass);
        phone.press(m.getCmd_ok_settings());
        phone.dismiss(phone.alert("Your settings saved."), m.getList_settings());
        phone.press(m.getCmd_back_list_settings());
        phone.await(m.getList_main());
        return phone;
    }

    /** The gateway stand-in with the accounts of stubs/accounts.txt, at Url_Connection's address. */
    static HttpServer gateway() throws IOException {
        // SmsGateway.PORT has to match the 8780 in GATEWAY_URL, or every request fails to connect.
        return SmsGateway.start(Paths.get("stubs/accounts.txt"), SmsGateway.PORT);
    }

    /** From the main menu: Compose, Single SMS, the recipient and the message, Send; at the sender form. */
    void composeSingle(String number, String text) throws Exception {
        choose("Compose", midlet.getCmd_ok_list_main());
        choose("Single SMS");
        midlet.getTxtfild_recipient_single().setString(number);
        midlet.getTxtfild_message_single().setString(text);
        // Commands on a form field go to the MIDlet itself, with the field as source.
        press(midlet.getCmd_ok_compose_single(), midlet.getTxtfild_message_single());
        await(midlet.getFrm_senders_single());
    }

    /** From the main menu: a single message sent from the first sender; back at the main menu. */
    void sendSingle(String number, String text) throws Exception {
        composeSingle(number, text);
        press(midlet.getCmd_ok_senders_single());
        dismiss(alert("Message Sent successfully"), midlet.getList_message_type());
        press(midlet.getCmd_back_message_type());
    }

    /** A fresh phone with this account, at the compose form of a bulk message. */
    static Phone composingBulk(String user, String pass) throws Exception {
        Phone phone = configured(user, pass);
        phone.choose("Compose", phone.midlet.getCmd_ok_list_main());
        phone.choose("Bulk/Group SMS");
        phone.await(phone.midlet.getFrm_compose_bulk());
        return phone;
    }

    /** From the compose form of a bulk message: ticks these address book rows and adds them. */
    void pickContacts(int... rows) throws Exception {
        press(midlet.getCmd_recipients_compose_bulk(), midlet.getTxtfild_phn_no_bulk());
        for (int i = 0; i < rows.length; i++) {
            midlet.getCho_grp_contact_add_book_bulk().setSelectedIndex(rows[i], true);
        }
        press(midlet.getCmd_add_add_book_bulk());
        await(midlet.getFrm_compose_bulk());
    }

    /** From the compose form of a bulk message: the message, Send; at the sender form. */
    void sendBulkMessage(String text) throws Exception {
        midlet.getTxtfild_message_compose_bulk().setString(text);
        press(midlet.getCmd_send_compose_bulk(), midlet.getTxtfild_message_compose_bulk());
        await(midlet.getFrm_senders_bulk());
    }

    /** From the main menu: Settings, Change Login Password, Save; shows the result. */
    void changePassword(String current, String next, String verify, boolean enable) throws Exception {
        choose("Settings", midlet.getCmd_ok_list_main());
        choose("Change Login Password");
        midlet.getTxtFild_current_frm_change_pass().setString(current);
        midlet.getTxtFild_newpass_frm_change_pass().setString(next);
        midlet.getTxtFild_repass_frm_change_pass().setString(verify);
        // Row 0 of the choice group is the Enable Password tick.
        midlet.getCho_grp_change_pass().setSelectedIndex(0, enable);
        press(midlet.getCmd_ok_change_pass());
    }

    private static void wipe(File f) {
        File[] children = f.listFiles();
        // listFiles returns null for a plain file or a missing folder, which ends the recursion.
        for (int i = 0; children != null && i < children.length; i++) {
            wipe(children[i]);
        }
        f.delete();
    }

    /** Runs on the MIDlet's event thread, as a key press would, and lets the screen change it asks for. */
    void ui(final Runnable r) throws Exception {
        // The empty second run queues behind any serial calls the first one made, such as a screen
        // change, so those are done before ui returns.
        run(r);
        run(new Runnable() {
            public void run() {
            }
        });
    }

    private void run(final Runnable r) throws Exception {
        final Throwable[] thrown = new Throwable[1];
        final Object done = new Object();
        final boolean[] finished = new boolean[1];
        // callSerially runs r on the MIDlet's event thread. This thread only waits for it.
        display.callSerially(new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (Throwable t) {
                    // Any throwable is kept and rethrown on the test thread, so a failing action
                    // fails the test.
                    thrown[0] = t;
                }
                synchronized (done) {
                    finished[0] = true;
                    done.notifyAll();
                }
            }
        });
        synchronized (done) {
            // Waits at most 10 s, checking every 100 ms. It also stops once the MIDlet is no
            // longer current, as after Exit, whose action may never finish.
            long end = System.currentTimeMillis() + 10000;
            while (!finished[0] && System.currentTimeMillis() < end && MIDletBridge.getCurrentMIDlet() == midlet) {
                done.wait(100);
            }
        }
        // A MIDlet that ended meanwhile is not a failure, and ExitTest relies on this.
        if (!finished[0] && MIDletBridge.getCurrentMIDlet() == midlet) {
            fail("the event thread did not run the action");
        }
        if (thrown[0] != null) {
            throw new AssertionError("the MIDlet threw " + thrown[0], thrown[0]);
        }
    }

    Displayable current() {
        return display.getCurrent();
    }

    /** Presses a command of the screen shown now. */
    void press(final Command c) throws Exception {
        final Displayable d = current();
        // The listener has no public getter, so it is read by reflection.
        Method m = Displayable.class.getDeclaredMethod("getCommandListener");
        m.setAccessible(true);
        final CommandListener l = (CommandListener) m.invoke(d);
        ui(new Runnable() {
            public void run() {
                // The screen is read before the action runs, so the command goes to the screen
                // that showed it.
                l.commandAction(c, d);
            }
        });
    }

    /** Presses a command of a form field. */
    void press(final Command c, final Item item) throws Exception {
        ui(new Runnable() {
            public void run() {
                midlet.commandAction(c, item);
            }
        });
    }

    /** Highlights the row with this label in the list shown now and presses the command. */
    void choose(String label, Command c) throws Exception {
        // A ClassCastException here means the screen shown is not a List.
        final List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(label)) {
                final int index = i;
                ui(new Runnable() {
                    public void run() {
                        // The selection also changes on the event thread, before the command is
                        // pressed.
                        list.setSelectedIndex(index, true);
                    }
                });
                press(c);
                return;
            }
        }
        fail("no row " + label + " in " + list.getTitle());
    }

    void choose(String label) throws Exception {
        // SELECT_COMMAND acts as the select key on an implicit List.
        choose(label, List.SELECT_COMMAND);
    }

    /** Waits for a screen to be shown. */
    void await(Displayable d) throws Exception {
        // Polls every 20 ms for up to 15 s, then fails naming the screen actually shown.
        long end = System.currentTimeMillis() + 15000;
        while (current() != d && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("expected " + d.getTitle() + ", shown: " + describe(current()), current() == d);
    }

    /** Waits for an alert. */
    Alert alert() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!(current() instanceof Alert) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("expected an alert, shown: " + describe(current()), current() instanceof Alert);
        return (Alert) current();
    }

    /** Waits for an alert and checks its text. */
    Alert alert(String text) throws Exception {
        Alert a = alert();
        assertEquals(text, a.getString());
        return a;
    }

    /** Lets an alert go, as its timeout or the user's Done would, and waits for the next screen. */
    void dismiss(Alert a, Displayable next) throws Exception {
        // A modal alert waits for Done, while a timed one closes by itself, so only a modal one is
        // pressed.
        if (a.getTimeout() == Alert.FOREVER) {
            press(Alert.DISMISS_COMMAND);
        }
        await(next);
    }

    static String describe(Displayable d) {
        if (d instanceof Alert) {
            return "alert " + d.getTitle() + ": " + ((Alert) d).getString();
        }
        return d == null ? "nothing" : d.getClass().getName() + " " + d.getTitle();
    }

    static int records(String store) throws Exception {
        // false: a store that was never created throws instead of being made.
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            return rs.getNumRecords();
        } finally {
            rs.closeRecordStore();
        }
    }

    /**
     * Record ids start at 1. The bytes are decoded with the default charset.
     */
    static String record(String store, int id) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            return new String(rs.getRecord(id));
        } finally {
            rs.closeRecordStore();
        }
    }
}
