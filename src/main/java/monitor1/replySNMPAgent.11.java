package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;

/**
 * Handles incoming SNMP set requests.
 * These methods turn set values for UPS tests, SMS settings, pager settings,
 * and similar items into calls that store or send the matching data.
 */
public class replySNMPAgent implements SnmpClient {

    /**
     * Runs one UPS test chosen by setDataString: "0" sends a "T" command, "1" a "TL" command and
     * "3" a "CT" command, each with the model number appended when it fits. Any other value sends
     * nothing and records nothing.
     */
    public void setupsTestId(String setDataString, int protIndex, int devNum, int PT2, int PT1) {
        int modelNum;

        String cmdStr = "";
        // When slot 2205 reads 9, the model number is forced to 999 and PT1 to 0. 999 is outside
        // 0..255, so no model suffix is appended, and both the command and the status record go to
        // PT1 0 rather than the caller's PT1.
        int detectTest = util.cclgetDataIntExt(Monitor1.osName, 2205, PT2, devNum, 0);
        if (detectTest == 9) {
            modelNum = 999;
            PT1 = 0;
        } else {
            modelNum = util.cclgetDataIntExt(Monitor1.osName, 2204, PT2, devNum, PT1);
        }
        try {
            // Integer.toHexString does not throw for an int, so the catch only keeps cmdStr
            // defined. A negative model gives eight hex digits here, but the range check below
            // drops them.
            cmdStr = Integer.toHexString(modelNum).toUpperCase();
        } catch (Exception e) {
            cmdStr = "";
        }
        // the model number is appended as two hex digits, or left out if it does not fit
        if ((modelNum >= 0) && (modelNum < 16))
            cmdStr = "," + "0" + cmdStr;
        else if ((modelNum >= 16) && (modelNum < 256))
            cmdStr = "," + cmdStr;
        else
            cmdStr = "";

        // After the range check cmdStr is empty or ",XX". For example, model 10 gives "A", padded
        // to ",0A", and model 200 gives ",C8", so the commands read "T,0A" or "TL,C8".
        if (setDataString.equals("0")) {
            cmdStr = "T" + cmdStr;
            util.sendImediatelyCommand(cmdStr, 8, PT2, PT1);
            // The ordinary and deep discharge tests both record state 1 in slot 604, while
            // calibration records it in slot 605. This write happens only after the command is
            // handed to sendImediatelyCommand.
            util.cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, PT2, PT1, -1, devNum);
        }
        else if (setDataString.equals("1")) {                         //deep discharge
            cmdStr = "TL" + cmdStr;
            util.sendImediatelyCommand(cmdStr, 9, PT2, PT1);
            util.cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, PT2, PT1, -1, devNum);
        }
        else if (setDataString.equals("3")) {                                     //calibration
            cmdStr = "CT" + cmdStr;
            util.sendImediatelyCommand(cmdStr, 14, PT2, PT1);
            util.cclsetUPSInfoData(Monitor1.osName, 605, 1, "", -1L, PT2, PT1, -1, devNum);
        }
    }//end of setupsTestId

    /**
     * Unlike setupsTestId, this does not send the command at once. It stores setDataString plus
     * the model suffix in slot 119 for device 0, then marks the test in slot 604.
     */
    public void setupsTestSpinLock(String setDataString, int protIndex, int devNum, int PT2, int PT1) {
        int modelNum;

        // Slot 112 is reset before the model lookup, so it always uses the caller's PT1, even when
        // the lookup below forces PT1 to 0.
        util.cclsetDataIntExt(Monitor1.osName, 112, PT2, 10, PT1, 0);//init
        String cmdStr = "";
        int detectTest = util.cclgetDataIntExt(Monitor1.osName, 2205, PT2, devNum, 0);
        if (detectTest == 9) {
            modelNum = 999;
            PT1 = 0;
        } else {
            modelNum = util.cclgetDataIntExt(Monitor1.osName, 2204, PT2, devNum, PT1);
        }
        try {
            cmdStr = Integer.toHexString(modelNum).toUpperCase();
        } catch (Exception e) {
            cmdStr = "";
        }
        // For example, setDataString "T" with model 5 gives "T,05". With model 999, or when slot
        // 2205 reads 9, the stored text is setDataString alone.
        if ((modelNum >= 0) && (modelNum < 16))
            cmdStr = setDataString + "," + "0" + cmdStr;
        else if ((modelNum >= 16) && (modelNum < 256))
            cmdStr = setDataString + "," + cmdStr;
        else
            cmdStr = setDataString;

        util.cclsetUPSInfoData(Monitor1.osName, 119, -1, cmdStr, -1L, PT2, PT1, -1, 0);

        util.cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, PT2, PT1, -1, devNum);
    }//end of setupsTestSpinLock

    /**
     * Reads up to six comma-terminated integers into slots 312, 315, 316, 319, 320 and 321, in
     * that order, all at row SNMPAgent.dataIndex - 1. A field counts only if a comma follows it,
     * so "1,2,2,2,2,0," sets all six, while "1,2,2,2,2,0" leaves out the last.
     */
    public void setsusEPRC(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                // A non-numeric field is still written, with a default in its place: 1 for the
                // first field, 2 for the next four and 0 for the sixth.
                eprcNum = 1;
            }
            util.cclsetData(Monitor1.osName, 312, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 315, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 316, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 319, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 320, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }
            util.cclsetData(Monitor1.osName, 321, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if

    }//end of setsusEPRC

    /**
     * Unparsable input stores 0 as the count rather than leaving the old value.
     */
    public void setsusCustomerCnt(String setDataString, int protIndex, int devNum) {
        int eprcNum = 0;
        try {
            eprcNum = Integer.parseInt(setDataString);
        } catch (Exception e) {
            // keep 0
        }
        util.cclsetData(Monitor1.osName, 2103, eprcNum, "", (long) -1, devNum);
    }

    /**
     * Expects "text,number". Without a comma nothing is stored. With one, the text goes to slot
     * 2104 and the number to slot 2105 at row SNMPAgent.dataIndex - 1.
     */
    public void setsusCustomer(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;
        secondIndex = setDataString.indexOf(",");
        if (secondIndex == -1) return;
        eprc = setDataString.substring(firstIndex, secondIndex);
        util.cclsetData(Monitor1.osName, 2104, -1, eprc, SNMPAgent.dataIndex - 1, devNum);
        firstIndex = secondIndex + 1;
        // Everything after the first comma is parsed, so "name,3,4" fails to parse and stores 0.
        eprc = setDataString.substring(firstIndex, setDataString.length());
        try {
            eprcNum = Integer.parseInt(eprc);
        } catch (Exception e) {
            eprcNum = 0;
        }
        util.cclsetData(Monitor1.osName, 2105, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
    }

    // E-mail settings
    public void setsusEMailToCnt(String setDataString, int protIndex, int devNum) {
        // Unparsable input stores 0 as the count.
        int eprcNum = 0;
        try {
            eprcNum = Integer.parseInt(setDataString);
        } catch (Exception e) {
            // keep 0
        }
        util.cclsetData(Monitor1.osName, 2106, eprcNum, "", (long) -1, devNum);
    }

    /**
     * Same "text,number" layout as setsusCustomer, written to slots 2107 and 2108. A missing comma
     * stores nothing.
     */
    public void setsusEMailToAddress(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;
        secondIndex = setDataString.indexOf(",");
        if (secondIndex == -1) return;
        eprc = setDataString.substring(firstIndex, secondIndex);
        util.cclsetData(Monitor1.osName, 2107, -1, eprc, SNMPAgent.dataIndex - 1, devNum);
        firstIndex = secondIndex + 1;
        eprc = setDataString.substring(firstIndex, setDataString.length());
        try {
            eprcNum = Integer.parseInt(eprc);
        } catch (Exception e) {
            eprcNum = 0;
        }
        util.cclsetData(Monitor1.osName, 2108, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
    }

    /**
     * Writes each comma-terminated integer to slot 315, using its position as the row index (0, 1,
     * 2 and so on). At most 401 entries are taken, and text after the last comma is ignored. Rows
     * beyond the supplied list are not cleared.
     */
    public void setsusBroadcastEPRC(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;
        firstIndex = 0;

        for (int nIndex = 0; nIndex < 401; nIndex++) {
            secondIndex = setDataString.indexOf(",", firstIndex);
            if (secondIndex == -1) break;
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                // A non-numeric entry is stored as 0 and does not stop the loop.
                eprcNum = 0;
            }
            util.cclsetData(Monitor1.osName, 315, eprcNum, "", nIndex, devNum);
            firstIndex = secondIndex + 1;

        }
    }//end of setsusBroadcastEPRC

    // E-mail settings
    public void setsusEMailEPRC(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;

        for (int nIndex = 0; nIndex < 401; nIndex++) {
            secondIndex = setDataString.indexOf(",", firstIndex);
            if (secondIndex == -1) break;
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }
            util.cclsetData(Monitor1.osName, 316, eprcNum, "", nIndex, devNum);
            firstIndex = secondIndex + 1;

        }
    }//end of setsusEMailEPRC

