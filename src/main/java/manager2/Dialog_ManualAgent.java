/*
 * Lets the user keep the hand-entered WAN agent list and keeps the on-screen list in step with it.
 * loadData rebuilds the list from AgentManager.getWanAgents() after every change, in agent order,
 * so list line i matches agent i. Add checks the typed address and refuses one already listed. It
 * then appends the agent and pushes the change to the data server, the tree and the configuration
 * file. Delete removes the agent by its selected index and rewrites the configuration.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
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
public class Dialog_ManualAgent extends Dialog_Base {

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
        jbInit();
        loadData();
        pack();
    }

    /** One line per WAN agent: "IP (name)". */
    void loadData() {
        // The list is cleared first so that a reload after Add or Delete does not append to the
        // old lines.
        listModel.clear();
        AgentManager agents = AgentManager.getWanAgents();
        for (int i = 0; i < agents.getAgentNo(); i++) {
            RemoteAgent agent = agents.getAgent(i);
            String name = agent.getHostName();
            // A name that is null, empty or just repeats the address adds nothing, so only the IP
            // is shown; any other name follows the IP in brackets.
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

        gridRow(jPanelFields, 0, 4, jLabelIP, jTextFieldIP, jButtonAdd);
        gridRow(jPanelFields, 1, 4, jLabelName, jTextFieldName);

        jButtonAdd.addActionListener(e -> jButtonAdd_actionPerformed());
        jButtonDelete.addActionListener(e -> jButtonDelete_actionPerformed());
        jButtonOK.addActionListener(e -> cancel());

        JPanel center = new JPanel(new BorderLayout());
        center.add(scroll, BorderLayout.CENTER);
        center.add(jPanelFields, BorderLayout.SOUTH);
        setContent(jPanel1, center, jButtonDelete, jButtonOK);
    }

    void jButtonAdd_actionPerformed() {
        String ip = jTextFieldIP.getText().trim();
        String name = jTextFieldName.getText().trim();
        // Any result other than 1 from the address check is refused. The fields keep their text so
        // it can be corrected.
        if (sutil.sutilCheckIPAddress(ip) != 1) {
            showRefusal(mautil.magetResourceMsg("Dialog_ManualAgent_InvalidIP"));
            return;
        }
        // Agents are matched by IP here, so the same address entered twice is refused whatever
        // name is typed.
        if (AgentManager.getWanAgents().getAgentByIp(ip) != null) {
            showRefusal(mautil.magetResourceMsg("Dialog_ManualAgent_Exist"));
            return;
        }
        RemoteAgent agent = new RemoteAgent();
        agent.setIpAddress(ip);
        // Without a typed name the host name is left as the new agent has it, and loadData then
        // shows the bare IP if that is null or empty.
        if (!name.equals("")) {
            agent.setHostName(name);
        }
        // The agent joins the shared list first. The data server update, tree action 1 for this IP
        // and the configuration write follow in that order.
        AgentManager.getWanAgents().getAgentList().add(agent);
        mautil.setWanAgents();
        mautil.setTreeAction(1, 2, ip);
        mautil.maWriteCFG(Manager2.osName);
        // The fields are cleared only after a successful add, ready for the next entry.
        jTextFieldIP.setText("");
        jTextFieldName.setText("");
        loadData();
    }

    void jButtonDelete_actionPerformed() {
        int i = jListAgents.getSelectedIndex();
        // The selection index is used directly as the agent's index, so it is bounds-checked
        // against the agent count. With nothing selected the index is -1 and the method returns.
        if (i < 0 || i >= AgentManager.getWanAgents().getAgentNo()) {
            return;
        }
        mautil.deleteWanAgent(i);
        mautil.maWriteCFG(Manager2.osName);
        loadData();
    }
}
