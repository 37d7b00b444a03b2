package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;

public class replySNMPMgr implements SnmpClient, Runnable
{
    // Each multi-field setter reads comma-terminated integer fields in order and stops at the
    // first missing separator or unparsable field.
    public void setsusInverterPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString      = null;
        tmpInt       = 0;
        startIndex   = 0;
        // A null setDataString throws NullPointerException here, outside the try, so it reaches
        // the caller instead of being swallowed like a parse error.
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            // A field is accepted only if a comma follows it, so the last field needs a trailing
            // comma. For example "1,2" writes only the first value, while "1,2," writes both. Once
            // indexOf returns a value other than -1, it is always below the length, so only the -1
            // test decides.
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            // Integer.parseInt does not trim, so " 5" or an empty field ",," throws here. The
            // catch below then ends the method, but the values already written before this field
            // stay written.
            tmpInt = Integer.parseInt(tmpString);
            // Each write happens as soon as its field is parsed, with no rollback. Input that
            // fails on field N still applies fields 1 to N-1.
            mautil.masetData(Manager2.osName, 2214, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2215, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // This write uses the fixed unit index 1 rather than upsIndex, like the other
            // masetUPSInfoData call in this method.
            mautil.masetUPSInfoData(Manager2.osName, 1008, tmpInt, "", -1L, portIndex, 1, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1007, tmpInt, "", -1L, portIndex, 1, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2216, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2217, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2218, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2226, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2227, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // Keys are not in numeric order: 2220 comes tenth, after 2226 and 2227. The sender's
            // field order must match this sequence exactly, so a full message has ten
            // comma-terminated integers.
            mautil.masetData(Manager2.osName, 2220, tmpInt, "", portIndex, remoteBuffer);
        }
        catch (NumberFormatException nfe)
        {
            // Parse failures end the method silently, and the caller cannot tell how many fields
            // were applied.
            return;
        }
    }

    public void setsusSTSPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        // A null string fails here with NullPointerException, before the try is entered.
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            // As in the other parsers, the second half of this test is always true once indexOf
            // has found a comma.
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // STS writes use the fixed unit index 25, not upsIndex. The 90x keys come in the order
            // 905, 904, 907, 906, which differs from setsusATSInputData, so the two parsers cannot
            // share a field layout.
            mautil.masetUPSInfoData(Manager2.osName, 905, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 904, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 907, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 906, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // The fifth and sixth fields go through masetData without a unit index, unlike the
            // first four.
            mautil.masetData(Manager2.osName, 2220, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2226, tmpInt, "", portIndex, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    // Fields come in pairs "operation,value;" : the first pair for unit 0, then for units 28 to 51.
    public void setsusRectifierOnOffPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;

        startIndex   = 0;
        // The operation and value in a pair use different terminators. The operation ends at ','
        // and the value ends at ';'. For example, "1,5;" writes operation 1 for unit 0 and value
        // 5.
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 730, tmpInt, "", -1L, portIndex, 0, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            // The value is searched with ';', so a stray comma inside it, as in "1,5,3;", gives
            // the field "5,3", which fails to parse and stops the method.
            commaIndex = setDataString.indexOf(';', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // Unit 0 is passed to masetDataIntExt as 0L. In the loop, the int i is widened to long
            // for the same parameter.
            mautil.masetDataIntExt(Manager2.osName, 2225, portIndex, tmpInt, 0L, remoteBuffer);

            // Up to 24 more pairs are read, for units 28 through 51. For example, "1,5;2,6;3,7;"
            // sets unit 0 to (1,5), unit 28 to (2,6) and unit 29 to (3,7), and the loop then stops
            // at the missing comma. Pairs after the 24th are ignored.
            for (int i=28; i<52; i++) {
                startIndex = commaIndex + 1;
                commaIndex = setDataString.indexOf(',', startIndex);
                if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                    tmpString = setDataString.substring(startIndex, commaIndex);
                else break;
                tmpInt = Integer.parseInt(tmpString);
                // The operation for unit i is written before its value is looked for. If the ';'
                // is missing, this unit keeps the new operation without a new value.
                mautil.masetUPSInfoData(Manager2.osName, 730, tmpInt, "", -1L, portIndex, i, -1, remoteBuffer);

                startIndex = commaIndex + 1;
                commaIndex = setDataString.indexOf(';', startIndex);
                if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                    tmpString = setDataString.substring(startIndex, commaIndex);
                else break;
                tmpInt = Integer.parseInt(tmpString);
                mautil.masetDataIntExt(Manager2.osName, 2225, portIndex, tmpInt, i, remoteBuffer);
            }
        }
        catch (NumberFormatException nfe)
        {
            // A bad number anywhere, including inside the loop, ends the whole method. The units
            // already processed keep their new values.
            return;
        }
    }

    /**
     * This method expects five comma-terminated integers, written in this order to keys 2221,
     * 2222, 2223, 2224 and 2227.
     */
    public void setsusRectifierPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2221, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2222, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2223, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2224, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // Key 2227 is also written by setsusInverterPara, so whichever call runs last decides
            // its value.
            mautil.masetData(Manager2.osName, 2227, tmpInt, "", portIndex, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * The whole string must be one integer with no separator or spaces. "3," or " 3" fails to
     * parse and writes nothing.
     */
    public void setsusInverterSystemMode(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0;
        try
        {
            tmpInt = Integer.parseInt(setDataString);
            // This write uses the caller's upsIndex, unlike the fixed indexes in
            // setsusInverterPara and setsusSTSPara.
            mautil.masetUPSInfoData(Manager2.osName, 728, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * The whole string must be a single integer, and on a parse failure nothing is written.
     */
    public void setsusInverterSystemMBSPosition(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0;
        try
        {
            tmpInt = Integer.parseInt(setDataString);
            mautil.masetUPSInfoData(Manager2.osName, 729, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * The string is passed through unparsed, with -1 in the integer slot. No null or format check
     * is made here.
     */
    public void setsusDeviceInternalAlarm(String alarmStatus, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        mautil.masetUPSInfoData(Manager2.osName, 509, -1, alarmStatus, -1L, portIndex, upsIndex, -1, remoteBuffer);
    }

    /**
     * This method expects seven comma-terminated integers. The seventh goes to key 504, after the
     * 71x/722 group, and the sender must keep that position.
     */
    public void setsusATSControl(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // All ATS writes use the caller's upsIndex.
            mautil.masetUPSInfoData(Manager2.osName, 712, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            // Key 722 is the second field, between 712 and 713, so the keys do not follow field
            // order.
            mautil.masetUPSInfoData(Manager2.osName, 722, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 713, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 714, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 715, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 716, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 504, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * This method expects four comma-terminated integers for keys 904, 905, 906 and 907, in
     * ascending order. setsusSTSPara uses the same keys in a different order.
     */
    public void setsusATSInputData(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 904, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 905, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 906, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 907, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * This method expects four comma-terminated integers for keys 1002 to 1005, in order. A fourth
     * value with no trailing comma is dropped without any error.
     */
    public void setsusATSOutputData(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1002, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1003, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1004, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1005, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }
}
