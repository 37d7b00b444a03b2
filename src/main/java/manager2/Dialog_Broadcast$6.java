/*
 * Table model over the owning dialog's namesSMR and dataSMR arrays, read on every call, so it
 * shows whichever arrays the dialog holds at that moment.
 */
package manager2;

import javax.swing.table.AbstractTableModel;

class Dialog_Broadcast$6 extends AbstractTableModel {
    private final Dialog_Broadcast owner;

    Dialog_Broadcast$6(Dialog_Broadcast owner) {

        this.owner = owner;
    }

    public int getColumnCount() {
        return owner.namesSMR.length;
    }

    public int getRowCount() {
        return owner.dataSMR.length;
    }

    public Object getValueAt(int row, int col) {
        return owner.dataSMR[row][col];
    }

    public String getColumnName(int column) {
        return owner.namesSMR[column];
    }

    /**
     * Column type comes from row 0, so at least one row with non-null cells is required.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    /**
     * Only String columns are editable; a Boolean column stays read-only.
     */
    public boolean isCellEditable(int row, int col) {
        return getColumnClass(col) == String.class;
    }

    public void setValueAt(Object aValue, int row, int column) {
        owner.dataSMR[row][column] = aValue;
    }
}
