package monitor1.snmpm.gui;

import javax.swing.AbstractAction;
import javax.swing.Action;

import monitor1.snmpm.RmiTool;

/**
 * An action whose text is a caption id of the program's resources, re-read on a language change.
 */
public abstract class LanAction extends AbstractAction {
	private String capid;

	public LanAction(String capid) {
		this.capid = capid;
		updateLanguage();
	}

	public void updateLanguage() {
		putValue(Action.NAME, RmiTool.getCaption(capid));
	}
}
