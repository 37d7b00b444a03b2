package gui.tool;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * Dialog button with narrow side margins, so the OK / Cancel / Default row fits the dialog.
 */
public class SButton extends JButton
{
	public SButton()
	{
		// Insets are top, left, bottom, right: 8 pixels at each side.
		setMargin(new Insets(2, 8, 2, 8));
	}
}
