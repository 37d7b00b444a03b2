package manager2.gui.common;

import javax.swing.JRadioButton;

/**
 * Radio button of the dialogs: transparent, so it takes the colour of its panel.
 */
public class SRadioButton extends JRadioButton
{
	public SRadioButton()
	{
		// Without this the button paints its own background over the panel's colour.
		setOpaque(false);
	}
}
