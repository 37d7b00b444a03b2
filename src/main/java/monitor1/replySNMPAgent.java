package monitor1;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import monitor1.action.Shutdown;

import sclass.SSNMPMibClass;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient{
	static int snmpTimerFlag=0;
	static int EventLogLines=0;
	static int DataLogLines=0;
	static int TrapLogLines=0;
	static int snmpSendFlag=0;
	int		tmpProtocol=-1;
	static int networkAlarmInputBad=0;
	static StringBuffer sDownAgents = new StringBuffer("");
	
	public static void start(){
		SNMPAgent.replySession=new SnmpSession(SNMPAgent.api);
		SNMPAgent.replySession.addSnmpClient(new replySNMPAgent());
		SNMPAgent.replySession.setLocalPort(2199);	//设置从这个端口发送和接收SNMP信息
		SNMPAgent.replySession.setCommunity("public");
		try
		{
			SNMPAgent.replySession.open();
		}
		catch (SnmpException e){}
		int osName=Monitor1.osName;
		int ipProtocol=util.cclgetDataInt(osName,1959,-1,0);//读内存中ipv4、ipv6信息
		if(ipProtocol==2||ipProtocol==3)//ipv6
			new IPv6MuticastThread();//接收组播信息
	}
	public boolean authenticate(SnmpPDU pdu,String community){
		return true;
	}
	public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID){
		int index=0;
		String Name=null;
		int Index=0;
		int tmpIndex=0;
		int portNumber=0;
		int internetIP=0;
		int remoteProtocol=-1;
		String strTemp="";
		int remoteBuffer=-1;
		int doflag=-1;

		if(pdu==null)
			return false;

		remoteProtocol=0;
		tmpProtocol=remoteProtocol;
		remoteBuffer=0; 			

				if(pdu.getCommand() == SnmpAPI.TRP_REQ_MSG){
					for(index=0;true;index++){
						SnmpOID OIDTmp=pdu.getObjectID(index);
						if(OIDTmp==null)
							break;
						Name=(pdu.getObjectID(index)).toString();
						Index=getCommandNo(Name);
						// remote shutdown request, handled only while no remote shutdown is already running
						if((Index==2527)
							&&(util.cclgetDataInt(Monitor1.osName,263,-1,0)==1)
							&&(Shutdown.remoteShutdownFlag != 1)){
								Shutdown.instance.dealRemoteShutdownCommand(sutil.getIpFromPdu(pdu));		
						}
					}
				}else if(pdu.getCommand() == SnmpAPI.TRP2_REQ_MSG){
					for(index=0;pdu.getObjectID(index)!=null;index++){
						Name=(pdu.getObjectID(index)).toString();
						Index=getCommandNo(Name);
						if(Index==102)
							replyAgentInfo(pdu);
						else if(Index==200)
							replyInternetAgentInfo(pdu);
					}
				}else if(pdu.getCommand() == SnmpAPI.GET_REQ_MSG){
					doflag=1;
					index=0;
					{
						SnmpPDU tmpPDU = new SnmpPDU();
						SNMPAgent.dataIP = sutil.getIpFromPdu(pdu);
						tmpPDU.setCommand(SnmpAPI.GET_RSP_MSG);					
						tmpPDU.setReqid(pdu.getReqid());
						while(true){
							SnmpOID OIDTmp=pdu.getObjectID(index);
							if(OIDTmp==null)
								break;
							Name=(pdu.getObjectID(index)).toString();
							index++;
							SnmpOID oid= new SnmpOID(Name);
							if(!(oid.toValue()==null)){
								// an OID suffix ".999.<port>.<ups>" selects the port and UPS index
								Index=Name.indexOf(".999.",0);
								if(Index!=-1){								
									tmpIndex=Name.indexOf('.',Index+5);
									if(tmpIndex!=-1){
										if(tmpIndex< Name.length()){				
											strTemp=Name.substring(Index+5,tmpIndex);
											try{
												portNumber=Integer.parseInt(strTemp);									
											}catch(Exception e1){
												portNumber=0;
											}
											strTemp=Name.substring(tmpIndex+1,Name.length());
											try{
												internetIP=Integer.parseInt(strTemp);							
											}catch(Exception e1){
												internetIP=0;
											}																						
										}
									}
									Name=Name.substring(0,Index);
								}					
								Index=getCommandNo(Name);
								if(Index != -1){
									getCommandNoData(Index,portNumber,internetIP);
										if(SNMPAgent.dataString.equals("CCLCCL")) continue;
									addvarbind(tmpPDU,oid,SNMPAgent.dataType,SNMPAgent.dataString,(byte)-1); 
								}
							}
						}
						tmpPDU.setCommunity(getGeneralCommunity(sutil.getIpFromPdu(pdu), 0));
						SNMPSend(sutil.getIpFromPdu(pdu),tmpPDU,pdu.getRemotePort());
					}
				}else if(pdu.getCommand() == SnmpAPI.GET_RSP_MSG){
					doflag=1;
					index=0;
					SNMPAgent.dataIP = sutil.getIpFromPdu(pdu);
					while(true){
						SnmpOID OIDTmp=pdu.getObjectID(index);
						if(OIDTmp==null){
							break;
						}
						Name=(pdu.getObjectID(index)).toString();
							
						index++;
						Index=getCommandNo(Name);
						if(Index != -1){
							strTemp=pdu.getVariable(index-1).toString();
							tmpIndex=setCommandNoData(Index,strTemp,remoteProtocol,remoteBuffer,0,0);
						}
					}						
				}else if(pdu.getCommand() == SnmpAPI.GETNEXT_REQ_MSG){
					doflag=1;
					index=0;
					{
						SnmpPDU tmpPDU = new SnmpPDU();
						SNMPAgent.dataIP = sutil.getIpFromPdu(pdu);
						tmpPDU.setCommand(SnmpAPI.GET_RSP_MSG);					
						tmpPDU.setReqid(pdu.getReqid());
						while(true){
							SnmpOID OIDTmp=pdu.getObjectID(index);
							if(OIDTmp==null)
								break;
							Name=(pdu.getObjectID(index)).toString();
							index++;
							SnmpOID oid=new SnmpOID(Name);
							if(!(oid.toValue()==null)){
								Index=getNextCommandNo(Name);
								if(Index != -1){
									Name=SNMPAgent.dataOID+"."+String.valueOf(SNMPAgent.dataIndex);
									oid=new SnmpOID(Name);
									getCommandNoData(Index,0,0);
									if(SNMPAgent.dataString.equals("CCLCCL")) continue;
									addvarbind(tmpPDU,oid,SNMPAgent.dataType,SNMPAgent.dataString,(byte)-1);
								}
							}
						}
						tmpPDU.setCommunity(getGeneralCommunity(sutil.getIpFromPdu(pdu), 0));
						SNMPSend(sutil.getIpFromPdu(pdu),tmpPDU,pdu.getRemotePort());
					}					
				}else if(pdu.getCommand() == SnmpAPI.REPORT_MSG){
					doflag=1;
					index=0;
					SNMPAgent.dataIP = sutil.getIpFromPdu(pdu);
					while(true){
						SnmpOID OIDTmp=pdu.getObjectID(index);
						if(OIDTmp==null){
							break;
						}
						Name=(pdu.getObjectID(index)).toString();
						index++;
						Index=getNextCommandNo(Name);
						if(Index != -1){
							strTemp=pdu.getVariable(index-1).toString();
							tmpIndex=setCommandNoData(Index,strTemp,remoteProtocol,remoteBuffer,0,0);
						}
					}
				}else if(pdu.getCommand() == SnmpAPI.SET_REQ_MSG){
					doflag=1;
					index=0;
					{
						SnmpPDU tmpPDU = new SnmpPDU();
						SNMPAgent.dataIP = sutil.getIpFromPdu(pdu);
						tmpPDU.setCommand(SnmpAPI.GET_RSP_MSG);					
						tmpPDU.setReqid(pdu.getReqid());
						while(true){
							SnmpOID OIDTmp=pdu.getObjectID(index);
							if(OIDTmp==null)
								break;
							Name=(pdu.getObjectID(index)).toString();													
							index++;
							SnmpOID oid=new SnmpOID(Name);
							if(!(oid.toValue()==null)){
								addvarbind(tmpPDU,oid,"NULL",pdu.getVariable(index-1).toString(),pdu.getVariable(index-1).getType());
								Index=Name.indexOf(".999.",0);
								if(Index!=-1){								
									tmpIndex=Name.indexOf('.',Index+5);
									if(tmpIndex!=-1){
										if(tmpIndex< Name.length()){				
											strTemp=Name.substring(Index+5,tmpIndex);
											try{
												portNumber=Integer.parseInt(strTemp);									
											}catch(Exception e1){
												portNumber=0;
											}
											strTemp=Name.substring(tmpIndex+1,Name.length());
											try{
												internetIP=Integer.parseInt(strTemp);							
											}catch(Exception e1){
												internetIP=0;
											}																						
										}
									}
									Name=Name.substring(0,Index);
								}					
								Index=getCommandNo(Name);
								if(Index != -1){
									strTemp=pdu.getVariable(index-1).toString();
									tmpIndex=setCommandNoData(Index,strTemp,remoteProtocol,remoteBuffer,portNumber,internetIP);
								}
							}
						}
						tmpPDU.setCommunity(getGeneralCommunity(sutil.getIpFromPdu(pdu), 0));
						SNMPSend(sutil.getIpFromPdu(pdu),tmpPDU,pdu.getRemotePort());
					}
				}
			return true;
		}

		public void debugPrint(String debugOutput){
		}
		static void addvarbind(SnmpPDU pdu2,SnmpOID oid,String Type,String data,byte realByte)
		{
			byte type;
			if(realByte==-1){
				// Integer
				if(Type.equals("INTEGER")){				//2
					type=SnmpAPI.INTEGER;
				}
				// String 
				else if(Type.equals("STRING")){			//4
					type=SnmpAPI.STRING;
				}
				// Gauge
				else if(Type.equals("GAUGE")){			//66
					type=SnmpAPI.GAUGE;
				}
				// timeticks
				else if(Type.equals("TIMETICKS")){		//67
					type=SnmpAPI.TIMETICKS;
				}
				// opaque
				else if(Type.equals("OPAQUE")){			//68
					type=SnmpAPI.OPAQUE;
				}
				// ipAddress
				else if(Type.equals("IPADDRESS")){		//64
					type=SnmpAPI.IPADDRESS;
				}
				// counter
				else if(Type.equals("COUNTER")){		//65
					type=SnmpAPI.COUNTER;
				}
				// Object Identifier
				else if(Type.equals("OID")){
					type=6;
				}
				// bits
				else if(Type.equals("BITS")){			//4
					type=SnmpAPI.STRING;
				}
				// Null
				else if(Type.equals("NULL")){
					type=5;
				}
				else
					return;
			}
			else
				type=realByte;
	
			SnmpVar variableOID=null;
			try {
				variableOID=SnmpVar.createVariable(data,type);
			} catch (SnmpException e) {
				return;
			}
			SnmpVarBind varBind =new SnmpVarBind(oid,variableOID);
			pdu2.addVariableBinding(varBind);
		}
		
		public static void sendShutdownCommand(String agentIP){
			SnmpPDU inPDU = new SnmpPDU();
			if((agentIP!=null)&&(!("".equals(agentIP)))){
				
				inPDU=null;
				inPDU=new SnmpPDU();
				inPDU.setCommand(SnmpAPI.TRP_REQ_MSG);
				
				SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.33.1.6.3.25.0");
				inPDU.setEnterprise(oid);

				byte Type = SnmpAPI.STRING;
				try
				{
					SnmpVar variableOID=null;
					variableOID=SnmpVar.createVariable("",Type);
					SnmpVarBind varBind =new SnmpVarBind(oid,variableOID);
					inPDU.addVariableBinding(varBind);
				} catch (Exception e){
				}
				SNMPSend(agentIP, inPDU, 2199);
			}
		}

		public static int SNMPSend(String IP,SnmpPDU sendPDU,int iPort){
			long t;
			int result=1;
			String community="";

			if(snmpSendFlag==1){
				t=System.currentTimeMillis();
				while((System.currentTimeMillis()-t<3000)&&(snmpSendFlag!=0)){
					try {
						Thread.sleep(100);
					}catch (InterruptedException e){
					}
				}
			}
			snmpSendFlag=1;
			if(sendPDU==null)
				return -1;
			community = "public";
			sendPDU.setCommunity(community);

			// link-local and site-local IPv6 addresses are tried with each scope ID in turn
			String eachIP = util.getSendScopeID(IP);
			if(((Monitor1.osName != 8)&&(Monitor1.osName != 24))
					&&(   IP.startsWith("FE80") || IP.startsWith("fe80")
						||IP.startsWith("FEC0") || IP.startsWith("fec0"))&&(!eachIP.equals(""))){
				int commaIndex = -1;			
				commaIndex = eachIP.indexOf(';');
				boolean sendFalg = true;
				while((commaIndex!=-1)&&sendFalg){
					String IPTemp = IP;
					IPTemp = IPTemp+ "%";
					IPTemp = IPTemp + eachIP.substring(0, commaIndex);			
					SNMPAgent.replySession.setPeername(IPTemp);
					SNMPAgent.replySession.setRemotePort(iPort);
					try{
						SNMPAgent.replySession.send(sendPDU);
						break;
					}catch (SnmpException e){
						result=-1;
						sendFalg = true;
						eachIP = eachIP.substring(commaIndex+1, eachIP.length());
						commaIndex = eachIP.indexOf(';');
					}		
				}
			}else{
				SNMPAgent.replySession.setPeername(IP);
				SNMPAgent.replySession.setRemotePort(iPort);
				try{
					SNMPAgent.replySession.send(sendPDU);
				}catch(Exception e1){
					e1.printStackTrace();
					result=-1;
				}
			}
			snmpSendFlag=0;
			return result;
		}

	public int getCommandNo(String string){
		int returnValue=-1;
		int index=0,flag=0;
		String tempString="";
		String tt="";
		int tmpIndex=0;
		if(string.indexOf("1437")!=-1){
			index=0;
			tempString=(String)SSNMPMibClass.Sinetec1Mibs[index][0];
			tempString=tempString+".";
			while(!tempString.startsWith("mibEnd")){
				if(string.startsWith(tempString)){
					try{
						returnValue=Integer.parseInt((SSNMPMibClass.Sinetec1Mibs[index][1]).toString());
					}catch(NumberFormatException e){
						returnValue=-1;
					}
					break;
				}
				index++;
				tempString=(String)SSNMPMibClass.Sinetec1Mibs[index][0];
				tempString=tempString+".";
			}
			if(SSNMPMibClass.Sinetec1Mibs[index][2].equals("1")){
				SNMPAgent.dataOID=(String)SSNMPMibClass.Sinetec1Mibs[index][0];
				if(string.startsWith(tempString)){
					tt=string.substring(string.lastIndexOf(".")+1,string.length());
					try{
						tmpIndex=Integer.parseInt(tt);
					}catch(NumberFormatException e){
						tmpIndex=0;
					}
					if(tmpIndex<0) tmpIndex=0;
					SNMPAgent.dataIndex=tmpIndex;
				}else SNMPAgent.dataIndex=0;
			}
		}else if(string.indexOf("33")!=-1){
			index=0;
			tempString=(String)SSNMPMibClass.RFC1628Mibs[index][0];
			tempString=tempString+".";
			while(!tempString.startsWith("mibEnd")){
				if(string.startsWith(tempString)){
					try{
						returnValue=Integer.parseInt((SSNMPMibClass.RFC1628Mibs[index][1]).toString());
					}catch(NumberFormatException e){
						returnValue=-1;
					}
					flag=1;
					break;
				}
				index++;
				tempString=(String)SSNMPMibClass.RFC1628Mibs[index][0];
				tempString=tempString+".";
			}
			// not found: retry with ".0" appended
			if(flag==0){
				index=0;
				tempString=(String)SSNMPMibClass.RFC1628Mibs[index][0];
				tempString=tempString+".";
				string=string+".0";
				while(!tempString.startsWith("mibEnd")){
					if(string.startsWith(tempString)){
						try{
							returnValue=Integer.parseInt((SSNMPMibClass.RFC1628Mibs[index][1]).toString());
						}catch(NumberFormatException e){
							returnValue=-1;
						}
						flag=1;
						break;
					}
					index++;
					tempString=(String)SSNMPMibClass.RFC1628Mibs[index][0];
					tempString=tempString+".";
				}
			}
			if(flag==1){
				if(SSNMPMibClass.RFC1628Mibs[index][2].equals("1")){
					SNMPAgent.dataOID=(String)SSNMPMibClass.RFC1628Mibs[index][0];
					if(string.startsWith(tempString)){
						tt=string.substring(string.lastIndexOf(".")+1,string.length());
						try{
							tmpIndex=Integer.parseInt(tt);
						}catch(NumberFormatException e){
							tmpIndex=0;
						}
						if(tmpIndex<0) tmpIndex=0;
						SNMPAgent.dataIndex=tmpIndex;
					}else SNMPAgent.dataIndex=0;
				}
			}else{
				SNMPAgent.dataOID="";
				SNMPAgent.dataIndex=0;
			}
		}
	return(returnValue);
	}
}
