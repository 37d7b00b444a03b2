package jalnono;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;

import pelrenex.PelreNex;
import pelrenex.SNMPClass;
import pelrenex.UB;
import pelrenex.UpsTools;
import pelrenex.WorkingClass;

import santak.snmpm.rmi.SearchUps;
import santak.snmpm.rmi.SearchUpsImpl;

/**
 * The data server object, bound as "SimpleRMIImpl" by jalnoNo.
 * <p>
 * Slot store: each slot number maps to one field of the buffer picked by the buffer index
 * (UB.getBuffer: 0 local, 1 LAN agent, 2 WAN agent), the same field the file layer
 * (pelrenex.UpsTools) reads, so UPSPILOT.CFG holds what the slots hold. The field's shape
 * decides the addressing: a scalar ignores the indexes, an array takes them in the order of the
 * call (getDataInt: arrayIndex; getDataIntExt/setDataIntExt: port, ups; getUPSInfo and
 * setUPSInfoData: port, ups, arrayIndex). setData carries the array index in dataLong for int
 * and string fields, and in dataInt for long fields (the long value is then in dataLong).
 * Slots 4100-4399 (except 4101, 4179) are the SNMP card data, indexed by the card's data buffer,
 * which getDataLong receives in its bufferIndex parameter. A slot with no field is kept in
 * Settings.otherSlots.
 * <p>
 * Queue slots: 116 monitor actions (set pushes, getDataInt pops, -1 when empty); 138 events
 * (setUPSInfoData pushes "code,port,ups,module", getDataString pops, "-1" when empty); 140 popup
 * messages (setUPSInfoData pushes the text, getDataString pops, "-1" when empty; each text is also
 * queued for 154 while the Linux warning monitor runs); 148 tree actions (setData pushes,
 * getDataString pops, "-1" when empty); 154 Linux popups (getDataString pops, "" when empty);
 * 112 and 119 the immediate commands of a port and UPS (setDataIntExt(112,port,cmd,ups) and
 * getDataIntExt(112,port,buffer,ups) push and pop the command number, -1 when empty;
 * setUPSInfoData(119) / SendLongCommand set the text of the command last pushed and
 * getUPSInfoString(119) reads that of the command last popped, once, "" when it had none).
 */
public class SimpleRMIImpl extends UnicastRemoteObject implements SimpleRMIInterface
{
	/** A program counts as running while its heartbeat slot was written within this time (ms). */
	static final long HEARTBEAT_TIMEOUT = 5000;

	/** slot -> {sub-buffer field, field in it} */
	private static final HashMap<Integer, Field[]> slots = new HashMap<Integer, Field[]>();

	/** readings of a unit, cleared by clearUPSInfoData */
	static final int[] READING_SLOTS = {801, 802, 803, 804, 805, 806, 817,
		901, 902, 904, 905, 906, 907, 908, 909, 910, 913, 914, 915, 916,
		1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013, 1014,
		1015, 1016, 1017, 1018, 1019};

	/**
	 * Used only by RMIServerExit to unbind "SimpleRMIImpl"; while it is null the server exits
	 * without unbinding.
	 */
	static Registry registry;

	private UpsTools tools = new UpsTools();
	private SearchUps searchUps;
	/**
	 * Created on first request and then reused, so every caller gets the same exported object.
	 */
	private PortInterImpl portInter;
	/** time of the last nonzero write to the monitor's heartbeat 132, 0 when stopped */
	private long monitorBeat;
	/** time of the last nonzero write to the manager's heartbeats 131/133, 0 when stopped */
	private long managerBeat;

