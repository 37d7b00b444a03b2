package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** What the log dialogs share: a table of the log's lines, read only, over Clear and OK. */
abstract class Dialog_LogBase extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    DefaultTableModel tableModel = new DefaultTableModel();
    /**
     * The table shows tableModel, so subclasses fill or clear the rows through tableModel.
     */
    JTable tableView = new JTable(tableModel);
    JButton jButtonClear = new JButton();
    JButton jButtonOK = new JButton();

    Dialog_LogBase(Frame parent) {
        super(parent);
    }

    /**
     * Each log dialog decides what Clear removes.
     */
    abstract void jButtonClear_actionPerformed();

    /** The title, the table width pixels wide, Clear (enabled as given) and OK, which closes. */
    void initLog(String titleKey, boolean clearEnabled, int width) {
        setTitle(mautil.magetResourceMsg(titleKey));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonClear.setText(mautil.magetResourceMsg("Dialog_EventLog_Clear"));
        // Permission set, if System Administrator then enable the command button
        jButtonClear.setEnabled(clearEnabled);

        // The log lines are not edited in place.
        tableView.setDefaultEditor(Object.class, null);
        JScrollPane scroll = new JScrollPane(tableView);
        scroll.setPreferredSize(new Dimension(width, 380));

        jButtonOK.addActionListener(e -> cancel());
        jButtonClear.addActionListener(e -> jButtonClear_actionPerformed());
        setContent(jPanel1, scroll, jButtonClear, jButtonOK);
    }
}
