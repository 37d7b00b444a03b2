package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;
import sclass.SSettingsClass;

// Setter handlers that parse a string value from an SNMP request and forward it to the UPS or
// pager settings through util.
public class replySNMPAgent implements SnmpClient{

public void setsusPagerMsgEndCode(String setDataString,int remoteProtocol,int remoteBuffer){
    int tmpInt = 0;
    try {
        // An unparsable value returns without storing anything.
        tmpInt = Integer.parseInt(setDataString);
    } catch (NumberFormatException nfe) {
        return;
    }
    util.cclsetData(Monitor1.osName, 291, tmpInt, "",-1L, remoteBuffer);
}

public void setsusPagerPort(String setDataString,int remoteProtocol,int remoteBuffer){
    // The port text is stored as given, with no parsing or check.
    util.cclsetData(Monitor1.osName, 296, -1, setDataString,-1L, remoteBuffer);
}

// Parses a comma-terminated list of integers; entries that are not numbers are stored as 0.
public void setsusPagerContentCFG(String setDataString,int remoteProtocol,int remoteBuffer){
    int i;
    int j;
    int k;
    int tmpInt;

    String tmpString;

    String string = setDataString;

    j = 0;
    // At most 401 entries are read, indexed 0 to 400; text after the last ',' is ignored, so a
    // list without a trailing comma loses its final entry.
    for (i = 0; i < 401; i++) {
        // An empty field between two commas fails to parse and is stored as 0 but still uses up an
        // index.
        k = string.indexOf(",",j);
        if (k == -1) {
            break;
        }
        tmpString = string.substring(j, k);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 0;
        }
        util.cclsetData(Monitor1.osName, 320, tmpInt, "",i, remoteBuffer);
        j = k + 1;
    }
}

// Expects "address;message;": stores both and triggers the test send.
public void setsusTestPager(String setDataString,int remoteProtocol,int remoteBuffer){
    int i;
    int j;
    int k;

    String tmpstring;

    i = 0;
    // Both separators are required; "addr;msg" without the final ';' returns before anything is
    // stored.
    j = setDataString.indexOf(";",i);
    k = setDataString.indexOf(";",j+1);
    if ((j == -1) || (k == -1 )) {
        return;
    }
    tmpstring = setDataString.substring(i,j);
    util.cclsetData(Monitor1.osName, 297, -1, tmpstring,-1L, remoteBuffer);
    tmpstring = setDataString.substring(j+1,k);
    util.cclsetData(Monitor1.osName, 298, -1, tmpstring,-1L, remoteBuffer);
    // The address and message are stored first so the send triggered here uses the new values.
    util.cclsetData(Monitor1.osName, 116, 6, "",-1L, remoteBuffer);
}

// Expects "selected,port0,port1,...,": the first number is the selected port, the rest are port entries.
public void setsusPCPortInfo(String setDataString,int remoteProtocol,int remoteBuffer){
    int i = 0;
    int j;
    int k;
    int tmpInt;

    String tmpstring;

    // Without a comma nothing is stored, not even the selected port.
    j = setDataString.indexOf(",",i);
    if (j == -1 ) {
        return;
    }
    tmpstring = setDataString.substring(i,j);
    try {
        tmpInt = Integer.parseInt(tmpstring);
    } catch (Exception e) {
        // An unparsable selected port stops before any port entry is written.
        return;
    }
    util.cclsetData(Monitor1.osName, 2207, tmpInt, "",-1L, remoteBuffer);
    i = j + 1;
    k = setDataString.indexOf(",",i);
    j = 0;
    // Entries are stored as raw strings, indexed from 0 in order; text after the last ',' is not
    // stored.
    while (k != -1) {
        tmpstring = setDataString.substring(i,k);
        util.cclsetData(Monitor1.osName, 2208, -1, tmpstring,j, remoteBuffer);
        j++;
        i = k + 1;
        k = setDataString.indexOf(",",i);
    }
}

public void setsusBatAlarm(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){

    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
    } catch (NumberFormatException nfe) {
        return;
    }
    util.cclsetUPSInfoData(Monitor1.osName, 720, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
}