	static {
		// WorkingClass: monitor and manager state
		map(101, "Working.iMonitorRunning");
		// Each map call runs when the class loads; a misspelt path throws IllegalStateException
		// there, so the class fails to load instead of silently losing a slot.
		map(102, "Working.sDataLogFile");
		map(103, "Working.sEventLogFile");
		map(104, "Working.sCfgFile");
		map(105, "Working.sTempFile");
		map(106, "Working.sErrorFile");
		map(107, "Working.iOSName");
		map(108, "Working.sTrapFile");
		map(109, "Working.sSNMPFile");
		map(113, "Working.iSearchComPort");
		map(114, "Working.iSearchingComPort");
		map(115, "Working.iStopMonitor");
		map(117, "Working.sGeneralMessage");
		map(118, "Working.iSettingLanguage");
		map(120, "Working.iRunningInitCFGFile");
		map(121, "Working.iInitedCFGFile");
		map(122, "Working.iMonitorIniting");
		map(124, "Working.sFilePath");
		map(131, "Working.iManagerRunTest");
		map(132, "Working.iMonitorRunTest");
		map(133, "Working.iManagerRunning");
		map(134, "Working.iGeneralMessageTime");
		map(135, "Working.iLayout_Tree");
		map(145, "Working.iAutoSearchEnable");
		map(146, "Working.iUpdate_TreeSNMP");
		map(147, "Working.SNMPEventLog");
		map(149, "Working.isExitAll");
		map(150, "Working.trayIconRunning");
		map(152, "Working.iWarnMonitorRunning");
		map(153, "Working.iShutdownSaveFile");
		// Settings
		map(202, "Settings.iUsbDriver");
		map(204, "Settings.iSystemDownType");
		map(205, "Settings.iParallelOffDelay");
		map(210, "Settings.iRemoteDownDelay");
		map(211, "Settings.iAlarmInterval");
		map(212, "Settings.iAlarmDelay");
		map(220, "Settings.sRemoteDownTasks");
		map(224, "Settings.sSoundFile1");
		map(225, "Settings.sSoundFile2");
		map(226, "Settings.sSoundFile3");
		map(235, "Settings.sShutdownFile");
		map(236, "Settings.iAppOffDelay");
		map(249, "Settings.iOneByteOnce");
		map(250, "Settings.iPortFlag250");
		map(251, "Settings.iPortFlag251");
		map(254, "Settings.iSNMPProvidePort");
		map(255, "Settings.iSNMPAlwaysUseProvide");
		map(256, "Settings.sFontName");
		map(257, "Settings.iFontSize");
		map(261, "Settings.iRemoteCtl");
		map(262, "Settings.iEnableShutdownFile");
		map(263, "Settings.iAcceptRemoteDown");
		map(264, "Settings.sRemoteDownAgentIP");
		map(299, "Settings.sAcceptRemoteDownIP");
		map(312, "Settings.iEventLog");
		map(315, "Settings.iEventBroadcast");
		map(316, "Settings.iEventEMail");
		map(319, "Settings.iEventSMS");
		map(320, "Settings.iEventPager");
		map(321, "Settings.iEventPopup");
		map(404, "Settings.iBottomImage");
		map(439, "Settings.iColorGeneralR");
		map(440, "Settings.iColorGeneralG");
		map(441, "Settings.iColorGeneralB");
		map(442, "Settings.iColorDataR");
		map(443, "Settings.iColorDataG");
		map(444, "Settings.iColorDataB");
		map(445, "Settings.iColorWarnR");
		map(446, "Settings.iColorWarnG");
		map(447, "Settings.iColorWarnB");
		map(810, "Settings.iOffDelayTime");
		map(811, "Settings.iEnableBatlowShutdown");
		map(812, "Settings.iEnableShutdownSystem");
		map(815, "Settings.iEnableBackupTime");
		map(816, "Settings.iMultiplyInput");
		map(819, "Settings.iEnableRemainingTimeShut");
		map(820, "Settings.iRemainingTimeShut");
		map(823, "Settings.iEnableCapacitySd");
		map(824, "Settings.iCapacitySdValue");
		map(825, "Settings.iEnableShutdownUps");
		map(1028, "Settings.iSegment1DelayBeforeSd");
		map(1029, "Settings.iSegment2DelayBeforeSd");
		map(1030, "Settings.iDelayBeforeSd");
		map(1101, "Settings.iLanguage");
		map(1102, "Settings.iDateFormat");
		map(1103, "Settings.iTemperatureUnit");
		map(1501, "Settings.iSchOnOffNo");
		map(1502, "Settings.iSchFirst");
		map(1503, "Settings.iSchYear");
		map(1504, "Settings.iSchMonth");
		map(1505, "Settings.iSchDay");
		map(1506, "Settings.iSchHour");
		map(1507, "Settings.iSchMin");
		map(1508, "Settings.iSchSec");
		map(1509, "Settings.iSchWeek");
		map(1510, "Settings.iSchSecond");
		map(1511, "Settings.iSchDelay");
		map(1512, "Settings.sSchUPSList");
		// Customer: messages, e-mail, SMS, pager
		map(213, "Customer.iSMTPPort");
		map(214, "Customer.sMailFrom");
		map(215, "Customer.sTestMailTo");
		map(216, "Customer.sSMTPServer");
		map(217, "Customer.iEnableMailAuth");
		map(218, "Customer.sMailPassword");
		map(219, "Customer.iSMTPEncryption");
		map(266, "Customer.iSMSNeedPinCode");
		map(267, "Customer.sSMSComment");
		map(268, "Customer.sSMSRecvPhone");
		map(269, "Customer.sSMSPinCode");
		map(270, "Customer.sSMSPort");
		map(271, "Customer.iSMSBaudrate");
		map(272, "Customer.sSMSSendPhone");
		map(273, "Customer.iSMSTestResult");
		map(274, "Customer.iSMSTest274");
		map(275, "Customer.sSMSTest275");
		map(276, "Customer.sSMSTest276");
		map(277, "Customer.sSMSTest277");
		map(278, "Customer.iSMSTest278");
		map(279, "Customer.iSMSSendArea");
		map(281, "Customer.iPagerDialOutWay");
		map(282, "Customer.iPagerExteriorWait");
		map(283, "Customer.iPagerAccessWait");
		map(284, "Customer.iPagerMsgBeforeWait");
		map(287, "Customer.sPagerExteriorCode");
		map(289, "Customer.sPagerAccessNumber");
		map(290, "Customer.sPagerNumber");
		map(291, "Customer.iPagerMsgEndCode");
		map(296, "Customer.sPagerPort");
		map(297, "Customer.sTestPagerNumber");
		map(298, "Customer.sTestPagerMessage");
		map(1304, "Customer.sAdminPassword");
		map(2101, "Customer.iBroadcastAllUser");
		map(2102, "Customer.iBroadcastDomainUser");
		map(2103, "Customer.iCustomerNo");
		map(2104, "Customer.sCustomer");
		map(2105, "Customer.iCustomerEvent");
		map(2106, "Customer.iEMailToNo");
		map(2107, "Customer.sEMailTo");
		map(2108, "Customer.iEMailToEvent");
		// History
		map(302, "History.iDataRecordInterval");
		map(303, "History.iMaxDataFileLength");
		map(304, "History.iMaxEventFileLength");
		map(309, "History.iEventNumRecords");
		map(310, "History.iDataNumRecords");
		// Ident
		map(501, "Ident.iAutoDetectModel");
		map(502, "Ident.sModel");
		map(503, "Ident.sRunTime");
		map(504, "Ident.iOutputRating");
		map(505, "Ident.sAttachedDevices");
		map(506, "Ident.sAgentSoftwareVersion");
		map(507, "Ident.iConfigPowerVA");
		map(508, "Ident.iBypVoltType");
		map(509, "Ident.sInternalAlarm");
		map(510, "Ident.iEnableRename");
		map(511, "Ident.sRename");
		map(775, "Ident.iModuleType");
		map(2210, "Ident.sSoftwareVersion");
		map(2211, "Ident.sHardwareVersion");
		// Test
		map(601, "Test.iTestResultsSummary");
		map(603, "Test.iTestId");
		map(604, "Test.iTestType");
		map(605, "Test.iTestCancel");
		map(1601, "Test.iSchTestNo");
		map(1602, "Test.iSchTestFirst");
		map(1603, "Test.iSchTestYear");
		map(1604, "Test.iSchTestMonth");
		map(1605, "Test.iSchTestDay");
		map(1606, "Test.iSchTestHour");
		map(1607, "Test.iSchTestMin");
		map(1608, "Test.iSchTestSec");
		map(1609, "Test.iSchTestWeek");
		map(1610, "Test.iSchTestSecond");
		map(1611, "Test.iSchTestDelay");
		map(1612, "Test.iSchTestDays");
		map(1613, "Test.sSchTestUPSList");
		// UPSWorking
		map(130, "UPSWorking.iCFGLoaded");
		map(139, "UPSWorking.iClientDelayLonger");
		map(701, "UPSWorking.iUPSStatus");
		map(702, "UPSWorking.iCountdownTimer");
		map(705, "UPSWorking.iLastEvent1");
		map(706, "UPSWorking.iLastEvent2");
		map(709, "UPSWorking.lLastEvent1Time");
		map(710, "UPSWorking.lLastEvent2Time");
		map(712, "UPSWorking.iLineType");
		map(713, "UPSWorking.iFreqLowLimit");
		map(714, "UPSWorking.iFreqHighLimit");
		map(715, "UPSWorking.iVoltLowLimit");
		map(716, "UPSWorking.iVoltHighLimit");
		map(717, "UPSWorking.iKeyOff");
		map(718, "UPSWorking.iKeyOn");
		map(719, "UPSWorking.iBypassAlarm");
		map(720, "UPSWorking.iBatAlarm");
		map(721, "UPSWorking.iEnableBypass");
		map(722, "UPSWorking.iEnableReboot");
		map(723, "UPSWorking.iLayout_Low");
		map(724, "UPSWorking.iLayout_High");
		map(725, "UPSWorking.sFaultCode");
		map(726, "UPSWorking.iModuleExistMask");
		map(728, "UPSWorking.iRunMode");
		map(729, "UPSWorking.iMBSPosition");
		map(730, "UPSWorking.iModuleExist");
		map(731, "UPSWorking.iModuleOnline");
		map(732, "UPSWorking.iCabinetState");
		map(733, "UPSWorking.iBypassVoltLow");
		map(734, "UPSWorking.iBypassVoltHigh");
		map(735, "UPSWorking.iBypassFreqLow");
		map(736, "UPSWorking.iBypassFreqHigh");
		map(737, "UPSWorking.iECOVoltLow");
		map(738, "UPSWorking.iECOVoltHigh");
		map(739, "UPSWorking.iECOFreqLow");
		map(740, "UPSWorking.iECOFreqHigh");
		map(741, "UPSWorking.iSlewRate");
		map(742, "UPSWorking.iModeEnable");
		map(743, "UPSWorking.iWorkMode");
		map(744, "UPSWorking.iFanLockCheck");
		map(745, "UPSWorking.iLineLowFreq");
		map(746, "UPSWorking.iLineHighFreq");
		map(747, "UPSWorking.iEnableECO");
		map(748, "UPSWorking.iEnableEPO");
		map(749, "UPSWorking.iEnableConverter");
		map(750, "UPSWorking.iEnableBuzerAlarm");
		map(751, "UPSWorking.iEnableAutoTransfer");
		map(752, "UPSWorking.iEnableAutoDetectFreq");
		map(753, "UPSWorking.iEnablePowerSement");
		map(754, "UPSWorking.iEnableParallel");
		map(755, "UPSWorking.iEnableShortCurcultClear");
		map(756, "UPSWorking.iEnableDeepSchager");
		map(757, "UPSWorking.IOutputVoltAjust");
		map(758, "UPSWorking.IMaxActiveW");
		map(759, "UPSWorking.IMaxViewV");
		map(760, "UPSWorking.IMaxChager");
		map(761, "UPSWorking.IBatteryUnix");
		map(762, "UPSWorking.IOutputVolt");
		map(763, "UPSWorking.IOutputFreq");
		map(764, "UPSWorking.iEnableAutoBypass");
		map(765, "UPSWorking.iATSStatus");
		map(766, "UPSWorking.iRedundantCountdown");
		map(767, "UPSWorking.iExtendStatus");
		map(769, "UPSWorking.iOPBreak");
		map(770, "UPSWorking.iSiteAlarm");
		map(771, "UPSWorking.iBypass2");
		map(772, "UPSWorking.iOutFreqLow2");
		map(773, "UPSWorking.iOutFreqHigh2");
		map(776, "UPSWorking.iModuleNumber");
		map(777, "UPSWorking.iRedundantNumber");
		map(778, "UPSWorking.iMasterModule");
		map(831, "UPSWorking.iShutdownSent");
		// Battery
		map(801, "Battery.iBatteryVoltNeg");
		map(802, "Battery.iBatteryVolt");
		map(803, "Battery.iBatteryTemperature");
		map(804, "Battery.iSecsOnBattery");
		map(805, "Battery.iEstTimeRemaining");
		map(806, "Battery.iEstChargeRemaining");
		map(807, "Battery.iCellNo");
		map(808, "Battery.iConfigBatteryVolt");
		map(809, "Battery.iBatteryBackupTime");
		map(813, "Battery.iEBMNumber");
		map(817, "Battery.iBatteryTemperature2");
		map(821, "Battery.iSecsOnBatteryShutdown");
		map(826, "Battery.iABMState");
		// Input
		map(901, "Input.iInputFreq");
		map(902, "Input.iInputVolt");
		map(904, "Input.iMaxVolt");
		map(905, "Input.iMinVolt");
		map(906, "Input.iPositiveBUSVolt");
		map(907, "Input.iNegativeBUSVolt");
		map(908, "Input.iInputVoltR");
		map(909, "Input.iInputVoltS");
		map(910, "Input.iInputVoltT");
		map(911, "Input.iPhaseType");
		map(912, "Input.iInputType");
		map(913, "Input.iInputVoltBpsR");
		map(914, "Input.iInputVoltBpsS");
		map(915, "Input.iInputVoltBpsT");
		map(916, "Input.iInputBpsFreq");
		map(917, "Input.iInputSource");
		map(918, "Input.iInputLineType");
		// Output
		map(1002, "Output.iOutputFreq");
		map(1003, "Output.iOutputVolt");
		map(1004, "Output.iOutputLoad");
		map(1005, "Output.iOutputCurrent");
		map(1006, "Output.iOutputVoltR");
		map(1007, "Output.iOutputVoltS");
		map(1008, "Output.iOutputVoltT");
		map(1009, "Output.iOutputCurrentR");
		map(1010, "Output.iOutputCurrentS");
		map(1011, "Output.iOutputCurrentT");
		map(1012, "Output.iOutputWattR");
		map(1013, "Output.iOutputWattS");
		map(1014, "Output.iOutputWattT");
		map(1015, "Output.iOutputVAR");
		map(1016, "Output.iOutputVAS");
		map(1017, "Output.iOutputVAT");
		map(1018, "Output.iOutputWatt");
		map(1019, "Output.iOutputVA");
		map(1020, "Output.iOutputPhase");
		map(1022, "Output.isSuportOutputFreq");
		map(1023, "Output.iOutputPhaseType");
		map(1024, "Output.iOutletOnDelay");
		map(1025, "Output.iOutletOffDelay");
		map(1026, "Output.iOutletStatus");
		map(1027, "Output.iOutletCountdown");
		// UPSConfig: ports, units, network
		map(1925, "UPSConfig.sLocalIP");
		map(1926, "UPSConfig.iLocalIPNo");
		map(1927, "UPSConfig.sBcastIP");
		map(1959, "UPSConfig.iIPType");
		map(1960, "UPSConfig.sScopeID");
		map(2201, "UPSConfig.iPortNo");
		map(2202, "UPSConfig.sComPort");
		map(2203, "UPSConfig.UPSNumber");
		map(2204, "UPSConfig.UPSAddress");
		map(2205, "UPSConfig.Protocol");
		map(2206, "UPSConfig.iSystemPara2206");
		map(2207, "UPSConfig.iPCPortNo");
		map(2208, "UPSConfig.sPCPort");
		map(2209, "UPSConfig.iPortIndex");
		map(2212, "UPSConfig.sUPSserialnum");
		map(2213, "UPSConfig.iSystemPara2213");
		map(2214, "UPSConfig.iInverterPara2214");
		map(2215, "UPSConfig.iInverterPara2215");
		map(2216, "UPSConfig.iInverterPara2216");
		map(2217, "UPSConfig.iInverterPara2217");
		map(2218, "UPSConfig.iInverterPara2218");
		map(2219, "UPSConfig.iInverterOnOffPara");
		map(2220, "UPSConfig.iSTSPara2220");
		map(2221, "UPSConfig.iRectifierPara2221");
		map(2222, "UPSConfig.iRectifierPara2222");
		map(2223, "UPSConfig.iRectifierPara2223");
		map(2224, "UPSConfig.iRectifierPara2224");
		map(2225, "UPSConfig.iRectifierOnOffPara");
		map(2226, "UPSConfig.iSTSPara2226");
		map(2227, "UPSConfig.iModulePara2227");
		map(2229, "UPSConfig.iUSBVendorId");
		map(2230, "UPSConfig.iUSBProductId");
		map(2231, "UPSConfig.lUSBDevice");
		map(2232, "UPSConfig.connectType");
		// UB.SNMP.SNMPConfig: the SNMP card list (one for all buffers)
		map(4001, "SNMPConfig.iAreaNo");
		map(4002, "SNMPConfig.sAreaName");
		map(4003, "SNMPConfig.sAreaNote");
		map(4004, "SNMPConfig.iDeviceNo");
		map(4005, "SNMPConfig.sDeviceName");
		map(4006, "SNMPConfig.sDeviceIP");
		map(4007, "SNMPConfig.iDeviceInAreaIndex");
		map(4008, "SNMPConfig.iDeviceType");
		map(4055, "SNMPConfig.sCommunity");
		map(4056, "SNMPConfig.freeBufNum");
		map(4059, "SNMPConfig.snmpVersion");
		// 4101 and 4179 lie inside the card-data range but are mapped here, so isSnmpData leaves
		// them to the field store.
		map(4101, "SNMPConfig.iDeviceBufIndex");
		map(4179, "SNMPConfig.iFreeBufIndex");
	}

