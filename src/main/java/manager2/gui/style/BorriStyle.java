package manager2.gui.style;

import java.awt.Color;

/**
 * The style this build uses: a light blue-grey menu bar over the default sizes.
 */
public class BorriStyle extends Style
{
	public BorriStyle()
	{
		// Only the menu colour differs; the sizes and font keep Style's defaults.
		menubarBackground = new Color(225, 232, 240);
	}
}
