/*
 * Reads the credit balance through the main menu against the gateway started by WithGateway,
 * checking the alert text for a fresh account, after one single send, and for a wrong gateway
 * password.
 */
package src;

import org.junit.Test;

/** Credit Balance, from the gateway. */
public class CreditTest extends WithGateway {

    @Test
    public void balanceOfTheAccountIsShown() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        phone.choose("Credit Balance", phone.midlet.getCmd_ok_list_main());
        phone.dismiss(phone.alert("Your remaning credit balance is 20"), phone.midlet.getList_main());
    }

    @Test
    public void secondCheckShowsTheBalanceAfterASend() throws Exception {
        Phone phone = Phone.configured("kamal", "secret");
        phone.choose("Credit Balance", phone.midlet.getCmd_ok_list_main());
        phone.dismiss(phone.alert("Your remaning credit balance is 20"), phone.midlet.getList_main());
        phone.sendSingle("0771234567", "One credit");
        phone.choose("Credit Balance", phone.midlet.getCmd_ok_list_main());
        // One single send costs one credit, so 20 becomes 19.
        phone.alert("Your remaning credit balance is 19");
    }

    @Test
    public void wrongGatewayPasswordIsReported() throws Exception {
        // The account is saved with a password the gateway rejects.
        Phone phone = Phone.configured("kamal", "wrong");
        phone.choose("Credit Balance", phone.midlet.getCmd_ok_list_main());
        phone.alert("Invalid user name or password");
    }
}
