/*
 * Receives SNMP messages on a reply session and answers them from the monitor's stored agent and
 * UPS data, reading and writing everything through util. callback sorts each incoming PDU by its
 * command. For GET and GETNEXT it maps the OID to a command number through the MIB tables in
 * SSNMPMibClass, and getCommandNoData runs a reader that leaves its result in the shared static
 * fields SNMPAgent.dataString and SNMPAgent.dataType; addvarbind then copies that pair into a
 * response PDU that SNMPSend returns. SET values go through setCommandNoData to setters that parse
 * the text, store it and sometimes send a device command. The lookups also set SNMPAgent.dataOID
 * and dataIndex, which table readers and setters read afterwards, so each lookup must run before
 * its dispatch.
 */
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
import privozo.LogClass;
import sclass.SSettingsClass;
import sclass.SSNMPProt1Class;
/**
 * <p>
 * Handler methods that read UPS and system values through util and store each result as a string
 * and a data type in SNMPAgent.
 * <p>
 * Handlers that read UPS, SMS, pager and port values through util and publish
 * each result as a string and a type in SNMPAgent.
 * <p>
 * These methods fill SNMPAgent's data string and data type with delimited UPS
 * values for voltage and frequency ranges, serial numbers, module lists and
 * static or dynamic information for inverter and STS units.
 * <p>
 * Handlers of the replySNMPAgent class that read UPS status values into the SNMP
 * agent's data fields, and handlers that parse and write incoming set requests to
 * UPS settings, alarms, and e-mail configuration.
 * <p>
 * Handles incoming SNMP set requests.
 * These methods turn set values for UPS tests, SMS settings, pager settings,
 * and similar items into calls that store or send the matching data.
 * <p>
 * Setter handlers that parse a string value from an SNMP request and forward it to the UPS or
 * pager settings through util.
 */
public class replySNMPAgent implements SnmpClient{
	static int snmpTimerFlag=0;
	/**
	 * 事件紀錄與資料紀錄之筆數
	 */
	static int EventLogLines=0;
	/**
	 * Set by funsusDataNumRecords and read by funsusDataRecord as the highest record index it will
	 * return. Any index above it answers NULL. Until a count has been read the bound is 0, so only
	 * index 0 is read from the log. EventLogLines plays the same role for funsusEventNumRecords
	 * and funsusEventRecord.
	 */
	static int DataLogLines=0;
	static int TrapLogLines=0;
	/**
	 * Set to 1 while SNMPSend is using the shared reply session and back to 0 when it finishes.
	 * Another caller that finds it at 1 polls every 100 ms for up to 3 seconds, then sets it and
	 * sends anyway.
	 */
	static int snmpSendFlag=0;
	/**
	 * Copied from remoteProtocol at the start of each callback; in the shown code that value is
	 * always 0.
	 */
	int		tmpProtocol=-1;
	static int networkAlarmInputBad=0;
	static StringBuffer sDownAgents = new StringBuffer("");
	
	/**
	 * Creates the reply session that every reply and trap in this class goes out on. This class is
	 * its client, so each PDU arriving on the session is handed to callback. The community and
	 * local port are set before open, because they belong to the session. If open throws
	 * SnmpException the error is swallowed and the session stays unopened, with no retry. After
	 * the session, item 1959 is read through util, and only the values 2 and 3 create an
	 * IPv6MuticastThread.
	 */
	public static void start(){
		// SNMPSend later reuses SNMPAgent.replySession for every outgoing PDU, so it must exist
		// before any send.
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
		// Values 2 and 3 both create the multicast thread; any other value creates none, and the
		// SNMP session works the same in every case.
		if(ipProtocol==2||ipProtocol==3)//ipv6
			new IPv6MuticastThread();//接收组播信息
	}
	/**
	 * Accepts a PDU only when its community equals the string from getGeneralCommunity. That
	 * method returns "public" for every address, so the sender's address never changes the
	 * outcome.
	 */
	public boolean authenticate(SnmpPDU pdu,String community){
		return getGeneralCommunity(sutil.getIpFromPdu(pdu), 0).equals(community);
	}
	/**
	 * Handles one incoming PDU and returns false only for a null PDU; every other PDU, whatever
	 * its command, ends with true. GET, GETNEXT and SET build a GET_RSP_MSG reply that carries the
	 * request ID, so the manager can match it, and send it to the sender's address and port. GET
	 * responses and REPORT messages are applied as settings and get no reply. Traps may start a
	 * remote shutdown or an agent-information reply. Each branch walks the bindings by position
	 * until getObjectID returns null.
	 */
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

		// remoteProtocol and remoteBuffer are fixed at 0 here and reach every setter as its
		// protocol and buffer arguments, so setters read and write buffer 0.
		remoteProtocol=0;
		tmpProtocol=remoteProtocol;
		remoteBuffer=0; 			

