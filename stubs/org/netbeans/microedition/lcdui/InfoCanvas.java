/*
 * Part of the stand-in for the NetBeans MIDP components, which no package registry serves: what
 * SplashScreen and WaitScreen share, a Canvas that shows an image and a text and tells its
 * command listener when it is done.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

abstract class InfoCanvas extends Canvas {

    private final Display display;
    private CommandListener listener;
    private Image image;
    private String text;

    InfoCanvas(Display display) {
        this.display = display;
    }

    public void setCommandListener(CommandListener listener) {
        super.setCommandListener(listener);
        this.listener = listener;
    }

    public void setImage(Image image) {
        this.image = image;
        repaint();
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    /** Sends the command to the listener on the event thread, while this screen is shown. */
    void send(final Command command) {
        display.callSerially(new Runnable() {
            public void run() {
                if (listener != null && isShown()) {
                    listener.commandAction(command, InfoCanvas.this);
                }
            }
        });
    }

    /** Paints the title, if the screen shows it, then the image and the text, from the top y. */
    void paint(Graphics g, String title, int y) {
        int w = getWidth();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, w, getHeight());
        g.setColor(0x000000);
        if (title != null) {
            g.drawString(title, w / 2, y, Graphics.TOP | Graphics.HCENTER);
            y += g.getFont().getHeight() + 4;
        }
        if (image != null) {
            g.drawImage(image, w / 2, y, Graphics.TOP | Graphics.HCENTER);
            y += image.getHeight() + 4;
        }
        if (text != null) {
            g.drawString(text, w / 2, y, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
