package monitor1.snmpm.gui;

import javax.swing.AbstractAction;
import javax.swing.Action;

import monitor1.snmpm.RmiTool;

/**
 * An action whose text is a caption id of the program's resources, read by updateLanguage (the
 * manager builds its actions before the resources are loaded and calls it from updateMessages).
 */
public abstract class LanAction extends AbstractAction {
	private String capid;

	public LanAction(String capid) {
		this.capid = capid;
	}

	/**
	 * The action has no text until this runs; call it again after a language change to relabel it.
	 */
	public void updateLanguage() {
		putValue(Action.NAME, RmiTool.getCaption(capid));
	}
}
