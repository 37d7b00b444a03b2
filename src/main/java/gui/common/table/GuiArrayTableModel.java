package gui.common.table;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over an array of row objects; the policy gives the columns and their values.
 */
public class GuiArrayTableModel extends AbstractTableModel
{
	private Object[] rows = new Object[0];
	private GuiBasicTablePolicy policy;

	public void setTablePolicy(GuiBasicTablePolicy policy)
	{
		this.policy = policy;
		// The columns come from the policy, so a new policy is a structure change, not only a data
		// change.
		fireTableStructureChanged();
	}

	public GuiBasicTablePolicy getTablePolicy()
	{
		return policy;
	}

	/** Replaces all rows; null stands for no rows. */
	public void setDataSource(Object[] data)
	{
		rows = (data == null) ? new Object[0] : data;
		fireTableDataChanged();
	}

	public Object getRow(int row)
	{
		return rows[row];
	}

	/** The current rows as one array (replaced, never changed, by setDataSource). */
	public Object[] getRows()
	{
		return rows;
	}

	public int getRowCount()
	{
		return rows.length;
	}

	public int getColumnCount()
	{
		// Without a policy there are no columns; getColumnName and getValueAt need a policy set.
		return (policy == null) ? 0 : policy.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return policy.getColumnSpec(column).getCaption();
	}

	public Object getValueAt(int row, int column)
	{
		return policy.getValueAt(rows[row], column);
	}
}
