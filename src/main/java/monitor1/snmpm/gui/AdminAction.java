package monitor1.snmpm.gui;

/**
 * An action for administrators only: ActionTool.updateAdminAction enables and disables it.
 */
public abstract class AdminAction extends LanAction {

	/**
	 * capid is the caption id LanAction.updateLanguage looks up.
	 */
	public AdminAction(String capid) {
		super(capid);
	}
}
