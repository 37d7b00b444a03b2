/*
 * Stand-in for the maker's santak.snmpm library: the card search dialog opened by the program's
 * search action (monitor1.snmpm.gui.ActionSearch).
 */
package santak.snmpm.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import santak.snmpm.api.Config;
import santak.snmpm.api.Product;
import santak.snmpm.io.SearchIO;

/**
 * Asks for a search of an IPv4 range, lists the cards found, and adds the selected ones to an
 * area of the program's configuration (through Product.getConfig()).
 */
public class SearchDialog extends JDialog {
	private SearchIO searchIO;
	private JTextField startField = new JTextField(12);
	private JTextField endField = new JTextField(12);
	private JTextField communityField = new JTextField("public", 8);
	private JButton searchButton = new JButton();
	private JButton stopButton = new JButton();
	private JButton addButton = new JButton();
	private JButton closeButton = new JButton();
	private JComboBox areaBox = new JComboBox();
	private JLabel statusLabel = new JLabel(" ");
	private DefaultTableModel model;
	private JTable table;
	private Timer timer;
	private boolean searching;

	public SearchDialog(Frame owner, SearchIO searchIO) {
		super(owner, GuiTool.getCaption("snmp.search"), true);
		this.searchIO = searchIO;

		String[] range = getLocalRange();
		startField.setText(range[0]);
		endField.setText(range[1]);

		JPanel rangePanel = new JPanel(new GridLayout(3, 2, 4, 4));
		rangePanel.add(new JLabel(GuiTool.getCaption("snmp.search.start")));
		rangePanel.add(startField);
		rangePanel.add(new JLabel(GuiTool.getCaption("snmp.search.end")));
		rangePanel.add(endField);
		rangePanel.add(new JLabel(GuiTool.getCaption("DialogCommunity")));
		rangePanel.add(communityField);

		searchButton.setText(GuiTool.getCaption("snmp.search.do"));
		stopButton.setText(GuiTool.getCaption("snmp.search.stop"));
		stopButton.setEnabled(false);
		JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		searchPanel.add(searchButton);
		searchPanel.add(stopButton);
		searchPanel.add(statusLabel);

		JPanel top = new JPanel(new BorderLayout());
		top.add(rangePanel, BorderLayout.CENTER);
		top.add(searchPanel, BorderLayout.SOUTH);

		model = new DefaultTableModel(new Object[] {GuiTool.getCaption("SNMP_IPAddress"),
				GuiTool.getCaption("snmp.search.vendor"), GuiTool.getCaption("snmp.search.model")}, 0) {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		table = new JTable(model);

		Config config = Product.getConfig();
		areaBox.addItem(GuiTool.getCaption("SNMP_AllDevice"));
		String[] areas = config != null ? config.getAreaNames() : new String[0];
		for (int i = 0; i < areas.length; i++)
			areaBox.addItem(areas[i]);
		String selected = config != null ? config.getSelectedArea() : null;
		for (int i = 0; selected != null && i < areas.length; i++) {
			if (areas[i].equals(selected))
				areaBox.setSelectedIndex(i + 1);
		}

		addButton.setText(GuiTool.getCaption("snmp.search.add"));
		closeButton.setText(GuiTool.getCaption("snmp.search.close"));
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bottom.add(new JLabel(GuiTool.getCaption("SNMP_InArea")));
		bottom.add(areaBox);
		bottom.add(addButton);
		bottom.add(closeButton);

		getContentPane().setLayout(new BorderLayout(4, 4));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);

		searchButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startSearch();
			}
		});
		stopButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SearchDialog.this.searchIO.writeCancel(true);
			}
		});
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addSelected();
			}
		});
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		timer = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});

		setSize(520, 400);
	}

	public void dispose() {
		timer.stop();
		if (searching)
			searchIO.writeCancel(true);
		super.dispose();
	}

	private void startSearch() {
		model.setRowCount(0);
		searchIO.writeRequest(startField.getText().trim(), endField.getText().trim(),
				communityField.getText().trim());
		searching = true;
		searchButton.setEnabled(false);
		stopButton.setEnabled(true);
		statusLabel.setText(GuiTool.getCaption("snmp.search.searching"));
		timer.start();
	}

	/** Shows the results so far; stops when the monitor has finished. */
	private void refresh() {
		List results = searchIO.readResults();
		for (int i = model.getRowCount(); i < results.size(); i++)
			model.addRow((Object[]) results.get(i));
		if (searchIO.readFinished()) {
			timer.stop();
			searching = false;
			searchButton.setEnabled(true);
			stopButton.setEnabled(false);
			statusLabel.setText(GuiTool.getCaption("snmp.search.finished"));
		}
	}

	/** Adds the selected cards not configured yet; a card is named by its model, or its IP. */
	private void addSelected() {
		Config config = Product.getConfig();
		if (config == null)
			return;
		int[] rows = table.getSelectedRows();
		int areaIndex = areaBox.getSelectedIndex();
		String community = communityField.getText().trim();
		for (int i = 0; i < rows.length; i++) {
			String ip = (String) model.getValueAt(rows[i], 0);
			String name = (String) model.getValueAt(rows[i], 2);
			if (name == null || name.length() == 0)
				name = ip;
			if (!config.hasDevice(ip))
				config.addDevice(ip, name, areaIndex, community);
		}
	}

	/** x.y.z.1 .. x.y.z.254 of this host's IPv4 address. */
	private static String[] getLocalRange() {
		String ip = "127.0.0.1";
		try {
			ip = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
		}
		int dot = ip.lastIndexOf('.');
		if (dot < 0 || ip.indexOf(':') >= 0)
			return new String[] {"127.0.0.1", "127.0.0.1"};
		String net = ip.substring(0, dot + 1);
		return new String[] {net + "1", net + "254"};
	}
}
