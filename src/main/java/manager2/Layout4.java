package manager2;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The three module tables of the SMR systems (protocols 14 and 25): inverters, STS units and
 * rectifiers. Manager2.updateData fills the static cell arrays (one row per present module) and
 * the header arrays; colorSMR marks the rows in alarm, which are drawn in the warning colour.
 */
public class Layout4
{
	public static String[] columnNamesInverter = new String[25];
	public static String[] columnNamesSTS = new String[22];
	public static String[] columnNamesRectifier = new String[14];

	/**
	 * The starting sizes are 24 inverters, 3 STS units and 24 rectifiers, with one column per
	 * header entry. The resize methods keep that column count.
	 */
	public static String[][] itemDataInverter = new String[24][25];
	public static String[][] itemDataSTS = new String[3][22];
	public static String[][] itemDataRectifier = new String[24][14];

	/** 1 for a row in alarm, by row of the table on view. */
	public static int[] colorSMR = new int[24];

	public static JTable tableInverter;
	public static JTable tableSTS;
	public static JTable tableRectifier;

	/** Makes the inverter cell array hold the given number of rows (kept if it already does). */
	public void InverterArrayResize(int rows)
	{
		// Only the row count is compared, so a header length change alone does not rebuild the
		// array. A resize drops every cell, leaving nulls until the next fill.
		if (itemDataInverter.length != rows)
			itemDataInverter = new String[rows][columnNamesInverter.length];
	}

	public void STSArrayResize(int rows)
	{
		if (itemDataSTS.length != rows)
			itemDataSTS = new String[rows][columnNamesSTS.length];
	}

	public void RectifierArrayResize(int rows)
	{
		if (itemDataRectifier.length != rows)
			itemDataRectifier = new String[rows][columnNamesRectifier.length];
	}

	public JScrollPane createTableInverter()
	{
		tableInverter = createTable(0);
		return new JScrollPane(tableInverter);
	}

	public JScrollPane createTableSTS()
	{
		tableSTS = createTable(1);
		return new JScrollPane(tableSTS);
	}

	public JScrollPane createTableRectifier()
	{
		tableRectifier = createTable(2);
		return new JScrollPane(tableRectifier);
	}

	private JTable createTable(int kind)
	{
		JTable table = new JTable(new ModuleTableModel(kind));
		// With resizing off, the 25 inverter columns of 110 px need 2750 px. The scroll pane then
		// scrolls sideways instead of squeezing them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The cells are Strings, so the Object renderer draws every cell.
		table.setDefaultRenderer(Object.class, new AlarmRenderer());
		for (int i = 0; i < table.getColumnCount(); i++)
			table.getColumnModel().getColumn(i).setPreferredWidth(110);
		return table;
	}

	/** Reads the current static arrays on every call, so a resize needs no new model. */
	private static class ModuleTableModel extends AbstractTableModel
	{
		private final int kind;

		ModuleTableModel(int kind)
		{
			this.kind = kind;
		}

		private String[] names()
		{
			return kind == 0 ? columnNamesInverter : kind == 1 ? columnNamesSTS : columnNamesRectifier;
		}

		private String[][] cells()
		{
			return kind == 0 ? itemDataInverter : kind == 1 ? itemDataSTS : itemDataRectifier;
		}

		public int getRowCount()
		{
			return cells().length;
		}

		public int getColumnCount()
		{
			return names().length;
		}

		public String getColumnName(int column)
		{
			return names()[column];
		}

		public Object getValueAt(int row, int column)
		{
			String[][] cells = cells();
			// The row index may come from before a resize that shrank the array. Out-of-range rows
			// show empty.
			return (row < cells.length) ? cells[row][column] : null;
		}
	}

	private static class AlarmRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Selected rows keep the selection colours. The alarm colour shows only when a row is
			// not selected.
			if (!isSelected)
				setForeground((row < colorSMR.length && colorSMR[row] == 1) ? Manager2.color_warn : Manager2.color_general);
			return this;
		}
	}
}
