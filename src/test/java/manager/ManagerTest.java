/*
 * Starts a monitor with two serially polled UPS units on pseudo-terminals, then launches the
 * manager GUI in this same JVM and drives it through its tree, menus, tables and popups. Each
 * check reads the manager's static fields (Manager2, Variables, ManagerSnmp), the monitor's
 * configuration slots, or the device rows that DeviceDataHandler builds from the current tree
 * selection. The setup in start must finish before any test runs: configuration written, monitor
 * polling both ports, help files copied and the tree built. All tests share one tree and one set
 * of slots, so a test that changes a preference or slot sets it back where later checks depend on
 * it.
 */
package manager;

import static dialogs2.Gui.edt;
import static dialogs2.Gui.msg;
import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import beans.AgentManager;
import beans.RemoteAgent;
import manager2.DemoSurface;
import manager2.Manager2;
import manager2.ManagerSnmp;
import manager2.Variables;
import manager2.mautil;
import manager2.table.model.DeviceData;
import manager2.table.model.DeviceDataHandler;
import manager2.treeNode;
import monitor.MonitorRun;
import monitor1.util;

/**
 * The manager started in this JVM on a monitor that polls two serial UPS stand-ins (a
 * line-interactive one on port 0, an on-line one on port 1).
 */
public class ManagerTest {

    static MonitorRun run;
    static PrintWriter ups;

    /**
     * Port 0's unit is started with in=221.0, and the wait expects 2210 at slot 902 of port 0, so
     * the first poll is known to have reached both units before the manager opens.
     */
    @BeforeClass
    public static void start() throws Exception {
        run = new MonitorRun();
        String[] ports = new String[2];
        for (int i = 0; i < 2; i++) {
            run.pty("ttyS" + i);
            ports[i] = run.install.file("ttyS" + i).getPath();
            util.cclsetData(OS, 2202, -1, ports[i], i, 0);
            util.cclsetData(OS, 2209, i, "", i, 0);
            util.cclsetData(OS, 2203, 1, "", i, 0);
            util.cclsetDataIntExt(OS, 2205, i, 4, 0, 0);
            util.cclsetDataIntExt(OS, 2204, i, 999, 0, 0);
        }
        util.cclsetData(OS, 2201, 2, "", -1L, 0);
        // Written before the monitor starts, so Monitor1 finds both ports in its configuration
        // when it starts.
        util.mWriteCFG(OS);
        ups = run.standIn("standin.SerialUpsStandIn", ports[0] + "-ups", "in=221.0", "load=37");
        run.standIn("standin.SerialUpsStandIn", ports[1] + "-ups", "type=online");
        run.install.start("monitor1.Monitor1");
        waitFor("both polled", 20, () -> run.ups(902, 0) == 2210 && run.ups(902, 1) == 2300);
        run.waitStarted();
        // the help set of the install folder
        Path help = Paths.get("help");
        // Files.walk visits the help folder itself first and parents before children, so each
        // directory is created (Files.copy makes an empty directory) before the files inside it
        // are copied.
        for (Path p : (Iterable<Path>) Files.walk(help)::iterator) {
            Files.copy(p, run.install.dir.toPath().resolve(p.toString()));
        }
        // Set before Manager2.main so that the manager started next sees the install folder, with
        // the help set copied above, as its working directory.
        System.setProperty("user.dir", run.install.dir.getPath());
        Manager2.main(new String[0]);
        // upsNode returns null while any level of the tree is still missing, so this polls until
        // port 1's UPS node appears.
        waitFor("tree", 20, () -> upsNode(1) != null);
    }

    @AfterClass
    public static void stop() {
        run.close();
    }

    /** LAN > this computer > port > UPS, or null before the tree shows it */
    static DefaultMutableTreeNode upsNode(int port) {
        // Any exception on the way down (no child yet, index out of range) means the tree is not
        // built that far yet.
        try {
            return (DefaultMutableTreeNode) Manager2.top.getChildAt(0).getChildAt(0).getChildAt(port).getChildAt(0);
        } catch (Exception e) {
            return null;
        }
    }

    static void select(TreeNode node) throws Exception {
        // getPath gives the root-to-node chain; the selection is made on the event thread, as
        // Swing requires.
        edt(() -> Manager2.jTree1.setSelectionPath(new TreePath(((DefaultMutableTreeNode) node).getPath())));
    }

    static void click(AbstractButton item) throws Exception {
        edt(item::doClick);
    }