	public SimpleRMIImpl(RMIServerSocketFactory ssf) throws RemoteException
	{
		// Port 0 lets RMI pick a free port; the given factory makes the server sockets, and the
		// null client factory keeps the default.
		super(0, null, ssf);
	}

	/** Maps a slot to "SubBuffer.field" of a PelreNex, or "SNMPConfig.field" of UB.SNMP. */
	static void map(int slot, String path)
	{
		// The part before the first dot names the sub-buffer, the rest the field in it:
		// "Input.iInputVolt" gives PelreNex.Input, then its iInputVolt. A path without a dot
		// throws here.
		int dot = path.indexOf('.');
		String sub = path.substring(0, dot);
		try {
			Field subField;
			if (sub.equals("SNMPConfig"))
				subField = SNMPClass.class.getField(sub);
			else
				subField = PelreNex.class.getField(sub);
			// The inner field is looked up on the declared type of the sub-buffer field, so only
			// its public fields are found.
			Field field = subField.getType().getField(path.substring(dot + 1));
			// Mapping a slot a second time replaces the earlier field.
			slots.put(Integer.valueOf(slot), new Field[] {subField, field});
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException("slot " + slot + ": no field " + path);
		}
	}

	/** SNMP card data slots: one array per slot, indexed by the card's data buffer */
	static boolean isSnmpData(int slot)
	{
		// The range check alone would take in 4101 and 4179; mapped slots are left out so they go
		// through the field store.
		return slot >= SNMPClass.FIRST_SLOT && slot <= SNMPClass.LAST_SLOT
				&& !slots.containsKey(Integer.valueOf(slot));
	}

