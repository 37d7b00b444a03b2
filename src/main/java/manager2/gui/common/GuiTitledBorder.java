package manager2.gui.common;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * The titled etched border the dialogs put around a group of settings.
 */
public class GuiTitledBorder extends TitledBorder
{
	public GuiTitledBorder(String title)
	{
		// An etched border with TitledBorder's default title position and font.
		super(BorderFactory.createEtchedBorder(), title);
	}
}
