/*
 * Fixed upper bounds for UPS configuration, such as counts of UPS units, modules, ports, dry
 * contacts, UPS addresses, discharge cycles, battery groups, SNMP devices and outlets, plus one
 * resource name.
 */
package sclass;

public class SConfigClass {

	// for UPS CONFIG
	public final static int CONFIG_UPSNUMBER_MAX = 129;

	public final static int CONFIG_MODULE_MAX = 6;

	public final static int CONFIG_PORTNUMBER_MAX = 5;

	public final static int MAX_COMPORT_NUMBER = 4;

	public final static String WINPOWER_RESOURCE_STR = "Winpower";
	
	public final static int CONFIG_DRYCONTRACT_MAX=5;
	
	public final static int CONFIG_UPS_ADDRESS_MAX=256;
	
	public final static int CONFIG_DISCHANGECYC_MAX = 99;
	
	public final static int CONFIG_BATTERYGROUP_MAX = 99;

	public final static int CONFIG_SNMP_DEVICE_MAX = 1000;

	public final static int CONFIG_SNMP_AREA_MAX = 100;

	public final static int CONFIG_OUTLETNUMBRT_MAX = 3;

}
