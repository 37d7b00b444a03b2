package manager2.table.model;

import java.util.HashMap;
import java.util.Map;

import sclass.ResConstants;
import sclass.SortEpID;

/**
 * Ranks the status texts of the device list by severity. statusID maps the resource key of each
 * alarm or warning text that can appear in a status to its event id; getEventSortedIndex gives
 * the event's place in sclass.SortEpID's severity order (0 is the most severe).
 */
public class EventidToSortid {

    public static final Map statusID = new HashMap();

    static {
        // Every event SortEpID lists before the restore and information events (id 17 on).
        int end = SortEpID.sortMessages.indexOf(new Integer(17));
        // SortEpID must list id 17; if it does not, indexOf gives -1, the loop adds nothing and
        // only the six fixed keys below are ranked.
        for (int i = 0; i < end; i++) {
            int id = SortEpID.getEpIDFromIndex(i);
            String key = ResConstants.getEPEventResID(id);
            // Events without a text resource are skipped, since no status text can name them.
            if (!"".equals(key))
                statusID.put(key, new Integer(id));
        }
        // The status texts mautil builds from the base status bits.
        statusID.put("Dialog_Status_UPSFail", new Integer(3));
        statusID.put("Dialog_Status_BatLow", new Integer(1));
        statusID.put("Dialog_Status_Overload", new Integer(4));
        statusID.put("Dialog_Status_CommLost", new Integer(5));
        statusID.put("Dialog_Status_ACFail", new Integer(16));
        statusID.put("Dialog_Status_Bypass", new Integer(7));
    }

    /** Place of the event in the severity order; an unknown id comes after every known one. */
    public static int getEventSortedIndex(int eventId) {
        int index = SortEpID.sortMessages.indexOf(new Integer(eventId));
        // E.g. with 30 listed events, an unknown id gets 30 and sorts after all of them.
        return (index == -1) ? SortEpID.getEventSize() : index;
    }
}
