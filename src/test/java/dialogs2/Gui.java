package dialogs2;

import static org.junit.Assert.fail;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jalnono.SimpleRMIInterface;
import manager2.Manager2;

/** The manager's side of a dialog test: its statics, the dialogs' fields, clicks on the EDT. */
public class Gui {

    /** Manager2 on this data server, local view of port 0, UPS 0, as administrator. */
    public static void manager(SimpleRMIInterface server, int os, int protocol) {
        Manager2.myServerObject = server;
        Manager2.osName = os;
        set(Manager2.class, "resManager", ResourceBundle.getBundle("pelrenex.ExMessage", Locale.ENGLISH));
        select(0, 0, protocol);
        set(Manager2.class, "administrator", true);
    }

    /**
     * Points the manager at one port, unit and protocol, with view buffer 0.
     */
    public static void select(int port, int ups, int protocol) {
        // no tree node is selected, so the manager's timer derives no other view from one
        if (Manager2.jTree1 != null) {
            try {
                edt(Manager2.jTree1::clearSelection);
            } catch (Exception e) {
                // Wrapped because select declares no checked exception.
                throw new RuntimeException(e);
            }
        }
        set(Manager2.class, "ViewBuffer", 0);
        set(Manager2.class, "selPortIndex", port);
        set(Manager2.class, "selUPSIndex", ups);
        set(Manager2.class, "Protocol", protocol);
    }

    /** A field of the object, or a static one of the class given. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) {
        try {
            return (T) field(o, name).get(o);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void set(Object o, String name, Object value) {
        try {
            field(o, name).set(o, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Declared in the class or in one of the dialog base classes above it. */
    static Field field(Object o, String name) throws Exception {
        // For a Class this starts at that class and reads statics, since Field.get ignores the
        // object for a static field; otherwise it walks up the superclasses.
        for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // Rethrows once Object has been searched.
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    public static void edt(Runnable r) throws Exception {
        // invokeAndWait throws if it is called on the EDT itself.
        SwingUtilities.invokeAndWait(r);
    }

    public static void click(Object dialog, String button) throws Exception {
        AbstractButton b = get(dialog, button);
        edt(b::doClick);
    }

    /** Clicks and returns the text of the message box the click shows, which is then closed. */
    public static String clickForMessage(Object dialog, String button) throws Exception {
        AbstractButton b = get(dialog, button);
        // invokeLater, because the message box is modal: doClick blocks until the box is closed,
        // so waiting for it here would never return.
        SwingUtilities.invokeLater(b::doClick);
        // Polls every 100 ms for about 5 s in all.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                // A JOptionPane dialog holds the pane as the first component of its content pane.
                if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String text = String.valueOf(p.getMessage());
                    // Setting the value closes the box, which lets the click finish.
                    edt(() -> p.setValue(JOptionPane.OK_OPTION));
                    return text;
                }
            }
        }
        // fail throws; the return only satisfies the compiler.
        fail("no message after " + button);
        return null;
    }

    public static String msg(String key) {
        // Same bundle and locale as the manager, so the texts compare equal.
        return ResourceBundle.getBundle("pelrenex.ExMessage", Locale.ENGLISH).getString(key);
    }
}