public void setsusEnableReboot(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        // Parsing and both calls share one try, so an unparsable value neither stores nor sends
        // anything.
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 722, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        // The command carries the original text, not the parsed number, so "+1" is sent as "AR+1".
        util.sendImediatelyCommand(new StringBuffer().append("AR").append(setDataString).toString(), 32,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

public void setupsOutputRating(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 504, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        // The original text is appended, so a value with a sign or leading zeros is sent as
        // written.
        util.sendImediatelyCommand(new StringBuffer().append("V").append(setDataString).toString(), 35,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

public void setupsGreenFunction(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 728, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        util.sendImediatelyCommand(new StringBuffer().append("GR").append(setDataString).toString(), 31,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

public void setupsAutoTest(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 729, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        util.sendImediatelyCommand(new StringBuffer().append("AT").append(setDataString).toString(), 33,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

public void setupsInputType(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Only 0, 1 and 2 are mapped to a command; any other number is ignored without storing it.
        if(tmpInt>=0&&tmpInt<=2){
            util.cclsetUPSInfoData(Monitor1.osName, 912, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            if(tmpInt==0) tmpString="IPN";
            else if(tmpInt==1) tmpString="IPW";
            else tmpString="IPG";
            util.sendImediatelyCommand(tmpString, 34,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}

public void setupsEBM(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 813, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        // Pads to two digits: 5 becomes "EB05", 12 "EB12". The value is stored before the command
        // is built, so a negative value is stored and sent as "EB0-5".
        if(tmpInt>=10) tmpString=new StringBuffer().append("EB").append(String.valueOf(tmpInt)).toString();
        else tmpString=new StringBuffer().append("EB0").append(String.valueOf(tmpInt)).toString();
        util.sendImediatelyCommand(tmpString, 36,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

public void setsusEnableECO(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 747, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableEPO(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 748, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableConverter(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 749, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableBuzerAlarm(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 750, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
        return;
    }
    // Only connection type 3 gets the buzzer command sent directly.
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 2232, threadUPSNum, globeahead,-1, 0);
    if(tmpInt == 3){
        util.sendImediatelyCommand(
            (new StringBuilder("BS")).append(setDataString).
            toString(), 160,
            threadUPSNum, globeahead);
    }

}
public void setsusEnableAutoTransfer(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 751, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableAutoDetectFreq(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 752, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnablePowerSement(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 753, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableParallel(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 754, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableShortCurcultClear(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 755, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableDeepSchager(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 756, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusOutputFreq(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Only 50 and 60 are accepted; each frequency uses its own command id and nothing is
        // stored.
        if(tmpInt==50||tmpInt==60){
            if(tmpInt==50) {
                tmpString="CF50";
                util.sendImediatelyCommand(tmpString, 103,threadUPSNum,globeahead);
            }
            else {
                tmpString="CF60";
                util.sendImediatelyCommand(tmpString, 104,threadUPSNum,globeahead);
            }
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
public void setsusOutputVolt(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Only values found in the rating table are stored and sent.
        if(SSettingsClass.RATINGV.contains(tmpInt)){
            util.cclsetUPSInfoData(Monitor1.osName, 762, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            tmpString=new StringBuffer().append("V").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 95,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
// Expects a sign or digit followed by two digits; a leading zero after the sign is dropped before parsing.
public void setsusOutputVoltAjust(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    String tmpString2="";
    // Any value that is not exactly three characters is dropped before anything is stored or sent.
    if (setDataString == null || setDataString.length() != 3) {
        return;
    }
    char first = setDataString.charAt(0);
    if (!(first == '-' || first == '+' || isAsciiDigit(first))
            || !isAsciiDigit(setDataString.charAt(1))
            || !isAsciiDigit(setDataString.charAt(2))) {
        return;
    }
    if(setDataString.substring(0,1).equals("-")){
        // A leading minus keeps its sign and drops a zero tens digit, so "-05" becomes "-5" and
        // "-12" stays "-12".
        if(setDataString.substring(1,2).equals("0")) tmpString2=new StringBuffer().append("-").append(setDataString.substring(2,3)).toString();
        else tmpString2=new StringBuffer().append("-").append(setDataString.substring(1,3)).toString();
    }
    else{
        // A '+' or digit in the first place is dropped and only the last two digits are parsed, so
        // "+07" gives 7 and "112" gives 12.
        if(setDataString.substring(1,2).equals("0")) tmpString2=setDataString.substring(2,3);
        else tmpString2=setDataString.substring(1,3);
    }
    // Both parse paths start from digits checked above, so this catch only keeps the stored value
    // from being written; the command below is still sent.
    try {
        tmpInt = Integer.parseInt(tmpString2);
        util.cclsetUPSInfoData(Monitor1.osName, 757, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
        tmpInt=0;
    }
    // The device command carries the raw three characters, not the parsed value; "-05" is sent as
    // "VT-05".
    tmpString=new StringBuffer().append("VT").append(setDataString).toString();
    util.sendImediatelyCommand(tmpString, 105,threadUPSNum,globeahead);
}

private static boolean isAsciiDigit(char c) {
    return c >= '0' && c <= '9';
}
public void setsusMaxChager(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Values outside 1..8 are ignored without storing or sending.
        if(tmpInt>=1&&tmpInt<=8){
            util.cclsetUPSInfoData(Monitor1.osName, 760, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            tmpString=new StringBuffer().append("CA").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 110,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
public void setsusBatteryUnix(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Values outside 12..24 are ignored without storing or sending.
        if(tmpInt>=12&&tmpInt<=24){
            util.cclsetUPSInfoData(Monitor1.osName, 761, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            tmpString=new StringBuffer().append("CP").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 108,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
public void setsusMaxActiveW(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=400&&tmpInt<=8000){
            // Pads to four digits: 400 becomes "MW0400", 8000 stays "MW8000". The limit is only
            // sent, never stored.
            if(tmpInt<1000) tmpString=new StringBuffer().append("MW0").append(setDataString).toString();
            else tmpString=new StringBuffer().append("MW").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 112,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
public void setsusMaxViewV(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=500&&tmpInt<=10000){
            // Pads to five digits: 500 becomes "MV00500", 1500 "MV01500", and 10000 is sent as
            // "MV10000".
            if(tmpInt<1000) tmpString=new StringBuffer().append("MV00").append(setDataString).toString();
            else if(tmpInt>=1000&&tmpInt<10000) tmpString=new StringBuffer().append("MV0").append(setDataString).toString();
            else tmpString=new StringBuffer().append("MV").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 114,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
public void setupsModeEnable(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Only 0 and 2 map to a command; 1 and other numbers are ignored.
        if(tmpInt==0||tmpInt==2){
            if(tmpInt==0) tmpString="MT0";
            else tmpString="MT2";
            util.sendImediatelyCommand(tmpString, 47,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
public void setupsSlewRate(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        // Values outside 1..3 are ignored.
        if(tmpInt>=1&&tmpInt<=3){
            tmpString=new StringBuffer().append("SR").append(String.valueOf(tmpInt)).toString();
            util.sendImediatelyCommand(tmpString, 45,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
// Expects "low;high"; both values must lie in 5..30 and are sent zero-padded to three digits.
public void setupsBypassVoltRange(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;
    int j;
    String tmpString;
    String tmpString2;
    j = setDataString.indexOf(";",0);
    if (j == -1 ) {
        return;
    }
    tmpString = setDataString.substring(0, j);
    try {
        tmpInt = Integer.parseInt(tmpString);
    } catch (Exception e) {
        return;
    }
    // A low value out of range drops the whole request without checking the high value.
    if(tmpInt>=5&&tmpInt<=30){
        if(tmpInt<10){
            tmpString=new StringBuffer().append("BV00").append(String.valueOf(tmpInt)).toString();
        }
        else{
            tmpString=new StringBuffer().append("BV0").append(String.valueOf(tmpInt)).toString();
        }


        // The two values are joined by one space, so "7;25" is sent as "BV007 025".
        tmpString=new StringBuffer().append(tmpString).append(" ").toString();

        // The high value runs from after the first ';' to the end, so a second ';' makes it fail
        // to parse and nothing is sent.
        tmpString2 = setDataString.substring(j+1, setDataString.length());
        try {
            tmpInt = Integer.parseInt(tmpString2);
        } catch (Exception e) {
            return;
        }
        if(tmpInt>=5&&tmpInt<=30){
            if(tmpInt<10){
                tmpString=new StringBuffer().append(tmpString).append("00").toString();
                tmpString=new StringBuffer().append(tmpString).append(String.valueOf(tmpInt)).toString();
            }
            else{
                tmpString=new StringBuffer().append(tmpString).append("0").toString();
                tmpString=new StringBuffer().append(tmpString).append(String.valueOf(tmpInt)).toString();
            }
            util.sendImediatelyCommand(tmpString, 54,threadUPSNum,globeahead);
        }
    }
}

}
