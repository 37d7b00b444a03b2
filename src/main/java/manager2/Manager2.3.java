package manager2;

import java.awt.event.FocusEvent;
import javax.swing.JButton;
import javax.swing.JLabel;

// Main manager window: shared menu, toolbar and status label fields, refreshing their text
// and tooltips, the redraw request for the chart card and the bottom image and temperature
// menu selections.
public class Manager2 implements Runnable
{
    public static int osName;

    /**
     * A value of 0 marks the view the searching label is translated for. Any other value blanks
     * that label in updateMessages.
     */
    static int ViewBuffer = 0;
    static String ViewBufferIP = "";
    static String ViewBufferName = "";

    static int BottomImage = 0;
    static JButton DownParaB = null;
    static JButton CalendarB = null;
    static JButton EvtActB = null;
    static JButton EvtLogB = null;
    static JButton DataLogB = null;
    static JButton HelpB = null;
    static JButton PKHttpB = null;
    static JLabel labelSearching = null;
    
    /**
     * The value 99 selects the web buffer path in setRedrawFlag.
     */
    static int Protocol = 0;
    static int DateFormat = 0;
    static int selPortIndex = 0;
    static int selUPSIndex = 0;

    static javax.swing.JMenuItem menuUPSExit;
    static javax.swing.JMenu menuSystem;
    static javax.swing.JMenu menuMonitor;
    static javax.swing.JMenuItem menuCustomAgent;
    static javax.swing.JMenuItem menuAutoSearchUPS;
    static javax.swing.JMenuItem menuCOMPortSetting;
    static javax.swing.JMenu menuSetup;
    static javax.swing.JMenuItem menuSetupByManagement;
    static javax.swing.JMenuItem menuSetupEventSetup;
    static javax.swing.JMenuItem menuSetupShutdownArgument;
    static javax.swing.JMenuItem menuSetupRecords;
    static javax.swing.JMenuItem menuToolBroadcast;
    static javax.swing.JMenuItem menuSetupSMTPSetup;
    static javax.swing.JMenuItem menuSetupSMSSetup;
    static javax.swing.JMenuItem menuSetupAgentPermissionSetup;
    static javax.swing.JMenuItem menuSetupModel;

    static javax.swing.JMenu menuPreference;
    static javax.swing.JMenu menuPreferenceBottomImage;
    static javax.swing.JRadioButtonMenuItem menuBottomImage1;
    static javax.swing.JRadioButtonMenuItem menuBottomImage2;
    static javax.swing.JRadioButtonMenuItem menuBottomImage3;
    static javax.swing.JRadioButtonMenuItem menuBottomImage4;
    static javax.swing.JRadioButtonMenuItem menuBottomImage5;
    static javax.swing.JRadioButtonMenuItem menuBottomImage6;
    static javax.swing.JMenu menuPreferenceTemp;
    static javax.swing.JRadioButtonMenuItem menuTempC;
    static javax.swing.JRadioButtonMenuItem menuTempF;
    static javax.swing.JMenu menuPreferenceDateFormat;
    static javax.swing.JRadioButtonMenuItem menuDateFormat1;
    static javax.swing.JRadioButtonMenuItem menuDateFormat2;
    static javax.swing.JRadioButtonMenuItem menuDateFormat3;
    static javax.swing.JMenuItem menuPreferenceAdvance;
    static javax.swing.JMenu menuHelp;
    static javax.swing.JMenuItem menuHelpAbout;
    static javax.swing.JMenuItem menuHelpContent;

    static javax.swing.JMenu menuControl;
    static javax.swing.JMenuItem menuScheduleShutdown;
    static javax.swing.JMenuItem menuControlImmediately;
    static javax.swing.JMenuItem menuControlCancelTest;
    static javax.swing.JMenuItem menuControlUPSCtlPara;
    static javax.swing.JMenuItem menuControlCalendar;
    static javax.swing.JMenuItem menuControlBatteryCtlPara;
    static javax.swing.JMenuItem menuScheduleTest;
    static javax.swing.JMenuItem menuControlLight;   
    static javax.swing.JMenuItem menuControlOutlet;   

    static javax.swing.JMenu menuLogs;
    static javax.swing.JMenuItem menuLogsEvent;
    static javax.swing.JMenuItem menuLogsData;
    static javax.swing.JMenuItem menuDeviceInternalAlarm;  
    