				// A trap may carry several bindings. Each OID is mapped in turn, and the loop ends
				// at the first position where getObjectID returns null. A command number other
				// than 2527 is ignored.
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
								// Item 263 is the value funsusAcceptRemoteDown reports and
								// setsusAcceptRemoteDown writes, so a manager can switch this
								// trap-driven shutdown on or off over SNMP. The sender's address
								// is passed on to the shutdown code.
								Shutdown.instance.dealRemoteShutdownCommand(sutil.getIpFromPdu(pdu));		
						}
					}
				}else if(pdu.getCommand() == SnmpAPI.TRP2_REQ_MSG){
					// For a version-2 trap, an OID that maps to 102 gets the reply built by
					// replyAgentInfo, and one that maps to 200 gets replyInternetAgentInfo. Other
					// OIDs are ignored. Both replies go to the trap sender's address and port,
					// although no GET was received.
					for(index=0;pdu.getObjectID(index)!=null;index++){
						Name=(pdu.getObjectID(index)).toString();
						Index=getCommandNo(Name);
						if(Index==102)
							replyAgentInfo(pdu);
						else if(Index==200)
							replyInternetAgentInfo(pdu);
					}
				}else if(pdu.getCommand() == SnmpAPI.GET_REQ_MSG){
					// For a GET, one reply PDU collects an answer for each known OID, in request
					// order. An OID that does not map to a command, or whose reader has nothing to
					// give, is left out instead of producing an error binding.
					doflag=1;
					index=0;
					{
						SnmpPDU tmpPDU = new SnmpPDU();
						// SNMPAgent.dataIP keeps the requester's address in shared state before
						// any reader runs.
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
							// A binding whose OID text does not give a value is skipped, and the
							// reply has no entry for it.
							if(!(oid.toValue()==null)){
								// an OID suffix ".999.<port>.<ups>" selects the port and UPS index
								Index=Name.indexOf(".999.",0);
								if(Index!=-1){								
									// Worked example: for an OID ending in ".999.2.5", Index
									// points at the ".999.", the port text runs from Index+5 to
									// the next dot, and portNumber becomes 2 and internetIP 5.
									// Name is then cut back to the part before ".999." so that the
									// table lookup sees only the object.
									tmpIndex=Name.indexOf('.',Index+5);
									// If no dot follows the port number, both indexes keep their
									// earlier values, yet the suffix is still cut off. A binding
									// with no ".999." at all also keeps them: it reuses the port
									// and UPS of an earlier binding in the same request, or 0 and
									// 0 for the first.
									if(tmpIndex!=-1){
										if(tmpIndex< Name.length()){				
											strTemp=Name.substring(Index+5,tmpIndex);
											try{
												// A port or UPS part that is not a number becomes 0
												// instead of rejecting the binding.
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
								// getCommandNo also sets SNMPAgent.dataOID and dataIndex for table
								// rows, and they must be in place before getCommandNoData runs,
								// because table readers index by them.
								Index=getCommandNo(Name);
								if(Index != -1){
									// The reader leaves its answer in static fields shared by all
									// callers. Nothing may run between this call and addvarbind
									// below that overwrites SNMPAgent.dataString or dataType.
									getCommandNoData(Index,portNumber,internetIP);
										// "CCLCCL" is the marker a reader leaves when it has no
										// value to give. The continue drops the binding from the
										// reply and goes on with the next one.
										if(SNMPAgent.dataString.equals("CCLCCL")) continue;
									// Passing -1 as realByte makes addvarbind take the SNMP type
									// from the dataType name, for example "INTEGER" or "STRING".
									addvarbind(tmpPDU,oid,SNMPAgent.dataType,SNMPAgent.dataString,(byte)-1); 
								}
							}
						}
						// The community is set from getGeneralCommunity here, and SNMPSend sets
						// "public" again just before sending.
						tmpPDU.setCommunity(getGeneralCommunity(sutil.getIpFromPdu(pdu), 0));
						// The reply goes to the port the request came from, not to the fixed port
						// 2199 used for shutdown traps.
						SNMPSend(sutil.getIpFromPdu(pdu),tmpPDU,pdu.getRemotePort());
					}
				}else if(pdu.getCommand() == SnmpAPI.GET_RSP_MSG){
					// A GET response that arrives here is applied as a set. Each value whose OID
					// maps to a command goes through setCommandNoData, and no reply is sent. No
					// ".999." suffix is parsed, so per-UPS setters get port 0 and UPS 0.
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
							// index has already been moved past this binding, so index-1 is the
							// position of the OID just read, and its variable is the value to
							// apply.
							strTemp=pdu.getVariable(index-1).toString();
							tmpIndex=setCommandNoData(Index,strTemp,remoteProtocol,remoteBuffer,0,0);
						}
					}						
				}else if(pdu.getCommand() == SnmpAPI.GETNEXT_REQ_MSG){
					// For GETNEXT, getNextCommandNo finds the object after the requested OID and
					// leaves its base in SNMPAgent.dataOID and its instance in dataIndex. The
					// reply names that next object, not the requested one, which is how a walk
					// moves forward. Readers here always get port 0 and UPS 0.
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
									// Worked example: if the lookup stops on a table row whose
									// base is B and the request ended in ".4", dataIndex is 5 and
									// the reply binding is named B.5.
									Name=SNMPAgent.dataOID+"."+String.valueOf(SNMPAgent.dataIndex);
									oid=new SnmpOID(Name);
									// Table readers such as funsusEventRecord read the new
									// dataIndex, so they answer for the next instance, not the one
									// that was asked for.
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
					// A REPORT message is also applied as settings, but the command number comes
					// from getNextCommandNo. Each value therefore goes to the object that follows
					// the named OID in the table order, not to the named one.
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
					// For SET, each binding is first copied into the reply with its own value and
					// type, and only then applied. The reply therefore always echoes the request,
					// whether the OID is known or the value is accepted.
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
								// The request's type byte is passed as realByte, so addvarbind
								// ignores the "NULL" name and rebuilds the variable with the type
								// the manager sent.
								addvarbind(tmpPDU,oid,"NULL",pdu.getVariable(index-1).toString(),pdu.getVariable(index-1).getType());
								// The same ".999.port.ups" parse as in the GET branch chooses the
								// port and UPS; per-UPS setters receive them as stSplit and
								// endData.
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
									// Arguments go in as value, protocol 0, buffer 0, port and
									// UPS. The return code (-1 for an unknown command) is not
									// used, so the reply gives no sign of a rejected value.
									tmpIndex=setCommandNoData(Index,strTemp,remoteProtocol,remoteBuffer,portNumber,internetIP);
								}
							}
						}
						tmpPDU.setCommunity(getGeneralCommunity(sutil.getIpFromPdu(pdu), 0));
						SNMPSend(sutil.getIpFromPdu(pdu),tmpPDU,pdu.getRemotePort());
					}
				}
			// A non-null PDU always ends with true, including one whose command matched no branch.
			return true;
		}

		/**
		 * Required by the SnmpClient interface. Debug text from the session is discarded.
		 */
		public void debugPrint(String debugOutput){
		}
		/**
		 * Adds one binding with the given OID to pdu2. With realByte -1 the SNMP type is chosen
		 * from the Type name; any other realByte is used as the type as it is. An unknown name
		 * returns without adding anything, and so does a value that SnmpVar.createVariable rejects
		 * for that type. Either way the binding is simply missing from the PDU, and the caller is
		 * not told.
		 */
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
					// No named SnmpAPI constant is used here, so the raw tag 6 is used for an
					// object identifier; "NULL" below likewise gets tag 5.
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
		
		/**
		 * Sends a trap to agentIP on port 2199, the local port start opens. The trap's enterprise
		 * is a fixed OID, and it carries one empty-string binding under that same OID. A null or
		 * empty address sends nothing. If building the binding throws, the error is ignored and
		 * the trap goes out with no bindings. The result of SNMPSend is not checked, so a failed
		 * send is not reported.
		 */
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

		/**
		 * Sends sendPDU to IP and iPort over the shared reply session. Returns 1 on success and -1
		 * when sending fails or the PDU is null. The peer name and remote port are fields of the
		 * session itself, so two sends must not overlap; snmpSendFlag is the only guard against
		 * that. The community is always forced to "public", whatever the caller set.
		 */
		public static int SNMPSend(String IP,SnmpPDU sendPDU,int iPort){
			long t;
			int result=1;
			String community="";

			if(snmpSendFlag==1){
				t=System.currentTimeMillis();
				// Polls every 100 ms. After 3000 ms the flag is taken anyway, and the send goes
				// ahead instead of failing.
				while((System.currentTimeMillis()-t<3000)&&(snmpSendFlag!=0)){
					try {
						Thread.sleep(100);
					}catch (InterruptedException e){
					}
				}
			}
			snmpSendFlag=1;
			// A null PDU returns -1 before anything is sent.
			if(sendPDU==null)
				return -1;
			community = "public";
			sendPDU.setCommunity(community);

			// link-local and site-local IPv6 addresses are tried with each scope ID in turn
			String eachIP = util.getSendScopeID(IP);
			// Scope IDs are added only when osName is neither 8 nor 24, the address starts with
			// FE80 or FEC0 in either case, and util.getSendScopeID returns a non-empty list. Every
			// other address is sent as it is, in the else branch.
			if(((Monitor1.osName != 8)&&(Monitor1.osName != 24))
					&&(   IP.startsWith("FE80") || IP.startsWith("fe80")
						||IP.startsWith("FEC0") || IP.startsWith("fec0"))&&(!eachIP.equals(""))){
				int commaIndex = -1;			
				// eachIP is a list of scope IDs, each ended by ';'. Worked example: for "fe80::1"
				// and "2;5;", the code tries "fe80::1%2" and tries "fe80::1%5" only if that send
				// throws. An entry with no ';' after it is never tried.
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
						// The first send that does not throw ends the loop.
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
					// Any exception, not only SnmpException, is printed here and turns the result
					// into -1.
					e1.printStackTrace();
					result=-1;
				}
			}
			// Clearing the flag lets a caller waiting in the loop above go ahead.
			snmpSendFlag=0;
			return result;
		}

	/**
	 * Maps an OID string to a command number from the MIB tables and returns -1 when no row
	 * matches. Each table row holds an OID base, a command number and a flag, and the table ends
	 * at a row whose OID starts with "mibEnd". A row matches when the OID starts with its base
	 * followed by a dot, and the first match wins. For rows whose flag is "1" the method also sets
	 * SNMPAgent.dataOID to the base and dataIndex to the last OID part.
	 */
	public int getCommandNo(String string){
		int returnValue=-1;
		int index=0,flag=0;
		String tempString="";
		String tt="";
		int tmpIndex=0;
		// The test looks for "1437" anywhere in the text, so any OID containing it is searched
		// only in Sinetec1Mibs and never in RFC1628Mibs.
		if(string.indexOf("1437")!=-1){
			index=0;
			tempString=(String)SSNMPMibClass.Sinetec1Mibs[index][0];
			tempString=tempString+".";
			while(!tempString.startsWith("mibEnd")){
				// Rows are tried top to bottom. A shorter base placed above a longer one that
				// extends it would take its requests.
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
			// When no row matched, index rests on the mibEnd row and its flag column decides
			// whether dataOID and dataIndex change. returnValue stays -1 either way.
			if(SSNMPMibClass.Sinetec1Mibs[index][2].equals("1")){
				SNMPAgent.dataOID=(String)SSNMPMibClass.Sinetec1Mibs[index][0];
				if(string.startsWith(tempString)){
					// Worked example: for an OID ending in ".7" under a table row, dataIndex
					// becomes 7. A last part that is not a number, or is negative, gives 0.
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
			// An OID that contains neither "1437" nor "33" skips both searches, returns -1 and
			// leaves dataOID and dataIndex as they were.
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
				// Worked example: a request for B, where the row base is B, fails the first pass
				// because B does not start with "B.". After ".0" is added, "B.0" starts with "B."
				// and matches, so a scalar asked for without its instance is still found.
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
					// After the retry, string ends in the added ".0", so such a request gets
					// dataIndex 0.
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
				// With no RFC1628 match, dataOID is cleared and dataIndex is set to 0, so a reader
				// that runs anyway sees instance 0.
				SNMPAgent.dataOID="";
				SNMPAgent.dataIndex=0;
			}
		}
	return(returnValue);
	}
            
    /**
     * Finds the object that follows oid, for GETNEXT and REPORT handling. Sinetec1Mibs is searched
     * first, and RFC1628Mibs only when that search gives -1. Order is decided by String.compareTo
     * on the text, not by comparing OID parts as numbers. For example "...1.10" sorts before
     * "...1.9", so the tables must be listed in this same text order for a walk to move forward.
     */
    public int getNextCommandNo(String oid)
    {
        int returnInt=-1;
        int mibRow=0;
        String tmpString="",tmpString2="";
        int tmpInt=0;
        // find the last Sinetec1 mib row that sorts before the OID
        mibRow=0;
        tmpString=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
        tmpString=tmpString+".";
        // returnInt always holds the command number of the last row the loop passed, which is the
        // candidate the code below works from.
        while (!( (tmpString.startsWith("mibEnd")) ) && (oid.compareTo(tmpString)>0))
        {
            try
            {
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
        // already stopped the loop, mibRow becomes -1 and the Sinetec1 rows are skipped.
        mibRow=mibRow-1;
        if (mibRow>=0)
        {
        tmpString=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
        // A table row keeps the walk inside the table: the answer is the same object with the next
        // instance, and returnInt keeps that row's command number.
        if (SSNMPMibClass.Sinetec1Mibs[mibRow][2].equals("1"))
        {
            //mib type table
            SNMPAgent.dataOID=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
            if (oid.startsWith(tmpString))
            {
                tmpString2=oid.substring(oid.lastIndexOf(".")+1,oid.length());
                try
                {
                    tmpInt=Integer.parseInt(tmpString2);
                }catch(NumberFormatException e)
                {tmpInt=0;}
                // Worked example: a request ending in ".4" under the row gives dataIndex 5. A last
                // part that is negative or above 100000 starts the table again at 0, and a request
                // that does not start with the base also gives 0.
                if ((tmpInt>=0)&&(tmpInt<=100000)) SNMPAgent.dataIndex=tmpInt+1;
                else SNMPAgent.dataIndex=0;
            }else
            {
                SNMPAgent.dataIndex=0;
            }
        }else
        {
            // For a scalar row the answer is the next row. A command number of 0 on that row
            // counts as no match, and the search goes on to RFC1628Mibs.
            mibRow++;
            SNMPAgent.dataOID=(String)SSNMPMibClass.Sinetec1Mibs[mibRow][0];
            try
            {
                returnInt=Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[mibRow][1].toString());
            }catch(NumberFormatException e) { returnInt=-1; }
            
            if (returnInt==0) returnInt=-1;
        }       
        }
        if (returnInt==-1)
        {
            //find in rfc1628 mibs
            mibRow=0;
            tmpString=(String)SSNMPMibClass.RFC1628Mibs[mibRow][0];
            tmpString=tmpString+".";
            // Like the Sinetec1 walk, this loop passes the rows the request sorts after. The first
            // row it does not sort after is the next object, answered as instance 0; past the last
            // row there is none.
            while (!( (tmpString.startsWith("mibEnd")) ) && (oid.compareTo(tmpString)>0))
            {
                mibRow++;
                tmpString=(String)SSNMPMibClass.RFC1628Mibs[mibRow][0];
                tmpString=tmpString+".";
            }            
            if (!tmpString.startsWith("mibEnd"))
            {
                SNMPAgent.dataOID=(String)SSNMPMibClass.RFC1628Mibs[mibRow][0];
                SNMPAgent.dataIndex=0;
                try
                {
                    returnInt=Integer.parseInt(SSNMPMibClass.RFC1628Mibs[mibRow][1].toString());
                }catch(NumberFormatException e) { returnInt=-1; }
            }
        }
        // A return of -1 means no command number could be resolved. Any other value is meant for
        // getCommandNoData. The dataOID and dataIndex fields of SNMPAgent are set as side effects.
        return returnInt;
    }
    /**
     * Dispatches a command number from getNextCommandNo to the handler that fills in the reply.
     * portIndex and upsIndex select the device for per-device objects, and handlers for agent-wide
     * settings ignore them. Unknown numbers, including -1, and items without a reader fall to
     * the default case, which marks the item "CCLCCL" so that the callback leaves it out.
     */
    public void getCommandNoData(int index,int portIndex,int upsIndex)
    {
        // Per-UPS readers get portIndex and upsIndex from the ".999.port.ups" suffix of a GET;
        // GETNEXT passes 0 and 0. Some readers use the second number as a count:
        // funsusCountdownSetting, funsusOffDelayTime and funsusEnableBatlowShutdown list every UPS
        // from 0 up to it. funsusEnableBackupTime and funsusMultiplyInput list at least as many as
        // the port holds.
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
                // Cases 151 and 152 pass only the port. Their readers list a value for every UPS
                // counted on that port.
                funsusEnableCapacitySd(portIndex);
                break;                                                
            case 152:
                funsusCapacitySdValue(portIndex);
                break;    
            case 153:
                // 153 and 156 share getInts with different item numbers; setCommandNoData pairs
                // them with setInts for the same items.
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
                // 2007 and 2008 read items 511 and 510 for one UPS through the generic funString
                // and funInteger readers. setCommandNoData writes them back through setDataString
                // and setDataInt.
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
                // 5124 to 5127, like 5531 to 5537 further down, go straight to generic integer
                // reads of the listed items, with no formatting.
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
                // Only 5531 of this group has a write path, and it goes to setsusWriteCFG, not
                // back to item 827.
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
                // Numbers that setCommandNoData accepts only for writing, such as 105, 212, 2601
                // and 5600, also land here, so a GET for them is left out of the reply.
                SNMPAgent.dataString = "CCLCCL";
                break;
        }
    }
	// Dispatches a set command by index; returns -1 for an unknown index.
	public int setCommandNoData(int cmpIndex, String setData, int userType, int otherinDex, int stSplit, int endData)
	{
		// stSplit and endData carry the port and UPS parsed from the OID suffix. userType and
		// otherinDex carry the protocol and buffer values, which are both 0 when called from
		// callback. The result is 1 for every known command, whether or not its setter accepted
		// the value.
		int setInt = 1;
		switch (cmpIndex)
		{
		case 100: setsusBroadcastAllUser(setData,userType,otherinDex);
				break;
		case 101: setsusBroadcastDomainUser(setData,userType,otherinDex);
				break;
		case 103: setsusCountdownSetting(setData,userType,otherinDex,stSplit,endData);
				break;
		case 105: setsusEventActionID(setData,userType,otherinDex,stSplit,endData);
				break;
		case 106: setsusOffDelayTime(setData,userType,otherinDex,stSplit);
				break;
		case 107: setsusAlarmDelay(setData,userType,otherinDex);
				break;
		case 108: setsusAlarmInterval(setData,userType,otherinDex);
				break;
		case 110: setsusShutdownFile(setData,userType,otherinDex);
				break;
		case 111: setsusAppOffDelay(setData,userType,otherinDex);
				break;
		// 112 and 5912 are accepted and return 1, but change nothing.
		case 112: 
		case 5912:
				break;		
		case 113: setsusRemoteDownDelay(setData,userType,otherinDex);		   	
				break;
		case 114: setsusEnableBatlowShutdown(setData,userType,otherinDex,stSplit);		    	
				break;
		case 116: setsusEnableShutdownFile(setData,userType,otherinDex);			
				break;
		case 117: setsusAcceptRemoteDown(setData,userType,otherinDex);
				break;
		case 118: setsusRemoteDownAgentIP(setData,userType,otherinDex);
				break;	
		case 119: setsusAcceptRemoteDownIP(setData,userType,otherinDex);
				break;	
		case 120: setupsAutoTest(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 121: setupsInputType(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 122: setupsEBM(setData,userType,otherinDex,stSplit,endData);	    	
				break;								
		case 124: setupsModeEnable(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 125: setupsSlewRate(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 126: setupsBypassVoltRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 127: setupsBypassFreqRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 128: setupsECOVoltRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 129: setupsECOFreqRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 151: setsusEnableCapacitySd(setData,userType,otherinDex,stSplit);	    	
				break;	
		case 152: setsusCapacitySdValue(setData,userType,otherinDex,stSplit);	    	
				break;
		case 153: setInts(setData,userType,otherinDex,stSplit,825);	    	
				break;	
		case 156: setInts(setData,userType,otherinDex,stSplit,1031);	    	
				break;	
		case 204: setsusAdministratorPassword(setData,userType,otherinDex);	
				break;
		case 211: setsusPagerContentCFG(setData,userType,otherinDex);	    	
				break;
		case 212: setsusTestPager(setData,userType,otherinDex);	    	
				break;	
		case 213: setsusTestEMail(setData,userType,otherinDex);	    	
				break;	
		case 214: setsusEnableEMailAuth(setData,userType,otherinDex);	    	
				break;
		case 215: setsussEMailPassword(setData,userType,otherinDex);	    	
				break;	
		case 217: setsusEMailToCnt(setData,userType,otherinDex);	    	
				break;
		case 218: setsusLastEvent2(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 219: setsusEMailSMTPServer(setData,userType,otherinDex);	    	
				break;		
		case 221: setsusEMailSMTPPort(setData,userType,otherinDex);	    	
				break;	
		case 222: setsusEMailSMTPEncryption(setData,userType,otherinDex);	    	
				break;		
		case 300: setsusMaxEventFileLength(setData,userType,otherinDex);	    	
				break;
		case 301: setsusEventNumRecords(setData,userType,otherinDex);	    	
				break;	
		case 302: setsusEMailToAddress(setData,userType,otherinDex);	    	
				break;	
		case 304: setsusDataRecordInterval(setData,userType,otherinDex);	    	
				break;	
		case 305: setsusMaxDataFileLength(setData,userType,otherinDex);	    	
				break;	
		case 306: setsusDataNumRecords(setData,userType,otherinDex);	    	
				break;	
		case 307: setsusEnableShutdownSystem(setData,userType,otherinDex,stSplit);	    	
				break;	
		case 309: setsusBroadcastEPRC(setData,userType,otherinDex);	    	
				break;	
		case 310: setsusEMailEPRC(setData,userType,otherinDex);	    	
				break;	

		case 400: setsusNoTestEntry(setData,userType,otherinDex);	    	
				break;	
		case 401: setsusSchTestOperator(setData,userType,otherinDex);	    	
				break;	
		case 402: setsusRemoteDownTaskNumber(setData,userType,otherinDex);	    	
				break;	
		case 403: setsusSchTestSetting(setData,userType,otherinDex);	    	
				break;					
		case 500: setsusNoOnOffEntry(setData,userType,otherinDex);	    	
				break;	
		case 501: setsusSchOnOffOperator(setData,userType,otherinDex);	    	
				break;	
		case 503: setsusSchOnOffSetting(setData,userType,otherinDex);	    	
				break;									
		case 606: setsusSMSNeedPinCode(setData,userType,otherinDex);	    	
				break;
		case 607: setsusSMSComment(setData,userType,otherinDex);	    	
				break;
		case 608: setsusSMSRecvPhone(setData,userType,otherinDex);	    	
				break;
		case 609: setsusSMSPinCode(setData,userType,otherinDex);	    	
				break;
		case 610: setsusSMSPort(setData,userType,otherinDex);	    	
				break;
		case 611: setsusSMSBaudrate(setData,userType,otherinDex);	    	
				break;
		case 612: setsusSMSSendArea(setData,userType,otherinDex);	    	
				break;
		case 700: setsusConfigBatteryVoltage(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 701: setsusSMSContentCFG(setData,userType,otherinDex);	    	
				break;	
		case 800: setsusSMSTest(setData,userType,otherinDex);	    	
				break;
		case 801: setsusPagerDialOutWay(setData,userType,otherinDex);	    	
				break;					
		case 900: setsusPagerExteriorWait(setData,userType,otherinDex);	    	
				break;
		case 902: setsusPagerAccessWait(setData,userType,otherinDex);	    	
				break;		
		case 903: setsusPagerMsgBeforeWait(setData,userType,otherinDex);	    	
				break;
		case 904: setsusPagerExteriorCode(setData,userType,otherinDex);	    	
				break;		
		case 905: setsusPagerAccessNumber(setData,userType,otherinDex);	    	
				break;
		case 906: setsusPagerNumber(setData,userType,otherinDex);	    	
				break;	
		case 907: setsusPagerMsgEndCode(setData,userType,otherinDex);	    	
				break;																					
		case 1000: setsusPagerPort(setData,userType,otherinDex);	    	
				break;		
		case 2000: setupsIdentCellNo(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 2001: setupsIdentModel(setData,userType,otherinDex,stSplit,endData);	    	
				break;																			
		case 2006: setupsIdentModelTITAN(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		// setDataString and setDataInt take no buffer argument and always write with buffer 0.
		case 2007: setDataString(setData,511,stSplit,endData);	    	
				break;	
		case 2008: setDataInt(setData,510,stSplit,endData);	    	
				break;				
		case 2100: setupsOutputRating(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 2600: setupsTestId(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 2601: setupsTestSpinLock(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 2705: setsusRemoteCtl(setData,userType,otherinDex);
				break;
		case 5000: setsusAutoSearchComPort(setData,userType,otherinDex);
				break;	
		case 5001: setsusAutoSearchEnable(setData,userType,otherinDex);
				break;	
		case 5100: setsusMailFrom(setData,userType,otherinDex);
				break;	
		case 5105: setsusChgAudAlarm(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5500: setsusFreqLowLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5501: setsusFreqHighLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5502: setsusVoltLowLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5503: setsusVoltHighLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5505: setsusKeyOn(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5507: setsusBatAlarm(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5508: setsusEnableBypass(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5509: setsusEnableReboot(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5511: setsusEnableECO(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5512: setsusEnableEPO(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5513: setsusEnableConverter(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5514: setsusEnableBuzerAlarm(setData,userType,otherinDex,stSplit,endData);
				break;			
		case 5515: setsusEnableAutoDetectFreq(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5516: setsusEnableAutoTransfer(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5517: setsusEnablePowerSement(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5518: setsusEnableParallel(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5519: setsusEnableShortCurcultClear(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5520: setsusEnableDeepSchager(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5521: setupsLineFreqRange(setData,userType,otherinDex,stSplit,endData);
				break;																				
		case 5522: setsusOutputVoltAjust(setData,userType,otherinDex,stSplit,endData);
				break;				
		case 5523: setsusOutputVolt(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5524: setsusOutputFreq(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5527: setsusMaxChager(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5528: setsusBatteryUnix(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5529: setsusEnableAutoBypass(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5530: setsusWriteCFG(setData,userType,otherinDex);
				break;	
		case 5566: setsusEnableBackupTime(setData,userType,otherinDex,stSplit);
				break;	
		// 5600 passes a raw device command string; setsusUPSCtlPara picks its command code from
		// the prefix.
		case 5600: setsusUPSCtlPara(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5700: setsusEPRC(setData,userType,otherinDex);
				break;	
		case 5800: setsusCustomerCnt(setData,userType,otherinDex);
				break;
		case 5801: setsusCustomer(setData,userType,otherinDex);
				break;	
		case 5902: setsusSystemDownType(setData,userType,otherinDex);
				break;		
		case 5905: setupsGreenFunction(setData,userType,otherinDex,stSplit,endData);
				break;
		case 5909: setsusPCPortInfo(setData,userType,otherinDex);
				break;
		case 5910: setsusMultiplyInput(setData,userType,otherinDex,stSplit);
				break;
		case 5911: setsusMultiplyOffType(setData,userType,otherinDex,stSplit,endData);
				break;
		case 5918: setsusEnableRemainingTimeShut(setData,userType,otherinDex,stSplit);
				break;		
		case 5919: setsusRemainingTimeShut(setData,userType,otherinDex,stSplit);
				break;					
		default: setInt = -1;
		}
		return setInt;
	}
    
    /**
     * Returns string item 725 for one UPS as it is. The same item is also part of
     * funsusSTSDynamicInfo and funsusSystemPara.
     */
    public void funsusFaultCode(int indexUps,int indexNumi){
    	String tmpString = "";
    	tmpString = util.cclgetUPSInfoString(Monitor1.osName,725 , indexUps, indexNumi,-1,0);
    	SNMPAgent.dataString = tmpString;
	    SNMPAgent.dataType = "STRING";   
    }
    
    /**
     * Agent-wide integer item 2101, the one setsusBroadcastAllUser writes after checking that the
     * value is a number.
     */
    public void funsusBroadcastAllUser(){
    	int tmpInt = 0;
    	tmpInt = util.cclgetDataInt(Monitor1.osName, 2101,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Item 2102, written by setsusBroadcastDomainUser.
     */
    public void funsusBroadcastDomainUser(){
    	int tmpInt = 0;
    	tmpInt = util.cclgetDataInt(Monitor1.osName,2102,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * indexNumi is used as a count here: item 809 is read for UPS 0 to indexNumi-1, and each value
     * gets a trailing comma. Worked example: a count of 3 with stored 600, 600 and 900 gives
     * "600,600,900,". From GETNEXT the count is 0, so the answer is an empty string.
     * setsusCountdownSetting parses this same format.
     */
    public void funsusCountdownSetting(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	StringBuffer tmpBuffer = new StringBuffer("");
    	for(int i=0;i<indexNumi;i++){
    		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,809, indexUps, i,-1,0);
    		tmpBuffer.append(String.valueOf(tmpInt) + ",");
    	}
	    SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
	    SNMPAgent.dataType = "STRING";   
    }
    
    /**
     * Item 702 for a single UPS, addressed by the port and UPS from the suffix.
     */
    public void funsusCountdownTimer(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 702, indexUps, indexNumi,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * The same counted list as funsusCountdownSetting, for item 810. setsusOffDelayTime parses
     * this format back.
     */
    public void funsusOffDelayTime(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	StringBuffer tmpBuffer = new StringBuffer("");
    	for(int i=0;i<indexNumi;i++){
    		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 810, indexUps,i,-1,0);
    		tmpBuffer.append(String.valueOf(tmpInt)+ ",");
    	}
	    SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
	    SNMPAgent.dataType = "STRING";   
    }
    
    /**
     * Item 210. setsusRemoteDownDelay writes it and turns values outside 0 to 86400 into 0.
     */
    public void funsusRemoteDownDelay(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,210,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Item 212. Its setter replaces values outside 60 to 3600 with 600.
     */
    public void funsusAlarmDelay(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,212,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Item 211. Its setter replaces values outside 60 to 3600 with 60.
     */
    public void funsusAlarmInterval(){
    	int tmpInt = 0;
    	tmpInt = util.cclgetDataInt(Monitor1.osName, 211,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * String item 235. setsusShutdownFile stores the text without checks.
     */
    public void funsusShutdownFile(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpString = util.cclgetDataString(Monitor1.osName, 235,-1,0);
    	SNMPAgent.dataString = tmpString;
	    SNMPAgent.dataType = "STRING";   
    }
   
    /**
     * Item 236, written by setsusAppOffDelay within 60 to 3600.
     */
    public void funsusAppOffDelay(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,236,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);   
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Item 766, which only GET reads; setCommandNoData treats command 5913's neighbour 5912 as a
     * no-op and has no case for 5913.
     */
    public void funsusParallelCountdownTimer(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,766,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Agent-wide item 107, sent as an integer.
     */
    public void funsusOsName(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,107,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Counted list of item 811 for UPS 0 to indexNumi-1. setsusEnableBatlowShutdown writes the
     * same list and stores anything other than 1 as 0.
     */
    public void funsusEnableBatlowShutdown(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	StringBuffer tmpBuffer = new StringBuffer("");
    	for(int i=0;i<indexNumi;i++){
    		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 811, indexUps,i,-1,0);
    		tmpBuffer.append(String.valueOf(tmpInt)+ ",");
    	}
	    SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
	    SNMPAgent.dataType = "STRING";   
    }
    
    /**
     * indexNumi is ignored. getArrayDataInt lists item 819 for every UPS that item 2203 counts on
     * the port.
     */
    public void funsusEnableRemainingTimeShut(int indexUps,int indexNumi){
    	getArrayDataInt(819,indexUps);
    }    
    
    // Joins the values of items 820 and 805 as "first;second".
    public void funsusRemainingTimeShut(int indexUps,int indexNumi){
    	getArrayDataInt(820,indexUps);
    	// strTmp keeps the first list, because the second getArrayDataInt call overwrites
    	// SNMPAgent.dataString. Worked example: two UPS with item 820 values 1 and 0 and item 805
    	// values 30 and 45 give "1,0,;30,45,".
    	String strTmp = SNMPAgent.dataString;
    	getArrayDataInt(805,indexUps);
    	SNMPAgent.dataString = strTmp + ";" + SNMPAgent.dataString;
    }

    // 給予 OnUPsNo: 序號,則傳回N台 EnableBackupTime
    public void funsusEnableBackupTime(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;
        int i;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        // 取得目前到底有幾台UPS了
        int UPsCnt;
        UPsCnt = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        // The list length is the larger of OnUPsNo and the port's count from item 2203, so a GET
        // from GETNEXT (count 0) still lists every UPS. Worked example: OnUPsNo 1 on a port with 3
        // UPS gives three values.
        if (UPsCnt > OnUPsNo)
            OnUPsNo = UPsCnt;

        for (i = 0; i < OnUPsNo; i++) {

            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                    815, Index, i,
                    -1, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        tmpString = String.valueOf(tmpStringBuffer.toString());

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    // 給予 OnUPsNo: 序號,則傳回N台 MultiplyInput
    public void funsusMultiplyInput(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;
        int i;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        // 取得目前到底有幾台UPS了
        int UPsCnt;
        UPsCnt = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        // Same length rule as funsusEnableBackupTime, applied to item 816. setsusMultiplyInput
        // parses the list back.
        if (UPsCnt > OnUPsNo)
            OnUPsNo = UPsCnt;

        for (i = 0; i < OnUPsNo; i++) {

            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                    816, Index, i, -1, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        tmpString = String.valueOf(tmpStringBuffer.toString());

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    // 給予 OnUPsNo: 序號,則傳回N台OffType
    public void funsusMultiplyOffType(int Index, int OnUPsNo) {
        String tmpString = "";
        String tmpString2 = "";
        int i;

        // 取得目前到底有幾台UPS了
        int UPsCnt;
        UPsCnt = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        if (UPsCnt > OnUPsNo)
            OnUPsNo = UPsCnt;

        for (i = 0; i < OnUPsNo; i++) {
            // Entries are joined by '~' instead of ending in a comma, and an empty entry is sent
            // as "*". This is the form setsusMultiplyOffType splits and turns back. Worked
            // example: "" and "abc" give "*~abc".
            if (!"".equals(tmpString)) {
                tmpString = tmpString + "~";
            }
            tmpString2 = util.cclgetUPSInfoString(Monitor1.osName,
                    220, Index, i, -1, 0);
            if (tmpString2.equals("")) {
                tmpString2 = "*";
            }
            tmpString = tmpString + tmpString2;
        }

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";

    }

    // 給予 OnUPsNo: 序號,則傳回N台 是否關閉整個UPS系統之狀態
    public void funsusEnableShutdownSystem(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;
        int i;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        // 取得目前到底有幾台UPS了, 直接以此數量為準
        OnUPsNo = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        // OnUPsNo was replaced by the port's count above, so the list always covers exactly the
        // UPS counted there.
        for (i = 0; i < OnUPsNo; i++) {

            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                    812, Index, i,
                    -1, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        tmpString = String.valueOf(tmpStringBuffer.toString());

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * String item 1304, the item setsusAdministratorPassword stores as given.
     */
    public void funsusAdministratorPassword() {
        int tmpInt = 0;
        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName,
                1304, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Builds "id,time,level,caller" for one UPS from items 705, 709, 706 and 710. Time and caller
     * come from the long reader. Worked example: 12, 5000, 2 and 3 give "12,5000,2,3".
     */
    public void funsusLastEvent2(int Index, int OnUPsNo) {
        int tmpInt = 0;
        long tmpLong = 0;
        String tmpString = "";

        // EventID
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 705,
                Index, OnUPsNo, -1, 0);

        tmpString = String.valueOf(tmpInt) + ",";

        // EventTime
        tmpLong = util.cclgetUPSInfoLong(Monitor1.osName, 709,
                Index, OnUPsNo, 0);

        tmpString = tmpString + String.valueOf(tmpLong);
        tmpString = tmpString + ",";

        // EventLevel
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 706,
                Index, OnUPsNo, -1, 0);

        tmpString = tmpString + String.valueOf(tmpInt);

        tmpString = tmpString + ",";

        // EventCaller
        tmpLong = util.cclgetUPSInfoLong(Monitor1.osName,
                710, Index, OnUPsNo, 0);

        tmpString = tmpString + String.valueOf(tmpLong);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * String item 216, written by setsusEMailSMTPServer.
     */
    public void funsusEMailSMTPServer() {
        int tmpInt = 0;
        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName, 216,
                -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Integer item 217 sent with type STRING, so the manager receives the digits as an octet
     * string.
     */
    public void funsusEnableEMailAuth() {
        int tmpInt = 0;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 217, -1,
                0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * String item 218, written by setsussEMailPassword.
     */
    public void funsusEMailPassword() {

        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName,
                218, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";

    }

    /**
     * Integer item 213 sent as STRING, like item 217 above. setsusEMailSMTPPort writes it with no
     * range check.
     */
    public void funsusEMailSMTPPort() {
        int tmpInt = 0;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 213, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 219, also sent as STRING.
     */
    public void funsusEMailSMTPEncryption() {
        int tmpInt = 0;
        tmpInt = util.cclgetDataInt(Monitor1.osName, 219, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 304. setsusMaxEventFileLength replaces values outside 20 to 10000 with 600.
     */
    public void funsusMaxEventFileLength() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 304, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Counts the lines of the event log named by string item 103 and writes the count back into
     * item 309 and into EventLogLines. funsusEventRecord uses EventLogLines as its upper index. A
     * manager therefore reads this count before walking the records, or the bound may be stale.
     */
    public void funsusEventNumRecords() {
        LogClass lc = new LogClass();
        int tmpInt = 0;
        String tmpString = "";

        // 取得目前事件紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 103, -1, 0);
        tmpInt = LogClass.getLogLines2(Monitor1.osName, tmpString);

        // 將目前之事件筆數存入資料中
        util.cclsetData(Monitor1.osName, 309, tmpInt,
                "", -1L, 0);

        // 事件紀錄筆數存入 變數中
        EventLogLines = tmpInt;

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Returns the event record at SNMPAgent.dataIndex from the log named by item 103. An index
     * above EventLogLines, or a null or empty record, answers with the value "NULL" and type NULL,
     * which addvarbind maps to tag 5. A GETNEXT walk therefore ends with a NULL binding, not an
     * error.
     */
    public void funsusEventRecord() {
        int tmpInt = 0;
        String tmpString = "";
        String tmpString2 = "";

        if (SNMPAgent.dataIndex > EventLogLines) {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
            return;
        }

        LogClass lc = new LogClass();

        // 取得目前事件紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 103, -1, 0);
        tmpString = lc.getLogRecord(Monitor1.osName, tmpString,
                SNMPAgent.dataIndex);

        if (tmpString != null) {
            if (!tmpString.equals("")) {
                SNMPAgent.dataString = tmpString;
                SNMPAgent.dataType = "STRING";
            } else {
                SNMPAgent.dataString = "NULL";
                SNMPAgent.dataType = "NULL";
            }
        } else {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
        }
    }

    /**
     * Item 302, written by setsusDataRecordInterval.
     */
    public void funsusDataRecordInterval() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 302, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 303, written by setsusMaxDataFileLength.
     */
    public void funsusMaxDataFileLength() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 303, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Counts the lines of the data log named by item 102 and sets DataLogLines, the bound
     * funsusDataRecord checks. Unlike the event count, it is not written back into an item.
     */
    public void funsusDataNumRecords() {
        LogClass lc = new LogClass();
        int tmpInt = 0;
        String tmpString = "";

        // 取得目前資料紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 102, -1, 0);
        tmpInt = LogClass.getLogLines2(Monitor1.osName, tmpString);

        // 資料紀錄筆數存入 變數中
        DataLogLines = tmpInt;

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 221. setsusRemoteDownTaskNumber writes it.
     */
    public void funsusRemoteDownTaskNumber() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 221, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Same rules as funsusEventRecord, for the data log named by item 102 and bounded by
     * DataLogLines.
     */
    public void funsusDataRecord() {
        String tmpString = "";

        if (SNMPAgent.dataIndex > DataLogLines) {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
            return;
        }

        LogClass lc = new LogClass();

        // 取得目前資料紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 102, -1, 0);
        tmpString = lc.getLogRecord(Monitor1.osName, tmpString,
                SNMPAgent.dataIndex);

        if (tmpString != null) {
            if (!tmpString.equals("")) {
                SNMPAgent.dataString = tmpString;
                SNMPAgent.dataType = "STRING";
            } else {
                SNMPAgent.dataString = "NULL";
                SNMPAgent.dataType = "NULL";
            }
        } else {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
        }
    }

    /**
     * Item 1601. setsusSchTestOperator uses it as the next free slot and raises it by one for each
     * ADD.
     */
    public void funsusNoTestEntry() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 1601, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Always answers the skip marker, so this object is never returned. Writes go through
     * setsusSchTestOperator.
     */
    public void funsusSchTestOperator() {
        int tmpInt = 0;
        String tmpString = "";

        SNMPAgent.dataString = "CCLCCL";
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Formats schedule slot dataIndex-1, so instance 1 is slot 0, through
     * sutil.toSNMPSchTestString, from items 1602 to 1613. The arguments are not in item order:
     * 1609, which the setter fills from sutilWeek, comes second, right after 1602.
     * setsusSchTestSetting writes the same items from a string that sutil parses.
     */
    public void funsusSchTestSetting() {
        int tmpInt = 0;
        String tmpString = "";
        sutil su = new sutil();

        tmpString = su.toSNMPSchTestString(1, util.cclgetDataInt(Monitor1.osName,
                1602, SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1609,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1603,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1604,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1605,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1606,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1607,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1608,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1610,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1611,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1612,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataString(Monitor1.osName,
                        1613,
                        SNMPAgent.dataIndex - 1, 0));

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 1501, the on/off schedule count that setsusSchOnOffOperator uses as the next free slot.
     */
    public void funsusNoOnOffEntry() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 1501, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Same formatting as funsusSchTestSetting for on/off items 1502 to 1512. A literal 0 takes the
     * place the test schedule fills from item 1612, because setsusSchOnOffOperator stores no days
     * value.
     */
    public void funsusSchOnOffSetting() {
        int tmpInt = 0;
        String tmpString = "";
        sutil su = new sutil();

        tmpString = su.toSNMPSchTestString(1, util.cclgetDataInt(Monitor1.osName,
                1502, SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1509,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1503,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1504,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1505,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1506,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1507,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1508,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1510, SNMPAgent.dataIndex - 1,
                        0),
                util.cclgetDataInt(Monitor1.osName,
                        1511,
                        SNMPAgent.dataIndex - 1, 0),
                0,
                util.cclgetDataString(Monitor1.osName,
                        1512,
                        SNMPAgent.dataIndex - 1, 0));

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Returns six comma-ended values for slot dataIndex-1 from items 312, 315, 316, 319, 320 and
     * 321. setsusEPRC writes these six fields in the same order, so a value read here can be sent
     * back as it is.
     */
    public void funsusEPRC() {

        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 312,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 315,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 316,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 319,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 320,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 321,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 2103, the count setsusCustomerCnt writes.
     */
    public void funsusCustomerCnt() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2103, -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Slot dataIndex-1 as "text,number" from string item 2104 and integer item 2105, the format
     * setsusCustomer parses.
     */
    public void funsusCustomer() {
        int tmpInt = 0;
        String tmpString = "";

        String tmpString2 = util.cclgetDataString(Monitor1.osName,
                2104,
                SNMPAgent.dataIndex - 1, 0);

        tmpString = tmpString2;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2105,
                SNMPAgent.dataIndex - 1, 0);

        tmpString2 = String.valueOf(tmpInt);

        tmpString = tmpString + "," + tmpString2;

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 2106, written by setsusEMailToCnt.
     */
    public void funsusEMailToCnt() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2106, -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Same "text,number" layout as funsusCustomer, from items 2107 and 2108 of slot dataIndex-1.
     */
    public void funsusEMailToAddress() {
        int tmpInt = 0;
        String tmpString = "";

        String tmpString2 = util.cclgetDataString(Monitor1.osName, 2107,
                SNMPAgent.dataIndex - 1, 0);

        tmpString = tmpString2;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2108,
                SNMPAgent.dataIndex - 1, 0);

        tmpString2 = String.valueOf(tmpInt);
        tmpString = tmpString + "," + tmpString2;

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Lists item 315 for slots 0 to 400, 401 comma-ended values in all. Slot i is the same slot
     * setsusEPRC writes for entry i+1, and setsusBroadcastEPRC parses this list back.
     */
    public void funsusBroadcastEPRC() {
        int tmpInt = 0;
        StringBuffer tmpStringBuffer = new StringBuffer("");

        for (int i = 0; i < 401; i++) {

            tmpInt = util.cclgetDataInt(Monitor1.osName, 315, i, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        SNMPAgent.dataString = tmpStringBuffer.toString();
        SNMPAgent.dataType = "STRING";

    }

    /**
     * Same 401-value list for item 316, which setsusEMailEPRC writes and setsusEPRC fills as its
     * third field.
     */
    public void funsusEMailEPRC() {
        int tmpInt = 0;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        for (int i = 0; i < 401; i++) {

            tmpInt = util.cclgetDataInt(Monitor1.osName, 316, i, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        SNMPAgent.dataString = tmpStringBuffer.toString();
        SNMPAgent.dataType = "STRING";

    }

    /**
     * Item 808 for one UPS. setsusConfigBatteryVoltage writes it without a range check.
     */
    public void funsusConfigBatteryVoltage(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                808, Index, OnUPsNo,
                -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Return Protocol for each server and each UPS.
     * 
     * @param Index
     *            - index of server
     * @param OnUPsNo
     *            - index of ups on server Index.
     */
    public void funsusProtocol(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        // The extended reader takes the UPS index as its last argument. The numeric result is sent
        // with type STRING.
        tmpInt = util.cclgetDataIntExt(Monitor1.osName,
                2205, Index, 0,
                OnUPsNo);
        tmpString = String.valueOf(tmpInt);
        SNMPAgent.dataString = tmpString;

        SNMPAgent.dataType = "STRING";
    }

    /**
     * Always answers 0 without reading anything. Writes go to setsusAutoSearchComPort, which waits
     * on item 113.
     */
    public void funsusAutoSearchComPort() {
        int tmpInt = 0;

        SNMPAgent.dataString = "0";
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 145, read as an integer.
     */
    public void funsusAutoSearchEnable() {
        int tmpInt = 0;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 145, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";

    }

    /**
     * String item 214, written by setsusMailFrom.
     */
    public void funsusMailFrom() {
        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName,
                214, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";

    }

    /**
     * Item 712 for one UPS. funsusATSControl and the inverter and STS summaries include it too.
     */
    public void funsusLineType(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                712, Index, OnUPsNo,
                -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 911 for one UPS.
     */
    public void funsusPhaseType(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                911, Index, OnUPsNo,
                -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";

    }

    public void funsusOutputPhaseType(int Index, int OnUPsNo) {
        int tmpInt = 0;
        int tmpInt2 = 0;
        String tmpString2 = "";

        // 兩個相數類別, 以 "," 隔開
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                1020, Index, OnUPsNo,
                -1, 0);

        tmpInt2 = util.cclgetUPSInfoInt(Monitor1.osName,
                1023, Index, OnUPsNo,
                -1, 0);

        // Worked example: 3 and 1 give "3,1", with no trailing comma, unlike most lists in this
        // class.
        tmpString2 = tmpInt + "," + tmpInt2;

        SNMPAgent.dataString = tmpString2;
        SNMPAgent.dataType = "STRING";

    }

    /**
     * Items 904 to 907 each have a one-value reader here. funsusSTSStaticInfo, funsusATSInputData
     * and funsusSTSPara return them together, in different orders.
     */
    public void funsusMaxVolt(int availnum,int flag) {
               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 904,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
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

    /**
     * Four values from items 1005, 1009, 1010 and 1011, joined by commas with no trailing comma.
     */
    public void funsusOutputCurrent(int availnum,int flag) {
               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1005,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1009,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1010,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 1011,availnum,flag,-1,0);
               tmpstring += String.valueOf(retint);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    /**
     * The reply depends on item 2205 for the UPS. When it is 15, the answer is "15,status,extra"
     * from items 701 and 731, typed STRING; otherwise item 701 alone is sent, typed INTEGER. A
     * manager has to accept either type for this object.
     */
    public void funupsStatus(int availnum,int flag) {

               int retint = 0;
		int modeltype=util.cclgetDataIntExt(Monitor1.osName, 2205,availnum,0,flag);
		if (modeltype==15){
               retint = util.cclgetUPSInfoInt(Monitor1.osName, 701,availnum,flag,-1,0);
		String tmpstring = String.valueOf(modeltype)+ ",";
               tmpstring += String.valueOf(retint) + ",";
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

    /**
     * Item 261, written by setsusRemoteCtl.
     */
    public void funsusRemoteCtl() {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetDataInt(Monitor1.osName, 261,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 262, written by setsusEnableShutdownFile.
     */
    public void funsusEnableShutdownFile() {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetDataInt(Monitor1.osName, 262,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 263. It is also the switch callback checks before acting on a remote-shutdown trap.
     */
    public void funsusAcceptRemoteDown() {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetDataInt(Monitor1.osName, 263,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * String item 299, written by setsusAcceptRemoteDownIP.
     */
    public void funsusAcceptRemoteDownIP() {

               String tmpstring = "";
                tmpstring = util.cclgetDataString(Monitor1.osName, 299,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
    }

    /**
     * String item 264, written by setsusRemoteDownAgentIP.
     */
    public void funsusRemoteDownAgentIP() {

               String tmpstring = "";
                tmpstring = util.cclgetDataString(Monitor1.osName, 264,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
    }

    /**
     * Items 713 to 716 back the four limit readers here. Their setters store any integer, and
     * funsusATSControl returns all four in one string.
     */
    public void funsusFreqLowLimit(int availnum,int flag) {

               int retint = 0;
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

    /**
     * Item 508 for one UPS.
     */
    public void funsusBypVoltType(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 508,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Returns "a,b" from agent items 204 and 205, the pair setsusSystemDownType parses back.
     */
    public void funsusSystemDownType() {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetDataInt(Monitor1.osName, 204,-1,0);
               tmpstring += String.valueOf(retint);
               tmpstring += ",";
                retint = util.cclgetDataInt(Monitor1.osName, 205,-1,0);
               tmpstring += String.valueOf(retint);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    /**
     * Item 717. It has no setter; setCommandNoData has no case for 5504.
     */
    public void funsusKeyOff(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 717,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 718, written by setsusKeyOn.
     */
    public void funsusKeyOn(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 718,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 719, with no setter case.
     */
    public void funsusBypassAlarm(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 719,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 744, read only.
     */
    public void funsusFanLockCheck(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 744,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 720, written by setsusBatAlarm.
     */
    public void funsusBatAlarm(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 720,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 721, written by setsusEnableBypass.
     */
    public void funsusEnableBypass(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 721,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 722. setsusEnableReboot writes it and also sends an "AR" command.
     */
    public void funsusEnableReboot(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 722,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 757. setsusOutputVoltAjust stores the parsed signed value here.
     */
    public void funsusOutputVoltAjust(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 757,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 762. setsusOutputVolt writes it only for values in SSettingsClass.RATINGV.
     */
    public void funsusOutputVolt(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 762,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 763. setsusOutputFreq sends a command for 50 or 60 but does not write here.
     */
    public void funsusOutputFreq(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 763,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 758 for one UPS.
     */
    public void funsusMaxActiveW(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 758,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 759 for one UPS.
     */
    public void funsusMaxViewV(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 759,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 760. setsusMaxChager writes values from 1 to 8.
     */
    public void funsusMaxChager(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 760,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 761. setsusBatteryUnix writes values from 12 to 24.
     */
    public void funsusBatteryUnix(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 761,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 747. setsusEnableECO stores it with no device command.
     */
    public void funsusEnableECO(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 747,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 764, written by setsusEnableAutoBypass.
     */
    public void funsusEnableAutoBypass(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 764,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 748, stored by setsusEnableEPO.
     */
    public void funsusEnableEPO(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 748,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 750. setsusEnableBuzerAlarm stores it and sometimes sends a BS command.
     */
    public void funsusEnableBuzerAlarm(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 750,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 754, stored by setsusEnableParallel.
     */
    public void funsusEnableParallel(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 754,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 753, stored by setsusEnablePowerSement.
     */
    public void funsusEnablePowerSement(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 753,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 751, stored by setsusEnableAutoTransfer.
     */
    public void funsusEnableAutoTransfer(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 751,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 752, stored by setsusEnableAutoDetectFreq.
     */
    public void funsusEnableAutoDetectFreq(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 752,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 755, stored by setsusEnableShortCurcultClear.
     */
    public void funsusEnableShortCurcultClear(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 755,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 749, stored by setsusEnableConverter.
     */
    public void funsusEnableConverter(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 749,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 756, stored by setsusEnableDeepSchager.
     */
    public void funsusEnableDeepDischager(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 756,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 807, written by setupsIdentCellNo.
     */
    public void funupsIdentCellNo(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 807,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 501, read only.
     */
    public void funupsIdentAutoDetect(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 501,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Model text from string item 502, passed through sutil.cutCRLF before it is sent.
     * setupsIdentModel stores a new text as given.
     */
    public void funupsIdentModel(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                tmpstring = util.cclgetUPSInfoString(Monitor1.osName, 502,availnum,flag,-1,0);
		tmpstring = new sutil().cutCRLF(tmpstring);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    /**
     * String item 509, also passed through cutCRLF. funsusDeviceInternalAlarm reads the same item.
     */
    public void funupsIdentModelTITAN(int availnum,int flag) {

               int retint = 0;
               String tmpstring = "";
                tmpstring = util.cclgetUPSInfoString(Monitor1.osName, 509,availnum,flag,-1,0);
		tmpstring = new sutil().cutCRLF(tmpstring);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    /**
     * Agent-wide string item 506.
     */
    public void funupsIdentAgentSoftwareVersion() {

               int retint = 0;
               String tmpstring = "";
                tmpstring = util.cclgetDataString(Monitor1.osName, 506,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";

    }

    /**
     * Agent-wide string item 505.
     */
    public void funupsIdentAttachedDevices() {

               int retint = 0;
               String tmpstring = "";
                tmpstring = util.cclgetDataString(Monitor1.osName, 505,-1,0);
               SNMPAgent.dataString = tmpstring;
               SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 804 for one UPS.
     */
    public void funupsSecondsOnBattery(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 804,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 806 for one UPS.
     */
    public void funupsEstimatedChargeRemaining(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 806,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 743. replyAgentInfo also sends it per UPS through addIntToPDU.
     */
    public void funupsWorkMode(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 743,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }

    /**
     * Item 805, which funsusRemainingTimeShut also appends as its second list.
     */
    public void funupsEstimatedTimeRemaining(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 805,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";


    }

    /**
     * Item 802. funsusInverterDynamicInfo includes it too.
     */
    public void funupsBatteryVoltage(int availnum,int flag) {

               int retint = 0;
                retint = util.cclgetUPSInfoInt(Monitor1.osName, 802,availnum,flag,-1,0);
               SNMPAgent.dataString = String.valueOf(retint);
               SNMPAgent.dataType = "INTEGER";

    }
	
	//UPS Battery Temperature
	public void funupsBatteryTemperature(int portIndex,int upsIndex)
	{
		// Item 803 for one UPS, also part of the inverter, STS and rectifier dynamic summaries.
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,803,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//input frequency
	public void funupsInputFrequency(int portIndex,int upsIndex)
	{
		// Item 901 for one UPS.
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,901,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
		
	}
	//input Voltage
	public void funupsInputVoltage(int portIndex,int upsIndex)
	{
		// Four values from items 902, 908, 909 and 910, joined by commas with no trailing comma.
		int TmpInt = 0;
		String TmpString = "";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,902,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,908,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,909,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,910,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
		
	}

	//is support output Frequency
	public void funupsIsSuportOutputFrequency(int portIndex,int upsIndex)
	{
		// Item 1022 for one UPS.
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1022,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//output frequency
	public void funupsOutputFrequency(int portIndex,int upsIndex)
	{
		// Item 1002 for one UPS.
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1002,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//output voltage
	public void funupsOutputVoltage(int portIndex,int upsIndex)
	{
		// Four values from items 1003, 1006, 1007 and 1008, with no trailing comma.
		int TmpInt = 0;
		String TmpString = "";
	
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1003,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1006,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1007,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1008,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	

	//UPS Output Percent Load "%"
	public void funupsOutputPercentLoad(int portIndex,int upsIndex)
	{
		// Item 1004. replyAgentInfo sends the same item per UPS as its load list.
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1004,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	//============Battery Test Report Config
	//TestId
	public void funupsTestId()
	{
		// Agent-wide item 603. setupsTestId does not write it; a SET on this object starts a test
		// command instead.
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetDataInt(Monitor1.osName,603,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";		
	}
	//Battery Result
	public void funupsTestResultsSummary(int portIndex,int upsIndex)
	{
		// Item 601 for one UPS.
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,601,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus AUPS Module Info
	public void funsusAUPSModuleInfo(int portIndex)
	{
		// Starts with "type,value," from item 2205 for UPS 0 of the port and item 726. Protocol 11
		// then appends items 776 and 777, followed by "n,v775,v743," for each module. Any other
		// protocol stops after the first two fields; for example type 6 with 726 equal to 2 gives
		// "6,2,".
		int TmpInt = 0;
		String TmpString = "";
		int protocol = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex, 0,0);
		
		TmpInt = util.cclgetDataInt(Monitor1.osName,726,portIndex,0);
		TmpString = String.valueOf(protocol);
		TmpString += ",";
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		// protocols 8 and 17 report 8 module values, protocol 11 reports modules 0..8 and 61
		if (	protocol == 8
			|| 	protocol == 17
			) {
			for(int i = 0; i < 8;i++){
				TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,731,portIndex,i,-1,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				}
			} else if (protocol != 11)
				;
			else {
				TmpInt = util.cclgetDataInt(Monitor1.osName,776,portIndex,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				TmpInt = util.cclgetDataInt(Monitor1.osName,777,portIndex,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				int i;
				for(i=0; i <= 8; i++){
					TmpString += String.valueOf(i);
					TmpString += ",";
					TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,775,portIndex,i,-1,0);
					TmpString += String.valueOf(TmpInt);
					TmpString += ",";
					TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,743,portIndex,i,-1,0);
					TmpString += String.valueOf(TmpInt);
					TmpString += ",";
					}
				i = 61;
				TmpString += String.valueOf(i);
				TmpString += ",";
				TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,775,portIndex,i,-1,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,743,portIndex,i,-1,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";				
				}
		SNMPAgent.dataString = TmpString;	
		SNMPAgent.dataType = "STRING";			
	}
	
	//sus ConfigPowerVA
	public void funsusConfigPowerVA(int portIndex,int upsIndex)
	{
		// Item 507 for one UPS.
		int TmpInt = 0;
		String TmpString = "";
	
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,507,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//OutputTotalPowerW
	public void funsusOutputTotalPowerW(int portIndex,int upsIndex)
	{
		// Four values from items 1018, 1012, 1013 and 1014, with no trailing comma.
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1018,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1012,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1013,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1014,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
		
	}
	
	//OutputTotalPowerVA
	public void funsusOutputTotalPowerVA(int portIndex,int upsIndex)
	{
		// Four values from items 1019, 1015, 1016 and 1017, with no trailing comma.
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1019,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1015,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1016,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1017,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
		
	}
	
	//SMSTestResult
	public void funsusSMSTestResult()
	{
		// Item 273. setsusSMSTest sets it to 0 before signalling the test through item 116.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,273,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus need PIN code 
	public void funsusSMSNeedPinCode()
	{
		// Item 266, written by setsusSMSNeedPinCode.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,266,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
		
	//sus SMS baud rate
	public void funsusSMSBaudrate()
	{
		// Item 271, written by setsusSMSBaudrate.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,271,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus SendSMSArea
	public void funsusSMSSendArea()
	{
		// Item 279, written by setsusSMSSendArea.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,279,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus SMSRecvPhone
	public void funsusSMSRecvPhone()
	{
		String TmpString = "";
		
		// String item 268, written by setsusSMSRecvPhone.
		TmpString = util.cclgetDataString(Monitor1.osName,268,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus SMSPinCode
	public void funsusSMSPinCode()
	{
		String TmpString = "";
		
		// The stored value is replaced by the skip marker, so callback leaves this object out of
		// every reply. setsusSMSPinCode still writes item 269.
		TmpString = util.cclgetDataString(Monitor1.osName,269,-1,0);
		TmpString = "CCLCCL";

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus SMSPort
	public void funsusSMSPort()
	{
		String TmpString = "";
		
		// String item 270, written by setsusSMSPort.
		TmpString = util.cclgetDataString(Monitor1.osName,270,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	//sus funsusSMSContentCFG
	public void funsusSMSContentCFG()
	{
		int TmpInt =0;
		StringBuffer TmpString = new StringBuffer("");
		// Lists item 319 for slots 0 to 400. setsusSMSContentCFG parses the list back, and
		// setsusEPRC writes one slot of it as its fourth field.
		for(int i=0; i < 401; i++){
			TmpInt = util.cclgetDataInt(Monitor1.osName,319,i,0);
			
			TmpString.append(String.valueOf(TmpInt)+",");
			}

		SNMPAgent.dataString = TmpString.toString();
		SNMPAgent.dataType = "STRING";
	}
	//sus SMS Comment
	public void funsusSMSComment()
	{
		String TmpString = "";
		
		// String item 267, written by setsusSMSComment.
		TmpString = util.cclgetDataString(Monitor1.osName,267,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus Pager DialOutWay
	public void funsusPagerDialOutWay()
	{
		// Item 281, written by setsusPagerDialOutWay.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,281,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	//sus Exterior wait time
	public void funsusPagerExteriorWait()
	{
		// Item 282, written by setsusPagerExteriorWait.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,282,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus modem access wait time
	public void funsusPagerAccessWait()
	{
		// Item 283, written by setsusPagerAccessWait.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,283,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus pager wait before message
	public void funsusPagerMsgBeforeWait()
	{
		// Item 284, written by setsusPagerMsgBeforeWait.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,284,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus pager's exterior number
	public void funsusPagerExteriorCode()
	{
		String TmpString = "";
		
		// String item 287, written by setsusPagerExteriorCode.
		TmpString = util.cclgetDataString(Monitor1.osName,287,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus pager's access number
	public void funsusPagerAccessNumber()
	{
		String TmpString = "";
		
		// String item 289, written by setsusPagerAccessNumber.
		TmpString = util.cclgetDataString(Monitor1.osName,289,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}

	//sus pager's number
	public void funsusPagerNumber()
	{
		String TmpString = "";
		
		// String item 290, written by setsusPagerNumber.
		TmpString = util.cclgetDataString(Monitor1.osName,290,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus Message end code
	public void funsusPagerMsgEndCode()
	{
		// Item 291, written by setsusPagerMsgEndCode.
		int TmpInt = util.cclgetDataInt(Monitor1.osName,291,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	//sus PagerPort
	public void funsusPagerPort()
	{
		String TmpString = "";
		
		// String item 296, written by setsusPagerPort.
		TmpString = util.cclgetDataString(Monitor1.osName,296,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus funsusPagerContentCFG
	public void funsusPagerContentCFG()
	{
		int TmpInt =0;
		StringBuffer TmpString = new StringBuffer("");
		// Lists item 320 for slots 0 to 400. setsusPagerContentCFG parses it back, and setsusEPRC
		// writes one slot as its fifth field.
		for(int i=0; i < 401; i++){
			TmpInt = util.cclgetDataInt(Monitor1.osName,320,i,0);
			
			TmpString.append(String.valueOf(TmpInt)+",");
			}

		SNMPAgent.dataString = TmpString.toString();
		SNMPAgent.dataType = "STRING";
	}
	
	//sus funsusUPSPortInfo
	public void funsusUPSPortInfo()
	{
		int TmpInt =0;
		String portName="";
		// Returns "count,name0,name1,...," with the count from item 2201 and the names from string
		// item 2202. Worked example: two ports named A and B give "2,A,B,". A count of 0 gives
		// "0,".
		TmpInt = util.cclgetDataInt(Monitor1.osName,2201,-1,0);
		String TmpString = String.valueOf(TmpInt)+",";
		
		for(int i=0; i < TmpInt; i++){
			portName = util.cclgetDataString(Monitor1.osName,2202,i,0);
			TmpString += portName ;
			TmpString += ",";
			
			}

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus funsusPCPortInfo
	public void funsusPCPortInfo()
	{
		int TmpInt =0;
		String portName="";
		// Same layout from items 2207 and 2208. setsusPCPortInfo writes both back in this format,
		// and setsusSMSTest picks a name from item 2208 by its position.
		TmpInt = util.cclgetDataInt(Monitor1.osName,2207,-1,0);
		String TmpString = String.valueOf(TmpInt);
		TmpString += ",";
		
		for(int i=0; i < TmpInt; i++){
			portName = util.cclgetDataString(Monitor1.osName,2208,i,0);
			TmpString += portName ;
			TmpString += ",";
			
			}

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//UPS Output Rating
	public void funupsOutputRating(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 504. setupsOutputRating writes it and sends a "V" command to the device.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,504,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
		//===Green Function
	public void funupsGreenFunction(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 728. setupsGreenFunction writes it and sends "GR" plus the value.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,728,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
//===AutoTest
	public void funupsAutoTest(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 729. setupsAutoTest writes it and sends "AT" plus the value.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,729,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
//===LongTimeDchgModule
	public void funupsLongTimeDchgModule(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 730 for one UPS. The module lists elsewhere read the same item for a range of unit
		// numbers.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
//===InputType
	public void funupsInputType(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 912. setupsInputType accepts 0, 1 and 2 for it.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,912,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	

	//===EBM
	public void funupsEBM(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 813, written by setupsEBM.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,813,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus Battery Voltage Negative
	public void funsusBatteryVoltNeg(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 801 for one UPS.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,801,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	/**
	 * Item 742 for one UPS.
	 */
	public void funupsModeEnable(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,742,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//UPS slew rate
	public void funupsSlewRate(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		// Item 741 for one UPS.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,741,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

    /**
     * Answers "low;high" from items 733 and 734, the same ';' separator setupsBypassVoltRange
     * expects. Worked example: 10 and 20 give "10;20".
     */
    public void funupsBypassVoltRange(int startLvl, int
                                      endLvl) { // return UPS bypass operation voltage range

        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             733,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              734,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Items 735 and 736, returned as "low;high".
     */
    public void funupsBypassFreqRange(int startLvl, int
                                      endLvl) { // return UPS bypass operation frequency range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             735,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              736,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Items 737 and 738 as "low;high". setupsECOVoltRange stores its two values there.
     */
    public void funupsECOVoltRange(int startLvl, int
                                   endLvl) { // return UPS ECO voltage range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             737,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              738,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Items 739 and 740 as "low;high". setupsECOFreqRange stores its two values there.
     */
    public void funupsECOFreqRange(int startLvl, int
                                   endLvl) { // return UPS ECO frequency range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             739,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              740,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Items 745 and 746 as "first;second". setupsLineFreqRange stores its first value in 746 and
     * its second in 745.
     */
    public void funupsLineFreqRange(int startLvl,
                                    int endLvl) { // return UPS line frequency range
        int _bpORLow = util.cclgetUPSInfoInt(Monitor1.osName,
                                             745,
                                             startLvl, endLvl, -1, 0);
        SNMPAgent.dataString = String.valueOf(_bpORLow);
        SNMPAgent.dataString += ";";
        int _bpORHigh = util.cclgetUPSInfoInt(Monitor1.osName,
                                              746,
                                              startLvl, endLvl, -1, 0);
        SNMPAgent.dataString += String.valueOf(_bpORHigh);
        SNMPAgent.dataType = "STRING";
    }

    /*
     *  System unit specific  - return system serial number
     */

    public void funsusSerialNumber(int startLvl, int
                                   endLvl) { // return system serial number
        // Serial number from string item 2212, passed through sutil.getValidSerialNum before it is
        // sent.
        String sysSN = util.cclgetUPSInfoString(Monitor1.osName,
                                                2212, startLvl,
                                                endLvl, -1, 0);
        SNMPAgent.dataString = sutil.getValidSerialNum(sysSN);
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Lists item 730 for units 1 to 51 on port startLvl, whatever endLvl is. The answer always has
     * 51 comma-ended values.
     */
    public void funsusModuleExistence(int startLvl, int
                                      endLvl) { // return module existence
        String moduleList = "";
        for (int i = 1; i < 52; i++) {
            int eachMud = util.cclgetUPSInfoInt(Monitor1.osName,
                                                730, startLvl,
                                                i, -1, 0);
            moduleList += String.valueOf(eachMud);
            moduleList += ",";
        }
        SNMPAgent.dataString = moduleList;
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Reads fixed units: item 902 and item 1003 of unit 28, item 1006 of unit 1, and item 1003 of
     * unit 25. endLvl does not choose the unit, so the answer is the same for every UPS index on
     * the port.
     */
    public void funsusModuleOPVolt(int startLvl, int
                                   endLvl) { // return module operating voltage
        String opStr = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        902, startLvl, 28, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1003, startLvl, 28, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1006, startLvl, 1, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1003, startLvl, 25, -1, 0);
        opStr += String.valueOf(iAr);
        opStr += ",";
        SNMPAgent.dataString = opStr;
        SNMPAgent.dataType = "STRING";
    }

    /*
     * Inverter units specific -- return inverter static data
     */
    public void funsusInverterStaticInfo(int startLvl, int
                                         endLvl) { // return Inverter static info
        // Ten comma-ended fields in this order: items 1003, 902, 1007, 1008, 1012 and 1004, string
        // items 2212, 2210 and 2211, then item 1020. A manager parsing the answer depends on this
        // order, so new fields belong at the end.
        String instInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        1003, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    902, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1007, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1008, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1012, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1004, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        instInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                             2212, startLvl,
                                             endLvl, -1, 0);
        instInfo += ",";
        instInfo += util.cclgetUPSInfoString(Monitor1.osName, 2210,
                                             startLvl, endLvl, -1, 0);
        instInfo += ",";
        instInfo += util.cclgetUPSInfoString(Monitor1.osName, 2211,
                                             startLvl, endLvl, -1, 0);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1020, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        SNMPAgent.dataString = instInfo;
        SNMPAgent.dataType = "STRING";
    }

    /*
     * return Inverter dynamic info
     */
    public void funsusInverterDynamicInfo(int startLvl, int
                                          endLvl) { // return Inverter dynamic info
        // Fourteen comma-ended fields: items 1006, 1005, 802, 1002, 1018 and 1019, string item
        // 503, then items 803, 701, 908, 901, 729, 728 and 712.
        String instInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        1006, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1005, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    802, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1002, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1018, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1019, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        instInfo += util.cclgetUPSInfoString(Monitor1.osName, 503,
                                             startLvl, endLvl, -1, 0);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    803, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    701, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    908, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    901, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    729, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    728, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    712, startLvl, endLvl, -1, 0);
        instInfo += String.valueOf(iAr);
        instInfo += ",";
        SNMPAgent.dataString = instInfo;
        SNMPAgent.dataType = "STRING";
    }

    /*
     *  STS units specific  - return static data
     */
    public void funsusSTSStaticInfo(int startLvl, int
                                    endLvl) { // return sts static info
        // Eight comma-ended fields: item 1010, string items 2212, 2210 and 2211, then items 904,
        // 905, 906 and 907.
        String stsInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        1010, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                            2212, startLvl, endLvl,
                                            -1, 0);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                            2210, startLvl, endLvl,
                                            -1, 0);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName, 2211,
                                            startLvl, endLvl, -1, 0);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    904, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    905, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    906, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    907, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        SNMPAgent.dataString = stsInfo;
        SNMPAgent.dataType = "STRING";
    }

    /*
     *  STS units specific  - return dynamic data
     */
    public void funsusSTSDynamicInfo(int startLvl, int
                                     endLvl) { // return sts dynamic info
        // Fourteen comma-ended fields: items 902, 901, 908, 1009, 1003, 1005, 1018 and 1002,
        // string item 503, item 803, string item 725, then items 712, 701 and 728.
        String stsInfo = "";
        int iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                        902, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    901, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    908, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1009, startLvl, endLvl, -1,
                                    0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1003, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1005, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1018, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    1002, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName, 503,
                                            startLvl, endLvl, -1, 0);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    803, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        stsInfo += util.cclgetUPSInfoString(Monitor1.osName,
                                            725, startLvl,
                                            endLvl, -1, 0);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    712, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    701, startLvl, endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        iAr = util.cclgetUPSInfoInt(Monitor1.osName,
                                    728, startLvl,
                                    endLvl, -1, 0);
        stsInfo += String.valueOf(iAr);
        stsInfo += ",";
        SNMPAgent.dataString = stsInfo;
        SNMPAgent.dataType = "STRING";
    }

/*
 * 整流器静态信息查询
 */
public void funsusRectifierStaticInfo(int sPORT,int sAddress)
{
    // Six comma-ended fields: items 904, 1006 and 1012, then string items 2212, 2210 and 2211.
    String tmpStr="";
    int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,904,sPORT,sAddress,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1006,sPORT,sAddress,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1012,sPORT,sAddress,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpStr += util.cclgetUPSInfoString(Monitor1.osName,2212,sPORT,sAddress,-1,0);
    tmpStr += ",";
    tmpStr += util.cclgetUPSInfoString(Monitor1.osName,2210,sPORT,sAddress,-1,0);
    tmpStr += ",";
    tmpStr += util.cclgetUPSInfoString(Monitor1.osName,2211,sPORT,sAddress,-1,0);
    tmpStr += ",";

    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";
}
/*
 * 整流器动态信息查询
 */
    public void funsusRectifierDynamicInfo(int sPort,int mac)
    {
        // Seven comma-ended fields: items 902, 1003, 1005 and 1018, string item 503, then items
        // 803 and 701.
        String rs="";
        int ii=0;
        ii = util.cclgetUPSInfoInt(Monitor1.osName,902,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,1003,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,1005,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,1018,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        String tmpString= util.cclgetUPSInfoString(Monitor1.osName,503,sPort,mac,-1,0);
        rs=rs+tmpString;
        rs=rs+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,803,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,701,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        SNMPAgent.dataString = rs;
        SNMPAgent.dataType = "STRING";
    }

/*
* 系统参数查询
*
*/
    public void funsusSystemPara(int sPort,int sAddress)
    {
    // Items 2206 and 2213 are read per port, then item 1006 of unit 1 and item 1003 of unit 28,
    // then string item 725 of the requested address. Only the last field depends on sAddress.
    String rs="";
    int ii=0;
    ii = util.cclgetDataInt(Monitor1.osName,2206,sPort,0);
    rs=rs+String.valueOf(ii)+",";
    ii = util.cclgetDataInt(Monitor1.osName,2213,sPort,0);
    rs=rs+String.valueOf(ii)+",";
    ii = util.cclgetUPSInfoInt(Monitor1.osName,1006,sPort,1,-1,0);
    rs=rs+String.valueOf(ii)+",";

    ii = util.cclgetUPSInfoInt(Monitor1.osName,1003,sPort,28,-1,0);
    rs=rs+String.valueOf(ii)+",";
    String tString=util.cclgetUPSInfoString(Monitor1.osName,725,sPort,sAddress,-1,0);
    rs=rs+String.valueOf(tString)+",";
    SNMPAgent.dataString = rs;
    SNMPAgent.dataType = "STRING";
    }
/*
* 逆变器开关机参数
*/
public void funsusInverterOnOffPara(int sPort,int sAdress)
{
    // For units 0 to 24 appends "state,ext;", where state is item 730 and ext is item 2219 read
    // with the unit as the extended index. The two halves are split by ',' and pairs end with ';'.
    // Worked example: two units with 1,0 and 0,2 start "1,0;0,2;".
    String tmpStr = "";
    int tmpInt = 0;
    for(int i=0;i< 25 ; i++)
    {
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,sPort,i,-1,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";
        tmpInt = util.cclgetDataIntExt(Monitor1.osName,2219,sPort,0,i);


        tmpStr += String.valueOf(tmpInt);
        tmpStr += ";";

    }
    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";

}
/*
* 逆变器参数
*/
public void funsusInverterPara(int sPort,int sAdress)
{
    // Ten comma-ended fields: port items 2214 and 2215, items 1008 and 1007 of unit 1, then port
    // items 2216, 2217, 2218, 2226, 2227 and 2220.
    String tmpStr = "";
    int tmpInt = 0;
    tmpInt = util.cclgetDataInt(Monitor1.osName,2214,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2215,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1008,sPort,1,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1007,sPort,1,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetDataInt(Monitor1.osName,2216,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2217,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2218,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetDataInt(Monitor1.osName,2226,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2227,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2220,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";

}
/*
 * STS信息查询
 */
    public void funsusSTSPara(int sPort,int sRTN)
    {
        // Reads unit 25 whatever sRTN is: items 905, 904, 907 and 906, then port items 2220 and
        // 2226.
        String rs="";
        int ii=0;
        ii = util.cclgetUPSInfoInt(Monitor1.osName,905,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,904,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetUPSInfoInt(Monitor1.osName,907,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetUPSInfoInt(Monitor1.osName,906,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetDataInt(Monitor1.osName,2220,sPort,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetDataInt(Monitor1.osName,2226,sPort,0);
        rs=rs+String.valueOf(ii)+",";

        SNMPAgent.dataString = rs;
        SNMPAgent.dataType = "STRING";
    }


    /**
     * Same "state,ext;" pairs as funsusInverterOnOffPara, using item 2225, for unit 0 and units 28
     * to 51, 25 pairs in all.
     */
    public void funsusRectifierOnOffPara(int sPort,int sAdress)
    {
        String tmpStr = "";
        int tmpInt = 0;

        for(int i=0;i<1 ;i++)
        {
            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,sPort,i,-1,0);
            tmpStr += String.valueOf(tmpInt);
            tmpStr += ",";

            tmpInt = util.cclgetDataIntExt(Monitor1.osName,2225,sPort,0,i);
            tmpStr += String.valueOf(tmpInt);
            tmpStr += ";";
        }

        for(int i=28;i<52 ;i++)
        {
            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,sPort,i,-1,0);
            tmpStr += String.valueOf(tmpInt);

            tmpStr += ",";

            tmpInt = util.cclgetDataIntExt(Monitor1.osName,2225,sPort,0,i);
            tmpStr += String.valueOf(tmpInt);
            tmpStr += ";";
        }

        SNMPAgent.dataString = tmpStr;
        SNMPAgent.dataType = "STRING";
    }
    /*
    * 整流器参数
    */
    public void funsusRectifierPara(int sPort,int sAdress)
    {
        // Five comma-ended port fields: items 2221, 2222, 2223, 2224 and 2227.
        String tmpStr = "";
        int tmpInt = 0;
        tmpInt = util.cclgetDataInt(Monitor1.osName,2221,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2222,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2223,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2224,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2227,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        SNMPAgent.dataString = tmpStr;
        SNMPAgent.dataType = "STRING";
    }
    /*
    * 逆变器系统运行方式查询
     */
    public void funsusInverterSystemMode(int sPort,int sAdress)
    {
        // Item 728, also part of the inverter and STS dynamic summaries.
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,728,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }
    /*
    * 逆变器系统MBS位置查询
    */
    public void funsusInverterSystemMBSPosition(int sPort,int sAdress)
    {
        // Item 729 for one UPS.
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,729,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Sends an immediate "FH" command to the device, then makes the thread running callback sleep
     * for 2 seconds before reading string item 509. The GET reply is delayed by those 2 seconds
     * for every such binding in the request. An interrupt only cuts the wait short.
     */
    public void funsusDeviceInternalAlarm(int sPort,int sAdress)
    {
       String tmpStr;
       util.sendImediatelyCommand("FH", 0x3D, sPort, sAdress);
       // 等待设备回复故障信息
       try{
        Thread.sleep(2000);
       }catch(Exception e)
       {}
       tmpStr = util.cclgetUPSInfoString(Monitor1.osName,509,sPort,sAdress,-1,0);
       SNMPAgent.dataString = tmpStr;
       SNMPAgent.dataType = "STRING";
    }

    /**
     * Item 817 for one UPS.
     */
    public void funupsBatteryTemperature2(int sPort,int sAdress) {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,817,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Item 767. replyAgentInfo also sends it per UPS through addIntToPDU.
     */
    public void funupsExtendStatus(int sPort,int sAdress) {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,767,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Three values from items 913, 914 and 915, with no trailing comma.
     */
    public void funupsInputBpsVoltage(int sPort,int sAdress){
        int tmpInt = 0;
        String tmpStr="";
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,913,sPort,sAdress,-1,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,914,sPort,sAdress,-1,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,915,sPort,sAdress,-1,0);
        tmpStr += String.valueOf(tmpInt);
        SNMPAgent.dataString = tmpStr;
        SNMPAgent.dataType = "STRING";

    }

    /**
     * Item 916 for one UPS.
     */
    public void funupsInputBpsFrequency(int sPort,int sAdress) {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,916,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Lists item 823 for every UPS on the port. setsusEnableCapacitySd writes the same list back.
     */
    public void funsusEnableCapacitySd(int sPort){
        getArrayDataInt(823,sPort);
    }

    /**
     * Lists item 824 per UPS. setsusCapacitySdValue writes it back.
     */
    public void funsusCapacitySdValue(int sPort){
        getArrayDataInt(824,sPort);
    }

    // 逐台读取连接设备的数值，以逗号分隔
    private void getInts(int sPort,int dataType){
        int tmpInt = 0;
        StringBuffer tmpStr=new StringBuffer("");
        // The list length is item 2203 for the port, so it has one entry per UPS counted there; a
        // count of 0 gives an empty string.
        int tempInt = util.cclgetDataInt(Monitor1.osName,2203,sPort,0);
        for(int i=0;i<tempInt;i++)
        {
            tmpInt=util.cclgetUPSInfoInt(Monitor1.osName,dataType,sPort,i,-1,0);
            tmpStr.append(String.valueOf(tmpInt)+",");

        }
        SNMPAgent.dataString  = String.valueOf(tmpStr.toString());
        SNMPAgent.dataType = "STRING";

    }

    // 将逗号分隔的数值依次写入各台设备，遇到非数字即停止
    private void setInts(String ss,int replyAddr,int replyType,int sPROTOCOL,int dataType){
        int tmpInt = 0;
        int i = 0,j=0,k=0;
        // As called from setCommandNoData, replyType receives the buffer and sPROTOCOL receives
        // the port, so sPROTOCOL is passed where other setters pass the port. Only entries
        // followed by a comma are written: "5,7" writes 5 to UPS 0 and drops the 7. A non-number
        // stops the loop, and earlier writes stay.
        j=ss.indexOf(',',k);

        while(j!=-1){
            String tmpString = ss.substring(k,j);
            try{
                tmpInt = Integer.parseInt(tmpString);
             }catch(NumberFormatException nfe){
                 return;
            }

            util.cclsetUPSInfoData(Monitor1.osName,dataType,tmpInt,"",-1l,sPROTOCOL,i,-1,replyType);
            i++;
            k=j+1;
            j=ss.indexOf(',',k);
        }
    }

    // 逆变器连接类型
    public void funsusConnectType(int sPort,int sAdress)
    {
        // Item 2232 for one UPS. setsusEnableBuzerAlarm checks the same item before sending its BS
        // command.
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,2232,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }



    /**
     * Item 826 for one UPS.
     */
    public void funsusABMState(int sPORT,int sADDRESS)
    {
        int tmpInt=0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,826,sPORT,sADDRESS,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }
    
/**
 * Generic one-value readers that getCommandNoData uses for items with no formatting; the item
 * number comes from the dispatch case.
 */
public void funInteger(int index,int sPort,int sAddress){
    int tmpInt = 0;
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,index,sPort,sAddress,-1,0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
}
public void funString(int index,int sPort,int sAddress){
    String tmpStr=util.cclgetUPSInfoString(Monitor1.osName,index,sPort,sAddress,-1,0);
    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";
}

	/**
	 * For outlets 0 to 2, appends items 1024, 1025 and 1026 each ending in ',', and item 1027
	 * ending in ';'. The outlet number takes the argument position most reads fill with -1. Worked
	 * example: three outlets give "a,b,c,d;a,b,c,d;a,b,c,d;".
	 */
	public void funupsOutletControl(int portIndex, int upsIndex)
	{
		// The string is built directly in the shared field, so it is reset first; otherwise the
		// loop would append to the previous answer.
		SNMPAgent.dataString = "";
		for (int i=0; i<3; i++)
		{
			int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1024, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ",";
			
			tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1025, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ",";
			
			tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1026, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ",";
			
			tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1027, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ";";
		}
		
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Seven comma-ended fields: items 712, 722, 713, 714, 715, 716 and 504.
	 */
	public void funsusATSControl(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 712, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 722, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 713, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 714, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 715, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 716, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 504, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Items 904 to 907 in number order, each ending in a comma.
	 */
	public void funsusATSInputData(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 904, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 905, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 906, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 907, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Items 1002 to 1005 in number order, each ending in a comma.
	 */
	public void funsusATSOutputData(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1002, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1003, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1004, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1005, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";
	}

	/**
	 * Items 765 and 722, then string items 2210, 2212, 502 and 503, each ending in a comma.
	 */
	public void funsusATSInfoStatus(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 765, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 722, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 2210, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 503, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";		
	}
	
	/**
	 * Writes item 2101 only when the text parses as an integer. Any other text is ignored without
	 * error, and the SET reply still echoes it.
	 */
	public void setsusBroadcastAllUser(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 2101, tmpInt, "", -1L, remoteBuffer);
	
	}

	/**
	 * Same pattern for item 2102.
	 */
	public void setsusBroadcastDomainUser(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 2102, tmpInt, "", -1L, remoteBuffer);
	
	}

	/**
	 * Parses a comma-ended list, one value per UPS from 0 up. Values outside 60 to 86400 become
	 * 600. A value is written to item 809 only when it differs from the stored one;
	 * util.updateCountdownTimer then gets the old value and the difference. Worked example: stored
	 * 600 and input "900," write 900 and pass 600 and 300. Parsing stops at the first non-number
	 * or the first index past the port's count, and earlier writes stay.
	 */
	public void setsusCountdownSetting(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsNo)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			if ((tmpInt < 60)||(tmpInt > 86400)) tmpInt = 600;
			
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			int tmpInt2 = util.cclgetUPSInfoInt(Monitor1.osName, 809, portIndex, ddNo, -1, remoteBuffer);
			if (tmpInt != tmpInt2)
			{
				util.cclsetUPSInfoData(Monitor1.osName, 809, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
				util u = new util();
				u.updateCountdownTimer(tmpInt2, tmpInt-tmpInt2, remoteBuffer, portIndex, ddNo);
			}
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	/**
	 * Same list rules for item 810. The range is 60 to 5940, and values outside it become 120.
	 * Every value is written, changed or not.
	 */
	public void setsusOffDelayTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if ((tmpInt < 60)||(tmpInt > 5940)) tmpInt = 120;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 810, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	/**
	 * List of flags for item 816. Anything other than 1 is stored as 0, with the same stop rules
	 * as the other list setters.
	 */
	public void setsusMultiplyInput(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 816, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	/**
	 * Splits on '~' and writes each part as string item 220 for UPS 0 upward, at most 129 parts,
	 * turning "*" back into an empty string. Only ports 0 to 4 are accepted. If sutil.splitString
	 * returns no parts, all 129 entries are written empty.
	 */
	public void setsusMultiplyOffType(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
	{
		if ((portIndex < 0)||(portIndex >= 5)) return;
		String[] ctks = sutil.splitString(setDataString, "~");
		if (ctks.length < 1)
		{
			for (int i=0; i<129; i++)
			{
				util.cclsetUPSInfoData(Monitor1.osName, 220, -1, "", -1L, portIndex, i, -1, remoteBuffer);
			}
		}
		else
		{	
			for (int i=0; (i<ctks.length)&&(i<129); i++)
			{
				if (ctks[i].equals("*")) ctks[i] = "";
				util.cclsetUPSInfoData(Monitor1.osName, 220, -1, ctks[i], -1L, portIndex, i, -1, remoteBuffer);
			}
		}
	}

	/**
	 * Item 116 gets 7 before the value is parsed, so even a non-number sets it. A parsed value
	 * outside 0 to 86400 becomes 0 and goes to item 210.
	 */
	public void setsusRemoteDownDelay(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		util.cclsetData(Monitor1.osName, 116, 7, "", -1L, remoteBuffer);
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 0)||(tmpInt > 86400)) tmpInt = 0;
		util.cclsetData(Monitor1.osName, 210, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * Item 212. Values outside 60 to 3600 become 600.
	 */
	public void setsusAlarmDelay(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 60)||(tmpInt > 3600)) tmpInt = 600;
		util.cclsetData(Monitor1.osName, 212, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * Item 211. Values outside 60 to 3600 become 60.
	 */
	public void setsusAlarmInterval(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 60)||(tmpInt > 3600)) tmpInt = 60;
		util.cclsetData(Monitor1.osName, 211, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * Stores the text in item 235 as given, with no checks, including an empty string.
	 */
	public void setsusShutdownFile(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 235, -1, setDataString, -1L, remoteBuffer);
	}

	/**
	 * Item 236. Values outside 60 to 3600 become 60.
	 */
	public void setsusAppOffDelay(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 60)||(tmpInt > 3600)) tmpInt = 60;
		util.cclsetData(Monitor1.osName, 236, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * List of 0/1 flags for item 811, with the same rules as setsusMultiplyInput.
	 */
	public void setsusEnableBatlowShutdown(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 811, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	/**
	 * List of 0/1 flags for item 815.
	 */
	public void setsusEnableBackupTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 815, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}
	
	/**
	 * List of 0/1 flags for item 812.
	 */
	public void setsusEnableShutdownSystem(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 812, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}
	
	/**
	 * Stores the text in item 1304 as given.
	 */
	public void setsusAdministratorPassword(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 1304, -1, setDataString, -1L, remoteBuffer);
	}
	
	/**
	 * Port 100 is a special value: the number goes to util.setGeneralLastEvent with the buffer,
	 * and no UPS is involved. Otherwise the port must be 0 to 4 and the UPS below the port's count
	 * before util.cclwriteLastEvent gets the number. These checks repeat isUPSIndexInRange inline.
	 */
	public void setsusLastEvent2(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		
		if (portIndex == 100)
		{
			util u = new util();
			u.setGeneralLastEvent(tmpInt, remoteBuffer);
			return;
		}
	
		if ((portIndex < 0)||(portIndex >= 5)) return;
		if (upsIndex < 0) return;
		if (upsIndex >= util.cclgetDataInt(Monitor1.osName, 2203, portIndex, remoteBuffer)) return;
		
		util.cclwriteLastEvent(tmpInt, portIndex, upsIndex);
	}

	/**
	 * Item 138 for one UPS, written only after a numeric parse and the range check.
	 */
	public void setsusEventActionID(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if (!isUPSIndexInRange(portIndex, upsIndex, remoteBuffer)) return;
		util.cclsetUPSInfoData(Monitor1.osName, 138, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
	}
	
	/**
	 * Stores the text in item 215, then writes 14 to item 116. Item 116 gets a different value
	 * from each setter that starts follow-up work: 3 and 5 for the schedules, 6 for the pager
	 * test, 7 for the remote-down delay, 14 here, 15 for the SMS test and 0 for the auto search.
	 */
	public void setsusTestEMail(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 215, -1, setDataString, -1L, remoteBuffer);
		util.cclsetData(Monitor1.osName, 116, 14, "", -1L, remoteBuffer);
	}

	/**
	 * Stores the text in item 216 as given.
	 */
	public void setsusEMailSMTPServer(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 216, -1, setDataString, -1L, remoteBuffer);
	}

	/**
	 * Item 217, any integer.
	 */
	public void setsusEnableEMailAuth(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 217, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * Stores the text in item 218 as given.
	 */
	public void setsussEMailPassword(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 218, -1, setDataString, -1L, remoteBuffer);
	}
	
	/**
	 * Item 213, any integer, with no port-range check.
	 */
	public void setsusEMailSMTPPort(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 213, tmpInt, "", -1L, remoteBuffer);
	}
	
	/**
	 * Item 219, any integer.
	 */
	public void setsusEMailSMTPEncryption(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 219, tmpInt, "", -1L, remoteBuffer);
	}
	
	/**
	 * Item 304. Values outside 20 to 10000 become 600.
	 */
	public void setsusMaxEventFileLength(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 20)||(tmpInt > 10000)) tmpInt = 600;
		util.cclsetData(Monitor1.osName, 304, tmpInt, "", -1L, remoteBuffer);
	}

	/**
	 * True only for ports 0 to 4 and a UPS index from 0 up to one less than item 2203 of that
	 * port, read from remoteBuffer. Worked example: with 3 UPS on port 1, (1,2) passes and (1,3)
	 * fails; (5,0) fails before the count is read.
	 */
	private static boolean isUPSIndexInRange(int portIndex, int upsIndex, int remoteBuffer)
	{
		if ((portIndex < 0)||(portIndex >= 5)) return false;
		if (upsIndex < 0) return false;
		return upsIndex < util.cclgetDataInt(Monitor1.osName, 2203, portIndex, remoteBuffer);
	}

    /* ************************************************************************
     * setsusEventNumRecords
     * sets SNMP event rec num request
     */
    public void setsusEventNumRecords(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 0) {
            tmpInt = 0;
        }
        // funsusEventNumRecords overwrites item 309 with the real line count on every count read,
        // so a value set here lasts only until the next read.
        util.cclsetData(Monitor1.osName, 309, tmpInt,
                "", -1, remoteBuffer);
    }

    /* ************************************************************************
     * setsusDataRecordInterval
     * sets SNMP data rec int request
     */
    public void setsusDataRecordInterval(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // accept values from 1 to 3600, otherwise use 60
        if (tmpInt < 1 || tmpInt > 3600) {
            tmpInt = 60;
        }
        util.cclsetData(Monitor1.osName, 302, tmpInt,
                "", -1, remoteBuffer);
    }

    /* ************************************************************************
     * setsusMaxDataFileLength
     * sets SNMP max data rec request
     */
    public void setsusMaxDataFileLength(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // accept values from 20 to 10,000, otherwise use 10,000
        if (tmpInt < 20 || tmpInt > 10000) {
            tmpInt = 10000;
        }

        util.cclsetData(Monitor1.osName, 303, tmpInt,
                "", -1, remoteBuffer);
    }


    /* ************************************************************************
     * setsusDataNumRecords
     * sets SNMP data rec num request
     */
    public void setsusDataNumRecords(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 0) {
            tmpInt = 0;
        }
        // Writes item 310. The data-count GET recounts the log file and does not read this item.
        util.cclsetData(Monitor1.osName, 310, tmpInt,
                "", -1, remoteBuffer);
    }

    /* ************************************************************************
     * setsusRemoteDownTaskNumber
     * sets number of tasks to wait for clean down
     */
    public void setsusRemoteDownTaskNumber(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero or max 200
        if (tmpInt < 0) {
            tmpInt = 0;
        }
        else if (tmpInt > 200) {
            tmpInt = 200;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 221, tmpInt,
                "", -1, remoteBuffer);

        return;
    }


    /* ************************************************************************
     * setsusNoTestEntry
     */
    public void setsusNoTestEntry(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Item 1601 is also the next free slot for setsusSchTestOperator, so writing it moves
        // where the next ADD goes.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero
        if (tmpInt < 0) {
            tmpInt = 0;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 1601, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusSchTestOperator
     */
    public void setsusSchTestOperator(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Acts on text that starts with "ADD" or with "DELETE". ADD skips the first five
        // characters, the keyword and the two after it, and parses the rest as a schedule. If
        // parsing succeeds, the fields go into slot N, where N is the current count in item 1601,
        // and the count rises by one. DELETE only resets the count to 0 and leaves the slot data
        // in place.
        String tmpString = "";

        // perform some rough syntax check
        if (setDataString.length() > 3) {
            tmpString = setDataString.substring(0, 3);
        }
        else {
            tmpString = "";
        }

        if (tmpString.equals("ADD")) {
            // check string for correct syntax
            tmpString = setDataString.substring(5,setDataString.length());
            // sutil.SNMPSchDownTestStringtoData returns 1 for text it accepts and leaves the
            // parsed values in sutil's static fields, which the writes below read. Another parse
            // in between would replace them.
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, tmpString);

            // The slot number goes in the long argument of cclsetData, the position that
            // agent-wide writes fill with -1.
            if (dummyErrors == 1) {
                // correct syntax so get sch fakes counter to right pos
                    int tmpInt = util.cclgetDataInt(Monitor1.osName,
                            1601, -1, remoteBuffer);

                    // add data to schedule fakes data
                    util.cclsetData(Monitor1.osName,
                            1602, sutil.sutilFirst, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1603, sutil.sutilYear, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1604, sutil.sutilMonth, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1605, sutil.sutilDay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1606, sutil.sutilHour, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1607, sutil.sutilMin, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1608, sutil.sutilSec, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1609, sutil.sutilWeek, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1610, sutil.sutilSecond, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1611, sutil.sutilDelay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1612, sutil.sutilDays, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1613, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);

                    // increase counter
                    util.cclsetData(Monitor1.osName,
                            1601, tmpInt+1, "", -1, remoteBuffer);

                    // flag the schedule as changed
                    util.cclsetData(Monitor1.osName,
                            116, 5, "", -1, remoteBuffer);
            }
        }
        else {
            if (setDataString.length() > 6) {
                tmpString = setDataString.substring(0, 6);
            }
            else {
                tmpString = "";
            }
            if (tmpString.equals("DELETE")) {
                util.cclsetData(Monitor1.osName,
                        1601, 0, "", -1, remoteBuffer);
            }
        }

        return;
    }

    /* ************************************************************************
     * setsusSchTestSetting
     */
    public void setsusSchTestSetting(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        // Rewrites slot dataIndex-1 with the parsed fields and leaves the count in item 1601
        // unchanged; instance 1 is slot 0. Text the parser rejects changes nothing.
        String tmpString = "";

        // check string for correct syntax
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, setDataString
                    );

            if (dummyErrors == 1) {

                    // index of the entry being changed
                        int dataIndex = SNMPAgent.dataIndex -1;

                        // add data to schedule fakes data
                        util.cclsetData(Monitor1.osName,
                                1602, sutil.sutilFirst, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1603, sutil.sutilYear, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1604, sutil.sutilMonth, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1605, sutil.sutilDay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1606, sutil.sutilHour, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1607, sutil.sutilMin, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1608, sutil.sutilSec, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1609, sutil.sutilWeek, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1610, sutil.sutilSecond, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1611, sutil.sutilDelay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1612, sutil.sutilDays, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1613, -1, sutil.sutilUPSList, dataIndex, remoteBuffer);
                }

        return;
    }

    /* ************************************************************************
     * setsusNoOnOffEntry
     */
    public void setsusNoOnOffEntry(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Item 1501 is also the next free slot for setsusSchOnOffOperator.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero
        if (tmpInt < 0) {
            tmpInt = 0;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 1501, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusSchOnOffOperator
     */
    public void setsusSchOnOffOperator(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Same ADD and DELETE handling for the on/off schedule, items 1501 to 1512. It stores no
        // days value and writes 3 to item 116 instead of 5.
        String tmpString = "";

        // perform some rough syntax check
        if (setDataString.length() > 3) {
            tmpString = setDataString.substring(0, 3);
        }
        else {
            tmpString = "";
        }

        if (tmpString.equals("ADD")) {
            // check string for correct syntax
            tmpString = setDataString.substring(5,setDataString.length());
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, tmpString);

            if (dummyErrors == 1) {
                // correct syntax so get sch on/off counter to right pos
                    int tmpInt = util.cclgetDataInt(Monitor1.osName,
                            1501, -1, remoteBuffer);

                    // add data to schedule on/off data
                    util.cclsetData(Monitor1.osName,
                            1502, sutil.sutilFirst, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1503, sutil.sutilYear, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1504, sutil.sutilMonth, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1505, sutil.sutilDay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1506, sutil.sutilHour, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1507, sutil.sutilMin, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1508, sutil.sutilSec, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1509, sutil.sutilWeek, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1510, sutil.sutilSecond, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1511, sutil.sutilDelay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1512, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);

                    // increase counter
                    util.cclsetData(Monitor1.osName,
                            1501, tmpInt+1, "", -1, remoteBuffer);

                    // flag the schedule as changed
                    util.cclsetData(Monitor1.osName,
                            116, 3, "", -1, remoteBuffer);
            }
        }
        else {
            if (setDataString.length() > 6) {
                tmpString = setDataString.substring(0, 6);
            }
            else {
                tmpString = "";
            }
            if (tmpString.equals("DELETE")) {
                util.cclsetData(Monitor1.osName,
                        1501, 0, "", -1, remoteBuffer);
            }
        }

        return;
    }

    /* ************************************************************************
     * setsusSchOnOffSetting
     */
    public void setsusSchOnOffSetting(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        // Rewrites on/off slot dataIndex-1 from the parsed text. The count is not changed, and
        // item 116 is not written.
        String tmpString = "";

        // check string for correct syntax
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, setDataString
                    );

            if (dummyErrors == 1) {

                    // index of the entry being changed
                        int dataIndex = SNMPAgent.dataIndex -1;

                        // add data to schedule on/off data
                        util.cclsetData(Monitor1.osName,
                                1502, sutil.sutilFirst, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1503, sutil.sutilYear, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1504, sutil.sutilMonth, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1505, sutil.sutilDay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1506, sutil.sutilHour, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1507, sutil.sutilMin, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1508, sutil.sutilSec, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1509, sutil.sutilWeek, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1510, sutil.sutilSecond, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1511, sutil.sutilDelay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1512, -1, sutil.sutilUPSList, dataIndex, remoteBuffer);
                }

        return;
    }

    /* ************************************************************************
     * setsusConfigBatteryVoltage
     * sets SNMP battery voltage request
     */
    public void setsusConfigBatteryVoltage(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer,
                                                    int portIndex, int upsIndex) {
        // Writes item 808 for the port and UPS from the OID suffix, with no range or UPS-count
        // check.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetUPSInfoData(Monitor1.osName, 808, tmpInt,
                "", -1, portIndex, upsIndex, -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusAutoSearchEnable
     * sets SNMP autosearch enable request
     */
    public void setsusAutoSearchEnable(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        int tmpInt = 0;

    }

    /* ************************************************************************
     * setsusAutoSearchComPort
     * sets SNMP autosearch comports request
     */
    public void setsusAutoSearchComPort(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        // Only the value 1 acts, and only while item 113 is 0. It sets 113 to 1 and 116 to 0, then
        // polls every 500 ms, for up to 60 seconds, for 113 to return to 0, and at the end forces
        // 113 to 0. The SET reply is sent only after this loop ends, so it can come up to a minute
        // later.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero or max 1
        if (tmpInt < 0 || tmpInt > 1) {
            tmpInt = 0;
        }

        // use flag to trigger main thread to start
        if (tmpInt == 1) {
            if (util.cclgetDataInt(Monitor1.osName,
                    113,
                    -1, remoteBuffer) == 0) {
                util.cclsetData(Monitor1.osName, 113, 1,
                        "", -1, remoteBuffer);
                util.cclsetData(Monitor1.osName, 116, 0,
                        "", -1, remoteBuffer);

                long ddd = System.currentTimeMillis();

                // wait up to a minute for the flag to be cleared
                while (((System.currentTimeMillis() - ddd ) < 60000) &&
                        (util.cclgetDataInt(Monitor1.osName,
                        113,
                        -1,
                        remoteBuffer) != 0)) {
                    try {Thread.sleep(500);}
                    catch (InterruptedException ie ) {}
                }

                // 113 is cleared even after a timeout, so a later request with 1 can start again.
                util.cclsetData(Monitor1.osName, 113, 0,
                        "", -1, remoteBuffer);
            }
        }

        return;
    }


    /* ************************************************************************
     * setsusMailFrom
     * sets SNMP email from settings
     */
    public void setsusMailFrom(String setDataString, int remoteProtocol,  int remoteBuffer) {

        util.cclsetData(Monitor1.osName, 214, -1, setDataString,
               -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusChgAudAlarm
     * sets SNMP buzzer request
     */
    public void setsusChgAudAlarm(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer,
                                                    int portIndex, int upsIndex) {
        // Only 0 is acted on: it goes to util.cclsetDataIntExt as item 112 for the port and UPS.
        // Any other number is parsed and then dropped.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // can only mute the buzzer
        if (tmpInt == 0) {
            util.cclsetDataIntExt(Monitor1.osName, 112, portIndex,
                tmpInt, upsIndex, 0);
        }

        return;
    }

    /* ************************************************************************
     * setsusRemoteCtl
     * sets remote power cotnrol enable
     */
    public void setsusRemoteCtl(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Item 261, any integer.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 261, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusEnableShutdownFile
     * sets shutdown file enable
     */
    public void setsusEnableShutdownFile(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 262, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusAcceptRemoteDown
     * sets accept remote power cotnrol
     */
    public void setsusAcceptRemoteDown(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Item 263, any integer. callback acts on remote-shutdown traps only when this item is 1.
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 263, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusAcceptRemoteDownIP
     * sets IP addresses of hosts which accepted remote down from
     */
    public void setsusAcceptRemoteDownIP(String setDataString, int remoteProtocol,  int remoteBuffer) {

        // set it here
        util.cclsetData(Monitor1.osName, 299, -1, setDataString,
              -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusSystemDownType
     * sets type of shutdown on battery low and final
     */
    public void setsusSystemDownType(String setDataString, int remoteProtocol,  int remoteBuffer) {
        // Expects "a,b". The first value goes to item 204 before the second is parsed, so "3,x"
        // stores 3 and leaves item 205 unchanged. A missing comma or a bad first value writes
        // nothing.
        int tmpInt = 0;
        int first = 0;

        int second = setDataString.indexOf(',',first);

        if (second == -1) {
            return;
        }

        // translate request to interger and check it and get battery low type
        try {
            tmpInt = Integer.parseInt(setDataString.substring(0,second));
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 204, tmpInt,
                "", -1, remoteBuffer);

        // translate request to interger and check final type
        try {
            tmpInt = Integer.parseInt(setDataString.substring(second+1,setDataString.length()));
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 205, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusRemoteDownAgentIP
     * sets IP addresses of hosts which send accepted remote down to
     */
    public void setsusRemoteDownAgentIP(String setDataString, int remoteProtocol,  int remoteBuffer) {

        // set it here
        util.cclsetData(Monitor1.osName, 264, -1, setDataString,
              -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusFreqLowLimit
     */
    public void setsusFreqLowLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Writes item 713 as given, with no range check. The limit, key and ident setters below
        // follow the same parse-then-write pattern for their own items.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 713, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
}

    /* ************************************************************************
     * setsusKeyOn
     */
    public void setsusKeyOn(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 718 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 718, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusEnableAutoBypass
     */
    public void setsusEnableAutoBypass(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 764 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 764, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusEnableBypass
     */
    public void setsusEnableBypass(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 721 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 721, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusFreqHighLimit
     */
    public void setsusFreqHighLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 714 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 714, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
}

    /* ************************************************************************
     * setsusVoltLowLimit
     */
    public void setsusVoltLowLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 715 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 715, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusVoltHighLimit
     */
    public void setsusVoltHighLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 716 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 716, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setupsIdentCellNo
     */
    public void setupsIdentCellNo(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        // Item 807 for the port and UPS.
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 807, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setupsIdentModel
     */
    public void setupsIdentModel(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
            // Stores the text as string item 502, read back by funupsIdentModel through cutCRLF.
            util.cclsetUPSInfoData(Monitor1.osName, 502, -1,
                    setDataString, -1, portIndex, upsIndex, -1, remoteBuffer);
    }

    /* ************************************************************************
     * setupsIdentModelTITAN
     */
    public void setupsIdentModelTITAN(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
            // Stores the text as string item 509, the item funsusDeviceInternalAlarm reads.
            util.cclsetUPSInfoData(Monitor1.osName, 509, -1,
                    setDataString, -1, portIndex, upsIndex, -1, remoteBuffer);
    }

    /**
     * Starts a battery test instead of storing an ID. PT2 is the port and PT1 the UPS. The model
     * number comes from extended item 2204, or is 999 with UPS 0 when item 2205 is 9. "0" sends
     * "T", "1" sends "TL" and "3" sends "CT", each with the model suffix; item 604, or item 605
     * for "3", is set to 1. Any other value sends nothing.
     */
    public void setupsTestId(String setDataString, int protIndex, int devNum, int PT2, int PT1) {
        int modelNum;

        String cmdStr = "";
        int detectTest = util.cclgetDataIntExt(Monitor1.osName, 2205, PT2, devNum, 0);
        if (detectTest == 9) {
            modelNum = 999;
            PT1 = 0;
        } else {
            modelNum = util.cclgetDataIntExt(Monitor1.osName, 2204, PT2, devNum, PT1);
        }
        try {
            cmdStr = Integer.toHexString(modelNum).toUpperCase();
        } catch (Exception e) {
            cmdStr = "";
        }
        // the model number is appended as two hex digits, or left out if it does not fit
        if ((modelNum >= 0) && (modelNum < 16))
            cmdStr = "," + "0" + cmdStr;
        else if ((modelNum >= 16) && (modelNum < 256))
            cmdStr = "," + cmdStr;
        else
            cmdStr = "";

        // Worked example of the suffix: model 10 gives "T,0A", model 200 gives "T,C8", and the 999
        // case gives a plain "T".
        if (setDataString.equals("0")) {
            cmdStr = "T" + cmdStr;
            util.sendImediatelyCommand(cmdStr, 8, PT2, PT1);
            util.cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, PT2, PT1, -1, devNum);
        }
        else if (setDataString.equals("1")) {                         //deep discharge
            cmdStr = "TL" + cmdStr;
            util.sendImediatelyCommand(cmdStr, 9, PT2, PT1);
            util.cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, PT2, PT1, -1, devNum);
        }
        else if (setDataString.equals("3")) {                                     //calibration
            cmdStr = "CT" + cmdStr;
            util.sendImediatelyCommand(cmdStr, 14, PT2, PT1);
            util.cclsetUPSInfoData(Monitor1.osName, 605, 1, "", -1L, PT2, PT1, -1, devNum);
        }
    }//end of setupsTestId

    /**
     * First sets extended item 112 to 10 for the port and UPS. It then stores the given text, plus
     * the same model suffix as setupsTestId, as string item 119 instead of sending it, and sets
     * item 604 to 1. The text itself is not checked.
     */
    public void setupsTestSpinLock(String setDataString, int protIndex, int devNum, int PT2, int PT1) {
        int modelNum;

        util.cclsetDataIntExt(Monitor1.osName, 112, PT2, 10, PT1, 0);//init
        String cmdStr = "";
        int detectTest = util.cclgetDataIntExt(Monitor1.osName, 2205, PT2, devNum, 0);
        if (detectTest == 9) {
            modelNum = 999;
            PT1 = 0;
        } else {
            modelNum = util.cclgetDataIntExt(Monitor1.osName, 2204, PT2, devNum, PT1);
        }
        try {
            cmdStr = Integer.toHexString(modelNum).toUpperCase();
        } catch (Exception e) {
            cmdStr = "";
        }
        if ((modelNum >= 0) && (modelNum < 16))
            cmdStr = setDataString + "," + "0" + cmdStr;
        else if ((modelNum >= 16) && (modelNum < 256))
            cmdStr = setDataString + "," + cmdStr;
        else
            cmdStr = setDataString;

        util.cclsetUPSInfoData(Monitor1.osName, 119, -1, cmdStr, -1L, PT2, PT1, -1, 0);

        util.cclsetUPSInfoData(Monitor1.osName, 604, 1, "", -1L, PT2, PT1, -1, devNum);
    }//end of setupsTestSpinLock

    /**
     * Expects six comma-ended numbers, for example "1,2,2,2,2,0,", the format funsusEPRC returns.
     * They go to items 312, 315, 316, 319, 320 and 321 at slot dataIndex-1. A field that is not a
     * number falls back to 1 for the first field, 2 for the next four and 0 for the last.
     */
    public void setsusEPRC(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 1;
            }
            util.cclsetData(Monitor1.osName, 312, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 315, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 316, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 319, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 2;
            }
            util.cclsetData(Monitor1.osName, 320, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if
        firstIndex = secondIndex + 1;
        secondIndex = setDataString.indexOf(",", firstIndex);
        if (secondIndex != -1) {
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }
            util.cclsetData(Monitor1.osName, 321, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
        }//end of if

    }//end of setsusEPRC

    /**
     * A non-number stores 0 here instead of being ignored, unlike most integer setters.
     */
    public void setsusCustomerCnt(String setDataString, int protIndex, int devNum) {
        int eprcNum = 0;
        try {
            eprcNum = Integer.parseInt(setDataString);
        } catch (Exception e) {
            // keep 0
        }
        util.cclsetData(Monitor1.osName, 2103, eprcNum, "", (long) -1, devNum);
    }

    /**
     * Expects "text,number" for slot dataIndex-1. Without a comma nothing is written. The text is
     * stored before the number is parsed, and a bad number stores 0.
     */
    public void setsusCustomer(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;
        secondIndex = setDataString.indexOf(",");
        if (secondIndex == -1) return;
        eprc = setDataString.substring(firstIndex, secondIndex);
        util.cclsetData(Monitor1.osName, 2104, -1, eprc, SNMPAgent.dataIndex - 1, devNum);
        firstIndex = secondIndex + 1;
        eprc = setDataString.substring(firstIndex, setDataString.length());
        try {
            eprcNum = Integer.parseInt(eprc);
        } catch (Exception e) {
            eprcNum = 0;
        }
        util.cclsetData(Monitor1.osName, 2105, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
    }

    // E-mail settings
    public void setsusEMailToCnt(String setDataString, int protIndex, int devNum) {
        // Item 2106. A non-number stores 0.
        int eprcNum = 0;
        try {
            eprcNum = Integer.parseInt(setDataString);
        } catch (Exception e) {
            // keep 0
        }
        util.cclsetData(Monitor1.osName, 2106, eprcNum, "", (long) -1, devNum);
    }

    /**
     * Same "text,number" handling as setsusCustomer, for items 2107 and 2108.
     */
    public void setsusEMailToAddress(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;
        secondIndex = setDataString.indexOf(",");
        if (secondIndex == -1) return;
        eprc = setDataString.substring(firstIndex, secondIndex);
        util.cclsetData(Monitor1.osName, 2107, -1, eprc, SNMPAgent.dataIndex - 1, devNum);
        firstIndex = secondIndex + 1;
        eprc = setDataString.substring(firstIndex, setDataString.length());
        try {
            eprcNum = Integer.parseInt(eprc);
        } catch (Exception e) {
            eprcNum = 0;
        }
        util.cclsetData(Monitor1.osName, 2108, eprcNum, "", SNMPAgent.dataIndex - 1, devNum);
    }

    /**
     * Parses up to 401 comma-ended numbers into slots 0 to 400 of item 315. A bad entry stores 0.
     * The loop stops at the first missing comma, leaving later slots unchanged: "1,0,2" writes
     * slots 0 and 1 only.
     */
    public void setsusBroadcastEPRC(String setDataString, int protIndex, int devNum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;
        firstIndex = 0;

        for (int nIndex = 0; nIndex < 401; nIndex++) {
            secondIndex = setDataString.indexOf(",", firstIndex);
            if (secondIndex == -1) break;
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }
            util.cclsetData(Monitor1.osName, 315, eprcNum, "", nIndex, devNum);
            firstIndex = secondIndex + 1;

        }
    }//end of setsusBroadcastEPRC

    // E-mail settings
    public void setsusEMailEPRC(String setDataString, int protIndex, int devNum) {
        // Same list handling for item 316.
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;

        for (int nIndex = 0; nIndex < 401; nIndex++) {
            secondIndex = setDataString.indexOf(",", firstIndex);
            if (secondIndex == -1) break;
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }
            util.cclsetData(Monitor1.osName, 316, eprcNum, "", nIndex, devNum);
            firstIndex = secondIndex + 1;

        }
    }//end of setsusEMailEPRC

/**
 * Sends setDataString unchanged as an immediate command, with the code of the first prefix that
 * matches; unmatched text is sent with code 6. The order of the tests matters: "SFADJW=" is tested
 * before "SF", "VSR" before "VS", and the four-letter S prefixes before "SI", or the shorter
 * prefix would take them. The UpsProt.command entries match whatever strings that array holds.
 */
public void setsusUPSCtlPara(String setDataString,int protIndex,int devNum,int PT2,int PT1)
    {
       int cmd;

       // map the command prefix to its command code
       if (setDataString.startsWith("MASTERW="))    cmd = 132;
       else if (setDataString.startsWith("SETNOMVW="))  cmd = 133;
       else if (setDataString.startsWith("SETSYNWINW="))  cmd = 134;
       else if (setDataString.startsWith("SETDLYTIMEW="))  cmd = 135;
       else if (setDataString.startsWith("SVADJW="))  cmd = 136;
       else if (setDataString.startsWith("SFADJW="))  cmd = 137;
       else if (setDataString.startsWith("BUZW="))  cmd = 129;
       else if (setDataString.startsWith("BA"))  cmd = 181;
       else if (setDataString.startsWith("BB"))  cmd = 179;
       else if (setDataString.startsWith("BF"))  cmd = 52;
       else if (setDataString.startsWith("BM"))  cmd = 171;
       else if (setDataString.startsWith("BO"))  cmd = 173;
       else if (setDataString.startsWith("CU"))  cmd = 165;
       else if (setDataString.startsWith("EB"))  cmd = 36;
       else if (setDataString.startsWith("LM"))  cmd = 167;
       else if (setDataString.startsWith("NB"))  cmd = 177;
       else if (setDataString.startsWith("SF"))  cmd = 175;
       else if (setDataString.startsWith("SL"))  cmd = 169;
       else if (setDataString.startsWith("TD"))  cmd = 163;
       else if(setDataString.startsWith(UpsProt.command[187]))  cmd = 187;
       else if(setDataString.startsWith(UpsProt.command[195]))  cmd = 195;
       else if(setDataString.startsWith(UpsProt.command[189]))  cmd = 189;
       else if(setDataString.startsWith(UpsProt.command[197]))  cmd = 197;
       else if(setDataString.startsWith(UpsProt.command[191]))  cmd = 191;
       else if(setDataString.startsWith(UpsProt.command[199]))  cmd = 199;
       else if(setDataString.startsWith(UpsProt.command[193]))  cmd = 193;
       else if(setDataString.startsWith(UpsProt.command[201]))  cmd = 201;
       else if (setDataString.startsWith("CB"))  cmd = 15;
       else if (setDataString.startsWith("PA"))  cmd = 75;
       else if (setDataString.startsWith("VSR"))  cmd = 77;
       else if (setDataString.startsWith("VS"))  cmd = 63;
       else if (setDataString.startsWith("FS"))  cmd = 62;
       else if (setDataString.startsWith("VHLS"))  cmd = 64;
       else if (setDataString.startsWith("VLLS"))  cmd = 65;
       else if (setDataString.startsWith("LVS"))  cmd = 66;
       else if (setDataString.startsWith("PLS"))  cmd = 67;
       else if (setDataString.startsWith("FR"))  cmd = 68;
       else if (setDataString.startsWith("FT"))  cmd = 85;
       else if (setDataString.startsWith("FM"))  cmd = 86;
       else if (setDataString.startsWith("SMHLS"))  cmd = 71;
       else if (setDataString.startsWith("SMLLS"))  cmd = 72;
       else if (setDataString.startsWith("SIHLS"))  cmd = 73;
       else if (setDataString.startsWith("SILLS"))  cmd = 74;
       else if (setDataString.startsWith("SI"))  cmd = 69;
       else if (setDataString.startsWith("SOP"))  cmd = 70;
       else if (setDataString.startsWith("CLS"))  cmd = 78;
       else if (setDataString.startsWith("OVS"))  cmd = 79;
       else if (setDataString.startsWith("RST"))  cmd = 80;
       else if (setDataString.startsWith("SR"))  cmd = 81;
       else if (setDataString.startsWith("PF"))  cmd = 7;
       else if (setDataString.startsWith("SCE"))  cmd = 106;
       else if (setDataString.startsWith("FUNCD"))  cmd = 117;
       else if (setDataString.startsWith("FUNCE"))  cmd = 118;
       else if (setDataString.startsWith("LVHL"))  cmd = 144;
       else if (setDataString.startsWith("SPI"))   cmd = 145;
       else if (setDataString.startsWith("DS"))  cmd = 146;
       else if (setDataString.startsWith("PE"))   cmd = 16;
       else if (setDataString.startsWith("PD"))   cmd = 17;

       else { cmd = 6; }
        // The text is not changed, so the device receives exactly what the manager sent, prefix
        // included.
        util.sendImediatelyCommand(setDataString, cmd, PT2, PT1);
    }//end of setsusUPSCtlPara


    /**
     * SMS MODULE
     */
    public void setsusSMSNeedPinCode(String SMSEnabled, int index, int eqnum) {
        // Item 266, any integer; a non-number is ignored.
        int iSMSEnabled;
        try {
            iSMSEnabled = Integer.parseInt(SMSEnabled);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 266, iSMSEnabled, "", (long) -1, eqnum);
    }//end of setsusSMSNeedPinCode

    /**
     * Item 271, any integer.
     */
    public void setsusSMSBaudrate(String SMSBaudrate, int index, int eqnum) {
        int iSMSBaudrate;
        try {
            iSMSBaudrate = Integer.parseInt(SMSBaudrate);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 271, iSMSBaudrate, "", (long) -1, eqnum);
    }//end of setsusSMSBaudrate

    /**
     * Item 279, any integer.
     */
    public void setsusSMSSendArea(String SMSSendArea, int index, int eqnum) {
        int iSMSSendArea;
        try {
            iSMSSendArea = Integer.parseInt(SMSSendArea);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 279, iSMSSendArea, "", (long) -1, eqnum);
    }//end of setsusSMSSendArea


    /**
     * Stores the text in item 268 as given.
     */
    public void setsusSMSRecvPhone(String SMSPhoneNum, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 268, -1, SMSPhoneNum, (long) -1, eqnum);
    } //end of setsusSMSRecvPhone

    /**
     * Stores the text in item 269, the item funsusSMSPinCode never returns.
     */
    public void setsusSMSPinCode(String SMSPinCode, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 269, -1, SMSPinCode, (long) -1, eqnum);
    }//end of setsusSMSPinCode

    /**
     * Stores the text in item 267 as given.
     */
    public void setsusSMSComment(String SMSComment, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 267, -1, SMSComment, (long) -1, eqnum);
    }//end of setsusSMSComment

    /**
     * Stores the text in item 270 as given.
     */
    public void setsusSMSPort(String SMSPort, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 270, -1, SMSPort, (long) -1, eqnum);
    }//end of setsusSMSPort

    /**
     * Parses up to 401 comma-ended numbers into slots 0 to 400 of item 319. A bad entry stores 0,
     * and the first missing comma ends the list.
     */
    public void setsusSMSContentCFG(String setDataString, int index, int eqnum) {
        int eprcNum;
        String eprc;
        int firstIndex, secondIndex;

        firstIndex = 0;

        for (int nIndex = 0; nIndex < 401; nIndex++) {
            secondIndex = setDataString.indexOf(",", firstIndex);
            if (secondIndex == -1) break;
            eprc = setDataString.substring(firstIndex, secondIndex);
            try {
                eprcNum = Integer.parseInt(eprc);
            } catch (Exception e) {
                eprcNum = 0;
            }

            util.cclsetData(Monitor1.osName, 319, eprcNum, "",
                    nIndex, eqnum);
            firstIndex = secondIndex + 1;
        }
    }//end of setsusSMSContentCFG

    /**
     * Expects seven comma-terminated fields: port index, baud rate, send number, receive number,
     * service centre, PIN and a numeric value (PIN needed, 0/1). An example is "1,9600,a,b,c,d,1,".
     * Anything after the seventh comma is ignored. They are stored where util.SendTestSMS and
     * ModemCom read them: port name 277 (entry of the PC port list 2208), baud 278, receivers 275,
     * PIN 276, PIN needed 274; the result slot 273 is cleared. Nothing reads a send number or a
     * service centre (the modem's SIM has them), so those two are not stored.
     */
    public void setsusSMSTest(String setDataString, int index, int eqnum) {
        int firstIndex, secondIndex;
        int iComIdx, iBaudrate, value;
        int thirdComIdx, forthComIdx, fifthComIdx, sixthComIdx, seventhComIdx;
        String sendPhoneNum, recvPhoneNum, serviceCenter;
        String pinCode, phoneNum;

        firstIndex = setDataString.indexOf(",", 0);
        secondIndex = setDataString.indexOf(",", firstIndex + 1);
        thirdComIdx = setDataString.indexOf(",", secondIndex + 1);
        forthComIdx = setDataString.indexOf(",", thirdComIdx + 1);
        fifthComIdx = setDataString.indexOf(",", forthComIdx + 1);
        sixthComIdx = setDataString.indexOf(",", fifthComIdx + 1);
        seventhComIdx = setDataString.indexOf(",", sixthComIdx + 1);

        // All seven commas must be found before anything is written, so short input changes
        // nothing.
        if ((firstIndex == -1) ||
                (secondIndex == -1) ||
                (thirdComIdx == -1) ||
                (forthComIdx == -1) ||
                (fifthComIdx == -1) ||
                (sixthComIdx == -1) ||
                (seventhComIdx == -1))
            return;

        // The first field is a position in the PC port list, not a port name.
        phoneNum = setDataString.substring(0, firstIndex);
        try {
            iComIdx = Integer.parseInt(phoneNum);
        } catch (Exception e) {
            return;
        }
        // The value stored in item 277 is the text of entry iComIdx of item 2208, so the port list
        // set through setsusPCPortInfo decides which name is used.
        util.cclsetData(Monitor1.osName, 277, -1,
                util.cclgetDataString(Monitor1.osName, 2208, iComIdx, 0), (long) -1, eqnum);

        phoneNum = setDataString.substring(firstIndex + 1, secondIndex);
        try {
            iBaudrate = Integer.parseInt(phoneNum);
        } catch (Exception e) {
            return;
        }
        // Writes happen field by field. A bad last field leaves items 277, 278, 275 and 276
        // already changed, while 274, 273 and 116 stay as they were.
        util.cclsetData(Monitor1.osName, 278, iBaudrate,
                "", (long) -1, eqnum);

        recvPhoneNum = setDataString.substring(thirdComIdx + 1, forthComIdx);
        util.cclsetData(Monitor1.osName, 275, -1, recvPhoneNum,
                (long) -1, eqnum);

        pinCode = setDataString.substring(fifthComIdx + 1, sixthComIdx);
        util.cclsetData(Monitor1.osName, 276, -1, pinCode, (long) -1, eqnum);

        phoneNum = setDataString.substring(sixthComIdx + 1, seventhComIdx);
        try {
            value = Integer.parseInt(phoneNum);
        } catch (Exception e) {
            return;
        }
        util.cclsetData(Monitor1.osName, 274, value,
                "", (long) -1, eqnum);
        util.cclsetData(Monitor1.osName, 273, 0, "", (long) -1, eqnum);

        // Writing 15 to item 116 comes last, after every field parsed and the result slot was
        // cleared.
        util.cclsetData(Monitor1.osName, 116,
                15, "", (long) -1, eqnum);
    }//end of setsusSMSTest

    // Pager settings
    public void setsusPagerDialOutWay(String pagerDialOutWay, int index, int eqnum) {
        // Item 281, any integer.
        int ipagerDialOutWay;
        try {
            ipagerDialOutWay = Integer.parseInt(pagerDialOutWay);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 281,
                ipagerDialOutWay, "", (long) -1, eqnum);

    }//end of setsusPagerDialOutWay


    /**
     * Item 282, any integer.
     */
    public void setsusPagerExteriorWait(String exteriorWait, int index, int eqnum) {
        int iExteriorWait;
        try {
            iExteriorWait = Integer.parseInt(exteriorWait);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 282,
                iExteriorWait, "", (long) -1, eqnum);

    }//end of setsusPagerExteriorWait

    /**
     * Item 283, any integer.
     */
    public void setsusPagerAccessWait(String accessWait, int index, int eqnum) {
        int iAccessWait;
        try {
            iAccessWait = Integer.parseInt(accessWait);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 283,
                iAccessWait, "", (long) -1, eqnum);
    }//end of setsusPagerAccessWait

    /**
     * Item 284, any integer.
     */
    public void setsusPagerMsgBeforeWait(String msgBeforeWait, int index, int eqnum) {
        int iMsgBeforeWait;
        try {
            iMsgBeforeWait = Integer.parseInt(msgBeforeWait);
        } catch (NumberFormatException nfe) {
            return;
        }
        util.cclsetData(Monitor1.osName, 284,
                iMsgBeforeWait, "", (long) -1, eqnum);
    }//end of setsusPagerMsgBeforeWait

    /**
     * Stores the text in item 287 as given.
     */
    public void setsusPagerExteriorCode(String pagerExteriorCode, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 287,
                -1, pagerExteriorCode, (long) -1, eqnum);
    }//end of setsusPagerExteriorCode

    /**
     * Stores the text in item 289 as given.
     */
    public void setsusPagerAccessNumber(String pagerAccessNumber, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 289,
                -1, pagerAccessNumber, (long) -1, eqnum);

    }//end of setsusPagerAccessNumber

    /**
     * Stores the text in item 290 as given.
     */
    public void setsusPagerNumber(String pagerNumber, int index, int eqnum) {
        util.cclsetData(Monitor1.osName, 290,
                -1, pagerNumber, (long) -1, eqnum);
    }//end of setsusPagerNumber




/**
 * Item 291, any integer; a non-number is ignored.
 */
public void setsusPagerMsgEndCode(String setDataString,int remoteProtocol,int remoteBuffer){
    int tmpInt = 0;
    try {
        tmpInt = Integer.parseInt(setDataString);
    } catch (NumberFormatException nfe) {
        return;
    }
    util.cclsetData(Monitor1.osName, 291, tmpInt, "",-1L, remoteBuffer);
}

/**
 * Stores the text in item 296 as given.
 */
public void setsusPagerPort(String setDataString,int remoteProtocol,int remoteBuffer){
    util.cclsetData(Monitor1.osName, 296, -1, setDataString,-1L, remoteBuffer);
}

// Parses a comma-terminated list of integers; entries that are not numbers are stored as 0.
public void setsusPagerContentCFG(String setDataString,int remoteProtocol,int remoteBuffer){
    int i;
    int j;
    int k;
    int tmpInt;

    String tmpString;

    String string = setDataString;

    j = 0;
    // At most 401 entries go to slots 0 to 400 of item 320. The first missing comma ends the list,
    // so "3,4" writes only slot 0.
    for (i = 0; i < 401; i++) {
        k = string.indexOf(",",j);
        if (k == -1) {
            break;
        }
        tmpString = string.substring(j, k);
        try {
            tmpInt = Integer.parseInt(tmpString);
        } catch (Exception e) {
            tmpInt = 0;
        }
        util.cclsetData(Monitor1.osName, 320, tmpInt, "",i, remoteBuffer);
        j = k + 1;
    }
}

// Expects "address;message;": stores both and triggers the test send.
public void setsusTestPager(String setDataString,int remoteProtocol,int remoteBuffer){
    int i;
    int j;
    int k;

    String tmpstring;

    i = 0;
    j = setDataString.indexOf(";",i);
    k = setDataString.indexOf(";",j+1);
    // Both semicolons are required, and anything after the second is ignored. Worked example:
    // "123;hi;" stores "123" in item 297 and "hi" in item 298, then writes 6 to item 116.
    if ((j == -1) || (k == -1 )) {
        return;
    }
    tmpstring = setDataString.substring(i,j);
    util.cclsetData(Monitor1.osName, 297, -1, tmpstring,-1L, remoteBuffer);
    tmpstring = setDataString.substring(j+1,k);
    util.cclsetData(Monitor1.osName, 298, -1, tmpstring,-1L, remoteBuffer);
    util.cclsetData(Monitor1.osName, 116, 6, "",-1L, remoteBuffer);
}

// Expects "selected,port0,port1,...,": the first number is the selected port, the rest are port entries.
public void setsusPCPortInfo(String setDataString,int remoteProtocol,int remoteBuffer){
    int i = 0;
    int j;
    int k;
    int tmpInt;

    String tmpstring;

    j = setDataString.indexOf(",",i);
    if (j == -1 ) {
        return;
    }
    tmpstring = setDataString.substring(i,j);
    try {
        tmpInt = Integer.parseInt(tmpstring);
    } catch (Exception e) {
        return;
    }
    // funsusPCPortInfo reads item 2207 back as the number of names to list, so it should match the
    // number of names sent.
    util.cclsetData(Monitor1.osName, 2207, tmpInt, "",-1L, remoteBuffer);
    i = j + 1;
    // Names go to slots 0 upward of item 2208 while they end with a comma. Worked example:
    // "2,COM1,COM2," stores 2, "COM1" and "COM2". Slots beyond the names sent keep their old text.
    k = setDataString.indexOf(",",i);
    j = 0;
    while (k != -1) {
        tmpstring = setDataString.substring(i,k);
        util.cclsetData(Monitor1.osName, 2208, -1, tmpstring,j, remoteBuffer);
        j++;
        i = k + 1;
        k = setDataString.indexOf(",",i);
    }
}

/**
 * Item 720 for the port and UPS; threadUPSNum is the port and globeahead the UPS, as in the
 * setters below.
 */
public void setsusBatAlarm(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){

    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
    } catch (NumberFormatException nfe) {
        return;
    }
    util.cclsetUPSInfoData(Monitor1.osName, 720, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
}

/**
 * Stores item 722 and sends "AR" followed by the original text, both only when the text parses as
 * an integer. Worked example: "1" sends "AR1".
 */
public void setsusEnableReboot(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 722, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        util.sendImediatelyCommand(new StringBuffer().append("AR").append(setDataString).toString(), 32,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

/**
 * Stores item 504 and sends "V" plus the original text with code 35.
 */
public void setupsOutputRating(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 504, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        util.sendImediatelyCommand(new StringBuffer().append("V").append(setDataString).toString(), 35,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

/**
 * Stores item 728 and sends "GR" plus the text with code 31.
 */
public void setupsGreenFunction(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 728, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        util.sendImediatelyCommand(new StringBuffer().append("GR").append(setDataString).toString(), 31,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

/**
 * Stores item 729 and sends "AT" plus the text with code 33.
 */
public void setupsAutoTest(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 729, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        util.sendImediatelyCommand(new StringBuffer().append("AT").append(setDataString).toString(), 33,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

/**
 * Only 0, 1 and 2 are accepted. They are stored in item 912 and sent as IPN, IPW or IPG; other
 * numbers change nothing.
 */
public void setupsInputType(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=0&&tmpInt<=2){
            util.cclsetUPSInfoData(Monitor1.osName, 912, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            if(tmpInt==0) tmpString="IPN";
            else if(tmpInt==1) tmpString="IPW";
            else tmpString="IPG";
            util.sendImediatelyCommand(tmpString, 34,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}

/**
 * Stores item 813 and sends "EB" with at least two digits: 5 gives "EB05", and 12 gives "EB12".
 */
public void setupsEBM(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 813, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
        if(tmpInt>=10) tmpString=new StringBuffer().append("EB").append(String.valueOf(tmpInt)).toString();
        else tmpString=new StringBuffer().append("EB0").append(String.valueOf(tmpInt)).toString();
        util.sendImediatelyCommand(tmpString, 36,threadUPSNum,globeahead);
    } catch (NumberFormatException nfe) {
        return;
    }
}

/**
 * Stores item 747 only, with no device command, and ignores a non-number. The EPO, converter,
 * auto-transfer, auto-detect, power, parallel, short-circuit and deep-discharge setters below work
 * the same way for items 748, 749 and 751 to 756.
 */
public void setsusEnableECO(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 747, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableEPO(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 748, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableConverter(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 749, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
/**
 * Stores item 750, and on a non-number returns before item 2232 is read, so no command goes out.
 */
public void setsusEnableBuzerAlarm(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 750, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
        return;
    }
    // Only connection type 3 gets the buzzer command sent directly.
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 2232, threadUPSNum, globeahead,-1, 0);
    if(tmpInt == 3){
        util.sendImediatelyCommand(
            (new StringBuilder("BS")).append(setDataString).
            toString(), 160,
            threadUPSNum, globeahead);
    }

}
public void setsusEnableAutoTransfer(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 751, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableAutoDetectFreq(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 752, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnablePowerSement(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 753, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableParallel(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 754, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableShortCurcultClear(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 755, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
public void setsusEnableDeepSchager(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;

    try {
        tmpInt = Integer.parseInt(setDataString);
        util.cclsetUPSInfoData(Monitor1.osName, 756, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
    }
}
/**
 * Sends "CF50" with code 103 or "CF60" with code 104. Other values are ignored, and nothing is
 * stored in item 763, so funsusOutputFreq keeps reporting the device's own value.
 */
public void setsusOutputFreq(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt==50||tmpInt==60){
            if(tmpInt==50) {
                tmpString="CF50";
                util.sendImediatelyCommand(tmpString, 103,threadUPSNum,globeahead);
            }
            else {
                tmpString="CF60";
                util.sendImediatelyCommand(tmpString, 104,threadUPSNum,globeahead);
            }
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
/**
 * Acts only on values in SSettingsClass.RATINGV: it stores item 762 and sends "V" plus the text
 * with code 95.
 */
public void setsusOutputVolt(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(SSettingsClass.RATINGV.contains(tmpInt)){
            util.cclsetUPSInfoData(Monitor1.osName, 762, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            tmpString=new StringBuffer().append("V").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 95,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
// Expects a sign or digit followed by two digits; a leading zero after the sign is dropped before parsing.
public void setsusOutputVoltAjust(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    String tmpString2="";
    if (setDataString == null || setDataString.length() != 3) {
        return;
    }
    char first = setDataString.charAt(0);
    if (!(first == '-' || first == '+' || isAsciiDigit(first))
            || !isAsciiDigit(setDataString.charAt(1))
            || !isAsciiDigit(setDataString.charAt(2))) {
        return;
    }
    // Worked examples: "-05" stores -5, "+12" stores 12 and "007" stores 7. The device always gets
    // "VT" followed by the three original characters, such as "VT-05", with code 105.
    if(setDataString.substring(0,1).equals("-")){
        if(setDataString.substring(1,2).equals("0")) tmpString2=new StringBuffer().append("-").append(setDataString.substring(2,3)).toString();
        else tmpString2=new StringBuffer().append("-").append(setDataString.substring(1,3)).toString();
    }
    else{
        if(setDataString.substring(1,2).equals("0")) tmpString2=setDataString.substring(2,3);
        else tmpString2=setDataString.substring(1,3);
    }
    try {
        tmpInt = Integer.parseInt(tmpString2);
        util.cclsetUPSInfoData(Monitor1.osName, 757, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
    } catch (NumberFormatException nfe) {
        tmpInt=0;
    }
    tmpString=new StringBuffer().append("VT").append(setDataString).toString();
    util.sendImediatelyCommand(tmpString, 105,threadUPSNum,globeahead);
}

/**
 * Accepts only '0' to '9'. Character.isDigit would also accept digits from other scripts, which
 * Integer.parseInt would then read.
 */
private static boolean isAsciiDigit(char c) {
    return c >= '0' && c <= '9';
}
/**
 * Only 1 to 8 is accepted: the value is stored in item 760 and "CA" plus the text is sent with
 * code 110.
 */
public void setsusMaxChager(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=1&&tmpInt<=8){
            util.cclsetUPSInfoData(Monitor1.osName, 760, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            tmpString=new StringBuffer().append("CA").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 110,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
/**
 * Only 12 to 24 is accepted: the value is stored in item 761 and "CP" plus the text is sent with
 * code 108.
 */
public void setsusBatteryUnix(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=12&&tmpInt<=24){
            util.cclsetUPSInfoData(Monitor1.osName, 761, tmpInt, "",-1L,threadUPSNum, globeahead,-1, remoteBuffer);
            tmpString=new StringBuffer().append("CP").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 108,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
/**
 * Only 400 to 8000 is sent, as "MW" with four digits: 500 gives "MW0500" and 4000 gives "MW4000".
 * Nothing is stored in item 758.
 */
public void setsusMaxActiveW(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=400&&tmpInt<=8000){
            if(tmpInt<1000) tmpString=new StringBuffer().append("MW0").append(setDataString).toString();
            else tmpString=new StringBuffer().append("MW").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 112,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
/**
 * 500 to 10000 is padded to five digits: 800 gives "MV00800", 2500 gives "MV02500" and 10000 gives
 * "MV10000", all with code 114. Item 759 is not written.
 */
public void setsusMaxViewV(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=500&&tmpInt<=10000){
            if(tmpInt<1000) tmpString=new StringBuffer().append("MV00").append(setDataString).toString();
            else if(tmpInt>=1000&&tmpInt<10000) tmpString=new StringBuffer().append("MV0").append(setDataString).toString();
            else tmpString=new StringBuffer().append("MV").append(setDataString).toString();
            util.sendImediatelyCommand(tmpString, 114,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
/**
 * Only 0 and 2 act, sending "MT0" or "MT2" with code 47. No item is stored.
 */
public void setupsModeEnable(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt==0||tmpInt==2){
            if(tmpInt==0) tmpString="MT0";
            else tmpString="MT2";
            util.sendImediatelyCommand(tmpString, 47,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
/**
 * Only 1 to 3 act, sending "SR1" to "SR3" with code 45. No item is stored.
 */
public void setupsSlewRate(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt=0;
    String tmpString="";
    try {
        tmpInt = Integer.parseInt(setDataString);
        if(tmpInt>=1&&tmpInt<=3){
            tmpString=new StringBuffer().append("SR").append(String.valueOf(tmpInt)).toString();
            util.sendImediatelyCommand(tmpString, 45,threadUPSNum,globeahead);
        }
    } catch (NumberFormatException nfe) {
        return;
    }
}
// Expects "low;high"; both values must lie in 5..30 and are sent zero-padded to three digits.
public void setupsBypassVoltRange(String setDataString,int remoteProtocol,int remoteBuffer,int threadUPSNum,int globeahead){
    int tmpInt;
    int j;
    String tmpString;
    String tmpString2;
    j = setDataString.indexOf(";",0);
    if (j == -1 ) {
        return;
    }
    tmpString = setDataString.substring(0, j);
    try {
        tmpInt = Integer.parseInt(tmpString);
    } catch (Exception e) {
        return;
    }
    if(tmpInt>=5&&tmpInt<=30){
        if(tmpInt<10){
            tmpString=new StringBuffer().append("BV00").append(String.valueOf(tmpInt)).toString();
        }
        else{
            tmpString=new StringBuffer().append("BV0").append(String.valueOf(tmpInt)).toString();
        }


        // Worked example: "8;25" builds "BV008 025" and sends it with code 54. If the second value
        // is bad or out of range nothing is sent, and items 733 and 734 are never written here.
        tmpString=new StringBuffer().append(tmpString).append(" ").toString();

        tmpString2 = setDataString.substring(j+1, setDataString.length());
        try {
            tmpInt = Integer.parseInt(tmpString2);
        } catch (Exception e) {
            return;
        }
        if(tmpInt>=5&&tmpInt<=30){
            if(tmpInt<10){
                tmpString=new StringBuffer().append(tmpString).append("00").toString();
                tmpString=new StringBuffer().append(tmpString).append(String.valueOf(tmpInt)).toString();
            }
            else{
                tmpString=new StringBuffer().append(tmpString).append("0").toString();
                tmpString=new StringBuffer().append(tmpString).append(String.valueOf(tmpInt)).toString();
            }
            util.sendImediatelyCommand(tmpString, 54,threadUPSNum,globeahead);
        }
    }
}
    /**
     * Same shape as the voltage range, with prefix "BF", range 2 to 20 and code 52: "5;12" sends
     * "BF005 012". Nothing is stored in items 735 and 736.
     */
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

	/**
	 * Range 1 to 10, with prefix "EV" and code 43. Each valid value is stored in item 737 or 738
	 * as soon as it is checked, so a valid low value with a bad high one stores the low value and
	 * sends nothing. Worked example: "3;10" sends "EV003 010".
	 */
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
	
	/**
	 * Range 2 to 10, with prefix "EF" and code 41. The values are stored in items 739 and 740 as
	 * they are checked. Worked example: "2;10" sends "EF002 010".
	 */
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

	/**
	 * Range 2 to 10, with prefix "LF" and code 116. The first value is stored in item 746 and the
	 * second in item 745, each once it passes the check. Worked example: "4;6" sends "LF004 006".
	 */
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
	
	/**
	 * Only 1 calls util.mWriteCFG. 0, other numbers and non-numbers do nothing.
	 */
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
	
	/**
	 * These four setters pass a comma list to setArrayDataInt for items 819, 820, 823 and 824, the
	 * same lists the matching readers return.
	 */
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
	
	/**
	 * Returns "public" for every address and flag. authenticate and every reply built in callback
	 * depend on this value.
	 */
	public String getGeneralCommunity(String ipString, int flag)
	{
		String cclReturn="public";
		return(cclReturn);
	}	
	
	/**
	 * Builds a PDU with command byte -93 that describes this agent and sends it to the trap
	 * sender. The first binding is "host,portCount,name,upsCount,...#port;port;..." with
	 * "#addr,addr," added when addresses exist. Then each port adds bindings with per-UPS P-codes,
	 * protocol types, status, model, serial, load, module and extra data. Every per-port string
	 * starts "port,count," because several bindings share one OID.
	 */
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
		// Item 2201 is the port count, the same one funsusUPSPortInfo reports.
		int  tmpInt = util.cclgetDataInt( Monitor1.osName,2201,-1,0);
		tmpStr2 = String.valueOf( tmpInt );
		tmpString = tmpString+tmpStr2;
		tmpString = tmpString+",";
		for ( i = 0; i < tmpInt; i++ )
		{
		    tmpStr2 = util.cclgetDataString( Monitor1.osName,2202,i,0);
		    tmpString = tmpString + tmpStr2;
		    tmpString = tmpString+",";
		    // Item 2209 maps list position i to the port index under which the UPS data is stored.
		    // Every per-UPS read uses that index, not i.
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
		// The address list from items 1926 (count) and 1925 is added after a second '#' only when
		// it is not empty. Worked example: one port "COM1" with 2 UPS, stored as port 0, and
		// addresses a and b gives "host,1,COM1,2,#0;#a,b,".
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
		// (byte)0xff is -1, so addvarbind takes STRING from the name here.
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

			// For protocol types 8 and 17 the status list covers 129 units, and for type 6 it
			// covers 7, instead of the counted UPS. The model, serial, load and addIntToPDU lists
			// below use the same enlarged count.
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
				    // Type 21 reports item 765 as its status; all others report item 701.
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
				// Types 14 and 25 skip the load list. Instead they send "type,port,0," followed by
				// item 730 for units 1 to 51.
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
					// Types 8 and 17 send "type,port,726," with eight item-731 values and item 732
					// at the end. Type 6 sends only "type,port,726,". Other types add no module
					// binding.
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
				
				// The last four bindings take their OIDs from SSNMPProt1Class.OID_ARRAY at
				// positions 206, 204, 238 and 239. replyInternetAgentInfo uses 207 and 205 for the
				// first two.
				addIntToPDU( pdu2, portIndex, upsNo, 743, 206 );
				addIntToPDU( pdu2, portIndex, upsNo, 767, 204 );
				addIntToPDU( pdu2, portIndex, upsNo, 510, 238 );
				addStringToPDU( pdu2, portIndex, upsNo, 511, 239 );
		}
		//把system信息发送出去
		SNMPSend(sutil.getIpFromPdu(pdu),pdu2,pdu.getRemotePort());
    }

	void replyInternetAgentInfo(SnmpPDU pdu) {
		SnmpPDU pdu2 = new SnmpPDU();
		sutil.getIpFromPdu(pdu);
		SnmpAPI api = SNMPAgent.api;

		pdu2.setCommand((byte) -93);

		String tmpString = "";
		String tmpStr2 = "";
		try {
			tmpStr2 = Monitor1.localHostName;
		} catch (Exception e) {
			tmpStr2 = "";
		}
		tmpString = tmpStr2 + ",";

		int portNum = util.cclgetDataInt(Monitor1.osName, 2201,
				-1, 0);
		tmpStr2 = String.valueOf(portNum);
		tmpString += tmpStr2;
		tmpString += ",";

		int j;

		String tmpStr1 = "";
		for (int i = 0; i < portNum; i++) {
			tmpStr2 = util
					.cclgetDataString(Monitor1.osName, 2202, i, 0);
			tmpString += tmpStr2;
			tmpString += ",";

			int tmpi = util.cclgetDataInt(Monitor1.osName,
					2209, i, 0);
			j = util.cclgetDataInt(Monitor1.osName,
					2203, tmpi, 0);
			tmpStr2 = String.valueOf(j);
			tmpString += tmpStr2;
			tmpString += ",";

			tmpStr1 += String.valueOf(tmpi) ;
			tmpStr1 += ";";
		}

		//break line between serial port information and internet information
		tmpString += "#";
		tmpString += tmpStr1;

		//internet card/information
		new util();
		int IPNo = util.cclgetDataInt(Monitor1.osName, 1926,
				-1, 0);
		String IPs = "";
		String tmpIP = "";
		for (int ii = 0; ii < IPNo; ii++) {
			new util();
			tmpIP = util.cclgetDataString(Monitor1.osName,
					1925, ii, 0);
			IPs += tmpIP;
			IPs += ",";
		}

		if (!IPs.equals("")) {
			tmpString += "#";
			tmpString += IPs;
		}
		SnmpOID oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.2.0");
		addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

		int serialPortNo = util.cclgetDataInt(Monitor1.osName,
				2201, -1, 0);
		for (int i = 0; i < serialPortNo; i++) {

			tmpStr2 = util.cclgetDataString(Monitor1.osName,
					2202, i, 0);

			int k = util.cclgetDataInt(Monitor1.osName,
					2209, i, 0);
			int m = util.cclgetDataInt(Monitor1.osName,
					2203, k, 0);

			//UPSNo
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";

			//P-code of UPS
			for (int l = 0; l < m; l++) {
				int UPStype = util.cclgetDataIntExt(Monitor1.osName,
						2204, k, 0, l);

				tmpStr2 = String.valueOf(UPStype);
				tmpString += tmpStr2;
				tmpString += ",";
			}

			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.3.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

			//optype of UPS
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";
			for (int l = 0; l < m; l++) {
				int optype = util.cclgetDataIntExt(Monitor1.osName,
						2205, k, 0, l);
				tmpStr2 = String.valueOf(optype);
				tmpString += tmpStr2;
				tmpString += ",";
			}

			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.4.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
            int tmpInt = util.cclgetDataIntExt(Monitor1.osName, 2205, k, 0, 0);

            // 0x81 and 0x07 are 129 and 7, the same enlarged counts replyAgentInfo uses.
            if (tmpInt == 8 || tmpInt == 17)
				m=0x81;
            else if (tmpInt == 6)
				m = 0x07;
			//upslist
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";
			for (int l = 0; l < m; l++) {
				int ups;

				// 0x15 is 21, the type whose status comes from item 765.
				if(tmpInt==0x15)
					ups = util.cclgetUPSInfoInt(Monitor1.osName,
							765,
							k,
							l,
							-1,
							0);
				else
					ups = util.cclgetUPSInfoInt(Monitor1.osName,
							701,
							k,
							l,
							-1,
							0);

				tmpStr2 = String.valueOf(ups);
				tmpString += tmpStr2;
				tmpString += ",";
			}

			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.6.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

			//model
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";
			for (int l = 0; l < m; l++) {
				String model = util.cclgetUPSInfoString(Monitor1.osName,
						502, k, l, -1, 0);
				tmpString += model;
				tmpString += ",";
			}
			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.7.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

            //serial number
            tmpString = String.valueOf(k);
            tmpString += ",";
            tmpString += String.valueOf(m);
            tmpString += ",";
            for (int l = 0; l < m; l++) {
                String serialnum = util.cclgetUPSInfoString(Monitor1.osName,
                    2212, k, l, -1, 0);
                serialnum = sutil.getValidSerialNum(serialnum);
                tmpString += serialnum;
                tmpString += ",";
            }

            oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.25.0");
            addvarbind(pdu2,oid1,"STRING",tmpString,(byte)-1);

            int tmpInt2 = util.cclgetDataIntExt(Monitor1.osName,
                    2205, k, 0, 0);

			// Types 14 and 25 again get the 51-unit module list from item 730 instead of the load
			// list.
			if (tmpInt2 != 14 && tmpInt2 != 25) {
				//UPS status
				tmpString = String.valueOf(k);
				tmpString += ",";
				tmpString += String.valueOf(m);
				tmpString += ",";
				for (int l = 0; l < m; l++) {
					int ups = util.cclgetUPSInfoInt(Monitor1.osName,
						1004, k, l, -1, 0);
					tmpStr2 = String.valueOf(ups);
					tmpString += tmpStr2;
					tmpString += ",";
				}
				oid1 = new SnmpOID(".1.3.6.1.2.1.33.1.2.3.0");
				addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

				tmpInt2 = util.cclgetDataIntExt(Monitor1.osName,
						2205, k, 0, 0);
				if (tmpInt2 == 8 || tmpInt2 == 17) {
					tmpString = String.valueOf(tmpInt2);
					tmpString += ",";
					tmpString += String.valueOf(k);
					tmpString += ",";
					int tmpSC = util.cclgetDataInt(Monitor1.osName,
							726,
							k,
							0);
					tmpString += String.valueOf(tmpSC);
					tmpString += ",";
					for (int l = 0; l < 8; l++) {
						int ups = util.cclgetUPSInfoInt(Monitor1.osName,
								731,
								k,
								l,
								-1,
								0);
						tmpStr2 = String.valueOf(ups);
						tmpString += tmpStr2;
						tmpString += ",";

					}
					int controlState = util.cclgetDataInt(Monitor1.osName,
							732,
							k,
							0);
					tmpString += String.valueOf(controlState);
					tmpString += ",";
					oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
					addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
				} else if (tmpInt2 == 6) {
					tmpString = String.valueOf(tmpInt2);
					tmpString += ",";
					tmpString += String.valueOf(k);
					tmpString += ",";
					int tmpSC = util.cclgetDataInt(Monitor1.osName,
							726,
							k,
							0);
					tmpString += String.valueOf(tmpSC);
					tmpString += ",";
					oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
					addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
				}
			}

			else
			{
				tmpString = String.valueOf(tmpInt2);
                		tmpString += ",";
                		tmpString += String.valueOf(k);
                		tmpString += ",";
                		tmpString += "0";
				tmpString += ",";
				int tmpUPS = -1;
				for (int l = 1; l < 51+1; l++) {
					tmpUPS = util.cclgetUPSInfoInt(Monitor1.osName,
							730, k, l, -1, 0);
					tmpString += String.valueOf(tmpUPS);
					tmpString += ",";
				}
				oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
				addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
			}

		// add further per-UPS data
		addIntToPDU(pdu2, k, m, 743, 207);
		addIntToPDU(pdu2, k, m, 767, 205);
		addIntToPDU(pdu2, k, m, 510, 238);
		addStringToPDU(pdu2, k, m, 511, 239);

	}
	//send the pdu back to the requester's address and port
	SNMPSend(sutil.getIpFromPdu(pdu),pdu2,pdu.getRemotePort());
	}



    /**
     * Adds one binding "board,count,v0,v1,...," with string item CCL_DATA for each of UPSNo units,
     * under the OID at SSNMPProt1Class.OID_ARRAY[ID]. Worked example: board 0 with two units "A"
     * and "B" gives "0,2,A,B,".
     */
    private void addStringToPDU(SnmpPDU pdu2,
                                int BoardIndex,
                                int UPSNo,
                                int CCL_DATA,
                                int ID)
    {
        String tmpString;

        tmpString = String.valueOf(BoardIndex);
        tmpString += ",";
        tmpString += String.valueOf(UPSNo);
        tmpString += ",";

        for (int j = 0; j < UPSNo; j++) {
            String tmpInt = String.valueOf(util.cclgetUPSInfoString(Monitor1.osName, CCL_DATA,
                BoardIndex, j,
                -1,0));
            tmpString += tmpInt;
            tmpString += ",";
        }

        SnmpOID oid1 = new SnmpOID(SSNMPProt1Class.OID_ARRAY[ID]);
        addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
    }

    /**
     * Same as addStringToPDU for an integer item: board 1 with values 3 and 4 gives "1,2,3,4,".
     */
    private void addIntToPDU(SnmpPDU pdu2,
                             int BoardIndex,
                             int UPSNo,
                             int CCL_DATA,
                             int ID)
    {
        String tmpString;

        tmpString = String.valueOf(BoardIndex);
        tmpString += ",";
        tmpString += String.valueOf(UPSNo);
        tmpString += ",";

        for (int j = 0; j < UPSNo; j++) {
            int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, CCL_DATA, BoardIndex, j, -1,0);
            tmpString += String.valueOf(tmpInt);
            tmpString += ",";
        }

        SnmpOID oid1 = new SnmpOID(SSNMPProt1Class.OID_ARRAY[ID]);
        addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
    }

    /**
     * Lists integer item cclDataIndex for every UPS counted on BoardIndex (item 2203), each
     * followed by a comma. Zero UPS gives an empty string. The readers whose writes go through
     * setArrayDataInt use it.
     */
    private void getArrayDataInt(int cclDataIndex,int BoardIndex) {
        StringBuffer tmpBuffer = new StringBuffer("");
        int UPSNo = util.cclgetDataInt(Monitor1.osName,
            2203, BoardIndex,0);

        for (int i=0;i<UPSNo;i++) {
            int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                cclDataIndex, BoardIndex, i, -1,0);
            tmpBuffer.append(String.valueOf(tmpInt)+",");
        }
        SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Writes the list entries to UPS 0, 1, and so on, in order. If sutil.splitString returns null
     * or nothing, nothing is written. A non-number stops the loop, and earlier writes stay.
     */
    private void setArrayDataInt(String SetData,int cclDataIndex,int BoardIndex,int remoteBuffer) {
        int tmpInt = -1;
        String [] tmpStrArray = null;

        tmpStrArray = sutil.splitString(SetData,",");
        if((tmpStrArray==null) || (tmpStrArray.length==0))
            return;

        for (int i=0;i<tmpStrArray.length;i++) {
            try{
                tmpInt = Integer.parseInt(tmpStrArray[i]);
            }
            catch(NumberFormatException e) { return; }
            util.cclsetUPSInfoData(Monitor1.osName,
				cclDataIndex,tmpInt,"", -1,BoardIndex,i,-1,remoteBuffer);
        }
    }

	/**
	 * Writes one integer for the given port and UPS with buffer 0. A non-number is ignored.
	 */
	private void setDataInt(String SetData,int cclDataIndex,int BoardIndex,int UPSNum) {
        int tmpInt = -1;

        try{
            tmpInt = Integer.parseInt(SetData);
            util.cclsetUPSInfoData(Monitor1.osName,
                cclDataIndex,tmpInt,"", -1, BoardIndex,UPSNum,-1,0);
        }
        catch(NumberFormatException e) { return; }
    }

    /**
     * Writes the text unchanged as string item cclDataIndex for that port and UPS, with buffer 0.
     */
    private void setDataString(String SetData,int cclDataIndex,int BoardIndex,int UPSNum) {
        util.cclsetUPSInfoData(Monitor1.osName,
            cclDataIndex,-1,SetData, -1, BoardIndex,UPSNum,-1,0);
    }
}
