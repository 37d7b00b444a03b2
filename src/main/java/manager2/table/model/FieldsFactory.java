package manager2.table.model;

import gui.common.table.GuiBasicTablePolicy;
import gui.common.table.GuiColumnSpec;

import java.util.ArrayList;
import java.util.List;

import manager2.mautil;

/**
 * The columns of the device list: their field ids (the keys of DeviceData.getFieldValue), their
 * captions in the current language and their widths. The order and widths saved in FieldsConfig
 * are used when present.
 */
public class FieldsFactory {

    public static final String LOCUS = "Locus";
    public static final String ALIAS = "Alias";
    public static final String MODEL = "Model";
    public static final String IP = "IPAddress";
    public static final String COM_PORT = "ComPort";
    public static final String SERIAL_NO = "SerialNo";
    public static final String STATUS = "Status";
    public static final String LOAD = "Load";
    public static final String VENDOR = "Vendor";
    public static final String VERSION = "Version";
    public static final String LINK = "Link";

    /** Field ids in their default order, each with its caption's resource key and default width. */
    private static final String[][] FIELDS = {
        {LOCUS, "RootTable_ColumnName1", "140"},
        {ALIAS, "RootTable_ColumnName2", "80"},
        {MODEL, "MainLayout5Model", "110"},
        {IP, "RootTable_ColumnName3", "110"},
        {COM_PORT, "MainLayout5ComPort", "90"},
        {SERIAL_NO, "SerialNumber", "110"},
        {STATUS, "Dialog_AutoSearch_Status", "160"},
        {LOAD, "MainLayout5Load", "50"},
        {VENDOR, "MainLayout_Manufacturer", "90"},
        {VERSION, "MainLayout_FirmwareVersion", "90"},
        {LINK, "Link", "40"},
    };

    private static GuiBasicTablePolicy policy;

    /**
     * Builds the column policy: the saved order first (unknown ids are skipped), then the fields
     * the saved order lacks. The policy reads each row's values from DeviceData.
     */
    public static GuiBasicTablePolicy createTablePolicy() {
        List ids = new ArrayList();
        String saved = FieldsConfig.instance.get("FIELDS");
        if (saved != null) {
            // split drops trailing empty strings, so "Alias,Locus," gives {"Alias", "Locus"}.
            String[] parts = saved.split(",");
            for (int i = 0; i < parts.length; i++) {
                // Unknown ids and repeats are dropped, so each known field appears once.
                if (indexOf(parts[i]) >= 0 && !ids.contains(parts[i]))
                    ids.add(parts[i]);
            }
        }
        // Fields absent from the saved order go last in default order, so a field that an older
        // file lacks still gets a column.
        for (int i = 0; i < FIELDS.length; i++) {
            if (!ids.contains(FIELDS[i][0]))
                ids.add(FIELDS[i][0]);
        }
        // Kept static so updateColumnSpecs can recaption it; each call replaces the previous
        // policy.
        policy = new GuiBasicTablePolicy() {
            public Object getValueAt(Object row, int column) {
                // Looks the value up by the spec's field id, not the position, so a saved column
                // order still gets the right values.
                return ((DeviceData) row).getFieldValue((String) getColumnSpec(column).getId());
            }
        };
        for (int i = 0; i < ids.size(); i++) {
            // Never -1 here: ids holds only ids found in FIELDS.
            String[] field = FIELDS[indexOf((String) ids.get(i))];
            // A saved width wins; e.g. "Status.width=200" gives 200 instead of 160.
            int width = FieldsConfig.instance.getFieldWidth(field[0], Integer.parseInt(field[2]));
            // The spec is built before its caption because getFieldCaption reads the spec's id.
            GuiColumnSpec spec = new GuiColumnSpec(field[0], null, width);
            spec.setCaption(getFieldCaption(spec));
            policy.addColumnSpec(spec);
        }
        return policy;
    }

    /** Reloads the captions of the current policy after a language change. */
    public static void updateColumnSpecs() {
        // Nothing to update before createTablePolicy has run.
        if (policy == null)
            return;
        for (int i = 0; i < policy.getColumnCount(); i++) {
            GuiColumnSpec spec = policy.getColumnSpec(i);
            spec.setCaption(getFieldCaption(spec));
        }
    }

    /** The caption of a column in the current language; the field id if the text is missing. */
    public static String getFieldCaption(GuiColumnSpec spec) {
        // The spec's id must be a FIELDS id; for any other, indexOf gives -1 and the array access
        // throws.
        String caption = mautil.getResourceMsg(FIELDS[indexOf((String) spec.getId())][1]);
        return (caption == null) ? (String) spec.getId() : caption;
    }

    /**
     * Linear search; -1 for an id not in FIELDS.
     */
    private static int indexOf(String id) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i][0].equals(id))
                return i;
        }
        return -1;
    }
}
