/*
 * Keeps two per-UPS status words in the RMI data cache current: an int word under key 4116 and a
 * long word under key 4315, both indexed by bufIndex. Each writer reads a word, passes it to
 * sSetUPSStatus or sClearUPSStatus with one power-of-two mask chosen from the trap id or test
 * result, and writes the result back. writeUpsStatus handles the int masks itself and hands any
 * trap id it does not match to writeUpsStatusLong for the long word. Both public writers hold the
 * lockStatus monitor for the whole read-modify-write, so updates made through this class cannot
 * interleave and lose each other's changes.
 */
package monitor1.snmpm.event;

import beans.LogFileManager;

import monitor1.snmpm.RmiData;
import monitor1.snmpm.RmiTool;

import santak.event.ConstTrap;

import privozo.sutil;

/**
 * 提供状态的高级读写操作
 */
public class StatusIO {

    /**
     * There are only static methods, and the private constructor blocks instances.
     */
    private StatusIO() {
    }

    /**
     * Guards every read-modify-write of both status words here. writeUpsStatusLong takes no lock
     * itself and relies on its caller already holding this one.
     */
    private static Object lockStatus = new Object();
    private static Object lockStatusLong = new Object();

    /**
     * 设置和清除ups测试状态值
     * @param bufIndex int
     * @param status int
     */
    public static boolean writeUpsTestStatus(int bufIndex, int status) {
        // Both words are changed under the same lock that writeUpsStatus uses, so a trap handled
        // there cannot slip in between the read and the write of either word.
        synchronized (lockStatus) {
            int upsStatus = RmiTool.getDataInt(4116,
                                               bufIndex);

            // Within this class, test status owns mask 512 of the int word and mask 1024L of the
            // long word, because no branch of writeUpsStatus or writeUpsStatusLong uses either
            // mask. Each call rewrites both. Status 5 sets 512 and clears 1024L, status 3 clears
            // 512 and sets 1024L, and any other value clears both.
            if (status == 5) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        512);
            } else {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        512);
            }
            RmiTool.setDataInt(4116, bufIndex,
                               upsStatus);

            // The long word is handled in the same locked block, so other writers in this class
            // see the two test masks change together.
            long statusLong = RmiTool.getDataLong(4315,
                                                  bufIndex);

            if (status == 3) {
                statusLong = sutil.tool.sSetUPSStatus(statusLong,
                                                      1024L);
            } else {
                statusLong = sutil.tool.sClearUPSStatus(statusLong,
                        1024L);
            }
            RmiTool.setDataLong(4315, bufIndex,
                                statusLong);

        }
        // Returned for every status value, because the method has no false path.
        return true;
    }

    /**
     * 设置，清除ups状态标识，写到缓存中
     * @param bufIndex int
     * @param trapId Integer
     * @param status int
     */
    public static void writeUpsStatus(int bufIndex, Integer trapId, int status) {
        // The int word is read once, changed by at most one branch below and written back once at
        // the end, all while lockStatus is held. A delegated call to writeUpsStatusLong also runs
        // inside this lock.
        synchronized (lockStatus) {
            // bufIndex selects which UPS's cached word is used. The same index is used for the
            // final write and for RmiData.reset.
            int upsStatus = RmiTool.getDataInt(4116,
                                               bufIndex);

            // Branches come in set/clear pairs that share one mask. For example, ID_ushaUpsFailed
            // sets mask 1 and ID_ushaUpsOk clears it, so a fault and its recovery toggle the same
            // flag. The first matching branch wins.
            if (trapId == ConstTrap.ID_ushaUpsFailed) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        1);
            } else if (trapId == ConstTrap.ID_ushaUpsOk) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        1);
            } else if (trapId == ConstTrap.ID_ushaLowBattery) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                                                     2);
            } else if (trapId == ConstTrap.ID_ushaReturnFromLowBattery) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        2);
            } else if (trapId == ConstTrap.ID_ushaUpsOverloadWarning) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        4);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromOverloadWarning) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        4);
            } else if (trapId == ConstTrap.ID_upsOutputOff) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        8);
            } else if (trapId == ConstTrap.ID_upsOutputRestore) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        8);
            } else if (trapId == ConstTrap.ID_ushaCommunicationLost) {
                //Host failed!
                upsStatus = 0;
                // The set helper receives 0 as input, so no flag set before the loss is carried
                // into the result. Only mask 16 is applied to an empty word.
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        16);

                // This runs while the lock is held and before the final setDataInt, so the status
                // word below is stored after the reset of this buffer.
                RmiData.reset(bufIndex);
            } else if (trapId == ConstTrap.ID_ushaCommunicationEstablished) {
                // Clears only mask 16. The flags dropped when the link was lost are not put back
                // here.
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        16);
            } else if (trapId == ConstTrap.ID_ushaPowerFail) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        32);
            } else if (trapId == ConstTrap.ID_ushaPowerRestored) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        32);
            } else if (trapId == ConstTrap.ID_ushaBypassOn) {
                // Bypass sets mask 64. Its clearing trap is ID_ushaUpsOnline rather than a
                // ReturnFrom id.
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        64);
            } else if (trapId == ConstTrap.ID_ushaUpsOnline) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        64);
            } else if (trapId == ConstTrap.ID_ushaUpsMaintaincoverisopen) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        128);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromMaintaincoverisopen) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        128);
            } else if (trapId == ConstTrap.ID_ushaTestInProgress) {
                //测试的数据写在测试结果的时候写到缓存中
                return;
            } else if (trapId == ConstTrap.ID_ushaTestOver) {
                // Like the in-progress case, this returns before the final setDataInt and leaves
                // both words as they were. The synchronized block releases the lock on return.
                return;
            } else if (trapId == ConstTrap.ID_ushaUpsBypassPhaseError) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        1024);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBypassPhaseError) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        1024);
            } else if (trapId == ConstTrap.ID_ushaUpsBatteryOpen) {
                // This is the only branch in the chain that logs. It logs before setting mask
                // 2048.
                LogFileManager.getInstance().debug("StatusIO: writeUpsStatus() : produce ID_ushaUpsBatteryOpen");

                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        2048);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBatteryOpen) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        2048);
            } else if (trapId == ConstTrap.ID_ushaUpsOverloadforewarning) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        4096);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromOverloadforewarning) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        4096);
            } else if (trapId == ConstTrap.ID_eventLoadUnbalance) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        8192);
            } else if (trapId == ConstTrap.ID_clearLoadUnbalance) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        8192);
            } else if (trapId == ConstTrap.ID_ushaUpsInternalwarning) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        16384);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromInternalwarning) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        16384);
            } else if (trapId == ConstTrap.ID_ushaUpsBypassAbnormal) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        65536);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBypassAbnormal) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        65536);
            } else if (trapId == ConstTrap.ID_ushaUpsSitefault) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        262144);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromSitefault) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        262144);
            } else if (trapId == ConstTrap.ID_ushaUpsEPOActive) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        2097152);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromEPOActive) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        2097152);

            } else if (trapId == ConstTrap.ID_ushaUpsRedundancyloss) {
                // The masks are not listed in numeric order: EPO uses 2097152 and redundancy loss
                // uses 1048576. A new pair must take a power of two that no branch here uses and
                // that is not the test mask 512. For example, 32768 is still free.
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        1048576);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromRedundancyloss) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        1048576);
            } else if (trapId == ConstTrap.ID_ushaUpsModuleUnlock) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        4194304);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromModuleUnlock) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        4194304);
            } else if (trapId == ConstTrap.ID_ushaUpsBatteryOverCharge) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        33554432);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBatteryOverCharge) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        33554432);
            } else if (trapId == ConstTrap.ID_ushaUpsBatteryReverse) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        67108864);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBatteryReverse) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        67108864);
            } else if (trapId == ConstTrap.ID_ushaUpsMain1Neutralloss) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        8388608);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromMain1Neutralloss) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        8388608);
            } else if (trapId == ConstTrap.ID_ushaUpsMain1phaseerror) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        16777216);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromMain1phaseerror) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        16777216);
            } else if (trapId == ConstTrap.ID_ushaUpsFanLock) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        134217728);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromFanLock) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        134217728);
            } else if (trapId == ConstTrap.ID_ushaUpsChargerfault) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        268435456);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromChargerfault) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        268435456);
            } else if (trapId == ConstTrap.ID_ushaUpsModulelocationerror) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        536870912);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromModulelocationerror) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        536870912);
            } else if (trapId == ConstTrap.ID_ushaUpsTurnonabnormal) {
                // 1073741824 is 2^30, the highest single bit below the int sign bit.
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        1073741824);
            } else if (trapId == ConstTrap.ID_ushaUpsReturnFromTurnonabnormal) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        1073741824);
            } else if (trapId == ConstTrap.ID_upsAvrMode) {
                upsStatus = sutil.tool.sSetUPSStatus(upsStatus,
                        256);
            } else if (trapId == ConstTrap.ID_upsReturnFromAvrMode) {
                upsStatus = sutil.tool.sClearUPSStatus(upsStatus,
                        256);
            } else {
                // Any trap id not matched above is applied to the long word. The int word read
                // earlier is still written back, unchanged, below, and writeUpsStatusLong runs
                // under the lockStatus held here.
                writeUpsStatusLong(bufIndex, trapId, status);
            }

            // This is the single write point for every branch that did not return. For delegated
            // traps it stores the value that was just read.
            RmiTool.setDataInt(4116, bufIndex,
                               upsStatus);
        }
    }

    /**
     * Applies trap ids that writeUpsStatus did not match to the long status word at key 4315.
     * Unlike that method, the pairs are separate if blocks rather than one else-if chain, so every
     * pair is tested in turn. An id that matches none leaves the word as read, and it is written
     * back anyway. The only caller is writeUpsStatus, which holds lockStatus during the call.
     */
    private static void writeUpsStatusLong(int bufIndex, Integer trapId,
                                           int status) {

        // The read happens inside the caller's lock, so writeUpsTestStatus cannot change this word
        // between this read and the write at the end.
        long statusLong = RmiTool.getDataLong(4315,
                                              bufIndex);

        // For example, ID_ushaUpsHotSwapActived sets mask 1L and
        // ID_ushaUpsReturnFromHotSwapActived clears it. Each later pair works the same way with
        // its own mask.
        if (trapId == ConstTrap.ID_ushaUpsHotSwapActived) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                                                  1L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromHotSwapActived) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    1L);
        }
        if (trapId == ConstTrap.ID_ushaUpsBatteryInform) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                                                  2L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBatteryInform) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    2L);
        }
        if (trapId == ConstTrap.ID_ushaUpsInspectionInform) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                                                  4L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromInspectionInform) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    4L);
        }
        if (trapId == ConstTrap.ID_ushaUpsTemperatureLow) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    16L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromTemperatureLow) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    16L);
        }
        if (trapId == ConstTrap.ID_ushaUpsTemperatureHigh) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                                                  32L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromTemperatureHigh) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    32L);
        }
        // Over-temperature uses 1099511627776L (2^40), a value no int can hold, so it needs the
        // long word. The other masks here above int range run from 8589934592L (2^33) to
        // 549755813888L (2^39).
        if (trapId == ConstTrap.ID_ushaUpsOverTemperature) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    1099511627776L);
        } else if (trapId == ConstTrap.ID_ushaUpsNotOverTemperature) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    1099511627776L);
        }
        if (trapId == ConstTrap.ID_ushaUpsBatteryOverTemperature) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    64L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromBatteryOverTemperature) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    64L);
        }
        if (trapId == ConstTrap.ID_ushaUpsBusCapacitanceMaintainInform) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    256L);
        } else if (trapId ==
                   ConstTrap.ID_ushaUpsReturnFromBusCapacitanceMaintainInform) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    256L);
        }
        if (trapId == ConstTrap.ID_ushaUpsSystemOverCapacity) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    512L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromSystemOverCapacity) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    512L);
        }
        if (trapId == ConstTrap.ID_ushaUpsGuaranteeInform) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                                                  8L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromGuaranteeInform) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    8L);
        }
        if (trapId == ConstTrap.ID_ushaUpsFanMaintainInform) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    128L);
        } else if (trapId == ConstTrap.ID_ushaUpsReturnFromFanMaintainInform) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    128L);
        }
        // The masks used by this method are 1L through 512L and 2^33 through 2^40. 1024L belongs
        // to writeUpsTestStatus, and 2^11 through 2^32 are unused here, so a new pair can take one
        // of those.
        if (trapId == ConstTrap.ID_emdTemperatureTooHigh) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    8589934592L);
        } else if (trapId == ConstTrap.ID_emdTemperatureNotHigh) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    8589934592L);
        }
        if (trapId == ConstTrap.ID_emdTemperatureTooLow) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    17179869184L);
        } else if (trapId == ConstTrap.ID_emdTemperatureNotLow) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    17179869184L);
        }
        if (trapId == ConstTrap.ID_emdHumidityTooHigh) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    34359738368L);
        } else if (trapId == ConstTrap.ID_emdHumidityNotHigh) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    34359738368L);
        }
        if (trapId == ConstTrap.ID_emdHumidityTooLow) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    68719476736L);
        } else if (trapId == ConstTrap.ID_emdHumidityNotLow) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    68719476736L);
        }
        if (trapId == ConstTrap.ID_emdAlarm1Active) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    137438953472L);
        } else if (trapId == ConstTrap.ID_emdAlarm1Normal) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    137438953472L);
        }
        if (trapId == ConstTrap.ID_emdAlarm2Active) {
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    274877906944L);
        } else if (trapId == ConstTrap.ID_emdAlarm2Normal) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    274877906944L);
        }
        if (trapId == ConstTrap.ID_ushaUpsOverLoad) {
            // This overload flag is mask 2^39 in the long word. It is separate from the int word's
            // overload-warning mask 4 that writeUpsStatus handles.
            statusLong = sutil.tool.sSetUPSStatus(statusLong,
                    549755813888L);
        } else if (trapId == ConstTrap.ID_ushaUpsNotOverLoad) {
            statusLong = sutil.tool.sClearUPSStatus(statusLong,
                    549755813888L);
        }
        // The word is written back even when no pair matched, in which case it stores the value
        // read at the start.
        RmiTool.setDataLong(4315, bufIndex,
                            statusLong);
    }
}
