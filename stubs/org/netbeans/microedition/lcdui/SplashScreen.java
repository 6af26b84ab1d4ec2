/*
 * Stand-in for the NetBeans MIDP component org.netbeans.microedition.lcdui.SplashScreen, which no
 * package registry serves: a Canvas showing its title, image and text, that sends DISMISS_COMMAND
 * to its command listener after the timeout or on a key press.
 */
package org.netbeans.microedition.lcdui;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class SplashScreen extends InfoCanvas {

    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

    private int timeout;
    private Timer timer;

    public SplashScreen(Display display) {
        super(display);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    protected synchronized void showNotify() {
        if (timeout > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    dismiss();
                }
            }, timeout);
        }
    }

    protected synchronized void hideNotify() {
        if (timer != null) {
            timer.cancel();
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
