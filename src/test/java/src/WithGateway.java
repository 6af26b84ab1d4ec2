package src;

import org.junit.After;
import org.junit.Before;

import com.sun.net.httpserver.HttpServer;

/** Tests that talk to the SMS gateway: a fresh gateway stand-in for each test. */
abstract class WithGateway {

    HttpServer gateway;

    @Before
    public void startGateway() throws Exception {
        gateway = Phone.gateway();
    }

    @After
    public void stopGateway() {
        gateway.stop(0);
    }
}
