package gui.common;

import gui.common.table.GuiBasicSortableTableModel;
import gui.common.table.GuiBasicTablePolicy;
import gui.common.table.GuiColumnSpec;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * JTable over a GuiBasicSortableTableModel whose columns come from a table policy: the policy set
 * with setTablePolicy goes to the model given to setModel, the columns start at the widths of
 * their specs, and a click on a header sorts by that column (a second click reverses the order).
 * GuiScrollPane shows the row numbers and the row count when they are switched on here.
 */
public class GuiTable extends JTable
{
	private GuiBasicTablePolicy policy;
	private boolean rowCountVisible;
	private boolean rowNumberVisible;
	private boolean customizable;

	public GuiTable()
	{
		getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int viewColumn = getTableHeader().columnAtPoint(e.getPoint());
				// A click between headers gives -1; only the sortable model can sort, so any other
				// click is ignored.
				if (viewColumn < 0 || !(getModel() instanceof GuiBasicSortableTableModel))
					return;
				// Sorting works on model columns, so a column the user dragged elsewhere still
				// sorts by its own data.
				int column = convertColumnIndexToModel(viewColumn);
				GuiBasicSortableTableModel model = (GuiBasicSortableTableModel) getModel();
				int order = GuiBasicSortableTableModel.ASCENDING;
				// Only a click on the column already sorted ascending reverses it; any other click
				// sorts that column ascending.
				if (model.getSortColumn() == column && model.isAscending())
					order = GuiBasicSortableTableModel.DESCENDING;
				model.sortByColumn(column, order);
			}
		});
	}

	public void setTablePolicy(GuiBasicTablePolicy policy)
	{
		this.policy = policy;
		// Covers a policy set after the model; setModel covers a model set after the policy.
		if (getModel() instanceof GuiBasicSortableTableModel)
			((GuiBasicSortableTableModel) getModel()).setTablePolicy(policy);
	}

	public void setModel(TableModel model)
	{
		// The policy reaches the model before super.setModel builds the columns, so
		// createDefaultColumnsFromModel already sees the specs.
		if (policy != null && model instanceof GuiBasicSortableTableModel)
			((GuiBasicSortableTableModel) model).setTablePolicy(policy);
		super.setModel(model);
	}

	/** Columns are made from the model as usual, then given the widths of their specs. */
	public void createDefaultColumnsFromModel()
	{
		super.createDefaultColumnsFromModel();
		if (policy == null)
			return;
		for (int i = 0; i < getColumnModel().getColumnCount(); i++)
		{
			TableColumn column = getColumnModel().getColumn(i);
			// Model columns beyond the policy's specs keep the default width, as does a spec width
			// of 0.
			if (column.getModelIndex() < policy.getColumnCount())
			{
				GuiColumnSpec spec = policy.getColumnSpec(column.getModelIndex());
				if (spec.getWidth() > 0)
					column.setPreferredWidth(spec.getWidth());
			}
		}
	}

	/** Sorts by the given model column; order is GuiBasicSortableTableModel.ASCENDING or DESCENDING. */
	public void setSortingColumn(int column, int order)
	{
		((GuiBasicSortableTableModel) getModel()).sortByColumn(column, order);
	}

	public void setRowCountVisible(boolean visible)
	{
		rowCountVisible = visible;
	}

	public boolean isRowCountVisible()
	{
		return rowCountVisible;
	}

	public void setRowNumberVisible(boolean visible)
	{
		rowNumberVisible = visible;
	}

	public boolean isRowNumberVisible()
	{
		return rowNumberVisible;
	}

	/**
	 * Whether the user may choose which columns are shown. This plain table always shows every
	 * column of its policy, so the flag is only kept.
	 */
	public void setCustomizable(boolean customizable)
	{
		this.customizable = customizable;
	}

	public boolean isCustomizable()
	{
		return customizable;
	}
}
