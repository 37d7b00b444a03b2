package manager2.gui.common;

import java.awt.Dimension;

import javax.swing.JScrollBar;

/**
 * The small vertical step bar placed right of a text field: each click changes its value by
 * one, and the dialog moves the field's number accordingly.
 */
public class TextScrollBar extends JScrollBar
{
	public TextScrollBar()
	{
		super(JScrollBar.VERTICAL);
		// 14 x 23, two pixels wider than JScrollBarExtend.
		setPreferredSize(new Dimension(14, 23));
	}
}
