/*
 * Stand-in for the NetBeans MIDP component org.netbeans.microedition.lcdui.SplashScreen, which no
 * package registry serves: a Canvas showing its title, image and text, that sends DISMISS_COMMAND
 * to its command listener on a key press, or after the timeout, which it waits out on a thread of
 * its own each time it is shown.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class SplashScreen extends InfoCanvas {

    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    private int timeout;
    private Thread timer;

    public SplashScreen(Display display) {
        super(display);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected synchronized void showNotify() {
        if (timeout > 0) {
            timer = new Thread() {
                public void run() {
                    try {
                        Thread.sleep(timeout);
                    } catch (InterruptedException hidden) {
                        return;
                    }
                    send(DISMISS_COMMAND);
                }
            };
            timer.start();
        }
    }

    protected synchronized void hideNotify() {
        if (timer != null) {
            timer.interrupt();
            timer = null;
        }
    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    private void dismiss() {
        hideNotify();
        send(DISMISS_COMMAND);
    }

    protected void paint(Graphics g) {
        paint(g, getTitle(), 4);
    }
}
