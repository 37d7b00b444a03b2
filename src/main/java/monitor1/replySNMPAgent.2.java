package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;

import sclass.SSNMPMibClass;

public class replySNMPAgent implements com.adventnet.snmp.snmp2.SnmpClient
{            
    public int getNextCommandNo(String oid)
    {
        int returnInt=-1;
        int mibRow=0;
        String tmpString="",tmpString2="";
        int tmpInt=0;
        // find the last Sinetec1 mib row that sorts before the OID
        mibRow=0;
        tmpString=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
        // Appending "." keeps a row such as "1.2.3" from matching "1.2.30". The request must then
        // extend past the row's OID to sort after it, not merely equal it.
        tmpString=tmpString+".";
        // The loop walks Sinetec1Mibs in table order and stops at the first row whose OID plus "."
        // does not sort after the request, or at the "mibEnd" sentinel row. It assumes the table
        // is sorted ascending by OID string and always ends with a "mibEnd" row; without that row
        // the index runs past the array.
        while (!( (tmpString.startsWith("mibEnd")) ) && (oid.compareTo(tmpString)>0))
        {
            try
            {
                // While walking, returnInt keeps the command number of the last row passed. A
                // non-numeric second column yields -1.
                returnInt=Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[mibRow][1].toString());
            }catch(NumberFormatException e)
            {
                returnInt=-1;
            }
            mibRow++;
            tmpString=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
            tmpString=tmpString+".";
        }
        // This steps back to the last row that sorted before the OID. If the very first row
        // already stopped the loop, mibRow becomes -1 and the next array access throws.
        mibRow=mibRow-1;
        // The third column "1" marks a table row. Its command number is the one kept from the
        // loop, and the instance index comes from the request's last OID component.
        tmpString=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
        if (SSNMPMibClass.Sinetec1Mibs[mibRow][2].equals("1"))
        {
            //mib type table
            SNMPAgent.dataOID=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
            if (oid.startsWith(tmpString))
            {
                // The last component after the final "." is the table instance. For "x.y.5",
                // tmpString2 is "5".
                tmpString2=oid.substring(oid.lastIndexOf(".")+1,oid.length());
                try
                {
                    tmpInt=Integer.parseInt(tmpString2);
                }catch(NumberFormatException e)
                {tmpInt=0;}
                // This is a GetNext on instance 5, so it answers instance 6 (dataIndex 6).
                // Components outside 0..100000 or non-numeric ones reset dataIndex to 0, and a
                // non-numeric one parses as 0 and so also gives 1.
                if ((tmpInt>=0)&&(tmpInt<=100000)) SNMPAgent.dataIndex=tmpInt+1;
                else SNMPAgent.dataIndex=0;
            }else
            {
                // An OID that sorts before the table but is not under it, such as the bare table
                // OID, starts at dataIndex 0.
                SNMPAgent.dataIndex=0;
            }
        }else
        {
            // For a scalar row, the next object is the following row. Its OID and command number
            // are taken from there, which reads one row past the stop point and may be the
            // "mibEnd" row itself.
            mibRow++;
            SNMPAgent.dataOID=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
            try
            {
                returnInt=Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[mibRow][1].toString());
            }catch(NumberFormatException e) { returnInt=-1; }
            
