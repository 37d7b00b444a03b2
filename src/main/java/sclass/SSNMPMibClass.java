package sclass;

/**
 * The MIB of the SNMP agent: maps an OID to the agent item number (sclass.SSNMPAgentClass) that
 * monitor1.replySNMPAgent answers or sets and that manager2.replySNMPMgr / trapSNMPMgr store.
 * <p>
 * Each row is {OID, item number, table flag}. Flag "1" marks a table object: the last
 * sub-identifier of the OID asked is the row number (SNMPAgent.dataIndex / SNMPMgr.dataIndex,
 * counted from 1). Callers match an OID by startsWith(row OID + "."), so an OID asked always
 * carries an instance (".0" for a scalar) and no row OID is the prefix of another. GETNEXT walks
 * compare with String.compareTo against row OID + ".", so each table is sorted in that order.
 * Each table ends with a row whose OID starts with "mibEnd".
 * <p>
 * Sinetec1Mibs holds the private subtree .1.3.6.1.4.1.1437.1.&lt;group&gt;.&lt;n&gt; (callers
 * pick this table for any OID containing "1437"): items 100-1099 are group item/100 with
 * n = item%100 + 1, items 130-156 group 29 with n = item - 129, items 2000-2799 group
 * 11 + (item-2000)/100 and items 5000-5999 group 19 + (item-5000)/100, both with n = item%100 + 1.
 * A few OIDs that replySNMPAgent and trapSNMPMgr write literally differ from that rule: 220 is
 * 2.25 and 224 is 2.21, 602 and 603 are 6.3.1.1 and 6.3.1.2, 604 is 6.4.
 * RFC1628Mibs holds the items with a meaning in the UPS-MIB of RFC 1628 (.1.3.6.1.2.1.33.1),
 * under that MIB's OIDs, plus the three the code writes there itself (2004, 2102, 2527).
 * SSNMPProt1Class.OID_ARRAY lists the same OIDs with ".0" appended.
 */
public class SSNMPMibClass {

