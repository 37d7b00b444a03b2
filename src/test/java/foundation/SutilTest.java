/*
 * Checks the static sutil helpers on fixed inputs: message template filling, status bit masks on
 * int and long, IP address checking, schedule strings and their parsing back into sutil's static
 * fields, date formatting and the Linux USB version rule. Parsing reports through statics such as
 * sutilYear and sutilUPSList, which each parse call overwrites, so every assertion reads them
 * straight after the call it checks.
 */
package foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;

import privozo.sutil;

/** The sutil rules the monitor's messages, status, schedules and logs rest on. */
public class SutilTest {

    @Test
    public void messageTemplates() {
        // #TIME# is the countdown in seconds shown as mm:ss; a negative count shows 00:00
        assertEquals("down in 02:05 min", sutil.sutilTransferTIME("down in #TIME# min", 125));
        assertEquals("00:00", sutil.sutilTransferTIME("#TIME#", -3));
        // Every #UPS# is replaced, not only the first.
        assertEquals("C1K failed, C1K", sutil.sutilTransferUPS("#UPS# failed, #UPS#", "C1K"));
        String host = sutil.sutilTransferHOST("HOST #HOST# down");
        assertFalse(host.contains("#HOST#"));
        // The host name cannot be known here, so the test only checks that the mark is gone and
        // something non-empty took its place.
        assertTrue(host.startsWith("HOST ") && host.length() > "HOST  down".length());
        assertEquals("no marks", sutil.sutilTransferHOST("no marks"));
    }

    @Test
    public void statusBitsIntAndLong() {
        int s = sutil.sSetUPSStatus(0x10, 0x4);
        // Setting ORs the mask in: 0x10 | 0x4 = 0x14.
        assertEquals(0x14, s);
        assertEquals(1, sutil.sCheckUPSStatus(s, 0x4));
        assertEquals(0, sutil.sCheckUPSStatus(sutil.sClearUPSStatus(s, 0x4), 0x4));
        // The sign bit alone still reads as set (1).
        assertEquals(1, sutil.sCheckUPSStatus(0x80000000, 0x80000000));
        // The long overload, with a bit (40) that lies beyond the range of int.
        long l = sutil.sSetUPSStatus(1L, 1L << 40);
        assertEquals(1, sutil.sCheckUPSStatus(l, 1L << 40));
        assertEquals(1L, sutil.sClearUPSStatus(l, 1L << 40));
        // Bit 39, next to the one set, stays unset.
        assertEquals(0, sutil.sCheckUPSStatus(l, 1L << 39));
    }

    @Test
    public void ipCheck() {
        assertEquals(1, sutil.sutilCheckIPAddress("192.168.0.1"));
        // An IPv6 address with a zone index counts as valid, as well as dotted IPv4.
        assertEquals(1, sutil.sutilCheckIPAddress("fe80::1%2"));
        // Rejected: an octet above 255, three parts, letters, and the empty string.
        assertEquals(0, sutil.sutilCheckIPAddress("256.1.1.1"));
        assertEquals(0, sutil.sutilCheckIPAddress("10.0.0"));
        assertEquals(0, sutil.sutilCheckIPAddress("a.b.c.d"));
        assertEquals(0, sutil.sutilCheckIPAddress(""));
    }

    @Test
    public void scheduleStringAndItsInverse() {
        String s = sutil.tool.toSNMPSchTestString(1, 1, 0, 2024, 3, 5, 22, 0, 0, 2, 30, 0, "UPS(01),COM1;");
        // Layout 1 writes the date month first: March 5 becomes 03/05/2024.
        assertEquals("1,0,03/05/2024,22:00:00,2,30,0,UPS(01),COM1;", s);
        assertEquals(1, sutil.tool.SNMPSchDownTestStringtoData(1, s));
        assertEquals(2024, sutil.sutilYear);
        assertEquals(3, sutil.sutilMonth);
        assertEquals(5, sutil.sutilDay);
        assertEquals(22, sutil.sutilHour);
        // sutilSecond holds the field after the time (2), not the seconds; those go to sutilSec,
        // as the day-first case below shows with 9 from 07:08:09.
        assertEquals(2, sutil.sutilSecond);
        assertEquals(30, sutil.sutilDelay);
        assertEquals("UPS(01),COM1;", sutil.sutilUPSList);
        // day first (layout 2), no UPS list
        assertEquals(1, sutil.tool.SNMPSchDownTestStringtoData(2, "0,3,05/03/2024,07:08:09,4,0,1"));
        assertEquals(3, sutil.sutilMonth);
        assertEquals(9, sutil.sutilSec);
        // With no UPS list the field is reset to "", not left at "UPS(01),COM1;".
        assertEquals("", sutil.sutilUPSList);
        // Layout 0 reads year first; month 13, hour 24 and a string cut short after the date each
        // give 0.
        assertEquals(0, sutil.tool.SNMPSchDownTestStringtoData(0, "1,0,2024/13/01,22:00:00,2,30,0"));
        assertEquals(0, sutil.tool.SNMPSchDownTestStringtoData(0, "1,0,2024/03/01,24:00:00,2,30,0"));
        assertEquals(0, sutil.tool.SNMPSchDownTestStringtoData(0, "1,0,2024/03/01"));
    }

    @Test
    public void dateFormatting() {
        // Calendar months start at 0, so 2 is March.
        long t = new GregorianCalendar(2024, 2, 5, 13, 45, 10).getTimeInMillis();
        // Each argument set gives a different layout: month first with two spaces, year first with
        // a comma, day first, year first with a space.
        assertEquals("03/05/2024  13:45:10", sutil.dateLongToString(1, t, 1, 0));
        assertEquals("2024/03/05,13:45:10", sutil.dateLongToString(0, t, 2, 0));
        assertEquals("05/03/2024 13:45:10", sutil.dateLongToString(2, t, 3, 0));
        assertEquals("2024/03/05 13:45:10", sutil.dateLongToString(7, t, 4, 0));
    }

    @Test
    public void usbOnLinuxFollowsMonitorOsVersion() {
        // Monitor1.osVersion: kernel 2.4 is 4, 2.6 is 6, 3.10 is 110, 6.1 is 401
        assertFalse(sutil.isSupportUsbOnLinux(4));
        // Versions 0 and 4 (kernel 2.4) give no USB; 6 (2.6) and 401 (6.1) do.
        assertFalse(sutil.isSupportUsbOnLinux(0));
        assertTrue(sutil.isSupportUsbOnLinux(6));
        assertTrue(sutil.isSupportUsbOnLinux(401));
    }
}