            // A command number of 0 is treated like a missing one, so the lookup falls through to
            // the RFC1628 table.
            if (returnInt==0) returnInt=-1;
        }       
        // If no Sinetec1 command number was found, the RFC1628Mibs table is searched instead. That
        // table also needs a terminating "mibEnd" row.
        if (returnInt==-1)
        {
            //find in rfc1628 mibs
            mibRow=0;
            tmpString=(String)SSNMPMibClass.RFC1628Mibs[mibRow][0];
            tmpString=tmpString+".";
            // Unlike the Sinetec1 walk, this loop continues while the request sorts at or before
            // each row. It therefore only runs from row 0 while the OID is not past it, and exits
            // at once for any OID greater than the first row plus ".".
            while (!( (tmpString.startsWith("mibEnd")) ) && (oid.compareTo(tmpString)<=0))
            {
                try
                {
                    returnInt=Integer.parseInt(SSNMPMibClass.RFC1628Mibs[mibRow][1].toString());
                }catch(NumberFormatException e) { returnInt=-1; }
                mibRow++;
                tmpString=(String)SSNMPMibClass.RFC1628Mibs[mibRow][0];
                tmpString=tmpString+".";
            }            
        }
        // A return of -1 means no command number could be resolved. Any other value is meant for
        // getCommandNoData. The dataOID and dataIndex fields of SNMPAgent are set as side effects
        // in the Sinetec1 branch only.
        return returnInt;
    }
    /**
     * Dispatches a command number from getNextCommandNo to the handler that fills in the reply.
     * portIndex and upsIndex select the device for per-device objects, and handlers for agent-wide
     * settings ignore them. Unknown numbers, including -1, fall to the default case and do
     * nothing.
     */
    public void getCommandNoData(int index,int portIndex,int upsIndex)
    {
        // Case labels are the numbers stored in the MIB tables' second column. Adding a MIB row
        // needs a matching case here, or the request silently produces no data.
        switch (index)
        {
            case 100:
                funsusBroadcastAllUser();
                break;
            case 101:
                funsusBroadcastDomainUser();
                break;            
            case 103:
                funsusCountdownSetting(portIndex,upsIndex);
                break;  
            case 104:
                funsusCountdownTimer(portIndex,upsIndex);
                break;                   
            case 106:
                funsusOffDelayTime(portIndex,upsIndex);
                break;  
            case 107:
                funsusAlarmDelay();
                break;                   
            case 108:
                funsusAlarmInterval();
                break;                                         
            case 109:
                funsusFaultCode(portIndex,upsIndex);
                break;                 
            case 110:
                funsusShutdownFile();
                break;   
            case 111:
                funsusAppOffDelay();
                break;
            case 113:
                funsusRemoteDownDelay();
                break;
            case 114:
                funsusEnableBatlowShutdown(portIndex,upsIndex);
                break;                             
            case 115:
                funsusOsName();
                break; 
            case 116:
                funsusEnableShutdownFile();
                break;  
            case 117:
                funsusAcceptRemoteDown();
                break;    
            case 118:
                funsusRemoteDownAgentIP();
                break;
            case 119:
                funsusAcceptRemoteDownIP();
                break;      
            case 120:
                funupsAutoTest(portIndex,upsIndex);
                break;                
            case 121:
                funupsInputType(portIndex,upsIndex);
                break;
            case 122:
                funupsEBM(portIndex,upsIndex);
                break;
            case 123:
                funsusBatteryVoltNeg(portIndex,upsIndex);
                break;                                                  
            case 124:
                funupsModeEnable(portIndex,upsIndex);
                break;                 
            case 125:
                funupsSlewRate(portIndex,upsIndex);
                break;                
            case 126:
                funupsBypassVoltRange(portIndex,upsIndex);
                break;
            case 127:
                funupsBypassFreqRange(portIndex,upsIndex);
                break;
            case 128:
                funupsECOVoltRange(portIndex,upsIndex);
                break;                
            case 129:
                funupsECOFreqRange(portIndex,upsIndex);
                break;                                                 
            //-----------------------------------------------------------------
            case 130:
                funsusSerialNumber(portIndex,upsIndex);
                break;    
            case 131:
                funsusModuleExistence(portIndex,upsIndex);
                break;                            
            case 132:
                funsusInverterStaticInfo(portIndex,upsIndex);
                break;
            case 133:
                funsusInverterDynamicInfo(portIndex,upsIndex);
                break;                                                  
            case 134:
                funsusSTSStaticInfo(portIndex,upsIndex);
                break;  
            case 135:
                funsusSTSDynamicInfo(portIndex,upsIndex);
                break;                                                
            case 136:
                funsusRectifierStaticInfo(portIndex,upsIndex);
                break;    
            case 137:
                funsusRectifierDynamicInfo(portIndex,upsIndex);
                break;                                                
            case 138:
                funsusSystemPara(portIndex,upsIndex);
                break;
            case 139:
                funsusInverterOnOffPara(portIndex,upsIndex);
                break;                                                
            case 140:
                funsusInverterPara(portIndex,upsIndex);
                break;    
            case 141:
                funsusSTSPara(portIndex,upsIndex);
                break;                        
            case 142:
                funsusRectifierOnOffPara(portIndex,upsIndex);
                break;
            case 143:
                funsusRectifierPara(portIndex,upsIndex);
                break;                                                
            case 144:
                funsusModuleOPVolt(portIndex,upsIndex);
                break;    
            case 145:
                funsusATSInputData(portIndex,upsIndex);
                break;                                
            case 146:
                funsusATSOutputData(portIndex,upsIndex);
                break;
            case 147:
                funsusATSInfoStatus(portIndex,upsIndex);
                break;                                                
            case 148:
                funsusInverterSystemMode(portIndex,upsIndex);
                break;    
            case 149:
                funsusInverterSystemMBSPosition(portIndex,upsIndex);
                break;                  
            //-----------------------------------------------------
            case 150:
                funsusDeviceInternalAlarm(portIndex,upsIndex);
                break;
            case 151:
                // Capacity-shutdown settings are kept per port, so only portIndex is passed.
                funsusEnableCapacitySd(portIndex);
                break;                                                
            case 152:
                funsusCapacitySdValue(portIndex);
                break;    
            case 153:
                // This reads a block of integers by a fixed data number for the port only, without
                // upsIndex.
                getInts(portIndex,825);
                break;                                
            case 154:
                funsusConnectType(portIndex,upsIndex);
                break;
            case 155:
                funsusABMState(portIndex,upsIndex);
                break;                                                
            case 156:
                getInts(portIndex,1031);
                break;     
            //----------------------------------------------------------
            case 204:
                funsusAdministratorPassword();
                break;  
            case 207:
                // Module information is looked up by port alone.
                funsusAUPSModuleInfo(portIndex);
                break;
            case 208:
                funsusConfigPowerVA(portIndex,upsIndex);
                break;
            case 209:
                funsusOutputTotalPowerW(portIndex,upsIndex);
                break;                 
            //----------------------------------------------------------
            case 210:
                funsusOutputTotalPowerVA(portIndex,upsIndex);
                break;
            case 211:
                funsusPagerContentCFG();
                break;
            case 214:
                funsusEnableEMailAuth();
                break;                                
            case 215:
                funsusEMailPassword();
                break;
            case 217:
                funsusEMailToCnt();
                break;
            case 218:
                funsusLastEvent2(portIndex,upsIndex);
                break;                                
            case 219:
                funsusEMailSMTPServer();
                break;
            case 221:
                funsusEMailSMTPPort();
                break;  
            case 222:
                funsusEMailSMTPEncryption();
                break;             
            //----------------------------------------------------------            
            case 300:
                funsusMaxEventFileLength();
                break;
            case 301:
                funsusEventNumRecords();
                break;
            case 302:
                funsusEMailToAddress();
                break;                                
            case 303:
                funsusEventRecord();
                break;
            case 304:
                funsusDataRecordInterval();
                break;
            case 305:
                funsusMaxDataFileLength();
                break;                                
            case 306:
                funsusDataNumRecords();
                break;
            case 307:
                funsusEnableShutdownSystem(portIndex,upsIndex);
                break; 
            case 308:
                funsusDataRecord();
                break;                
            case 309:
                funsusBroadcastEPRC();
                break;
            case 310:
                funsusEMailEPRC();
                break;                  
            //----------------------------------------------------------              
            case 400:
                funsusNoTestEntry();
                break;
            case 401:
                funsusSchTestOperator();
                break;
            case 402:
                funsusRemoteDownTaskNumber();
                break;                                
            case 403:
                funsusSchTestSetting();
                break;
            //----------------------------------------------------------
            case 500:
                funsusNoOnOffEntry();
                break;
            case 503:
                funsusSchOnOffSetting();
                break;                                
            //----------------------------------------------------------
            case 605:
                funsusSMSTestResult();
                break;
            case 606:
                funsusSMSNeedPinCode();
                break;
            case 607:
                funsusSMSComment();
                break;                                
            case 608:
                funsusSMSRecvPhone();
                break;
            case 609:
                funsusSMSPinCode();
                break;
            case 610:
                funsusSMSPort();
                break;                                
            case 611:
                funsusSMSBaudrate();
                break;
            case 612:
                funsusSMSSendArea();
                break;                   
            //----------------------------------------------------------
            case 700:
                funsusConfigBatteryVoltage(portIndex,upsIndex);
                break;
            case 701:
                funsusSMSContentCFG();
                break;                    
            //----------------------------------------------------------
            case 801:
                funsusPagerDialOutWay();
                break;            
            //----------------------------------------------------------
            case 900:
                funsusPagerExteriorWait();
                break;
            case 901:
                funsusProtocol(portIndex,upsIndex);
                break;
            case 902:
                funsusPagerAccessWait();
                break;
            case 903:
                funsusPagerMsgBeforeWait();
                break;                   
            case 904:
                funsusPagerExteriorCode();
                break;                
            case 905:
                funsusPagerAccessNumber();
                break;
            case 906:
                funsusPagerNumber();
                break;
            case 907:
                funsusPagerMsgEndCode();
                break;                                  
            //----------------------------------------------------------
            case 1000:
                funsusPagerPort();
                break;                     
            //----------------------------------------------------------
            case 2000:
                funupsIdentCellNo(portIndex,upsIndex);
                break;  
            case 2001:
                funupsIdentModel(portIndex,upsIndex);
                break;  
            case 2002:
                funupsIdentAutoDetect(portIndex,upsIndex);
                break;                
            case 2003:
                funupsIdentAgentSoftwareVersion();
                break;  
            case 2005:
                funupsIdentAttachedDevices();
                break;  
            case 2006:
                funupsIdentModelTITAN(portIndex,upsIndex);
                break;                  
            case 2007:
                // funString and funInteger take a raw data number plus the device indices. This
                // lets table rows map straight to stored values without a dedicated handler.
                funString(511,portIndex,upsIndex);
                break;
            case 2008:
                funInteger(510,portIndex,upsIndex);
                break;                    
            //----------------------------------------------------------                
            case 2100:
                funupsOutputRating(portIndex,upsIndex);
                break;
            case 2101:
                funupsSecondsOnBattery(portIndex,upsIndex);
                break;
            case 2103:
                funupsEstimatedChargeRemaining(portIndex,upsIndex);
                break;                
            case 2104:
                funupsBatteryVoltage(portIndex,upsIndex);
                break;
            case 2105:
                funupsBatteryTemperature(portIndex,upsIndex);
                break;
            case 2106:
                funupsEstimatedTimeRemaining(portIndex,upsIndex);
                break;                  
            case 2107:
                funupsWorkMode(portIndex,upsIndex);
                break;                                 
            case 2108:
                funupsIsSuportOutputFrequency(portIndex,upsIndex);
                break;
            case 2109:
                funsusATSControl(portIndex,upsIndex);
                break;       
            case 2110:
                funupsBatteryTemperature2(portIndex,upsIndex);
                break;                                
            //----------------------------------------------------------                
            case 2203:
                funupsInputFrequency(portIndex,upsIndex);
                break;
            case 2204:
                funupsInputVoltage(portIndex,upsIndex);
                break;            
            case 2205:
                funupsInputBpsVoltage(portIndex,upsIndex);
                break;                
            case 2206:
                funupsInputBpsFrequency(portIndex,upsIndex);
                break;                
            //----------------------------------------------------------                
            case 2301:
                funupsOutputFrequency(portIndex,upsIndex);
                break;
            case 2304:
                funupsOutputVoltage(portIndex,upsIndex);
                break;
            case 2307:
                funupsOutputPercentLoad(portIndex,upsIndex);
                break;                
            //----------------------------------------------------------                
            case 2600:
                funupsTestId();
                break;
            case 2602:
                funupsTestResultsSummary(portIndex,upsIndex);
                break;               
            //-----------------------------------------------------------
            case 2705:
                funsusRemoteCtl();
                break; 
            //-----------------------------------------------------------
            case 5000:
                funsusAutoSearchComPort();
                break;
            case 5001:
                funsusAutoSearchEnable();
                break;   
            //-----------------------------------------------------------
            case 5100:
                funsusMailFrom();
                break;                             
            //-----------------------------------------------------------
            case 5114:
                funupsStatus(portIndex,upsIndex);
                break;               
            //-----------------------------------------------------------
            case 5115:
                funsusOutputPhaseType(portIndex,upsIndex);
                break;   
            case 5116:
                funsusPhaseType(portIndex,upsIndex);
                break;  
            case 5117:
                funsusLineType(portIndex,upsIndex);
                break; 
            case 5118:
                funsusMaxVolt(portIndex,upsIndex);
                break;                 
            case 5119:
                funsusMinVolt(portIndex,upsIndex);
                break;              
            case 5120:
                funsusPositiveBUSVolt(portIndex,upsIndex);
                break;    
            case 5121:
                funsusNegativeBUSVolt(portIndex,upsIndex);
                break;
            case 5122:
                funsusOutputCurrent(portIndex,upsIndex);
                break;   
            case 5123:
                funupsExtendStatus(portIndex,upsIndex);
                break;  
            case 5124:
                // These generic integer reads share one helper, so changing funInteger affects
                // every case that passes through it.
                funInteger(917,portIndex,upsIndex);
                break; 
            case 5125:
                funInteger(918,portIndex,upsIndex);
                break;                                 
            case 5126:
                funInteger(829,portIndex,upsIndex);
                break;              
            case 5127:
                funInteger(830,portIndex,upsIndex);
                break;               
            //-----------------------------------------------------------
            case 5500:
                funsusFreqLowLimit(portIndex,upsIndex);
                break;
            case 5501:
                funsusFreqHighLimit(portIndex,upsIndex);
                break;
            case 5502:
                funsusVoltLowLimit(portIndex,upsIndex);
                break;
            case 5503:
                funsusVoltHighLimit(portIndex,upsIndex);
                break;
            case 5504:
                funsusKeyOff(portIndex,upsIndex);
                break;
            case 5505:
                funsusKeyOn(portIndex,upsIndex);
                break;
            case 5506:
                funsusBypassAlarm(portIndex,upsIndex);
                break;
            case 5507:
                funsusBatAlarm(portIndex,upsIndex);
                break;
            case 5508:
                funsusEnableBypass(portIndex,upsIndex);
                break;
            case 5509:
                funsusEnableReboot(portIndex,upsIndex);
                break;
            case 5510:
                funsusFanLockCheck(portIndex,upsIndex);
                break;
            case 5511:
                funsusEnableECO(portIndex,upsIndex);
                break;                
            case 5512:
                funsusEnableEPO(portIndex,upsIndex);
                break;
            case 5513:
                funsusEnableConverter(portIndex,upsIndex);
                break;
            case 5514:
                funsusEnableBuzerAlarm(portIndex,upsIndex);
                break;
            case 5515:
                funsusEnableAutoDetectFreq(portIndex,upsIndex);
                break;                
            case 5516:
                funsusEnableAutoTransfer(portIndex,upsIndex);
                break;
            case 5517:
                funsusEnablePowerSement(portIndex,upsIndex);
                break;
            case 5518:
                funsusEnableParallel(portIndex,upsIndex);
                break;
            case 5519:
                funsusEnableShortCurcultClear(portIndex,upsIndex);
                break;                
            case 5520:
                funsusEnableDeepDischager(portIndex,upsIndex);
                break;
            case 5521:
                funupsLineFreqRange(portIndex,upsIndex);
                break;
            case 5522:
                funsusOutputVoltAjust(portIndex,upsIndex);
                break;
            case 5523:
                funsusOutputVolt(portIndex,upsIndex);
                break;                
            case 5524:
                funsusOutputFreq(portIndex,upsIndex);
                break;
            case 5525:
                funsusMaxActiveW(portIndex,upsIndex);
                break;
            case 5526:
                funsusMaxViewV(portIndex,upsIndex);
                break;
            case 5527:
                funsusMaxChager(portIndex,upsIndex);
                break;                
            case 5528:
                funsusBatteryUnix(portIndex,upsIndex);
                break;
            case 5529:
                funsusEnableAutoBypass(portIndex,upsIndex);
                break;
            case 5531:
                funInteger(827,portIndex,upsIndex);
                break;
            case 5532:
                funInteger(769,portIndex,upsIndex);
                break;                                  
            case 5533:
                funInteger(770, portIndex, upsIndex);
                break;      
            case 5534:
                funInteger(771, portIndex, upsIndex);
                break;                
            case 5535:
                funInteger(772, portIndex, upsIndex);
                break;
            case 5536:
                funInteger(773, portIndex, upsIndex);
                break;                  
            case 5537:
                funInteger(828, portIndex, upsIndex);
                break;  
            case 5538:
                funupsOutletControl(portIndex,upsIndex);
                break;  
            case 5566:
                funsusEnableBackupTime(portIndex,upsIndex);
                break;  
            case 5700:
                funsusEPRC();
                break;                    
            //-----------------------------------------------------------
            case 5800:
                funsusCustomerCnt();
                break;     
            case 5801:
                funsusCustomer();
                break;                             
            //-----------------------------------------------------------
            case 5900:
                funsusBypVoltType(portIndex,upsIndex);
                break;
            case 5901:
                funupsLongTimeDchgModule(portIndex,upsIndex);
                break;                                  
            case 5902:
                funsusSystemDownType();
                break;   
            //-----------------------------------------------------------
            case 5905:
                funupsGreenFunction(portIndex,upsIndex);
                break;       
            //-----------------------------------------------------------
            case 5908:
                funsusUPSPortInfo();
                break;    
            case 5909:
                funsusPCPortInfo();
                break;
            //-----------------------------------------------------------
            case 5910:
                funsusMultiplyInput(portIndex,upsIndex);
                break; 
            case 5911:
                funsusMultiplyOffType(portIndex,upsIndex);
                break;                  
            //-----------------------------------------------------------
            case 5913:
                funsusParallelCountdownTimer();
                break;    
            //-----------------------------------------------------------
            case 5918:
                funsusEnableRemainingTimeShut(portIndex,upsIndex);
                break;                
            case 5919:
                funsusRemainingTimeShut(portIndex,upsIndex);
                break;                
            //-----------------------------------------------------------
            default:
                break;
        }
    }
}
