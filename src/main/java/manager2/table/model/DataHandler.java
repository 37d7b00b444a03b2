package manager2.table.model;

/**
 * Source of the rows of the device list.
 */
public interface DataHandler {

    /** The rows for the current tree selection, or null when there are none. */
    Object[] createGuiDataSource();
}
