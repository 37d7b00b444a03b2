package monitor1.snmpm;

import santak.snmpm.gui.Caption;

/**
 * Captions of the card library's dialogs, from the program's resources (RmiTool.getCaption).
 */
public class CaptionImp implements Caption {

	/**
	 * Every call asks RmiTool.getCaption; nothing is cached here.
	 */
	public String getCaption(String capid) {
		return RmiTool.getCaption(capid);
	}
}
