/*
 * Changes the local login password from the Settings menu and reads the stored result straight
 * from the login record store, where record 1 holds the password and record 2 the enable flag, as
 * the assertions read them.
 */
package src;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Change Login Password, with Enable Password. */
public class ChangePasswordTest {

    @Test
    public void newPasswordIsStoredWithTheEnableFlag() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        // With the enable box unticked, the new password is still stored while the flag is saved
        // as N.
        phone.changePassword("", "2468", "2468", false);
        phone.dismiss(phone.alert("Password Changed."), phone.midlet.getList_settings());
        assertEquals("2468", Phone.record("login", 1));
        assertEquals("N", Phone.record("login", 2));
        assertEquals("", phone.midlet.getTxtFild_newpass_frm_change_pass().getString());
    }

    @Test
    public void mismatchOrWrongCurrentPasswordChangesNothing() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        eXeSMS m = phone.midlet;
        phone.changePassword("", "1234", "4321", true);
        phone.dismiss(phone.alert("Password mismatch"), m.getFrm_change_password());
        // A mismatched new pair leaves the stored password at its first-start value, a single
        // space.
        assertEquals(" ", Phone.record("login", 1));
        assertEquals("N", Phone.record("login", 2));

        // The new and repeat fields now match, but a wrong current password still gets the
        // mismatch alert and changes nothing.
        m.getTxtFild_current_frm_change_pass().setString("99");
        m.getTxtFild_repass_frm_change_pass().setString("1234");
        phone.press(m.getCmd_ok_change_pass());
        phone.dismiss(phone.alert("Password mismatch"), m.getFrm_change_password());
        assertEquals(" ", Phone.record("login", 1));
    }
}
