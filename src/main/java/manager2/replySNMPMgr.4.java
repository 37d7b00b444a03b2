package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;

/**
 * Dispatch target for incoming set commands. It maps each numeric request index to the setter that
 * handles it.
 */
public class replySNMPMgr implements SnmpClient,Runnable {
	
	/**
	 * Routes one set request to the handler for indexPara, passing setDataString through
	 * unchanged. The return value only tells known from unknown indexes: 1 for any listed index,
	 * -1 otherwise. Index values are sparse (for example, 102, 105 and 112 are absent), so any gap
	 * falls to the default branch. Handlers take different subsets of the arguments: some use only
	 * protocol and buffer, some also the sub-device, and the rest also the mode device. For the
	 * first two kinds, remoteSubDevice and remoteModeDevice are ignored for that index.
	 */
	public int setCommandNoData(int indexPara, String setDataString,int remoteProtocol,int remoteBuffer,int remoteSubDevice,int remoteModeDevice) {
		// This starts at 1 and only the default branch changes it. Every recognised index,
		// including the no-action ones, returns 1 whatever its handler did with the data.
		int returnInt =1;
		switch(indexPara){
		
			case 100://auPromsusBroadcastAllUser(100)
				// Broadcast, alarm timing, shutdown-file, OS name and remote-down indexes between
				// 100 and 119 mostly pass only protocol and buffer. Any sub-device or mode-device
				// value the request carries is dropped for them.
				setsusBroadcastAllUser(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 101://auPromsusBroadcastDomainUser(101)
				setsusBroadcastDomainUser(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 103://auPromsusCountdownSetting(103)
				setsusCountdownSetting(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 104://auPromsusCountdownTimer(104)
			    setsusCountdownTimer(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 106://auPromsusOffDelayTime(106)
			    // Index 106 passes the sub-device but not the mode device. Its setter sees only
			    // the first four request values.
			    setsusOffDelayTime(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 107://auPromsusAlarmDelay(107)
			    setsusAlarmDelay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 108://auPromsusAlarmInterval(108)
			    setsusAlarmInterval(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 109://auPromsusFaultCode(109)
			    setsusFaultCode(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 110://auPromsusShutdownFile(110)
			    setsusShutdownFile(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 111://auPromsusAppOffDelay(111)
			    setsusAppOffDelay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 113://auPromsusRemoteDownDelay(113)
			    setsusRemoteDownDelay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 114://auPromsusEnableBatlowShutdown(114)
			    // The sub-device is passed here but the mode device is not.
			    setsusEnableBatlowShutdown(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 115://auPromsusOsName(115)
			    setsusOsName(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 116://auPromsusEnableShutdownFile(116)
			    setsusEnableShutdownFile(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 117://auPromsusAcceptRemoteDown(117)
			    setsusAcceptRemoteDown(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 118://auPromsusRemoteDownAgentIP(118)
			    setsusRemoteDownAgentIP(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 119://auPromsusAcceptRemoteDownIP(119)
			    setsusAcceptRemoteDownIP(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 120://auPrompupsAutoTest(120)
			    setupsAutoTest(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 121://auPrompupsInputType(121)
			    setupsInputType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 122:
			    // Index 122 has no dedicated setter and goes through the generic setInteger, keyed
			    // by 813 instead of by 122. The key passed is not the case label, so each generic
			    // case must keep its own pairing. Copying a neighbouring case without changing the
			    // key would write to another entry.
			    setInteger(813,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 123://auPromsusBatteryVoltNeg(123)
			    setsusBatteryVoltNeg(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 124://auPrompupsModeEnable(124)
			    setupsModeEnable(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 125://auPrompupsSlewRate(125)
			    setupsSlewRate(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 126://auPrompupsBypassVoltRange(126)
			    setupsBypassVoltRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 127://auPrompupsBypassFreqRange(127)
			    setupsBypassFreqRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 128://auPrompupsECOVoltRange(128)
			    setupsECOVoltRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 129://auPrompupsECOFreqRange(129)
			    setupsECOFreqRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 130://auPromsusSerialNumber(130)
			    setsusSerialNumber(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 131://auPromsusModuleExistence(131)
			    setsusModuleExistence(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 132://auPromsusInverterStaticInfo(132)
			    setsusInverterStaticInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 133://auPromsusInverterDynamicInfo(133)
			    setsusInverterDynamicInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 134://auPromsusSTSStaticInfo(134)
			    setsusSTSStaticInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 135://auPromsusSTSDynamicInfo(135)
			    setsusSTSDynamicInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 136://auPromsusRectifierStaticInfo(136)
			    setsusRectifierStaticInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 137://auPromsusRectifierDynamicInfo(137)
			    setsusRectifierDynamicInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 138://auPromsusSystemPara(138)
			    setsusSystemPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 139://auPromsusInverterOnOffPara(139)
			    setsusInverterOnOffPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 140://auPromsusInverterPara(140)
			    setsusInverterPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 141://auPromsusSTSPara(141)
			    setsusSTSPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 142://auPromsusRectifierOnOffPara(142)
			    setsusRectifierOnOffPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 143://auPromsusRectifierPara(143)
			    setsusRectifierPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 144://auPromsusModuleOPVolt(144)
			    setsusModuleOPVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 145://auPromsusATSInputData(145)
			    setsusATSInputData(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 146://auPromsusATSOutputData(146)
			    setsusATSOutputData(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 147://auPromsusATSInfoStatus(147)
			    setsusATSInfoStatus(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 148://auPromsusInverterSystemMode(148)
			    setsusInverterSystemMode(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 149://auPromsusInverterSystemMBSPosition(149)
			    setsusInverterSystemMBSPosition(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 150://auPromsusDeviceInternalAlarm(150)
			    setsusDeviceInternalAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 151://auPromsusEnableCapacitySd(151)
			    // Indexes 151 and 152 pass the sub-device only. remoteModeDevice does not reach
			    // these setters.
			    setsusEnableCapacitySd(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 152://auPromsusCapacitySdValue(152)
			    setsusCapacitySdValue(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 153:
			    // Index 153 uses setInts. Unlike setInteger, its key (825) is the last argument,
			    // not the first, and the mode device is not passed. Keep this argument order when
			    // adding similar cases.
			    setInts(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,825);
				break;
			case 154://auPromsusConnectType(154)
			    setsusConnectType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 155://auPromsusABMState(155)
			    setsusABMState(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 156:
			    // Same setInts form as index 153, keyed by 1031 and without the mode device.
			    setInts(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,1031);
				break;
			case 204://auPromsusAdministratorPassword(204)
			    // The password text goes to its setter as received, with no check in this method.
			    // Any validation or empty-string handling happens in the setter, if anywhere.
			    setsusAdministratorPassword(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 207://auPromsusAUPSModuleInfo(207)
			    // Index 207 passes the sub-device only.
			    setsusAUPSModuleInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 208://auPromsusConfigPowerVA(208)
			    setsusConfigPowerVA(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 209://auPromsusOutputTotalPowerW(209)
			    setsusOutputTotalPowerW(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 210://auPromsusOutputTotalPowerVA(210)
			    setsusOutputTotalPowerVA(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 211://auPromsusPagerContentCFG(211)
			    setsusPagerContentCFG(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 214://auPromsusEnableEMailAuth(214)
			    setsusEnableEMailAuth(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 215://auPromsussEMailPassword(215)
			    // Same as index 204: the e-mail password string is forwarded unchanged.
			    setsussEMailPassword(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 217://auPromsusEMailToCnt(217)
			    setsusEMailToCnt(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 218://auPromsusLastEvent2(218)
			    setsusLastEvent2(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 219://auPromsusEMailSMTPServer(219)
			    setsusEMailSMTPServer(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 221://auPromsusEMailSMTPPort(221)
			    setsusEMailSMTPPort(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 222://auPromsusEMailSMTPEncryption(222)
			    setsusEMailSMTPEncryption(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 300://auPromsusMaxEventFileLength(300)
			    setsusMaxEventFileLength(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 301://auPromsusEventNumRecords(301)
			    setsusEventNumRecords(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 302://auPromsusEMailToAddress(302)
			    setsusEMailToAddress(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 303://auPromsusEventRecord(303)
			    setsusEventRecord(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 304://auPromsusDataRecordInterval(304)
			    setsusDataRecordInterval(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 305://auPromsusMaxDataFileLength(305)
			    setsusMaxDataFileLength(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 306://auPromsusDataNumRecords(306)
			    setsusDataNumRecords(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 307://auPromsusEnableShutdownSystem(307)
			    // Index 307 passes the sub-device only. The other data-record indexes around it
			    // pass neither device value.
			    setsusEnableShutdownSystem(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 308://auPromsusDataRecord(308)
			    setsusDataRecord(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 309://auPromsusBroadcastEPRC(309)
			    setsusBroadcastEPRC(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 310://auPromsusEMailEPRC(310)
			    setsusEMailEPRC(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 400://auPromsusNoTestEntry(400)
			    setsusNoTestEntry(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 401://auPromsusSchTestOperator(401)
			    setsusSchTestOperator(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 402://auPromsusRemoteDownTaskNumber(402)
			    setsusRemoteDownTaskNumber(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 403://auPromsusSchTestSetting(403)
			    setsusSchTestSetting(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 500://auPromsusNoOnOffEntry(500)
			    setsusNoOnOffEntry(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 501://auPromsusSchOnOffOperator(501)
			    setsusSchOnOffOperator(setDataString, remoteProtocol, remoteBuffer);
				break;
			// Indexes 502 and 5912 are listed so that they return 1 like any known index, rather
			// than the -1 of the default branch. Removing these labels would make a caller treat
			// them as unknown even though nothing is set either way.
			case 502:
			case 5912:
				// accepted without any action
				break;
			case 503://auPromsusSchOnOffSetting(503)
			    setsusSchOnOffSetting(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 605://auPromsusSMSTestResult(605)
			    setsusSMSTestResult(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 606://auPromsusSMSNeedPinCode(606)
			    setsusSMSNeedPinCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 607://auPromsusSMSComment(607)
			    setsusSMSComment(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 608://auPromsusSMSRecvPhone(608)
			    setsusSMSRecvPhone(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 609://auPromsusSMSPinCode(609)
			    // The PIN code string is forwarded unchanged. Emptiness or format is not checked
			    // here.
			    setsusSMSPinCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 610://auPromsusSMSPort(610)
			    setsusSMSPort(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 611://auPromsusSMSBaudrate(611)
			    setsusSMSBaudrate(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 612://auPromsusSMSSendArea(612)
			    setsusSMSSendArea(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 700://auPromsusConfigBatteryVoltage(700)
			    setsusConfigBatteryVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 701://auPromsusSMSContentCFG(701)
			    setsusSMSContentCFG(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 801://auPromsusPagerDialOutWay(801)
			    setsusPagerDialOutWay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 900://auPromsusPagerExteriorWait(900)
			    setsusPagerExteriorWait(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 902://auPromsusPagerAccessWait(902)
			    setsusPagerAccessWait(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 903://auPromsusPagerMsgBeforeWait(903)
			    setsusPagerMsgBeforeWait(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 904://auPromsusPagerExteriorCode(904)
			    setsusPagerExteriorCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 905://auPromsusPagerAccessNumber(905)
			    setsusPagerAccessNumber(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 906://auPromsusPagerNumber(906)
			    setsusPagerNumber(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 907://auPromsusPagerMsgEndCode(907)
			    setsusPagerMsgEndCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 1000://auPromsusPagerPort(1000)
			    setsusPagerPort(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 2000://auPrompupsIdentCellNo(2000)
			    setupsIdentCellNo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2001://auPrompupsIdentModel(2001)
			    setupsIdentModel(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2002://auPrompupsIdentAutoDetect(2002)
			    setupsIdentAutoDetect(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2003://auPrompupsIdentAgentSoftwareVersion(2003)
			    // Index 2003 passes only protocol and buffer, unlike the other 2000-range identity
			    // indexes, which also pass both device values.
			    setupsIdentAgentSoftwareVersion(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 2005://auPrompupsIdentAttachedDevices(2005)
			    // Index 2005 also passes only protocol and buffer.
			    setupsIdentAttachedDevices(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 2006://auPrompupsIdentModelTITAN(2006)
			    setupsIdentModelTITAN(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2007:
			    // Index 2007 is the only case here routed through the generic setString, keyed by
			    // 511. Its neighbour 2008 uses setInteger keyed by 510, so the two keys are
			    // adjacent but go through different setters.
			    setString(511,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2008:
			    // Generic integer setter keyed by 510, not by the case label 2008.
			    setInteger(510,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2100://auPrompupsOutputRating(2100)
			    setupsOutputRating(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2101://auPrompupsSecondsOnBattery(2101)
			    setupsSecondsOnBattery(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2103://auPrompupsEstimatedChargeRemaining(2103)
			    setupsEstimatedChargeRemaining(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2104://auPrompupsBatteryVoltage(2104)
			    setupsBatteryVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2105://auPrompupsBatteryTemperature(2105)
			    setupsBatteryTemperature(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2106://auPrompupsEstimatedTimeRemaining(2106)
			    setupsEstimatedTimeRemaining(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2107://auPrompupsWorkMode(2107)
			    setupsWorkMode(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2108://auPrompupsIsSuportOutputFrequency(2108)
			    setupsIsSuportOutputFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2109://auPromsusATSControl(2109)
			    setsusATSControl(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2110://auPrompupsBatteryTemperature2(2110)
			    setupsBatteryTemperature2(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2203://auPrompupsInputFrequency(2203)
			    setupsInputFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2204://auPrompupsInputVoltage(2204)
			    setupsInputVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2205://auPrompupsInputBpsVoltage(2205)
			    setupsInputBpsVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2206://auPrompupsInputBpsFrequency(2206)
			    setupsInputBpsFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2301://auPrompupsOutputFrequency(2301)
			    setupsOutputFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2304://auPrompupsOutputVoltage(2304)
			    setupsOutputVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2307://auPrompupsOutputPercentLoad(2307)
			    setupsOutputPercentLoad(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2602://auPrompupsTestResultsSummary(2602)
			    setupsTestResultsSummary(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2705://auPromsusRemoteCtl(2705)
				// Index 2705 passes only protocol and buffer, so a remote control request cannot
				// select a sub-device through this method.
				setsusRemoteCtl(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5001://auPromsusAutoSearchEnable(5001)
			    setsusAutoSearchEnable(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5100://auPromsusMailFrom(5100)
			    setsusMailFrom(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5114://auPrompupsStatus(5114)
			    setupsStatus(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5115://auPromsusOutputPhaseType(5115)
			    setsusOutputPhaseType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5116://auPromsusPhaseType(5116)
			    setsusPhaseType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5117://auPromsusLineType(5117)
			    setsusLineType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5118://auPromsusMaxVolt(5118)
			    setsusMaxVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5119://auPromsusMinVolt(5119)
			    setsusMinVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5120://auPromsusPositiveBUSVolt(5120)
			    setsusPositiveBUSVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5121://auPromsusNegativeBUSVolt(5121)
			    setsusNegativeBUSVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5122://auPromsusOutputCurrent(5122)
			    setsusOutputCurrent(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5123://auPrompupsExtendStatus(5123)
			    setupsExtendStatus(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5124:
			    // Indexes 5124 to 5126 go through setInteger with keys 917, 918 and 829. Those
			    // keys are not consecutive even though the case labels are, so none can be
			    // computed from the label.
			    setInteger(917,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5125:
			    setInteger(918,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5126:
			    setInteger(829,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5500://auPromsusFreqLowLimit(5500)
			    setsusFreqLowLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5501://auPromsusFreqHighLimit(5501)
			    setsusFreqHighLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5502://auPromsusVoltLowLimit(5502)
			    setsusVoltLowLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5503://auPromsusVoltHighLimit(5503)
			    setsusVoltHighLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5504://auPromsusKeyOff(5504)
			    setsusKeyOff(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5505://auPromsusKeyOn(5505)
			    setsusKeyOn(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5506://auPromsusBypassAlarm(5506)
			    setsusBypassAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5507://auPromsusBatAlarm(5507)
				setsusBatAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5508://auPromsusEnableBypass(5508)
				setsusEnableBypass(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5509://auPromsusEnableReboot(5509)
				setsusEnableReboot(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5510://auPromsusFanLockCheck(5510)
				setsusFanLockCheck(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5511://auPromsusEnableECO(5511)
				setsusEnableECO(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5512://auPromsusEnableEPO(5512)
				setsusEnableEPO(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5513://auPromsusEnableConverter(5513)
				setsusEnableConverter(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5514://auPromsusEnableBuzerAlarm(5514)
				setsusEnableBuzerAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5515://auPromsusEnableAutoDetectFreq(5515)
				setsusEnableAutoDetectFreq(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5516://auPromsusEnableAutoTransfer(5516)
				setsusEnableAutoTransfer(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5517://auPromsusEnablePowerSement(5517)
				setsusEnablePowerSement(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5518://auPromsusEnableParallel(5518)
				setsusEnableParallel(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5519://auPromsusEnableShortCurcultClear(5519)
				setsusEnableShortCurcultClear(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5520://auPromsusEnableDeepSchager(5520)
				setsusEnableDeepSchager(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5521://auPrompupsLineFreqRange(5521)
				setupsLineFreqRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5522://auPromsusOutputVoltAjust(5522)
				setsusOutputVoltAjust(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5523://auPromsusOutputVolt(5523)
				setsusOutputVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5524://auPromsusOutputFreq(5524)
				setsusOutputFreq(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5525://auPromsusMaxActiveW(5525)
				setsusMaxActiveW(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5526://auPromsusMaxViewV(5526)
				setsusMaxViewV(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5527://auPromsusMaxChager(5527)
				setsusMaxChager(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5528://auPromsusBatteryUnix(5528)
					setsusBatteryUnix(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
			break;
			case 5529://auPromsusEnableAutoBypass(5529)
					setsusEnableAutoBypass(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
			break;
			case 5531:
			    // Generic integer cases 5531 to 5537 use keys 827, 769, 770, 771, 772, 773 and
			    // 828. Only 5532 to 5536 map in step: the key equals the label minus 4763, for
			    // example 5532 to 769 and 5536 to 773. 5531 and 5537 break that pattern, so a
			    // formula would be wrong for them.
			    setInteger(827,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5532:
			    setInteger(769,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5533:
			    setInteger(770,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5534:
			    setInteger(771,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5535:
			    setInteger(772,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5536:
			    setInteger(773,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;

			// Key 828 sits next to 827 (index 5531), not next to 773, so it cannot be derived from
			// its neighbour.
			case 5537:
			    setInteger(828,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5538://auPrompupsOutletControl(5538)
			    setupsOutletControl(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5566://auPromsusEnableBackupTime(5566)
			    // Index 5566 passes the sub-device only.
			    setsusEnableBackupTime(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5700://auPromsusEPRC(5700)
				// Indexes 5700, 5800 and 5801 pass only protocol and buffer.
				setsusEPRC(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5800://auPromsusCustomerCnt(5800)
			    setsusCustomerCnt(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5801://auPromsusCustomer(5801)
				setsusCustomer(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5900://auPromsusBypVoltType(5900)
			    setsusBypVoltType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5901://auPrompupsLongTimeDchgModule(5901)
			    setupsLongTimeDchgModule(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5902://auPromsusSystemDownType(5902)
			    // Index 5902 passes only protocol and buffer. The 5900, 5901 and 5905 neighbours
			    // pass both device values.
			    setsusSystemDownType(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5905://auPrompupsGreenFunction(5905)
			    setupsGreenFunction(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5908://auPromsusUPSPortInfo(5908)
			    // Port-information indexes 5908 and 5909 pass only protocol and buffer.
			    setsusUPSPortInfo(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5909://auPromsusPCPortInfo(5909)
			    setsusPCPortInfo(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5913://auPromsusParallelCountdownTimer(5913)
				// Because this case has no break, index 5913 runs setsusParallelCountdownTimer and
				// then setsusMultiplyInput with the same setDataString, protocol, buffer and
				// sub-device. Adding a break here would stop the second call for 5913, and moving
				// case 5910 elsewhere would change what 5913 does. Only
				// setsusParallelCountdownTimer is skipped for a direct 5910 request.
				setsusParallelCountdownTimer(setDataString, remoteProtocol, remoteBuffer);
				// no break: continues into case 5910
			case 5910://auPromsusMultiplyInput(5910)
			    // This call passes the sub-device but not the mode device. When entered from 5913
			    // the same sub-device is used for both calls.
			    setsusMultiplyInput(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5911://auPromsusMultiplyOffType(5911)
			    // Indexes 5911, 5918 and 5919 pass the sub-device only, as 5910 does.
			    setsusMultiplyOffType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5918://auPromsusEnableRemainingTimeShut(5918)
			    setsusEnableRemainingTimeShut(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5919://auPromsusRemainingTimeShut(5919)
			    setsusRemainingTimeShut(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			default:
				// Only an index with no case label reaches this branch, so -1 means "unrecognised
				// index" and nothing else. A known index whose handler rejects or ignores the data
				// still returns 1, because no handler result is checked.
				returnInt =-1;
				break;
		}
		return returnInt;
	}
}
