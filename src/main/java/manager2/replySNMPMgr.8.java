package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

/*
 * Setter handlers: each parses the incoming string value and stores it
 * through the mautil data-setting helpers.
 */
public class replySNMPMgr implements SnmpClient, Runnable
{

	/**
	 * The setter pattern repeated below: parse the text as an int and store it under a fixed
	 * index. Text that does not parse, including null, empty, surrounding spaces or an
	 * out-of-int-range number, returns without writing, so the stored value stays as it was. Any
	 * sign and any magnitude within int range is passed through unchecked.
	 */
	public void setsusBatAlarm(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		// The value goes into the int slot and an empty string into the text slot. The -1 index
		// arguments mark this as a single value rather than an array entry.
		mautil.masetUPSInfoData(Manager2.osName, 720, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	public void setsusEnableBypass(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 721, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	public void setsusEnableReboot(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 722, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 旁路电压选择
	public void setsusBypVoltType(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 508, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 输出电压调节
	public void setsusOutputVoltAjust(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 757, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 输出设定电压
	public void setsusOutputVolt(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 762, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 输出频率
	public void setsusOutputFreq(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 763, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 最大有功功率
	public void setsusMaxActiveW(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 758, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 最大视在功率
	public void setsusMaxViewV(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 759, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 最大充电电流
	public void setsusMaxChager(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 760, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	public void setsusBatteryUnix(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 761, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能ECO模式
	public void setsusEnableECO(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 747, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 自动旁路
	public void setsusEnableAutoBypass(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 764, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 EPO（紧急关机）
	public void setsusEnableEPO(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 748, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能逆变器
	public void setsusEnableConverter(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 749, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 蜂鸣器报警
	public void setsusEnableBuzerAlarm(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 750, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 自动切换
	public void setsusEnableAutoTransfer(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 751, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 自动频率检测
	public void setsusEnableAutoDetectFreq(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 752, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 电源管理
	public void setsusEnablePowerSement(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 753, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 并行
	public void setsusEnableParallel(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {

		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 754, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 短路清除
	public void setsusEnableShortCurcultClear(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 755, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	public void setsusEnableDeepSchager(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 756, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 短信测试结果
	public void setsusSMSTestResult(String setDataString, int pcport, int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 273, i, "", -1, tcpIp);
	}

	// 短信需要PIN码
	public void setsusSMSNeedPinCode(String setDataString, int pcport, int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 266, i, "", -1, tcpIp);
	}

	// 短信猫通信波特率
	public void setsusSMSBaudrate(String setDataString, int pcport, int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 271, i, "", -1, tcpIp);
	}

	// 短信报警发送时间段
	public void setsusSMSSendArea(String setDataString, int pcport, int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 279, i, "", -1, tcpIp);
	}

	// 短信接受手机号
	public void setsusSMSRecvPhone(String setDataString, int pcport, int tcpIp) {

		// Text setters store the string as given, with -1 in the int slot. Nothing here checks the
		// string, so null or empty text is passed straight to masetData.
		mautil.masetData(Manager2.osName, 268, -1, setDataString, -1, tcpIp);
	}

	// 短信猫PIN码
	public void setsusSMSPinCode(String setDataString, int pcport, int tcpIp) {

		mautil.masetData(Manager2.osName, 269, -1, setDataString, -1, tcpIp);
	}

	// 短信端口
	public void setsusSMSPort(String setDataString, int pcport, int tcpIp) {

		mautil.masetData(Manager2.osName, 270, -1, setDataString, -1, tcpIp);
	}

	// 短信报警内容
	public void setsusSMSContentCFG(String setDataString, int pcport, int tcpIp) {
		// 401 is the most entries written. Shorter lists write only as many entries as they hold,
		// and longer lists are cut off at 401.
		saveIntArray(setDataString, 319, 401, tcpIp);
	}

	// 设置短信息备注
	public void setsusSMSComment(String setDataString, int pcport, int tcpIp) {

		mautil.masetData(Manager2.osName, 267, -1, setDataString, -1, tcpIp);
	}

	// 将逗号分隔的整数依次写入缓冲区，无法解析的项写 0
	private void saveIntArray(String setDataString, int bufferIndex, int alarmnum,
			int tcpIp) {
		int j = 0;
		String items[] = sutil.splitString(setDataString, ",");
		// Capping at items.length keeps items[i] in bounds. Capping at alarmnum keeps the write
		// within the caller's limit.
		alarmnum = Math.min(alarmnum, items.length);
		for (int i = 0; i < alarmnum; i++) {
		
			try {
				j = Integer.parseInt(items[i]);
			} catch (Exception e) {
				j = 0;
			}
			mautil.masetData(Manager2.osName, bufferIndex, j, "", i, tcpIp);
		}
	}

	// 设置寻呼机拨号方式
	public void setsusPagerDialOutWay(String setDataString, int pcport,
			int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 281, i, "", -1, tcpIp);
	}

	// 设置寻呼机外线等待
	public void setsusPagerExteriorWait(String setDataString, int pcport,
			int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 282, i, "", -1, tcpIp);
	}

	// 设置寻呼机接入等待
	public void setsusPagerAccessWait(String setDataString, int pcport,
			int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 283, i, "", -1, tcpIp);
	}

	// 设置寻呼机消息前等待
	public void setsusPagerMsgBeforeWait(String setDataString, int pcport,
			int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 284, i, "", -1, tcpIp);
	}

	// 寻呼机外线代码
	public void setsusPagerExteriorCode(String setDataString, int pcport,
			int tcpIp) {

		mautil.masetData(Manager2.osName, 287, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机接入号码
	public void setsusPagerAccessNumber(String setDataString, int pcport,
			int tcpIp) {

		mautil.masetData(Manager2.osName, 289, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机号码
	public void setsusPagerNumber(String setDataString, int pcport, int tcpIp) {

		mautil.masetData(Manager2.osName, 290, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机消息结束码
	public void setsusPagerMsgEndCode(String setDataString, int pcport,
			int tcpIp) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 291, i, "", -1, tcpIp);
	}

	// 寻呼机端口
	public void setsusPagerPort(String setDataString, int pcport, int tcpIp) {

		mautil.masetData(Manager2.osName, 296, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机警报内容配置
	public void setsusPagerContentCFG(String setDataString, int pcport,
			int tcpIp) {
		saveIntArray(setDataString, 320, 401, tcpIp);
	}

	/**
	 * Expects "port,f0,f1,...,". The leading int goes to 2201, and each later field goes to 2202
	 * at positions 0, 1, and so on. A field is stored only when a comma follows it, so "3,a,b,"
	 * stores a and b, while "3,a,b" stores only a. A null string throws NullPointerException at
	 * indexOf.
	 */
	public void setsusUPSPortInfo(String setDataString, int pcport,
			int logicalPort) {
		int comea = setDataString.indexOf(",", 0);
		int comeb;
		// With no comma there is no port field, so nothing is written.
		if (comea == -1) {

			return;
		}
		int tmpPort;
		int i = 0;
		String tmpString = null;

		tmpString = setDataString.substring(0, comea);
		try {
			tmpPort = Integer.parseInt(tmpString);
		} catch (Exception e) {

			// A bad port aborts before any field is stored, so 2201 and 2202 always change
			// together or not at all.
			return;
		}
		mautil.masetData(Manager2.osName, 2201, tmpPort, "", -1,

		logicalPort);
		// Searching from comea + 1 skips the comma just found. Two commas in a row give an empty
		// field, which is still stored at its position.
		comeb = setDataString.indexOf(",", comea + 1);

		while (comeb != -1) {
			tmpString = setDataString.substring(comea + 1, comeb);
			mautil.masetData(Manager2.osName, 2202, -1, tmpString, i,

			logicalPort);
			i++;
			// The end comma of this field becomes the start of the next one.
			comea = comeb;
			comeb = setDataString.indexOf(",", comea + 1);
		}
	}

	/**
	 * Same layout and rules as setsusUPSPortInfo, but the port goes to 2207 and the fields to
	 * 2208.
	 */
	public void setsusPCPortInfo(String setDataString, int pcport, int logicalPort) {
		int comea = setDataString.indexOf(",", 0);
		int comeb;
		if (comea == -1) {
			return;
		}
		int tmpPort;
		int i = 0;
		String tmpString = null;

		tmpString = setDataString.substring(0, comea);
		try {
			tmpPort = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		mautil.masetData(Manager2.osName, 2207, tmpPort, "", -1,

		logicalPort);
		comeb = setDataString.indexOf(",", comea + 1);

		while (comeb != -1) {
			tmpString = setDataString.substring(comea + 1, comeb);
			mautil.masetData(Manager2.osName, 2208, -1, tmpString, i,

			logicalPort);
			i++;
			comea = comeb;
			comeb = setDataString.indexOf(",", comea + 1);
		}
	}

	/**
	 * Here the fifth argument i is the node id, and logicalPort is passed in the last position.
	 * The store runs inside the try, so it happens only after a successful parse.
	 */
	public void setupsOutputRating(String setDataString, int tmpPcPort,
			int logicalPort, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 504, j, "", -1, serverAddr,

			i, -1, logicalPort);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * clientAddr takes the last argument position, the one the other setters use for logicalPort.
	 */
	public void setupsGreenFunction(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 728, j, "", -1, serverAddr,

			i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	public void setupsAutoTest(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 729, j, "", -1, serverAddr,

			i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	public void setupsInputType(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);
			// Only 0, 1 and 2 are stored. Other integers are dropped without notice, and the
			// caller gets no sign of it.
			if (j >= 0 && j <= 2)
				mautil.masetUPSInfoData(Manager2.osName, 912, j, "", -1, serverAddr,

				i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	public void setupsLongTimeDchgModule(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 730, j, "", -1, serverAddr,

			i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Follows the same parse-or-skip rule. A negative number parses like any other and is stored
	 * as is.
	 */
	public void setsusBatteryVoltNeg(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 801, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 设置UPS模式
	public void setupsModeEnable(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);
			// Only 0 and 2 are written. 1 and every other value are ignored, leaving the stored
			// mode as it was.
			if (j == 0 || j == 2)
				mautil.masetUPSInfoData(Manager2.osName, 742, j, "", -1,

				serverAddr, i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	public void setupsSlewRate(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);
			// Only 1, 2 and 3 are accepted. 0, negative numbers and anything above 3 are dropped
			// without notice.
			if (j == 1 || j == 2 || j == 3)
				mautil.masetUPSInfoData(Manager2.osName, 741, j, "", -1,

				serverAddr, i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	
}
