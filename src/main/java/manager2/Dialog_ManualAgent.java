package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import beans.AgentManager;
import beans.RemoteAgent;

import privozo.sutil;

/**
 * WAN agents entered by hand: agents outside the local network that answer no broadcast. The
 * list is AgentManager.getWanAgents(); Add puts an agent with the typed IP address and name in it,
 * Delete takes the selected one out. Each change goes to the data server (mautil.setWanAgents,
 * kept in UPSPILOT.CFG through maWriteCFG) and to the tree (item 148, action 1 or 2 at place 2);
 * trapSNMPMgr then polls the agent every 10 s.
 */
public class Dialog_ManualAgent extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    DefaultListModel listModel = new DefaultListModel();
    JList jListAgents = new JList(listModel);
    JLabel jLabelIP = new JLabel();
    JTextField jTextFieldIP = new JTextField(20);
    JLabel jLabelName = new JLabel();
    JTextField jTextFieldName = new JTextField(20);
    JButton jButtonAdd = new JButton();
    JButton jButtonDelete = new JButton();
    JButton jButtonOK = new JButton();

    /**Construct the dialog*/
    public Dialog_ManualAgent(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        jbInit();
        loadData();
        pack();
    }

    /** One line per WAN agent: "IP (name)". */
    void loadData() {
        listModel.clear();
        AgentManager agents = AgentManager.getWanAgents();
        for (int i = 0; i < agents.getAgentNo(); i++) {
            RemoteAgent agent = agents.getAgent(i);
            String name = agent.getHostName();
            if (name == null || name.equals("") || name.equals(agent.getIpAddress())) {
                listModel.addElement(agent.getIpAddress());
            } else {
                listModel.addElement(agent.getIpAddress() + " (" + name + ")");
            }
        }
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuCustomAgent"));
        jLabelIP.setText(mautil.magetResourceMsg("Dialog_ManualAgent_IP"));
        jLabelName.setText(mautil.magetResourceMsg("Dialog_ManualAgent_Name"));
        jButtonAdd.setText(mautil.magetResourceMsg("Dialog_ManualAgent_Add"));
        jButtonDelete.setText(mautil.magetResourceMsg("DialogEventLogDelete"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));

        JScrollPane scroll = new JScrollPane(jListAgents);
        scroll.setPreferredSize(new Dimension(320, 140));

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        c.gridy = 0;
        jPanelFields.add(jLabelIP, c);
        jPanelFields.add(jTextFieldIP, c);
        jPanelFields.add(jButtonAdd, c);
        c.gridy = 1;
        jPanelFields.add(jLabelName, c);
        jPanelFields.add(jTextFieldName, c);

        jButtonAdd.addActionListener(e -> jButtonAdd_actionPerformed());
        jButtonDelete.addActionListener(e -> jButtonDelete_actionPerformed());
        jButtonOK.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonDelete);
        buttons.add(jButtonOK);

        JPanel center = new JPanel(new BorderLayout());
        center.add(scroll, BorderLayout.CENTER);
        center.add(jPanelFields, BorderLayout.SOUTH);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(center, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void jButtonAdd_actionPerformed() {
        String ip = jTextFieldIP.getText().trim();
        String name = jTextFieldName.getText().trim();
        if (sutil.sutilCheckIPAddress(ip) != 1) {
            JOptionPane.showMessageDialog(this, mautil.magetResourceMsg("Dialog_ManualAgent_InvalidIP"),
                    getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (AgentManager.getWanAgents().getAgentByIp(ip) != null) {
            JOptionPane.showMessageDialog(this, mautil.magetResourceMsg("Dialog_ManualAgent_Exist"),
                    getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        RemoteAgent agent = new RemoteAgent();
        agent.setIpAddress(ip);
        if (!name.equals("")) {
            agent.setHostName(name);
        }
        AgentManager.getWanAgents().getAgentList().add(agent);
        mautil.setWanAgents();
        mautil.setTreeAction(1, 2, ip);
        mautil.maWriteCFG(Manager2.osName);
        jTextFieldIP.setText("");
        jTextFieldName.setText("");
        loadData();
    }

    void jButtonDelete_actionPerformed() {
        int i = jListAgents.getSelectedIndex();
        if (i < 0 || i >= AgentManager.getWanAgents().getAgentNo()) {
            return;
        }
        mautil.deleteWanAgent(i);
        mautil.maWriteCFG(Manager2.osName);
        loadData();
    }

    /**Overridden so the dialog is closed when the window is closing*/
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void cancel() {
        dispose();
    }
}
