package manager2;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import sclass.ResConstants;
import sclass.SSettingsClass;
import sclass.SVersionClass;

import privozo.EventUtil;
import privozo.sutil;

public class mautil {
    static String schType;
    static String timeString;
    static String tmpString2;

    static int schYear, schMonth, schDay;
    static int schHour, schMin, schSec;
    static int schWeek;

    /**
     * Parses one event log line into the static sch* fields, timeString and schType, returning 1
     * on success or -1 on null, empty or malformed input. Fields already set stay set even when a
     * later step fails, so callers must check the return value before reading them.
     */
    public static int magetEventLogData(String string) {
        int cclReturn = 1;

        if (string == null) {
            return -1;
        }
        if (string.equals("")) {
            return -1;
        }

        // ID, date, time and text are each followed by a two-character separator
        int p1 = string.indexOf(" ");
        // Each search starts two past the previous space, skipping the second separator character,
        // so a line needs at least three such separators or the whole line is rejected.
        int p2 = string.indexOf(" ", p1 + 2);
        int p3 = string.indexOf(" ", p2 + 2);
        if ((p1 == -1) || (p2 == -1) || (p3 == -1)) {
            cclReturn = -1;
        }
        if (cclReturn != -1) {
            String strID = string.substring(0, p1);
            String strDate = string.substring(p1 + 2, p2);
            String strTime = string.substring(p2 + 2, p3);
            String strText = string.substring(p3 + 2, string.length());

            try {
                schWeek = Integer.parseInt(strID);
            } catch (NumberFormatException nfe) {
                cclReturn = -1;
            }
            // The parsed ID must lie in 0..400; a failed parse leaves schWeek at its previous
            // value, so this range check does not by itself prove the ID parsed.
            if ((schWeek < 0) || (schWeek >= 401)) {
                cclReturn = -1;
            }

            // Date and time fields are reset to -1 first so that a failed parse never leaves
            // values from an earlier line.
            schYear = -1;
            schMonth = -1;
            schDay = -1;

            if (sutil.getDateData(1, strDate) == 1) {
                schYear = sutil.sutilYear;
                schMonth = sutil.sutilMonth;
                schDay = sutil.sutilDay;
            } else {
                cclReturn = -1;
            }

            schHour = -1;
            schMin = -1;
            schSec = -1;

            if (sutil.getTimeData(strTime) == 1) {
                schHour = sutil.sutilHour;
                schMin = sutil.sutilMin;
                schSec = sutil.sutilSec;

                // timeString keeps the raw time text as written in the line, not a reformatted
                // one.
                timeString = strTime;
            } else {
                cclReturn = -1;
            }

            int schCard = -1;
            // The search for ']' starts at index 1, so a ']' in the first character of the text is
            // ignored; if none is found, tmpInt is -1 and the '[' search then starts at 0.
            int tmpInt = strText.indexOf("]", 1);

            // The bracket group after the first ']' holds port, UPS, a number and the fault code
            p1 = strText.indexOf("[", tmpInt + 1);
            p2 = strText.indexOf(",", p1 + 1);
            p3 = strText.indexOf(",", p2 + 1);
            int p4 = strText.indexOf(",", p3 + 1);
            int p5 = strText.indexOf("]", p4 + 1);
            if ((p1 != -1) && (p2 != -1) && (p3 != -1) && (p4 != -1) && (p5 != -1)) {
                String strPort = strText.substring(p1 + 1, p2);
                String strSlot = strText.substring(p2 + 1, p3);
                try {
                    schCard = Integer.parseInt(strText.substring(p3 + 1, p4));
                } catch (Exception e) {
                    schCard = -1;
                }
                String strIndex = strText.substring(p4 + 1, p5);

                // The event text is built from the raw port, UPS and index strings; only the third
                // field is parsed, and a bad number there becomes -1 instead of rejecting the
                // line.
                schType = EventUtil.getEventLogText(schWeek, strPort, strSlot, strIndex, schCard);
                // schWeek is overwritten with the ID that getEventLogText leaves in EventUtil.ID,
                // so after a successful parse it no longer holds the number read from the line.
                schWeek = EventUtil.ID;
            } else {
                cclReturn = -1;
            }
        }

        return cclReturn;
    }