    static int slot(int item) {
        return util.cclgetDataInt(OS, item, -1, 0);
    }

    static List<DeviceData> rows() {
        // A fresh handler each call, so the records reflect whatever the tree selection is at that
        // moment.
        return new DeviceDataHandler().getRecords();
    }

    @Test
    public void treeShowsEachUpsAndStatusRefreshes() throws Exception {
        assertEquals("LINE-INT", upsNode(0).toString());
        assertEquals("ON-LINE", upsNode(1).toString());
        assertEquals(6, ((treeNode) upsNode(0).getUserObject()).getType());
        select(upsNode(0));
        waitFor("status view", 5, () -> Manager2.currentCardName.equals("chart") && "221.0".equals(Variables.InputVoltStringR));
        assertEquals(37, Variables.OutputLoadData);
        ups.println("in 207.5");
        waitFor("refresh", 4, () -> "207.5".equals(Variables.InputVoltStringR));
        // communication lost: the view shows it and the zeroed readings without a new selection
        String normal = Variables.UpsStatusData;
        ups.println("silent on");
        waitFor("loss shown", 20, () -> "0.0".equals(Variables.InputVoltStringR) && !normal.equals(Variables.UpsStatusData));
        ups.println("silent off");
        waitFor("readings back", 20, () -> "207.5".equals(Variables.InputVoltStringR) && normal.equals(Variables.UpsStatusData));
    }

    @Test
    public void deviceListRowsFollowTheSelection() throws Exception {
        DefaultMutableTreeNode host = (DefaultMutableTreeNode) Manager2.top.getChildAt(0).getChildAt(0);
        select(Manager2.top);
        waitFor("device list", 5, () -> Manager2.currentCardName.equals("table")
                && ManagerSnmp.deviceTable.getTable().getRowCount() == 2);
        JTable table = ManagerSnmp.deviceTable.getTable();
        assertEquals("LINE-INT ON-LINE", table.getValueAt(0, 2) + " " + table.getValueAt(1, 2));
        // the refresh thread changes the rows on the event thread that paints them
        boolean[] offEventThread = {false};
        int[] changes = {0};
        table.getModel().addTableModelListener(e -> {
            changes[0]++;
            offEventThread[0] |= !SwingUtilities.isEventDispatchThread();
        });
        // Waits for at least one event from the periodic refresh before checking which thread
        // delivered it.
        waitFor("refresh", 5, () -> changes[0] > 0);
        assertFalse(offEventThread[0]);
        assertEquals(2, rows().size());
        select(host);
        assertEquals(2, rows().size());
        // Selecting the port-1 node narrows the list to that port's single UPS, whose locus joins
        // "LAN->" with the host node's text.
        select(host.getChildAt(1));
        List<DeviceData> port1 = rows();
        assertEquals(1, port1.size());
        assertEquals(run.install.file("ttyS1").getPath(), port1.get(0).getComPort());
        assertEquals("LAN->" + host, port1.get(0).getLocus());
        // SNMP cards: an area id outside 1..count falls under "all devices"
        util.cclsetData(OS, 4001, 1, "", -1L, 0);
        util.cclsetData(OS, 4002, -1, "Rack A", 0L, 0);
        util.cclsetData(OS, 4004, 2, "", -1L, 0);
        // Card 0 gets area 1, which shows as Rack A; card 1 gets area 5, which is outside the
        // range and therefore falls under all devices.
        util.cclsetData(OS, 4007, 1, "", 0L, 0);
        util.cclsetData(OS, 4007, 5, "", 1L, 0);
        select(Manager2.top.getChildAt(2));
        List<DeviceData> cards = rows();
        assertEquals("SNMP->Rack A", cards.get(0).getLocus());
        assertEquals("SNMP->" + msg("SNMP_AllDevice"), cards.get(1).getLocus());
        assertTrue(cards.get(1).getLink());
        select(Manager2.top);
        // With the top node selected, the rows cover the two serial UPS units and the two cards.
        assertEquals(4, new DeviceDataHandler().createGuiDataSource().length);
        edt(Manager2.jTree1::clearSelection);
        // With nothing selected, the handler returns no data source at all rather than an empty
        // one.
        assertNull(new DeviceDataHandler().createGuiDataSource());
    }

