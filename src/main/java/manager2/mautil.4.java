package manager2;
import beans.AgentManager;
import java.io.InputStream;
import privozo.sutil;

/**
 * Collects local and broadcast addresses per platform by parsing the output of ipconfig or
 * ifconfig. Results go into data indexes 1925 (address), 1927 (broadcast) and 1926 (count), with
 * an address and its broadcast sharing the same slot number.
 */
public class mautil {
    static String tmpString1;

    // Data index 1925 holds the local IP addresses, 1927 the broadcast addresses, 1926 their count
    void masetWinBCastIP() {
	    String sIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[1];   
	    int bcastNo = 0;
	    int readMask = 0;
	    int c;
	    try {                   	    
		    cmdArray[0] = "ipconfig";
		    Runtime rt = Runtime.getRuntime();
	    	    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();  		    		    
		    while ( (c = in.read()) != -1) {
			ccltmp += (char)c;
			if (c == 0xA) {
				// An IP line stores its address at the current slot and arms readMask, so that the
				// next line is read as that address's mask.
				int first = ccltmp.indexOf("IP", 0);
				if (first != -1) {
					int second = ccltmp.indexOf(":", first);
					if (second != -1) {
						String strtmp;
						// The value runs from two characters after the colon to the line end. When
						// osName is 29, two trailing characters are cut; otherwise three.
						if (Manager2.osName == 29)
							strtmp = ccltmp.substring(second+2,ccltmp.length()-2);
						else
							strtmp = ccltmp.substring(second+2,ccltmp.length()-3);
						if (sutil.sutilCheckIPAddress(strtmp) == 1) {
							masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
							readMask = 1;
						}	
					}
				}
				else if (readMask == 1) {
					// the line after an IP address line holds the subnet mask
					readMask = 0;
					int second = ccltmp.indexOf(":", first);
					if (second != -1) {
						String strtmp;
						if (Manager2.osName == 29)
							strtmp = ccltmp.substring(second+2,ccltmp.length()-2);
						else
							strtmp = ccltmp.substring(second+2,ccltmp.length()-3);
						if (sutil.sutilCheckIPAddress(strtmp) == 1) {
							String tmpString = magetDataString(Manager2.osName, 1925, bcastNo, 0);
							tmpString = getBcastIP(tmpString, strtmp);							
							masetData(Manager2.osName, 1927, -1, tmpString, bcastNo, 0);
							// The slot advances only after a mask has been paired with its
							// address. An address line with no valid mask after it is overwritten
							// by the next address. At most 100 pairs are kept.
							bcastNo++;
							if (bcastNo >= (int)100)
								break;
						}
					}
				}
				ccltmp = ""; 	
			}	
		    }
		    // The stored addresses are joined as "a,b," so that the local host address can be
		    // searched for by substring.
		    tmpString1 = "";
		    for (int i = 0; i < bcastNo; i++) {
			tmpString1 += magetDataString(Manager2.osName, 1925, i, 0);	
			tmpString1 += ",";
		    }	
		    sIP = Manager2.localHostAddress;	
		    if (tmpString1.indexOf(sIP) == -1) {
			masetData(Manager2.osName, 1925, -1, sIP, 0, 0);
			String tmpString = getBcastIP(sIP, "255.255.255.0");
			masetData(Manager2.osName, 1927, -1, tmpString, 0, 0);
		    }	
		    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
		    in.close();
	    }
	    catch (Exception e) {};
    }
    
    String getBcastIP(String sIP, String sNetMask) {
	    StringBuffer sBcastIP = new StringBuffer("");	
	    int indexIP, indexMask, dotIP, dotMask, bcastBit, maskBit;	
	    if ((sutil.sutilCheckIPAddress(sIP) == 1) && (sutil.sutilCheckIPAddress(sNetMask) == 1)) {
		indexIP = 0;
		indexMask = 0;
		// The first three octets each end at a dot. The fourth runs to the end of the string and
		// is handled after the loop.
		for (int i=0; i<3; i++) {
		    dotIP = sIP.indexOf('.', indexIP);	
		    dotMask = sNetMask.indexOf('.', indexMask);	
		    if ((dotIP != -1) && (dotMask != -1)) {
			String s1 = sIP.substring(indexIP, dotIP);	
			String s2 = sNetMask.substring(indexMask, dotMask);	
			try {
			    bcastBit = Integer.parseInt(s1);
			}
			catch (Exception e) {
			    return "255.255.255.255";
			}
			try {	
			    maskBit = Integer.parseInt(s2);	
			}
			catch (Exception e) {
			    return "255.255.255.255";
			}
			// Masking with 0xFF keeps the inverted mask within a single octet; without it,
			// ~maskBit would be negative.
			bcastBit = bcastBit | (0xFF&(~maskBit));
			sBcastIP.append(String.valueOf(bcastBit) + ".");
			indexIP = dotIP + 1;
			indexMask = dotMask + 1;
		    }
		    else 
			return "255.255.255.255";
		}
		String s1 = sIP.substring(indexIP,sIP.length());	
		String s2 = sNetMask.substring(indexMask, sNetMask.length());	
		try {
		    bcastBit = Integer.parseInt(s1);
		}
		catch (Exception e) {
		    return "255.255.255.255";
		}
		try {
		    maskBit = Integer.parseInt(s2);	
		}
		catch (Exception e) {
		    return "255.255.255.255";
		}
		bcastBit = bcastBit | (0xFF&(~maskBit));
		sBcastIP.append(String.valueOf(bcastBit));
	    }	
	    if (sutil.sutilCheckIPAddress(sBcastIP.toString()) == 1)
		return sBcastIP.toString();
	    else
		return "255.255.255.255";	
    }
    