    static javax.swing.JMenu menuLanguage;
    static javax.swing.JRadioButtonMenuItem menuLanguageEnglish;
    static javax.swing.JRadioButtonMenuItem menuLanguageChineseTW;
    static javax.swing.JRadioButtonMenuItem menuLanguageChineseCN;
    static javax.swing.JRadioButtonMenuItem menuLanguageGerman;
    static javax.swing.JRadioButtonMenuItem menuLanguageFrench;
    static javax.swing.JRadioButtonMenuItem menuLanguageItalian;
    static javax.swing.JRadioButtonMenuItem menuLanguageSpanish;
    static javax.swing.JRadioButtonMenuItem menuLanguagePolish;
    static javax.swing.JRadioButtonMenuItem menuLanguageTurkish;
    static javax.swing.JRadioButtonMenuItem menuLanguageRussian;
    /**
     * These three items start as null like the others, but updateMessages sets their text without
     * a check. They must be created before it runs.
     */
    static javax.swing.JRadioButtonMenuItem menuLanguagePortuguese = null;
    static javax.swing.JRadioButtonMenuItem menuLanguageIranian = null;
    static javax.swing.JRadioButtonMenuItem menuLanguageThai = null;
    
    static javax.swing.JMenuItem menuDelAgent = null;
    static javax.swing.JMenu menuLogin = null;
    static javax.swing.JCheckBoxMenuItem menuSystemRemoteCtl = null;

    public static String currentCardName;

