package monitor1.snmp;

import javax.swing.table.AbstractTableModel;

class SNMPWarnDialogModel extends AbstractTableModel {

	private final SNMPWarnDialog dialog;
	
	SNMPWarnDialogModel(SNMPWarnDialog dialog) {
		this.dialog = dialog;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return dialog.columnNames.length;
	}
	 
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return dialog.itemData.length;
	}
	 
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col) {
		return dialog.itemData[row][col];
	}

	/**
	 * Returns the dialog's name for the given column.
	 *
	 * @param column  the column being queried
	 * @return the name of <code>column</code>
	 */
	public String getColumnName(int column) {
		return dialog.columnNames[column];
	}

	/**
	 * Returns the class of the value in the first row of the column.
	 * This is used by the <code>JTable</code> to set up a
	 * default renderer and editor for the column.
	 *
	 * @param c  the index of the column
	 * @return the class of the first value in the column
	 */
	public Class getColumnClass(int c) {
		// Assumes at least one row with a non-null value; an empty table throws here.
		return getValueAt(0, c).getClass();
	}

	/**
	 * Returns false; no cell is editable.
	 *
	 * @param row  the row being queried
	 * @param column  the column being queried
	 * @return false
	 */
	public boolean isCellEditable(int row, int col) { 
		return false; 
	}

		
	/**
	 * Stores the value in the dialog's item data.
	 *
	 * @param aValue      value to assign to cell
	 * @param row         row of cell
	 * @param column      column of cell
	*/
	public void setValueAt(Object aValue, int row, int column) {
		// Changes the dialog's array directly and fires no table event, so views refresh only when
		// something else repaints them.
		dialog.itemData[row][column] = aValue;
	}

}
