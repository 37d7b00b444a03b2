package monitor1;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient
{
    public void setupsBypassFreqRange(String setDataString,int remoteProtocol, int remoteBuffer,int portIndex, int upsIndex)
	{
    	int tmpInt;
    	String tmpString="";
    	String sCommand="";
// data is "first;second"
    	int first=setDataString.indexOf(";",0);	
    	if(first == -1)
    	{
    		return;
    	}
// first value
	tmpString=setDataString.substring(0,first);
	try
	{
	    tmpInt=Integer.parseInt(tmpString);
	}
	catch(Exception nfe)
	{
	    return;  			
	}
	if(tmpInt>=2 && tmpInt<=20)
	{
	    if(tmpInt<10)
	    {
		sCommand="BF00";
		sCommand=sCommand+String.valueOf(tmpInt);
	    }
	    else
	    {
		sCommand="BF0";
		sCommand=sCommand+String.valueOf(tmpInt);
	    }
	    sCommand=sCommand+" ";
// second value
	    first=first+1;
	    tmpString=setDataString.substring(first,setDataString.length());
	    try
	    {
		tmpInt=Integer.parseInt(tmpString);
	    }
	    catch(Exception nfe)
	    {
		return;
	    }
	    if(tmpInt>=2 && tmpInt<=20)
        {
		    if(tmpInt<10)
		    {
			sCommand=sCommand+"00";
			sCommand=sCommand+String.valueOf(tmpInt);
		    }
		    else
		    {
			sCommand=sCommand+"0";
			sCommand=sCommand+String.valueOf(tmpInt);
		    }
		    util.sendImediatelyCommand(sCommand,52,portIndex,upsIndex);
        }
	}
	
}

	public void setupsECOVoltRange(String setDataString,int remoteProtocol, int remoteBuffer,int portIndex, int upsIndex)
	{
    	int tmpInt;
    	String tmpString="";
    	String sCommand="";
    	
// data is "low;high"
    	int first=setDataString.indexOf(";",0);	
    	if(first == -1)return;
// ECO low voltage
	tmpString=setDataString.substring(0,first);
	try
	{
	    tmpInt=Integer.parseInt(tmpString);
	}
	catch(Exception nfe)
	{
	    return;  			
	}
	if(tmpInt>=1 && tmpInt<=10)
	{
		util.cclsetUPSInfoData(Monitor1.osName,737,tmpInt,"",(long)-1,portIndex,upsIndex, -1, 0);
	    if(tmpInt<10)
	    {
		sCommand="EV00";
		sCommand=sCommand+String.valueOf(tmpInt);
		sCommand=sCommand+" ";
	    }
	    else
	    {
		sCommand="EV0";
		sCommand=sCommand+String.valueOf(tmpInt);
		sCommand=sCommand+" ";
	    }
// ECO high voltage
	    first=first+1;
	    tmpString=setDataString.substring(first,setDataString.length());
	    try
	    {
		tmpInt=Integer.parseInt(tmpString);
	    }
	    catch(Exception nfe)
	    {
		return;
	    }
	    if(tmpInt>=1 && tmpInt<=10)
	    {
    		util.cclsetUPSInfoData(Monitor1.osName,738,tmpInt,"",(long)-1,portIndex,upsIndex, -1, 0);
		if(tmpInt<10)
		{
		    sCommand=sCommand+"00";
		    sCommand=sCommand+String.valueOf(tmpInt);
		}
		else
		{
		    sCommand=sCommand+"0";
		    sCommand=sCommand+String.valueOf(tmpInt);
		}
		util.sendImediatelyCommand(sCommand,43,portIndex,upsIndex);
	    }
	}
	
       
	}
	
	public void setupsECOFreqRange(String setDataString,int remoteProtocol, int remoteBuffer,int portIndex, int upsIndex)
	{
    	int tmpInt;
    	String tmpString="";
    	String sCommand="";
// data is "low;high"
    	int first=setDataString.indexOf(";",0);	
    	if(first == -1)
    	{
    		return;
    	}
// ECO low frequency
	tmpString=setDataString.substring(0,first);
	try
	{
	    tmpInt=Integer.parseInt(tmpString);
	}
	catch(Exception nfe)
	{
	    return;  			
	}
	if(tmpInt>=2 && tmpInt<=10)
	{
	    util.cclsetUPSInfoData(Monitor1.osName,739,tmpInt,"",(long)-1,portIndex,upsIndex, -1, 0);
	    if(tmpInt<10)
	    {
			sCommand="EF00";
		 	sCommand=sCommand+String.valueOf(tmpInt);
	    }
	    else
	    {
			sCommand="EF0";
			sCommand=sCommand+String.valueOf(tmpInt);
	    }
	    sCommand=sCommand+" ";
// ECO high frequency
	    first=first+1;
	    tmpString=setDataString.substring(first,setDataString.length());
	    try
	    {
			tmpInt=Integer.parseInt(tmpString);
	    }
	    catch(Exception nfe)
	    {
		return;
	    }
	    if(tmpInt>=2 && tmpInt<=10)
	    {
	    	util.cclsetUPSInfoData(Monitor1.osName,740,tmpInt,"",(long)-1,portIndex,upsIndex, -1, 0);
			if(tmpInt<10)
			{
			    sCommand=sCommand+"00";
			    sCommand=sCommand+String.valueOf(tmpInt);
			}
			else
			{
			    sCommand=sCommand+"0";
			    sCommand=sCommand+String.valueOf(tmpInt);
			}
			util.sendImediatelyCommand(sCommand,41,portIndex,upsIndex);
	    }
	    
	}
	
       
	}

	public void setupsLineFreqRange(String setDataString,int remoteProtocol, int remoteBuffer,int portIndex, int upsIndex)
	{
    	int tmpInt;
    	String tmpString="";
    	String sCommand="";
    	
// data is "first;second"
    	int first=setDataString.indexOf(";",0);	
    	if(first == -1)
    	{
    		return;
    	}
// first value
	tmpString=setDataString.substring(0,first);
	try
	{
	    tmpInt=Integer.parseInt(tmpString);
	}
	catch(Exception nfe)
	{
	    return;  			
	}
	if(tmpInt>=2 && tmpInt<=10)
	{
	    util.cclsetUPSInfoData(Monitor1.osName,746,tmpInt,"",(long)-1,portIndex,upsIndex, -1, 0);
	    if(tmpInt<10)
	    {
			sCommand="LF00";
		 	sCommand=sCommand+String.valueOf(tmpInt);
	    }
	    else
	    {
			sCommand="LF0";
			sCommand=sCommand+String.valueOf(tmpInt);
	    }
	    sCommand=sCommand+" ";
// second value
	    first=first+1;
	    tmpString=setDataString.substring(first,setDataString.length());
	    try
	    {
			tmpInt=Integer.parseInt(tmpString);
	    }
	    catch(Exception nfe)
	    {
		return;
	    }
	    if(tmpInt>=2 && tmpInt<=10)
	    {
	    	util.cclsetUPSInfoData(Monitor1.osName,745,tmpInt,"",(long)-1,portIndex,upsIndex, -1, 0);
			if(tmpInt<10)
			{
			    sCommand=sCommand+"00";
			    sCommand=sCommand+String.valueOf(tmpInt);
			}
			else
			{
			    sCommand=sCommand+"0";
			    sCommand=sCommand+String.valueOf(tmpInt);
			}
			util.sendImediatelyCommand(sCommand,116,portIndex,upsIndex);
	    }
	    
	}
	
       
	}
	
	public void setsusWriteCFG(String setDataString,int remoteProtocol, int remoteBuffer)
	{
	    int tmpInt = 0;
	    try{
	    	tmpInt = Integer.parseInt(setDataString);
	    }
	    catch( NumberFormatException nfe ){return;}
	    if( tmpInt < 0 ||tmpInt > 1 ) tmpInt = 0;
	    if( tmpInt == 1 )
	    {
	        new util();
	        util.mWriteCFG(Monitor1.osName);
	    }
	}
	
	public void setsusEnableRemainingTimeShut( String setDataString,int remoteProtocol, int remoteBuffer, int portIndex)
	{
	    setArrayDataInt( setDataString, 819, portIndex, remoteBuffer);
	}
	
	public void setsusRemainingTimeShut( String setDataString,int remoteProtocol, int remoteBuffer, int portIndex )
	{
	    setArrayDataInt( setDataString, 820, portIndex, remoteBuffer );
	}
	
	public void setsusEnableCapacitySd( String setDataString,int remoteProtocol, int remoteBuffer, int portIndex )
	{
	    setArrayDataInt( setDataString, 823, portIndex, remoteBuffer );
	}
	
	public void setsusCapacitySdValue( String setDataString,int remoteProtocol, int remoteBuffer, int portIndex )
	{
	    setArrayDataInt( setDataString, 824, portIndex, remoteBuffer );
	}
	
	public String getGeneralCommunity(String ipString, int flag)
	{
		String cclReturn="public";
		return(cclReturn);
	}	
	
	void replyAgentInfo( SnmpPDU pdu)
    {
	    SnmpPDU pdu2 = new SnmpPDU();
	    sutil.getIpFromPdu(pdu);
		SnmpAPI api=SNMPAgent.api;
		pdu2.setCommand( (byte) -93 );
		int i;
		String tmpString="",tmpStr2="",tmpStr1="";
		try
		{
		    tmpStr2 = Monitor1.localHostName;
		} 
		catch (Exception e)
		{
		    tmpStr2 = ""; 
		}
		//保存本地的localHostName
		tmpString = tmpStr2+",";
		int  tmpInt = util.cclgetDataInt( Monitor1.osName,2201,-1,0);
		tmpStr2 = String.valueOf( tmpInt );
		tmpString = tmpString+tmpStr2;
		tmpString = tmpString+",";
		for ( i = 0; i < tmpInt; i++ )
		{
		    tmpStr2 = util.cclgetDataString( Monitor1.osName,2202,i,0);
		    tmpString = tmpString + tmpStr2;
		    tmpString = tmpString+",";
		    int  portIndex = util.cclgetDataInt( Monitor1.osName,2209,i,0);
		    int upsNo = util.cclgetDataInt( Monitor1.osName, 2203, portIndex, 0);
		    tmpStr2 = String.valueOf(upsNo);			    
		    tmpString = tmpString + tmpStr2;
		    tmpString = tmpString+",";
		    tmpStr1 = tmpStr1 + String.valueOf(portIndex);
		    tmpStr1 = tmpStr1 +";";
		}
		tmpString = tmpString + "#";
		tmpString = tmpString + tmpStr1;
		String IPs="";
		new util();
		int ipNo = util.cclgetDataInt(Monitor1.osName, 1926, -1, 0);
        String tmpIP="";
        for( int iIndex = 0; iIndex < ipNo; ++iIndex )
		{
            new util();
            tmpIP = util.cclgetDataString( Monitor1.osName, 1925, iIndex, 0 );
			IPs = IPs + tmpIP;
			IPs = IPs + ",";
		}
		if( ! IPs.equals("") )
		{
	        tmpString = tmpString + "#";
	        tmpString = tmpString + IPs;
		}
		SnmpOID oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.6.1.0" );
		addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
		int k = util.cclgetDataInt( Monitor1.osName,2201,-1,0);
		for( i = 0; i < k; i++)
		{
		    tmpStr2 = util.cclgetDataString( Monitor1.osName,2202,i,0);
			int portIndex = util.cclgetDataInt(Monitor1.osName, 2209, i, 0 );
			int upsNo = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
			// each list: portIndex,upsNo, then one value per UPS
		    tmpString = String.valueOf(portIndex)+",";
			tmpString = tmpString + String.valueOf(upsNo);
			tmpString = tmpString + ",";
			for( int j = 0; j < upsNo; j++ )
			{
			    tmpInt = util.cclgetDataIntExt(Monitor1.osName,2204,portIndex,0,j);
			    tmpStr2 = String.valueOf(tmpInt);			    
			    tmpString = tmpString + tmpStr2;
			    tmpString = tmpString + ",";
			}
			oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.6.2.0" );
			addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
			tmpString = String.valueOf(portIndex)+",";
			tmpString = tmpString + String.valueOf(upsNo);
			tmpString = tmpString + ",";
			for( int j = 0; j < upsNo; j++ )
			{
			    tmpInt = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex,0,j);
			    tmpStr2 = String.valueOf(tmpInt);			    
			    tmpString = tmpString + tmpStr2;
			    tmpString = tmpString + ",";
			}
			oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.6.3.1.1.0" );
			addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);

			tmpInt = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex,0,0);
			if( tmpInt == 8 || tmpInt  == 17)
			    upsNo = 129;
			else if( tmpInt == 6 )
			    upsNo = 7;
			tmpString = String.valueOf(portIndex)+",";
			tmpString = tmpString + String.valueOf(upsNo);
			tmpString = tmpString + ",";
			int modelType = tmpInt;
				for( int j = 0; j < upsNo; j++ )
				{
				    if( modelType == 21 )
					    tmpInt = util.cclgetUPSInfoInt( Monitor1.osName, 765,portIndex,j,-1,0);
					else
					    tmpInt = util.cclgetUPSInfoInt( Monitor1.osName,701,portIndex,j,-1,0);
				    tmpStr2 = String.valueOf(tmpInt);
				    tmpString = tmpString + tmpStr2;
				    tmpString = tmpString + ",";
				}
				oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.6.3.1.2.0" );
				addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
				tmpString = String.valueOf(portIndex)+",";
				tmpString = tmpString + String.valueOf(upsNo);
				tmpString = tmpString + ",";
				for( int j = 0; j < upsNo; j++ )
				{
					tmpStr2 = util.cclgetUPSInfoString(Monitor1.osName,502,portIndex,j,-1,0);
					tmpString = tmpString + tmpStr2;
					tmpString = tmpString + ",";
				}
				oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.6.4.0" );
				addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
				//ups序列号
				tmpString = String.valueOf(portIndex)+",";
				tmpString = tmpString + String.valueOf(upsNo);
				tmpString = tmpString + ",";
				for( int j = 0; j < upsNo; j++ )
				{
					tmpStr2 = util.cclgetUPSInfoString(Monitor1.osName,2212,portIndex,j,-1,0);
					tmpString = tmpString + sutil.getValidSerialNum(tmpStr2);
					tmpString = tmpString + ",";
				}
				oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.29.1.0" );
				//ups序列号添加到pdu  
				addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
						
				tmpInt = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex,0,0);
				if( tmpInt != 14 && tmpInt != 25 )
				{
					tmpString = String.valueOf(portIndex)+",";
					tmpString = tmpString + String.valueOf(upsNo);
					tmpString = tmpString + ",";
					for( int j = 0; j < upsNo; j++ )
					{
						tmpInt = util.cclgetUPSInfoInt( Monitor1.osName,1004, portIndex,j,-1,0);
						tmpStr2 = String.valueOf(tmpInt);
						tmpString = tmpString + tmpStr2;
						tmpString = tmpString + ",";
					}
					oid = new SnmpOID( ".1.3.6.1.2.1.33.1.1.5.0" );
					addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
					tmpInt = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex,0,0);
					if( tmpInt == 8 || tmpInt  == 17)
					{
						tmpString = String.valueOf(tmpInt)+",";
						tmpString = tmpString + String.valueOf(portIndex);
						tmpString = tmpString + ",";
						tmpInt = util.cclgetDataInt(Monitor1.osName, 726, portIndex, 0);
						tmpString = tmpString + String.valueOf(tmpInt);
						tmpString = tmpString + ",";
						for( int j = 0; j < 8; j++ )
						{
							tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,731,portIndex,j,-1,0);
							tmpStr2 = String.valueOf(tmpInt);
							tmpString = tmpString + tmpStr2;
							tmpString = tmpString + ",";
						}
						tmpInt = util.cclgetDataInt(Monitor1.osName,732,portIndex,0);
						tmpString = tmpString + String.valueOf(tmpInt);
						tmpString = tmpString + ",";
						oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.28.4.0" );
						addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
					}
					else if( tmpInt == 6 )
					{
						tmpString = String.valueOf(tmpInt)+",";
						tmpString = tmpString + String.valueOf(portIndex);
						tmpString = tmpString + ",";
						tmpInt = util.cclgetDataInt(Monitor1.osName, 726, portIndex, 0);
						tmpString = tmpString + String.valueOf(tmpInt);
						tmpString = tmpString + ",";
						oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.28.4.0" );
						addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
					}
				}
				else
				{
					tmpString = String.valueOf(tmpInt)+",";
					tmpString = tmpString + String.valueOf(portIndex)+",";
					tmpString = tmpString + "0";
					tmpString = tmpString + ",";
					for( int j = 1; j < 52; j++ )
					{
						tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,portIndex,j,-1,0);
						tmpString = tmpString + String.valueOf(tmpInt);
						tmpString = tmpString + ",";
					}			    
					oid = new SnmpOID( ".1.3.6.1.4.1.1437.1.28.4.0" );
					addvarbind(pdu2,oid,"STRING",tmpString,(byte)0xff);
				}
				
				addIntToPDU( pdu2, portIndex, upsNo, 743, 206 );
				addIntToPDU( pdu2, portIndex, upsNo, 767, 204 );
				addIntToPDU( pdu2, portIndex, upsNo, 510, 238 );
				addStringToPDU( pdu2, portIndex, upsNo, 511, 239 );
		}
		//把system信息发送出去
		SNMPSend(sutil.getIpFromPdu(pdu),pdu2,pdu.getRemotePort());
    }
}
