/*
 * Stand-in for the NetBeans MIDP component org.netbeans.microedition.lcdui.WaitScreen, which no
 * package registry serves: a Canvas that, each time it is shown, runs its task on a thread of its
 * own and then sends SUCCESS_COMMAND, or FAILURE_COMMAND when the task failed, to its command
 * listener.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.netbeans.microedition.util.SimpleCancellableTask;

public class WaitScreen extends InfoCanvas {

    public static final Command SUCCESS_COMMAND = new Command("Success", Command.OK, 0);
    public static final Command FAILURE_COMMAND = new Command("Failure", Command.OK, 0);

    private SimpleCancellableTask task;

    public WaitScreen(Display display) {
        super(display);
    }

    public void setTask(SimpleCancellableTask task) {
        this.task = task;
    }

    protected void showNotify() {
        final SimpleCancellableTask current = task;
        new Thread() {
            public void run() {
                if (current != null) {
                    current.run();
                }
                send((current != null && current.hasFailed()) ? FAILURE_COMMAND : SUCCESS_COMMAND);
            }
        }.start();
    }

    protected void paint(Graphics g) {
        paint(g, null, getHeight() / 3);
    }
}
