package monitor1.snmpm;

import javax.swing.tree.DefaultTreeModel;

import manager2.Manager2;
import manager2.ManagerSnmp;
import manager2.mautil;

import sclass.Products;

import santak.snmpm.api.Config;

/**
 * The program's SNMP configuration for the card library: areas 4001/4002, devices 4004-4008,
 * 4055, 4059 and data buffer 4101, and the overload points of Products. Devices are added from
 * the manager's search dialog.
 */
public class ConfigImp implements Config {

	public String[] getAreaNames() {
		int areaNo = RmiTool.getDataInt(4001, -1);
		// A negative count is clamped to 0, so the array below is never given a negative size.
		if (areaNo < 0)
			areaNo = 0;
		String[] names = new String[areaNo];
		for (int i = 0; i < areaNo; i++)
			names[i] = RmiTool.getDataString(4002, i);
		return names;
	}

	/**
	 * The name of the node selected in the manager's tree (null in the monitor).
	 */
	public String getSelectedArea() {
		if (RmiTool.getMonitor())
			return null;
		return ManagerSnmp.getSelectedSnmpArea();
	}

	public boolean hasDevice(String ip) {
		// A negative count simply runs no loop. ip must not be null, since equals is called on it.
		int deviceNo = RmiTool.getDataInt(4004, -1);
		for (int i = 0; i < deviceNo; i++) {
			if (ip.equals(RmiTool.getDataString(4006, i)))
				return true;
		}
		return false;
	}

	/**
	 * Appends the device with a free data buffer (the count 4004 is raised last, so the poller
	 * sees a complete entry), writes SNMPCFG.CSV and adds the device to the manager's tree.
	 */
	public boolean addDevice(String ip, String name, int areaIndex, String community) {
		int deviceNo = RmiTool.getDataInt(4004, -1);
		if (deviceNo < 0)
			deviceNo = 0;
		// At most 1000 devices. A full table returns false with nothing written.
		if (deviceNo >= 1000)
			return false;
		int bufIndex = mautil.tool.magetFreeSNMPDataBufIndex();

		RmiTool.setDataString(4005, deviceNo, name);
		RmiTool.setDataString(4006, deviceNo, ip);
		RmiTool.setDataInt(4007, deviceNo, areaIndex);
		RmiTool.setDataInt(4008, deviceNo, 0);
		RmiTool.setDataString(4055, deviceNo, community);
		RmiTool.setDataInt(4059, deviceNo, 0);
		RmiTool.setDataInt(4101, deviceNo, bufIndex);
		// Clears the values the buffer may still hold from an earlier device; 4116 and 4315 of the
		// buffer are then zeroed too.
		RmiData.reset(bufIndex);
		RmiTool.setDataInt(4116, bufIndex, 0);
		RmiTool.setDataLong(4315, bufIndex, 0);
		RmiTool.setDataInt(4004, -1, deviceNo + 1);
		RmiTool.writeSNMPCFG();

		// The tree is touched only in the manager, and only when the root has a third child, whose
		// structure is then reported changed.
		if (!RmiTool.getMonitor() && Manager2.top != null && Manager2.top.getChildCount() > 2) {
			ManagerSnmp.addSNMPDeviceNode(ip);
			((DefaultTreeModel) Manager2.jTree1.getModel()).nodeStructureChanged(Manager2.top.getChildAt(2));
		}
		return true;
	}

	public int getOverloadAlarmPoint() {
		return Products.getOverloadAlarmPoint();
	}

	public int getOverloadReleasePoint() {
		return Products.getOverloadReleasePoint();
	}
}