	/*------------------------------------------------------------------------*\
		field access
	\*------------------------------------------------------------------------*/

	private static Object owner(PelreNex buffer, Field[] f) throws IllegalAccessException
	{
		// SNMPConfig fields always come from the one UB.SNMP object, whatever buffer was chosen;
		// all others come from the given buffer.
		if (f[0].getDeclaringClass() == SNMPClass.class)
			return f[0].get(UB.SNMP);
		return f[0].get(buffer);
	}

	/** int, long or String: the element type of the field */
	private static Class<?> elementType(Field f)
	{
		// Strips every array level; e.g. int[][] gives int.
		Class<?> c = f.getType();
		while (c.isArray())
			c = c.getComponentType();
		return c;
	}

	/**
	 * The value of a slot's field at the given indexes: indexes beyond the field's dimensions are
	 * ignored, a negative index reads element 0. null if the slot has no field or an index is out
	 * of range.
	 */
	private static Object read(PelreNex buffer, int slot, int... idx)
	{
		Field[] f = slots.get(Integer.valueOf(slot));
		if (f == null)
			return null;
		try {
			Object v = f[1].get(owner(buffer, f));
			// Indexing stops once the value is no longer an array, so a scalar slot read with
			// indexes gives the scalar: getDataInt(101, 5) reads iMonitorRunning.
			for (int k = 0; k < idx.length && v != null && v.getClass().isArray(); k++) {
				// A negative index such as -1 reads element 0.
				int i = idx[k] < 0 ? 0 : idx[k];
				if (i >= Array.getLength(v))
					return null;
				v = Array.get(v, i);
			}
			// Too few indexes leave an array, which is no slot value, so it reads as null, and
			// callers then return 0 or "".
			if (v != null && v.getClass().isArray())
				return null;
			return v;
		} catch (IllegalAccessException e) {
			return null;
		}
	}

	/**
	 * Writes a slot's field at the given indexes, taking dataInt, dataString or dataLong by the
	 * field's element type. false if the slot has no field.
	 */
	private static boolean write(PelreNex buffer, int slot, int[] idx, int dataInt, String dataString, long dataLong)
	{
		Field[] f = slots.get(Integer.valueOf(slot));
		if (f == null)
			return false;
		Class<?> type = elementType(f[1]);
		Object value;
		// The value is picked by the field's element type, not by the call: a String slot stores
		// dataString whatever dataInt holds.
		if (type == int.class)
			value = Integer.valueOf(dataInt);
		else if (type == long.class)
			value = Long.valueOf(dataLong);
		else
			value = dataString;
		try {
			Object o = owner(buffer, f);
			// A scalar field is set whatever indexes are given.
			if (!f[1].getType().isArray()) {
				f[1].set(o, value);
				return true;
			}
			Object v = f[1].get(o);
			for (int k = 0; k < idx.length && v != null; k++) {
				int i = idx[k] < 0 ? 0 : idx[k];
				// An index past the end writes nothing but still returns true, so the value does
				// not go to otherSlots either.
				if (i >= Array.getLength(v))
					return true;
				// Writes at the first level whose elements are not arrays and ignores further
				// indexes: {port, ups, arrayIndex} on a [port][ups] field sets [port][ups].
				if (!v.getClass().getComponentType().isArray()) {
					Array.set(v, i, value);
					return true;
				}
				v = Array.get(v, i);
			}
		} catch (IllegalAccessException e) {
		}
		// Also reached with fewer indexes than dimensions, or after an access error: nothing is
		// written, yet the slot counts as handled.
		return true;
	}

	/** the kept value {int, String, long} of a slot that has no field */
	private static Object[] other(PelreNex buffer, String key)
	{
		// The key is the slot followed by the call's indexes, each after a ':' ("990:2",
		// "990:1:2:-1"), so each index shape has its own entries.
		Object[] v = (Object[]) buffer.Settings.otherSlots.get(key);
		// A slot never set reads as 0, "" and 0.
		if (v == null)
			return new Object[] {Integer.valueOf(0), "", Long.valueOf(0)};
		return v;
	}

	private static void setOther(PelreNex buffer, String key, int dataInt, String dataString, long dataLong)
	{
		// All three values are kept, so a later read of any type sees what this write passed.
		buffer.Settings.otherSlots.put(key, new Object[] {Integer.valueOf(dataInt), dataString, Long.valueOf(dataLong)});
	}

	private static int toInt(Object v)
	{
		// A String or missing value reads as 0; it is not parsed.
		if (v instanceof Number)
			return ((Number) v).intValue();
		return 0;
	}

