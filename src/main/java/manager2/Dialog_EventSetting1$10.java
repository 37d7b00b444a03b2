/*
 * Table model over the column names and row data handed in at construction; the arrays are kept by
 * reference, so setValueAt edits land in the caller's own rows.
 */
package manager2;

import javax.swing.table.AbstractTableModel;

class Dialog_EventSetting1$10 extends AbstractTableModel {
    private final String[] names;
    private final Object[][] data;
    private final Dialog_EventSetting1 owner;

    Dialog_EventSetting1$10(Dialog_EventSetting1 owner, String[] columnNames, Object[][] rowData) {

        this.owner = owner;
        names = columnNames;
        data = rowData;
    }

    public int getColumnCount() {
        return names.length;
    }

    public int getRowCount() {
        return data.length;
    }

    public Object getValueAt(int row, int col) {
        return data[row][col];
    }

    public String getColumnName(int column) {
        return names[column];
    }

    /**
     * Column type is taken from row 0, so rowData needs at least one row with non-null cells.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /**
     * A column is editable only if its row-0 value is a String.
     */
    public boolean isCellEditable(int row, int col) {
        return getColumnClass(col) == String.class;
    }

    public void setValueAt(Object aValue, int row, int column) {
        data[row][column] = aValue;
    }
}
