package manager2.extend;

import java.awt.Dimension;

import javax.swing.JScrollBar;

/**
 * Vertical step bar beside a text field of the UPS control dialogs: it is only used for its
 * up and down clicks, each changing the value by one.
 */
public class JScrollBarExtend extends JScrollBar
{
	public JScrollBarExtend()
	{
		super(JScrollBar.VERTICAL);
		// A fixed 12 x 23 preferred size keeps the bar narrow in layouts that honour it.
		setPreferredSize(new Dimension(12, 23));
	}
}
