package manager2;
import privozo.sutil;

public class mautil {

    /**
     * Rebuilds Variables.upsStatusArray as one comma-separated, localized status text per slot:
     * slot 0 is the system, 1-24 inverters, 25-27 STS units, 28-51 rectifiers. A slot whose
     * presence query says not present keeps the empty string, while a present slot with no flags
     * set gets the normal-status text.
     */
    void maGetStatusArrayString() {
        int i = 0;
        int j = 0;

        String tmpString = "";

        // Clearing every slot first keeps a unit that has gone from present to absent from showing
        // its previous text, since the main loop skips absent slots without writing to them.
        for (i = 0; i < 52; i++) {
            Variables.upsStatusArray[i] = "";
        }

        // The bound 52 must match the slot ranges tested below (0, 1-24, 25-27, 28-51); changing
        // one without the others leaves slots unfilled or unreachable.
        for (i = 0; i < 52; i++) {
            tmpString = "";

            // Slot 0 is always read; every other slot is read only when query 730 for that index
            // returns exactly 1. Any other result, including an error value, leaves the slot
            // empty.
            if (i <= 0 || magetUPSInfoInt(Manager2.osName, 730, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer) == 1) {
                // tmpInt is the status bit word (query 701) for this slot, and each branch below
                // tests single bits of it.
                int tmpInt = magetUPSInfoInt(Manager2.osName, 701, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer);

                if (i == 0) // System status 
                {
                    // Communication lost takes precedence: when bit 1 is set, the other system
                    // flags are not reported, since their values would not be current.
                    if (sutil.sCheckUPSStatus(tmpInt, 1) == 1) {
                        tmpString = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
                    } else {
                        // The first message written needs no leading comma. Later ones check for
                        // an empty string and add a comma only after an earlier message, so a set
                        // of bits such as 536870912 and 8 gives "battery high,inverter warn/fault"
                        // with no stray separators.
                        if (sutil.sCheckUPSStatus(tmpInt, 536870912) == 1) {
                            tmpString = magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                            }
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                            }
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 33554432) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                            }
                        }

                        // Bits 8, 4 and 2 summarize faults in the inverter, STS and rectifier
                        // groups, whose detail is reported in their own slots.
                        if (sutil.sCheckUPSStatus(tmpInt, 8) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_INVERTER_WARNFAULT");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_INVERTER_WARNFAULT");
                            }
                        }
                        if (sutil.sCheckUPSStatus(tmpInt, 4) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_STS_WARNFAULT");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_STS_WARNFAULT");
                            }
                        }
                        if (sutil.sCheckUPSStatus(tmpInt, 2) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_RECTIFIER_WARNFAULT");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_RECTIFIER_WARNFAULT");
                            }
                        }
                    }
                } else if (i >= 1 && i <= 24) // Inverter status
                {
                    // For inverters, bit 268435456 means the unit is lost and replaces all other
                    // flags; the same value means something else in the system, STS and rectifier
                    // words, so bit meanings must not be shared between branches.
                    if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                        // Lost 
                        tmpString += magetResourceMsg("EVENT_INVERTER_LOST");
                    } else {
                        // -2147483648 is bit 31 (0x80000000); it is written negative because a
                        // Java int literal cannot hold that value as a positive number. Because it
                        // is the first flag tested, it needs no comma check, which holds only
                        // while tmpString is still empty at this point.
                        if (sutil.sCheckUPSStatus(tmpInt, -2147483648) == 1) {
                            // Failure 
                            tmpString += magetResourceMsg("EVENT_INVERTER_FAILURE");
                        }

                        // Messages appear in the order the bits are tested here, not in bit order.
                        // For example, bit 524288 (low voltage off) comes after bit 8, and bits
                        // 4096-262144 come last, so reordering these blocks changes the displayed
                        // text.
                        if (sutil.sCheckUPSStatus(tmpInt, 536870912) == 1) {
                            // Overloading
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OVERLOADING");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                            // Fan failure 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_FANFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 67108864) == 1) {
                            // EPROM failure 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_EPROMFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8388608) == 1) {
                            // Power limit temperature
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1048576) == 1) {
                            // Input abnormal
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2048) == 1) {
                            // Bus over 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BUSOVER");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1024) == 1) {
                            // Bus under 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BUSUNDER");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 512) == 1) {
                            // Bus soft fail
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 256) == 1) {
                            // Output short 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 128) == 1) {
                            // Volt low 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_VOLTLOW");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 64) == 1) {
                            // Volt high
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_VOLTHIGH");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 32) == 1) {
                            // Over temperature
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16) == 1) {
                            // Neg power protect
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8) == 1) {
                            // Syn pulse fault
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");
                        }

                        // This bit falls between the power-limit and input-abnormal bits
                        // numerically but is reported after the syn-pulse fault; the position is
                        // part of the output order.
                        if (sutil.sCheckUPSStatus(tmpInt, 524288) == 1) {
                            // Low voltage off 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 4) == 1) {
                            // EPO 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_EPO");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2) == 1) {
                            // Power IC over temperature
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1) == 1) {
                            // Soft fail
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_SOFTFAIL");
                        }

                        // Bits 4096 through 262144 are tested in ascending order at the end of the
                        // inverter list.
                        if (sutil.sCheckUPSStatus(tmpInt, 4096) == 1) {
                            // Output 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OUTPUT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8192) == 1) {
                            // Maintenance bypass
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16384) == 1) {
                            // Main's unavailable
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 32768) == 1) {
                            // Hardware detection error
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 65536) == 1) {
                            // Backfeed relay open
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 131072) == 1) {
                            // MBS position error
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 262144) == 1) {
                            // Bypass SCR short
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");
                        }
                    }
                } else if (i >= 25 && i <= 27) // STS status
                {
                    // For STS units, bit 134217728 means lost and hides every other STS flag.
                    if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                        tmpString += magetResourceMsg("EVENT_STS_LOST");
                    } else {
                        // Bit 1073741824 is the first STS flag tested, so it appends with no comma
                        // check.
                        if (sutil.sCheckUPSStatus(tmpInt, 1073741824) == 1) {
                            tmpString += magetResourceMsg("EVENT_STS_BYPASSNOUSE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OUTPUTABNORMAL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 67108864) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_RELAYOPEN");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 33554432) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_SR1SHORT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16777216) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_SR2SHORT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2097152) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_FAULTMODE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 262144) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_FANFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 131072) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_EPROMFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 32768) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_INVERTERNOTUSE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16384) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_MAINSNOTUSE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8192) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 4096) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2048) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_INVCAPABLIMIT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1024) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_INVERTERBYPASS");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 512) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OVERTEMPERATURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 256) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_MBSABNORMAL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 128) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");
                        }
                    }
                } else if (i >= 28 && i <= 51) // Rectifier status
                {
                    // For rectifiers, bit 8192 means lost and hides every other rectifier flag;
                    // note that it is a low bit here, unlike the lost bits in the other groups.
                    if (sutil.sCheckUPSStatus(tmpInt, 8192) == 1) {
                        tmpString += magetResourceMsg("EVENT_RECTIFIER_LOST");
                    } else {
                        // Bit 31 again uses the negative literal and is the first rectifier flag
                        // tested, so no comma check is needed.
                        if (sutil.sCheckUPSStatus(tmpInt, -2147483648) == 1) {
                            tmpString += magetResourceMsg("EVENT_RECTIFIER_OVERVOLT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1073741824) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 536870912) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_PROTECTION");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_FANFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 67108864) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 33554432) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16777216) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");
                        }

                        // Bit 16384 comes last, after the high bits, so AC fault always ends the
                        // rectifier text when set.
                        if (sutil.sCheckUPSStatus(tmpInt, 16384) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_ACFAULT");
                        }
                    }
                }

                // A present unit with no reported flags shows the normal-status text, which keeps
                // it distinct from an absent slot, whose entry stays empty.
                if (tmpString.equals("")) {
                    tmpString = magetResourceMsg("Dialog_Status_Normal");
                }

                // This write is reached only for present slots, so absent slots keep the empty
                // string set in the clearing loop.
                Variables.upsStatusArray[i] = tmpString;
            }
        }
    }

}