    /**
     * Builds the frame title from the resource title, the given PC name and a read-only marker for
     * non-administrators, then substitutes the product name and version number.
     */
    public static void maSetTitle(String sPC) {
        String managerTitle = "";
        String readOnly = "";
        String tmpString;
        StringBuffer tmpBuffer;

        if (Manager2.administrator == true) {
            readOnly = "";
        } else {
            readOnly = " (" + magetResourceMsg("MainLayout_ReadOnly");
            readOnly += ")";
        }

        managerTitle = magetResourceMsg("MainLayout_Manager_Title") + " -- ";
        managerTitle += sPC;
        managerTitle += readOnly;
        managerTitle += " --";

        // The switch is on a constant 14, so the case 2 title is never used and the title built
        // above always stands.
        switch (14) {
            case 2:

                managerTitle = SVersionClass.getProductName() + " Ver2.1 -- ";
                managerTitle += sPC;
                managerTitle += readOnly;
                managerTitle += " --";
                break;
        }

        int n;
        String myString = managerTitle;
        String findString = "Winpower";

        // Only the first occurrence of "Winpower" is replaced with the product name.
        n = myString.indexOf(findString, 0);
        if (n != -1) {
            tmpBuffer = new StringBuffer(myString.substring(0, n));
            tmpBuffer.append(SVersionClass.getProductName());
            tmpString = tmpBuffer.toString();

            tmpBuffer = new StringBuffer(tmpString);
            tmpBuffer.append(myString.substring(n + findString.length(), myString.length()));
            tmpString = tmpBuffer.toString();

            managerTitle = tmpString;
        }

        myString = managerTitle;
        findString = "1.d";
        n = 0;
        n = myString.indexOf(findString, 0);
        if (n != -1) {
            // "1.d" is matched three characters into the version token, so the cut starts at n - 3
            // and resumes at n + 3; a match closer than three characters to the start would make
            // substring throw.
            tmpBuffer = new StringBuffer(myString.substring(0, n - 3));
            tmpBuffer.append(SVersionClass.getVersionNumber());
            tmpString = tmpBuffer.toString();

            tmpBuffer = new StringBuffer(tmpString);
            tmpBuffer.append(myString.substring(n + 3, myString.length()));
            tmpString = tmpBuffer.toString();

            managerTitle = tmpString;
        }

        Manager2.f.setTitle(managerTitle);
    }

