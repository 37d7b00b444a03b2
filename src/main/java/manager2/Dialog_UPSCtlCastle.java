/*
 * Shows and edits UPS control parameters for the port and UPS selected in Manager2: voltage and
 * frequency limit ranges, plus on/off options for panel keys, audible alarms and operation
 * settings. The constructor builds the layout through jbInit and addComponents, then loads each
 * current value by numeric data index through mautil.magetUPSInfoInt into text fields, combo boxes
 * and radio pairs. Scroll bars and Enter in the text fields step or clamp the values; Default
 * resets them. OK writes values back under the same indices, builds text commands from them, sends
 * them through masnmputil when Manager2.ViewBuffer is nonzero or through
 * mautil.sendImediatelyCommand otherwise, and closes the dialog. When Manager2.Protocol is 18, the
 * limit editors become fixed combo lists, and different rows and commands are used.
 */
package manager2;

import gui.tool.SButton;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import manager2.gui.common.GridBagPanel;
import manager2.gui.common.GuiTitledBorder;
import manager2.gui.common.SRadioButton;
import manager2.gui.common.TextScrollBar;

/**
 * The dialog keeps no separate model: each control's state is what OK reads back, and OK rereads
 * the stored values through mautil to decide what changed.
 */
public class Dialog_UPSCtlCastle extends JDialog implements ActionListener
{
    JButton jButtonOK = new SButton();
    JButton jButtonCancel = new SButton();
    JLabel jLabelInputFreqRange = new JLabel();
    JLabel jLabelInputVoltRange = new JLabel();
    JLabel jLabelFreqLowLimit = new JLabel();
    JLabel jLabelVoltLowLimit = new JLabel();
    JLabel jLabelFreqHighLimit = new JLabel();
    JLabel jLabelVoltHighLimit = new JLabel();
    JLabel jLabelFreqLowLimit2 = new JLabel();
    JLabel jLabelVoltLowLimit2 = new JLabel();
    JLabel jLabelFreqHighLimit2 = new JLabel();
    JLabel jLabelVoltHighLimit2 = new JLabel();
    JTextField jTextFieldLowVolt = new JTextField();
    JTextField jTextFieldHighVolt = new JTextField();
    JScrollBar jScrollBarLowVolt = new TextScrollBar();
    JScrollBar jScrollBarHighVolt = new TextScrollBar();
    JLabel jLabelPanelGroup = new JLabel();
    JLabel jLabelPanelKeyOn = new JLabel();
    JLabel jLabelPanelKeyOff = new JLabel();
    JLabel jLabelPanelKeyOn2 = new JLabel();
    JLabel jLabelPanelKeyOff2 = new JLabel();
    JRadioButton jRadioButtonKeyOnYes = new SRadioButton();
    JRadioButton jRadioButtonKeyOnNo = new SRadioButton();
    JRadioButton jRadioButtonKeyOffYes = new SRadioButton();
    JRadioButton jRadioButtonKeyOffNo = new SRadioButton();
    ButtonGroup buttonTypeKeyOn = new ButtonGroup();
    ButtonGroup buttonTypeKeyOff = new ButtonGroup();
    JLabel jLabelAudibleGroup = new JLabel();
    JLabel jLabelAlarmBypass = new JLabel();
    JLabel jLabelAlarmBattery = new JLabel();
    JRadioButton jRadioButtonBypassAlarmOn = new SRadioButton();
    JRadioButton jRadioButtonBypassAlarmOff = new SRadioButton();
    JRadioButton jRadioButtonBatAlarmOn = new SRadioButton();
    JRadioButton jRadioButtonBatAlarmOff = new SRadioButton();
    ButtonGroup buttonTypeBypassAlarm = new ButtonGroup();
    ButtonGroup buttonTypeBatAlarm = new ButtonGroup();
    JLabel jLabelSITEAlarm = new JLabel();
    JLabel jLabelOperationOPBreak = new JLabel();
    JRadioButton jRadioButtonSITEAlarmOn = new SRadioButton();
    JRadioButton jRadioButtonSITEAlarmOff = new SRadioButton();
    JRadioButton jRadioButtonOPBreakOn = new SRadioButton();
    JRadioButton jRadioButtonOPBreakOff = new SRadioButton();
    ButtonGroup buttonTypeSITEAlarm = new ButtonGroup();
    ButtonGroup buttonTypeOPBreak = new ButtonGroup();
    JLabel jLabelOperationGroup = new JLabel();
    JLabel jLabelOperationReboot = new JLabel();
    JLabel jLabelOperationBypass = new JLabel();
    JRadioButton jRadioButtonBypassOn = new SRadioButton();
    JRadioButton jRadioButtonBypassOff = new SRadioButton();
    JRadioButton jRadioButtonRebootOn = new SRadioButton();
    JRadioButton jRadioButtonRebootOff = new SRadioButton();
    ButtonGroup buttonTypeBypass = new ButtonGroup();
    ButtonGroup buttonTypeReboot = new ButtonGroup();
    /**
     * These combos are filled only when Manager2.Protocol is 18 and are laid out only in that
     * case; other protocols use the text field and scroll bar pairs instead.
     */
    JComboBox jComboBoxLowFreq = new JComboBox();
    JComboBox jComboBoxHighFreq = new JComboBox();
    JComboBox jComboBoxLowVolt = new JComboBox();
    JComboBox jComboBoxHighVolt = new JComboBox();
    JComboBox jComboBoxLowFreq2 = new JComboBox();
    JComboBox jComboBoxHighFreq2 = new JComboBox();
    /**
     * Last position seen for each scroll bar. A handler compares the bar's new value with its
     * field to tell up from down, then stores the new value, so each field must start at 0 like
     * its bar.
     */
    int scrollBarFreqLow = 0;
    int scrollBarFreqHigh = 0;
    int scrollBarVoltLow = 0;
    int scrollBarVoltHigh = 0;
    int scrollBarFreqLow2 = 0;
    int scrollBarFreqHigh2 = 0;
    /**
     * Limits and defaults come in sets per value: MIN and MAX clamp typed or stepped values, and
     * DEF replaces text that does not parse. The constructor overwrites several DEF values when
     * Manager2.Protocol is 18, so they hold their final values only after construction. The label
     * suffixes "(5 -- 63)", "(5 -- 29)" and "(3 -- 8)" written in the constructor repeat MIN and
     * MAX for low volt, high volt and both output freq limits, and must change with them.
     */
    int MIN_LOW_FREQ = 2;
    int MAX_LOW_FREQ = 20;
    int DEF_LOW_FREQ = 8;
    int MIN_HIGH_FREQ = 2;
    int MAX_HIGH_FREQ = 20;
    int DEF_HIGH_FREQ = 8;
    int MIN_LOW_VOLT = 5;
    int MAX_LOW_VOLT = 63;
    int DEF_LOW_VOLT = 18;
    int MIN_HIGH_VOLT = 5;
    int MAX_HIGH_VOLT = 29;
    int DEF_HIGH_VOLT = 20;
    int MIN_LOW_FREQ2 = 3;
    int MAX_LOW_FREQ2 = 8;
    int DEF_LOW_FREQ2 = 8;
    int MIN_HIGH_FREQ2 = 3;
    int MAX_HIGH_FREQ2 = 8;
    int DEF_HIGH_FREQ2 = 8;
    /**
     * UPS index passed with every read, write and remote command; nothing in this class assigns
     * it, so it keeps the int default of 0.
     */
    int upsIndex;
    JButton jButtonDefault = new SButton();
    JLabel jLabelOperationBypass2 = new JLabel();
    JLabel jLabelOutputFreqRange = new JLabel();
    JLabel jLabelOutFreqHighLimit = new JLabel();
    JLabel jLabelOutFreqLowLimit = new JLabel();
    JLabel jLabelOutFreqHighLimit2 = new JLabel();
    JLabel jLabelOutFreqLowLimit2 = new JLabel();
    /**
     * Output frequency limit editors for protocols other than 18; the constructor replaces the
     * initial text from jbInit with the stored values.
     */
    JTextField jTextFieldLowFreq2 = new JTextField();
    JTextField jTextFieldHighFreq2 = new JTextField();
    JScrollBar jScrollBarLowFreq2 = new TextScrollBar();
    JScrollBar jScrollBarHighFreq2 = new TextScrollBar();
    JRadioButton jRadioButtonBypass2On = new SRadioButton();
    JRadioButton jRadioButtonBypass2Off = new SRadioButton();
    ButtonGroup buttonTypeBypass2 = new ButtonGroup();

