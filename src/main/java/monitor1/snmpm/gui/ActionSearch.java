package monitor1.snmpm.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;

import monitor1.snmpm.WinpSearchIO;

import santak.snmpm.gui.SearchDialog;

/**
 * The manager's "search SNMP devices" action: opens the card search dialog, whose search the
 * monitor runs and whose cards found are added to an area.
 */
public class ActionSearch extends AdminAction {
	private Frame parent;

	public ActionSearch(Frame parent) {
		super("snmp.search");
		this.parent = parent;
	}

	public void actionPerformed(ActionEvent e) {
		// A new WinpSearchIO each time is enough, as the search state lives on the data server.
		SearchDialog dlg = new SearchDialog(parent, new WinpSearchIO());
		Dimension dlgSize = dlg.getSize();
		Dimension frmSize = parent.getSize();
		Point loc = parent.getLocation();
		// Centres the dialog on the frame: a frame 800 wide at x 100 with a dialog 400 wide gives
		// x 300.
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setVisible(true);
	}
}