    /**
     * The server call's result is returned as is; any exception is swallowed and 0 is returned, so
     * 0 cannot be told apart from a failure. The same holds for the other ma* server wrappers.
     */
    int maInitMemoryWithoutCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.InitMemoryWithoutCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    int maReadCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.ReadCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    static int maWriteCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.WriteCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    static int maWriteEventLog(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.WriteEventLog(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    static int maWriteDataLog(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.WriteDataLog(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    int maInitMemoryWithCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.InitMemoryWithCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Strips one trailing CRLF. Null or empty input gives "", and a string that is exactly "\r\n"
     * also gives "" because of the length check. A CRLF anywhere but the end leaves the string
     * unchanged.
     */
    String cutRN(String string) {
        String cclReturn = "";

        if (string == null) {
            return cclReturn;
        }
        if (string.equals("")) {
            return cclReturn;
        }

        if (string.indexOf("\r\n") != -1) {
            if (string.length() > 2) {
                if ((string.charAt(string.length() - 2) == '\r') && (string.charAt(string.length() - 1) == '\n')) {
                    cclReturn = string.substring(0, string.length() - 2);
                } else {
                    cclReturn = string;
                }
            }
        } else {
            cclReturn = string;
        }

        return cclReturn;
    }

    /**
     * On OS ID 6 with an Intel architecture no ports are recorded at all, not even a zero count.
     */
    public void InitComPort(int osID) {
        if (osID == 6) {
            if (sutil.isIntelArch()) {
                return;
            }
        }

        Enumeration portList = CommPortIdentifier.getPortIdentifiers();
        CommPortIdentifier portId;
        int count = 0;

        while (portList.hasMoreElements()) {
            portId = (CommPortIdentifier) portList.nextElement();
            switch (osID) {
                case 1:
                case 2:
                case 6:
                case 10:
                case 11:
                case 12:
                case 21:
                case 23:
                case 29:
                    // Each port name is stored under index count, so the stored list is dense and
                    // starts at 0 for the listed OS IDs only.
                    masetData(Manager2.osName, 2208, -1, portId.getName(), count, 0);
                    count++;
                    break;
            }
        }
        switch (osID) {
            case 1:
            case 2:
            case 6:
            case 10:
            case 11:
            case 12:
            case 21:
            case 23:
            case 29:
                // The total is written after the loop so it always matches the number of names
                // stored; for OS IDs not listed, neither names nor a count are written.
                masetData(Manager2.osName, 2207, count, "", -1L, 0);
                break;
        }

    }

    /**
     * Shifts each UPS's last event into the previous-event slot and records iLastEvent with one
     * shared timestamp. It only runs for 1 to 5 ports and skips ports whose entry is -1.
     */
    void setGeneralLastEvent(int iLastEvent, int buffer) {
        int iPortNo;
        int iUPSno;
        int tmpInt;
        long tmpLong;
        int n, i, j;
        long setTime = System.currentTimeMillis();

        iPortNo = magetDataInt(Manager2.osName, 2201, -1, buffer);

        if ((iPortNo <= 0) || (iPortNo > 5)) {
            return;
        }
        for (i = 0; i < iPortNo; i++) {
            n = magetDataInt(Manager2.osName, 2209, i, buffer);
            if (n == -1) {
                continue;
            }
            iUPSno = magetDataInt(Manager2.osName, 2203, n, buffer);

            for (j = 0; j < iUPSno; j++) {
                // Keep the previous last event and its time before storing the new one
                tmpInt = magetUPSInfoInt(Manager2.osName, 706, n, j, -1, buffer);
                // The old values must be copied before 706 and 710 are overwritten, or the
                // previous event would be lost.
                masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1L, n, j, -1, buffer);
                tmpLong = magetUPSInfoLong(Manager2.osName, 710, n, j, buffer);
                masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong, n, j, -1, buffer);


                masetUPSInfoData(Manager2.osName, 706, iLastEvent, "", -1L, n, j, -1, buffer);
                masetUPSInfoData(Manager2.osName, 710, -1, "", setTime, n, j, -1, buffer);
            }
        }
    }

    /**
     * Type 0 takes the font name and size from the view settings, ignoring the size argument. Type
     * 1 uses the default font name with the given size, and any other type returns null.
     */
    static Font cclSetFont(int type, int style, int size) {
        Font cclReturn = null;
        String name = null;

        switch (type) {
            case 0:
                name = magetDataString(Manager2.osName, 256, -1, Manager2.ViewBuffer);
                size = magetDataInt(Manager2.osName, 257, -1, Manager2.ViewBuffer);

                cclReturn = new Font(name, style, size);
                break;
            case 1:
                cclReturn = new Font(SSettingsClass.getDefaultFontName(), style, size);
                break;
        }

        return cclReturn;
    }

    /**
     * Sets the mnemonic after the common black 12-point plain styling.
     */
    public static void formatMenuItem(JMenuItem menuItem, char key) {
        formatMenuItem(menuItem);
        menuItem.setMnemonic(key);
    }

    public static void formatMenuItem(JMenuItem menuItem) {
        menuItem.setForeground(Color.black);
        menuItem.setFont(cclSetFont(1, Font.PLAIN, 12));
    }

    public static void formatMenuBar(JMenuBar menuBar) {
        menuBar.setForeground(Color.black);
        menuBar.setFont(cclSetFont(1, Font.PLAIN, 12));
    }

    int maEventLogRecord(int ModelID, int event_id, String objectID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.EventLogRecord(ModelID, event_id, objectID, "", "", "", -1);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Maps the event IDs known to the SMR view; any other ID, including 0, shows the "no event"
     * text.
     */
    static String getLastEventStringSMR(int Last_Event_ID) {
        String s1 = " ";

        switch (Last_Event_ID) {
            case 18:
                s1 = magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
            case 19:
                s1 = magetResourceMsg("EVENT_MONITOR_STOP");
                break;
            case 65:
                s1 = magetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");
                break;
            case 112:
                s1 = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
                break;
            case 116:
                s1 = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");
                break;
            case 66:
                s1 = magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                break;
            case 67:
                s1 = magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                break;
            case 68:
                s1 = magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
                break;
            case 69:
                s1 = magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                break;
            default:
                s1 = magetResourceMsg("EVENT_NONE");
                break;
        } //switch

        return s1;
    }

    /**
     * Maps the ATS event IDs; unknown IDs show the "no event" text.
     */
    static String getLastEventStringATS(int Last_Event_ID) {
        String s1 = " ";

        switch (Last_Event_ID) {
            case 18:
                s1 = magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
            case 19:
                s1 = magetResourceMsg("EVENT_MONITOR_STOP");
                break;
            case 5:
                s1 = magetResourceMsg("EVENT_COMM_LOST");
                break;
            case 6:
                s1 = magetResourceMsg("EVENT_COMM_NORMAL");
                break;
            case 256:
                s1 = magetResourceMsg("EVENT_BUZZER_SILENCE");
                break;
            case 257:
                s1 = magetResourceMsg("EVENT_S1_VOLT_OUT");
                break;
            case 258:
                s1 = magetResourceMsg("EVENT_S1_FREQ_OUT");
                break;
            case 259:
                s1 = magetResourceMsg("EVENT_S1_UNSTABLE");
                break;
            case 260:
                s1 = magetResourceMsg("EVENT_S2_VOLT_OUT");
                break;
            case 261:
                s1 = magetResourceMsg("EVENT_S2_FREQ_OUT");
                break;
            case 262:
                s1 = magetResourceMsg("EVENT_S2_UNSTABLE");
                break;
            case 263:
                s1 = magetResourceMsg("EVENT_OVERLOAD_ALARM");
                break;
            case 264:
                s1 = magetResourceMsg("EVENT_OVER_CURRENT");
                break;
            case 265:
                s1 = magetResourceMsg("EVENT_EPO_ACTIVE");
                break;
            case 266:
                s1 = magetResourceMsg("EVENT_OVERLOAD_FAULT");
                break;
            case 267:
                s1 = magetResourceMsg("EVENT_STICK_FAULT");
                break;
            case 268:
                s1 = magetResourceMsg("EVENT_OVER_TEMP");
                break;
            case 269:
                s1 = magetResourceMsg("EVENT_NO_OUT");
                break;
            default:
                s1 = magetResourceMsg("EVENT_NONE");
                break;
        } //switch

        return s1;
    }

    /**
     * Maps a UPS last-event ID to its display text. IDs not listed here are looked up through
     * ResConstants.getEPEventResID, so unknown IDs do not fall back to "no event" as they do in
     * the SMR and ATS versions.
     */
    static String getLastEventString(int Last_Event_ID) {
        String s1 = " ";
        String resID;

        switch (Last_Event_ID) {
            case 0:
                s1 = magetResourceMsg("EVENT_NONE");
                break;
            case 1:
                s1 = magetResourceMsg("EVENT_BATTERY_LOW");
                break;

            case 2:
                s1 = magetResourceMsg("EVENT_BATTERY_EXHAUST");
                break;
            case 3:
                s1 = magetResourceMsg("UPS_FAIL");
                break;
            case 4:
                s1 = magetResourceMsg("EVENT_OVERLOAD");
                break;

            case 5:
                s1 = magetResourceMsg("EVENT_COMM_LOST");
                break;
            case 6:
                s1 = magetResourceMsg("EVENT_COMM_NORMAL");
                break;
            case 7:
                s1 = magetResourceMsg("EVENT_BYPASS");
                break;

            case 8:
                s1 = magetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
                break;
            case 9:
                s1 = magetResourceMsg("EVENT_PHASEWRONG");
                break;
            case 10:
                s1 = magetResourceMsg("EVENT_BATNOTENGAGED");
                break;


            case 11:
                s1 = magetResourceMsg("EVENT_INTERNALWARN");
                break;
            case 12:
                s1 = magetResourceMsg("EVENT_LOADUNBANLANCE");
                break;
            case 13:
                s1 = magetResourceMsg("EVENT_LOADHIGH");
                break;


            case 14:
                s1 = magetResourceMsg("EVENT_COVER_OPEN");
                break;
            case 15:
                s1 = magetResourceMsg("EVENT_BYPASS_ABNORMAL");
                break;
            case 16:
                s1 = magetResourceMsg("EVENT_POWER_FAILURE");
                break;


            case 17:
                s1 = magetResourceMsg("EVENT_POWER_RESTORE");
                break;
            case 18:
                s1 = magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
            case 19:
                s1 = magetResourceMsg("EVENT_MONITOR_STOP");
                break;


            case 25:
                s1 = magetResourceMsg("EVENT_TEST_ABORTED");
                break;
            case 26:
                s1 = magetResourceMsg("EVENT_TEST_PASSED");
                break;
            case 45:
                s1 = magetResourceMsg("EVENT_TEST_FAILED");
                break;


            case 33:
                s1 = magetResourceMsg("Warning_EpoActive");
                break;
            case 34:
                s1 = magetResourceMsg("Warning_ModuleUnLock");
                break;
            case 35:
                s1 = magetResourceMsg("Warning_IPNLoss");
                break;
            case 36:
                s1 = magetResourceMsg("Warning_LinePhaseErr");
                break;
            case 37:
                s1 = magetResourceMsg("Warning_OverChg");
                break;
            case 38:
                s1 = magetResourceMsg("Warning_BatReverse");
                break;
            case 39:
                s1 = magetResourceMsg("Warning_FanLock");
                break;
            case 40:
                s1 = magetResourceMsg("Warning_ChgFail");
                break;
            case 41:
                s1 = magetResourceMsg("Warning_ErrorLocation");
                break;
            case 42:
                s1 = magetResourceMsg("Warning_TurnOnAbnormal");
                break;
            case 43:
                s1 = magetResourceMsg("Warning_RedundantLoss");
                break;
            case 44:
                s1 = magetResourceMsg("EP_Contrary");
                break;
            case 50:
                // A trailing space is appended to this text and to the SNMP bind failure text
                // below.
                s1 = magetResourceMsg("Warning_TempHigh") + " ";
                break;



            case 202:
                s1 = magetResourceMsg("snmp_port_bind_fail") + " ";
                break;


            case 301:
                s1 = magetResourceMsg("EP_EMDTempHigh");
                break;
            case 302:
                s1 = magetResourceMsg("EP_EMDTempNotHigh");
                break;
            case 303:
                s1 = magetResourceMsg("EP_EMDTempLow");
                break;
            case 304:
                s1 = magetResourceMsg("EP_EMDTempNotLow");
                break;
            case 305:
                s1 = magetResourceMsg("EP_EMDHumHigh");
                break;
            case 306:
                s1 = magetResourceMsg("EP_EMDHumNotHigh");
                break;
            case 307:
                s1 = magetResourceMsg("EP_EMDHumLow");
                break;
            case 308:
                s1 = magetResourceMsg("EP_EMDHumNotLow");
                break;
            case 309:
                s1 = magetResourceMsg("EP_EMDAlarm1Active");
                break;
            case 310:
                s1 = magetResourceMsg("EP_EMDAlarm1Inactive");
                break;
            case 311:
                s1 = magetResourceMsg("EP_EMDAlarm2Active");
                break;
            case 312:
                s1 = magetResourceMsg("EP_EMDAlarm2Inactive");
                break;

            case 317:
                s1 = magetResourceMsg("EVENT_OUTPUT_OFF");
                break;
            case 401:
                s1 = magetResourceMsg("EVENT_OUTPUT_NORMAL");
                break;
            case 402:
                s1 = magetResourceMsg("EVENT_ON_BATTERY");
                break;
            case 403:
                s1 = magetResourceMsg("EVENT_LOAD_NORMAL");
                break;
            case 404:
                s1 = magetResourceMsg("EVENT_AVR");
                break;
            case 405:
                s1 = magetResourceMsg("EVENT_BATTERY_RETURN_NORMAL");
                break;
            case 406:
                s1 = magetResourceMsg("EVENT_TESTING");
                break;
            case 407:
                s1 = magetResourceMsg("Dialog_UPSCTL_EnableECO");
                break;
            case 408:
                s1 = magetResourceMsg("Dialog_UPSCTL_EnableConverter");
                break;
            case 409:
                s1 = "CHG1 " + magetResourceMsg("MainLayoutFault");
                break;
            case 410:
                s1 = "CHG2 " + magetResourceMsg("MainLayoutFault");
                break;
            case 417:
                s1 = "STS " + magetResourceMsg("MainLayoutFault");
                break;
            case 418:
                s1 = "UPS1 " + magetResourceMsg("MainLayoutFault");
                break;
            case 419:
                s1 = "UPS2 " + magetResourceMsg("MainLayoutFault");
                break;
            case 420:
                s1 = "UPS3 " + magetResourceMsg("MainLayoutFault");
                break;
            case 421:
                s1 = "UPS4 " + magetResourceMsg("MainLayoutFault");
                break;
            case 422:
                s1 = "UPS5 " + magetResourceMsg("MainLayoutFault");
                break;
            case 423:
                s1 = "UPS6 " + magetResourceMsg("MainLayoutFault");
                break;
            case 424:
                s1 = "UPS7 " + magetResourceMsg("MainLayoutFault");
                break;
            case 425:
                s1 = "UPS8 " + magetResourceMsg("MainLayoutFault");
                break;

            default:
                resID = ResConstants.getEPEventResID(Last_Event_ID);
                s1 = magetResourceMsg(resID);
                break;
        } //switch

        return s1;
    }

}//mautil
