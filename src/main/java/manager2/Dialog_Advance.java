/*
 * Edits the three text colours and the agents' SNMP port. loadData shows the colours Manager2 is
 * using and the stored port settings. The colour buttons and Default only change the swatches, and
 * nothing is stored until OK. The base OK runs checkData on the port first, so saveData can read
 * the port without a fallback. saveData then sets the colours and the SNMPMgr port fields, writes
 * the slots and the configuration file, and repaints the main frame.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Advanced preferences of the manager, the options Manager2 reads at start from the local store:
 * the text colours (general 439-441, data 442-444, warning 445-447, each as red, green, blue) and
 * the agents' SNMP port (254) with whether it is used instead of 2199 (255). OK applies them at
 * once (Manager2.color_*, SNMPMgr ports) and writes the configuration file.
 */
public class Dialog_Advance extends Dialog_Base {

    /**
     * Colours the Default button puts into the swatches; like any choice they are stored only at
     * OK.
     */
    static final Color DEF_COLOR_GENERAL = Color.black;
    static final Color DEF_COLOR_DATA = Color.blue;
    static final Color DEF_COLOR_WARN = Color.red;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelGeneral = new JLabel();
    JLabel jLabelGeneralColor = new JLabel();
    JButton jButtonGeneral = new JButton("...");
    JLabel jLabelData = new JLabel();
    JLabel jLabelDataColor = new JLabel();
    JButton jButtonData = new JButton("...");
    JLabel jLabelWarn = new JLabel();
    JLabel jLabelWarnColor = new JLabel();
    JButton jButtonWarn = new JButton("...");
    JLabel jLabelSnmpPort = new JLabel();
    JTextField jTextFieldSnmpPort = new JTextField(6);
    JCheckBox jCheckBoxUseSnmpPort = new JCheckBox();
    JButton jButtonDefault = new JButton();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**Construct the dialog*/
    public Dialog_Advance(Frame parent) {
        super(parent);
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    /**
     * Each colour takes three consecutive slots from slot: writeColor(442, Color.blue) stores 0, 0
     * and 255 in slots 442, 443 and 444.
     */
    static void writeColor(int slot, Color color) {
        mautil.masetData(Manager2.osName, slot, color.getRed(), "", -1, 0);
        mautil.masetData(Manager2.osName, slot + 1, color.getGreen(), "", -1, 0);
        mautil.masetData(Manager2.osName, slot + 2, color.getBlue(), "", -1, 0);
    }

    /** The colours as Manager2 applied them from slots 439-447 at start, and slots 254/255. */
    void loadData() {
        // The swatches start from the colours Manager2 currently uses, not from a fresh read of
        // the slots.
        jLabelGeneralColor.setBackground(Manager2.color_general);
        jLabelDataColor.setBackground(Manager2.color_data);
        jLabelWarnColor.setBackground(Manager2.color_warn);
        // An unset port shows the agents' default port 2199.
        int port = mautil.magetDataInt(Manager2.osName, 254, -1, 0);
        // For example a stored 0 or 70000 shows 2199.
        jTextFieldSnmpPort.setText(String.valueOf(port >= 1 && port <= 65535 ? port : 2199));
        // Ticked only when slot 255 holds exactly 1.
        jCheckBoxUseSnmpPort.setSelected(mautil.magetDataInt(Manager2.osName, 255, -1, 0) == 1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("DialogToolBarAdvance"));
        jButtonDefault.setText(mautil.magetResourceMsg("DialogDefault"));
        jLabelGeneral.setText(mautil.magetResourceMsg("Dialog_Advance_ColorGeneral"));
        jLabelData.setText(mautil.magetResourceMsg("Dialog_Advance_ColorData"));
        jLabelWarn.setText(mautil.magetResourceMsg("Dialog_Advance_ColorWarn"));
        jLabelSnmpPort.setText(mautil.magetResourceMsg("Dialog_Advance_SnmpPort"));
        jCheckBoxUseSnmpPort.setText(mautil.magetResourceMsg("Dialog_Advance_UseSnmpPort"));

        initSwatch(jLabelGeneralColor);
        initSwatch(jLabelDataColor);
        initSwatch(jLabelWarnColor);
        Dialog_Settings.addRow(jPanelFields, 0, jLabelGeneral, jLabelGeneralColor, null);
        Dialog_Settings.addRow(jPanelFields, 1, jLabelData, jLabelDataColor, null);
        Dialog_Settings.addRow(jPanelFields, 2, jLabelWarn, jLabelWarnColor, null);
        // The port row carries the text (1 - 65535) after its field.
        Dialog_Settings.addRow(jPanelFields, 3, jLabelSnmpPort, jTextFieldSnmpPort, range(1, 65535));
        Dialog_Settings.addRow(jPanelFields, 4, jCheckBoxUseSnmpPort, null, null);
        // The chooser buttons go in column 2 of rows 0 to 2, beside their swatches.
        addChooser(0, jButtonGeneral);
        addChooser(1, jButtonData);
        addChooser(2, jButtonWarn);

        jButtonGeneral.addActionListener(e -> chooseColor(jLabelGeneral, jLabelGeneralColor));
        jButtonData.addActionListener(e -> chooseColor(jLabelData, jLabelDataColor));
        jButtonWarn.addActionListener(e -> chooseColor(jLabelWarn, jLabelWarnColor));
        jButtonDefault.addActionListener(e -> setDefaultColors());
        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonDefault, jButtonOK, jButtonCancel);
    }