	private static long toLong(Object v)
	{
		if (v instanceof Number)
			return ((Number) v).longValue();
		return 0;
	}

	private static String toStr(Object v)
	{
		if (v == null)
			return "";
		return v.toString();
	}

	/*------------------------------------------------------------------------*\
		queues (ring buffers of WorkingClass; a full queue drops its oldest entry)
	\*------------------------------------------------------------------------*/

	/** puts value at write; returns {write, read} after it */
	private static int[] push(Object buf, int write, int read, Object value)
	{
		int n = Array.getLength(buf);
		// Brings stored positions back into 0..n-1 first: with n=10, write -1 becomes 9 and 13
		// becomes 3.
		write = (write % n + n) % n;
		read = (read % n + n) % n;
		Array.set(buf, write, value);
		write = (write + 1) % n;
		// If write caught up with read, the full queue would look empty, so read moves on and
		// drops the oldest entry; n slots hold at most n-1 entries.
		if (write == read)
			read = (read + 1) % n;
		return new int[] {write, read};
	}

	private static void pushAction(WorkingClass w, int action)
	{
		int[] wr = push(w.iMonitorActionBuffer, w.iMonitorActionWrite, w.iMonitorActionRead, Integer.valueOf(action));
		w.iMonitorActionWrite = wr[0];
		w.iMonitorActionRead = wr[1];
	}

	/** {index to read at, read after it}; the index is -1 when the queue is empty */
	private static int[] pop(Object buf, int write, int read)
	{
		int n = Array.getLength(buf);
		// The queue is empty when read and write meet.
		int r = read % n;
		if (r == write % n)
			return new int[] {-1, read};
		// The entry stays in the array; only the read position moves on.
		return new int[] {r, (r + 1) % n};
	}

	private static int popAction(WorkingClass w)
	{
		int[] rr = pop(w.iMonitorActionBuffer, w.iMonitorActionWrite, w.iMonitorActionRead);
		w.iMonitorActionRead = rr[1];
		// -1 is also the empty marker, so a queued action -1 reads the same as an empty queue.
		return rr[0] < 0 ? -1 : w.iMonitorActionBuffer[rr[0]];
	}

	private static void pushEvent(WorkingClass w, String record)
	{
		int[] wr = push(w.sEventActionBuffer, w.iEventActionWrite, w.iEventActionRead, record);
		w.iEventActionWrite = wr[0];
		w.iEventActionRead = wr[1];
	}

	private static String popEvent(WorkingClass w)
	{
		int[] rr = pop(w.sEventActionBuffer, w.iEventActionWrite, w.iEventActionRead);
		w.iEventActionRead = rr[1];
		return rr[0] < 0 ? "-1" : w.sEventActionBuffer[rr[0]];
	}

	private static void pushPopMessage(WorkingClass w, String message)
	{
		int[] wr = push(w.sPopMessageBuffer, w.iPopMessageWrite, w.iPopMessageRead, message);
		w.iPopMessageWrite = wr[0];
		w.iPopMessageRead = wr[1];
		// the Linux warning monitor reads its own copy through 154
		if (w.iWarnMonitorRunning == 1)
			pushLinux(w, message);
	}

	private static String popPopMessage(WorkingClass w)
	{
		int[] rr = pop(w.sPopMessageBuffer, w.iPopMessageWrite, w.iPopMessageRead);
		w.iPopMessageRead = rr[1];
		return rr[0] < 0 ? "-1" : w.sPopMessageBuffer[rr[0]];
	}

	private static void pushLinux(WorkingClass w, String message)
	{
		w.popMessageLinux.add(message);
		// Holds no more than the popup queue's length; the oldest message is dropped first.
		if (w.popMessageLinux.size() > w.sPopMessageBuffer.length)
			w.popMessageLinux.remove(0);
	}

	private static String popLinux(WorkingClass w)
	{
		// Empty reads as "", not "-1" as on the other string queues.
		if (w.popMessageLinux.isEmpty())
			return "";
		return (String) w.popMessageLinux.remove(0);
	}

	private static void pushTreeAction(WorkingClass w, String action)
	{
		int[] wr = push(w.sTreeActionBuffer, w.iTreeActionWrite, w.iTreeActionRead, action);
		w.iTreeActionWrite = wr[0];
		w.iTreeActionRead = wr[1];
	}

	private static String popTreeAction(WorkingClass w)
	{
		int[] rr = pop(w.sTreeActionBuffer, w.iTreeActionWrite, w.iTreeActionRead);
		w.iTreeActionRead = rr[1];
		return rr[0] < 0 ? "-1" : w.sTreeActionBuffer[rr[0]];
	}

	private static boolean isUnit(int portIndex, int upsIndex)
	{
		// Ports 0-4 and units 0-128, the bounds the loops of this class use.
		return portIndex >= 0 && portIndex < 5 && upsIndex >= 0 && upsIndex < 129;
	}

	/** 112: the command number queue of one port and UPS */
	private static void pushCommand(WorkingClass w, int portIndex, int upsIndex, int cmdIndex)
	{
		if (!isUnit(portIndex, upsIndex))
			return;
		int[] wr = push(w.iImmediateBuffer[portIndex][upsIndex], w.iImmediateWrite[portIndex][upsIndex],
				w.iImmediateRead[portIndex][upsIndex], Integer.valueOf(cmdIndex));
		w.iImmediateWrite[portIndex][upsIndex] = wr[0];
		w.iImmediateRead[portIndex][upsIndex] = wr[1];
		// Clears the text at the new entry's position, so text left there by an earlier command is
		// not sent with this one.
		pushCommandText(w, portIndex, upsIndex, "");
	}

	private static int popCommand(WorkingClass w, int portIndex, int upsIndex)
	{
		if (!isUnit(portIndex, upsIndex))
			return -1;
		int[] buf = w.iImmediateBuffer[portIndex][upsIndex];
		int[] rr = pop(buf, w.iImmediateWrite[portIndex][upsIndex], w.iImmediateRead[portIndex][upsIndex]);
		w.iImmediateRead[portIndex][upsIndex] = rr[1];
		return rr[0] < 0 ? -1 : buf[rr[0]];
	}

	/**
	 * 119: the text of the command last pushed on 112 (kept beside it, so a command pushed
	 * without text is sent bare and never takes another's text)
	 */
	private static void pushCommandText(WorkingClass w, int portIndex, int upsIndex, String command)
	{
		if (!isUnit(portIndex, upsIndex))
			return;
		String[] buf = w.sLongCommandBuffer[portIndex][upsIndex];
		// write has already moved past the entry just pushed, so its text sits at write-1,
		// wrapped: with length 8 and write 0, position 7. The text array must be as long as the
		// command array for the two to line up.
		buf[(w.iImmediateWrite[portIndex][upsIndex] + buf.length - 1) % buf.length] = command;
	}

	/** the text of the command last popped from 112, once; "" when it had none */
	private static String popCommandText(WorkingClass w, int portIndex, int upsIndex)
	{
		if (!isUnit(portIndex, upsIndex))
			return "";
		String[] buf = w.sLongCommandBuffer[portIndex][upsIndex];
		// read has already moved past the entry popCommand returned, so its text is at read-1;
		// clearing it makes a second read give "".
		int r = (w.iImmediateRead[portIndex][upsIndex] + buf.length - 1) % buf.length;
		String s = buf[r];
		buf[r] = "";
		return s == null ? "" : s;
	}