	public static final Object[][] Sinetec1Mibs = {
		{".1.3.6.1.4.1.1437.1.1.1", "100", "0"},	// susBroadcastAllUser
		{".1.3.6.1.4.1.1437.1.1.10", "109", "0"},	// susFaultCode
		{".1.3.6.1.4.1.1437.1.1.11", "110", "0"},	// susShutdownFile
		{".1.3.6.1.4.1.1437.1.1.12", "111", "0"},	// susAppOffDelay
		{".1.3.6.1.4.1.1437.1.1.13", "112", "0"},	// susDownAgentList
		{".1.3.6.1.4.1.1437.1.1.14", "113", "0"},	// susRemoteDownDelay
		{".1.3.6.1.4.1.1437.1.1.15", "114", "0"},	// susEnableBatlowShutdown
		{".1.3.6.1.4.1.1437.1.1.16", "115", "0"},	// susOsName
		{".1.3.6.1.4.1.1437.1.1.17", "116", "0"},	// susEnableShutdownFile
		{".1.3.6.1.4.1.1437.1.1.18", "117", "0"},	// susAcceptRemoteDown
		{".1.3.6.1.4.1.1437.1.1.19", "118", "0"},	// susRemoteDownAgentIP
		{".1.3.6.1.4.1.1437.1.1.2", "101", "0"},	// susBroadcastDomainUser
		{".1.3.6.1.4.1.1437.1.1.20", "119", "0"},	// susAcceptRemoteDownIP
		{".1.3.6.1.4.1.1437.1.1.21", "120", "0"},	// upsAutoTest
		{".1.3.6.1.4.1.1437.1.1.22", "121", "0"},	// upsInputType
		{".1.3.6.1.4.1.1437.1.1.23", "122", "0"},	// upsEBM
		{".1.3.6.1.4.1.1437.1.1.24", "123", "0"},	// susBatteryVoltNeg
		{".1.3.6.1.4.1.1437.1.1.25", "124", "0"},	// upsModeEnable
		{".1.3.6.1.4.1.1437.1.1.26", "125", "0"},	// upsSlewRate
		{".1.3.6.1.4.1.1437.1.1.27", "126", "0"},	// upsBypassVoltRange
		{".1.3.6.1.4.1.1437.1.1.28", "127", "0"},	// upsBypassFreqRange
		{".1.3.6.1.4.1.1437.1.1.29", "128", "0"},	// upsECOVoltRange
		{".1.3.6.1.4.1.1437.1.1.3", "102", "0"},	// susAgentInfo
		{".1.3.6.1.4.1.1437.1.1.30", "129", "0"},	// upsECOFreqRange
		{".1.3.6.1.4.1.1437.1.1.4", "103", "0"},	// susCountdownSetting
		{".1.3.6.1.4.1.1437.1.1.5", "104", "0"},	// susCountdownTimer
		{".1.3.6.1.4.1.1437.1.1.6", "105", "0"},	// susEventActionID
		{".1.3.6.1.4.1.1437.1.1.7", "106", "0"},	// susOffDelayTime
		{".1.3.6.1.4.1.1437.1.1.8", "107", "0"},	// susAlarmDelay
		{".1.3.6.1.4.1.1437.1.1.9", "108", "0"},	// susAlarmInterval
		{".1.3.6.1.4.1.1437.1.10.1", "1000", "0"},	// susPagerPort
		{".1.3.6.1.4.1.1437.1.11.1", "2000", "0"},	// upsIdentCellNo
		{".1.3.6.1.4.1.1437.1.11.3", "2002", "0"},	// upsIdentAutoDetect
		{".1.3.6.1.4.1.1437.1.11.7", "2006", "0"},	// upsIdentModelTITAN
		{".1.3.6.1.4.1.1437.1.11.8", "2007", "0"},	// upsIdentRename
		{".1.3.6.1.4.1.1437.1.11.9", "2008", "0"},	// upsIdentEnableRename
		{".1.3.6.1.4.1.1437.1.12.10", "2109", "0"},	// susATSControl
		{".1.3.6.1.4.1.1437.1.12.11", "2110", "0"},	// upsBatteryTemperature2
		{".1.3.6.1.4.1.1437.1.12.7", "2106", "0"},	// upsEstimatedTimeRemaining
		{".1.3.6.1.4.1.1437.1.12.8", "2107", "0"},	// upsWorkMode
		{".1.3.6.1.4.1.1437.1.12.9", "2108", "0"},	// upsIsSuportOutputFrequency
		{".1.3.6.1.4.1.1437.1.18.6", "2705", "0"},	// susRemoteCtl
		{".1.3.6.1.4.1.1437.1.19.1", "5000", "0"},	// susAutoSearchComPort
		{".1.3.6.1.4.1.1437.1.19.2", "5001", "0"},	// susAutoSearchEnable
		{".1.3.6.1.4.1.1437.1.2.1", "200", "0"},	// susInternetAgentInfo
		{".1.3.6.1.4.1.1437.1.2.10", "209", "0"},	// susOutputTotalPowerW
		{".1.3.6.1.4.1.1437.1.2.11", "210", "0"},	// susOutputTotalPowerVA
		{".1.3.6.1.4.1.1437.1.2.12", "211", "0"},	// susPagerContentCFG
		{".1.3.6.1.4.1.1437.1.2.13", "212", "0"},	// susTestPager
		{".1.3.6.1.4.1.1437.1.2.14", "213", "0"},	// susTestEMail
		{".1.3.6.1.4.1.1437.1.2.15", "214", "0"},	// susEnableEMailAuth
		{".1.3.6.1.4.1.1437.1.2.16", "215", "0"},	// sussEMailPassword
		{".1.3.6.1.4.1.1437.1.2.17", "216", "0"},	// susReserve216
		{".1.3.6.1.4.1.1437.1.2.18", "217", "0"},	// susEMailToCnt
		{".1.3.6.1.4.1.1437.1.2.19", "218", "0"},	// susLastEvent2
		{".1.3.6.1.4.1.1437.1.2.2", "201", "0"},	// susInternetPelreNex1
		{".1.3.6.1.4.1.1437.1.2.20", "219", "0"},	// susEMailSMTPServer
		{".1.3.6.1.4.1.1437.1.2.21", "224", "0"},	// susInternetsRename
		{".1.3.6.1.4.1.1437.1.2.22", "221", "0"},	// susEMailSMTPPort
		{".1.3.6.1.4.1.1437.1.2.23", "222", "0"},	// susEMailSMTPEncryption
		{".1.3.6.1.4.1.1437.1.2.24", "223", "0"},	// susInternetEnableRename
		{".1.3.6.1.4.1.1437.1.2.25", "220", "0"},	// susInternetUPSSerial
		{".1.3.6.1.4.1.1437.1.2.3", "202", "0"},	// susInternetUPSAddress
		{".1.3.6.1.4.1.1437.1.2.4", "203", "0"},	// susInternetUPSProtocol
		{".1.3.6.1.4.1.1437.1.2.5", "204", "0"},	// susAdministratorPassword
		{".1.3.6.1.4.1.1437.1.2.6", "205", "0"},	// susInternetUPSStatus
		{".1.3.6.1.4.1.1437.1.2.7", "206", "0"},	// susInternetUPSModel
		{".1.3.6.1.4.1.1437.1.2.8", "207", "0"},	// susAUPSModuleInfo
		{".1.3.6.1.4.1.1437.1.2.9", "208", "0"},	// susConfigPowerVA
		{".1.3.6.1.4.1.1437.1.20.1", "5100", "0"},	// susMailFrom
		{".1.3.6.1.4.1.1437.1.20.15", "5114", "0"},	// susupsStatus
		{".1.3.6.1.4.1.1437.1.20.16", "5115", "0"},	// susOutputPhaseType
		{".1.3.6.1.4.1.1437.1.20.17", "5116", "0"},	// susPhaseType
		{".1.3.6.1.4.1.1437.1.20.18", "5117", "0"},	// susLineType
		{".1.3.6.1.4.1.1437.1.20.19", "5118", "0"},	// susMaxVolt
		{".1.3.6.1.4.1.1437.1.20.20", "5119", "0"},	// susMinVolt
		{".1.3.6.1.4.1.1437.1.20.21", "5120", "0"},	// susPositiveBUSVolt
		{".1.3.6.1.4.1.1437.1.20.22", "5121", "0"},	// susNegativeBUSVolt
		{".1.3.6.1.4.1.1437.1.20.23", "5122", "0"},	// susOutputCurrent
		{".1.3.6.1.4.1.1437.1.20.24", "5123", "0"},	// upsExtendStatus
		{".1.3.6.1.4.1.1437.1.20.25", "5124", "0"},	// upsInputSource
		{".1.3.6.1.4.1.1437.1.20.26", "5125", "0"},	// upsInputLineType
		{".1.3.6.1.4.1.1437.1.20.27", "5126", "0"},	// upsPositiveChargeCurrent
		{".1.3.6.1.4.1.1437.1.20.28", "5127", "0"},	// upsNegativeChargeCurrent
		{".1.3.6.1.4.1.1437.1.20.6", "5105", "0"},	// susChgAudAlarm
		{".1.3.6.1.4.1.1437.1.24.1", "5500", "0"},	// susFreqLowLimit
		{".1.3.6.1.4.1.1437.1.24.10", "5509", "0"},	// susEnableReboot
		{".1.3.6.1.4.1.1437.1.24.11", "5510", "0"},	// susFanLockCheck
		{".1.3.6.1.4.1.1437.1.24.12", "5511", "0"},	// susEnableECO
		{".1.3.6.1.4.1.1437.1.24.13", "5512", "0"},	// susEnableEPO
		{".1.3.6.1.4.1.1437.1.24.14", "5513", "0"},	// susEnableConverter
		{".1.3.6.1.4.1.1437.1.24.15", "5514", "0"},	// susEnableBuzerAlarm
		{".1.3.6.1.4.1.1437.1.24.16", "5515", "0"},	// susEnableAutoDetectFreq
		{".1.3.6.1.4.1.1437.1.24.17", "5516", "0"},	// susEnableAutoTransfer
		{".1.3.6.1.4.1.1437.1.24.18", "5517", "0"},	// susEnablePowerSement
		{".1.3.6.1.4.1.1437.1.24.19", "5518", "0"},	// susEnableParallel
		{".1.3.6.1.4.1.1437.1.24.2", "5501", "0"},	// susFreqHighLimit
		{".1.3.6.1.4.1.1437.1.24.20", "5519", "0"},	// susEnableShortCurcultClear
		{".1.3.6.1.4.1.1437.1.24.21", "5520", "0"},	// susEnableDeepSchager
		{".1.3.6.1.4.1.1437.1.24.22", "5521", "0"},	// upsLineFreqRange
		{".1.3.6.1.4.1.1437.1.24.23", "5522", "0"},	// susOutputVoltAjust
		{".1.3.6.1.4.1.1437.1.24.24", "5523", "0"},	// susOutputVolt
		{".1.3.6.1.4.1.1437.1.24.25", "5524", "0"},	// susOutputFreq
		{".1.3.6.1.4.1.1437.1.24.26", "5525", "0"},	// susMaxActiveW
		{".1.3.6.1.4.1.1437.1.24.27", "5526", "0"},	// susMaxViewV
		{".1.3.6.1.4.1.1437.1.24.28", "5527", "0"},	// susMaxChager
		{".1.3.6.1.4.1.1437.1.24.29", "5528", "0"},	// susBatteryUnix
		{".1.3.6.1.4.1.1437.1.24.3", "5502", "0"},	// susVoltLowLimit
		{".1.3.6.1.4.1.1437.1.24.30", "5529", "0"},	// susEnableAutoBypass
		{".1.3.6.1.4.1.1437.1.24.31", "5530", "0"},	// susWriteCFG
		{".1.3.6.1.4.1.1437.1.24.32", "5531", "0"},	// upsDischangeCycle
		{".1.3.6.1.4.1.1437.1.24.33", "5532", "0"},	// upsEnableOPBreak
		{".1.3.6.1.4.1.1437.1.24.34", "5533", "0"},	// upsEnableSITEAlarm
		{".1.3.6.1.4.1.1437.1.24.35", "5534", "0"},	// upsEnableBypassOnPowerOn
		{".1.3.6.1.4.1.1437.1.24.36", "5535", "0"},	// upsOutputFreqLow
		{".1.3.6.1.4.1.1437.1.24.37", "5536", "0"},	// upsOutputFreqHigh
		{".1.3.6.1.4.1.1437.1.24.38", "5537", "0"},	// upsEnableDischangeCycle
		{".1.3.6.1.4.1.1437.1.24.39", "5538", "0"},	// upsOutletControl
		{".1.3.6.1.4.1.1437.1.24.4", "5503", "0"},	// susVoltHighLimit
		{".1.3.6.1.4.1.1437.1.24.5", "5504", "0"},	// susKeyOff
		{".1.3.6.1.4.1.1437.1.24.6", "5505", "0"},	// susKeyOn
		{".1.3.6.1.4.1.1437.1.24.67", "5566", "0"},	// susEnableBackupTime
		{".1.3.6.1.4.1.1437.1.24.7", "5506", "0"},	// susBypassAlarm
		{".1.3.6.1.4.1.1437.1.24.8", "5507", "0"},	// susBatAlarm
		{".1.3.6.1.4.1.1437.1.24.9", "5508", "0"},	// susEnableBypass
		{".1.3.6.1.4.1.1437.1.25.1", "5600", "0"},	// susUPSCtlPara
		{".1.3.6.1.4.1.1437.1.26.1", "5700", "1"},	// susEPRC
		{".1.3.6.1.4.1.1437.1.27.1", "5800", "0"},	// susCustomerCnt
		{".1.3.6.1.4.1.1437.1.27.2", "5801", "1"},	// susCustomer
		{".1.3.6.1.4.1.1437.1.28.1", "5900", "0"},	// susBypVoltType
		{".1.3.6.1.4.1.1437.1.28.10", "5909", "0"},	// susPCPortInfo
		{".1.3.6.1.4.1.1437.1.28.11", "5910", "0"},	// susMultiplyInput
		{".1.3.6.1.4.1.1437.1.28.12", "5911", "0"},	// susMultiplyOffType
		{".1.3.6.1.4.1.1437.1.28.13", "5912", "0"},	// susMultiplyOffTime
		{".1.3.6.1.4.1.1437.1.28.14", "5913", "0"},	// susParallelCountdownTimer
		{".1.3.6.1.4.1.1437.1.28.15", "5914", "0"},	// lanUpsExtendStatus
		{".1.3.6.1.4.1.1437.1.28.16", "5915", "0"},	// wanUpsExtendStatus
		{".1.3.6.1.4.1.1437.1.28.17", "5916", "0"},	// lanUpsWorkingMode
		{".1.3.6.1.4.1.1437.1.28.18", "5917", "0"},	// wanUpsWorkingMode
		{".1.3.6.1.4.1.1437.1.28.19", "5918", "0"},	// susEnableRemainingTimeShut
		{".1.3.6.1.4.1.1437.1.28.2", "5901", "0"},	// upsLongTimeDchgModule
		{".1.3.6.1.4.1.1437.1.28.20", "5919", "0"},	// susRemainingTimeShut
		{".1.3.6.1.4.1.1437.1.28.3", "5902", "0"},	// susSystemDownType
		{".1.3.6.1.4.1.1437.1.28.4", "5903", "0"},	// susLANModuleInfo
		{".1.3.6.1.4.1.1437.1.28.5", "5904", "0"},	// susNETModuleInfo
		{".1.3.6.1.4.1.1437.1.28.6", "5905", "0"},	// upsGreenFunction
		{".1.3.6.1.4.1.1437.1.28.7", "5906", "0"},	// susLanPCPort
		{".1.3.6.1.4.1.1437.1.28.8", "5907", "0"},	// susNetPCPort
		{".1.3.6.1.4.1.1437.1.28.9", "5908", "0"},	// susUPSPortInfo
		{".1.3.6.1.4.1.1437.1.29.1", "130", "0"},	// susSerialNumber
		{".1.3.6.1.4.1.1437.1.29.10", "139", "0"},	// susInverterOnOffPara
		{".1.3.6.1.4.1.1437.1.29.11", "140", "0"},	// susInverterPara
		{".1.3.6.1.4.1.1437.1.29.12", "141", "0"},	// susSTSPara
		{".1.3.6.1.4.1.1437.1.29.13", "142", "0"},	// susRectifierOnOffPara
		{".1.3.6.1.4.1.1437.1.29.14", "143", "0"},	// susRectifierPara
		{".1.3.6.1.4.1.1437.1.29.15", "144", "0"},	// susModuleOPVolt
		{".1.3.6.1.4.1.1437.1.29.16", "145", "0"},	// susATSInputData
		{".1.3.6.1.4.1.1437.1.29.17", "146", "0"},	// susATSOutputData
		{".1.3.6.1.4.1.1437.1.29.18", "147", "0"},	// susATSInfoStatus
		{".1.3.6.1.4.1.1437.1.29.19", "148", "0"},	// susInverterSystemMode
		{".1.3.6.1.4.1.1437.1.29.2", "131", "0"},	// susModuleExistence
		{".1.3.6.1.4.1.1437.1.29.20", "149", "0"},	// susInverterSystemMBSPosition
		{".1.3.6.1.4.1.1437.1.29.21", "150", "0"},	// susDeviceInternalAlarm
		{".1.3.6.1.4.1.1437.1.29.22", "151", "0"},	// susEnableCapacitySd
		{".1.3.6.1.4.1.1437.1.29.23", "152", "0"},	// susCapacitySdValue
		{".1.3.6.1.4.1.1437.1.29.24", "153", "0"},	// susEnableShutdownUps
		{".1.3.6.1.4.1.1437.1.29.25", "154", "0"},	// susConnectType
		{".1.3.6.1.4.1.1437.1.29.26", "155", "0"},	// susABMState
		{".1.3.6.1.4.1.1437.1.29.27", "156", "0"},	// susPowerByLoadSegment
		{".1.3.6.1.4.1.1437.1.29.3", "132", "0"},	// susInverterStaticInfo
		{".1.3.6.1.4.1.1437.1.29.4", "133", "0"},	// susInverterDynamicInfo
		{".1.3.6.1.4.1.1437.1.29.5", "134", "0"},	// susSTSStaticInfo
		{".1.3.6.1.4.1.1437.1.29.6", "135", "0"},	// susSTSDynamicInfo
		{".1.3.6.1.4.1.1437.1.29.7", "136", "0"},	// susRectifierStaticInfo
		{".1.3.6.1.4.1.1437.1.29.8", "137", "0"},	// susRectifierDynamicInfo
		{".1.3.6.1.4.1.1437.1.29.9", "138", "0"},	// susSystemPara
		{".1.3.6.1.4.1.1437.1.3.1", "300", "0"},	// susMaxEventFileLength
		{".1.3.6.1.4.1.1437.1.3.10", "309", "0"},	// susBroadcastEPRC
		{".1.3.6.1.4.1.1437.1.3.11", "310", "0"},	// susEMailEPRC
		{".1.3.6.1.4.1.1437.1.3.2", "301", "0"},	// susEventNumRecords
		{".1.3.6.1.4.1.1437.1.3.3", "302", "1"},	// susEMailToAddress
		{".1.3.6.1.4.1.1437.1.3.4", "303", "1"},	// susEventRecord
		{".1.3.6.1.4.1.1437.1.3.5", "304", "0"},	// susDataRecordInterval
		{".1.3.6.1.4.1.1437.1.3.6", "305", "0"},	// susMaxDataFileLength
		{".1.3.6.1.4.1.1437.1.3.7", "306", "0"},	// susDataNumRecords
		{".1.3.6.1.4.1.1437.1.3.8", "307", "0"},	// susEnableShutdownSystem
		{".1.3.6.1.4.1.1437.1.3.9", "308", "1"},	// susDataRecord
		{".1.3.6.1.4.1.1437.1.4.1", "400", "0"},	// susNoTestEntry
		{".1.3.6.1.4.1.1437.1.4.2", "401", "0"},	// susSchTestOperator
		{".1.3.6.1.4.1.1437.1.4.3", "402", "0"},	// susRemoteDownTaskNumber
		{".1.3.6.1.4.1.1437.1.4.4", "403", "1"},	// susSchTestSetting
		{".1.3.6.1.4.1.1437.1.5.1", "500", "0"},	// susNoOnOffEntry
		{".1.3.6.1.4.1.1437.1.5.2", "501", "0"},	// susSchOnOffOperator
		{".1.3.6.1.4.1.1437.1.5.3", "502", "0"},	// susRemoteDownTaskData
		{".1.3.6.1.4.1.1437.1.5.4", "503", "1"},	// susSchOnOffSetting
		{".1.3.6.1.4.1.1437.1.6.1", "600", "0"},	// susPelreNex1
		{".1.3.6.1.4.1.1437.1.6.10", "609", "0"},	// susSMSPinCode
		{".1.3.6.1.4.1.1437.1.6.11", "610", "0"},	// susSMSPort
		{".1.3.6.1.4.1.1437.1.6.12", "611", "0"},	// susSMSBaudrate
		{".1.3.6.1.4.1.1437.1.6.13", "612", "0"},	// susSMSSendArea
		{".1.3.6.1.4.1.1437.1.6.2", "601", "0"},	// susPelreNexAddress
		{".1.3.6.1.4.1.1437.1.6.3.1.1", "602", "0"},	// susPelreNexProtocol
		{".1.3.6.1.4.1.1437.1.6.3.1.2", "603", "0"},	// susPelreNexStatus
		{".1.3.6.1.4.1.1437.1.6.4", "604", "0"},	// susPelreNexModel
		{".1.3.6.1.4.1.1437.1.6.6", "605", "0"},	// susSMSTestResult
		{".1.3.6.1.4.1.1437.1.6.7", "606", "0"},	// susSMSNeedPinCode
		{".1.3.6.1.4.1.1437.1.6.8", "607", "0"},	// susSMSComment
		{".1.3.6.1.4.1.1437.1.6.9", "608", "0"},	// susSMSRecvPhone
		{".1.3.6.1.4.1.1437.1.7.1", "700", "0"},	// susConfigBatteryVoltage
		{".1.3.6.1.4.1.1437.1.7.2", "701", "0"},	// susSMSContentCFG
		{".1.3.6.1.4.1.1437.1.8.1", "800", "0"},	// susSMSTest
		{".1.3.6.1.4.1.1437.1.8.2", "801", "0"},	// susPagerDialOutWay
		{".1.3.6.1.4.1.1437.1.9.1", "900", "0"},	// susPagerExteriorWait
		{".1.3.6.1.4.1.1437.1.9.2", "901", "0"},	// susProtocol
		{".1.3.6.1.4.1.1437.1.9.3", "902", "0"},	// susPagerAccessWait
		{".1.3.6.1.4.1.1437.1.9.4", "903", "0"},	// susPagerMsgBeforeWait
		{".1.3.6.1.4.1.1437.1.9.5", "904", "0"},	// susPagerExteriorCode
		{".1.3.6.1.4.1.1437.1.9.6", "905", "0"},	// susPagerAccessNumber
		{".1.3.6.1.4.1.1437.1.9.7", "906", "0"},	// susPagerNumber
		{".1.3.6.1.4.1.1437.1.9.8", "907", "0"},	// susPagerMsgEndCode
		{"mibEnd", "0", "0"}
	};

