package manager2.gui.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A panel filled row by row: addObject puts a component in the next cell of the current row,
 * addObjectNewRow starts a new row (optionally at a given column, to indent it under the row
 * above), and addObjectNoInsert adds the next cell without the gap, so that a text field and its
 * step bar sit side by side.
 */
public class GridBagPanel extends JPanel
{
	private static final Insets GAP = new Insets(2, 4, 2, 4);
	/**
	 * The vertical gap stays at 2 px, the same as GAP, so cells without a side gap stay level with
	 * the rest of the row.
	 */
	private static final Insets NO_GAP = new Insets(2, 0, 2, 0);

	private int row = 0;
	private int column = 0;

	public GridBagPanel()
	{
		super(new GridBagLayout());
	}

	public void addObject(Component c)
	{
		// The post-increment puts the component at the current column, then moves on.
		add(c, column++, GAP);
	}

	public void addObjectNewRow(Component c)
	{
		addObjectNewRow(c, 0);
	}

	/** Starts a new row whose first component goes to the given column. */
	public void addObjectNewRow(Component c, int startColumn)
	{
		// The row advances before the add. Row 0 holds only what addObject places before the first
		// new row.
		row++;
		column = startColumn;
		addObject(c);
	}

	public void addObjectNoInsert(Component c)
	{
		add(c, column++, NO_GAP);
	}

	private void add(Component c, int x, Insets insets)
	{
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = x;
		gc.gridy = row;
		gc.anchor = GridBagConstraints.WEST;
		// Components stretch to their column width. The west anchor only matters for components
		// that do not fill.
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = insets;
		add(c, gc);
	}
}
