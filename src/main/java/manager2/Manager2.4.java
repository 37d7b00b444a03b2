package manager2;
import java.awt.event.FocusEvent;
import javax.swing.JMenuItem;

import privozo.sutil;

public class Manager2
	implements Runnable
{

    static int ViewBuffer=0,Protocol=0;
    static int selPortIndex = 0;
    static int selUPSIndex = 0;
    static JMenuItem
	menuAutoSearchUPS,
	menuCOMPortSetting,
	menuSetupByManagement,
	menuToolBroadcast,
	menuSetupAgentPermissionSetup,
	menuSetupModel,
	menuScheduleShutdown,
	menuControlImmediately,
	menuControlCancelTest,
	menuControlUPSCtlPara,
	menuControlCalendar,
	menuControlBatteryCtlPara,
	menuScheduleTest,
	menuControlLight,	
	menuControlOutlet;
    static boolean administrator = false;
    public static String currentCardName;
    
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuSystem_focusGained(FocusEvent e)
    {
	boolean bEnable;
	boolean bEnableModify = false;
	
	// For ViewBuffer 0 or 3 the menu state comes only from the administrator flag and Agent
	// permission setup can be modified. Other views read value 261 first: if it is 1, enable
	// follows the administrator flag; otherwise both items are disabled.
	if ((ViewBuffer!=0)&&(ViewBuffer!=3))
	{
	 	int tmpInt = mautil.magetDataInt(osName,261,-1,ViewBuffer);
	 	if (tmpInt==1)
	 	{
	 		bEnable = (!administrator);
	 		bEnableModify = false;
		}
		else
		{
	        bEnable = false;
	        bEnableModify = false;
        }
	}
	else
	{
 	    bEnable = (!administrator);
 	    bEnableModify = true;
   	}
    mautil.enableMenuItem(menuSetupByManagement,bEnable);
    mautil.enableMenuItem(menuSetupAgentPermissionSetup,bEnableModify);
    // ViewBuffer 3 disables auto search and COM port setting without reading any data.
    if (ViewBuffer==3)
    {
        mautil.enableMenuItem(menuAutoSearchUPS,false);
        mautil.enableMenuItem(menuCOMPortSetting,false);
    }
    else
    {
		int iAutoSearchEnable = mautil.magetDataInt(osName,145,-1,ViewBuffer);
		// Auto search is offered only for ViewBuffer 0 to 2, and only to an administrator when
		// value 145 is 1.
		if ((ViewBuffer==0)||(ViewBuffer==1)||(ViewBuffer==2))
		{
			if (iAutoSearchEnable==1)
			{
				mautil.enableMenuItem(menuAutoSearchUPS,administrator);
			}
			else
			{
				mautil.enableMenuItem(menuAutoSearchUPS,false);
			}
	    }
	    else
	    {
	      	mautil.enableMenuItem(menuAutoSearchUPS,false);
		}
        int osname = mautil.magetDataInt(osName,107,-1,ViewBuffer);
        // These osname codes disable COM port setting. Code 6 enables it only on Intel
        // architecture; any unlisted code enables it.
        switch( osname )
        {
        case 1:
        case 2:
        case 10:
        case 11:
        case 12:
        case 23:
		case 29:
            mautil.enableMenuItem(menuCOMPortSetting,false);
            break;
            
        case 6:                
            if( sutil.isIntelArch() )
            {   // Intel HP
                mautil.enableMenuItem(menuCOMPortSetting,true);
                break;
            }
            mautil.enableMenuItem(menuCOMPortSetting,false);
            break;
        default:
            mautil.enableMenuItem(menuCOMPortSetting,true);
            break;
        }
	}
    }
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuLogs_focusGained(FocusEvent e)
    {
		ManagerSnmp.updateLogsMenu();
    }
    
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuMonitor_focusGained(FocusEvent e)
    {
		ManagerSnmp.updateMonitorMenu();
    }
       
   /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuSetup_focusGained(FocusEvent e)
    {
        int osname = mautil.magetDataInt(osName,107,-1,ViewBuffer);
        // Broadcast is enabled only for the listed osname codes, which include 3, unlike the COM
        // port list in menuSystem_focusGained.
        switch( osname )
        {
        case 1:
        case 2:
        case 3:
        case 10:
        case 11:
        case 12:
        case 23:
		case 29:
            mautil.enableMenuItem(menuToolBroadcast,true);
            break;
            
        default:
            mautil.enableMenuItem(menuToolBroadcast,false);
            break;
        }
    }
    
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuControl_focusGained()
    {
	// ViewBuffer 3 disables every control item, whatever the protocol or card.
	if (ViewBuffer==3)
	{
		mautil.enableMenuItem(menuControlImmediately,false);
    		mautil.enableMenuItem(menuControlCancelTest,false);
    		mautil.enableMenuItem(menuControlUPSCtlPara,false);
    		mautil.enableMenuItem(menuSetupModel,false);
    		mautil.enableMenuItem(menuControlCalendar,false);
    		mautil.enableMenuItem(menuScheduleTest,false);
    		mautil.enableMenuItem(menuScheduleShutdown,false);
    		mautil.enableMenuItem(menuControlOutlet,false);
	    mautil.enableMenuItem(menuControlLight,false);	    	
    		mautil.enableMenuItem(menuControlBatteryCtlPara,false);
	}
	else
	{
		mautil.enableMenuItem(menuControlCalendar,true);
		    	mautil.enableMenuItem(menuScheduleTest,true);
		    	mautil.enableMenuItem(menuScheduleShutdown,true);
		    	// Outlet control needs both the "chart" card and outlet-setting support. The card
		    	// name is compared with the constant first, so a null currentCardName just counts
		    	// as no match.
		    	if ("chart".equals(currentCardName) && mautil.isSupportOutletSetting())
		    	{
		    		mautil.enableMenuItem(menuControlOutlet,true);
		    	}
		    	else
		    	{
					mautil.enableMenuItem(menuControlOutlet,false);
				}
		    	// Protocols 14 and 25 always disable immediate control and cancel test, whatever
		    	// the current card. Light control is enabled only in this branch.
		    	if (Protocol ==14||Protocol ==25)	// both immediate control and cancel test disabled
		    	{
				mautil.enableMenuItem(menuControlImmediately,false);
				mautil.enableMenuItem(menuControlCancelTest,false);
				// On these cards the parameters item and light control are enabled. On any other
				// card only the parameters item is disabled, and light control keeps its previous
				// state.
				if ("chart".equals(currentCardName) || "tableSTS".equals(currentCardName) 
				|| "tableInverter".equals(currentCardName) || "tableRectifier".equals(currentCardName))
					{
		    			mautil.enableMenuItem(menuControlUPSCtlPara,true);
		    			mautil.enableMenuItem(menuControlLight,true);	    		
		    		} 
					else
					{       	
			    		mautil.enableMenuItem(menuControlUPSCtlPara,false);	
					}
				
			}
		    else
		    {
				mautil.enableMenuItem(menuControlLight,false);	   		
		    	// Protocols 0 and 3, or any card other than "chart", fall to the else branch,
		    	// which disables all three control items.
		    	if (("chart".equals(currentCardName)) && (Protocol !=3) && (Protocol !=0 ))
		    	{
		    		// Stays 0 for protocol 21, which never reaches the code that reads it.
		    		int tmpInt = 0;
		    		switch (Protocol)
		    		{
		    		case 21:
						mautil.enableMenuItem(menuControlImmediately,false);
						mautil.enableMenuItem(menuControlCancelTest,false);
					    mautil.enableMenuItem(menuControlUPSCtlPara,true);
					    break;
		    		case 8:
		    		// Protocols 8 and 17 read reading 601 for UPS index 0 instead of selUPSIndex.
		    		case 17:
		    			tmpInt = mautil.magetUPSInfoInt(osName,601,selPortIndex,0,-1,ViewBuffer);
		    			break;
				default:
					tmpInt = mautil.magetUPSInfoInt(osName,601,selPortIndex,selUPSIndex,-1,ViewBuffer);
		    		}	
		    		// Protocol 21 already set all three items in the switch, so it is kept out of
		    		// the reading-based checks.
		    		if (Protocol!=21)
		    		{
		    			if (tmpInt==-1) mautil.enableMenuItem(menuControlImmediately,false);
		    			else mautil.enableMenuItem(menuControlImmediately,true);
			
		    			// Cancel test needs reading 601 to equal 5 and an administrator. Protocols
		    			// 4, 104, 12 and 16 also need connectType 3; every other protocol skips
		    			// that check.
		    			if ((tmpInt==5)&&administrator&&(Variables.connectType == 3 || !(Protocol == 4 || Protocol == 104 || Protocol == 12 || Protocol ==16)))
						mautil.enableMenuItem(menuControlCancelTest,true);
					else
						mautil.enableMenuItem(menuControlCancelTest,false);
					
					if (Protocol == 1 || Protocol == 9 || Protocol == 19 || Protocol == 26 ||Protocol == 4 || Protocol ==104 || Protocol ==12 || Protocol ==29|| Protocol==13||Protocol==18||Protocol ==16)
						mautil.enableMenuItem(menuControlUPSCtlPara,true);	
					else
						mautil.enableMenuItem(menuControlUPSCtlPara,false);	
		    	    }
		    	}
		    	else
		    	{
		    		mautil.enableMenuItem(menuControlImmediately,false);
		    		mautil.enableMenuItem(menuControlCancelTest,false);
		    		mautil.enableMenuItem(menuControlUPSCtlPara,false);
		    	}
		    	
		    	/* Protocol 15: the UPS control parameters item is enabled when the output phase is 1. */
		    	if (Protocol == 15)
		    	{
					int outputPhase = mautil.magetUPSInfoInt(osName,1020,selPortIndex,selUPSIndex,-1,ViewBuffer);
					if(outputPhase==1)
					{							
						mautil.enableMenuItem(menuControlUPSCtlPara,true);
					}
				}
					
		    }
		    if ("chart".equals(currentCardName))
		    {
				mautil.enableMenuItem(menuSetupModel,true);
				// Battery control parameters are enabled only on the "chart" card, for protocols
				// 13 and 18.
				if (Protocol ==13||Protocol ==18)
				{
					mautil.enableMenuItem(menuControlBatteryCtlPara,true);
				}
			    else {
			    	mautil.enableMenuItem(menuControlBatteryCtlPara,false);
			    }
		    } 
		    else 
		    {        
				mautil.enableMenuItem(menuSetupModel,false);
		    	mautil.enableMenuItem(menuControlBatteryCtlPara,false);
		    }
	}
    }
    
	public static int osName;
}
