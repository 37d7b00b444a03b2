package manager2;

import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;
import javax.swing.tree.DefaultMutableTreeNode;

public class Manager2 implements Runnable {
           public static int osName;

  		   /**
  		    * Rebuilds the children of one agent tree node so they match the current ports,
  		    * devices, cabinets and modules. Location 1 or 2 reads from the LAN or WAN agent list;
  		    * any other value reads local data through mautil. The tree is edited in place, so
  		    * existing nodes keep their objects and only missing ones are added or removed.
  		    */
  		   private void UpdateAgentNode( DefaultMutableTreeNode nodePC, int iAgentLocation )
           {
                 String sNodeIP;
                 String sAgentName;
                 // Per-port arrays are sized for five ports. A port count above five would
                 // overflow them, because neither branch caps iPortNo.
                 String sPort[] = new String[5];

                 int[]    iUPSNo = new int[5];
                 // The second index runs 0..128. It is used both as a device index and as a module
                 // slot, r*16+t+1, whose largest value is 7*16+15+1 = 128.
                 int[][]    iUPSAddress = new int[5][129];
                 String[][] upsName = new String[5][129];
                 int[][]    iProtocol = new int[5][129];


                 int       iPortNo;
                 int		   iPortIndex[] = new int[5];           

                 int[][]  iUPSStatus = new int[5][129];
                 int[][]  extStatus = new int[5][129];
                 int      iCabinetStatus[] = new int[5];
                 int[][]  iModuleStatus = new int[5][129];
                 int[][]  mode = new int[5][129];

 				 int iAgentIconStatus = 0;
                 int nodeLocation = 0;
                 int				tmpintx,tmpinty;
                 if ( iAgentLocation == 1 ||  iAgentLocation == 2 )
                 {  
                    // Selects which mautil name buffer getUPSName reads from. The local branch
                    // passes 0 instead.
                    int viewBuffer = 1;
                    if ( iAgentLocation == 2 )
                    { 
                      nodeLocation = 1;
                      viewBuffer = 2;
                     }
                    AgentManager agents = (iAgentLocation == 2 ? AgentManager.getWanAgents() : AgentManager.getLanAgents());
                    treeNode nodeAgentObj = (treeNode) nodePC.getUserObject();

                    sNodeIP = nodeAgentObj.getIP();


                    RemoteAgent agent = agents.getAgentByIp(sNodeIP);
                    // An IP that the agent list no longer knows leaves the node exactly as it was.
                    if ( agent == null )
                        return;

                    if ( agent.isRemoteAgentNetworkLost() )
                    {
                        // A lost agent is shown as a bare node carrying the warning icon. Its
                        // children are dropped so no stale devices remain visible.
                        nodePC.removeAllChildren();
                        nodeAgentObj.setIconStatus( 1 );
                        return;
                    }

                    int entry = mautil.getEntryIndex(agents, sNodeIP);

                    sAgentName = agent.getHostName();
                    iPortNo = agent.getPortNo();


                    for ( int i = 0; i < iPortNo; i ++)
                    {		

                            Port port = agent.getPort(i);  
                            if ( port == null )
                                continue;

                            sPort[i] = port.getPortName();
                            iPortIndex[i] = port.getPortIndex();
                            // Any out-of-range port index is forced to 0, so a bad value reads
                            // port 0's data instead of failing.
                            if ( iPortIndex[i] < 0 ||  iPortIndex[i] >= 5)
                                iPortIndex[i] = 0;

                            if ( sPort[i] == null )
                                sPort[i] = "Unknown Port";
                            else if (sPort[i].equals("") )
                                sPort[i] = "Unknown Port";

                            iUPSNo[i] = port.getDeviceNo();			

                            iCabinetStatus[i] = port.getCabinetStatus();
                            int j;
                            // Slots for a null device are skipped and keep their defaults: a null
                            // name and zero status.
                            for ( j = 0; j < iUPSNo[i]; j ++)
                            {  
                              Device device = port.getDevice(j);
                              if ( device == null )
                                  continue;

                              iUPSAddress[i][j] = device.getCmcAddrInt();
                              upsName[i][j] = mautil.getUPSName( viewBuffer, entry, iPortIndex[i], j );
                              iUPSStatus[i][j] = device.getStatus();
                              extStatus[i][j] = device.getExtendStatus();
                              iProtocol[i][j] = device.getProtocol();                          
                              mode[i][j] = device.getWorkingMode();
							  // This tests the first device's protocol on every pass. For
							  // protocols 8, 17 and 6, the module arrays are taken from the device
							  // and refilled on each iteration of j.
							  if ( iProtocol[i][0] == 8 || iProtocol[i][0] == 17 
								 || iProtocol[i][0] == 6 )
							  {
								   int k;
								   for ( k = 0; k < 129; k ++)
								   {
									  iModuleStatus[i][k] = device.getModuleExistStatus(k);
                                      // Slot 0 keeps the device's own status. Slots 1..128 are
                                      // overwritten with per-module status, which the module loops
                                      // later read as r*16+t+1.
                                      if ( k > 0 )
									     iUPSStatus[i][k] = device.getModuleStatus(k);
								   }							  
							  }
                            }
                    }
                 } 
                 else 
                 {
                    sNodeIP = mautil.getLocalHostAddressFromBuffer();     
                    try
                    {
                        sAgentName = mautil.getLocalHostNameFromBuffer();
                    }
                    catch ( Exception exc )
                    {
                        // If the buffered host name cannot be read, the node is labelled with a
                        // fixed fallback instead.
                        sAgentName = "Localhost";
                    }

                    iPortNo = mautil.magetDataInt( osName, 2201, -1, 0 );
    			    for ( int i = 0; i < iPortNo; i ++)
                    {
    	    		    sPort[i] = mautil.magetDataString( osName, 2202, i, 0 );
                        iPortIndex[i] = mautil.magetDataInt( osName, 2209, i, 0 );
                        if ( iPortIndex[i] < 0 ||  iPortIndex[i] >= 5)
                            iPortIndex[i] = 0;

                        if ( sPort[i] == null )
                            sPort[i] = "Unknown Port";
                        else if ( sPort[i].equals("") )
                            sPort[i] = "Unknown Port";

                        iUPSNo[i] = mautil.magetDataInt( osName, 2203, iPortIndex[i], 0 );											   
						iCabinetStatus[i] = mautil.magetDataInt( osName,726,iPortIndex[i],0);
							
    	    		    for ( int j =0; j < iUPSNo[i] ; j ++)
     	            	{
    	    	        	iUPSAddress[i][j] = mautil.magetDataIntExt( osName, 2204, iPortIndex[i], 0, j); 
                            upsName[i][j] = mautil.getUPSName( 0, -1, iPortIndex[i], j );
		     	           	iProtocol[i][j] = mautil.magetDataIntExt( osName, 2205, iPortIndex[i], 0, j);
							
							// For protocol 21, only extStatus is set here, and the next line
							// overwrites it. iUPSStatus therefore stays 0 for that protocol.
							if(iProtocol[i][j] == 21)
							    extStatus[i][j] = mautil.magetUPSInfoInt(osName, 765, iPortIndex[i], j, -1, 0);
							else
                              iUPSStatus[i][j] = mautil.magetUPSInfoInt(osName, 701, iPortIndex[i], j, -1, 0);
                            extStatus[i][j] = mautil.magetUPSInfoInt(osName, 767, iPortIndex[i], j, -1, 0);                           
                            mode[i][j] = mautil.magetUPSInfoInt(osName, 743, iPortIndex[i], j, -1, 0);
    	    		    }
						if ( iProtocol[i][0] == 8 || iProtocol[i][0] == 17
						      || iProtocol[i][0] == 6 )
						{
							   for ( int k = 0; k < 129; k ++)
							   {
								  iModuleStatus[i][k] = mautil.magetUPSInfoInt(osName, 731, iPortIndex[i], k, -1, 0);
								  // Here slot 0 is also overwritten, by module index 0.
								  iUPSStatus[i][k] = mautil.magetUPSInfoInt(osName, 701, iPortIndex[i], k, -1, 0);
							   }							  
						}
                    }
                }		



   				treeNode nodeAgentObj = (treeNode) nodePC.getUserObject();

				// An empty or unchanged host name leaves the label alone.
				if ( sAgentName != null && sAgentName.equals("") == false &&
                         sAgentName.equals(nodeAgentObj.getName()) == false )
    				nodeAgentObj.setName( sAgentName );    		

    			for ( int i =0; i < iPortNo; i ++)
                {
    				
    				int iPortNodeNo = nodePC.getChildCount();
    				int j;
					// Port nodes are matched by display name, not by index. Two ports with the
					// same name therefore share one node.
					for ( j =0; j < iPortNodeNo; j ++)
    				{		
    					DefaultMutableTreeNode nodePort = (DefaultMutableTreeNode) nodePC.getChildAt(j);
    					treeNode nodePortObj = (treeNode) nodePort.getUserObject();
    					if ( sPort[i].equals(nodePortObj.m_sName) )
    						break;
    				}
					DefaultMutableTreeNode nodePort;
				    treeNode nodePortObj;
    				int iPortIconStatus = 0;
    				if( j == iPortNodeNo )
    				{   
    			      nodePortObj = new treeNode(sPort[i], sNodeIP, "", 5, 0, nodeLocation);

    			      nodePort = new DefaultMutableTreeNode( nodePortObj );
    			
    			      nodePC.add( nodePort );
    				} 
					else 
					{
					  nodePort = (DefaultMutableTreeNode) nodePC.getChildAt(j);
                      nodePortObj = (treeNode) nodePort.getUserObject();
				   	} 
    			
    			   // Device nodes are matched by the name built by getUPSName. A null name from a
    			   // skipped device would throw in equals.
    			   for ( int p =0; p < iUPSNo[i]; p++)
    			   {
    		    		int iUPSNodeNo = nodePort.getChildCount();
    		    		int q;
					    for ( q =0; q < iUPSNodeNo; q ++)
    			    	{		
        					DefaultMutableTreeNode nodeUPS = (DefaultMutableTreeNode) nodePort.getChildAt(q);
        					treeNode nodeUPSObj = (treeNode) nodeUPS.getUserObject();
							int tmpUPSAddr = nodeUPSObj.getUPSAddress();
							if ( nodeUPSObj.getName().equals(upsName[i][p]) )
							  break;
							}
					

					  DefaultMutableTreeNode nodeUPS;
				      treeNode nodeUPSObj;
                	  
                	  if( q == iUPSNodeNo )
    			      {   
			       		nodeUPSObj = new treeNode( upsName[i][p], sNodeIP,
			       				"", 6, 0, nodeLocation); 
 			       	    nodeUPSObj.setUPSAddress(iUPSAddress[i][p]);			       				
    	    			nodeUPS = new DefaultMutableTreeNode( nodeUPSObj );
    				    // When no match is found, q equals the child count, so the new node is
    				    // appended at the end.
    				    nodePort.insert( nodeUPS, q );
    	    		  } 
					  else 
					  {
			            nodeUPS = (DefaultMutableTreeNode) nodePort.getChildAt(q);
                	    nodeUPSObj = (treeNode) nodeUPS.getUserObject();
                	    nodeUPSObj.setName( upsName[i][p] );
			    	  }
			    	  
    			      int iUPSIconStatus = 0;
                	  // Any nonzero colour marks the device, its port and the agent as warning.
                	  // Warnings only spread upward here, and they are never cleared within this
                	  // pass.
                	  if(mautil. getStatusColor(iProtocol[i][p], iUPSStatus[i][p], extStatus[i][p], mode[i][p])!=0) {
                    	   iUPSIconStatus = 1;
						   iPortIconStatus = 1;
						   iAgentIconStatus = 1;
                      }
					 // Cabinet and module subtrees exist only for a port holding a single device
					 // with protocol 8 or 17. Bits 0..7 of the cabinet status mark which cabinets
					 // are present.
					 if(iUPSNo[i] == 1 && (iProtocol[i][p] == 8 || iProtocol[i][p] == 17)) 
					 {
					    tmpintx = 0;
						tmpinty = -1;
						int r;
						// This counts the set bits and remembers the highest one. For example, a
						// status of 0b100 gives tmpintx = 1 and tmpinty = 2.
						for(r = 0; r < 8; r++) { 
						   if( (iCabinetStatus[i] & (1 << r)) != 0 ) {
						      tmpintx++;
							  tmpinty = r;
						   }
						}
						// With exactly one cabinet present, its modules hang directly under the device node.
						if ( tmpintx == 1 )
          				{
    			          int modNodeNo = nodeUPS.getChildCount();
						  // Switching from the cabinet layout to the flat layout clears old
						  // Cabinet nodes first, so the two layouts never mix under one device.
						  if ( modNodeNo > 0 && nodeUPS.getChildAt(0).toString().indexOf("Cabinet",0) != -1 ) {
						    nodeUPS.removeAllChildren();
						    modNodeNo = 0;
						  }
						  r = tmpinty;
    			            // Each of the low 16 bits of a cabinet's module word marks module t+1
    			            // as present.
    			            for ( int t =0; t < 16; t ++)
				        	{
    					      if ( (iModuleStatus[i][r] & (1 << t) ) != 0 )
    						  {
				            		int iInsertIndex = 0;
    								modNodeNo = nodeUPS.getChildCount();
									int m;
					   	 			// Module children are kept sorted by address. iInsertIndex
					   	 			// ends just after the last smaller address, so new nodes keep
					   	 			// that order.
					   	 			for ( m =0; m < modNodeNo; m ++)
									{		
    									    DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
											treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();
											int tmpAddress = nodeModuleObj.getUPSAddress();
										    if ( (t+1) == tmpAddress )
											 break;
											 else if ( tmpAddress < (t+1) )
											  iInsertIndex = m + 1; 
										}
									    DefaultMutableTreeNode nodeModule;
									    treeNode nodeModuleObj;
									    if ( m == modNodeNo )
									    {   
    					   		      	  String tmpString = new StringBuffer().append("Module").append(String.valueOf(t+1)).toString();
                                          nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName[i][p],
                    								7, 0, nodeLocation);
                             	          nodeModuleObj.setUPSAddress(t+1);											
                								
    	    							  nodeModule = new DefaultMutableTreeNode( nodeModuleObj );
    					    			  nodeUPS.insert( nodeModule, iInsertIndex );
				    		            } 
					                    else 
					                    {
			    					      nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                          nodeModuleObj = (treeNode) nodeModule.getUserObject();											
				    		            }
										// Module t of cabinet r has its status at slot r*16+t+1.
										// For example, cabinet 1, module 3 reads slot 20.
										if ( mautil. checkWarnIcon(iUPSStatus[i][r*16+t+1]) == true ) 
                            		  	{
                    		                		iUPSIconStatus = 1;
						                        	iPortIconStatus = 1;
						                        	iAgentIconStatus = 1;
                            				nodeModuleObj.setIconStatus(1);
                            			}                		 		   
                            		  	else 
                            				nodeModuleObj.setIconStatus(0);
									} 
     							   }
								   modNodeNo = nodeUPS.getChildCount();
                       	           // This walks backwards so that removing a child does not shift
                       	           // the indexes still to be visited.
                       	           for ( int m = modNodeNo; m > 0; m -- )
					        	   {
    								    DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m-1);
                                        treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
						                int tmpAddress = nodeModuleObj.getUPSAddress();
									    if ( (iModuleStatus[i][r] & (1 << (tmpAddress-1) )) == 0 )
                               		    {
											nodeUPS.remove( nodeModule );
							            }
									}
								} 
                        		else 
			                    {
								    int cabNodeNo = nodeUPS.getChildCount();
				                    // The reverse switch: flat Module children are cleared before
				                    // cabinet nodes are added.
				                    if ( cabNodeNo > 0 && nodeUPS.getChildAt(0).toString().indexOf("Cabinet",0) == -1 ) {
						               nodeUPS.removeAllChildren();
						               cabNodeNo = 0;
						            }
				                    for ( r =0; r < 8; r ++) 
								    {
    					              if ( (iCabinetStatus[i] & (1 << r)) != 0 ) 
				    				  {	
									  	  int tmpAddress = 0;
				    	   	          	  int iInsertIndex = 0;
				    	        	      cabNodeNo = nodeUPS.getChildCount();
                                          int iCabinetIconStatus = 0;
									  	  int m;
					   	 				  for ( m =0; m < cabNodeNo; m ++)
									      {		
    									    DefaultMutableTreeNode nodeCabinet = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                            treeNode nodeCabinetObj = (treeNode) nodeCabinet.getUserObject();
							                tmpAddress = nodeCabinetObj.getUPSAddress();
										    if ( (r+1) == tmpAddress )
										      break;
											else if ( tmpAddress < (r+1) )
											  iInsertIndex = m + 1; 
										  }
									    

					                     	
				                        DefaultMutableTreeNode nodeCabinet;
				                        treeNode nodeCabinetObj;
				                        if( m == cabNodeNo )
				    				    {   	    	
					   		              String tmpString = new StringBuffer().append("Cabinet").append(String.valueOf(r+1)).toString();
                                          nodeCabinetObj = new treeNode( tmpString, sNodeIP, upsName[i][p],
                    								8, 0, nodeLocation);
                                          nodeCabinetObj.setUPSAddress(r+1);	
                                          nodeCabinet = new DefaultMutableTreeNode (nodeCabinetObj);
	       								  nodeUPS.insert (nodeCabinet, iInsertIndex );
								        } 
			   				            else
					                    {
							               nodeCabinet = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                           nodeCabinetObj = (treeNode) nodeCabinet.getUserObject();											   	
				    		            }

									  	  // A cabinet shows a warning only when one of its own
									  	  // modules warns.
									  	  iCabinetIconStatus = 0;
                                          for ( int t =0; t < 16; t ++)
				        	       	      {
    					                    if ( (iModuleStatus[i][r] & (1 << t) ) != 0 )
					                        {
					         	                iInsertIndex = 0;
     					                      	int modNodeNo = nodeCabinet.getChildCount();
									     		for ( m =0; m < modNodeNo; m ++)
												{		
    									        	 DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeCabinet.getChildAt(m);
                                                     treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
											         tmpAddress = nodeModuleObj.getUPSAddress();
										             if ( (t+1) == tmpAddress )
										                    			 break;
											         else if ( tmpAddress < (t+1) )
											            iInsertIndex = m + 1; 
 										        }
									            DefaultMutableTreeNode nodeModule;
									            treeNode nodeModuleObj;
									            if ( m == modNodeNo )
									            {   					    			   	    	
					   		                      String tmpString = new StringBuffer().append("Module").append(String.valueOf(t+1)).toString();
                                                  nodeModuleObj = new treeNode( tmpString, sNodeIP, upsName[i][p],
                    									7, 0, nodeLocation);

                             	                  nodeModuleObj.setUPSAddress(t+1);
    	    							          nodeModule = new DefaultMutableTreeNode( nodeModuleObj );
    					    			          nodeCabinet.insert( nodeModule, iInsertIndex );
				    		                    } 
			    				                else
					                            {
			    					              nodeModule = (DefaultMutableTreeNode) nodeCabinet.getChildAt(m);
                                                  nodeModuleObj = (treeNode) nodeModule.getUserObject();
				    		                    } 
								                if ( mautil. checkWarnIcon(iUPSStatus[i][r*16+t+1]) == true )
                            		  	        {
                    		                		iUPSIconStatus = 1;
						                        	iPortIconStatus = 1;
						                        	iAgentIconStatus = 1;
                                                    iCabinetIconStatus = 1;
                            				        nodeModuleObj.setIconStatus(1);
                            			        }
                            			        else 
                            				        nodeModuleObj.setIconStatus(0);
   							                }
                          			      } 
									    nodeCabinetObj.setIconStatus(iCabinetIconStatus);
  								      }
  								   } // for ( r =0; r < 8; r ++) 
                                   
                                   // getChildCount does not throw here. Whatever the catch is
                                   // meant to guard, it keeps the count at 0.
                                   try 
                                   {
                                       cabNodeNo = nodeUPS.getChildCount();
                                   } catch ( Exception ee ) {
                                       cabNodeNo = 0;
                                   }
								   
                 
                         		   for ( int m = cabNodeNo; m > 0; m -- )
				        		   {
    								    DefaultMutableTreeNode nodeCabinet = (DefaultMutableTreeNode) nodeUPS.getChildAt(m-1);
                                        treeNode nodeCabinetObj = (treeNode) nodeCabinet.getUserObject();
								        // The cabinet address is 1-based, so it is converted back
								        // to the bit index r.
								        r = nodeCabinetObj.getUPSAddress() - 1;
										
							        	if ( (iCabinetStatus[i] & (1 << r) ) != 0 )
										{
								    	    int modNodeNo = nodeCabinet.getChildCount();
											// Remove deleted modules from the cabinet.
                       	                    for ( int n = modNodeNo; n > 0; n -- )
					        		        {
    								         	DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeCabinet.getChildAt(n-1);
                                                treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
						         		        int tmpAddress = nodeModuleObj.getUPSAddress();
								         	    if ( (iModuleStatus[i][r] & (1 << (tmpAddress-1) )) == 0 )
                               		            {
									       	    	nodeCabinet.remove( nodeModule );
							        	        } 
			        			        	}
									    } else {
										  // A cabinet whose presence bit is now clear is removed
										  // together with all its modules.
										  nodeUPS.remove(nodeCabinet);
										}
					        	   } // for ( int m = cabNodeNo; m > 0; m -- )
								}
								} // if ( iUPSNo[i] == 1 && ... )
                                else if ( iProtocol[i][p] == 6 )
                                {
									// For protocol 6, bits 0..5 of the cabinet status are treated
									// as modules hanging directly under the device. Their status
									// is at slot r+1.
									for ( int r =0; r < 6; r ++) 
								    {
									  if ( (iCabinetStatus[i] & (1 << r)) != 0 ) 
				    				  {
									  	  int iInsertIndex = 0;
     					                  int modNodeNo = nodeUPS.getChildCount();
     					                  int m;
									     	for ( m =0; m < modNodeNo; m ++)
												{		
    									        	 DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                                     treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
											         int tmpAddress = nodeModuleObj.getUPSAddress();
										             if ( (r+1) == tmpAddress )
										                 			 break;
											         else if ( tmpAddress < (r+1) )
											        	iInsertIndex = m + 1; 
 										        }
									            DefaultMutableTreeNode nodeModule;
									            treeNode nodeModuleObj;
									            if ( m == modNodeNo )
									            {   					    			   	    	
					   		                      String tmpString = new StringBuffer().append("Module").append(String.valueOf(r+1)).toString();
                                                  nodeModuleObj = new treeNode( tmpString, sNodeIP, upsName[i][p],
                    										7, 0, nodeLocation);

                             	                  nodeModuleObj.setUPSAddress(r+1);
    	    							          nodeModule = new DefaultMutableTreeNode( nodeModuleObj );
    					    			          nodeUPS.insert( nodeModule, iInsertIndex );
				    		                    } 
			    				                else
					                            {
			    					              nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                                  nodeModuleObj = (treeNode) nodeModule.getUserObject();
				    		                    }
                                                if ( mautil. checkWarnIcon(iUPSStatus[i][r+1]) == true )
                            		  	        {
                    		                	  iUPSIconStatus = 1;
						                          iPortIconStatus = 1;
						                          iAgentIconStatus = 1;
                            				      nodeModuleObj.setIconStatus(1);
                            			        }
                            			        else 
                            				        nodeModuleObj.setIconStatus(0);
									              
											}
									}
                                    int modNodeNo = nodeUPS.getChildCount();
                       	            for ( int m = modNodeNo; m > 0; m -- )
					        		{
    								    DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m-1);
                                        treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
						                int tmpAddress = nodeModuleObj.getUPSAddress();
									    // A module address above 32 would wrap in the shift,
									    // because int shifts use only the low five bits. Addresses
									    // here are 1..6.
									    if ( (iCabinetStatus[i] & (1 << (tmpAddress-1) )) == 0 )
                               		    {
											nodeUPS.remove( nodeModule );
							            }
									}
								} // else if ( iProtocol[i][p] == 6 )
					  
