package manager2;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import sclass.Products;
import sclass.SVersionClass;

/**
 * Builds and holds the Manager2 window and its menu bar. All menus and items are static fields, so
 * they are shared by every instance of this class.
 */
public class Manager2 implements Runnable {

    /**
     * This value is passed as the first argument to mautil.magetDataInt when the stored
     * temperature unit is read.
     */
    public static int osName;

    /**
     * The window is created when the class loads, with the product name in its title. Every
     * instance shares it, and createMenuBar installs its menu bar here.
     */
    public static JFrame f = new JFrame(SVersionClass.getProductName() + " -- Manager2");

    /**
     * BottomImage, Language and DateFormat are indexes into the radio items below. createMenuBar
     * reads them once to set the initial selection. These are the values used when nothing else
     * has changed them.
     */
    static int BottomImage=0;
    static int Language=3;
    static int DateFormat=0;

    static JMenuItem menuUPSExit;
    static JMenu   menuSystem;
    static JMenu   menuMonitor;
    static JMenuItem menuCustomAgent;
    static JMenuItem menuAutoSearchUPS;

    static JMenuItem menuCOMPortSetting;
    static JMenu   menuSetup;
    static JMenuItem menuSetupByManagement;
    static JMenuItem menuSetupEventSetup;
    static JMenuItem menuSetupShutdownArgument;

    static JMenuItem menuSetupRecords;
    static JMenuItem menuToolBroadcast;

    static JMenuItem menuSetupSMTPSetup;
    static JMenuItem menuSetupSMSSetup;

    static JMenuItem menuSetupAgentPermissionSetup;
    static JMenuItem menuSetupModel;

    static JMenu   menuPreference;
    static JMenu   menuPreferenceBottomImage;
    static JRadioButtonMenuItem menuBottomImage1;
    static JRadioButtonMenuItem menuBottomImage2;
    static JRadioButtonMenuItem menuBottomImage3;
    static JRadioButtonMenuItem menuBottomImage4;
    static JRadioButtonMenuItem menuBottomImage5;
    static JRadioButtonMenuItem menuBottomImage6;

    static JMenu   menuPreferenceTemp;
    static JRadioButtonMenuItem menuTempC;
    static JRadioButtonMenuItem menuTempF;

    static JMenu   menuPreferenceDateFormat;
    static JRadioButtonMenuItem menuDateFormat1;
    static JRadioButtonMenuItem menuDateFormat2;
    static JRadioButtonMenuItem menuDateFormat3;

    /**
     * These groups are static, so every Manager2 instance shares them. Each createMenuBar call
     * adds the items to the same group objects.
     */
    private static ButtonGroup bottomImgGroup = new ButtonGroup();
    private static ButtonGroup tempGroup = new ButtonGroup();
    private static ButtonGroup dateformatGroup = new ButtonGroup();
    static JMenuItem menuPreferenceAdvance;

    static JMenu   menuHelp;
    static JMenuItem menuHelpAbout;
    static JMenuItem menuHelpContent;

    static JMenu   menuControl;
    static JMenuItem menuScheduleShutdown;
    static JMenuItem menuControlImmediately;
    static JMenuItem menuControlCancelTest;
    static JMenuItem menuControlUPSCtlPara;
    static JMenuItem menuControlCalendar;
    static JMenuItem menuControlBatteryCtlPara;
    static JMenuItem menuScheduleTest;
    static JMenuItem menuControlLight;
    static JMenuItem menuControlOutlet;

    static JMenu  menuLogs;
    static JMenuItem menuLogsEvent;
    static JMenuItem menuLogsData;
    static JMenuItem menuDeviceInternalAlarm;