    /**
     * Builds the dialog in a fixed order: jbInit creates and lays out the controls, resource texts
     * replace the English ones, label suffixes and combo lists are set per protocol, stored values
     * are loaded, and only then are the radio pairs grouped and the window packed. An exception
     * from jbInit is printed and construction continues with whatever was built.
     */
    public Dialog_UPSCtlCastle( Frame parent )
    {
        // JDialog(Frame) creates a non-modal dialog, so the owner frame stays usable while this
        // one is open.
        super( parent );
        // Enabling window events lets processWindowEvent receive WINDOW_CLOSING, so closing the
        // window goes through cancel.
        this.enableEvents( AWTEvent.WINDOW_EVENT_MASK );

        try
        {
            jbInit();
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        // When Manager2.ViewBuffer is nonzero, this remote group call runs before any of the value
        // reads below.
        if( Manager2.ViewBuffer != 0 )
            masnmputil.magetRemoteGroupData( SNMPMgr.GROUP_UPSCONTROL_CASTLE_ARRAY,
                Manager2.selPortIndex, upsIndex );

        // Resource texts replace the English placeholders from jbInit; each button text is passed
        // through mautil.setMenuMnemonic with the same letter jbInit already set as its mnemonic.
        this.setTitle( mautil.magetResourceMsg( "Dialog_UPSCtlPara" ) );
        jButtonOK.setText( mautil.setMenuMnemonic( mautil.getResourceMsg( "DialogOK" ), 'O' ) );
        jButtonCancel.setText( mautil.setMenuMnemonic( mautil.getResourceMsg( "DialogCancel" ), 'C' ) );
        jButtonDefault.setText( mautil.setMenuMnemonic( mautil.getResourceMsg( "DialogDefault" ), 'D' ) );
        jLabelInputFreqRange.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_FreqRange" ) );
        jLabelFreqLowLimit.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_LowLimitFreq" ) );
        jLabelFreqHighLimit.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_HighLimitFreq" ) );
        jLabelInputVoltRange.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_VoltRange" ) );
        jLabelVoltLowLimit.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_LowLimitVolt" ) );
        jLabelVoltHighLimit.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_HighLimitVolt" ) );

        // All four unit labels beside the input limits use the same resource text.
        jLabelFreqLowLimit2.setText( mautil.magetResourceMsg( "MainLayout5Percent" ) );
        jLabelFreqHighLimit2.setText( mautil.magetResourceMsg( "MainLayout5Percent" ) );
        jLabelVoltLowLimit2.setText( mautil.magetResourceMsg( "MainLayout5Percent" ) );
        jLabelVoltHighLimit2.setText( mautil.magetResourceMsg( "MainLayout5Percent" ) );

        jLabelPanelGroup.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Panel" ) );
        jLabelPanelKeyOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_FuctionKey1" ) );
        jLabelPanelKeyOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_FuctionKey1" ) );
        jLabelPanelKeyOff2.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_OFFKey2" ) );
        jLabelPanelKeyOn2.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_ONKey2" ) );
        jRadioButtonKeyOnYes.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonKeyOnNo.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );
        jRadioButtonKeyOffYes.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonKeyOffNo.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );

        jLabelAudibleGroup.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Audible" ) );
        jLabelAlarmBypass.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_BypassAudible" ) );
        jLabelAlarmBattery.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_BatAudible" ) );
        jRadioButtonBypassAlarmOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_On" ) );
        jRadioButtonBypassAlarmOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Silent" ) );
        jRadioButtonBatAlarmOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_On" ) );
        jRadioButtonBatAlarmOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Silent" ) );