    @Test
    public void preferencesTakeEffect() throws Exception {
        select(upsNode(0));
        click(getItem("menuTempF"));
        waitFor("Fahrenheit", 5, () -> "77.0".equals(Variables.SysTempString) && Variables.BatteryCF.endsWith("F"));
        // The menu choice is persisted as well as shown: slot 1103 becomes 1.
        assertEquals(1, slot(1103));
        // a last event of the UPS, as the monitor records one
        util.cclsetUPSInfoData(OS, 709, -1, "", System.currentTimeMillis(), 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 705, 18, "", -1, 0, 0, -1, 0);
        click(getItem("menuDateFormat2"));
        // Two digits, slash, two digits, slash, four digits, then a space before the time.
        waitFor("date format", 5, () -> Variables.LastEvent1_1String.matches("\\d\\d/\\d\\d/\\d{4} .*"));
        assertEquals(1, slot(1102));
        click(getItem("menuBottomImage2"));
        waitFor("background", 5, () -> slot(404) == 1);
        DemoSurface s = Manager2.dp.surface;
        // Paints the surface into an offscreen image on the event thread and samples a pixel two
        // in from the bottom-right corner, where the chosen background shows.
        BufferedImage page = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(() -> s.paint(page.getGraphics()));
        assertEquals(new Color(232, 240, 248), new Color(page.getRGB(s.getWidth() - 2, s.getHeight() - 2)));
    }

    @Test
    public void languageSwitchReloadsTexts() throws Exception {
        AbstractButton system = getItem("menuSystem");
        // Overwrites the text first, so the text matching msg again proves the language switch
        // rewrote it.
        edt(() -> system.setText("?"));
        click(getItem("menuLanguagePolish"));
        waitFor("texts", 5, () -> system.getText().equals(msg("MenuSystem")));
        assertEquals(8, slot(1101));
        click(getItem("menuLanguageEnglish"));
        // Switching back to English restores slot 1101 to 0 for any later test.
        waitFor("English", 5, () -> slot(1101) == 0);
    }

    @Test
    public void helpOpensTheHelpSet() throws Exception {
        // The frame can only open because start copied the help set into the install folder.
        click(getItem("menuHelpContent"));
        waitFor("help window", 10, () -> java.util.Arrays.stream(Frame.getFrames())
                .anyMatch(f -> f.isShowing() && f.getTitle().equals("Manager Help")));
    }

    @Test
    public void wanAndSnmpNodesHavePopups() throws Exception {
        RemoteAgent agent = new RemoteAgent();
        agent.setIpAddress("127.0.0.1");
        agent.setHostName("far");
        AgentManager.getWanAgents().getAgentList().add(agent);
        mautil.setWanAgents();
        // Rebuilds the WAN branch from the agent list just extended; the tree's second top-level
        // child is that branch.
        mautil.setTreeAction(1, 2, "127.0.0.1");
        TreeNode wan = Manager2.top.getChildAt(1);
        waitFor("WAN node", 5, () -> wan.getChildCount() == 1);
        treeNode far = (treeNode) ((DefaultMutableTreeNode) wan.getChildAt(0)).getUserObject();
        assertEquals("far 4 1 127.0.0.1", far + " " + far.getType() + " " + far.getLocation() + " " + far.getIP());
        rightClick(wan.getChildAt(0));
        assertTrue(((javax.swing.JPopupMenu) dialogs2.Gui.get(Manager2.class, "popupDelete")).isVisible());
        click(getItem("menuDelAgent"));
        // The delete must both remove the node and empty the WAN list held by the data server
        // object.
        waitFor("agent deleted", 5, () -> wan.getChildCount() == 0 && Manager2.myServerObject.getWanAgents().isEmpty());
        rightClick(Manager2.top.getChildAt(2));
        assertTrue(ManagerSnmp.popupSNMPNode.isVisible());
    }

    static AbstractButton getItem(String name) {
        return dialogs2.Gui.get(Manager2.class, name);
    }

    /** A right button press on the node's row, as the tree's mouse listeners get it. */
    static void rightClick(TreeNode node) throws Exception {
        // makeVisible expands the ancestors, so getPathBounds returns the row's rectangle; the
        // press lands 5 pixels inside it with the popup-trigger flag set and button 3, as a real
        // right press would arrive.
        edt(() -> {
            TreePath path = new TreePath(((DefaultMutableTreeNode) node).getPath());
            Manager2.jTree1.makeVisible(path);
            Rectangle r = Manager2.jTree1.getPathBounds(path);
            Manager2.jTree1.dispatchEvent(new MouseEvent(Manager2.jTree1, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_MASK, r.x + 5, r.y + 5, 1, true, MouseEvent.BUTTON3));
        });
    }
}