    static JMenu menuLanguage;
    static JRadioButtonMenuItem menuLanguageEnglish;
    static JRadioButtonMenuItem menuLanguageChineseTW;
    static JRadioButtonMenuItem menuLanguageChineseCN;
    static JRadioButtonMenuItem menuLanguageGerman;
    static JRadioButtonMenuItem menuLanguageFrench;
    static JRadioButtonMenuItem menuLanguageItalian;
    static JRadioButtonMenuItem menuLanguageSpanish;
    static JRadioButtonMenuItem menuLanguagePolish;
    static JRadioButtonMenuItem menuLanguageTurkish;
    static JRadioButtonMenuItem menuLanguageRussian;

    /**
     * These fields start as null. Like the other menu fields, they must be set before
     * createMenuBar runs, because it calls methods on each of them.
     */
    static JRadioButtonMenuItem menuLanguagePortuguese=null;
    static JRadioButtonMenuItem menuLanguageIranian=null;
    static JRadioButtonMenuItem menuLanguageThai=null;

    static JPopupMenu popupDelete=null;
    static JMenuItem menuDelAgent = null;

    static JMenu menuLogin=null;

    static JCheckBoxMenuItem menuSystemRemoteCtl=null;

    static JMenuBar menuBar1;

    /**
     * Formats each menu and item, attaches its action handler, and places it in its menu. It then
     * installs the finished menu bar on the frame f. Some items are included only when the
     * matching Products check allows them.
     */
    public void createMenuBar() {

        // Every menu field used below is read, not assigned, in this method, and a call on a null
        // field throws NullPointerException. So each of these fields must already refer to a
        // component before the first formatMenuItem call, and updateMessages runs first.
        updateMessages();

        mautil.formatMenuItem(menuSystem, 'y');
        menuSystem.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {}
            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuLogin, 'n');

