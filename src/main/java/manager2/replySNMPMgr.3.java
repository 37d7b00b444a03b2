package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;

import sclass.SSNMPMibClass;

/**
 * Maps incoming SNMP OID strings to command numbers via the SSNMPMibClass tables; as a side effect
 * sets SNMPMgr.dataOID and SNMPMgr.dataIndex, so callers must read those right after each call.
 */
public class replySNMPMgr implements SnmpClient, Runnable {
    
    public int getCommandNo(String oid) {
        int          returnInt = -1;
        int          i         = 0;
        String       tmpString = "";
        String       tmpString2= "";
        int          tmpInt    =  0;
        // Table choice rests on plain substring tests, not on OID structure: any OID containing
        // "1437" uses Sinetec1Mibs, otherwise one containing "33" uses RFC1628Mibs, otherwise -1
        // with no shared state touched.
        if(oid.indexOf("1437")==-1) {
            if(oid.indexOf("33")==-1) {
            } else {
                i         = 0;
                tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString = tmpString + "." ;
                // The scan relies on each table ending with a "mibEnd" row; without it the index
                // runs past the array end.
                while(!tmpString.startsWith("mibEnd")) {
                    // A trailing "." is appended so a prefix match only hits whole
                    // sub-identifiers, e.g. entry "1.3.6.1.2.1.33.1" does not match
                    // "1.3.6.1.2.1.33.10".
                    if(!oid.startsWith(tmpString)) {
                        i++;
                        tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                        tmpString = tmpString + "." ;
                    } else {
                        try {
                            returnInt = Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
                        } catch(NumberFormatException e) {
                            returnInt = -1;
                        }
                        break;
                    }
                }
                // When no entry matched, i is the "mibEnd" row and its flag column decides whether
                // shared state is updated.
                if(SSNMPMibClass.RFC1628Mibs[i][2].equals("1")) {
                    SNMPMgr.dataOID = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                    if(oid.startsWith(tmpString)) {
                        // Column 2 equal to "1" marks a row entry; the last sub-identifier becomes
                        // the index, e.g. "...33.1.2.5" gives 5, with unparsable or negative
                        // values clamped to 0.
                        tmpString2 = oid.substring(oid.lastIndexOf(".")+1,oid.length());
                        try {
                            tmpInt = Integer.parseInt(tmpString2);
                        } catch(NumberFormatException e) {
                            tmpInt = 0;
                        }
                        if(tmpInt < 0) tmpInt = 0;
                        SNMPMgr.dataIndex = tmpInt;
                    } else {
                        SNMPMgr.dataIndex = 0;
                    }
                }
            }
        } else {
            i         = 0;
            tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString = tmpString + "." ;
            while(!tmpString.startsWith("mibEnd")) {
                if(!oid.startsWith(tmpString)) {
                    i++;
                    tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
                    tmpString = tmpString + "." ;
                } else {
                    try {
                        returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
                    } catch(NumberFormatException e) {
                        returnInt = -1;
                    }
                    break;
                }
            }
            if(SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
                SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
                if(oid.startsWith(tmpString)) {
                    tmpString2 = oid.substring(oid.lastIndexOf(".")+1,oid.length());
                    try {
                        tmpInt = Integer.parseInt(tmpString2);
                    } catch(NumberFormatException e) {
                        tmpInt = 0;
                    }
                    if(tmpInt < 0) tmpInt = 0;
                    SNMPMgr.dataIndex = tmpInt;
                } else {
                    SNMPMgr.dataIndex = 0;
                }
            }
        }
        return  returnInt;
    }

    /**
     * Lexicographic string comparison, not numeric OID ordering: "1.10" sorts before "1.9".
     */
    public int getNextCommandNo(String oid) {
        int          returnInt = -1;
        int          i         = 0;
        String       tmpString = "";
        String       tmpString2= "";
        int          tmpInt    =  0;
        i         = 0;
        tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
        tmpString = tmpString + "." ;
        // walk the table while the requested OID sorts after the current entry
        while(!tmpString.startsWith("mibEnd") && oid.compareTo(tmpString) > 0) {
            try {
                returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
            } catch(NumberFormatException e) {
                returnInt = -1;
            }
            i++;
            tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString = tmpString + "." ;
        }
        // Steps back to the last entry that sorted before the requested OID.
        i--;
        tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
        if(SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
            SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            if(oid.startsWith(tmpString)) {
                tmpString2 = oid.substring(oid.lastIndexOf(".")+1, oid.length());
                try {
                    tmpInt = Integer.parseInt(tmpString2);
                } catch(NumberFormatException e) {
                    tmpInt = 0;
                }
                // For row entries the next index is the current one plus 1, e.g. 4 gives 5; values
                // outside 0..30 restart at 0.
                if(tmpInt < 0 || tmpInt > 30) {
                    SNMPMgr.dataIndex = 0;
                } else {
                    SNMPMgr.dataIndex = tmpInt+1;
                }
            } else {
                SNMPMgr.dataIndex = 0;
            }
        } else {
            // For scalar entries GETNEXT moves to the following table row; a command number of 0
            // is treated as no match.
            i++;
            SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            try {
                returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
            } catch(NumberFormatException e) {
                returnInt = -1;
            }
            if(returnInt == 0) returnInt = -1;
        }
        // With no Sinetec1 result, falls back to scanning RFC1628Mibs while the OID sorts at or
        // before each entry.
        if(returnInt == -1) {
            i         = 0;
            tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString = tmpString + "." ;
            while(!tmpString.startsWith("mibEnd") && oid.compareTo(tmpString) <= 0) {
                try {
                    returnInt = Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
                } catch(NumberFormatException e) {
                    returnInt = -1;
                }
                i++;
                tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString = tmpString + "." ;
            }
        }
        return  returnInt;

    }


}
