package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import sclass.SConfigClass;
import sclass.SProtsantak1;

/**
 * Dry contact alarm setting of the selected UPS: one row per dry contact (SConfigClass
 * CONFIG_DRYCONTRACT_MAX), alarm on or off, toggled by a mouse release. OK sends the UPS command
 * "DS" followed by one digit (1 on, 0 off) per contact with command code SET_DRYCONTACTALARM
 * (146, UpsProt.command[146] = "DS"); for a remote agent the same text goes out with
 * masnmputil.masetRemoteLongCommand, which the agent maps from its "DS" prefix to 146. No slot
 * holds the contacts' state, so the dialog opens with every alarm off.
 * <p>
 * Nothing in the manager opens this dialog.
 */
public class Dialog_DryContactAlarmSetting extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JTable tableView = new JTable();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    String[] names;
    Object[][] data;

    /**Construct the dialog*/
    public Dialog_DryContactAlarmSetting(Frame parent) {
        super(parent);
        names = new String[] {
            mautil.magetResourceMsg("Dialog_DryContact_Contact"),
            mautil.magetResourceMsg("Dialog_DryContact_Alarm")
        };
        // The number of rows fixes how many digits follow "DS".
        data = new Object[SConfigClass.CONFIG_DRYCONTRACT_MAX][];
        for (int i = 0; i < data.length; i++) {
            // Column 1 must hold a Boolean, as buildCommand casts it.
            data[i] = new Object[] {String.valueOf(i + 1), Boolean.FALSE};
        }
        jbInit();
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_DryContact_Title"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        Dialog_EventSetting1.initTable(tableView, new Dialog_DryContactAlarmSetting$3(this));
        tableView.getColumnModel().getColumn(0).setPreferredWidth(120);
        tableView.addMouseListener(new Dialog_DryContactAlarmSetting$1(this));
        JScrollPane scroll = new JScrollPane(tableView);
        scroll.setPreferredSize(new Dimension(260, 120));

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, scroll, jButtonOK, jButtonCancel);
    }

    void tableView_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView, e);
    }

    /** "DS" and one digit per contact, 1 for alarm on. */
    String buildCommand() {
        StringBuffer command = new StringBuffer("DS");
        for (int i = 0; i < data.length; i++) {
            // Digits follow row order, contact 1 first; with three contacts and only the second
            // on, the text would be "DS010".
            command.append(((Boolean) data[i][1]).booleanValue() ? '1' : '0');
        }
        return command.toString();
    }

    void jButtonOK_actionPerformed() {
        // send gets the whole "DS" text together with the command code.
        send(buildCommand(), SProtsantak1.SET_DRYCONTACTALARM);
        cancel();
    }
}
