package manager2.table.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The saved layout of the device list: the column order under "FIELDS" (field ids, each followed
 * by a comma) and each column's width under "<field id>.width". It lives in DeviceList.cfg in the
 * install folder (the working directory), is read once when the class loads and is written when
 * the manager stops.
 */
public class FieldsConfig {

    /**
     * user.dir is the working directory at start-up; starting from another folder reads and writes
     * a different file.
     */
    public static final FieldsConfig instance = new FieldsConfig(
            new File(System.getProperty("user.dir"), "DeviceList.cfg"));

    private final File file;
    private final Properties values = new Properties();

    FieldsConfig(File file) {
        this.file = file;
        // Any IOException counts as no saved layout; keys read before a failure stay in values.
        try {
            InputStream in = new FileInputStream(file);
            try {
                values.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // no saved layout yet: the defaults of FieldsFactory apply
        }
    }

    /**
     * null when the key was never loaded or put.
     */
    public String get(String key) {
        return values.getProperty(key);
    }

    public void put(String key, String value) {
        values.setProperty(key, value);
    }

    /** The saved width of a column, or defaultWidth when none is saved. */
    public int getFieldWidth(String fieldId, int defaultWidth) {
        try {
            // parseInt(null) also throws NumberFormatException, so a missing width and a malformed
            // one both give defaultWidth.
            return Integer.parseInt(values.getProperty(fieldId + ".width"));
        } catch (NumberFormatException e) {
            return defaultWidth;
        }
    }

    /**
     * Kept in memory only until write.
     */
    public void setFieldWidth(String fieldId, int width) {
        values.setProperty(fieldId + ".width", String.valueOf(width));
    }

    public void write() throws IOException {
        // Rewrites the whole file from values, which holds every key loaded at start plus those
        // put since.
        OutputStream out = new FileOutputStream(file);
        try {
            values.store(out, "device list columns");
        } finally {
            out.close();
        }
    }
}