								// if there are still children under the device node.
                                // Delete the children. 
        			            else if ( iProtocol[i][p] != 25 && iProtocol[i][p] != 14 &&  					   				
                        		   nodeUPS.getChildCount() > 0 )
                                     nodeUPS.removeAllChildren();
									 
                        	// This is set after all modules are processed, so any module warning
                        	// is included.
                        	nodeUPSObj.setIconStatus(iUPSIconStatus);
						   } // for ( int p =0; p < iUPSNo[i]; p++)
                           nodePortObj.setIconStatus(iPortIconStatus);

						   int iUPSNodeNo = nodePort.getChildCount();
                		   // Device nodes whose names are no longer reported are pruned. The loop
                		   // runs backwards for the same index-shift reason as above.
                		   for ( int q = iUPSNodeNo; q > 0; q -- )
                		   {
                			   DefaultMutableTreeNode nodeUPS = (DefaultMutableTreeNode) nodePort.getChildAt(q-1);
                               treeNode nodeUPSObj = (treeNode) nodeUPS.getUserObject();
							   int tmpUPSAddr = nodeUPSObj.getUPSAddress();
							   int p = 0;
							   for ( ; p < iUPSNo[i]; p++)
						        	if ( nodeUPSObj.getName().equals(upsName[i][p]) )
    									break;
								if ( p == iUPSNo[i] )
                                	nodePort.remove( nodeUPS );
                	     } // for ( int q = iUPSNodeNo; q > 0; q -- )
				    					   
    			} // for ( int i = 0; i < iPortNo; i ++)
    			// Any warning from a device, cabinet or module makes the agent icon a warning.
    			nodeAgentObj.setIconStatus( iAgentIconStatus );


                   int iPortNodeNo = 0;
                   try 
                   {
                       iPortNodeNo = nodePC.getChildCount();
                   } catch ( Exception ee ) {
                       iPortNodeNo = 0;
                   }

                   // Port nodes whose names are no longer among the current ports are removed.
                   // sPort entries beyond iPortNo are not consulted.
                   for ( int j =iPortNodeNo; j > 0; j -- )
                   {		  
                       DefaultMutableTreeNode nodePort = (DefaultMutableTreeNode) nodePC.getChildAt(j-1);
                       treeNode nodePortObj = (treeNode) nodePort.getUserObject();
                       int i = 0;
                       for ( ; i < iPortNo; i ++)
	      		          	if ( sPort[i].equals(nodePortObj.m_sName) )
	        					break;
	            	   if ( i == iPortNo )
    					    nodePC.remove( nodePort );
    		      } // for ( int j =iPortNodeNo; j > 0; j -- )


              } // private void UpdateAgentNode( DefaultMutableTreeNode nodePC, int iAgentLocation )
}
