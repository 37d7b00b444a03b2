package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

// Handler methods that read UPS and system values through util and store each result as a string
// and a data type in SNMPAgent.
public class replySNMPAgent implements SnmpClient {

    public void funsusMaxVolt(int availnum,int flag) {
               int retint = 0;
                // Each per-UPS handler passes availnum and flag through unchanged with the fixed
                // trailing arguments -1 and 0. The item number alone decides which value is read.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 904,availnum,flag,-1,0);
               // The result is returned through the static fields SNMPAgent.dataString and
               // dataType, not as a return value. A caller must read both after this call and
               // before the next handler runs, or it will see another handler's result.
               SNMPAgent.dataString = String.valueOf(retint);
               // "INTEGER" marks dataString as a decimal int such as "230". Any negative value the
               // lookup returns is stored in the same way.
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusMinVolt(int availnum,int flag) {
               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 905,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusPositiveBUSVolt(int availnum,int flag) {
               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 906,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusNegativeBUSVolt(int availnum,int flag) {
               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 907,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusOutputCurrent(int availnum,int flag) {
               int retint = 0;
               String tmpstring = "";
                // Packs four readings (items 1005, 1009, 1010, 1011) into one comma-separated
                // string, in that fixed order, for example "12,11,13,0". A reader splits on commas
                // and relies on this order, so the sequence of calls must not change.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1005,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1009,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1010,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                // The last value gets no trailing comma, which keeps exactly four fields.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1011,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    public void funupsStatus(int availnum,int flag) {

               int retint = 0;
		// Reads the model type first because it decides the shape of the reply; only model 15 gets
		// a combined string.
		int modeltype=util.cclgetDataIntExt(Monitor1.osName, 2205,availnum,0,flag);
		// For model 15 the reply is "model,status,extra", for example "15,3,0", typed STRING; any
		// other model gets only the value for 701, typed INTEGER. A reader of SNMPAgent has to
		// check dataType before parsing dataString.
		if (modeltype==15){
               retint = util.cclgetUPSInfoInt(Monitor1.osName, 701,availnum,flag,-1,0);
		// The model number leads the string, so a reader can tell this format apart from the plain
		// integer one.
		String tmpstring = String.valueOf(modeltype)+ ",";
               tmpstring += String.valueOf(retint) + ",";
                // The third field comes from item 731 and has no trailing comma, so the string
                // always has exactly three fields.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 731,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
		}else{
               retint = util.cclgetUPSInfoInt(Monitor1.osName, 701,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
		}
    }

    public void funsusRemoteCtl() {

               int retint = 0;
               String tmpstring = "";
                // Reads a plain data value that needs no UPS index. The methods without availnum
                // and flag call cclgetDataInt or cclgetDataString instead of the per-UPS lookup.
                retint = util.cclgetDataInt(Monitor1.osName, 261,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEnableShutdownFile() {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetDataInt(Monitor1.osName, 262,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusAcceptRemoteDown() {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetDataInt(Monitor1.osName, 263,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusAcceptRemoteDownIP() {

               String tmpstring = "";
                // The text is stored exactly as it is returned; unlike the model strings, no
                // line-end stripping is done.
                tmpstring = util.cclgetDataString(Monitor1.osName, 299,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
    }

    public void funsusRemoteDownAgentIP() {

               String tmpstring = "";
                // The value is passed through unchanged as a STRING; an empty result becomes an
                // empty SNMP string.
                tmpstring = util.cclgetDataString(Monitor1.osName, 264,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
    }

    public void funsusFreqLowLimit(int availnum,int flag) {

               int retint = 0;
                // The frequency limits follow the same pattern: 713 is the low limit and 714 is
                // the high limit, each returned on its own.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 713,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusFreqHighLimit(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 714,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusVoltLowLimit(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
               // The low and high voltage limits are separate items, 715 and 716, and are returned
               // one per call. They are not joined into a single string the way the current
               // readings are.
               retint = util.cclgetUPSInfoInt(Monitor1.osName, 715,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusVoltHighLimit(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 716,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusBypVoltType(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 508,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusSystemDownType() {

               int retint = 0;
               String tmpstring = "";
                // Joins the two settings 204 and 205 as "a,b", for example "1,30", typed STRING.
                // The order of the two reads decides which field comes first.
                retint = util.cclgetDataInt(Monitor1.osName, 204,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetDataInt(Monitor1.osName, 205,-1,0);
               tmpstring += String.valueOf(retint);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    public void funsusKeyOff(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 717,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusKeyOn(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 718,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusBypassAlarm(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 719,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusFanLockCheck(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 744,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusBatAlarm(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 720,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableBypass(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 721,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableReboot(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 722,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusOutputVoltAjust(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 757,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusOutputVolt(int availnum,int flag) {

               int retint = 0;
                // Output voltage comes from item 762. The adjustment setting for output voltage is
                // a separate item, 757.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 762,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusOutputFreq(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 763,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusMaxActiveW(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 758,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusMaxViewV(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 759,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusMaxChager(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 760,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusBatteryUnix(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 761,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableECO(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 747,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableAutoBypass(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 764,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEnableEPO(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 748,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEnableBuzerAlarm(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 750,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEnableParallel(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 754,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEnablePowerSement(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 753,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableAutoTransfer(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 751,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableAutoDetectFreq(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 752,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableShortCurcultClear(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 755,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableConverter(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 749,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funsusEnableDeepDischager(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 756,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funupsIdentCellNo(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 807,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funupsIdentAutoDetect(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 501,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funupsIdentModel(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                tmpstring = util.cclgetUPSInfoString(Monitor1.osName, 502,availnum,flag,-1,0);
		// Line ends are stripped from the model string before it is stored. Without this a
		// trailing CR/LF from the reading would be carried into the SNMP string value.
		tmpstring = new sutil().cutCRLF(tmpstring);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    public void funupsIdentModelTITAN(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                tmpstring = util.cclgetUPSInfoString(Monitor1.osName, 509,availnum,flag,-1,0);
		// Same CR/LF stripping as for item 502, applied here to item 509.
		tmpstring = new sutil().cutCRLF(tmpstring);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    public void funupsIdentAgentSoftwareVersion() {

               int retint = 0;
               String tmpstring = "";
                // Agent-level text is read without a UPS index and passed through without changes.
                tmpstring = util.cclgetDataString(Monitor1.osName, 506,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    public void funupsIdentAttachedDevices() {

               int retint = 0;
               String tmpstring = "";
                // The attached-device text is taken as is. Any separators inside it are left for
                // the receiver to parse.
                tmpstring = util.cclgetDataString(Monitor1.osName, 505,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
    }

    public void funupsSecondsOnBattery(int availnum,int flag) {

               int retint = 0;
                // Seconds on battery are reported as a plain integer string. The handlers for 805
                // and 806 that follow use the same INTEGER convention.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 804,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funupsEstimatedChargeRemaining(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 806,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    public void funupsWorkMode(int availnum,int flag) {

               int retint = 0;
                // The work mode is passed on as its raw numeric code; no mapping to text is done
                // here.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 743,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    public void funupsEstimatedTimeRemaining(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 805,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";


    }

    public void funupsBatteryVoltage(int availnum,int flag) {

               int retint = 0;
                // Battery voltage is passed on as the raw integer from the lookup, with no scaling
                // applied.
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 802,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

}
