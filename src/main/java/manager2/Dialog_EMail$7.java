/*
 * Table model over the owning dialog's names and data arrays, read afresh on each call, so it
 * follows whichever arrays the dialog holds.
 */
package manager2;

import javax.swing.table.AbstractTableModel;

class Dialog_EMail$7 extends AbstractTableModel {
    private final Dialog_EMail owner;

    Dialog_EMail$7(Dialog_EMail owner) {

        this.owner = owner;
    }

    public int getColumnCount() {
        return owner.names.length;
    }

    public int getRowCount() {
        return owner.data.length;
    }

    public Object getValueAt(int row, int col) {
        return owner.data[row][col];
    }

    public String getColumnName(int column) {
        return owner.names[column];
    }

    /**
     * Column type comes from row 0, so an empty table or a null cell there throws.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /**
     * Edits are allowed only where row 0 holds a String.
     */
    public boolean isCellEditable(int row, int col) {
        return getColumnClass(col) == String.class;
    }

    public void setValueAt(Object aValue, int row, int column) {
        owner.data[row][column] = aValue;
    }
}
