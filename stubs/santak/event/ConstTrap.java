/*
 * Stand-in for the maker's santak.event library: written from its callers only
 * (monitor1.snmpm.event.StatusIO, Trapid2EpidOther, Trapid2AlarmidOther, UshaSnmpUpdater,
 * WinpDeviceIO, SnmpMonitor).
 */
package santak.event;

/**
 * Ids of the events a UPS network card reports, as shared Integer objects.
 * Callers compare them with ==, so every id is one shared instance; the values are below 128,
 * so Integer.valueOf of the same number gives the same object too.
 * Most ids come in pairs: the alarm and, one higher, its return to normal.
 */
public interface ConstTrap {
	Integer ID_ushaUpsFailed = Integer.valueOf(1);
	Integer ID_ushaUpsOk = Integer.valueOf(2);
	Integer ID_ushaLowBattery = Integer.valueOf(3);
	Integer ID_ushaReturnFromLowBattery = Integer.valueOf(4);
	Integer ID_ushaUpsOverloadWarning = Integer.valueOf(5);
	Integer ID_ushaUpsReturnFromOverloadWarning = Integer.valueOf(6);
	Integer ID_upsOutputOff = Integer.valueOf(7);
	Integer ID_upsOutputRestore = Integer.valueOf(8);
	Integer ID_ushaCommunicationLost = Integer.valueOf(9);
	Integer ID_ushaCommunicationEstablished = Integer.valueOf(10);
	Integer ID_ushaPowerFail = Integer.valueOf(11);
	Integer ID_ushaPowerRestored = Integer.valueOf(12);
	Integer ID_ushaBypassOn = Integer.valueOf(13);
	Integer ID_ushaUpsOnline = Integer.valueOf(14);
	Integer ID_ushaUpsMaintaincoverisopen = Integer.valueOf(15);
	Integer ID_ushaUpsReturnFromMaintaincoverisopen = Integer.valueOf(16);
	Integer ID_ushaUpsBypassPhaseError = Integer.valueOf(17);
	Integer ID_ushaUpsReturnFromBypassPhaseError = Integer.valueOf(18);
	Integer ID_ushaUpsBatteryOpen = Integer.valueOf(19);
	Integer ID_ushaUpsReturnFromBatteryOpen = Integer.valueOf(20);
	Integer ID_ushaUpsOverloadforewarning = Integer.valueOf(21);
	Integer ID_ushaUpsReturnFromOverloadforewarning = Integer.valueOf(22);
	Integer ID_eventLoadUnbalance = Integer.valueOf(23);
	Integer ID_clearLoadUnbalance = Integer.valueOf(24);
	Integer ID_ushaUpsInternalwarning = Integer.valueOf(25);
	Integer ID_ushaUpsReturnFromInternalwarning = Integer.valueOf(26);
	Integer ID_ushaUpsBypassAbnormal = Integer.valueOf(27);
	Integer ID_ushaUpsReturnFromBypassAbnormal = Integer.valueOf(28);
	Integer ID_ushaUpsSitefault = Integer.valueOf(29);
	Integer ID_ushaUpsReturnFromSitefault = Integer.valueOf(30);
	Integer ID_ushaUpsEPOActive = Integer.valueOf(31);
	Integer ID_ushaUpsReturnFromEPOActive = Integer.valueOf(32);
	Integer ID_ushaUpsRedundancyloss = Integer.valueOf(33);
	Integer ID_ushaUpsReturnFromRedundancyloss = Integer.valueOf(34);
	Integer ID_ushaUpsModuleUnlock = Integer.valueOf(35);
	Integer ID_ushaUpsReturnFromModuleUnlock = Integer.valueOf(36);
	Integer ID_ushaUpsBatteryOverCharge = Integer.valueOf(37);
	Integer ID_ushaUpsReturnFromBatteryOverCharge = Integer.valueOf(38);
	Integer ID_ushaUpsBatteryReverse = Integer.valueOf(39);
	Integer ID_ushaUpsReturnFromBatteryReverse = Integer.valueOf(40);
	Integer ID_ushaUpsMain1Neutralloss = Integer.valueOf(41);
	Integer ID_ushaUpsReturnFromMain1Neutralloss = Integer.valueOf(42);
	Integer ID_ushaUpsMain1phaseerror = Integer.valueOf(43);
	Integer ID_ushaUpsReturnFromMain1phaseerror = Integer.valueOf(44);
	Integer ID_ushaUpsFanLock = Integer.valueOf(45);
	Integer ID_ushaUpsReturnFromFanLock = Integer.valueOf(46);
	Integer ID_ushaUpsChargerfault = Integer.valueOf(47);
	Integer ID_ushaUpsReturnFromChargerfault = Integer.valueOf(48);
	Integer ID_ushaUpsModulelocationerror = Integer.valueOf(49);
	Integer ID_ushaUpsReturnFromModulelocationerror = Integer.valueOf(50);
	Integer ID_ushaUpsTurnonabnormal = Integer.valueOf(51);
	Integer ID_ushaUpsReturnFromTurnonabnormal = Integer.valueOf(52);
	Integer ID_upsAvrMode = Integer.valueOf(53);
	Integer ID_upsReturnFromAvrMode = Integer.valueOf(54);
	Integer ID_ushaUpsHotSwapActived = Integer.valueOf(55);
	Integer ID_ushaUpsReturnFromHotSwapActived = Integer.valueOf(56);
	Integer ID_ushaUpsBatteryInform = Integer.valueOf(57);
	Integer ID_ushaUpsReturnFromBatteryInform = Integer.valueOf(58);
	Integer ID_ushaUpsInspectionInform = Integer.valueOf(59);
	Integer ID_ushaUpsReturnFromInspectionInform = Integer.valueOf(60);
	Integer ID_ushaUpsTemperatureLow = Integer.valueOf(61);
	Integer ID_ushaUpsReturnFromTemperatureLow = Integer.valueOf(62);
	Integer ID_ushaUpsTemperatureHigh = Integer.valueOf(63);
	Integer ID_ushaUpsReturnFromTemperatureHigh = Integer.valueOf(64);
	Integer ID_ushaUpsOverTemperature = Integer.valueOf(65);
	Integer ID_ushaUpsNotOverTemperature = Integer.valueOf(66);
	Integer ID_ushaUpsBatteryOverTemperature = Integer.valueOf(67);
	Integer ID_ushaUpsReturnFromBatteryOverTemperature = Integer.valueOf(68);
	Integer ID_ushaUpsBusCapacitanceMaintainInform = Integer.valueOf(69);
	Integer ID_ushaUpsReturnFromBusCapacitanceMaintainInform = Integer.valueOf(70);
	Integer ID_ushaUpsSystemOverCapacity = Integer.valueOf(71);
	Integer ID_ushaUpsReturnFromSystemOverCapacity = Integer.valueOf(72);
	Integer ID_ushaUpsGuaranteeInform = Integer.valueOf(73);
	Integer ID_ushaUpsReturnFromGuaranteeInform = Integer.valueOf(74);
	Integer ID_ushaUpsFanMaintainInform = Integer.valueOf(75);
	Integer ID_ushaUpsReturnFromFanMaintainInform = Integer.valueOf(76);
	Integer ID_emdTemperatureTooHigh = Integer.valueOf(77);
	Integer ID_emdTemperatureNotHigh = Integer.valueOf(78);
	Integer ID_emdTemperatureTooLow = Integer.valueOf(79);
	Integer ID_emdTemperatureNotLow = Integer.valueOf(80);
	Integer ID_emdHumidityTooHigh = Integer.valueOf(81);
	Integer ID_emdHumidityNotHigh = Integer.valueOf(82);
	Integer ID_emdHumidityTooLow = Integer.valueOf(83);
	Integer ID_emdHumidityNotLow = Integer.valueOf(84);
	Integer ID_emdAlarm1Active = Integer.valueOf(85);
	Integer ID_emdAlarm1Normal = Integer.valueOf(86);
	Integer ID_emdAlarm2Active = Integer.valueOf(87);
	Integer ID_emdAlarm2Normal = Integer.valueOf(88);
	Integer ID_ushaUpsOverLoad = Integer.valueOf(89);
	Integer ID_ushaUpsNotOverLoad = Integer.valueOf(90);

	// events without a return-to-normal partner
	Integer ID_eventBatteryDepleted = Integer.valueOf(100);
	Integer ID_ushaUpsOnBattery = Integer.valueOf(101);
	Integer ID_ushaTestInProgress = Integer.valueOf(102);
	Integer ID_ushaTestOver = Integer.valueOf(103);

	/** first id of the alarm / return-to-normal pairs (alarm odd, normal = alarm + 1) */
	int FIRST_PAIR_ID = 1;
	/** last id of the pairs */
	int LAST_PAIR_ID = 90;
}
