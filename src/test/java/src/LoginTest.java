/*
 * Sets and enables a login password, restarts the MIDlet without wiping its record stores, and
 * checks that a wrong password is refused before the right one opens the main menu.
 */
package src;

import org.junit.Test;

/** Login with the local password. */
public class LoginTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensTheMenu() throws Exception {
        Phone phone = Phone.configured("kamal", "pw");
        phone.changePassword("", "1234", "1234", true);
        phone.dismiss(phone.alert("Password Changed."), phone.midlet.getList_settings());

        // Passing false keeps the saved stores, so the login form appears instead of the
        // first-start settings.
        phone = Phone.start(false);
        eXeSMS m = phone.midlet;
        phone.await(m.getFrm_login());
        m.getTxtfild_password_login().setString("4321");
        phone.press(m.getCmd_ok_login());
        phone.dismiss(phone.alert("Invalid Password. Try again."), m.getFrm_login());

        m.getTxtfild_password_login().setString("1234");
        phone.press(m.getCmd_ok_login());
        phone.await(m.getList_main());
    }
}
