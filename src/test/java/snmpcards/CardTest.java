/*
 * Runs five ordered jobs against one shared install and one SNMP card process. start writes an
 * SNMP config that has the area "Room" and no devices, then starts the data server and the
 * monitor, which gets the card port as a JVM option. It waits for event 18 in UPSEVENT.CSV, moves
 * the monitor to a fresh trap port and waits until that port is taken. Only then does it start the
 * card and point the manager's statics at the data server. The tests rely on their name order: a
 * adds the card, b reads its values, c and d drive battery events through the card's stdin, and e
 * silences it.
 */
package snmpcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import jalnono.SimpleRMIInterface;
import manager2.Manager2;
import manager2.mautil;
import monitor1.snmpm.RmiTool;
import monitor1.snmpm.gui.ActionTool;
import privozo.sutil;
import santak.snmpm.gui.SearchDialog;
import testsupport.Install;

/**
 * A UPS network card (standin.SnmpCardStandIn on 127.0.0.1) watched by the monitor, found and added
 * by the manager's SNMP search (this JVM); the jobs run in order on the one card.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardTest {

    static final int OS = sutil.getosName();
    static Install install;
    static SimpleRMIInterface server;
    static Process card;

    @BeforeClass
    public static void start() throws Exception {
        install = new Install();
        // The "Room" area is what a_ later selects, and a_ expects the device line appended to
        // this file.
        Files.writeString(install.file("SNMPCFG.CSV").toPath(), "[Area]\n#Area Name,\nRoom,\n\n[Device]\n"
                + "#Device Name,IP Address,SNMP_Mibtype,In Area,Community,SNMP Version\n");
        server = install.startDataServer();
        int cardPort = Install.freePort();
        int trapPort = Install.freePort();
        // Install.start puts its first argument before the main class, where it is a JVM option
        install.start("-Dsantak.snmpm.agentPort=" + cardPort, "monitor1.Monitor1");
        // read prefixes a newline, so "\n18 " also matches when the event is the file's first
        // line.
        waitFor(() -> read("UPSEVENT.CSV").contains("\n18 "), 30);
        // the SNMP port setting: the monitor reopens its card session on this trap port
        server.getPortInter().setSnmpTrapPort(trapPort);
        // Binding the trap port fails once the monitor holds it; a successful bind closes at once
        // and keeps waiting.
        waitFor(() -> {
            try (java.net.DatagramSocket s = new java.net.DatagramSocket(trapPort)) {
                return false;
            } catch (Exception e) {
                return true;
            }
        }, 10);
        // The card answers on cardPort and sends traps to trapPort; tellCard later writes commands
        // to its stdin.
        card = install.start("standin.SnmpCardStandIn", String.valueOf(cardPort), String.valueOf(trapPort));

        Manager2.myServerObject = server;
        Manager2.osName = OS;
        // The private resource bundle is set to English, so texts such as "Normal" can be compared
        // literally.
        Field res = Manager2.class.getDeclaredField("resManager");
        res.setAccessible(true);
        res.set(null, ResourceBundle.getBundle("pelrenex.ExMessage", Locale.ENGLISH));
        RmiTool.setMonitor(false);
        // the manager's tree, nothing selected
        Manager2.jTree1 = new JTree(new DefaultMutableTreeNode());
    }

    @AfterClass
    public static void stop() {
        install.close();
    }

    /**
     * Checks every 100 ms up to seconds*10 times, then asserts once more, so success on the last
     * check still passes.
     */
    static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++)
            Thread.sleep(100);
        assertTrue(done.getAsBoolean());
    }

    /** A file of the install folder, "" while missing, with a newline before its first line. */
    static String read(String name) {
        try {
            return "\n" + Files.readString(install.file(name).toPath());
        } catch (Exception e) {
            return "";
        }
    }

    static void tellCard(String line) throws Exception {
        // The command line goes out in the platform default charset and is flushed at once, so the
        // card sees it without delay.
        card.getOutputStream().write((line + "\n").getBytes());
        card.getOutputStream().flush();
    }

    /**
     * Depth-first, so nested components come in their containers' order, which fixes the button
     * order used in a_.
     */
    static <T> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                find((Container) child, type, found);
        }
        return found;
    }

    static int buffer() throws Exception {
        // The value at 4101, index 0, is used by the tests as the card's buffer index for the
        // other slots.
        return server.getDataInt(OS, 4101, 0, 0);
    }

    /** The UPS status text of the manager's view of the card. */
    static String viewStatus() throws Exception {
        int buf = mautil.getWebBuffer("127.0.0.1");
        return mautil.magetExtendStatusString(mautil.magetDataInt(OS, 4116, buf, 0), mautil.magetDataLong(4315, buf),
                mautil.magetDataInt(4311, buf, 0));
    }

    @Test
    public void a_searchFindsTheCardAndAddsItToAnArea() throws Exception {
        // invokeLater does not wait for the click; the loop below finds the showing SearchDialog
        // among all windows.
        SwingUtilities.invokeLater(() -> ActionTool.getSearchMenuItem(ActionTool.MENU_SEARCH).doClick());
        List<SearchDialog> dialog = new ArrayList<SearchDialog>();
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof SearchDialog && w.isShowing())
                    dialog.add((SearchDialog) w);
            return !dialog.isEmpty();
        }, 10);
        List<JTextField> fields = find(dialog.get(0), JTextField.class, new ArrayList<JTextField>());
        // search, stop, add, close (the combo box's arrow has no text)
        List<JButton> buttons = find(dialog.get(0), JButton.class, new ArrayList<JButton>());
        buttons.removeIf(b -> b.getText() == null || b.getText().isEmpty());
        JTable table = find(dialog.get(0), JTable.class, new ArrayList<JTable>()).get(0);
        JComboBox<?> area = find(dialog.get(0), JComboBox.class, new ArrayList<JComboBox>()).get(0);
        SwingUtilities.invokeAndWait(() -> {
            // Start and end of the range are the same address, so exactly one host is searched.
            fields.get(0).setText("127.0.0.1");
            fields.get(1).setText("127.0.0.1");
            buttons.get(0).doClick();
        });
        // The search is done when one row is listed and the second (stop) button is disabled.
        waitFor(() -> table.getRowCount() == 1 && !buttons.get(1).isEnabled(), 15);
        assertEquals("Stand-in", table.getValueAt(0, 1));
        assertEquals("UPS 3000", table.getValueAt(0, 2));
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(0, 0);
            area.setSelectedItem("Room");
            // Adds the selected row to the chosen area, then closes the dialog.
            buttons.get(2).doClick();
            buttons.get(3).doClick();
        });
        assertEquals(1, server.getDataInt(OS, 4004, -1, 0));
        assertEquals("127.0.0.1", server.getDataString(OS, 4006, 0, 0));
        // The index at 4007 counts from 1, hence the minus one when reading the area name at 4002.
        assertEquals("Room", server.getDataString(OS, 4002, server.getDataInt(OS, 4007, 0, 0) - 1, 0));
        assertTrue(read("SNMPCFG.CSV").contains("\nUPS 3000,127.0.0.1,0,Room,public,"));
    }

    @Test
    public void b_valuesReachTheCardSlotsAndTheView() throws Exception {
        waitFor(() -> {
            try {
                // Errors from the server count as "not yet" until the timeout.
                return server.getDataInt(OS, 4103, buffer(), 0) == 2300;
            } catch (Exception e) {
                return false;
            }
        }, 15);
        int buf = buffer();
        assertEquals("Stand-in", server.getDataString(OS, 4180, buf, 0));
        assertEquals(500, server.getDataInt(OS, 4104, buf, 0));
        assertEquals(45, server.getDataInt(OS, 4107, buf, 0));
        assertEquals(100, server.getDataInt(OS, 4113, buf, 0));
        assertEquals(3600, server.getDataInt(OS, 4112, buf, 0));
        assertEquals(buf, mautil.getWebBuffer("127.0.0.1"));
        assertEquals("Normal", viewStatus());
    }

    @Test
    public void c_batteryWritesTheEventAndTheWarning() throws Exception {
        tellCard("battery on");
        waitFor(() -> read("SNMPEVENT.CSV").contains("\n16 "), 10);
        assertTrue(read("SNMPEVENT.CSV").contains("][Room,UPS 3000,"));
        assertEquals("Input power failed", viewStatus());
        // the SNMP warning record (four numbers) the tray or the Linux warning monitor shows
        List<String> popups = new ArrayList<String>();
        waitFor(() -> {
            try {
                // "-1" means no record; only a record naming this card's address is kept.
                String s = server.getDataString(OS, 140, -1, 0);
                if (!"-1".equals(s) && s.contains("(127.0.0.1)"))
                    popups.add(s);
            } catch (Exception e) {
            }
            return !popups.isEmpty();
        }, 10);
        assertTrue(popups.get(0), popups.get(0).contains("[1,1,0,"));
    }

    @Test
    public void d_batteryLowRunsTheShutdown() throws Exception {
        tellCard("battery low");
        waitFor(() -> read("SNMPEVENT.CSV").contains("\n01 "), 10);
        // The shutdown command resolves through stubs/bin on PATH and logs to the install's
        // shutdown-standin.log; up to 20 s.
        waitFor(() -> read("shutdown-standin.log").contains("poweroff"), 20);
    }

    @Test
    public void e_unreachableCardIsReportedLost() throws Exception {
        tellCard("battery off");
        tellCard("mute on");
        // With the card muted, four seconds pass before the flag is reset.
        Thread.sleep(4000);
        // the manager's view has read the last answer (maTimer clears the reload flag)
        mautil.masetData(OS, 4120, 0, "", buffer(), 0);
        waitFor(() -> read("SNMPEVENT.CSV").contains("\n05 "), 25);
        assertEquals(1, server.getDataInt(OS, 4120, buffer(), 0));
        assertEquals(16, server.getDataInt(OS, 4116, buffer(), 0));
        assertEquals("Communication lost", viewStatus());
    }
}
