package gui.common.table;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

/**
 * Sorted view of a GuiArrayTableModel. Rows are sorted by one column, with that column's
 * comparator if one is set, otherwise by the values' text; the sort is kept when the rows are
 * replaced. Row numbers given to and returned by this model are view rows.
 * <p>
 * The rows and their order are swapped as one snapshot, and a row past the end of the current
 * snapshot reads as null.
 */
public class GuiBasicSortableTableModel extends AbstractTableModel implements TableModelListener
{
	public static final int ASCENDING = 1;
	public static final int DESCENDING = 2;

	private final GuiArrayTableModel model;
	private final Map comparators = new HashMap();
	private volatile Snapshot view = new Snapshot(new Object[0], new int[0]);
	private int sortColumn = -1;
	private boolean ascending = true;

	public GuiBasicSortableTableModel(GuiArrayTableModel model)
	{
		this.model = model;
		model.addTableModelListener(this);
	}

	public void setTablePolicy(GuiBasicTablePolicy policy)
	{
		model.setTablePolicy(policy);
	}

	/** Replaces all rows; null stands for no rows. */
	public void setDataSource(Object[] data)
	{
		model.setDataSource(data);
	}

	public void setColumnComparator(int column, Comparator comparator)
	{
		comparators.put(new Integer(column), comparator);
	}

	/** Sorts by the given model column; sortOrder is ASCENDING or DESCENDING. */
	public void sortByColumn(int column, int sortOrder)
	{
		sortColumn = column;
		ascending = (sortOrder != DESCENDING);
		sort();
		fireTableDataChanged();
	}

	public int getSortColumn()
	{
		return sortColumn;
	}

	public boolean isAscending()
	{
		return ascending;
	}

	/** The row object shown at the given view row. */
	public Object getRow(int row)
	{
		Snapshot v = view;
		return (row < v.order.length) ? v.rows[v.order[row]] : null;
	}

	public int getRowCount()
	{
		return view.order.length;
	}

	public int getColumnCount()
	{
		return model.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return model.getColumnName(column);
	}

	public Object getValueAt(int row, int column)
	{
		Object o = getRow(row);
		return (o == null) ? null : model.getTablePolicy().getValueAt(o, column);
	}

	/** The underlying rows or columns changed: sort again and pass the event on. */
	public void tableChanged(TableModelEvent e)
	{
		sort();
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
			fireTableStructureChanged();
		else
			fireTableDataChanged();
	}

	private void sort()
	{
		final Object[] rows = model.getRows();
		Integer[] order = new Integer[rows.length];
		for (int i = 0; i < order.length; i++)
			order[i] = new Integer(i);
		final GuiBasicTablePolicy policy = model.getTablePolicy();
		if (policy != null && sortColumn >= 0 && sortColumn < policy.getColumnCount())
		{
			final Comparator values = (Comparator) comparators.get(new Integer(sortColumn));
			final int column = sortColumn;
			final boolean up = ascending;
			Arrays.sort(order, new Comparator()
			{
				public int compare(Object o1, Object o2)
				{
					Object v1 = policy.getValueAt(rows[((Integer) o1).intValue()], column);
					Object v2 = policy.getValueAt(rows[((Integer) o2).intValue()], column);
					int c = (values != null) ? values.compare(v1, v2)
						: String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(v1), String.valueOf(v2));
					return up ? c : -c;
				}
			});
		}
		int[] index = new int[order.length];
		for (int i = 0; i < index.length; i++)
			index[i] = order[i].intValue();
		view = new Snapshot(rows, index);
	}

	private static class Snapshot
	{
		final Object[] rows;
		final int[] order;

		Snapshot(Object[] rows, int[] order)
		{
			this.rows = rows;
			this.order = order;
		}
	}
}
