package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

// These methods fill SNMPAgent's data string and data type with delimited UPS
// values for voltage and frequency ranges, serial numbers, module lists and
// static or dynamic information for inverter and STS units.
public class replySNMPAgent implements SnmpClient {

    /**
     * The reply is "low;high", two integers joined by a semicolon, e.g. low 176 and high 264 give
     * "176;264". The range methods below use the same format with their own pair of codes.
     */
    public void funupsBypassVoltRange(int startLvl, int
                                      endLvl) { // return UPS bypass operation voltage range

        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             733,
                                             startLvl, endLvl, -1, 0);
        // The first assignment replaces any earlier content of the shared SNMPAgent.dataString, so
        // this method must write it before appending; all the appends after it depend on that
        // reset.
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              734,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        // dataType is set last, after the whole value is built, so the pair describes one finished
        // reply.
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Same "low;high" format as the bypass voltage range, using codes 735 and 736.
     */
    public void funupsBypassFreqRange(int startLvl, int
                                      endLvl) { // return UPS bypass operation frequency range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             735,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              736,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Same "low;high" format, using codes 737 and 738.
     */
    public void funupsECOVoltRange(int startLvl, int
                                   endLvl) { // return UPS ECO voltage range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             737,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              738,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Same "low;high" format, using codes 739 and 740.
     */
    public void funupsECOFreqRange(int startLvl, int
                                   endLvl) { // return UPS ECO frequency range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             739,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              740,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Same "low;high" format, using codes 745 and 746; codes 741 to 744 are not read here.
     */
    public void funupsLineFreqRange(int startLvl,
                                    int endLvl) { // return UPS line frequency range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             745,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              746,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /*
     *  System unit specific  - return system serial number
     */

    public void funsusSerialNumber(int startLvl, int
                                   endLvl) { // return system serial number
        String sysSN = util.cclgetUPSInfoString(Monitor1.osName,
                                                2212, startLvl,
                                                endLvl, -1, 0);
        // The raw serial string is passed through sutil.getValidSerialNum before it is stored,
        // unlike the serial numbers placed inside the static info lists below, which are appended
        // as returned.
        SNMPAgent.dataString = sutil.getValidSerialNum(sysSN);
        SNMPAgent.dataType = "STRING";
    }

    public void funsusModuleExistence(int startLvl, int
                                      endLvl) { // return module existence
        String moduleList = "";
        // Module slots are always queried as 1 through 51, so the reply always holds 51 values;
        // the endLvl argument is never used here and the loop index goes in its place.
        for (int i = 1; i < 52; i++) {
            int eachMud = util.cclgetUPSInfoInt(Monitor1.osName,
                                                730, startLvl,
                                                i, -1, 0);
            // Each value is followed by a comma, so the string ends with a trailing comma, e.g.
            // three modules reading 1, 0, 1 would give "1,0,1,". Readers splitting on commas must
            // tolerate the empty last field.
            moduleList += String.valueOf(eachMud);
            moduleList += ",";
        }
        SNMPAgent.dataString = moduleList;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusModuleOPVolt(int startLvl, int
                                   endLvl) { // return module operating voltage
        String opStr = "";
        // The levels used in this method are fixed (28, 28, 1, 25) rather than taken from endLvl,
        // so only startLvl changes which unit is read.
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        902, startLvl, 28, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        // Code 1003 is read twice in this method, at level 28 and again at level 25; the four
        // fields are positional, so their order must not change.
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1003, startLvl, 28, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1006, startLvl, 1, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1003, startLvl, 25, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        // The reply always holds exactly four comma-terminated integers, matching the four queries
        // above.
        SNMPAgent.dataString = opStr;
        SNMPAgent.dataType = "STRING";
    }

    /*
     * Inverter units specific -- return inverter static data
     */
    public void funsusInverterStaticInfo(int startLvl, int
                                         endLvl) { // return Inverter static info
        // Ten positional fields, each ending with a comma: six integers, then the three strings
        // for codes 2212, 2210 and 2211, then one more integer. Consumers index by position, so
        // adding or moving a query shifts every later field.
        String instInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        1003, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    902, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1007, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1008, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1012, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1004, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        // These string values are appended unchanged; a value holding a comma would split into
        // extra fields for anyone parsing the list.
        instInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                             2212, startLvl,
                                             endLvl, -1, 0);
        instInfo += ",";
        instInfo += util.cclgetUPSInfoString(Monitor1.osName, 2210,
                                             startLvl, endLvl, -1, 0);
        instInfo += ",";
        instInfo += util.cclgetUPSInfoString(Monitor1.osName, 2211,
                                             startLvl, endLvl, -1, 0);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1020, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        SNMPAgent.dataString = instInfo;
        SNMPAgent.dataType = "STRING";
    }

    /*
     * return Inverter dynamic info
     */
    public void funsusInverterDynamicInfo(int startLvl, int
                                          endLvl) { // return Inverter dynamic info
        // Thirteen positional fields, each ending with a comma; field seven is the string for code
        // 503 and the rest are integers.
        String instInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        1006, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1005, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    802, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1002, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1018, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1019, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        // A string field among integer fields; if it holds a comma, every later field shifts by
        // one for a reader that splits on commas.
        instInfo += util.cclgetUPSInfoString(Monitor1.osName, 503,
                                             startLvl, endLvl, -1, 0);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    803, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    701, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    908, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    901, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    729, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    728, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    712, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        SNMPAgent.dataString = instInfo;
        SNMPAgent.dataType = "STRING";
    }

    /*
     *  STS units specific  - return static data
     */
    public void funsusSTSStaticInfo(int startLvl, int
                                    endLvl) { // return sts static info
        // Eight positional fields, each ending with a comma: one integer, the three strings for
        // codes 2212, 2210 and 2211, then four integers for codes 904 to 907.
        String stsInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        1010, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                            2212, startLvl, endLvl,
                                            -1, 0);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                            2210, startLvl, endLvl,
                                            -1, 0);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName, 2211,
                                            startLvl, endLvl, -1, 0);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    904, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    905, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    906, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    907, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        SNMPAgent.dataString = stsInfo;
        SNMPAgent.dataType = "STRING";
    }

    /*
     *  STS units specific  - return dynamic data
     */
    public void funsusSTSDynamicInfo(int startLvl, int
                                     endLvl) { // return sts dynamic info
        // Fourteen positional fields, each ending with a comma; fields nine and eleven are strings
        // (codes 503 and 725) and the others are integers.
        String stsInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        902, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    901, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    908, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1009, startLvl, endLvl, -1,
                                    0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1003, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1005, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1018, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1002, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName, 503,
                                            startLvl, endLvl, -1, 0);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    803, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        // Code 725 is read as a string here, while the neighbouring codes in the 700 range are
        // read as integers; keep the call type if this field is moved.
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                            725, startLvl,
                                            endLvl, -1, 0);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    712, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    701, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    728, startLvl,
                                    endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        // As in the other list methods, the finished string replaces SNMPAgent.dataString only
        // after every query has run, so a partial list is never stored there.
        SNMPAgent.dataString = stsInfo;
        SNMPAgent.dataType = "STRING";
    }

}
