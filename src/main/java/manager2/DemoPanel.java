package manager2;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The chart card of the main window: the status surface in a scroll pane, for pages longer than
 * the window.
 */
public class DemoPanel extends JPanel
{
	public DemoSurface surface;

	public DemoPanel(DemoSurface surface)
	{
		super(new BorderLayout());
		this.surface = surface;
		setBackground(Color.white);
		JScrollPane scroll = new JScrollPane(surface);
		// Empty border, so the scroll pane adds no frame of its own around the white page.
		scroll.setBorder(BorderFactory.createEmptyBorder());
		add(scroll, BorderLayout.CENTER);
	}
}
