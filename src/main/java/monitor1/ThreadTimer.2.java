package monitor1;

import sclass.ResConstants;
import privozo.sutil;

/**
 * Worker thread that turns pending event records into notifications; EventHandle processes one
 * record per call.
 */
public class ThreadTimer extends Thread {
	static Class class$monitor1$Monitor1;
	
	  // Reads the pending event record "code,port,ups-or-serial,module" and sends its
	  // event log entry, e-mail, message, SMS and pager notifications.
	  void EventHandle()
	  {
	    String s2 = "";
	    String content2 = "";
	    String sPort = "";
	    String sUPS = "";
	    String sUPS2 = "";
	    String serial = "";
	    int upsIndex = 0;
	    // A null record means nothing is pending, so the method returns quietly.
	    String tmpString = util.cclgetDataString(Monitor1.osName, 138, -1, 0);
	    if (tmpString == null) {
	      return;
	    }
	    // All three commas must exist, or the call returns. For "3,1,2,-1", i=1, j=3, k=5.
	    int i = tmpString.indexOf(',', 0);
	    if (i == -1) {
	      return;
	    }
	    int j = tmpString.indexOf(',', i + 1);
	    if (j == -1) {
	      return;
	    }
	    int k = tmpString.indexOf(',', j + 1);
	    if (k == -1) {
	      return;
	    }
	    // cclReturn is the event code that selects the switch case below. A non-numeric code
	    // returns at once.
	    int cclReturn = -1;
	    String content = tmpString.substring(0, i);
	    try
	    {
	      cclReturn = Integer.parseInt(content);
	    }
	    catch (Exception e)
	    {
	      cclReturn = -1;
	      return;
	    }
	    int portIndex = -1;
	    try
	    {
	      content = tmpString.substring(i + 1, j);
	      portIndex = Integer.parseInt(content);
	    }
	    catch (Exception e)
	    {
	      portIndex = -1;
	      return;
	    }
	    // Protocols 14 and 25 are the module-based systems handled by the second branch. Only
	    // there do codes 173 to 175 carry a serial string in the third field instead of an index.
	    int currentProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, 0);
	    if (((currentProtocol == 14) || (currentProtocol == 25)) && ((cclReturn == 173) || (cclReturn == 174) || (cclReturn == 175)))
	    {
	      try {
	        // The serial is kept as raw text, so it may be empty; substring cannot fail here
	        // because j < k.
	        content = tmpString.substring(j + 1, k);
	        serial = content;
	      } catch (Exception e) {
	        serial = "";
	      }
	    }
	    else {
	      try {
	        content = tmpString.substring(j + 1, k);
	        // For every other protocol and code pair, the third field must be an integer, or the
	        // whole event is dropped.
	        upsIndex = Integer.parseInt(content);
	      } catch (Exception e) {
	        upsIndex = -1;
	        return;
	      }
	    }
	    int moduleIndex = -1;
	    try {
	      // The module field runs to the end of the record. A fourth comma or trailing text makes
	      // parseInt fail and drops the event. A value of -1 means "no module".
	      content = tmpString.substring(k + 1, tmpString.length());
	      moduleIndex = Integer.parseInt(content);
	    } catch (Exception e) {
	      moduleIndex = -1;
	      return;
	    }
	    String sEmailTitle = "";
	    String sEmailContent = "";
	    // This is the same lookup as currentProtocol. It decides which of the two large branches
	    // builds names and messages.
	    int tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, 0);
	    int tmpInt;
	    if ((tmpProtocol != 14) && (tmpProtocol != 25))
	    {
	      // Names are built only for ports 0 to 4 and units 0 to 255. Outside that range, sPort
	      // and sUPS stay empty and the generic name is used below.
	      if ((portIndex >= 0) && (portIndex < 5) && (upsIndex >= 0) && (upsIndex < 256)) {
	        sPort = util.getPortName(portIndex);
	        tmpString = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
	        // A missing or empty model name falls back to "ATS" when the unit's own protocol is
	        // 21, and to "UPS" otherwise.
	        if ((tmpString == null) || (tmpString.equals(""))) {
	          if (util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex) == 21)
	            tmpString = "ATS";
	          else
	            tmpString = "UPS";
	        }
	        int enableRename = util.cclgetUPSInfoInt(Monitor1.osName, 510, portIndex, upsIndex, -1, 0);
	        // With renaming enabled (value 1), a non-empty alias is appended in parentheses, so
	        // "UPS" with alias "Rack2" becomes "UPS(Rack2)".
	        if (enableRename == 1) {
	          String sRename = util.cclgetUPSInfoString(Monitor1.osName, 511, portIndex, upsIndex, -1, 0);
	          if ((sRename != null) && (!sRename.equals("")))
	          {
	            tmpString = tmpString + "(" + sRename + ")";
	          }
	        }
	        tmpInt = util.cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, upsIndex); //type
	        String serialNm = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0); //serial
	        // The final unit label combines the name, the type code and the serial through the
	        // shared formatter.
	        sUPS = sutil.formatModelString(tmpString, tmpInt, serialNm);
	      }
	      String tmpString2;
	      // Both parts are needed for the "unit in port" wording. If either is empty, the plain
	      // generic name is used for the English and localized texts alike.
	      if ((!sPort.equals("")) && (!sUPS.equals("")))
	      {
	        tmpString = sUPS + " in ";
	        tmpString += sPort;
	        // tmpString is the English text used in e-mail. tmpString2 is the localized text
	        // substituted into resource messages.
	        tmpString2 = sUPS + util.mgetResourceMsg("EVENT_UPSINPORT");
	        tmpString2 += sPort;
	      }
	      else
	      {
	        tmpString = "UPS";
	        tmpString2 = util.mgetResourceMsg("UPS_NAME");
	      }
	      // This is the default e-mail body for the cases below; case 3 and the agent and system
	      // cases override it.
	      sEmailContent = tmpString;
	      int tmpInt1;
	      // Each case follows the same pattern. Setting 312 for the code gates the event log
	      // entry. E-mail and message always go out. Setting 320 gates the pager, and for codes
	      // 177 and up setting 319 gates SMS. SMS for codes 0 to 60 is sent after the switch.
	      switch (cclReturn)
	      {
	      case 1:
	        content = tmpString + " Battery Low.";
	        content2 = util.mgetResourceMsg("EVENT_BATTERY_LOW");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = " Battery Low.";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(1, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        // The pager number is not always the event code: battery low pages 1, UPS fail pages
	        // 2, AC fail pages 3.
	        if (tmpInt1 == 1)
	          util.SendPager(1);
	        break;
	      case 2:
	        content = tmpString + " Battery Exhaust.";
	        content2 = util.mgetResourceMsg("EVENT_BATTERY_EXHAUST");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = " Battery Exhaust ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(2, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 3:
	      {
	        String s1;
	        // When the record names a module, the module's English and localized names are
	        // inserted before the port. The fault code is then read for that module index instead
	        // of the unit index.
	        if (moduleIndex != -1) {
	          tmpString = sUPS + util.getModuleNameE(currentProtocol, moduleIndex);
	          tmpString += " in ";
	          tmpString += sPort;
	          tmpString2 = sUPS + util.getModuleNameM(currentProtocol, moduleIndex);
	          tmpString2 += util.mgetResourceMsg("EVENT_UPSINPORT");
	          tmpString2 += sPort;
	          s1 = util.cclgetUPSInfoString(Monitor1.osName, 725, portIndex, moduleIndex, -1, 0);
	        } else {
	          s1 = util.cclgetUPSInfoString(Monitor1.osName, 725, portIndex, upsIndex, -1, 0);
	        }
	        // A null fault code is normalised to "", so the event log always receives a string.
	        // Null and empty both produce the message without a fault code.
	        if (s1 == null) {
	          s2 = "";
	          s1 = "";
	          content2 = util.mgetResourceMsg("UPS_FAIL");
	          content2 = util.utilTransferUPS(content2, tmpString2) + ".";
	        } else if (s1.equals("")) {
	          s2 = "";
	          content2 = util.mgetResourceMsg("UPS_FAIL");
	          content2 = util.utilTransferUPS(content2, tmpString2) + ".";
	        } else {
	          // A non-empty code adds "(Fault Code:X)" to the English text and a localized
	          // "(...X)." to the message.
	          s2 = "(Fault Code:" + s1;
	          s2 += ")";
	          content2 = util.mgetResourceMsg("UPS_FAIL");
	          content2 = util.utilTransferUPS(content2, tmpString2) + "(";
	          content2 += util.mgetResourceMsg("Warning_faultcode");
	          content2 += s1;
	          content2 = content2 + ").";
	          tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);
	          // Only units on protocol 104 also store the fault text, with the "[1,1,0]" suffix,
	          // through item 140.
	          if (tmpProtocol == 104)
	          {
	            util.cclsetUPSInfoData(Monitor1.osName, 140, 0, s2 + "[1,1,0]", 0L, 0, 0, 0, 0);
	          }
	        }
	        content = tmpString + " Fail";
	        content += s2;
	        content = content + ".";
	        // The e-mail body is reset to tmpString so that it includes the module name added
	        // above.
	        sEmailContent = tmpString;
	        sEmailTitle = "UPS Fail";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          // This is the only log call that passes the fault code, module index and protocol.
	          util.writeEventLog(3, sPort, sUPS, s1, moduleIndex, currentProtocol);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(2);
	        }
	        break;
	      }
	      case 4:
	        content = tmpString + " Output over load.";
	        sEmailTitle = " Output over load ";
	        content2 = util.mgetResourceMsg("EP_OutputOverload");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(4, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(4);
	        }

	        break;
	      case 5:
	        content2 = util.mgetResourceMsg("EVENT_COMM_LOST");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Communication lost.";
	        sEmailTitle = " Communication lost ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(5, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 6:
	        content2 = util.mgetResourceMsg("EVENT_COMM_NORMAL");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " communication establish!";
	        sEmailTitle = " Communication establish ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(6, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 7:
	        content2 = util.mgetResourceMsg("EVENT_BYPASS");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " working on bypass.";
	        sEmailTitle = " Working on bypass ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(7, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 8:
	        content2 = util.mgetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " working on bypass without output.";
	        sEmailTitle = " Working on bypass without output ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(8, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 9:
	        content2 = util.mgetResourceMsg("EVENT_PHASEWRONG");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Phase sequence incorrect in Bypass.";
	        sEmailTitle = " Phase sequence incorrect in Bypass ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(9, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 10:
	        content2 = util.mgetResourceMsg("EVENT_BATNOTENGAGED");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Battery switch not engaged.";
	        sEmailTitle = " Battery switch not engaged ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(10, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 11:
	        content2 = util.mgetResourceMsg("EVENT_INTERNALWARN");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Internal warning.";
	        sEmailTitle = " Internal warning ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(11, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 12:
	        content2 = util.mgetResourceMsg("EVENT_LOADUNBANLANCE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Output load unbalance.";
	        sEmailTitle = " Output load unbalance ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(12, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 13:
	        content2 = util.mgetResourceMsg("EVENT_LOADHIGH");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Output load too high.";
	        sEmailTitle = " Output load too high ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(13, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 14:
	        content2 = util.mgetResourceMsg("EVENT_COVER_OPEN");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + "'s maintain cover is open.";
	        sEmailTitle = " Maintain cover is open ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(14, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 15:
	        content2 = util.mgetResourceMsg("EVENT_BYPASS_ABNORMAL");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + "  bypass not available.";
	        sEmailTitle = " Bypass not available ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(15, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 16:
	        content2 = util.mgetResourceMsg("EVENT_POWER_FAILURE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " AC Fail.";
	        sEmailTitle = " AC Fail ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(16, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1)
	          util.SendPager(3);
	        break;
	      case 17:
	        content2 = util.mgetResourceMsg("EVENT_POWER_RESTORE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " AC Restore.";
	        sEmailTitle = " AC Restore ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(17, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 18:
	        content2 = util.mgetResourceMsg("EVENT_MONITOR_BOOT");
	        content = "Agent start.";
	        sEmailTitle = " Agent start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          // Agent and system events are not tied to a unit. Port and unit names are left empty
	          // in the log, and the e-mail body is empty.
	          util.writeEventLog(18, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 19:
	        content2 = util.mgetResourceMsg("EVENT_MONITOR_STOP");
	        content = "Agent Stop.";
	        sEmailTitle = " Agent Stop ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(19, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        // After the agent-stop notice is sent, one thread waiting on the Monitor1 class
	        // monitor is woken. The notify must stay inside the synchronized block on that same
	        // Class object, or it throws IllegalMonitorStateException.
	        synchronized (class$monitor1$Monitor1 == null ? (class$monitor1$Monitor1 = class$("monitor1.Monitor1")) : class$monitor1$Monitor1) {
	          (class$monitor1$Monitor1 == null ? (class$monitor1$Monitor1 = class$("monitor1.Monitor1")) : class$monitor1$Monitor1).notify();
	        }

	        break;
	      case 20:
	        content2 = util.mgetResourceMsg("EP_SystemBeShutdown");
	        content = "System is shutdown.";
	        sEmailTitle = " System is shutdown ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(20, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 21:
	        content2 = util.mgetResourceMsg("EP_SystemBeShutdownByOtherAgent");
	        content = "System is shutdown by other agent.";
	        sEmailTitle = " System is shutdown by other agent ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(21, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 22:
	        content2 = util.mgetResourceMsg("EP_DayClose");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = "Special date shutdown " + tmpString;
	        content = content + " happened.";
	        sEmailTitle = " Special date shutdown happened";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(22, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 23:
	        content2 = util.mgetResourceMsg("EP_WeekClose");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = "Weekly shutdown " + tmpString;
	        content = content + " happened.";
	        sEmailTitle = " Weekly shutdown happened";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(23, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 24:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_SelfTestStart");
	        content = tmpString + " Self Test Start.";
	        sEmailTitle = " Self Test Start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(24, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 25:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_SelfTestCancel");
	        content = tmpString + " Self Test is cancel.";
	        sEmailTitle = " Self Test is cancel ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(25, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 26:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_SelfTestEnd");
	        content = tmpString + " Self Test end.";
	        sEmailTitle = " Self Test end ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(26, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 27:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_DayTestStart");
	        content = tmpString + " special date test start.";
	        sEmailTitle = " Special date test start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(27, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 28:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_DayTestCancel");
	        content = tmpString + " special date test is cancel.";
	        sEmailTitle = " Special date test is cancel ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(28, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 29:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_DayTestEnd");
	        content = tmpString + " special date test end.";
	        sEmailTitle = " Special date test end ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(29, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 30:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_MonthTestStart");
	        content = tmpString + " monthly test start.";
	        sEmailTitle = " Monthly test start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(30, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 31:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_MonthTestCancel");
	        content = tmpString + " monthly test is cancel.";
	        sEmailTitle = " Monthly test is canceled ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(31, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 32:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_MonthTestEnd");
	        content = tmpString + " monthly test end.";
	        sEmailTitle = " Monthly test end ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(32, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 33:
	        content = tmpString + " EPO Active.";
	        sEmailTitle = " EPO Active ";
	        // These warnings prefix the literal "UPS " before the resource text and then
	        // substitute the unit name.
	        content2 = "UPS " + util.mgetResourceMsg("Warning_EpoActive");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(33, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 34:
	        content = tmpString + " Module Unlock.";
	        sEmailTitle = " Module Unlock ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_ModuleUnLock");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(34, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 35:
	        content = tmpString + " input N phase loss.";
	        sEmailTitle = " Input N phase loss ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_IPNLoss");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(35, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 36:
	        content = tmpString + " line phase sequence incorrect.";
	        sEmailTitle = " Line phase sequence incorrect ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_LinePhaseErr");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(36, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 37:
	        content = tmpString + " battery over charged.";
	        sEmailTitle = " Battery over charged ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_OverChg");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(37, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 38:
	        content = tmpString + " battery reverse.";
	        sEmailTitle = " Battery reverse ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_BatReverse");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(38, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 39:
	        content = tmpString + " fan lock.";
	        sEmailTitle = " Fan lock ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_FanLock");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(39, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 40:
	        content = tmpString + " charger fail.";
	        sEmailTitle = " Charger fail ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_ChgFail");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(40, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 41:
	        content = tmpString + " module location error.";
	        sEmailTitle = " Module location error ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_ErrorLocation");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(41, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 42:
	        content = tmpString + " turn on abnormal.";
	        sEmailTitle = " Turn on abnormal ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_TurnOnAbnormal");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(42, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 43:
	        content = tmpString + " redundancy lost.";
	        sEmailTitle = " Redundancy Lost ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_RedundantLoss");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(43, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 44:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_Contrary");
	        content = tmpString + "UPS Site Fault";
	        sEmailTitle = " UPS Site Fault ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(44, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 45:
	        content2 = util.mgetResourceMsg("EVENT_TEST_FAILED");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " selftest fail.";
	        sEmailTitle = " Selftest fail ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(45, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 53:
	        content2 = util.mgetResourceMsg("Warning_BatteryInform");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("Warning_BatteryInform");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(53, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 177:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S1_VOLT_OUT");
	        content = tmpString + " Voltage of S1 out of range.";
	        sEmailTitle = " Voltage of S1 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(177, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(177);
	        }
	        
	        break;
	      case 178:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S1_FREQ_OUT");
	        content = tmpString + " Frequency of S1 out of range.";
	        sEmailTitle = " Frequency of S1 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(178, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(178);
	        }
	        
	        break;
	      case 179:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S1_UNSTABLE");
	        content = tmpString + " S1 is unstable.";
	        sEmailTitle = " S1 is unstable ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(179, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(179);
	        }

	        break;
	      case 180:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S2_VOLT_OUT");
	        content = tmpString + " Voltage of S2 out of range.";
	        sEmailTitle = " Voltage of S2 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(180, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(180);
	        }

	        break;
	      case 181:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S2_FREQ_OUT");
	        content = tmpString + " Frequency of S2 out of range.";
	        sEmailTitle = " Frequency of S2 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(181, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(181);
	        }

	        break;
	      case 182:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S2_UNSTABLE");
	        content = tmpString + " S2 is unstable.";
	        sEmailTitle = " S2 is unstable ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(182, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(182);
	        }

	        break;
	      case 183:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVERLOAD_ALARM");
	        content = tmpString + " Overload alarm.";
	        sEmailTitle = " Overload alarm ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(183, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(183);
	        }

	        break;
	      case 184:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVER_CURRENT");
	        content = tmpString + " Over current.";
	        sEmailTitle = " Over current ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(184, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(184);
	        }

	        break;
	      case 185:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_EPO_ACTIVE");
	        content = tmpString + " EPO active.";
	        sEmailTitle = " EPO active ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(185, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(185);
	        }

	        break;
	      case 186:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVERLOAD_FAULT");
	        content = tmpString + " Overload fault.";
	        sEmailTitle = " Overload fault ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(186, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(186);
	        }

	        break;
	      case 187:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_STICK_FAULT");
	        content = tmpString + " Stick fault.";
	        sEmailTitle = " Stick fault ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(187, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(187);
	        }

	        break;
	      case 188:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVER_TEMP");
	        content = tmpString + " Over temperature.";
	        sEmailTitle = " Over temperature ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(188, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(188);
	        }

	        break;
	      case 189:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_NO_OUT");
	        content = tmpString + " No output.";
	        sEmailTitle = " No output ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(189, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(189);
	        }

	        break;
	      case 190:
	        // Code 190 is only logged; it sends no e-mail, message or pager.
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(190, sPort, sUPS, "", -1);
	        }
	        
	        break;
	      case 203:
	        content2 = util.mgetResourceMsg("MSG_INVERTEROVERVOLTAGE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_INVERTEROVERVOLTAGE");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(203, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 204:
	        content2 = util.mgetResourceMsg("MSG_INVERTERUNDERVOLTAGE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_INVERTERUNDERVOLTAGE");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(204, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 205:
	        content2 = util.mgetResourceMsg("MSG_SHORTCIRCUIT");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_SHORTCIRCUIT");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(205, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 317:
	        content2 = util.mgetResourceMsg("MSG_OUTPUTOFF");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_OUTPUTOFF");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(317, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 318:
	        content2 = util.mgetResourceMsg("StatusOutputNormal");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("StatusOutputNormal");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(318, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes without their own case are looked up by resource id. An empty title skips the
	      // log, e-mail and message. The SMS step after the switch still runs for codes 0 to 60.
	      default:
	    	  sEmailTitle=util.mgetResourceMsg(ResConstants.getEPEventResID(cclReturn));
	    	  if("".equals(sEmailTitle)){
	    		  break;
	    	  }
	    	  content2=util.utilTransferUPS(sEmailTitle, tmpString2);
	    	  tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
		      if (tmpInt1 == 1) {
		          util.writeEventLog(cclReturn, sPort, sUPS, "", -1);
		      }
		      util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
		      util.sendMessage(Monitor1.osName, content2, cclReturn);

	    	  break;
	      }
	      
	    }
	    else
	    {
	      // The module system accepts unit indexes 0 to 51. The base name is always read with
	      // index 0, the system itself, falling back to "TPS".
	      if ((portIndex >= 0) && (portIndex < 5) && (upsIndex >= 0) && (upsIndex <= 51)) {
	        sPort = util.getPortName(portIndex);
	        tmpString = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, 0, -1, 0);
	        if ((tmpString == null) || (tmpString.equals(""))) {
	          tmpString = "TPS";
	        }
	        sUPS = tmpString;
	        // sUPS2 keeps the fixed "TPS" prefix and goes into the event log. sUPS carries the
	        // configured name and goes into the messages.
	        sUPS2 = "TPS";
	        // For the three "lost" codes, the part comes from the code and the serial from the
	        // record, for example "TPS(STS7)".
	        if (cclReturn == 173) {
	          sUPS = sUPS + "(";
	          sUPS += "Inverter";
	          sUPS += serial;
	          sUPS += ")";
	          sUPS2 += "(";
	          sUPS2 += "Inverter";
	          sUPS2 += serial;
	          sUPS2 += ")";
	        }
	        else if (cclReturn == 174) {
	          sUPS = sUPS + "(";
	          sUPS += "STS";
	          sUPS += serial;
	          sUPS += ")";
	          sUPS2 += "(";
	          sUPS2 += "STS";
	          sUPS2 += serial;
	          sUPS2 += ")";
	        }
	        else if (cclReturn == 175) {
	          sUPS = sUPS + "(";
	          sUPS += "Rectifier";
	          sUPS += serial;
	          sUPS += ")";
	          sUPS2 += "(";
	          sUPS2 += "Rectifier";
	          sUPS2 += serial;
	          sUPS2 += ")";
	        }
	        else if ((upsIndex >= 1) && (upsIndex <= 24)) {
	          tmpString = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
	          if ((tmpString != null) && (!tmpString.equals(""))) {
	            sUPS += "(";
	            sUPS += "Inverter";
	            sUPS += tmpString;
	            sUPS += ")";
	            sUPS2 += "(";
	            sUPS2 += "Inverter";
	            sUPS2 += tmpString;
	            sUPS2 += ")";
	          }
	        }
	        else if ((upsIndex >= 25) && (upsIndex <= 27)) {
	          tmpString = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
	          if ((tmpString != null) && (!tmpString.equals(""))) {
	            sUPS += "(";
	            sUPS += "STS";
	            sUPS += tmpString;
	            sUPS += ")";
	            sUPS2 += "(";
	            sUPS2 += "STS";
	            sUPS2 += tmpString;
	            sUPS2 += ")";
	          }
	        }
	        else if ((upsIndex >= 28) && (upsIndex <= 51)){
	          tmpString = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
	          if ((tmpString != null) && (!tmpString.equals(""))) {
	            sUPS += "(";
	            sUPS += "Rectifier";
	            sUPS += tmpString;
	            sUPS += ")";
	            sUPS2 += "(";
	            sUPS2 += "Rectifier";
	            sUPS2 += tmpString;
	            sUPS2 += ")";
	          }
	        }
	        // s2 is the localized "unit in port" prefix for every message in this branch. It stays
	        // empty when the port or index was out of range.
	        if ((sUPS != null) && (!sUPS.equals(""))) {
	          s2 = sUPS + util.mgetResourceMsg("EVENT_UPSINPORT");
	          s2 += sPort;
	        } else {
	          s2 = "TPS" + util.mgetResourceMsg("EVENT_UPSINPORT");
	          s2 += sPort;
	        }
	      }
	      sEmailContent = s2;
	      // In this branch, the message and SMS both use content (prefix plus localized text), and
	      // SMS is gated here by setting 319. None of these codes fall in the 0 to 60 range
	      // handled after the switch.
	      switch (cclReturn)
	      {
	      case 61:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_FAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_FAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(61, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(61);
	        }

	        break;
	      case 62:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OVERLOADING");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OVERLOADING");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(62, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(62);
	        }

	        break;
	      case 63:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_FANFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_FANFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(63, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(63);
	        }

	        break;
	      case 64:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(64, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(64);
	        }

	        break;
	      case 65:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(65, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(65);
	        }

	        break;
	      case 66:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(66, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(66);
	        }

	        break;
	      case 68:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BUSOVER");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BUSOVER");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(68, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(68);
	        }

	        break;
	      case 69:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BUSUNDER");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BUSUNDER");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(69, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(69);
	        }

	        break;
	      case 70:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(70, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(70);
	        }

	        break;
	      case 71:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(71, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(71);
	        }
	        
	        break;
	      case 72:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_VOLTLOW");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_VOLTLOW");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(72, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(72);
	        }

	        break;
	      case 73:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_VOLTHIGH");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_VOLTHIGH");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(73, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(73);
	        }

	        break;
	      case 74:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(74, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(74);
	        }

	        break;
	      case 75:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(75, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(75);
	        }

	        break;
	      case 76:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(76, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(76);
	        }

	        break;
	      case 77:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_EPO");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_EPO");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(77, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(77);
	        }

	        break;
	      case 78:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(78, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(78);
	        }

	        break;
	      case 79:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_SOFTFAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_SOFTFAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(79, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(79);
	        }

	        break;
	      case 80:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_EPROMFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_EPROMFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(80, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(80);
	        }

	        break;
	      case 81:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(81, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(81);
	        }

	        break;
	      case 82:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(82, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(82);
	        }

	        break;
	      case 83:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(83, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(83);
	        }

	        break;
	      case 84:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(84, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(84);
	        }

	        break;
	      case 85:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(85, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(85);
	        }

	        break;
	      case 86:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(86, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(86);
	        }

	        break;
	      case 87:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OUTPUT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OUTPUT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(87, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(87);
	        }

	        break;
	      case 93:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_BYPASSNOUSE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_BYPASSNOUSE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(93, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(93);
	        }

	        break;
	      case 95:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_RELAYOPEN");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_RELAYOPEN");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(95, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(95);
	        }

	        break;
	      case 96:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_SR1SHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_SR1SHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(96, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(96);
	        }

	        break;
	      case 97:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_SR2SHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_SR2SHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(97, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(97);
	        }

	        break;
	      case 98:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_FAULTMODE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_FAULTMODE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(98, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(98);
	        }

	        break;
	      case 99:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_FANFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_FANFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(99, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(99);
	        }

	        break;
	      case 100:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_EPROMFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_EPROMFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(100, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(100);
	        }

	        break;
	      case 102:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_INVERTERNOTUSE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_INVERTERNOTUSE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(102, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(102);
	        }

	        break;
	      case 103:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_MAINSNOTUSE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_MAINSNOTUSE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(103, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(103);
	        }

	        break;
	      case 104:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(104, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(104);
	        }

	        break;
	      case 105:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(105, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(105);
	        }

	        break;
	      case 106:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_INVCAPABLIMIT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_INVCAPABLIMIT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(106, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(106);
	        }

	        break;
	      case 107:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_INVERTERBYPASS");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_INVERTERBYPASS");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(107, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(107);
	        }

	        break;
	      case 108:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OVERTEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OVERTEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(108, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(108);
	        }

	        break;
	      case 109:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_MBSABNORMAL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_MBSABNORMAL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(109, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(109);
	        }

	        break;
	      case 110:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(110, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(110);
	        }

	        break;
	      case 112:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OUTPUTABNORMAL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OUTPUTABNORMAL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(112, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(112);
	        }

	        break;
	      case 125:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(125, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(125);
	        }

	        break;
	      case 126:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(126, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(126);
	        }

	        break;
	      case 127:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(127, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(127);
	        }

	        break;
	      case 128:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(128, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(128);
	        }

	        break;
	      case 129:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(129, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(129);
	        }

	        break;
	      case 157:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_OVERVOLT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_OVERVOLT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(157, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(157);
	        }

	        break;
	      case 158:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(158, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(158);
	        }

	        break;
	      case 159:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(159, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(159);
	        }

	        break;
	      case 160:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_PROTECTION");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_PROTECTION");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(160, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(160);
	        }

	        break;
	      case 161:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_FANFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_FANFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(161, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(161);
	        }

	        break;
	      case 162:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(162, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(162);
	        }

	        break;
	      case 163:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(163, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(163);
	        }

	        break;
	      case 164:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(164, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(164);
	        }

	        break;
	      case 165:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_ACFAULT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_ACFAULT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(165, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(165);
	        }

	        break;
	      case 172:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(172, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(172);
	        }

	        break;
	      case 173:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(173, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(173);
	        }

	        break;
	      case 174:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(174, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(174);
	        }
	        
	        break;
	      case 175:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(175, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(175);
	        }
	        
	        break;
	      case 176:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(176, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(176);
	        }
	        
	        break;
	      }
	    }
	    // SMS for codes 0 to 60 sends content2 from the first switch when setting 319 is 1. Codes
	    // above 60 send their SMS inside their case, so none is sent twice.
	    if (cclReturn >= 0 && cclReturn <= 60) {
	    	int tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        
	    }
	  }
}
