package manager2.gui.style;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * Look of the manager: the main window and status panel sizes, the menu bar colour and the
 * default fonts. Manager2 keeps one instance in Manager2.style and calls setDefaultUI before any
 * window is built.
 */
public class Style
{
	protected int defaultWidth = 800;
	protected int defaultHeight = 600;
	protected int defaultPanelWidth = 630;
	protected int defaultPanelHeight = 480;
	protected Color menubarBackground = new Color(238, 238, 238);
	/**
	 * "Dialog" is a logical font, so it resolves on every platform.
	 */
	protected Font defaultFont = new Font("Dialog", Font.PLAIN, 12);

	/** Width of the main window. */
	public int getDefaultWidth()
	{
		return defaultWidth;
	}

	/** Height of the main window. */
	public int getDefaultHeight()
	{
		return defaultHeight;
	}

	/** Width of the right-hand panel (status view and tables). */
	public int getDefaultPanelWidth()
	{
		return defaultPanelWidth;
	}

	/** Height of the right-hand panel. */
	public int getDefaultPanelHeight()
	{
		return defaultPanelHeight;
	}

	public Color getMenubarBackground()
	{
		return menubarBackground;
	}

	/**
	 * Puts the menu colour and fonts into the UIManager defaults; they outlive the look and feel
	 * that Manager2 sets afterwards.
	 */
	public void setDefaultUI()
	{
		// These UIManager defaults affect only components created after this call. Components
		// built earlier keep their old colours and fonts.
		UIManager.put("MenuBar.background", menubarBackground);
		UIManager.put("Menu.background", menubarBackground);
		UIManager.put("MenuItem.background", menubarBackground);
		UIManager.put("Menu.font", defaultFont);
		UIManager.put("MenuItem.font", defaultFont);
		// Only these component kinds get the font; text fields, combo boxes and the rest keep the
		// look and feel's own.
		UIManager.put("Label.font", defaultFont);
		UIManager.put("Button.font", defaultFont);
		UIManager.put("Tree.font", defaultFont);
		UIManager.put("Table.font", defaultFont);
	}
}