	/*------------------------------------------------------------------------*\
		slot store
	\*------------------------------------------------------------------------*/

	public synchronized int setData(int platform, int index, int dataInt, String dataString, long dataLong, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		// Queue slots return at once; the heartbeats 131-133 fall through and are stored in their
		// fields as well.
		switch (index) {
		case 116:
			pushAction(b.Working, dataInt);
			return 1;
		case 140:
			pushPopMessage(b.Working, dataString);
			return 1;
		case 148:
			pushTreeAction(b.Working, dataString);
			return 1;
		case 154:
			pushLinux(b.Working, dataString);
			return 1;
		case 131:
		case 133:
			// Only a nonzero write starts the beat; writing 0 marks the manager stopped at once.
			managerBeat = dataInt != 0 ? System.currentTimeMillis() : 0;
			break;
		case 132:
			monitorBeat = dataInt != 0 ? System.currentTimeMillis() : 0;
			break;
		}
		// Card slots split like the field store: the card buffer comes in dataInt for long slots
		// and in dataLong for the others.
		if (isSnmpData(index)) {
			if (SNMPClass.isLongSlot(index))
				UB.SNMP.setLong(index, dataInt, dataLong);
			else
				UB.SNMP.setIntString(index, (int) dataLong, dataInt, dataString);
			return 1;
		}
		Field[] f = slots.get(Integer.valueOf(index));
		// Unmapped slots are keyed by the array index from dataLong, e.g. "990:2", which
		// getDataInt(990, 2) reads back.
		if (f == null)
			setOther(b, index + ":" + (int) dataLong, dataInt, dataString, dataLong);
		else if (elementType(f[1]) == long.class)
			write(b, index, new int[] {dataInt}, dataInt, dataString, dataLong);
		else
			write(b, index, new int[] {(int) dataLong}, dataInt, dataString, dataLong);
		return 1;
	}

	public synchronized int setDataIntExt(int platform, int index, int dataInt, int dataIntExt, long dataLong, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		// 112 queues a command: port in dataInt, UPS in dataLong, command number in dataIntExt.
		// Any other slot stores dataIntExt at [dataInt][dataLong], whatever the element type.
		if (index == 112)
			pushCommand(b.Working, dataInt, (int) dataLong, dataIntExt);
		else if (!write(b, index, new int[] {dataInt, (int) dataLong}, dataIntExt, "", dataIntExt))
			setOther(b, index + ":" + dataInt + ":" + dataLong, dataIntExt, "", dataIntExt);
		return 1;
	}

	public synchronized int getDataInt(int platform, int index, int arrayIndex, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		// Reading 116 pops, so each action reaches only one caller.
		if (index == 116)
			return popAction(b.Working);
		if (isSnmpData(index))
			return UB.SNMP.getInt(index, arrayIndex);
		if (!slots.containsKey(Integer.valueOf(index)))
			return toInt(other(b, index + ":" + arrayIndex)[0]);
		return toInt(read(b, index, arrayIndex));
	}

