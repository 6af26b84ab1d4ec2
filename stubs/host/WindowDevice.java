/*
 * Part of the MIDP host, MicroEmulator 2.0.4, for its window; start.sh gives it to MicroEmulator
 * with --device. It mends three gaps of that window so that the MIDlet runs there as on a phone:
 * - the window offers a screen's own commands but never the commands of its form items (MIDP 2.0
 *   Item.addCommand): here a Form's menu also lists the commands of its items, and choosing one
 *   goes to the item's ItemCommandListener;
 * - setCurrent of the screen already shown makes MicroEmulator hide it after showing it, and the
 *   next key on that Form then ends its event thread: here the screen shown is not hidden;
 * - a DateField keeps what its date and time editors save apart and getDate gives back the date
 *   alone, at midnight: here each save also sets the date or the time of the day of getDate;
 * - the Menu runs its command on the window's thread: showing the screen under the menu again can
 *   rebuild the menu's entries on the event thread before the entry chosen is read, and an alert
 *   that the command shows can be replaced by that screen: here the entry is read first, and the
 *   command runs on the event thread after the screen under the menu is shown again.
 */
package host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.impl.ui.CommandManager;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.ui.J2SECanvasUI;
import org.microemu.device.j2se.ui.J2SEFormUI;
import org.microemu.device.j2se.ui.J2SEListUI;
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
                    String name = canvas.getClass().getName();
                    if (name.equals("javax.microedition.lcdui.DateCanvas") || name.equals("javax.microedition.lcdui.TimeCanvas")) {
                        return new DateEditorUI(canvas);
                    }
                    return base.createCanvasUI(canvas);
                }

                public CommandUI createCommandUI(Command command) {
                    return base.createCommandUI(command);
                }

                public FormUI createFormUI(Form form) {
                    return new ItemCommandFormUI(form);
                }

                public ListUI createListUI(List list) {
                    return new MenuListUI(list);
                }

                public TextBoxUI createTextBoxUI(TextBox textBox) {
                    return base.createTextBoxUI(textBox);
                }
            };
        }
        return factory;
    }

    /** A field of MicroEmulator's, declared by the object's class or a superclass. */
    private static Field find(Object o, String name) throws NoSuchFieldException {
        for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object field(Object o, String name) throws Exception {
        return find(o, name).get(o);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        find(o, name).set(o, value);
    }

    private static class DateEditorUI extends J2SECanvasUI {

        DateEditorUI(Canvas editor) {
            super(editor);
        }

        public void setCommandListener(final CommandListener saves) {
            super.setCommandListener(saves);
            CommandListener merges = new CommandListener() {
                public void commandAction(Command c, Displayable editor) {
                    try {
                        Object field = field(saves, "this$0");
                        Date date = (Date) field(field, "date");
                        Date time = (Date) field(field, "time");
                        saves.commandAction(c, editor);
                        Date newDate = (Date) field(field, "date");
                        Date newTime = (Date) field(field, "time");
                        if (date != null && newDate != date) {
                            set(field, "date", merge(newDate, date));
                        } else if (date != null && newTime != time) {
                            set(field, "date", merge(date, newTime));
                        }
                    } catch (Exception ex) {
                        throw new IllegalStateException("MicroEmulator's DateField is out of reach: " + ex);
                    }
                }
            };
            try {
                set(displayable, "listener", merges);
            } catch (Exception ex) {
                throw new IllegalStateException("MicroEmulator's date editor is out of reach: " + ex);
            }
        }

        /** The day of the first date at the time of the day of the second. */
        private static Date merge(Date day, Date timeOfDay) {
            Calendar d = Calendar.getInstance();
            d.setTime(day);
            Calendar t = Calendar.getInstance();
            t.setTime(timeOfDay);
            d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
            d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
            return d.getTime();
        }
    }

    private static class MenuListUI extends J2SEListUI {

        MenuListUI(List list) {
            super(list);
        }

        public void setCommandListener(final CommandListener menu) {
            super.setCommandListener(menu);
            if (!menu.getClass().getName().startsWith(CommandManager.class.getName())) {
                return;
            }
            CommandListener runsChosen = new CommandListener() {
                public void commandAction(Command c, Displayable list) {
                    try {
                        Object manager = field(menu, "this$0");
                        final Displayable previous = (Displayable) field(manager, "previous");
                        final Command chosen = c.getCommandType() == Command.BACK ? null
                                : (Command) ((Vector) field(manager, "menuCommands")).elementAt(((List) list).getSelectedIndex());
                        final DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
                        access.setCurrent(previous);
                        if (chosen != null) {
                            access.getDisplay().callSerially(new Runnable() {
                                public void run() {
                                    access.commandAction(chosen, previous);
                                }
                            });
                        }
                    } catch (Exception ex) {
                        throw new IllegalStateException("MicroEmulator's menu is out of reach: " + ex);
                    }
                }
            };
            try {
                set(displayable, "listener", runsChosen);
            } catch (Exception ex) {
                throw new IllegalStateException("MicroEmulator's menu is out of reach: " + ex);
            }
        }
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
                return field(field(event, "runnable"), "displayable");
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
                Method forItem = Command.class.getDeclaredMethod("getItemCommand", new Class[]{Item.class});
                forItem.setAccessible(true);
                for (int i = 0; i < form.size(); i++) {
                    Vector own = (Vector) field(form.get(i), "commands");
                    for (int c = 0; own != null && c < own.size(); c++) {
                        commands.addElement(field(forItem.invoke(own.elementAt(c), new Object[]{form.get(i)}), "ui"));
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("MicroEmulator's item commands are out of reach: " + ex);
            }
            return commands;
        }
    }
}
