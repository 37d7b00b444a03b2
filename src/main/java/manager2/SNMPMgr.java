/*
 * Holds SNMP state that the whole application shares through static fields: one SnmpAPI, a reply
 * session, a reply worker thread, an optional trap worker thread, port settings and integer arrays
 * that list the items in each request group. Constructing an instance starts the API and the
 * worker threads only while no API exists, so extra instances reuse the running ones. apiStop
 * stops the API and clears the field, which lets the next construction start everything again.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

public class SNMPMgr
{

    /**
     * A null value means no API is running; the constructor tests this field to decide whether to
     * start one.
     */
    static SnmpAPI api = null;
           static trapSNMPMgr trapsnmp;


    static SnmpSession replySession = null;
    static int dataIndex = 0;
    static String dataOID = "";
    static replySNMPMgr replysnmp = null;
    static int GET_REQ_COUNT = 0;
    static int GROUP_READ_END_FLAG = 0;

    static int SNMPPort = 2198;
    static int SNMPProvidePort = 11161;
    static int SNMPAlwaysUseProvide = 0;
    static int SNMPUsePort = 2199;
    static String replyBindIP = "";

    /**
     * Every group array below ends with 82, so code walking any of them meets that value last.
     * This array also holds 82 at index 1.
     */
    static int[] GROUP_IDENT_ARRAY = {
        81,
        82,
        237,
        236,
        82
    };
    static int[] GROUP_SETTINGS_ARRAY = {
        7,
        8,
        10,
        11,
        13,
        114,
        115,
        116,
        49,
        133,
        141,
        221,
        82
    };
    static int[] GROUP_COMPORTS_ARRAY = {
        139,
        140,
        82
    };
    static int[] GROUP_EMAIL_ARRAY = {
        46,
        33,
        30,
        31,
        35,
        102,
        217,
        218,
        82
    };
    static int[] GROUP_SCHONOFF_ARRAY = {
        51,
        82
    };
    static int[] GROUP_SCHTEST_ARRAY = {
        47,
        82
    };
    static int[] GROUP_UPSCONTROL_ARRAY = {
        117,
        118,
        119,
        120,
        121,
        122,
        123,
        124,
        125,
        126,

        131,
        132,
        167,
        82
    };
    /**
     * Begins with the same ten values, 117 to 126, as GROUP_UPSCONTROL_ARRAY and
     * GROUP_UPSCONTROL_CASTLE_ARRAY, then continues with its own values.
     */
    static int[] GROUP_UPSCONTROL_TITAN_ARRAY = {

        117,
        118,
        119,
        120,
        121,
        122,
        123,
        124,
        125,
        126,

        171,
        172,
        173,
        174,
        175,
        176,
        177,
        178,
        179,
        189,
        180,
        181,
        150,
        151,
        169,
        182,
        183,
        184,
        187,
        190,
        188,
        82
    };
    static int[] GROUP_UPSCONTROL_CASTLE_ARRAY = {

        117,
        118,
        119,
        120,
        121,
        122,
        123,
        124,
        125,
        126,

        229,
        230,
        231,
        228,
        227,
        149,
        82
    };
    static int[] GROUP_BATTERYCTL_ARRAY = {
        144,
        226,
        232,
        82
    };
    static int[] GROUP_OUTLET_ARRAY = {
        233,
        82
    };

    static int[] GROUP_HISTORY_ARRAY = {
        36,
        40,
        41,
        82
    };
    static int[] GROUP_EVENTLOG_ARRAY = {
        37,
        82
    };
    static int[] GROUP_DATALOG_ARRAY = {
        42,
        82
    };
    static int[] GROUP_SPECIAL_USER_ARRAY = {
        45,
        0,
        1,
        129,
        82
    };
    static int[] GROUP_SMS_ARRAY = {
        61,
        63,
        64,
        65,
        66,
        68,
        140,
        170,
        62,
        82
    };

    static int[] GROUP_PAGER_ARRAY = {
        70,
        71,
        73,
        74,
        75,
        76,
        77,
        78,
        79,
        27,
        140,
        82
    };

    static int[] GROUP_CLAIREPARA_ARRAY = {
        86,
        124,
        126,
        132,
        136,

        142,
        143,
        144,
        180,
        82
    };

    static int[] GROUP_VIGORPARA_ARRAY = {
        146,
        147,
        148,
        149,

        150,
        151,
        180,
        82
    };
    
    static int[] GROUP_SMRPARA_ARRAY = {
        160,
        161,
        162,
        163,

        164,
        165,
        82
    };

    static int[] GROUP_INVERTERPARA_ARRAY = {
        160,
        161,
        162,

        82
    };

    static int[] GROUP_ATSCONTROL_ARRAY = {
        194,
        82
    };

    /**
     * The null check makes start-up happen once per API lifetime, because every field it sets is
     * static and shared by all instances.
     */
    public SNMPMgr()
    {

        if (api == null) {

            api = new SnmpAPI();
            // The character encoding is set before start(), so the API uses UTF-8 from its first
            // message.
            api.setCharacterEncoding("UTF-8");
            api.start();
            replySession = null;

            replysnmp = new replySNMPMgr();
            replysnmp.start();
            // The trap thread starts only when this lookup returns a positive value; otherwise
            // trapsnmp keeps whatever it held before.
            if (mautil.magetDataInt(Manager2.osName,1926,-1,0)>0) {
                trapsnmp = new trapSNMPMgr();
                trapsnmp.start();
            }

        }

    }

    /**
     * Does nothing when no API is running. Setting api back to null re-arms the constructor's
     * guard, so the next new SNMPMgr builds and starts a fresh API.
     */
    public void apiStop() {
        if (api != null) {
            api.stop();
            api = null;
        }
    }





}
