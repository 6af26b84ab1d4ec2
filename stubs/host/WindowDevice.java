/*
 * Part of the MIDP host, MicroEmulator 2.0.4, for its window; start.sh gives it to MicroEmulator
 * with --device. It mends two gaps of that window so that the MIDlet runs there as on a phone:
 * - the window offers a screen's own commands but never the commands of its form items (MIDP 2.0
 *   Item.addCommand): here a Form's menu also lists the commands of its items, and choosing one
 *   goes to the item's ItemCommandListener;
 * - setCurrent of the screen already shown makes MicroEmulator hide it after showing it, and the
 *   next key on that Form then ends its event thread: here the screen shown is not hidden.
 */
package host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.ui.J2SEFormUI;
import org.microemu.device.ui.AlertUI;
import org.microemu.device.ui.CanvasUI;
import org.microemu.device.ui.CommandUI;
import org.microemu.device.ui.EventDispatcher;
import org.microemu.device.ui.EventDispatcher.Event;
import org.microemu.device.ui.EventDispatcher.HideNotifyEvent;
import org.microemu.device.ui.FormUI;
import org.microemu.device.ui.ListUI;
import org.microemu.device.ui.TextBoxUI;
import org.microemu.device.ui.UIFactory;

public class WindowDevice extends J2SEDevice {

    private UIFactory factory;

    public synchronized UIFactory getUIFactory() {
        if (factory == null) {
            final UIFactory base = super.getUIFactory();
            factory = new UIFactory() {
                public EventDispatcher createEventDispatcher(Display display) {
                    EventDispatcher dispatcher = new ShownStaysDispatcher(display);
                    Thread thread = new Thread(dispatcher, "event-thread");
                    thread.setDaemon(true);
                    thread.start();
                    return dispatcher;
                }

                public AlertUI createAlertUI(Alert alert) {
                    return base.createAlertUI(alert);
                }

                public CanvasUI createCanvasUI(Canvas canvas) {
                    return base.createCanvasUI(canvas);
                }

                public CommandUI createCommandUI(Command command) {
                    return base.createCommandUI(command);
                }

                public FormUI createFormUI(Form form) {
                    return new ItemCommandFormUI(form);
                }

                public ListUI createListUI(List list) {
                    return base.createListUI(list);
                }

                public TextBoxUI createTextBoxUI(TextBox textBox) {
                    return base.createTextBoxUI(textBox);
                }
            };
        }
        return factory;
    }

    private static class ShownStaysDispatcher extends EventDispatcher {

        private final Display display;

        ShownStaysDispatcher(Display display) {
            this.display = display;
        }

        protected void post(Event event) {
            if (event instanceof HideNotifyEvent && hidden((HideNotifyEvent) event) == display.getCurrent()) {
                return;
            }
            super.post(event);
        }

        private static Object hidden(HideNotifyEvent event) {
            try {
                Field runnable = HideNotifyEvent.class.getDeclaredField("runnable");
                runnable.setAccessible(true);
                Object hide = runnable.get(event);
                Field displayable = hide.getClass().getDeclaredField("displayable");
                displayable.setAccessible(true);
                return displayable.get(hide);
            } catch (Exception ex) {
                throw new IllegalStateException("MicroEmulator's hide event is out of reach: " + ex);
            }
        }
    }

    private static class ItemCommandFormUI extends J2SEFormUI {

        ItemCommandFormUI(Form form) {
            super(form);
        }

        public Vector getCommandsUI() {
            Vector commands = new Vector(super.getCommandsUI());
            Form form = (Form) displayable;
            try {
                Field itemCommands = Item.class.getDeclaredField("commands");
                itemCommands.setAccessible(true);
                Method forItem = Command.class.getDeclaredMethod("getItemCommand", new Class[]{Item.class});
                forItem.setAccessible(true);
                Field ui = Command.class.getDeclaredField("ui");
                ui.setAccessible(true);
                for (int i = 0; i < form.size(); i++) {
                    Vector own = (Vector) itemCommands.get(form.get(i));
                    for (int c = 0; own != null && c < own.size(); c++) {
                        Command itemCommand = (Command) forItem.invoke(own.elementAt(c), new Object[]{form.get(i)});
                        commands.addElement(ui.get(itemCommand));
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("MicroEmulator's item commands are out of reach: " + ex);
            }
            return commands;
        }
    }
}