        mautil.formatMenuItem(menuMonitor, 'I');
        menuMonitor.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });
        mautil.formatMenuItem(menuCustomAgent, 'm');
        menuCustomAgent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuCustomAgent_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuAutoSearchUPS, 'A');
        menuAutoSearchUPS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuAutoSearchUPS_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuCOMPortSetting, 'C');
        menuCOMPortSetting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuCOMPortSetting_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuUPSExit, 'x');
        menuUPSExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fileExit_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuSystemRemoteCtl, 'O');
        menuSystemRemoteCtl.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                acceptRemoteCtl_actionPerformed(e);
            }
        });

        // The system menu holds the two setup items. Their listeners are attached further down,
        // which still works because the same objects are added here.
        menuSystem.add(menuSetupByManagement);
        menuSystem.add(menuSetupAgentPermissionSetup);

        menuSystem.addSeparator();
        menuSystem.add(menuAutoSearchUPS);

        menuSystem.addSeparator();
        menuSystem.add(menuCOMPortSetting);

        menuSystem.addSeparator();
        menuSystem.add(menuUPSExit);

        menuMonitor.add(menuCustomAgent);
        menuMonitor.addSeparator();
        menuMonitor.add(menuSystemRemoteCtl);

        mautil.formatMenuItem(menuSetup, 't');
        menuSetup.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuSetupByManagement, 'A');
        menuSetupByManagement.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupByManagement_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupEventSetup, 'E');
        menuSetupEventSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupEventSetup_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupShutdownArgument, 'D');
        menuSetupShutdownArgument.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupShutdownArgument_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupRecords, 'O');
        menuSetupRecords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupRecords_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuToolBroadcast, 'B');
        menuToolBroadcast.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              menuToolBroadcast_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuSetupSMTPSetup, 'M');
        menuSetupSMTPSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupSMTPSetup_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuSetupSMSSetup, 'S');
        menuSetupSMSSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupSMSSetup_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupAgentPermissionSetup, 'M');
        menuSetupAgentPermissionSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupAgentPermissionSetup_actionPerformed(e);
            }
        });
        // Only broadcast, SMTP and SMS appear under Setup. The event setup and shutdown argument
        // items are placed in the Control menu instead.
        menuSetup.add(menuToolBroadcast);
        menuSetup.add(menuSetupSMTPSetup);
        menuSetup.add(menuSetupSMSSetup);

        mautil.formatMenuItem(menuPreference, 'P');

        mautil.formatMenuItem(menuPreferenceBottomImage,'B');
        menuPreferenceBottomImage.setOpaque(true);
        menuPreferenceBottomImage.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });
        mautil.formatMenuItem(menuBottomImage1,'N');
        menuBottomImage1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage1_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage2,'O');
        menuBottomImage2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage2_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage3,'A');
        menuBottomImage3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage3_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage4,'X');
        menuBottomImage4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage4_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage5,'r');
        menuBottomImage5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage5_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage6,'C');
        menuBottomImage6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage6_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuPreferenceTemp,'E');
        menuPreferenceTemp.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {

            }
        });

        mautil.formatMenuItem(menuTempC,'C');
        menuTempC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuTempC_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuTempF,'F');
        menuTempF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuTempF_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuPreferenceDateFormat,'F');

        mautil.formatMenuItem(menuDateFormat1,'Y');
        menuDateFormat1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDateFormat1_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuDateFormat2,'M');
        menuDateFormat2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDateFormat2_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuDateFormat3,'D');
        menuDateFormat3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDateFormat3_actionPerformed(e);
            }
        });
        // The items are added to the submenu before they are grouped. The group, not the menu,
        // keeps only one bottom image item selected at a time.
        menuPreferenceBottomImage.add(menuBottomImage1);
        menuPreferenceBottomImage.add(menuBottomImage2);
        menuPreferenceBottomImage.add(menuBottomImage3);
        menuPreferenceBottomImage.add(menuBottomImage4);
        menuPreferenceBottomImage.add(menuBottomImage5);
        menuPreferenceBottomImage.add(menuBottomImage6);

        bottomImgGroup.add(menuBottomImage1);
        bottomImgGroup.add(menuBottomImage2);
        bottomImgGroup.add(menuBottomImage3);
        bottomImgGroup.add(menuBottomImage4);
        bottomImgGroup.add(menuBottomImage5);
        bottomImgGroup.add(menuBottomImage6);

        // Each item is added to bottomImgGroup before this switch, so selecting one clears the
        // others in the group. BottomImage runs from 0 to 5, matching items 1 to 6. For example, 2
        // selects menuBottomImage3. Any other value leaves no item selected.
        switch(BottomImage){
        case 0: menuBottomImage1.setSelected(true);break;
        case 1: menuBottomImage2.setSelected(true);break;
        case 2: menuBottomImage3.setSelected(true);break;
        case 3: menuBottomImage4.setSelected(true);break;
        case 4: menuBottomImage5.setSelected(true);break;
        case 5: menuBottomImage6.setSelected(true);break;
        }

        mautil.formatMenuItem(menuPreferenceAdvance,'V');
        menuPreferenceAdvance.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuPreferenceAdvance_actionPerformed(e);
            }
        });

        menuPreferenceTemp.add(menuTempC);
        menuPreferenceTemp.add(menuTempF);
        menuPreferenceTemp.setOpaque(true);
        // Grouping Celsius and Fahrenheit makes selecting one clear the other. This happens before
        // the stored unit is applied below.
        tempGroup.add(menuTempC);
        tempGroup.add(menuTempF);

        // stored temperature unit: 0 selects Celsius, 1 selects Fahrenheit
        Variables.BatteryCFData=mautil.magetDataInt(osName,  1103, -1, 0);
        // Only 0 and 1 are mapped. Any other stored value leaves both temperature items
        // unselected.
        switch(Variables.BatteryCFData){
        case 0 : menuTempC.setSelected(true);break;
        case 1 : menuTempF.setSelected(true);break;
        }

        menuPreferenceDateFormat.add(menuDateFormat1);
        menuPreferenceDateFormat.add(menuDateFormat2);
        menuPreferenceDateFormat.add(menuDateFormat3);
        menuPreferenceDateFormat.setOpaque(true);
        // The three date format items are grouped before the initial selection is set.
        dateformatGroup.add(menuDateFormat1);
        dateformatGroup.add(menuDateFormat2);
        dateformatGroup.add(menuDateFormat3);

        // DateFormat 0, 1 and 2 map to menuDateFormat1, 2 and 3. Any other value leaves no date
        // format item selected.
        switch(DateFormat){
        case 0: menuDateFormat1.setSelected(true);break;
        case 1: menuDateFormat2.setSelected(true);break;
        case 2: menuDateFormat3.setSelected(true);break;
        }

        // The Preference menu lists bottom image, temperature and date format, then a separator,
        // then the advanced item.
        menuPreference.add(menuPreferenceBottomImage);
        menuPreference.add(menuPreferenceTemp);
        menuPreference.add(menuPreferenceDateFormat);
        menuPreference.addSeparator();
        menuPreference.add(menuPreferenceAdvance);

        //language menu
        mautil.formatMenuItem(menuLanguage, 'L');
        mautil.formatMenuItem(menuLanguageEnglish, 'E');
        menuLanguageEnglish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageEnglish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageChineseTW, 'I');
        menuLanguageChineseTW.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageChineseTW_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageChineseCN, 'N');
        menuLanguageChineseCN.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageChineseCN_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageGerman, 'M');
        menuLanguageGerman.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageGerman_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageFrench, 'F');
        menuLanguageFrench.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageFrench_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageItalian, 'T');
        menuLanguageItalian.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageItalian_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageSpanish, 'A');
        menuLanguageSpanish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageSpanish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguagePolish, 'O');
        menuLanguagePolish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languagePolish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageTurkish, 'K');
        menuLanguageTurkish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageTurkish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageRussian, 'R');
        menuLanguageRussian.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageRussian_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguagePortuguese, 'S');
        menuLanguagePortuguese.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languagePortuguese_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageIranian, 'I');
        menuLanguageIranian.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageIranian_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageThai, 'T');
        menuLanguageThai.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageThai_actionPerformed(e);
            }
        });

        // The language menu lists English first. It then lists either both Chinese items or
        // Polish, depending on Products.supportChinese(). The other language items get listeners
        // and mnemonics above but are not added to the menu here.
        addLanguage(menuLanguageEnglish);
        if (Products.supportChinese()) {
            addLanguage(menuLanguageChineseTW);
            addLanguage(menuLanguageChineseCN);
        } else {
            addLanguage(menuLanguagePolish);

        }
        // Language 3 is the initial value, so without a stored choice the Chinese (CN) item starts
        // selected. There is no case 2. A value of 2, or any value outside 0 to 13, leaves every
        // language item unselected. This switch may select an item that was never passed to
        // addLanguage above, such as German or Thai.
        switch(Language){
        case 0: menuLanguageEnglish.setSelected(true);break;
        case 1: menuLanguageChineseTW.setSelected(true);break;
        case 3: menuLanguageChineseCN.setSelected(true);break;
        case 4: menuLanguageGerman.setSelected(true);break;
        case 5: menuLanguageFrench.setSelected(true);break;
        case 6: menuLanguageItalian.setSelected(true);break;
        case 7: menuLanguageSpanish.setSelected(true);break;
        case 8: menuLanguagePolish.setSelected(true);break;
        case 9: menuLanguageTurkish.setSelected(true);break;
        case 10: menuLanguageRussian.setSelected(true);break;
        case 11: menuLanguagePortuguese.setSelected(true);break;
        case 12: menuLanguageIranian.setSelected(true);break;
        case 13: menuLanguageThai.setSelected(true);break;
        }

        mautil.formatMenuItem(menuHelp, 'H');
        mautil.formatMenuItem(menuHelpContent, 'T');
        menuHelpContent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuHelpContent_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuHelpAbout, 'A');
        menuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuHelpAbout_actionPerformed(e);
            }
        });
        menuHelp.add(menuHelpContent);

        mautil.formatMenuItem(menuControl, 'C');
        menuControl.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuControlImmediately, 'W');
        menuControlImmediately.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TestNow_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuScheduleTest, 'B');
        menuScheduleTest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ScheduleTest_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuScheduleShutdown, 'F');
        menuScheduleShutdown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ScheduleShutdown_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuControlCalendar, 'V');
        menuControlCalendar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlCalendar_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuControlCancelTest, 'n');
        menuControlCancelTest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This handler is called through the class name. The other handlers are called
                // without a qualifier.
                Manager2.menuControlCancelTest_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuControlUPSCtlPara, 'O');
        menuControlUPSCtlPara.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlUPSCtlPara_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuControlBatteryCtlPara, 'P');
        menuControlBatteryCtlPara.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlBatteryCtlPara_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuControlLight, 'O');
        menuControlLight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlLight_actionPerformed(e);
            }
        });
        // The light control item is added only when Products.supportSMR() is true. Its listener is
        // attached either way.
        if (Products.supportSMR())
            menuControl.add(menuControlLight);

        mautil.formatMenuItem(menuControlOutlet, 'L');
        menuControlOutlet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuOutletControl_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupModel, 'N');
        menuSetupModel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt){
                menuSetupModel_actionPerformed(evt);
            }
        });

        // The order of add calls sets the order of the Control menu. The separators split it into
        // parameter and setup items, immediate test items, and scheduled items.
        menuControl.add(menuControlUPSCtlPara);
        menuControl.add(menuControlBatteryCtlPara);
        menuControl.add(menuControlOutlet);

        menuControl.add(menuSetupEventSetup);
        menuControl.add(menuSetupShutdownArgument);

        menuControl.addSeparator();

        menuControl.add(menuControlImmediately);
        menuControl.add(menuControlCancelTest);

        menuControl.addSeparator();
        menuControl.add(menuScheduleTest);
        menuControl.add(menuScheduleShutdown);

        menuControl.add(menuControlCalendar);

        mautil.formatMenuItem(menuLogs, 'g');
        menuLogs.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuLogsEvent, 'E');
        menuLogsEvent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LogsEvent_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuDeviceInternalAlarm, 'I');
        menuDeviceInternalAlarm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DeviceInternalAlarm_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLogsData, 'D');
        menuLogsData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LogsData_actionPerformed(e);
            }
        });
        // Event and data logs come first, then the optional internal alarm log, then a separator
        // before the records item.
        menuLogs.add(menuLogsEvent);
        menuLogs.add(menuLogsData);
        // The internal alarm log follows the same SMR check as the light control item.
        if (Products.supportSMR())
            menuLogs.add(menuDeviceInternalAlarm);
        menuLogs.addSeparator();
        menuLogs.add(menuSetupRecords);

        // The bar is formatted before any menu is added to it.
        mautil.formatMenuBar(menuBar1);

        // The order of add calls is the left-to-right order of the menu bar.
        menuBar1.add(menuSystem);
        menuBar1.add(menuLogs);

        menuBar1.add(menuControl);
        menuBar1.add(menuSetup);

        menuBar1.add(menuMonitor);
        // The SNMP menu is built only when SNMP devices are supported. It then sits between
        // Monitor and Preference.
        if (Products.supportSnmpDevice()) {
            ManagerSnmp.createSnmpMenuBar();
            menuBar1.add(ManagerSnmp.menuSNMP);
        }

        menuBar1.add(menuPreference);

        menuBar1.add(menuLanguage);
        menuBar1.add(menuHelp);

        // The bar is installed only after every menu is filled, so the frame gets the complete bar
        // in one step.
        f.setJMenuBar(menuBar1);

        // This item goes into the popup menu, not the menu bar.
        mautil.formatMenuItem(menuDelAgent,'M');
        menuDelAgent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDelAgent_actionPerformed(e);
            }
        });

        // The popup menu font is set through mautil.cclSetFont with the arguments 1, 0 and 12.
        popupDelete.setFont(mautil.cclSetFont(1,0,12));
        popupDelete.add(menuDelAgent);
    }
}
