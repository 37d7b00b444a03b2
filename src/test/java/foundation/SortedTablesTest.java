/*
 * Runs three debug mains with System.out redirected into a buffer, keeps the lines that start with
 * "Event Id=", and checks that their ids come in ascending order. Each test then checks how many
 * ids there are and their first and last values, and for the trap-to-event table the two lines
 * printed before the list.
 */
package foundation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import monitor1.snmpm.event.Trapid2AlarmidOther;
import monitor1.snmpm.event.Trapid2EpidOther;
import sclass.SortEpID;

/** The three debug mains print their tables sorted by id. */
public class SortedTablesTest {

    /**
     * Lets a main be passed as a lambda without its checked arguments.
     */
    interface Main {
        void run();
    }

    static List<String> lines(Main main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The second argument makes each println reach the buffer at once.
        System.setOut(new PrintStream(buf, true));
        try {
            main.run();
        } finally {
            // Restored in finally, so a main that throws does not leave System.out captured for
            // later tests.
            System.setOut(out);
        }
        // Trimming drops the final newline, so the split on any line break (\R) yields no empty
        // last element.
        return Arrays.asList(buf.toString().trim().split("\\R"));
    }

    /** the ids of the "Event Id=" lines, checked to be ascending */
    static List<Integer> ids(List<String> lines) {
        List<Integer> ids = new ArrayList<>();
        for (String l : lines)
            if (l.startsWith("Event Id="))
                ids.add(Integer.valueOf(l.substring(9)));
        List<Integer> sorted = new ArrayList<>(ids);
        sorted.sort(null);
        // Equal to its own naturally ordered copy only when the ids are already non-decreasing.
        assertEquals(sorted, ids);
        return ids;
    }

    @Test
    public void sortEpIdPrintsEveryEventOnce() {
        List<Integer> ids = ids(lines(() -> SortEpID.main(new String[0])));
        assertEquals(SortEpID.getEventSize(), ids.size());
        // 78 ids, from 1 at index 0 to 316 at index 77.
        assertEquals(78, ids.size());
        assertEquals(Integer.valueOf(1), ids.get(0));
        assertEquals(Integer.valueOf(316), ids.get(77));
    }

    @Test
    public void trapToEventTable() {
        List<String> lines = lines(() -> Trapid2EpidOther.main(new String[0]));
        // the test-over trap has no alarm id, but status 3 gives event 45
        assertEquals(Arrays.asList("epid=-1", "epid=45"), lines.subList(0, 2));
        List<Integer> ids = ids(lines);
        assertEquals(60, ids.size());
        assertEquals(Arrays.asList(1, 2, 3), ids.subList(0, 3));
        assertEquals(Integer.valueOf(318), ids.get(59));
    }

    @Test
    public void trapToAlarmTable() {
        // Exactly five alarm ids, 402 to 406, in that order.
        assertEquals(Arrays.asList(402, 403, 404, 405, 406), ids(lines(() -> Trapid2AlarmidOther.main(new String[0]))));
    }
}