/**
 * Picks the command code from the first matching prefix and sends the whole setDataString
 * unchanged. A longer prefix must be tested before any shorter prefix it begins with, as "VSR" is
 * before "VS", or it will never be reached.
 */
public void setsusUPSCtlPara(String setDataString,int protIndex,int devNum,int PT2,int PT1)
    {
       int cmd;

       // map the command prefix to its command code
       if (setDataString.startsWith("MASTERW="))    cmd = 132;
       else if (setDataString.startsWith("SETNOMVW="))  cmd = 133;
       else if (setDataString.startsWith("SETSYNWINW="))  cmd = 134;
       else if (setDataString.startsWith("SETDLYTIMEW="))  cmd = 135;
       else if (setDataString.startsWith("SVADJW="))  cmd = 136;
       else if (setDataString.startsWith("SFADJW="))  cmd = 137;
       else if (setDataString.startsWith("BUZW="))  cmd = 129;
       else if (setDataString.startsWith("BA"))  cmd = 181;
       else if (setDataString.startsWith("BB"))  cmd = 179;
       else if (setDataString.startsWith("BF"))  cmd = 52;
       else if (setDataString.startsWith("BM"))  cmd = 171;
       else if (setDataString.startsWith("BO"))  cmd = 173;
       else if (setDataString.startsWith("CU"))  cmd = 165;
       else if (setDataString.startsWith("EB"))  cmd = 36;
       else if (setDataString.startsWith("LM"))  cmd = 167;
       else if (setDataString.startsWith("NB"))  cmd = 177;
       else if (setDataString.startsWith("SF"))  cmd = 175;
       else if (setDataString.startsWith("SL"))  cmd = 169;
       else if (setDataString.startsWith("TD"))  cmd = 163;
       else if(setDataString.startsWith(UpsProt.command[187]))  cmd = 187;
       else if(setDataString.startsWith(UpsProt.command[195]))  cmd = 195;
       else if(setDataString.startsWith(UpsProt.command[189]))  cmd = 189;
       else if(setDataString.startsWith(UpsProt.command[197]))  cmd = 197;
       else if(setDataString.startsWith(UpsProt.command[191]))  cmd = 191;
       else if(setDataString.startsWith(UpsProt.command[199]))  cmd = 199;
       else if(setDataString.startsWith(UpsProt.command[193]))  cmd = 193;
       else if(setDataString.startsWith(UpsProt.command[201]))  cmd = 201;
       else if (setDataString.startsWith("CB"))  cmd = 15;
       else if (setDataString.startsWith("PA"))  cmd = 75;
       else if (setDataString.startsWith("VSR"))  cmd = 77;
       else if (setDataString.startsWith("VS"))  cmd = 63;
       else if (setDataString.startsWith("FS"))  cmd = 62;
       else if (setDataString.startsWith("VHLS"))  cmd = 64;
       else if (setDataString.startsWith("VLLS"))  cmd = 65;
       else if (setDataString.startsWith("LVS"))  cmd = 66;
       else if (setDataString.startsWith("PLS"))  cmd = 67;
       else if (setDataString.startsWith("FR"))  cmd = 68;
       else if (setDataString.startsWith("FT"))  cmd = 85;
       else if (setDataString.startsWith("FM"))  cmd = 86;
       else if (setDataString.startsWith("SI"))  cmd = 69;
       else if (setDataString.startsWith("SMHLS"))  cmd = 71;
       else if (setDataString.startsWith("SMLLS"))  cmd = 72;
       else if (setDataString.startsWith("SIHLS"))  cmd = 73;
       else if (setDataString.startsWith("SILLS"))  cmd = 74;
       else if (setDataString.startsWith("SOP"))  cmd = 70;
       else if (setDataString.startsWith("CLS"))  cmd = 78;
       else if (setDataString.startsWith("OVS"))  cmd = 79;
       else if (setDataString.startsWith("RST"))  cmd = 80;
       else if (setDataString.startsWith("SR"))  cmd = 81;
       else if (setDataString.startsWith("PF"))  cmd = 7;
       else if (setDataString.startsWith("SCE"))  cmd = 106;
       else if (setDataString.startsWith("FUNCD"))  cmd = 117;
       else if (setDataString.startsWith("FUNCE"))  cmd = 118;
       else if (setDataString.startsWith("LVHL"))  cmd = 144;
       else if (setDataString.startsWith("SPI"))   cmd = 145;
       else if (setDataString.startsWith("DS"))  cmd = 146;
       else if (setDataString.startsWith("PE"))   cmd = 16;
       else if (setDataString.startsWith("PD"))   cmd = 17;

       else { cmd = 6; }
        util.sendImediatelyCommand(setDataString, cmd, PT2, PT1);
    }//end of setsusUPSCtlPara


    /**
     * SMS MODULE
     */
    public void setsusSMSNeedPinCode(String SMSEnabled, int index, int eqnum) {
        // Non-numeric input is ignored, and the stored value is left as it was. The other numeric
        // SMS and pager setters below work the same way.
        int iSMSEnabled;
        try {
            iSMSEnabled = Integer.parseInt(SMSEnabled);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 266, iSMSEnabled, "", (long) -1, eqnum);
    }//end of setsusSMSNeedPinCode

    public void setsusSMSBaudrate(String SMSBaudrate, int index, int eqnum) {
        int iSMSBaudrate;
        try {
            iSMSBaudrate = Integer.parseInt(SMSBaudrate);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 271, iSMSBaudrate, "", (long) -1, eqnum);
    }//end of setsusSMSBaudrate

    public void setsusSMSSendArea(String SMSSendArea, int index, int eqnum) {
        int iSMSSendArea;
        try {
            iSMSSendArea = Integer.parseInt(SMSSendArea);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 279, iSMSSendArea, "", (long) -1, eqnum);
    }//end of setsusSMSSendArea


    /**
     * String settings are stored as given, with no parsing or length check.
     */
    public void setsusSMSRecvPhone(String SMSPhoneNum, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 268, -1, SMSPhoneNum, (long) -1, eqnum);
    } //end of setsusSMSRecvPhone

    public void setsusSMSPinCode(String SMSPinCode, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 269, -1, SMSPinCode, (long) -1, eqnum);
    }//end of setsusSMSPinCode

    public void setsusSMSComment(String SMSComment, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 267, -1, SMSComment, (long) -1, eqnum);
    }//end of setsusSMSComment

    public void setsusSMSPort(String SMSPort, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 270, -1, SMSPort, (long) -1, eqnum);
    }//end of setsusSMSPort

    /**
     * Same list layout as setsusBroadcastEPRC: up to 401 comma-terminated integers go to slot 319,
     * one row each. Non-numeric entries become 0.
     */
    public void setsusSMSContentCFG(String setDataString, int index, int eqnum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;

        for (int nIndex = 0; nIndex < 401; nIndex++) {
            secondIndex = setDataString.indexOf(",", firstIndex);
            if (secondIndex == -1) break;
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }

            util.cclsetData(Monitor1.osName, 319, eprcNum, "",
                    nIndex, eqnum);
            firstIndex = secondIndex + 1;
        }
    }//end of setsusSMSContentCFG

    /**
     * Expects seven comma-terminated fields: port index, baud rate, send number, receive number,
     * service centre, PIN and a numeric value. An example is "1,9600,a,b,c,d,5,". Anything after
     * the seventh comma is ignored.
     */
    public void setsusSMSTest(String setDataString, int index, int eqnum) {
        int firstIndex, secondIndex;
        int iComIdx, iBaudrate, value;
        int thirdComIdx, forthComIdx, fifthComIdx, sixthComIdx, seventhComIdx;
        String sendPhoneNum, recvPhoneNum, serviceCenter;
        String pinCode, phoneNum;

        firstIndex = setDataString.indexOf(",", 0);
        secondIndex = setDataString.indexOf(",", firstIndex + 1);
        thirdComIdx = setDataString.indexOf(",", secondIndex + 1);
        forthComIdx = setDataString.indexOf(",", thirdComIdx + 1);
        fifthComIdx = setDataString.indexOf(",", forthComIdx + 1);
        sixthComIdx = setDataString.indexOf(",", fifthComIdx + 1);
        seventhComIdx = setDataString.indexOf(",", sixthComIdx + 1);

        // If any of the seven commas is missing, nothing at all is stored.
        if ((firstIndex == -1) ||
                (secondIndex == -1) ||
                (thirdComIdx == -1) ||
                (forthComIdx == -1) ||
                (fifthComIdx == -1) ||
                (sixthComIdx == -1) ||
                (seventhComIdx == -1))
            return;

        phoneNum = setDataString.substring(0, firstIndex);
        try {
            iComIdx = Integer.parseInt(phoneNum);
        } catch (Exception e) {
            return;
        }
        // Fields are stored one at a time. A parse failure in the baud rate or the last value
        // returns early and leaves the earlier fields already written.
        util.cclsetData(Monitor1.osName, 273, iComIdx,
                "", (long) -1, eqnum);

        phoneNum = setDataString.substring(firstIndex + 1, secondIndex);
        try {
            iBaudrate = Integer.parseInt(phoneNum);
        } catch (Exception e) {
            return;
        }
        util.cclsetData(Monitor1.osName, 274, iBaudrate,
                "", (long) -1, eqnum);

        sendPhoneNum = setDataString.substring(secondIndex + 1, thirdComIdx);
        util.cclsetData(Monitor1.osName, 272, -1, sendPhoneNum,
                (long) -1, eqnum);

        recvPhoneNum = setDataString.substring(thirdComIdx + 1, forthComIdx);
        util.cclsetData(Monitor1.osName, 275, -1, recvPhoneNum,
                (long) -1, eqnum);

        serviceCenter = setDataString.substring(forthComIdx + 1, fifthComIdx);
        util.cclsetData(Monitor1.osName, 276, -1, serviceCenter,
                (long) -1, eqnum);

        pinCode = setDataString.substring(fifthComIdx + 1, sixthComIdx);
        util.cclsetData(Monitor1.osName, 277, -1, pinCode, (long) -1, eqnum);

        phoneNum = setDataString.substring(sixthComIdx + 1, seventhComIdx);
        try {
            value = Integer.parseInt(phoneNum);
        } catch (Exception e) {
            return;
        }
        util.cclsetData(Monitor1.osName, 278, value,
                "", (long) -1, eqnum);

        // Slot 116 is set to 15 only after every field has been stored, so a partial parse never
        // reaches this write.
        util.cclsetData(Monitor1.osName, 116,
                15, "", (long) -1, eqnum);
    }//end of setsusSMSTest

    // Pager settings
    public void setsusPagerDialOutWay(String pagerDialOutWay, int index, int eqnum) {
        // Non-numeric input is ignored, and the stored setting is left unchanged.
        int ipagerDialOutWay;
        try {
            ipagerDialOutWay = Integer.parseInt(pagerDialOutWay);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 281,
                ipagerDialOutWay, "", (long) -1, eqnum);

    }//end of setsusPagerDialOutWay


    public void setsusPagerExteriorWait(String exteriorWait, int index, int eqnum) {
        int iExteriorWait;
        try {
            iExteriorWait = Integer.parseInt(exteriorWait);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 282,
                iExteriorWait, "", (long) -1, eqnum);

    }//end of setsusPagerExteriorWait

    public void setsusPagerAccessWait(String accessWait, int index, int eqnum) {
        int iAccessWait;
        try {
            iAccessWait = Integer.parseInt(accessWait);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 283,
                iAccessWait, "", (long) -1, eqnum);
    }//end of setsusPagerAccessWait

    public void setsusPagerMsgBeforeWait(String msgBeforeWait, int index, int eqnum) {
        int iMsgBeforeWait;
        try {
            iMsgBeforeWait = Integer.parseInt(msgBeforeWait);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 284,
                iMsgBeforeWait, "", (long) -1, eqnum);
    }//end of setsusPagerMsgBeforeWait

    public void setsusPagerExteriorCode(String pagerExteriorCode, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 287,
                -1, pagerExteriorCode, (long) -1, eqnum);
    }//end of setsusPagerExteriorCode

    public void setsusPagerAccessNumber(String pagerAccessNumber, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 289,
                -1, pagerAccessNumber, (long) -1, eqnum);

    }//end of setsusPagerAccessNumber

    public void setsusPagerNumber(String pagerNumber, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 290,
                -1, pagerNumber, (long) -1, eqnum);
    }//end of setsusPagerNumber


}
