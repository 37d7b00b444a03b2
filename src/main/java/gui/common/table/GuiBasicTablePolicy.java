package gui.common.table;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a table and how a row object gives the value of each column. A table of a
 * given row type subclasses it and implements getValueAt.
 */
public abstract class GuiBasicTablePolicy
{
	private final List specs = new ArrayList();

	public void addColumnSpec(GuiColumnSpec spec)
	{
		specs.add(spec);
	}

	public GuiColumnSpec getColumnSpec(int column)
	{
		// Columns count from 0 in the order the specs were added; an index past the list throws.
		return (GuiColumnSpec) specs.get(column);
	}

	public int getColumnCount()
	{
		return specs.size();
	}

	/** Value shown in the given column for one row object. */
	public abstract Object getValueAt(Object row, int column);
}
