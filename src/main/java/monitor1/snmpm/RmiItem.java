/*
 * Binds one SNMP data id to a field index in the data store reached through RmiTool, and writes or
 * clears that field for one device buffer slot. Integer writes are scaled by a rate (default 1.0)
 * and rounded before storing. A negative field index means the item has no store field, so writes
 * and resets skip it, although writeInt still runs its status side effects first. Items flagged as
 * model are never reset.
 */
package monitor1.snmpm;

import monitor1.snmpm.event.StatusIO;

import santak.log.Debug;
import santak.snmpm.data.ConstSnmpData;

public class RmiItem {
	public static final int TYPE_INT = 0;
	public static final int TYPE_STRING = 1;
	public static final int TYPE_LONG = 2;
	
	private Integer snmpId;
	private int rmiIndex;
	private int type;
	private boolean model;
	private double rate;

	public RmiItem(Integer snmpId, int rmiIndex, int type, boolean model) {
		this(snmpId,rmiIndex,type,model, 1.0);
	}
	
	public RmiItem(Integer snmpId, int rmiIndex, int type, boolean model, double rate) {
		this.snmpId = snmpId;
		this.rmiIndex = rmiIndex;
		this.type = type;
		this.model = model;
		this.rate = rate;
	}
	
	public Integer getSnmpId() {
		return snmpId;
	}
	
	public int getType() {
		return type;
	}
	
	public boolean getModel() {
		return model;
	}
	
	public void reset(int bufIndex) {
		if(model || rmiIndex<0)
			return;
		
		// these fields are reset to -1 instead of their type's empty value
		if(rmiIndex==4304 || 
				rmiIndex==4305 ||
				rmiIndex==4306 || 
				rmiIndex==4104 ||
				rmiIndex==4110 ||
				rmiIndex==4313 ||
				rmiIndex==4314 ||
				rmiIndex==4162 ||
				rmiIndex==4161 ||
				rmiIndex==4307)
			RmiTool.setDataInt(rmiIndex,bufIndex,0xffffffff);
		else if(type==RmiItem.TYPE_STRING)
			RmiTool.setDataString(rmiIndex, bufIndex, "");
		else if(type==RmiItem.TYPE_INT)
			RmiTool.setDataInt(rmiIndex, bufIndex, 0);
		else if(type==RmiItem.TYPE_LONG)
			RmiTool.setDataLong(rmiIndex, bufIndex, 0);
	}
	
	public void writeInt(int bufIndex, int value) {
		// Math.rint rounds half to even, so with rate 0.1 a raw 25 becomes 2.5 and is stored as 2,
		// while a raw 35 becomes 3.5 and is stored as 4.
		value = (int)Math.rint(rate * value);
		// For the on/offline id a scaled value above 1 is stored as 0, and anything else (0, 1 or
		// negative) is stored as 1. For example, 2 becomes 0 and 1 stays 1.
		if(snmpId==ConstSnmpData.MODEL_ONOFFLINE) {
			if(value>1) {
				value = 0;
			}
			else {
				value = 1;
			}
		}
		else if(snmpId==ConstSnmpData.DATA_TESTRESULT) {
			StatusIO.writeUpsTestStatus(bufIndex, value);
		}
		
		// The test-result status write above happens even for items without a store field.
		if (rmiIndex < 0)
			return;
		
		setData(rmiIndex,bufIndex,value);
	
		if(Debug.isDebug() && rmiIndex==4304) {
		}
	}
	
	private void setData(int rmiIndex, int bufIndex, int value) {
		if (rmiIndex < 0)
			return;
		
		// A TYPE_STRING item written through writeInt stores nothing, because only the int and
		// long types are handled here.
		if (type == RmiItem.TYPE_INT)
			RmiTool.setDataInt(rmiIndex, bufIndex, value);
		else if (type == RmiItem.TYPE_LONG)
			RmiTool.setDataLong(rmiIndex, bufIndex, value);
	}
	
	public void writeString(int bufIndex, String value) {
		if (rmiIndex < 0)
			return;
		
		RmiTool.setDataString(rmiIndex, bufIndex, value);
	}

}