	public synchronized int getDataIntExt(int platform, int index, int arrayIndex, int bufferIndex, int ext)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		// Pops: arrayIndex is the port and ext the UPS, as pushed by setDataIntExt(112, port, cmd,
		// ups).
		if (index == 112)
			return popCommand(b.Working, arrayIndex, ext);
		if (!slots.containsKey(Integer.valueOf(index)))
			return toInt(other(b, index + ":" + arrayIndex + ":" + ext)[0]);
		return toInt(read(b, index, arrayIndex, ext));
	}

	/** For the SNMP card slots bufferIndex is the card's data buffer (RmiTool.getDataLong). */
	public synchronized long getDataLong(int platform, int index, int bufferIndex)
	{
		// Checked before UB.getBuffer, because for card slots bufferIndex is the card's data
		// buffer, not a buffer index 0-2.
		if (isSnmpData(index))
			return UB.SNMP.getLong(index, bufferIndex);
		PelreNex b = UB.getBuffer(bufferIndex);
		// Unmapped long values are kept under array index -1, e.g. "990:-1".
		if (!slots.containsKey(Integer.valueOf(index)))
			return toLong(other(b, index + ":-1")[2]);
		return toLong(read(b, index));
	}

	public synchronized String getDataString(int platform, int index, int arrayIndex, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		switch (index) {
		case 138:
			return popEvent(b.Working);
		case 140:
			return popPopMessage(b.Working);
		case 148:
			return popTreeAction(b.Working);
		case 154:
			return popLinux(b.Working);
		}
		if (isSnmpData(index))
			return UB.SNMP.getString(index, arrayIndex);
		if (!slots.containsKey(Integer.valueOf(index)))
			return toStr(other(b, index + ":" + arrayIndex)[1]);
		return toStr(read(b, index, arrayIndex));
	}

	public synchronized int getUPSInfoInt(int platform, int index, int portIndex, int upsIndex, int arrayIndex, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		if (!slots.containsKey(Integer.valueOf(index)))
			return toInt(other(b, index + ":" + portIndex + ":" + upsIndex + ":" + arrayIndex)[0]);
		return toInt(read(b, index, portIndex, upsIndex, arrayIndex));
	}

	public synchronized long getUPSInfoLong(int platform, int index, int portIndex, int upsIndex, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		if (!slots.containsKey(Integer.valueOf(index)))
			return toLong(other(b, index + ":" + portIndex + ":" + upsIndex + ":-1")[2]);
		return toLong(read(b, index, portIndex, upsIndex));
	}

	public synchronized String getUPSInfoString(int platform, int index, int portIndex, int upsIndex, int arrayIndex, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		// Reads, and clears, the text of the command last popped from 112 for that unit, so read
		// it right after the pop.
		if (index == 119)
			return popCommandText(b.Working, portIndex, upsIndex);
		if (!slots.containsKey(Integer.valueOf(index)))
			return toStr(other(b, index + ":" + portIndex + ":" + upsIndex + ":" + arrayIndex)[1]);
		return toStr(read(b, index, portIndex, upsIndex, arrayIndex));
	}

	public synchronized int setUPSInfoData(int platform, int index, int dataInt, String dataString, long dataLong,
			int portIndex, int upsIndex, int arrayIndex, int bufferIndex)
	{
		PelreNex b = UB.getBuffer(bufferIndex);
		switch (index) {
		case 138:
			// "code,port,ups,module"; codes 173-175 give a module serial number instead of the ups
			String ups = (dataString != null && !dataString.equals("")) ? dataString : String.valueOf(upsIndex);
			// With no text the UPS index fills the third field: dataInt 12, port 1, UPS 3,
			// arrayIndex 0 give "12,1,3,0".
			pushEvent(b.Working, dataInt + "," + portIndex + "," + ups + "," + arrayIndex);
			return 1;
		case 140:
			pushPopMessage(b.Working, dataString);
			return 1;
		case 119:
			pushCommandText(b.Working, portIndex, upsIndex, dataString);
			return 1;
		}
		// READING_SLOTS must stay sorted ascending for binarySearch; a slot added out of order
		// would not raise the reload flag.
		if (!write(b, index, new int[] {portIndex, upsIndex, arrayIndex}, dataInt, dataString, dataLong))
			setOther(b, index + ":" + portIndex + ":" + upsIndex + ":" + arrayIndex, dataInt, dataString, dataLong);
		// a new reading asks the manager's status view to reload its live values (724)
		else if (isUnit(portIndex, upsIndex) && java.util.Arrays.binarySearch(READING_SLOTS, index) >= 0)
			b.UPSWorking.iLayout_High[portIndex][upsIndex] = 1;
		return 1;
	}

	/** Sets the readings of a unit that stopped answering to 0 and asks the status view to reload them (724). */
	public synchronized void clearUPSInfoData(int portIndex, int upsIndex)
	{
		// Local buffer only; clearRemotePelreNex clears the remote ones.
		clearReadings(UB.Local, portIndex, upsIndex);
		if (isUnit(portIndex, upsIndex))
			UB.Local.UPSWorking.iLayout_High[portIndex][upsIndex] = 1;
	}

	/** Forgets what the manager read from the remote agent about this unit. */
	public synchronized void clearRemotePelreNex(int portIndex, int upsIndex)
	{
		// Both the LAN and the WAN buffer are cleared; besides the readings, slots 701 and 767 go
		// to 0 and 725 to "".
		PelreNex[] remote = {UB.UpsRemote, UB.UpsWan};
		for (int i = 0; i < remote.length; i++) {
			clearReadings(remote[i], portIndex, upsIndex);
			int[] idx = {portIndex, upsIndex};
			write(remote[i], 701, idx, 0, "", 0);
			write(remote[i], 725, idx, 0, "", 0);
			write(remote[i], 767, idx, 0, "", 0);
		}
	}

	private static void clearReadings(PelreNex b, int portIndex, int upsIndex)
	{
		// A unit out of range is ignored instead of throwing.
		if (!isUnit(portIndex, upsIndex))
			return;
		int[] idx = {portIndex, upsIndex};
		for (int i = 0; i < READING_SLOTS.length; i++)
			write(b, READING_SLOTS[i], idx, 0, "", 0);
	}

	/**
	 * Resets the readings and status of every unit in the local buffer; with clearModel (a new
	 * port search) also the model names and serial numbers.
	 */
	public synchronized void initPelreNex(boolean clearModel)
	{
		PelreNex b = UB.Local;
		// Every port and unit within the bounds isUnit accepts.
		for (int port = 0; port < 5; port++) {
			for (int ups = 0; ups < 129; ups++) {
				clearReadings(b, port, ups);
				b.UPSWorking.iUPSStatus[port][ups] = 0;
				b.UPSWorking.iExtendStatus[port][ups] = 0;
				if (clearModel) {
					b.Ident.sModel[port][ups] = "";
					b.UPSConfig.sUPSserialnum[port][ups] = "";
				}
			}
		}
	}

	/** Forgets the ports and units found, before a new port search. */
	public synchronized void initPortInfo()
	{
		UB.Local.UPSConfig.iPortNo = 0;
		for (int port = 0; port < 5; port++) {
			UB.Local.UPSConfig.sComPort[port] = "";
			UB.Local.UPSConfig.iPortIndex[port] = 0;
			UB.Local.UPSConfig.UPSNumber[port] = 0;
			for (int ups = 0; ups < 129; ups++) {
				UB.Local.UPSConfig.UPSAddress[port][ups] = 0;
				UB.Local.UPSConfig.Protocol[port][ups] = 0;
				UB.Local.UPSConfig.connectType[port][ups] = 0;
			}
		}
	}

	/**
	 * Modular UPS (AUPS): the unit of the port (index 0) shows the master module, the present
	 * module 1-8 of module type 0 (775). Its number goes to 778 and its readings (battery, input,
	 * output) are copied to unit 0; 778 is 0 if no master is present.
	 */
	public synchronized void setAUPSMasterData(int portIndex)
	{
		PelreNex b = UB.Local;
		if (portIndex < 0 || portIndex >= 5)
			return;
		// Bit i-1 of the mask marks module i present: mask 6 (binary 110) with both modules of
		// type 0 picks module 2.
		int mask = b.UPSWorking.iModuleExistMask[portIndex];
		int master = 0;
		for (int i = 1; i <= 8; i++) {
			// The first present module of type 0 wins; later ones are not looked at.
			if ((mask & (1 << (i - 1))) != 0 && b.Ident.iModuleType[portIndex][i] == 0) {
				master = i;
				break;
			}
		}
		// Written even when 0, so a master that is gone is cleared; unit 0 then keeps its last
		// copied readings.
		b.UPSWorking.iMasterModule[portIndex] = master;
		if (master != 0)
			copyReadings(b, portIndex, master, 0);
	}

	/**
	 * 3A3 module system: copies the readings (battery, input, output) of unit upsIndex to the
	 * module units 1..totalCnt of the port, except itself.
	 */
	public synchronized void copy3A3ModuleData(int portIndex, int upsIndex, int totalCnt)
	{
		if (!isUnit(portIndex, upsIndex))
			return;
		// Capped at unit 128 and skipping the source unit; a totalCnt of 0 or less copies nothing.
		for (int i = 1; i <= totalCnt && i < 129; i++)
			if (i != upsIndex)
				copyReadings(UB.Local, portIndex, upsIndex, i);
	}

	/** copies every [port][ups] field of Battery, Input and Output from unit from to unit to */
	private static void copyReadings(PelreNex b, int portIndex, int from, int to)
	{
		Object[] subs = {b.Battery, b.Input, b.Output};
		for (int s = 0; s < subs.length; s++) {
			Field[] fields = subs[s].getClass().getFields();
			for (int k = 0; k < fields.length; k++) {
				// Each field is copied on its own; one that fails is skipped, and the rest still
				// copy.
				try {
					Object v = fields[k].get(subs[s]);
					// Only [port][ups] fields are copied; scalar and one-level fields are left
					// alone.
					if (v == null || !v.getClass().isArray() || !v.getClass().getComponentType().isArray())
						continue;
					Object port = Array.get(v, portIndex);
					Object value = Array.get(port, from);
					// A per-unit array is cloned so the two units do not share one array; other
					// values are set as they are.
					if (value != null && value.getClass().isArray()) {
						int[] src = (int[]) value;
						value = src.clone();
					}
					Array.set(port, to, value);
				} catch (Exception e) {
				}
			}
		}
	}

	public synchronized int SendLongCommand(int platform, int index, String longCommand, int bufferIndex, int portIndex, int upsIndex)
	{
		// index is not used. Call this after the 112 push it belongs to, since each push clears
		// the text at its own position.
		pushCommandText(UB.getBuffer(bufferIndex).Working, portIndex, upsIndex, longCommand);
		return 1;
	}

	/** Empties the command queues (112/119) of every port and UPS. */
	public synchronized void ClearCommandBuffer()
	{
		// Local buffer only. Read and write both 0 empty each queue; the old entries stay in the
		// arrays.
		WorkingClass w = UB.Local.Working;
		for (int port = 0; port < 5; port++) {
			for (int ups = 0; ups < 129; ups++) {
				w.iImmediateRead[port][ups] = 0;
				w.iImmediateWrite[port][ups] = 0;
				w.iLongCommandRead[port][ups] = 0;
				w.iLongCommandWrite[port][ups] = 0;
			}
		}
	}

	/*------------------------------------------------------------------------*\
		file layer (pelrenex.UpsTools)
	\*------------------------------------------------------------------------*/

	public synchronized int ReadCFG(int platform)
	{
		return tools.uReadCFG(platform);
	}

	public synchronized int WriteCFG(int platform)
	{
		return tools.uWriteCFG(platform);
	}

	public synchronized int InitMemoryWithCFG(int platform)
	{
		return tools.uInitMemoryWithCFG(platform);
	}

	public synchronized int InitMemoryWithoutCFG(int platform)
	{
		return UpsTools.uInitMemoryWithoutCFG(platform);
	}

	public synchronized int DataLogRecord(int platform)
	{
		return tools.uDataLogRecord(platform);
	}

	public synchronized int EventLogRecord(int platform, int event_id, String string, String sPort, String sUPS, String sFaultCode, int iModuleIndex)
	{
		return tools.uEventLogRecord(platform, event_id, string, sPort, sUPS, sFaultCode, iModuleIndex);
	}

	public synchronized int WriteMsgFile(String string)
	{
		return tools.uWriteMsgFile(string);
	}

	public synchronized int WriteDataLog(int platform)
	{
		return tools.uWriteDataLog(platform);
	}

	public synchronized int WriteEventLog(int platform)
	{
		return tools.uWriteEventLog(platform);
	}

	public synchronized int WriteEventLog(int platform, String filename)
	{
		return tools.uWriteEventLog(platform, filename);
	}

	public synchronized int ReadSNMPCFG(int platform)
	{
		return tools.uReadSNMPCFG(platform);
	}

	public synchronized void InitSNMPCFG(int platform)
	{
		tools.uInitSNMPCFG(platform);
	}

	public synchronized int WriteSNMPCFG(int platform)
	{
		return tools.uWriteSNMPCFG(platform);
	}

	public synchronized int SNMPEventLog(int platform, String areaName, String deviceName, String sIP, String sDate, String sTime, String sEvent, int event_id)
	{
		return tools.uSNMPEventLog(platform, areaName, deviceName, sIP, sDate, sTime, sEvent, event_id);
	}

	public byte[] readFile(String fileName)
	{
		// readFile, reCreateFile and copyFile do not take this object's lock, unlike the other
		// file calls.
		return UpsTools.readFile(fileName);
	}

	public boolean reCreateFile(String fileName)
	{
		return UpsTools.reCreateFile(fileName);
	}

	public boolean copyFile(String src, String target)
	{
		return UpsTools.copyFile(src, target);
	}

	/*------------------------------------------------------------------------*\
		programs and server
	\*------------------------------------------------------------------------*/

	/** 1 while a monitor writes its heartbeat (slot 132, every second), else 0 */
	public synchronized int checkMonitorRunning()
	{
		return isRunning(monitorBeat) ? 1 : 0;
	}

	/** 1 while a manager writes its heartbeats (slots 131/133, every second), else 0 */
	public synchronized int checkManagerRunning()
	{
		return isRunning(managerBeat) ? 1 : 0;
	}

	private static boolean isRunning(long beat)
	{
		// 0 means stopped; otherwise the last beat must be under 5000 ms old, about five missed
		// one-second beats.
		return beat != 0 && System.currentTimeMillis() - beat < HEARTBEAT_TIMEOUT;
	}

	/**
	 * The monitor stopped and may start again (it waits on slot 115 through this server), so the
	 * server keeps running and only marks the monitor as stopped.
	 */
	public synchronized void RMIServerStop(int platform)
	{
		// Only the monitor's beat is cleared; the manager's beat and the registry binding stay.
		monitorBeat = 0;
	}

	/**
	 * The caller exits. The server exits too unless the other program (monitor or manager) still
	 * runs; the caller has already cleared its own heartbeat.
	 */
	public synchronized void RMIServerExit(int platform)
	{
		// While either program still beats, the server keeps running, so the last one to exit
		// stops it.
		if (isRunning(monitorBeat) || isRunning(managerBeat))
			return;
		try {
			// A failed unbind does not stop the exit.
			if (registry != null)
				registry.unbind("SimpleRMIImpl");
		} catch (Exception e) {
		}
		// exit after this call has returned to the caller
		Thread t = new Thread() {
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				// Ends the whole JVM, with every object it exports.
				System.exit(0);
			}
		};
		t.start();
	}

	/*------------------------------------------------------------------------*\
		SNMP cards and remote agents
	\*------------------------------------------------------------------------*/

	public synchronized void setSnmpOpened(boolean snmpOpened)
	{
		UB.SNMP.snmpOpened = snmpOpened;
	}

	public synchronized boolean getReopenSnmp()
	{
		return UB.SNMP.reopenSnmp;
	}

	public synchronized void setReopenSnmp(boolean reopenSnmp)
	{
		UB.SNMP.reopenSnmp = reopenSnmp;
	}

	public synchronized SearchUps getSearchUps() throws RemoteException
	{
		// Created on first request and then reused, so every caller gets the same exported object.
		if (searchUps == null)
			searchUps = new SearchUpsImpl();
		return searchUps;
	}

	public synchronized PortInter getPortInter() throws RemoteException
	{
		if (portInter == null)
			portInter = new PortInterImpl();
		return portInter;
	}

	/** the WAN agent list (beans.Agent each), kept in UPSPILOT.CFG */
	public synchronized ArrayList getWanAgents()
	{
		// A new list, so a caller changing it does not change the stored one.
		return new ArrayList(UB.Local.Settings.wanAgents);
	}

	public synchronized void setWanAgents(ArrayList agents)
	{
		// null stores an empty list; otherwise a copy, so the caller's later changes do not reach
		// the settings.
		UB.Local.Settings.wanAgents = agents == null ? new ArrayList() : new ArrayList(agents);
	}

	/** The trap port of the card poller, kept in UPSPILOT.CFG; a new port asks the poller to reopen. */
	class PortInterImpl extends UnicastRemoteObject implements PortInter
	{
		PortInterImpl() throws RemoteException
		{
			super();
		}

		public int getSnmpTrapPort()
		{
			// Takes the outer server's lock, so port and reopen flag change in step with the slot
			// calls.
			synchronized (SimpleRMIImpl.this) {
				return UB.Local.Settings.iSnmpTrapPort;
			}
		}

		public void setSnmpTrapPort(int port)
		{
			synchronized (SimpleRMIImpl.this) {
				// Only a port that differs raises the reopen request.
				if (port != UB.Local.Settings.iSnmpTrapPort)
					UB.SNMP.reopenSnmp = true;
				UB.Local.Settings.iSnmpTrapPort = port;
			}
		}
	}
}