    /**
     * This method reapplies the current language to every shared menu item, toolbar tooltip,
     * status label and display string in Variables. It ends with a redraw request. Every static
     * menu and button field must already be built, because none of them is checked for null here.
     */
    public void updateMessages()
    {
        manager2.Manager2.menuPreference.setText(mautil.magetResourceMsg("MenuPreference"));
        manager2.Manager2.menuPreferenceBottomImage.setText(mautil.magetResourceMsg("MenuBottomImage"));
        manager2.Manager2.menuBottomImage1.setText(mautil.magetResourceMsg("MenuBINone"));
        manager2.Manager2.menuBottomImage2.setText(mautil.magetResourceMsg("MenuBIColor"));
        manager2.Manager2.menuBottomImage3.setText(mautil.magetResourceMsg("MenuBIGradient"));
        manager2.Manager2.menuBottomImage4.setText(mautil.magetResourceMsg("MenuBIText"));
        manager2.Manager2.menuBottomImage5.setText(mautil.magetResourceMsg("MenuBIGrid"));
        manager2.Manager2.menuBottomImage6.setText(mautil.magetResourceMsg("MenuBIPicture"));
        manager2.Manager2.menuPreferenceTemp.setText(mautil.magetResourceMsg("MenuPreferenceTemp"));
        manager2.Manager2.menuPreferenceAdvance.setText(mautil.magetResourceMsg("DialogToolBarAdvance"));
        manager2.Manager2.menuTempC.setText(mautil.magetResourceMsg("MenuTempC"));
        manager2.Manager2.menuTempF.setText(mautil.magetResourceMsg("MenuTempF"));
        manager2.Manager2.menuPreferenceDateFormat.setText(mautil.magetResourceMsg("MenuPreferenceDateFormat"));
        manager2.Manager2.menuDateFormat1.setText(mautil.magetResourceMsg("MenuYYMMDD"));
        manager2.Manager2.menuDateFormat2.setText(mautil.magetResourceMsg("MenuMMDDYY"));
        manager2.Manager2.menuDateFormat3.setText(mautil.magetResourceMsg("MenuDDMMYY"));

        manager2.Manager2.menuHelp.setText(mautil.magetResourceMsg("MenuHelp"));
        manager2.Manager2.menuHelpAbout.setText(mautil.magetResourceMsg("MenuHelpAbout"));
        manager2.Manager2.menuHelpContent.setText(mautil.magetResourceMsg("MenuHelpContent"));        
        manager2.Manager2.menuControl.setText(mautil.magetResourceMsg("MenuControl"));
        manager2.Manager2.menuControlImmediately.setText(mautil.magetResourceMsg("MenuControl_Immediately"));
        manager2.Manager2.menuControlCancelTest.setText(mautil.magetResourceMsg("MenuControl_CancelTest"));
        manager2.Manager2.menuControlUPSCtlPara.setText(mautil.magetResourceMsg("MenuControl_UPSCtlPara"));
        manager2.Manager2.menuControlBatteryCtlPara.setText(mautil.magetResourceMsg("MenuControl_BatteryCtlPara"));
        manager2.Manager2.menuControlLight.setText(mautil.magetResourceMsg("Dialog_Lighting_Tile"));
        // This entry uses getResourceMsg plus an explicit 'L' mnemonic, not magetResourceMsg like
        // the other items. Keep this in mind if you swap the lookup.
        manager2.Manager2.menuControlOutlet.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("OutletControl"), 'L'));                
        manager2.Manager2.menuControlCalendar.setText(mautil.magetResourceMsg("MenuControl_Calendar"));
        manager2.Manager2.menuScheduleShutdown.setText(mautil.magetResourceMsg("MenuControl_Boot"));
        manager2.Manager2.menuScheduleTest.setText(mautil.magetResourceMsg("MenuControl_Self"));

        manager2.Manager2.menuLogs.setText(mautil.magetResourceMsg("MenuLogs"));
        manager2.Manager2.menuLogsEvent.setText(mautil.magetResourceMsg("MenuLogsEvent"));
        manager2.Manager2.menuDeviceInternalAlarm.setText(mautil.magetResourceMsg("Dialog_DeviceInternalAlarm"));
        manager2.Manager2.menuLogsData.setText(mautil.magetResourceMsg("MenuLogsData"));

        manager2.Manager2.menuUPSExit.setText(mautil.magetResourceMsg("MenuUPSExit"));

        manager2.Manager2.menuSystem.setText(mautil.magetResourceMsg("MenuSystem"));
        manager2.Manager2.menuMonitor.setText(mautil.magetResourceMsg("MenuMonitor"));
        manager2.Manager2.menuCustomAgent.setText(mautil.magetResourceMsg("MenuCustomAgent"));
        manager2.Manager2.menuAutoSearchUPS.setText(mautil.magetResourceMsg("menuAutoSearchUPS"));
        manager2.Manager2.menuCOMPortSetting.setText(mautil.magetResourceMsg("MenuSetupCOMPortSetup"));
      
        manager2.Manager2.menuSetup.setText(mautil.magetResourceMsg("MenuSetup"));
        manager2.Manager2.menuSetupByManagement.setText(mautil.magetResourceMsg("MenuSetupByManagement"));
        manager2.Manager2.menuSetupEventSetup.setText(mautil.magetResourceMsg("MenuSetupEventSetup"));
        manager2.Manager2.menuSetupShutdownArgument.setText(mautil.magetResourceMsg("MenuSetupShutdownArgument"));
        manager2.Manager2.menuSetupRecords.setText(mautil.magetResourceMsg("MenuSetupRecords"));                        
        manager2.Manager2.menuSetupSMTPSetup.setText(mautil.magetResourceMsg("MenuSetupSMTPSetup"));
        manager2.Manager2.menuSetupSMSSetup.setText(mautil.magetResourceMsg("Dialog_SMS_Setting"));
        manager2.Manager2.menuToolBroadcast.setText(mautil.magetResourceMsg("MenuToolBroadcast"));
        manager2.Manager2.menuSetupAgentPermissionSetup.setText(mautil.magetResourceMsg("MenuSetupAgentPermissionSetup"));
        manager2.Manager2.menuSetupModel.setText(mautil.magetResourceMsg("MenuSetupModel"));

        manager2.Manager2.menuSystemRemoteCtl.setText(mautil.magetResourceMsg("Dialog_Manager_Accept_Control")); 
        manager2.Manager2.menuDelAgent.setText(mautil.magetResourceMsg("DialogEventLogDelete"));       
	manager2.Manager2.menuLogin.setText(mautil.magetResourceMsg("Administrator_Login"));
        
	// SNMP menu text is refreshed here in the same pass, so a language switch updates both menu
	// sets together.
	manager2.ManagerSnmp.updateSnmpMessages();              

        // The language menu and its entries keep fixed English names and are never looked up as
        // resources. This lets a user find their own language whatever the current one is.
        manager2.Manager2.menuLanguage.setText("Language");
        manager2.Manager2.menuLanguageSpanish.setText("Spanish"); 
        manager2.Manager2.menuLanguageEnglish.setText("English");
        manager2.Manager2.menuLanguageChineseCN.setText("Chinese(Simplified)");
        manager2.Manager2.menuLanguageChineseTW.setText("Chinese(Traditional)");
        manager2.Manager2.menuLanguageGerman.setText("German");
        manager2.Manager2.menuLanguageFrench.setText("French");
        manager2.Manager2.menuLanguageItalian.setText("Italian");
        manager2.Manager2.menuLanguagePolish.setText("Polish");
        manager2.Manager2.menuLanguageTurkish.setText("Turkish");
        manager2.Manager2.menuLanguageRussian.setText("Russian");
        manager2.Manager2.menuLanguagePortuguese.setText("Portuguese");
        manager2.Manager2.menuLanguageIranian.setText("Iranian");
        manager2.Manager2.menuLanguageThai.setText("Thai");

        DownParaB.setToolTipText(mautil.magetResourceMsg("ToolBarDownPara"));
        CalendarB.setToolTipText(mautil.magetResourceMsg("ToolBarCalendar"));
        EvtActB.setToolTipText(mautil.magetResourceMsg("ToolBarEvtAct"));
        EvtLogB.setToolTipText(mautil.magetResourceMsg("ToolBarEvtLog"));
        DataLogB.setToolTipText(mautil.magetResourceMsg("ToolBarDataLog"));
        HelpB.setToolTipText(mautil.magetResourceMsg("ToolBarHelp"));
        // This tooltip is a fixed address and does not change with the language.
        PKHttpB.setToolTipText("www.ups-vendor.example");

        // Only a non-empty searching label is refreshed, so a hidden or cleared label stays empty
        // after a language change. A null text skips the whole block, including the toolbar update
        // below.
        if (labelSearching.getText() != null && !labelSearching.getText().equals("")) {
            if (ViewBuffer == 0) {
                // Item 114 chooses between the two searching messages. A value of 1 shows the
                // searching text, and any other value shows the re-addressing text.
                if (mautil.magetDataInt(osName, 114, -1, 0) == 1)
                    labelSearching.setText(mautil.magetResourceMsg("MainLayout_SearchingUPS"));
                else
                    labelSearching.setText(mautil.magetResourceMsg("MainLayout_ReAddressing"));
            }
            else
                labelSearching.setText("");
            // The toolbar is updated with 0 only inside the searching branch, so it does not run
            // when the label is empty.
            updateToolBar(0);
        }

        // The title is rebuilt from ViewBufferName, so it follows the language change for the
        // device currently on view.
        mautil.maSetTitle(ViewBufferName);

        Variables.IdentModel = mautil.magetResourceMsg("MainIdentModel");
    
        // DateFormat is reloaded from item 1102 before the last event strings are built, so those
        // strings use the current format.
        DateFormat = mautil.magetDataInt(osName, 1102, -1, 0);
        // The last event strings are rebuilt from stored event data rather than from resource
        // keys. This is why they must follow the DateFormat reload.
        Variables.LastEvent1String = mautil.getLastEventString(Variables.LastEvent1Data);
        Variables.LastEvent2String = mautil.getLastEventString(Variables.LastEvent2Data);
        Variables.InputVolt = mautil.magetResourceMsg("MainInputVolt");
        Variables.InputFreq = mautil.magetResourceMsg("MainInputFreq");
        Variables.BatteryV = mautil.magetResourceMsg("MainBatteryV");
        Variables.BatteryTemp = mautil.magetResourceMsg("MainBatteryTemp");
        Variables.BatteryCapacity = mautil.magetResourceMsg("MainBatteryCapacity");
        Variables.OutputLoad = mautil.magetResourceMsg("MainOutputLoad");
        Variables.OnBattery = mautil.magetResourceMsg("MainOnBattery");
        Variables.SecsBattery = mautil.magetResourceMsg("DialogShutdownTime");
    
        Variables.VoltageString = mautil.magetResourceMsg("MainLayout5Voltage");
        Variables.VoltageStringR = mautil.magetResourceMsg("MainLayout5VoltageR");
        Variables.VoltageStringS = mautil.magetResourceMsg("MainLayout5VoltageS");
        Variables.VoltageStringT = mautil.magetResourceMsg("MainLayout5VoltageT");
        Variables.VoltageStringRS = mautil.magetResourceMsg("MainLayout5VoltageRS");
        Variables.VoltageStringST = mautil.magetResourceMsg("MainLayout5VoltageST");
        Variables.VoltageStringTR = mautil.magetResourceMsg("MainLayout5VoltageTR");
        Variables.FrequencyString = mautil.magetResourceMsg("MainLayout5Frequency");
        Variables.PositiveVolt = mautil.magetResourceMsg("MainLayoutPositiveVolt");
        Variables.NegativeVolt = mautil.magetResourceMsg("MainLayoutNegativeVolt");
        Variables.MaxVolt = mautil.magetResourceMsg("MainLayout5MaxVolt");
        Variables.MinVolt = mautil.magetResourceMsg("MainLayout5MinVolt");
        Variables.LoadString = mautil.magetResourceMsg("MainLayout5Load");
        Variables.CurrentString = mautil.magetResourceMsg("MainLayout5Current");
        Variables.CurrentStringR = mautil.magetResourceMsg("MainLayout5CurrentR");
        Variables.CurrentStringS = mautil.magetResourceMsg("MainLayout5CurrentS");
        Variables.CurrentStringT = mautil.magetResourceMsg("MainLayout5CurrentT");
        Variables.LoadWStringR = mautil.magetResourceMsg("MainLayout5LoadWR");
        Variables.LoadWStringS = mautil.magetResourceMsg("MainLayout5LoadWS");
        Variables.LoadWStringT = mautil.magetResourceMsg("MainLayout5LoadWT");
        Variables.LoadVAStringR = mautil.magetResourceMsg("MainLayout5LoadVAR");
        Variables.LoadVAStringS = mautil.magetResourceMsg("MainLayout5LoadVAS");
        Variables.LoadVAStringT = mautil.magetResourceMsg("MainLayout5LoadVAT");
        
        // LoadWString is assigned again a few lines below with the same key, so the second value
        // is the one that stays.
        Variables.LoadWString = mautil.magetResourceMsg("MainLayout5LoadW");
        Variables.LoadVAString = mautil.magetResourceMsg("MainLayout5LoadVA");
        // The bare mautil constructions between lookups keep no reference, and their results are
        // never used.
        new mautil();
        Variables.LoadWString = mautil.magetResourceMsg("MainLayout5LoadW");
        Variables.ModelString = mautil.magetResourceMsg("MainLayout5Model");
        Variables.SerialNumberString = mautil.magetResourceMsg("SerialNumber");
        Variables.ComPortString = mautil.magetResourceMsg("MainLayout5ComPort");
        Variables.TemperatureString = mautil.magetResourceMsg("MainLayout5Temperature");
        
        new mautil();
        
        Variables.PositiveBUSVolt = mautil.magetResourceMsg("MainLayout5PositiveBUSVolt");
        
        new mautil();        
        Variables.NegativeBUSVolt = mautil.magetResourceMsg("MainLayout5NegativeBUSVolt");
        Variables.StandardVolt = mautil.magetResourceMsg("MainLayout5StandardVolt");
        
        Variables.CapacityString = mautil.magetResourceMsg("MainLayout5Capacity");
        Variables.BpsVoltageString = mautil.magetResourceMsg("layout5.bps.volt");
        Variables.BpsVoltageStringR = mautil.magetResourceMsg("MainLayout5BpsVoltageR");
        Variables.BpsVoltageStringS = mautil.magetResourceMsg("MainLayout5BpsVoltageS");
        Variables.BpsVoltageStringT = mautil.magetResourceMsg("MainLayout5BpsVoltageT");
        Variables.BpsVoltageStringRS = mautil.magetResourceMsg("MainLayout5BpsVoltageRS");
        Variables.BpsVoltageStringST = mautil.magetResourceMsg("MainLayout5BpsVoltageST");
        Variables.BpsVoltageStringTR = mautil.magetResourceMsg("MainLayout5BpsVoltageTR");
        Variables.BpsFrequencyString = mautil.magetResourceMsg("MainLayout5BpsFreq");
        Variables.batteryRemainTime = mautil.magetResourceMsg("MainLayout5BatteryRemainTime");
        Variables.batterynumberDataString = mautil.magetResourceMsg("MainLayout5BatteryNumber");
        Variables.batterytmpDataString = mautil.magetResourceMsg("MainLayout5BatteryTemp");
        Variables.abmStateLabel = mautil.magetResourceMsg("MSG_ABMSTATE");
        Variables.HzString = mautil.magetResourceMsg("MainLayout5Hz");
        Variables.PercentString = mautil.magetResourceMsg("MainLayout5Percent");
        Variables.KWString = mautil.magetResourceMsg("MainLayout5KW");
        Variables.KVAString = mautil.magetResourceMsg("MainLayout5KVA");
        Variables.WString = mautil.magetResourceMsg("MainLayout5W");
        Variables.VAString = mautil.magetResourceMsg("MainLayout5VA");
        // The ampere unit is a fixed "A" and is not looked up as a resource.
        Variables.AString = "A";
        Variables.UpsStatusString = mautil.magetResourceMsg("MainLayout5UPSStatus");

        Variables.modelName = mautil.magetResourceMsg("MainLayout_ModelName");
        Variables.serialNumberATS = mautil.magetResourceMsg("MainLayout_SerialNumber");
        Variables.firmwareVersion = mautil.magetResourceMsg("MainLayout_FirmwareVersion");
        Variables.manufacturer = mautil.magetResourceMsg("MainLayout_Manufacturer");
        Variables.masterSourceString = mautil.magetResourceMsg("Dialog_ATSCtrl_MasterSource");

	Variables.sEMDTempString = mautil.magetResourceMsg("Layout5_EMDTemperature");
	Variables.sEMDHumString = mautil.magetResourceMsg("Layout5_EMDHumidity");

        Variables.Main1String = mautil.magetResourceMsg("MainLayout6Main1");
        Variables.Main2String = mautil.magetResourceMsg("MainLayout6Main2");
        Variables.RedundantNumString = mautil.magetResourceMsg("MainLayout6Redundant");

	// The redraw request comes after every label string is reloaded, so the redrawn chart picks up
	// the new language.
	setRedrawFlag();
    }

    // Asks for the live voltage and power pages to be redrawn while the chart card is shown.
    private void setRedrawFlag()
    {
	// The constant is written first so that a null currentCardName compares as false instead of
	// throwing.
	if ("chart".equals(manager2.Manager2.currentCardName)) {
	    // Protocol 99 takes the web buffer path, keyed by ViewBufferIP. Every other protocol
	    // addresses the device by port, UPS and view buffer indexes.
	    if (manager2.Manager2.Protocol == 99) {
		int snmpBufIndex = mautil.getWebBuffer(ViewBufferIP);

		// Items 4120 and 4121 are both set to 1 for the same buffer index. This asks for the two
		// live pages to be redrawn on the web path.
		mautil.masetData(osName, 4120, 1, "", snmpBufIndex, 0);
		mautil.masetData(osName, 4121, 1, "", snmpBufIndex, 0);                    
	    } else {
		// This is the non-web counterpart: items 723 and 724 are set to 1 for the selected port
		// and UPS in the current view buffer.
		mautil.masetUPSInfoData(osName, 723, 1, "", -1L, manager2.Manager2.selPortIndex, manager2.Manager2.selUPSIndex, -1, manager2.Manager2.ViewBuffer);
		mautil.masetUPSInfoData(osName, 724, 1, "", -1L, manager2.Manager2.selPortIndex, manager2.Manager2.selUPSIndex, -1, manager2.Manager2.ViewBuffer);
	    }                
	}   
    }

    /**
     * This handler is empty. The bottom image radio items are synced by
     * menuPreferenceBottomImageChange instead.
     */
    void menuPreferenceBottomImage_focusGained(FocusEvent e)
    {
    }
    /**
     * This maps BottomImage values 0 to 5 onto the six radio items in order, for example 2 selects
     * menuBottomImage3. Any value outside 0 to 5 leaves the current selection as it is.
     */
    static void menuPreferenceBottomImageChange() {
        switch (BottomImage) {
            case 0:
                menuBottomImage1.setSelected(true);
                break;
            case 1:
                menuBottomImage2.setSelected(true);
                break;
            case 2:
                menuBottomImage3.setSelected(true);
                break;
            case 3:
                menuBottomImage4.setSelected(true);
                break;
            case 4:
                menuBottomImage5.setSelected(true);
                break;
            case 5:
                menuBottomImage6.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * This syncs the temperature radio items with BatteryCFData when the menu gains focus: 0
     * selects Celsius and 1 selects Fahrenheit. Any other value leaves both items unchanged.
     */
    void menuPreferenceTemp_focusGained(FocusEvent e)
    {
        switch (Variables.BatteryCFData) {
            case 0:
                menuTempC.setSelected(true);
                break;
            case 1:
                menuTempF.setSelected(true);
                break;
            default:
                break;
        }
    }
}