        jLabelOperationGroup.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Operation" ) );
        jLabelOperationReboot.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_RebootOn" ) );
        jLabelOperationBypass.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_BypassOn" ) );
        jRadioButtonRebootOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonRebootOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );
        jRadioButtonBypassOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonBypassOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );

        jLabelSITEAlarm.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_SITEAudible" ) );
        jLabelOperationOPBreak.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_OPBreak" ) );
        jRadioButtonSITEAlarmOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonSITEAlarmOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );
        jRadioButtonOPBreakOn.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonOPBreakOff.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );

        // Protocol 18 shows a different heading for the second frequency range; the fields under
        // it are the same for every protocol.
        if( Manager2.Protocol == 18 )
            jLabelOutputFreqRange.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_BpsFreqRange" ) );
        else
            jLabelOutputFreqRange.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_OutFreqRange" ) );

        jLabelOutFreqHighLimit.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_HighLimitFreq" ) );
        jLabelOutFreqLowLimit.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_LowLimitFreq" ) );
        jLabelOutFreqHighLimit2.setText( mautil.magetResourceMsg( "MainLayout5Percent" ) );
        jLabelOutFreqLowLimit2.setText( mautil.magetResourceMsg( "MainLayout5Percent" ) );

        jLabelOperationBypass2.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Bypass2On" ) );
        jRadioButtonBypass2On.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_Yes" ) );
        jRadioButtonBypass2Off.setText( mautil.magetResourceMsg( "Dialog_UPSCTL_No" ) );

        // Keeps the resource text up to its first "(" and appends a fixed range matching
        // MIN_LOW_VOLT and MAX_LOW_VOLT, so a text such as "Low (x)" becomes "Low (5 -- 63)". A
        // text with no "(" is left unchanged.
        int tmpInt;
        if( ( tmpInt = jLabelVoltLowLimit.getText().indexOf( "(", 0 ) ) != -1 )
        {
            String tmpString = jLabelVoltLowLimit.getText().substring( 0, tmpInt )
                + "(5 -- 63)";
            jLabelVoltLowLimit.setText( tmpString );
        }

        if( ( tmpInt = jLabelVoltHighLimit.getText().indexOf( "(", 0 ) ) != -1 )
        {
            String tmpString = jLabelVoltHighLimit.getText().substring( 0, tmpInt )
                + "(5 -- 29)";
            jLabelVoltHighLimit.setText( tmpString );
        }

        // For Protocol 18 the volt defaults become 15, an item that exists in the volt combos (5,
        // 10, 15, 20), so Default can select it.
        if( Manager2.Protocol == 18 )
        {
            DEF_LOW_FREQ = 8;
            DEF_HIGH_FREQ = 8;
            DEF_LOW_VOLT = 15;
            DEF_HIGH_VOLT = 15;
            DEF_LOW_FREQ2 = 8;
            DEF_HIGH_FREQ2 = 8;

            jComboBoxLowVolt.addItem( "5" );
            jComboBoxLowVolt.addItem( "10" );
            jComboBoxLowVolt.addItem( "15" );
            jComboBoxLowVolt.addItem( "20" );
            jComboBoxHighVolt.addItem( "5" );
            jComboBoxHighVolt.addItem( "10" );
            jComboBoxHighVolt.addItem( "15" );
            jComboBoxHighVolt.addItem( "20" );
            // Input frequency combos offer 2 through 16 and output frequency combos offer 2
            // through 10, since the loop bounds are exclusive. The first addItem on an empty combo
            // selects that item, so each combo starts at "2" or "5" until a stored value matches
            // one of its items.
            for( int i = 2; i < 17; i++ )
            {
                jComboBoxLowFreq.addItem( String.valueOf( i ) );
                jComboBoxHighFreq.addItem( String.valueOf( i ) );
            }

            for( int i = 2; i < 11; i++ )
            {
                jComboBoxLowFreq2.addItem( String.valueOf( i ) );
                jComboBoxHighFreq2.addItem( String.valueOf( i ) );
            }

            // For Protocol 18 the range suffix is cut off, leaving only the text before "("; this
            // also removes the "(5 -- 63)" and "(5 -- 29)" just appended to the volt labels.
            if( ( tmpInt = jLabelFreqLowLimit.getText().indexOf( "(", 0 ) ) != -1 )
            {
                String tmpString = jLabelFreqLowLimit.getText().substring( 0, tmpInt );
                jLabelFreqLowLimit.setText( tmpString );
            }

            if( ( tmpInt = jLabelFreqHighLimit.getText().indexOf( "(", 0 ) ) != -1 )
            {
                String tmpString = jLabelFreqHighLimit.getText().substring( 0, tmpInt );
                jLabelFreqHighLimit.setText( tmpString );
            }

            if( ( tmpInt = jLabelVoltLowLimit.getText().indexOf( "(", 0 ) ) != -1 )
            {
                String tmpString = jLabelVoltLowLimit.getText().substring( 0, tmpInt );
                jLabelVoltLowLimit.setText( tmpString );
            }

            if( ( tmpInt = jLabelVoltHighLimit.getText().indexOf( "(", 0 ) ) != -1 )
            {
                String tmpString = jLabelVoltHighLimit.getText().substring( 0, tmpInt );
                jLabelVoltHighLimit.setText( tmpString );
            }

            if( ( tmpInt = jLabelOutFreqLowLimit.getText().indexOf( "(", 0 ) ) != -1 )
            {
                String tmpString = jLabelOutFreqLowLimit.getText().substring( 0, tmpInt );
                jLabelOutFreqLowLimit.setText( tmpString );
            }

            if( ( tmpInt = jLabelOutFreqHighLimit.getText().indexOf( "(", 0 ) ) != -1 )
            {
                String tmpString = jLabelOutFreqHighLimit.getText().substring( 0, tmpInt );
                jLabelOutFreqHighLimit.setText( tmpString );
            }
        }

        // Runs for every protocol, but it changes only labels that still contain "(". For Protocol
        // 18 the block above has already removed it, so only other protocols get "(3 -- 8)", which
        // matches the MIN and MAX of the output freq limits.
        if( ( tmpInt = jLabelOutFreqLowLimit.getText().indexOf( "(", 0 ) ) != -1 )
        {
            String tmpString = jLabelOutFreqLowLimit.getText().substring( 0, tmpInt )
                + "(3 -- 8)";
            jLabelOutFreqLowLimit.setText( tmpString );
        }

        if( ( tmpInt = jLabelOutFreqHighLimit.getText().indexOf( "(", 0 ) ) != -1 )
        {
            String tmpString = jLabelOutFreqHighLimit.getText().substring( 0, tmpInt )
                + "(3 -- 8)";
            jLabelOutFreqHighLimit.setText( tmpString );
        }

        // Only administrators can apply changes; Default and Cancel stay enabled for everyone.
        jButtonOK.setEnabled( Manager2.administrator );

        // The input frequency limits are kept only as strings for the Protocol 18 combos below,
        // since other protocols have no input frequency editor.
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            713, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        String sInFLowLimit = String.valueOf( tmpInt );
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            714, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        String sInFHighLimit = String.valueOf( tmpInt );

        // Stored volt limits go into the text fields without clamping; the Protocol 18 combos
        // below take their selection from these texts.
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            715, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        String tmpString = String.valueOf( tmpInt );
        jTextFieldLowVolt.setText( tmpString );
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            716, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        tmpString = String.valueOf( tmpInt );
        jTextFieldHighVolt.setText( tmpString );

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            772, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        tmpString = String.valueOf( tmpInt );
        jTextFieldLowFreq2.setText( tmpString );
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            773, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        tmpString = String.valueOf( tmpInt );
        jTextFieldHighFreq2.setText( tmpString );

        // On a non-editable JComboBox, setSelectedItem ignores a value that is not in its list. A
        // stored volt of 18, for example, leaves the combo at its earlier selection. The empty
        // catch swallows any exception here, so loading goes on.
        if( Manager2.Protocol == 18 )
        {
            try
            {
                jComboBoxLowFreq.setSelectedItem( sInFLowLimit );
                jComboBoxHighFreq.setSelectedItem( sInFHighLimit );
                jComboBoxLowVolt.setSelectedItem( jTextFieldLowVolt.getText() );
                jComboBoxHighVolt.setSelectedItem( jTextFieldHighVolt.getText() );

                // Protocol 18 reads its output range from indices 736 and 735 instead of the 772
                // and 773 used for the text fields; jButtonOK writes back to the same pair.
                int bpsFreqLow = mautil.magetUPSInfoInt( Manager2.osName,
                    736, Manager2.selPortIndex, upsIndex, -1,
                    Manager2.ViewBuffer );
                int bpsFreqHigh = mautil.magetUPSInfoInt( Manager2.osName,
                    735, Manager2.selPortIndex, upsIndex, -1,
                    Manager2.ViewBuffer );
                jComboBoxLowFreq2.setSelectedItem( String.valueOf( bpsFreqLow ) );
                jComboBoxHighFreq2.setSelectedItem( String.valueOf( bpsFreqHigh ) );
            }
            catch( Exception e )
            {
            }
        }

        // Each option is stored as 1 for the first choice; any other value selects the second.
        // Both buttons of a pair are set explicitly because the ButtonGroups are not attached yet,
        // so selecting one would not clear the other that jbInit preselected.
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            717, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonKeyOffYes.setSelected( true );
            jRadioButtonKeyOffNo.setSelected( false );
        }
        else
        {
            jRadioButtonKeyOffYes.setSelected( false );
            jRadioButtonKeyOffNo.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            718, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonKeyOnYes.setSelected( true );
            jRadioButtonKeyOnNo.setSelected( false );
        }
        else
        {
            jRadioButtonKeyOnYes.setSelected( false );
            jRadioButtonKeyOnNo.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            719, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonBypassAlarmOn.setSelected( true );
            jRadioButtonBypassAlarmOff.setSelected( false );
        }
        else
        {
            jRadioButtonBypassAlarmOn.setSelected( false );
            jRadioButtonBypassAlarmOff.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            720, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonBatAlarmOn.setSelected( true );
            jRadioButtonBatAlarmOff.setSelected( false );
        }
        else
        {
            jRadioButtonBatAlarmOn.setSelected( false );
            jRadioButtonBatAlarmOff.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            721, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonBypassOn.setSelected( true );
            jRadioButtonBypassOff.setSelected( false );
        }
        else
        {
            jRadioButtonBypassOn.setSelected( false );
            jRadioButtonBypassOff.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            722, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonRebootOn.setSelected( true );
            jRadioButtonRebootOff.setSelected( false );
        }
        else
        {
            jRadioButtonRebootOn.setSelected( false );
            jRadioButtonRebootOff.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            770, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonSITEAlarmOn.setSelected( true );
            jRadioButtonSITEAlarmOff.setSelected( false );
        }
        else
        {
            jRadioButtonSITEAlarmOn.setSelected( false );
            jRadioButtonSITEAlarmOff.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            769, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonOPBreakOn.setSelected( true );
            jRadioButtonOPBreakOff.setSelected( false );
        }
        else
        {
            jRadioButtonOPBreakOn.setSelected( false );
            jRadioButtonOPBreakOff.setSelected( true );
        }

        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            771, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt == 1 )
        {
            jRadioButtonBypass2On.setSelected( true );
            jRadioButtonBypass2Off.setSelected( false );
        }
        else
        {
            jRadioButtonBypass2On.setSelected( false );
            jRadioButtonBypass2Off.setSelected( true );
        }

        // Grouping comes after the selections are loaded. From here on, selecting one button of a
        // pair clears the other, which jButtonDefault_actionPerformed relies on.
        buttonTypeBypass2.add( jRadioButtonBypass2On );
        buttonTypeBypass2.add( jRadioButtonBypass2Off );

        buttonTypeKeyOn.add( jRadioButtonKeyOnYes );
        buttonTypeKeyOn.add( jRadioButtonKeyOnNo );
        buttonTypeKeyOff.add( jRadioButtonKeyOffYes );
        buttonTypeKeyOff.add( jRadioButtonKeyOffNo );
        buttonTypeBypassAlarm.add( jRadioButtonBypassAlarmOn );
        buttonTypeBypassAlarm.add( jRadioButtonBypassAlarmOff );
        buttonTypeBatAlarm.add( jRadioButtonBatAlarmOn );
        buttonTypeBatAlarm.add( jRadioButtonBatAlarmOff );
        buttonTypeBypass.add( jRadioButtonBypassOn );
        buttonTypeBypass.add( jRadioButtonBypassOff );
        buttonTypeReboot.add( jRadioButtonRebootOn );
        buttonTypeReboot.add( jRadioButtonRebootOff );
        buttonTypeSITEAlarm.add( jRadioButtonSITEAlarmOn );
        buttonTypeSITEAlarm.add( jRadioButtonSITEAlarmOff );
        buttonTypeOPBreak.add( jRadioButtonOPBreakOn );
        buttonTypeOPBreak.add( jRadioButtonOPBreakOff );

        // pack sizes the dialog from getPreferredSize, which is fixed at 460 by 520, and the user
        // then cannot resize it.
        pack();
        this.setResizable( false );
    }

    /**
     * Sets English placeholder texts, borders, focus order and listeners, and preselects the first
     * choice of most radio pairs before addComponents lays everything out. The constructor later
     * replaces most texts and selections, so these values show only where loading leaves a control
     * alone.
     */
    private void jbInit() throws Exception
    {
        this.setTitle( "UPS Control Parameters" );
        jButtonOK.setText( "OK" );
        jButtonOK.setBorder( BorderFactory.createRaisedBevelBorder() );
        // Focus cycles from OK to Cancel to Default and back to OK.
        jButtonOK.setNextFocusableComponent( jButtonCancel );
        jButtonOK.setMargin( new Insets( 2, 2, 2, 2 ) );
        jButtonOK.setMnemonic( 'O' );
        // Each button gets its own listener object built with this dialog, rather than the
        // dialog's own actionPerformed.
        jButtonOK.addActionListener( new Dialog_UPSCtlCastle_jButtonOK_actionAdapter( this ) );

        jButtonCancel.setText( "Cancel" );
        jButtonCancel.setBorder( BorderFactory.createRaisedBevelBorder() );
        jButtonCancel.setNextFocusableComponent( jButtonDefault );
        jButtonCancel.setMargin( new Insets( 2, 2, 2, 2 ) );
        jButtonCancel.setMnemonic( 'C' );
        jButtonCancel.addActionListener( new Dialog_UPSCtlCastle_jButtonCancel_actionAdapter( this ) );

        jButtonDefault.setText( "Default" );
        jButtonDefault.setBorder( BorderFactory.createRaisedBevelBorder() );
        jButtonDefault.setNextFocusableComponent( jButtonOK );
        jButtonDefault.setMargin( new Insets( 2, 2, 2, 2 ) );
        jButtonDefault.setMnemonic( 'D' );
        jButtonDefault.addActionListener( new Dialog_UPSCtlCastle_jButtonDefault_actionAdapter( this ) );

        jLabelPanelGroup.setText( "Panel Control" );
        // Each text field listener fires on Enter and clamps the typed value in place.
        jTextFieldLowVolt.setText( "80" );
        jTextFieldLowVolt.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                jTextFieldLowVolt_actionPerformed( e );
            }
        } );
        jTextFieldHighVolt.setText( "264" );
        jTextFieldHighVolt.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                jTextFieldHighVolt_actionPerformed( e );
            }
        } );
        jTextFieldLowFreq2.setText( "46.0" );
        jTextFieldLowFreq2.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                jTextFieldLowFreq2_actionPerformed( e );
            }
        } );
        jTextFieldHighFreq2.setText( "54.0" );
        jTextFieldHighFreq2.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                jTextFieldHighFreq2_actionPerformed( e );
            }
        } );
        // Each scroll bar spans -1000 to 1000 and starts at 0, which leaves room for many moves
        // either way. The handler uses only the direction of a move relative to the last stored
        // position, not its size.
        jScrollBarLowVolt.setValue( 0 );
        jScrollBarLowVolt.setUnitIncrement( -1 );
        jScrollBarLowVolt.setMaximum( 1000 );
        jScrollBarLowVolt.setMinimum( -1000 );
        jScrollBarLowVolt.addAdjustmentListener( new AdjustmentListener()
        {
            public void adjustmentValueChanged( AdjustmentEvent e )
            {
                jScrollBarLowVolt_adjustmentValueChanged( e );
            }
        } );
        jScrollBarHighVolt.setValue( 0 );
        jScrollBarHighVolt.setUnitIncrement( -1 );
        jScrollBarHighVolt.setMaximum( 1000 );
        jScrollBarHighVolt.setMinimum( -1000 );
        jScrollBarHighVolt.addAdjustmentListener( new AdjustmentListener()
        {
            public void adjustmentValueChanged( AdjustmentEvent e )
            {
                jScrollBarHighVolt_adjustmentValueChanged( e );
            }
        } );
        // For this bar the listener is registered before the value and range are set, unlike the
        // other three bars.
        jScrollBarLowFreq2.addAdjustmentListener( new AdjustmentListener()
        {
            public void adjustmentValueChanged( AdjustmentEvent e )
            {
                jScrollBarLowFreq2_adjustmentValueChanged( e );
            }
        } );
        jScrollBarLowFreq2.setValue( 0 );
        jScrollBarLowFreq2.setUnitIncrement( -1 );
        jScrollBarLowFreq2.setMaximum( 1000 );
        jScrollBarLowFreq2.setMinimum( -1000 );
        jScrollBarHighFreq2.setValue( 0 );
        jScrollBarHighFreq2.setUnitIncrement( -1 );
        jScrollBarHighFreq2.setMaximum( 1000 );
        jScrollBarHighFreq2.setMinimum( -1000 );
        jScrollBarHighFreq2.addAdjustmentListener( new AdjustmentListener()
        {
            public void adjustmentValueChanged( AdjustmentEvent e )
            {
                jScrollBarHighFreq2_adjustmentValueChanged( e );
            }
        } );

        // These starting selections match the ones jButtonDefault_actionPerformed sets; the
        // operation breaker is the only pair that starts on its second choice.
        jRadioButtonKeyOffYes.setSelected( true );
        jRadioButtonKeyOnYes.setSelected( true );
        jRadioButtonBypassAlarmOn.setSelected( true );
        jRadioButtonBatAlarmOn.setSelected( true );
        jRadioButtonBypassOn.setSelected( true );
        jRadioButtonRebootOn.setSelected( true );
        jRadioButtonBypass2On.setSelected( true );
        jRadioButtonSITEAlarmOn.setSelected( true );
        jRadioButtonOPBreakOff.setSelected( true );

        addComponents();
    }

    /** add the components */
    protected void addComponents()
    {
        // Builds four grouped panes stacked in one column, with the Default, OK and Cancel buttons
        // below. Every branch reads Manager2.Protocol, so it must be set before the dialog is
        // built. The input frequency rows appear only for Protocol 18.
        GridBagPanel rangePane = new GridBagPanel();

        if( Manager2.Protocol == 18 )
        {
            rangePane.addObject( jLabelInputFreqRange );
            rangePane.addObject( jLabelFreqLowLimit );
            rangePane.addObject( jComboBoxLowFreq );
            rangePane.addObject( jLabelFreqLowLimit2 );
            rangePane.addObjectNewRow( jLabelFreqHighLimit, 1 );
            rangePane.addObject( jComboBoxHighFreq );
            rangePane.addObject( jLabelFreqHighLimit2 );
        }

        rangePane.addObjectNewRow( jLabelInputVoltRange );
        rangePane.addObject( jLabelVoltLowLimit );
        // Protocol 18 shows a combo box for each limit; other protocols show a text field followed
        // by its scroll bar.
        if( Manager2.Protocol == 18 )
        {
            rangePane.addObject( jComboBoxLowVolt );
        }
        else
        {
            rangePane.addObjectNoInsert( jTextFieldLowVolt );
            rangePane.addObjectNoInsert( jScrollBarLowVolt );
        }
        rangePane.addObject( jLabelVoltLowLimit2 );
        rangePane.addObjectNewRow( jLabelVoltHighLimit, 1 );
        if( Manager2.Protocol == 18 )
        {
            rangePane.addObject( jComboBoxHighVolt );
        }
        else
        {
            rangePane.addObjectNoInsert( jTextFieldHighVolt );
            rangePane.addObjectNoInsert( jScrollBarHighVolt );
        }
        rangePane.addObject( jLabelVoltHighLimit2 );

        rangePane.addObjectNewRow( jLabelOutputFreqRange );
        rangePane.addObject( jLabelOutFreqLowLimit );
        if( Manager2.Protocol == 18 )
        {
            rangePane.addObject( jComboBoxLowFreq2 );
        }
        else
        {
            rangePane.addObjectNoInsert( jTextFieldLowFreq2 );
            rangePane.addObjectNoInsert( jScrollBarLowFreq2 );
        }
        rangePane.addObject( jLabelOutFreqHighLimit2 );
        rangePane.addObjectNewRow( jLabelOutFreqHighLimit, 1 );
        if( Manager2.Protocol == 18 )
        {
            rangePane.addObject( jComboBoxHighFreq2 );
        }
        else
        {
            rangePane.addObjectNoInsert( jTextFieldHighFreq2 );
            rangePane.addObjectNoInsert( jScrollBarHighFreq2 );
        }
        rangePane.addObject( jLabelOutFreqLowLimit2 );

        GridBagPanel controlPane = new GridBagPanel();
        // The titled borders reuse the resource keys of the group label texts set in the
        // constructor.
        controlPane.setBorder( new GuiTitledBorder( mautil.getResourceMsg( "Dialog_UPSCTL_Panel" ) ) );
        controlPane.addObject( jLabelPanelKeyOff );
        controlPane.addObject( jRadioButtonKeyOffYes );
        controlPane.addObject( jRadioButtonKeyOffNo );
        controlPane.addObjectNewRow( jLabelPanelKeyOff2 );
        controlPane.addObjectNewRow( jLabelPanelKeyOn );
        controlPane.addObject( jRadioButtonKeyOnYes );
        controlPane.addObject( jRadioButtonKeyOnNo );
        controlPane.addObjectNewRow( jLabelPanelKeyOn2 );

        GridBagPanel alarmPane = new GridBagPanel();
        alarmPane.setBorder( new GuiTitledBorder( mautil.getResourceMsg( "Dialog_UPSCTL_Audible" ) ) );
        alarmPane.addObject( jLabelAlarmBypass );
        alarmPane.addObject( jRadioButtonBypassAlarmOn );
        alarmPane.addObject( jRadioButtonBypassAlarmOff );
        alarmPane.addObjectNewRow( jLabelAlarmBattery );
        alarmPane.addObject( jRadioButtonBatAlarmOn );
        alarmPane.addObject( jRadioButtonBatAlarmOff );

        GridBagPanel operationPane = new GridBagPanel();
        operationPane.setBorder( new GuiTitledBorder( mautil.getResourceMsg( "Dialog_UPSCTL_Operation" ) ) );

        // Other protocols get five option pairs: bypass, reboot, bypass 2, SITE alarm and
        // operation breaker. Protocol 18 shows only reboot and SITE alarm, but OK still writes the
        // stored values of all seven pairs.
        if( Manager2.Protocol != 18 )
        {
            operationPane.addObject( jLabelOperationBypass );
            operationPane.addObject( jRadioButtonBypassOn );
            operationPane.addObject( jRadioButtonBypassOff );
            operationPane.addObjectNewRow( jLabelOperationReboot );
            operationPane.addObject( jRadioButtonRebootOn );
            operationPane.addObject( jRadioButtonRebootOff );
            operationPane.addObjectNewRow( jLabelOperationBypass2 );
            operationPane.addObject( jRadioButtonBypass2On );
            operationPane.addObject( jRadioButtonBypass2Off );
            operationPane.addObjectNewRow( jLabelSITEAlarm );
            operationPane.addObject( jRadioButtonSITEAlarmOn );
            operationPane.addObject( jRadioButtonSITEAlarmOff );
            operationPane.addObjectNewRow( jLabelOperationOPBreak );
            operationPane.addObject( jRadioButtonOPBreakOn );
            operationPane.addObject( jRadioButtonOPBreakOff );
        }
        else
        {
            operationPane.addObject( jLabelOperationReboot );
            operationPane.addObject( jRadioButtonRebootOn );
            operationPane.addObject( jRadioButtonRebootOff );
            operationPane.addObjectNewRow( jLabelSITEAlarm );
            operationPane.addObject( jRadioButtonSITEAlarmOn );
            operationPane.addObject( jRadioButtonSITEAlarmOff );
        }

        // The panes stack in this order: ranges, panel keys, audible alarms, operation.
        GridBagPanel panel = new GridBagPanel();
        panel.addObject( rangePane );
        panel.addObjectNewRow( controlPane );
        panel.addObjectNewRow( alarmPane );
        panel.addObjectNewRow( operationPane );

        JPanel pane2 = new JPanel();
        pane2.add( jButtonDefault );
        pane2.add( jButtonOK );
        pane2.add( jButtonCancel );

        // BorderLayout puts the parameter panes in the center and the button row along the bottom.
        JPanel jPanel1 = new JPanel( new BorderLayout() );
        jPanel1.add( panel, BorderLayout.CENTER );
        jPanel1.add( pane2, BorderLayout.SOUTH );
        this.getContentPane().add( jPanel1, null );
    }

    /**
     * Fixed size whichever rows the protocol adds; pack in the constructor takes the window size
     * from this.
     */
    public Dimension getPreferredSize()
    {
        return ( new Dimension( 460, 520 ) );
    }

    /**
     * Closing the window is handled like Cancel, so nothing is written back.
     */
    protected void processWindowEvent( WindowEvent e )
    {
        if( e.getID() == WindowEvent.WINDOW_CLOSING )
            cancel();

        super.processWindowEvent( e );
    }

    /**
     * Shared exit path for Cancel, window close and the end of OK; after dispose the dialog is not
     * shown again by this class.
     */
    void cancel()
    {
        System.gc();
        this.dispose();
    }

    /**
     * Reacts only when the event source is jButtonCancel; events from any other source are
     * ignored.
     */
    public void actionPerformed( ActionEvent e )
    {
        if( e.getSource() == jButtonCancel )
            cancel();
    }

    void jButtonCancel_actionPerformed( ActionEvent e )
    {
        cancel();
    }

    /**
     * Applies the edited values. For each limit, it takes the control value, falls back to the DEF
     * value if it does not parse, clamps it (text fields only), pads it to at least three
     * characters and adds it to a command. When the value differs from the one read back by index,
     * it is written and that command's flag is set. Option pairs are always written and always
     * produce command parts. Finally the commands are sent remotely or directly, and the dialog
     * closes.
     */
    void jButtonOK_actionPerformed( ActionEvent e )
    {
        String sCmdIntFreq = "";
        boolean bSetBpsVolt = false;
        boolean bSetIntFreq = false;
        boolean bSetOutFreq = false;
        boolean bSetRebootDelay = false;
        String dataString = "";
        String enableString = "";
        String disableString = "";

        int values;
        // input freq
        if( Manager2.Protocol == 18 )
        {
            // For Protocol 18 the constructor has filled these combos, so a selected item exists;
            // text that is not a number falls back to DEF_HIGH_FREQ.
            String string = jComboBoxHighFreq.getSelectedItem().toString();
            try
            {
                values = Integer.parseInt( string );
            }
            catch( NumberFormatException nfe )
            {
                values = DEF_HIGH_FREQ;
            }
            // Zero padding: a one-digit value gets "00" in front and any longer value a single
            // "0". So 5 becomes "005" and 12 becomes "012", and with the high limit first, a high
            // of 12 and a low of 5 give "SF012 005".
            if( string.length() == 1 )
                string = "00" + string;
            else
                string = "0" + string;
            sCmdIntFreq = "SF" + string;

            // Index 714 is the value the constructor loaded into jComboBoxHighFreq; only a changed
            // value is written and flags the "SF" command for sending.
            int tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
                714, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            if( values != tmpInt )
            {
                bSetIntFreq = true;
                mautil.masetUPSInfoData( Manager2.osName,
                    714, values, "", -1, Manager2.selPortIndex, upsIndex, -1,
                    Manager2.ViewBuffer );
            }

            string = jComboBoxLowFreq.getSelectedItem().toString();
            try
            {
                values = Integer.parseInt( string );
            }
            catch( NumberFormatException nfe )
            {
                values = DEF_LOW_FREQ;
            }
            if( string.length() == 1 )
                string = "00" + string;
            else
                string = "0" + string;
            sCmdIntFreq += " " + string;
            // Index 713 pairs with jComboBoxLowFreq the same way; either limit changing sends the
            // whole "SF" command with both parts.
            tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
                713, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            if( values != tmpInt )
            {
                bSetIntFreq = true;
                mautil.masetUPSInfoData( Manager2.osName,
                    713, values, "", -1, Manager2.selPortIndex, upsIndex, -1,
                    Manager2.ViewBuffer );
            }
        }

        // The text field is parsed and clamped even for Protocol 18, where the combo then replaces
        // both the number and the string. For example, text "40" clamps to 29.
        try
        {
            values = Integer.parseInt( jTextFieldHighVolt.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_HIGH_VOLT;
        }
        if( values > MAX_HIGH_VOLT )
            values = MAX_HIGH_VOLT;
        else if( values < MIN_HIGH_VOLT )
            values = MIN_HIGH_VOLT;

        // bps volt high limit
        String string = String.valueOf( values );
        if( Manager2.Protocol == 18 )
        {
            // Combo values are taken as listed, without clamping, because the Protocol 18 lists
            // offer only fixed items.
            string = jComboBoxHighVolt.getSelectedItem().toString();
            try
            {
                values = Integer.parseInt( string );
            }
            catch( NumberFormatException nfe )
            {
                values = DEF_HIGH_VOLT;
            }
        }

        // High limit first, low second: a high of 20 and a low of 15 give "BV020 015".
        if( string.length() == 1 )
            string = "00" + string;
        else
            string = "0" + string;
        String sCmdBpsVolt = "BV" + string;
        int tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            716, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        // Index 716 holds the value the constructor put in jTextFieldHighVolt. A difference in
        // either volt limit sets bSetBpsVolt, which resends both.
        if( values != tmpInt )
        {
            bSetBpsVolt = true;
            mautil.masetUPSInfoData( Manager2.osName,
                716,
                values, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // bps volt low limit
        try
        {
            values = Integer.parseInt( jTextFieldLowVolt.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_LOW_VOLT;
        }
        if( values > MAX_LOW_VOLT )
            values = MAX_LOW_VOLT;
        else if( values < MIN_LOW_VOLT )
            values = MIN_LOW_VOLT;

        // Same steps for the low volt limit: clamped to 5..63 from the text field, or taken from
        // the combo for Protocol 18, then compared against index 715.
        string = String.valueOf( values );
        if( Manager2.Protocol == 18 )
        {
            string = jComboBoxLowVolt.getSelectedItem().toString();
            try
            {
                values = Integer.parseInt( string );
            }
            catch( NumberFormatException nfe )
            {
                values = DEF_LOW_VOLT;
            }
        }

        if( string.length() == 1 )
            string = "00" + string;
        else
            string = "0" + string;
        sCmdBpsVolt += " " + string;
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName,
            715, Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt != values )
        {
            bSetBpsVolt = true;
            mautil.masetUPSInfoData( Manager2.osName,
                715,
                values, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // output freq high limit
        try
        {
            values = Integer.parseInt( jTextFieldHighFreq2.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_HIGH_FREQ2;
        }
        // For example, text "12" clamps to 8 and "2" clamps to 3, so for other protocols the high
        // part of the output freq command is at most "008".
        if( values > MAX_HIGH_FREQ2 )
            values = MAX_HIGH_FREQ2;
        else if( values < MIN_HIGH_FREQ2 )
            values = MIN_HIGH_FREQ2;
        // The stored index depends on the protocol: 773 normally and 735 for Protocol 18, matching
        // the pair the constructor reads for each editor.
        int dataIndex = 773;
        if( Manager2.Protocol == 18 )
        {
            dataIndex = 735;
            string = jComboBoxHighFreq2.getSelectedItem().toString();
            try
            {
                values = Integer.parseInt( string );
            }
            catch( NumberFormatException nfe )
            {
                values = DEF_HIGH_FREQ2;
            }
        }

        string = String.valueOf( values );
        if( string.length() == 1 )
            string = "00" + string;
        else
            string = "0" + string;
        String sCmdOutFreq;
        // The prefix depends on the protocol: "BF" for Protocol 18 and "SL" otherwise, so a high
        // of 8 and a low of 3 give "SL008 003".
        if( Manager2.Protocol == 18 )
            sCmdOutFreq = "BF" + string;
        else
            sCmdOutFreq = "SL" + string;
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName, dataIndex,
            Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt != values )
        {
            bSetOutFreq = true;
            mautil.masetUPSInfoData( Manager2.osName, dataIndex,
                values, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // output freq low limit
        try
        {
            // Low output freq: clamped to 3..8 from the text field and stored under 772, or taken
            // from jComboBoxLowFreq2 and stored under 736 for Protocol 18.
            values = Integer.parseInt( jTextFieldLowFreq2.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_LOW_FREQ2;
        }
        if( values > MAX_LOW_FREQ2 )
            values = MAX_LOW_FREQ2;
        else if( values < MIN_LOW_FREQ2 )
            values = MIN_LOW_FREQ2;

        dataIndex = 772;
        if( Manager2.Protocol == 18 )
        {
            dataIndex = 736;
            string = jComboBoxLowFreq2.getSelectedItem().toString();
            try
            {
                values = Integer.parseInt( string );
            }
            catch( NumberFormatException nfe )
            {
                values = DEF_LOW_FREQ2;
            }
        }
        string = String.valueOf( values );
        if( string.length() == 1 )
            string = "00" + string;
        else
            string = "0" + string;
        sCmdOutFreq += " " + string;
        tmpInt = mautil.magetUPSInfoInt( Manager2.osName, dataIndex,
            Manager2.selPortIndex, upsIndex, -1,
            Manager2.ViewBuffer );
        if( tmpInt != values )
        {
            bSetOutFreq = true;
            mautil.masetUPSInfoData( Manager2.osName, dataIndex,
                values, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // Alarm bypass
        if( jRadioButtonBypassAlarmOn.isSelected() )
        {
            // Each option adds its letter to either the enable list or the disable list, and
            // always writes 1 or 0 to its index, whether or not it changed.
            enableString = enableString + "P";
            mautil.masetUPSInfoData( Manager2.osName,
                719,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }
        else
        {
            disableString = disableString + "P";
            mautil.masetUPSInfoData( Manager2.osName,
                719,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // Alarm battery
        if( jRadioButtonBatAlarmOn.isSelected() )
        {
            enableString = enableString + "B";
            mautil.masetUPSInfoData( Manager2.osName,
                720,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }
        else
        {
            disableString = disableString + "B";
            mautil.masetUPSInfoData( Manager2.osName,
                720,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // key off
        if( jRadioButtonKeyOffYes.isSelected() )
        {
            enableString += "K";
            mautil.masetUPSInfoData( Manager2.osName,
                717,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }
        else
        {
            disableString += "K";
            mautil.masetUPSInfoData( Manager2.osName,
                717,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // key on
        if( jRadioButtonKeyOnYes.isSelected() )
        {
            enableString += "C";
            mautil.masetUPSInfoData( Manager2.osName,
                718,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }
        else
        {
            disableString += "C";
            mautil.masetUPSInfoData( Manager2.osName,
                718,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // reboot
        if( jRadioButtonRebootOn.isSelected() )
        {
            enableString += "R";
            mautil.masetUPSInfoData( Manager2.osName,
                722,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }
        else
        {
            disableString += "R";
            mautil.masetUPSInfoData( Manager2.osName,
                722,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
        }

        // Example: bypass alarm on, battery alarm silent, key off yes, key on no and reboot yes
        // give enable "PKR" and disable "BC", so dataString is "PEPKRDBC". An empty list adds no
        // "E" or "D" at all, so all options on give "PEPBKCR".
        if( !enableString.equals( "" ) )
            enableString = "E" + enableString;
        if( !disableString.equals( "" ) )
            disableString = "D" + disableString;
        dataString = "P" + enableString;
        dataString += disableString;

        // These four commands are always built as a fixed prefix followed by "1" or "0"; sCmdBps
        // follows the bypass 2 pair and sCmdBps2 follows the bypass pair.
        String sCmdBps2, sCmdBps, sCmdSite, sCmdOPBreak;

        // bypass 2
        if( jRadioButtonBypass2On.isSelected() )
        {
            // Stored under 771, the same index the constructor reads into the bypass 2 pair.
            mautil.masetUPSInfoData( Manager2.osName,
                771,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdBps = "BO1";
        }
        else
        {
            mautil.masetUPSInfoData( Manager2.osName,
                771,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdBps = "BO0";
        }
        // bypass
        if( jRadioButtonBypassOn.isSelected() )
        {
            mautil.masetUPSInfoData( Manager2.osName,
                721,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdBps2 = "BM1";
        }
        else
        {
            mautil.masetUPSInfoData( Manager2.osName,
                721,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdBps2 = "BM0";
        }
        // SITE alarm
        if( jRadioButtonSITEAlarmOn.isSelected() )
        {
            mautil.masetUPSInfoData( Manager2.osName,
                770,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdSite = "LM1";
        }
        else
        {
            mautil.masetUPSInfoData( Manager2.osName,
                770,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdSite = "LM0";
        }
        // Operation breaker
        if( jRadioButtonOPBreakOn.isSelected() )
        {
            mautil.masetUPSInfoData( Manager2.osName,
                769,
                1, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdOPBreak = "CU1";
        }
        else
        {
            mautil.masetUPSInfoData( Manager2.osName,
                769,
                0, "", -1, Manager2.selPortIndex, upsIndex, -1,
                Manager2.ViewBuffer );
            sCmdOPBreak = "CU0";
        }

        // The remote path sends the commands through masnmputil in a fixed order and then calls
        // masetsusWriteCFG once. The frequency and volt commands go only when their flag is set,
        // dataString and the SITE command always go, and the last three go only for protocols
        // other than 18.
        if( Manager2.ViewBuffer != 0 )
        {
            if( bSetIntFreq )
                masnmputil.masetRemoteLongCommand( sCmdIntFreq, Manager2.selPortIndex, upsIndex );
            if( bSetBpsVolt )
                masnmputil.masetRemoteLongCommand( sCmdBpsVolt, Manager2.selPortIndex, upsIndex );
            masnmputil.masetRemoteLongCommand( dataString, Manager2.selPortIndex, upsIndex );
            if( bSetOutFreq )
                masnmputil.masetRemoteLongCommand( sCmdOutFreq, Manager2.selPortIndex, upsIndex );
            masnmputil.masetRemoteLongCommand( sCmdSite, Manager2.selPortIndex, upsIndex );
            if( Manager2.Protocol != 18 )
            {
                masnmputil.masetRemoteLongCommand( sCmdOPBreak, Manager2.selPortIndex, upsIndex );
                masnmputil.masetRemoteLongCommand( sCmdBps, Manager2.selPortIndex, upsIndex );
                masnmputil.masetRemoteLongCommand( sCmdBps2, Manager2.selPortIndex, upsIndex );
            }
            masnmputil.masetsusWriteCFG();
        }
        else
        {
            // The direct path passes each command with its own numeric second argument. The output
            // freq command picks its argument by protocol, the same way its prefix was picked.
            mautil.sendImediatelyCommand( dataString, 6 );
            mautil.sendImediatelyCommand( dataString, 6 );
            mautil.sendImediatelyCommand( sCmdSite, 167 );
            if( Manager2.Protocol != 18 )
            {
                mautil.sendImediatelyCommand( sCmdOPBreak, 165 );
                mautil.sendImediatelyCommand( sCmdBps, 173 );
                mautil.sendImediatelyCommand( sCmdBps2, 171 );
            }
            if( bSetOutFreq )
            {
                if( Manager2.Protocol == 18 )
                    mautil.sendImediatelyCommand( sCmdOutFreq, 52 );
                else
                    mautil.sendImediatelyCommand( sCmdOutFreq, 169 );
            }
            if( bSetBpsVolt )
                mautil.sendImediatelyCommand( sCmdBpsVolt, 54 );
            if( bSetIntFreq )
                mautil.sendImediatelyCommand( sCmdIntFreq, 175 );
        }

        // Closes through the same path as Cancel once everything is sent; there is no confirmation
        // step.
        cancel();
    }

    // set the defaults
    void jButtonDefault_actionPerformed( ActionEvent e )
    {
        // Resets the editors to the DEF values, which for Protocol 18 are the constructor's
        // overrides; nothing is written until OK. The pairs are grouped by now, so
        // setSelected(true) on one button clears its partner.
        jTextFieldLowVolt.setText( String.valueOf( DEF_LOW_VOLT ) );
        jTextFieldHighVolt.setText( String.valueOf( DEF_HIGH_VOLT ) );
        jTextFieldLowFreq2.setText( String.valueOf( DEF_LOW_FREQ2 ) );
        jTextFieldHighFreq2.setText( String.valueOf( DEF_HIGH_FREQ2 ) );

        jRadioButtonBypassOn.setSelected( true );
        jRadioButtonKeyOffYes.setSelected( true );
        jRadioButtonKeyOnYes.setSelected( true );
        jRadioButtonBypassAlarmOn.setSelected( true );
        jRadioButtonBatAlarmOn.setSelected( true );
        jRadioButtonRebootOn.setSelected( true );
        jRadioButtonBypass2On.setSelected( true );
        jRadioButtonSITEAlarmOn.setSelected( true );
        jRadioButtonOPBreakOff.setSelected( true );

        // The combos follow the reset text fields. If any call here throws, the catch swallows it
        // and the calls after it are skipped.
        if( Manager2.Protocol == 18 )
        {
            try
            {
                jComboBoxLowFreq.setSelectedItem( String.valueOf( DEF_LOW_FREQ ) );
                jComboBoxHighFreq.setSelectedItem( String.valueOf( DEF_HIGH_FREQ ) );
                jComboBoxLowVolt.setSelectedItem( jTextFieldLowVolt.getText() );
                jComboBoxHighVolt.setSelectedItem( jTextFieldHighVolt.getText() );
                jComboBoxLowFreq2.setSelectedItem( jTextFieldLowFreq2.getText() );
                jComboBoxHighFreq2.setSelectedItem( jTextFieldHighFreq2.getText() );
            }
            catch( Exception ee )
            {
            }
        }
    }

    // set the low volt
    void jScrollBarLowVolt_adjustmentValueChanged( AdjustmentEvent e )
    {
        // Steps the low volt text by one per move. The bar's new value is compared with
        // scrollBarVoltLow: a higher value adds one and a lower value subtracts one, clamped to
        // 5..63. For example, text "18" with the bar moving from 0 to 1 gives "19", and at "63" a
        // further up move stays at 63. Text that does not parse restarts from DEF_LOW_VOLT.
        int value;
        try
        {
            value = Integer.parseInt( jTextFieldLowVolt.getText() );
        }
        catch( NumberFormatException nfe )
        {
            value = DEF_LOW_VOLT;
        }
        // An unchanged bar value leaves the number alone, but the text is still rewritten in
        // parsed form, so "018" becomes "18".
        int tmpInt = jScrollBarLowVolt.getValue();
        if( tmpInt > scrollBarVoltLow )
        {
            value++;
            if( value > MAX_LOW_VOLT ) value = MAX_LOW_VOLT;
        }
        else if( tmpInt < scrollBarVoltLow )
        {
            value--;
            if( value < MIN_LOW_VOLT ) value = MIN_LOW_VOLT;
        }
        String s1 = String.valueOf( value );
        jTextFieldLowVolt.setText( s1 );
        // Storing the bar position makes the next event compare against this one, so each move
        // counts once whatever its size.
        scrollBarVoltLow = jScrollBarLowVolt.getValue();
    }

    // set the high Volt
    void jScrollBarHighVolt_adjustmentValueChanged( AdjustmentEvent e )
    {
        // Same stepping for the high volt limit, clamped to 5..29: "29" stays 29 on an up move and
        // "5" stays 5 on a down move.
        int value;
        try
        {
            value = Integer.parseInt( jTextFieldHighVolt.getText() );
        }
        catch( NumberFormatException nfe )
        {
            value = DEF_HIGH_VOLT;
        }
        int tmpInt = jScrollBarHighVolt.getValue();
        if( tmpInt > scrollBarVoltHigh )
        {
            value++;
            if( value > MAX_HIGH_VOLT ) value = MAX_HIGH_VOLT;
        }
        else if( tmpInt < scrollBarVoltHigh )
        {
            value--;
            if( value < MIN_HIGH_VOLT ) value = MIN_HIGH_VOLT;
        }
        String s1 = String.valueOf( value );
        jTextFieldHighVolt.setText( s1 );
        scrollBarVoltHigh = jScrollBarHighVolt.getValue();
    }

    // set the low freq
    void jScrollBarLowFreq2_adjustmentValueChanged( AdjustmentEvent e )
    {
        // Same stepping for the low output freq, clamped to 3..8. If the text still held jbInit's
        // "46.0", it would not parse, so the step would start from DEF_LOW_FREQ2: 8 stays 8 going
        // up and becomes 7 going down.
        int value;
        try
        {
            value = Integer.parseInt( jTextFieldLowFreq2.getText() );
        }
        catch( NumberFormatException nfe )
        {
            value = DEF_LOW_FREQ2;
        }
        int tmpInt = jScrollBarLowFreq2.getValue();
        if( tmpInt > scrollBarFreqLow2 )
        {
            value++;
            if( value > MAX_LOW_FREQ2 ) value = MAX_LOW_FREQ2;
        }
        else if( tmpInt < scrollBarFreqLow2 )
        {
            value--;
            if( value < MIN_LOW_FREQ2 ) value = MIN_LOW_FREQ2;
        }
        String s1 = String.valueOf( value );
        jTextFieldLowFreq2.setText( s1 );
        scrollBarFreqLow2 = jScrollBarLowFreq2.getValue();
    }

    // set the high freq
    void jScrollBarHighFreq2_adjustmentValueChanged( AdjustmentEvent e )
    {
        // Same stepping for the high output freq, clamped to 3..8; for example "3" stays 3 on a
        // down move.
        int value;
        try
        {
            value = Integer.parseInt( jTextFieldHighFreq2.getText() );
        }
        catch( NumberFormatException nfe )
        {
            value = DEF_HIGH_FREQ2;
        }
        int tmpInt = jScrollBarHighFreq2.getValue();
        if( tmpInt > scrollBarFreqHigh2 )
        {
            value++;
            if( value > MAX_HIGH_FREQ2 ) value = MAX_HIGH_FREQ2;
        }
        else if( tmpInt < scrollBarFreqHigh2 )
        {
            value--;
            if( value < MIN_HIGH_FREQ2 ) value = MIN_HIGH_FREQ2;
        }
        String s1 = String.valueOf( value );
        jTextFieldHighFreq2.setText( s1 );
        scrollBarFreqHigh2 = jScrollBarHighFreq2.getValue();
    }

    // set the low volt
    void jTextFieldLowVolt_actionPerformed( ActionEvent e )
    {
        // On Enter, text that does not parse becomes DEF_LOW_VOLT, and values outside 5..63 are
        // clamped and written back, so "70" becomes "63" and "2" becomes "5". Valid text is left
        // exactly as typed.
        int values;

        try
        {
            values = Integer.parseInt( jTextFieldLowVolt.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_LOW_VOLT;
            jTextFieldLowVolt.setText( String.valueOf( values ) );
        }

        if( values > MAX_LOW_VOLT )
        {
            values = MAX_LOW_VOLT;
            jTextFieldLowVolt.setText( String.valueOf( values ) );
        }
        else if( values < MIN_LOW_VOLT )
        {
            values = MIN_LOW_VOLT;
            jTextFieldLowVolt.setText( String.valueOf( values ) );
        }
    }

    // set the high volt
    void jTextFieldHighVolt_actionPerformed( ActionEvent e )
    {
        // Same check for the high volt limit with range 5..29, so "35" becomes "29" and "abc"
        // becomes the current DEF_HIGH_VOLT.
        int values;

        try
        {
            values = Integer.parseInt( jTextFieldHighVolt.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_HIGH_VOLT;
            jTextFieldHighVolt.setText( String.valueOf( values ) );
        }

        if( values > MAX_HIGH_VOLT )
        {
            values = MAX_HIGH_VOLT;
            jTextFieldHighVolt.setText( String.valueOf( values ) );
        }
        else if( values < MIN_HIGH_VOLT )
        {
            values = MIN_HIGH_VOLT;
            jTextFieldHighVolt.setText( String.valueOf( values ) );
        }
    }

    // set the low freq
    void jTextFieldLowFreq2_actionPerformed( ActionEvent e )
    {
        // Same check for the low output freq with range 3..8. parseInt rejects a decimal point, so
        // "46.0" is replaced by DEF_LOW_FREQ2.
        int values;

        try
        {
            values = Integer.parseInt( jTextFieldLowFreq2.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_LOW_FREQ2;
            jTextFieldLowFreq2.setText( String.valueOf( values ) );
        }

        if( values > MAX_LOW_FREQ2 )
        {
            values = MAX_LOW_FREQ2;
            jTextFieldLowFreq2.setText( String.valueOf( values ) );
        }
        else if( values < MIN_LOW_FREQ2 )
        {
            values = MIN_LOW_FREQ2;
            jTextFieldLowFreq2.setText( String.valueOf( values ) );
        }
        jTextFieldLowFreq2.getText();
    }

    // set the high freq
    void jTextFieldHighFreq2_actionPerformed( ActionEvent e )
    {
        // Same check for the high output freq with range 3..8, so "1" becomes "3" and "12" becomes
        // "8".
        int values;

        try
        {
            values = Integer.parseInt( jTextFieldHighFreq2.getText() );
        }
        catch( NumberFormatException nfe )
        {
            values = DEF_HIGH_FREQ2;
            jTextFieldHighFreq2.setText( String.valueOf( values ) );
        }

        if( values > MAX_HIGH_FREQ2 )
        {
            values = MAX_HIGH_FREQ2;
            jTextFieldHighFreq2.setText( String.valueOf( values ) );
        }
        else if( values < MIN_HIGH_FREQ2 )
        {
            values = MIN_HIGH_FREQ2;
            jTextFieldHighFreq2.setText( String.valueOf( values ) );
        }
        jTextFieldHighFreq2.getText();
    }
}
