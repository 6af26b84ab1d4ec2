/*
 * Stand-in for JSR-75 PIM (javax.microedition.pim), the phone's own contacts service, which
 * MicroEmulator does not have: the error of a PIM call.
 */
package javax.microedition.pim;

/**
 * This stub has no getReason() or reason codes, unlike JSR-75.
 */
public class PIMException extends Exception {

    public PIMException(String message) {
        super(message);
    }
}
