/*
 * Builds a non-modal dialog that shows SNMP-device warnings in a scrolling table, with an OK
 * button that disposes it; the constructor stores the data in fields before creating the table
 * model.
 */
package monitor1.snmp;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A warning dialog listing SNMP-device warnings in a table (SNMPWarnDialogModel reads
 * columnNames and itemData; itemData must hold at least one row).
 */
public class SNMPWarnDialog extends JDialog {
	public String[] columnNames;
	public Object[][] itemData;

	public SNMPWarnDialog(Frame owner, String title, String[] columnNames, Object[][] itemData) {
		// Passing false makes the dialog non-modal, so showing it does not block the owner frame.
		super(owner, title, false);
		// Set before the model below is created from this dialog, so the table finds the data.
		this.columnNames = columnNames;
		this.itemData = itemData;

		JTable table = new JTable(new SNMPWarnDialogModel(this));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// The constructor does not show the dialog.
		setSize(500, 250);
	}
}
