package manager2;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import sclass.SVersionClass;

public class Manager2 implements Runnable
{
    public static int osName;
    static int ViewBuffer = 0;
    public static JFrame f = new JFrame(new StringBuffer().append(SVersionClass.getProductName()).append(" -- Manager2").toString());
    static int BottomImage = 0;
    public static JTree jTree1;
    static int Language = 3;
    static int Protocol = 0;
    static int DateFormat = 0;
    static int selPortIndex = 0;
    static int selUPSIndex = 0;
    static Font cclFont;
    public static String currentCardName;

    /**
     * Opens the internal-alarm dialog, centred on the main frame, and blocks until it closes
     * because it is modal.
     */
    private void DeviceInternalAlarm_actionPerformed()
    {
        Dialog_DeviceInternalAlarm dlg = new Dialog_DeviceInternalAlarm(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // The dialog is centred on the frame; if the dialog is larger than the frame, the offset
        // is negative and the dialog can start left of or above the frame.
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void LogsData_actionPerformed(ActionEvent e)
    {
        // The menu handlers hand the real work to the event dispatch thread, so the modal dialog
        // opens after the current event has finished.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                LogsData_actionPerformed();
            }
        });
    }

    private void LogsData_actionPerformed()
    {
        Dialog_DataLog dlg = new Dialog_DataLog(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
        // Only this dialog is clamped to x = 0, so its left edge never goes off screen; the
        // vertical position is not clamped.
        if (x < 0)
            x = 0;
        dlg.setLocation(x , (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void ScheduleShutdown_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ScheduleShutdown_actionPerformed();
            }
        });
    }

    private void ScheduleShutdown_actionPerformed()
    {
        // The int argument picks the calendar mode: 1 here, 0 for the test schedule and 2 for the
        // control calendar.
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 1);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void ScheduleTest_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ScheduleTest_actionPerformed();
            }
        });
    }

    private void ScheduleTest_actionPerformed()
    {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 0);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void TestNow_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                TestNow_actionPerformed();
            }
        });
    }

    private void TestNow_actionPerformed()
    {
        Dialog_TestNow dlg = new Dialog_TestNow(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuControlCalendar_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlCalendar_actionPerformed();
            }
        });
    }

    private void menuControlCalendar_actionPerformed()
    {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 2);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public static void menuControlCancelTest_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlCancelTest_actionPerformed();
            }
        });
    }

    private static void menuControlCancelTest_actionPerformed()
    {
        // Protocols 6, 8, 9 and 17 always address UPS index 0, whatever is selected; every other
        // protocol uses selUPSIndex.
        int upsIndex = ((Protocol == 6 || Protocol == 8 || Protocol == 17 || Protocol == 9) ? 0 : selUPSIndex);
        // A ViewBuffer of 0 sends the command through mautil; any other value sends it through
        // masnmputil instead.
        if (ViewBuffer == 0)
        {
            // This first write and the CT command below use selUPSIndex, not upsIndex, so on the
            // fixed-index protocols they may target a different UPS than the 605 write.
            mautil.masetDataIntExt(osName, 112, selPortIndex, 14, selUPSIndex, ViewBuffer);
            // Protocol 9 skips the lookup and uses 999, which is outside 0..255, so it always gets
            // the bare "CT" with no argument.
            int tmpInt = (Protocol == 9) ? 999 : mautil.magetDataIntExt(osName, 2204, selPortIndex, 0, upsIndex);
            // cancel-test command, followed by a two-digit hex argument when the value fits in a byte
            String tmpString = "CT";
            String s1 = "";
            try
            {
                // toHexString gives no padding, so 10 becomes "A" and 200 becomes "C8".
                s1 = Integer.toHexString(tmpInt).toUpperCase();
            }
            catch(Exception ee)
            {
            }
            // For values 0..15 a leading zero keeps the argument two hex digits long, so 10
            // becomes "CT,0A".
            if (tmpInt >= 0 && tmpInt < 16)
            {
                tmpString = "CT,0";
                tmpString += s1;
            }
            else if (tmpInt >= 16 && tmpInt < 256)
            {
                tmpString = "CT,";
                tmpString += s1;
            }
            mautil.masetUPSInfoData(osName, 119, -1, tmpString, -1, selPortIndex, selUPSIndex, -1, ViewBuffer);
            // This write always uses buffer 0 and upsIndex, while the write above uses the current
            // ViewBuffer and selUPSIndex.
            mautil.masetUPSInfoData(osName, 605, 1, "", -1, selPortIndex, upsIndex, -1, 0);
        }
        else
        {
            masnmputil.masetRemoteCancelTest(selPortIndex, upsIndex);
        }
    }

    public void menuControlUPSCtlPara_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlUPSCtlPara_actionPerformed();
            }
        });
    }

    private void menuControlUPSCtlPara_actionPerformed()
    {
        // If Protocol matches no branch, dlg stays null and showDialog receives null.
        JDialog dlg = null;
        if (Protocol == 1 || Protocol == 9)
        {
            dlg = new Dialog_UPSCtlSetting(f);
        }
        else if (Protocol == 4 || Protocol == 104)
        {
            dlg = new Dialog_UPSCtlSetting2(f);
        }
        else if (Protocol == 12 || Protocol == 29 || Protocol == 16)
        {
            dlg = new Dialog_UPSCtlSetting3(f);
        }
        else if (Protocol == 14 || Protocol == 25)
        {
            dlg = new Dialog_SMRCtlSetting(f);
        }
        else if (Protocol == 19 || Protocol == 15)
        {
            dlg = new Dialog_UPSCtlSetting4(f);
        }
        else if (Protocol == 26)
        {
            dlg = new Dialog_UPSCtlSetting_Conquer(f);
        }
        else if (Protocol == 21)
        {
            dlg = new Dialog_ATSCtlSetting(f);
        }
        else if (Protocol == 13 || Protocol == 18)
        {
            dlg = new Dialog_UPSCtlCastle(f);
        }
        showDialog(dlg);
    }

    public void menuControlBatteryCtlPara_actionPerformed(ActionEvent e)
    {
        // Unlike the other menu handlers, this one builds and shows its dialog directly, without
        // going through invokeLater.
        JDialog dlg = new Dialog_BatteryCtlSetting(f);
        showDialog(dlg);
    }

    public void menuControlLight_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlLight_actionPerformed();
            }
        });
    }

    private void menuControlLight_actionPerformed()
    {
        Dialog_Lighting dlg = new Dialog_Lighting(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void ConfigurationIdentification_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ConfigurationIdentification_actionPerformed();
            }
        });
    }

    private void ConfigurationIdentification_actionPerformed()
    {
        Dialog_Identify dlg = new Dialog_Identify(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Stores the chosen bottom image index (0..5) under key 404 and saves the configuration on the
     * event dispatch thread.
     */
    private void updateBottomImage()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // This runs later, so it writes whatever BottomImage holds at that moment, not the
                // value from when the update was queued.
                mautil.masetData(osName, 404, BottomImage, "", -1L, 0);
                mautil.maWriteCFG(osName);
            }
        });
    }

    public void menuBottomImage1_actionPerformed(ActionEvent e)
    {
        BottomImage = 0;
        updateBottomImage();
    }

    public void menuBottomImage2_actionPerformed(ActionEvent e)
    {
        BottomImage = 1;
        updateBottomImage();
    }

    public void menuBottomImage3_actionPerformed(ActionEvent e)
    {
        BottomImage = 2;
        updateBottomImage();
    }

    public void menuBottomImage4_actionPerformed(ActionEvent e)
    {
        BottomImage = 3;
        updateBottomImage();
    }
    
    public void menuBottomImage5_actionPerformed(ActionEvent e)
    {
        BottomImage = 4;
        updateBottomImage();
    }

    public void menuBottomImage6_actionPerformed(ActionEvent e)
    {
        BottomImage = 5;
        updateBottomImage();
    }

    /**
     * Stores BatteryCFData (0 for C, 1 for F) under key 1103, flags a redraw, then saves the
     * configuration.
     */
    private void updateTempFormat()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mautil.masetData(osName, 1103, Variables.BatteryCFData, "", -1L, 0);
                setRedrawFlag();
                mautil.maWriteCFG(osName);
            }
        });
    }

    public void menuTempC_actionPerformed(ActionEvent e)
    {
        // Nothing is written or redrawn when the unit is already selected.
        if (Variables.BatteryCFData != 0)
        {
            Variables.BatteryCFData = 0;
            updateTempFormat();
        }
    }

    public void menuTempF_actionPerformed(ActionEvent e)
    {
        if (Variables.BatteryCFData != 1)
        {
            Variables.BatteryCFData = 1;
            updateTempFormat();
        }
    }

    /**
     * Stores DateFormat under key 1102, refreshes the messages, and updates the chart settings
     * only when the chart card is showing.
     */
    private void updateDateFormat()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mautil.masetData(osName, 1102, DateFormat, "", -1L, 0);
                updateMessages();
                if ("chart".equals(currentCardName))
                {
                    // Keys 723 and 724 are set only while the chart card is visible; other cards
                    // skip them.
                    mautil.masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
                    mautil.masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
                }
                mautil.maWriteCFG(osName);
            }
        });
    }

    public void menuDateFormat1_actionPerformed(ActionEvent e)
    {
        // Choosing the format that is already active does nothing.
        if (DateFormat != 0)
        {
            DateFormat = 0;
            updateDateFormat();
        }
    }

    public void menuDateFormat2_actionPerformed(ActionEvent e)
    {
        if (DateFormat != 1)
        {
            DateFormat = 1;
            updateDateFormat();
        }
    }

    public void menuDateFormat3_actionPerformed(ActionEvent e)
    {
        if (DateFormat != 2)
        {
            DateFormat = 2;
            updateDateFormat();
        }
    }

    /**
     * Stores Language and applies it to the messages, column names and tree; the configuration is
     * saved last, after everything has been redrawn.
     */
    public void updateLanguage()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // The font is rebuilt before any text is refreshed, so the relabelled components
                // use the new font.
                cclFont = mautil.cclSetFont(0, 0, 12);
                mautil.masetData(osName, 1101, Language, "", -1L, 0);
                mautil.masetData(osName, 116, 1, "", -1L, 0);
                // The language must be set before the update calls below, so that they load text
                // in the new language.
                mautil.masetLanguage(Language);
                updateMessages();
                updateColumnNames();
                ManagerSnmp.updateSnmpColumnNames();
                updateTreeBar(0);
                // Layout_Low is set to 1 after the text is updated; DemoSurface reads this flag.
                DemoSurface.Layout_Low = 1;
                mautil.maWriteCFG(osName);
            }
        });
    }

    public void languageEnglish_actionPerformed(ActionEvent e)
    {
        // Each language has a fixed index from 0 to 13; choosing the current one does nothing.
        if (Language != 0)
        {
            Language = 0;
            updateLanguage();
        }
    }

    public void languageChineseTW_actionPerformed(ActionEvent e)
    {
        if (Language != 1)
        {
            Language = 1;
            updateLanguage();
        }
    }

    public void languageJapanese_actionPerformed(ActionEvent e)
    {
        if (Language != 2)
        {
            Language = 2;
            updateLanguage();
        }
    }

    public void languageChineseCN_actionPerformed(ActionEvent e)
    {
        if (Language != 3)
        {
            Language = 3;
            updateLanguage();
        }
    }

    public void languageGerman_actionPerformed(ActionEvent e)
    {
        if (Language != 4)
        {
            Language = 4;
            updateLanguage();
        }
    }
    
    public void languageFrench_actionPerformed(ActionEvent e)
    {
        if (Language != 5)
        {
            Language = 5;
            updateLanguage();
        }
    }

    public void languageItalian_actionPerformed(ActionEvent e)
    {
        if (Language != 6)
        {
            Language = 6;
            updateLanguage();
        }
    }

    public void languageSpanish_actionPerformed(ActionEvent e)
    {
        if (Language != 7)
        {
            Language = 7;
            updateLanguage();
        }
    }

    public void languagePolish_actionPerformed(ActionEvent e)
    {
        if (Language != 8)
        {
            Language = 8;
            updateLanguage();
        }
    }
    
    public void languageTurkish_actionPerformed(ActionEvent e)
    {
        if (Language != 9)
        {
            Language = 9;
            updateLanguage();
        }
    }

    public void languageRussian_actionPerformed(ActionEvent e)
    {
        if (Language != 10)
        {
            Language = 10;
            updateLanguage();
        }
    }
    
    public void languagePortuguese_actionPerformed(ActionEvent e)
    {
        if (Language != 11)
        {
            Language = 11;
            updateLanguage();
        }
    }
        
    public void languageIranian_actionPerformed(ActionEvent e)
    {
        if (Language != 12)
        {
            Language = 12;
            updateLanguage();
        }
    }
    
    public void languageThai_actionPerformed(ActionEvent e)
    {
        if (Language != 13)
        {
            Language = 13;
            updateLanguage();
        }
    }

    public void menuDelAgent_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuDelAgent_actionPerformed();
            }
        });
    }

    /**
     * Deletes a WAN agent only when the selected tree node sits at level 2 under a parent whose
     * label is exactly "WAN".
     */
    private void menuDelAgent_actionPerformed()
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent();
        // With no selection, or any other node, the method returns without changing anything.
        if (node == null)
            return;
        if (node.getLevel() != 2)
            return;
        if (!node.getParent().toString().equals("WAN"))
            return;
        // The agent is chosen by its position among the WAN node's children, so this tree order
        // must match the order of the agent list in mautil.
        int i = node.getParent().getIndex(node);
        mautil.deleteWanAgent(i);
        // The configuration is saved here, but the tree itself is not changed.
        mautil.maWriteCFG(osName);
    }
}