    public void masetLinuxBCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[1];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				// "inet addr:" is 10 characters long, and the address runs up to the next space.
				int first = ccltmp.indexOf("inet addr:", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+10);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+10,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				// "Bcast:" is 6 characters long. This check runs on every line, not only on lines
				// that held an address.
				first = ccltmp.indexOf("Bcast:", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+6,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
							masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
							bcastNo++;
							if (bcastNo >= 100) {
								break;
							}
				    		}
				    	}
				}
				else {
				    	String strtmp = magetDataString(Manager2.osName, 1925, bcastNo, 0 );
				    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						mautil m = new mautil();
						strtmp = m.getBcastIP(strtmp, "255.255.255.0");
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
				ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    public void masetAIXBCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[2];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
        	    cmdArray[1] = "-a";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				// "inet " is 5 characters long. The address ends at the next space.
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					// The broadcast runs to the end of the line. The final character, the newline,
					// is dropped.
					String strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
				ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    public void masetTRU64BCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[2];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
        	    cmdArray[1] = "-a";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					// The broadcast ends at the next space, or at the newline if no space follows.
					int second = ccltmp.indexOf(" ", first+10);
					if (second == -1)
						second = ccltmp.length()-1;
					String strtmp = ccltmp.substring(first+10,second);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
			    	ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    public void masetHpUxBCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[2];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
        	    // Only the named interface is queried here; lan1 is queried in a second pass
        	    // below.
        	    cmdArray[1] = "lan0";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					String strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
			    	ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
	    
	    // second LAN interface
	    cmdArray[0] = "ifconfig";
	    cmdArray[1] = "lan1";
	    try {                   	    
        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					String strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
			    	ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    public void masetNetWareBCastIP() {
	    int bcastNo = 0;		
	    try {
		    String strtmp = Manager2.localHostAddress;
		    if (sutil.sutilCheckIPAddress(strtmp) == 1) {
			    masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
		    }
			    int indexofDot = strtmp.lastIndexOf(".");
			    String tmpString = strtmp.substring(0, indexofDot + 1);
			    tmpString = tmpString + "255";
				    if (sutil.sutilCheckIPAddress(tmpString) == 1) {
				    	masetData(Manager2.osName, 1927, -1, tmpString, bcastNo, 0);
				    }
				    bcastNo++;
		    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    }
	    catch (Exception e) {};
    }
    
    /**
     * Returns 1 if any of the listed status bits is set in iStatus, otherwise 0.
     */
    public static int magetColorIndex(int iStatus) {
	int colorIndex = 0;
	if ((sutil.sCheckUPSStatus(iStatus, 16) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 128) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 32) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 64) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 2) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 4) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 4096) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 2048) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 8192) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1024) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 16384) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 32768) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 65536) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 8) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1048576) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 2097152) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 4194304) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 8388608) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 16777216) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 33554432) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 67108864) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 134217728) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 268435456) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 536870912) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1073741824) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 262144) == 1) ) {
                colorIndex = 1;
        }
	return colorIndex;
    }

	public static int magetExtendColorIndex(int iStatus, long extendStatus) {
		// Any nonzero extended status forces index 1, whatever iStatus holds.
		if (extendStatus != 0) {
			return 1;
		}
		else {
			return magetColorIndex(iStatus);
		}
	}
    
    /**
     * A port counts as in use only if it exactly equals one of the entries 2202[0..n), where n is
     * the count at 2201, in the view buffer.
     */
    public static boolean portIsUsing(String sPort) {
	    int portNo = magetDataInt(Manager2.osName, 2201, -1, Manager2.ViewBuffer);
	    boolean isUsing = false;
	    for (int i = 0; i < portNo; i++) {
		    String sPortUse = magetDataString(Manager2.osName, 2202, i, Manager2.ViewBuffer);
		    if (sPort.equals(sPortUse)) {
			    isUsing = true;
			    break;
		    }
	    }
	    return isUsing;
    }

    public static void deleteWanAgent(int i) {
	    // The IP is read before deletion, because after deleteAgent the index i no longer refers
	    // to this agent.
	    String ip = AgentManager.getWanAgents().getAgent(i).getIpAddress();
		AgentManager.getWanAgents().deleteAgent(i);
		mautil.setWanAgents();
		mautil.setTreeAction(2,2,ip);
    }

    /**
     * osName is not used here. The path is always the working directory.
     */
    String getPath(int osName) {
       	return System.getProperty("user.dir");
    }
    
}