	public static final Object[][] RFC1628Mibs = {
		{".1.3.6.1.2.1.33.1.1.2", "2001", "0"},	// upsIdentModel
		{".1.3.6.1.2.1.33.1.1.4", "2003", "0"},	// upsIdentAgentSoftwareVersion
		{".1.3.6.1.2.1.33.1.1.5", "2004", "0"},	// upsLANLoadPercent
		{".1.3.6.1.2.1.33.1.1.6", "2005", "0"},	// upsIdentAttachedDevices
		{".1.3.6.1.2.1.33.1.2.2", "2101", "0"},	// upsSecondsOnBattery
		{".1.3.6.1.2.1.33.1.2.3", "2102", "0"},	// upsNETLoadPercent
		{".1.3.6.1.2.1.33.1.2.4", "2103", "0"},	// upsEstimatedChargeRemaining
		{".1.3.6.1.2.1.33.1.2.5", "2104", "0"},	// upsBatteryVoltage
		{".1.3.6.1.2.1.33.1.2.7", "2105", "0"},	// upsBatteryTemperature
		{".1.3.6.1.2.1.33.1.3.3.1.2", "2203", "1"},	// upsInputFrequency
		{".1.3.6.1.2.1.33.1.3.3.1.3", "2204", "1"},	// upsInputVoltage
		{".1.3.6.1.2.1.33.1.4.2", "2301", "0"},	// upsOutputFrequency
		{".1.3.6.1.2.1.33.1.4.4.1.2", "2304", "1"},	// upsOutputVoltage
		{".1.3.6.1.2.1.33.1.4.4.1.5", "2307", "1"},	// upsOutputPercentLoad
		{".1.3.6.1.2.1.33.1.5.1", "2206", "0"},	// upsInputBpsFrequency
		{".1.3.6.1.2.1.33.1.5.3.1.2", "2205", "1"},	// upsInputBpsVoltage
		{".1.3.6.1.2.1.33.1.6.3.25", "2527", "0"},	// upsRemoteShutdown
		{".1.3.6.1.2.1.33.1.7.1", "2600", "0"},	// upsTestId
		{".1.3.6.1.2.1.33.1.7.2", "2601", "0"},	// upsTestSpinLock
		{".1.3.6.1.2.1.33.1.7.3", "2602", "0"},	// upsTestResultsSummary
		{".1.3.6.1.2.1.33.1.9.5", "2100", "0"},	// upsOutputRating
		{"mibEnd", "0", "0"}
	};
}