    static void initSwatch(JLabel swatch) {
        // A JLabel is not opaque by default, so without this its background colour would not be
        // painted.
        swatch.setOpaque(true);
        swatch.setPreferredSize(new Dimension(60, 20));
        swatch.setBorder(BorderFactory.createLineBorder(Color.gray));
    }

    void addChooser(int row, JButton button) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 2;
        c.gridy = row;
        c.insets = new Insets(2, 4, 2, 4);
        jPanelFields.add(button, c);
    }

    void chooseColor(JLabel label, JLabel swatch) {
        Color color = JColorChooser.showDialog(this, label.getText(), swatch.getBackground());
        // Null means the chooser was cancelled, so the swatch keeps its colour.
        if (color != null) {
            swatch.setBackground(color);
        }
    }

    void setDefaultColors() {
        jLabelGeneralColor.setBackground(DEF_COLOR_GENERAL);
        jLabelDataColor.setBackground(DEF_COLOR_DATA);
        jLabelWarnColor.setBackground(DEF_COLOR_WARN);
    }

    /** Null when the port is a number from 1 to 65535, else the text of the refusal. */
    String checkData() {
        // readValue returns Integer.MIN_VALUE both for text that is not a number and for a number
        // outside 1 to 65535.
        if (readValue(jTextFieldSnmpPort, 1, 65535) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelSnmpPort.getText(), 1, 65535);
        }
        return null;
    }

    /**
     * Stores the colours and the port in the local store, applies them as Manager2's start code
     * does and writes the configuration file.
     */
    void saveData() {
        Manager2.color_general = jLabelGeneralColor.getBackground();
        Manager2.color_data = jLabelDataColor.getBackground();
        Manager2.color_warn = jLabelWarnColor.getBackground();
        writeColor(439, Manager2.color_general);
        writeColor(442, Manager2.color_data);
        writeColor(445, Manager2.color_warn);

        // checkData has already accepted the field, so this is the typed port, never the MIN_VALUE
        // marker.
        int port = readValue(jTextFieldSnmpPort, 1, 65535);
        int usePort = jCheckBoxUseSnmpPort.isSelected() ? 1 : 0;
        mautil.masetData(Manager2.osName, 254, port, "", -1, 0);
        mautil.masetData(Manager2.osName, 255, usePort, "", -1, 0);
        SNMPMgr.SNMPProvidePort = port;
        SNMPMgr.SNMPAlwaysUseProvide = usePort;
        // The port in use is the typed one only when the box is ticked: port 161 ticked gives 161,
        // unticked gives 2199 while slot 254 still keeps 161.
        SNMPMgr.SNMPUsePort = (usePort == 1) ? port : 2199;

        mautil.maWriteCFG(Manager2.osName);
        // Repainting the main frame lets the new colours show at once.
        Manager2.f.repaint();
    }
}
