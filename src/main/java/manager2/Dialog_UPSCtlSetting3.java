/*
 * A dialog that shows the current control settings of the selected UPS, lets the user change them
 * and, on OK, writes each changed value back. The constructor first refreshes remote data when
 * needed. It then calls jbInit, which lays out rows whose set depends on the protocol number and a
 * module check, and fills every control from values read through mautil.magetUPSInfoInt.
 * jButtonOK_actionPerformed walks the settings in a fixed order: it compares each control with the
 * stored value, stores a new value with masetUPSInfoData, then calls a masnmputil setter when
 * Manager2.ViewBuffer is non-zero or sends a text command locally. Scroll bars and Enter in the
 * text fields only step or clamp the shown text; nothing is stored until OK.
 */
package manager2;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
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

import manager2.extend.JScrollBarExtend;

/**
 * set UPS parameter
 */

public class Dialog_UPSCtlSetting3  extends JDialog implements ActionListener{
    
    /**
     * Absolute-position layout for jPanel1; every row is placed with explicit XYConstraints, and
     * jbInit fixes its width and picks its height from the protocol and the EBM check.
     */
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel1 = new JPanel();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JLabel jLabelAudibleGroup = new JLabel();
    JLabel jLabelAlarmBattery = new JLabel();
    JRadioButton jRadioButtonBatAlarmOn = new JRadioButton();
    JRadioButton jRadioButtonBatAlarmOff = new JRadioButton();
    /**
     * Each ButtonGroup is filled only after the constructor has set the initial selection, so the
     * On/Off state of a pair comes from the stored value rather than from the group.
     */
    ButtonGroup buttonTypeBatAlarm = new ButtonGroup();

    JLabel jLabelAudAlarm = new JLabel();
    JRadioButton jRadioButtonAudAlarmOn = new JRadioButton();
    JRadioButton jRadioButtonAudAlarmOff = new JRadioButton();
    ButtonGroup buttonTypeAudAlarm = new ButtonGroup();
    
    JLabel jLabelAudibleSpace = new JLabel();

    JLabel jLabelOperationGroup = new JLabel();
    JLabel jLabelOperationSpace = new JLabel();

    JLabel jLabelGreenFunction = new JLabel();
    JRadioButton jRadioButtonGreenFunctionOn = new JRadioButton();
    JRadioButton jRadioButtonGreenFunctionOff = new JRadioButton();
    ButtonGroup buttonTypeGreenFunction = new ButtonGroup();
    
    JLabel jLabelOperationReboot = new JLabel();
    JRadioButton jRadioButtonRebootOn = new JRadioButton();
    JRadioButton jRadioButtonRebootOff = new JRadioButton();
    ButtonGroup buttonTypeReboot = new ButtonGroup();

    JLabel jLabelAutoTest = new JLabel();
    JRadioButton jRadioButtonAutoTestOn = new JRadioButton();
    JRadioButton jRadioButtonAutoTestOff = new JRadioButton();
    ButtonGroup buttonTypeAutoTest = new ButtonGroup();

    JLabel jLabelOptionGroup = new JLabel();
    JLabel jLabelOptionSpace = new JLabel();

    JLabel jLabelRatingVolt = new JLabel();
    JComboBox jComboBoxRatingVolt = new JComboBox();

    JLabel jLabelInputType = new JLabel();
    JComboBox jComboBoxInputType = new JComboBox();

    JLabel jLabelEBM = new JLabel();
    JComboBox jComboBoxEBM = new JComboBox();
    /**
     * Set in jbInit before any row is placed; it decides both whether the EBM row is laid out and
     * whether jButtonOK_actionPerformed processes the EBM setting, so the two stay in step.
     */
    boolean bLongTimeDchgModule = false; // 是否為長時間放電模組

    JLabel jLabelModeEnable = new JLabel();
    JComboBox jComboBoxModeEnable = new JComboBox();

    JLabel jLabelSlewRate = new JLabel();
    JComboBox jComboBoxSlewRate = new JComboBox();

    JLabel jLabelByapssFreqRange = new JLabel();
    JLabel jLabelByapssFreqLow = new JLabel();
    JLabel jLabelByapssFreqHigh = new JLabel();
    JTextField jTextFieldByapssFreqLow = new JTextField();
    JTextField jTextFieldByapssFreqHigh = new JTextField();
    /**
     * These bars hold no setting themselves; their handlers only use the direction of each
     * movement to step the matching text field up or down by one.
     */
    JScrollBar jScrollBarByapssFreqLow = new JScrollBarExtend();
    JScrollBar jScrollBarByapssFreqHigh = new JScrollBarExtend();

    JLabel jLabelByapssVoltRange = new JLabel();
    JLabel jLabelByapssVoltLow = new JLabel();
    JLabel jLabelByapssVoltHigh = new JLabel();
    JTextField jTextFieldByapssVoltLow = new JTextField();
    JTextField jTextFieldByapssVoltHigh = new JTextField();
    JScrollBar jScrollBarByapssVoltLow = new JScrollBarExtend();
    JScrollBar jScrollBarByapssVoltHigh = new JScrollBarExtend();
    
    JLabel jLabelECOFreqRange = new JLabel();
    JLabel jLabelECOFreqLow = new JLabel();
    JLabel jLabelECOFreqHigh = new JLabel();
    JTextField jTextFieldECOFreqLow = new JTextField();
    JTextField jTextFieldECOFreqHigh = new JTextField();
    JScrollBar jScrollBarECOFreqLow = new JScrollBarExtend();
    JScrollBar jScrollBarECOFreqHigh = new JScrollBarExtend();

    JLabel jLabelECOVoltRange = new JLabel();
    JLabel jLabelECOVoltLow = new JLabel();
    JLabel jLabelECOVoltHigh = new JLabel();
    JTextField jTextFieldECOVoltLow = new JTextField();
    JTextField jTextFieldECOVoltHigh = new JTextField();
    JScrollBar jScrollBarECOVoltLow = new JScrollBarExtend();
    JScrollBar jScrollBarECOVoltHigh = new JScrollBarExtend();

    /**
     * Last seen value of each scroll bar. Each adjustment handler compares the bar's new value
     * with this to pick a direction and then saves the new value here; all start at 0 to match the
     * setValue(0) calls in jbInit.
     */
    int scrollBarByapssFreqLow = 0;
    int scrollBarByapssFreqHigh= 0;
    int scrollBarByapssVoltLow= 0;
    int scrollBarByapssVoltHigh= 0;
    int scrollBarECOFreqLow= 0;
    int scrollBarECOFreqHigh= 0;
    int scrollBarECOVoltLow= 0;
    int scrollBarECOVoltHigh= 0;
    
    /**
     * Copied once when the dialog is built, after super() runs but before the constructor body, so
     * jbInit and every handler see the same protocol number for the life of the dialog; the
     * branches test 16, 29 and 104.
     */
    int cclProtocol = Manager2.Protocol;
    
    /**Construct the dialog*/
    public Dialog_UPSCtlSetting3(Frame parent) {
        super(parent);
        // Needed so processWindowEvent receives window events, including WINDOW_CLOSING, without
        // any registered window listener.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // When ViewBuffer is non-zero the dialog works on remote data: group 25, plus group 27 for
        // protocol 16, is requested before jbInit or any magetUPSInfoInt read below runs.
        if(Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(25,Manager2.selPortIndex,Manager2.selUPSIndex);
            if(cclProtocol == 16) masnmputil.magetRemoteGroupData(27,Manager2.selPortIndex,Manager2.selUPSIndex);
        }
            
            // A layout exception is only printed; construction goes on, so the texts and values
            // below are still set on whatever was added.
            try {
              jbInit();
            }catch(Exception e) {
              e.printStackTrace();
            }
        //set language
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));  
	jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
	jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
	jLabelAudibleGroup.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Audible"));
	jLabelAlarmBattery.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BatAudible"));
	jRadioButtonBatAlarmOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_On"));
	jRadioButtonBatAlarmOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Silent"));
	jLabelAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));
	jRadioButtonAudAlarmOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_On"));
	jRadioButtonAudAlarmOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Silent"));

	jLabelGreenFunction.setText(mautil.magetResourceMsg("Dialog_UPSCTL_GreenFunction"));
	jRadioButtonGreenFunctionOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Yes"));
	jRadioButtonGreenFunctionOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_No"));

	jLabelOperationReboot.setText(mautil.magetResourceMsg("Dialog_UPSCTL_RebootOn"));
	jRadioButtonRebootOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Yes"));
	jRadioButtonRebootOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_No"));
	jLabelAutoTest.setText(mautil.magetResourceMsg("Dialog_UPSCTL_AutoTest"));
	jRadioButtonAutoTestOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Yes"));
	jRadioButtonAutoTestOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_No"));

    jLabelInputType.setText(mautil.magetResourceMsg("Dialog_UPSCTL_InputType"));
	jLabelRatingVolt.setText(mautil.magetResourceMsg("Dialog_UPSCtlPara_RatingVolt"));
	jLabelEBM.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EBM"));
	jLabelOperationGroup.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Operation"));
	jLabelOptionGroup.setText(mautil.magetResourceMsg("Dialog_UPSCTL_OptionGroup"));
	jLabelModeEnable.setText(mautil.magetResourceMsg("Dialog_UPSCTL_RunModeEnable"));
	jLabelSlewRate.setText(mautil.magetResourceMsg("Dialog_UPSCTL_FreqSlewRate"));
	jLabelByapssFreqRange.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassFreqRange"));
	jLabelByapssFreqLow.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassFreqLow"));
	jLabelByapssFreqHigh.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassFreqHigh"));
	jLabelByapssVoltRange.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltRange"));
	jLabelByapssVoltLow.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltLow"));
	jLabelByapssVoltHigh.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltHigh"));
	jLabelECOFreqRange.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ECOFreqRange"));
	jLabelECOFreqLow.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ECOFreqLow"));
	jLabelECOFreqHigh.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ECOFreqHigh"));
	jLabelECOVoltRange.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ECOVoltRange"));
	jLabelECOVoltLow.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ECOVoltLow"));
	jLabelECOVoltHigh.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ECOVoltHigh"));

	// Permission set, if System Administrator then enable the command button
	jButtonOK.setEnabled(Manager2.administrator);

	//show current control status flag
	int tmpInt = mautil.magetUPSInfoInt(Manager2.osName,728,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	// OK was just enabled only for administrators, so other users can view but not apply. Each
	// toggle pair below follows one rule: a stored value of exactly 1 selects On or Yes, any other
	// value selects Off or No.
	if (tmpInt==1) {
		jRadioButtonGreenFunctionOn.setSelected(true);
		jRadioButtonGreenFunctionOff.setSelected(false);
	} else {
		jRadioButtonGreenFunctionOn.setSelected(false);
		jRadioButtonGreenFunctionOff.setSelected(true);
	}

	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,729,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (tmpInt==1) {
		jRadioButtonAutoTestOn.setSelected(true);
		jRadioButtonAutoTestOff.setSelected(false);
	} else {
		jRadioButtonAutoTestOn.setSelected(false);
		jRadioButtonAutoTestOff.setSelected(true);
	}

	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,720,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (tmpInt==1) {
		jRadioButtonBatAlarmOn.setSelected(true);
		jRadioButtonBatAlarmOff.setSelected(false);
	} else {
		jRadioButtonBatAlarmOn.setSelected(false);
		jRadioButtonBatAlarmOff.setSelected(true);
	}
	
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,750,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (tmpInt==1) {
		jRadioButtonAudAlarmOn.setSelected(true);
		jRadioButtonAudAlarmOff.setSelected(false);
	} else {
		jRadioButtonAudAlarmOn.setSelected(false);
		jRadioButtonAudAlarmOff.setSelected(true);
	}

	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,722,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (tmpInt==1) {
		jRadioButtonRebootOn.setSelected(true);
		jRadioButtonRebootOff.setSelected(false);
	} else {
		jRadioButtonRebootOn.setSelected(false);
		jRadioButtonRebootOff.setSelected(true);
	}
	
	// Only these six ratings can be chosen; the first one added, 110V, stays selected when the
	// stored rating is not in the list.
	jComboBoxRatingVolt.addItem("110V");
	jComboBoxRatingVolt.addItem("120V");
	jComboBoxRatingVolt.addItem("127V");
	jComboBoxRatingVolt.addItem("220V");
	jComboBoxRatingVolt.addItem("230V");
	jComboBoxRatingVolt.addItem("240V");
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,504,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	// The stored rating becomes text to match an item, e.g. 230 gives "230V"; for an uneditable
	// JComboBox an unknown string leaves the current selection unchanged.
	String tmpString = String.valueOf(tmpInt)+"V";
	try {
		jComboBoxRatingVolt.setSelectedItem(tmpString);
	} catch (Exception e) {
	}

	// Eleven choices 0 to 10 whose index equals their value, so the stored value is used directly
	// as the index.
	jComboBoxEBM.addItem("0");
	jComboBoxEBM.addItem("1");
	jComboBoxEBM.addItem("2");
	jComboBoxEBM.addItem("3");
	jComboBoxEBM.addItem("4");
	jComboBoxEBM.addItem("5");
	jComboBoxEBM.addItem("6");
	jComboBoxEBM.addItem("7");
	jComboBoxEBM.addItem("8");
	jComboBoxEBM.addItem("9");
	jComboBoxEBM.addItem("10");

	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,813,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	// A stored value outside 0..10 is ignored and the first item, 0, stays selected.
	if (tmpInt>=0 && tmpInt<=10) {
		jComboBoxEBM.setSelectedIndex(tmpInt);
	}
	
    // Protocol 16 offers two input types and the other protocols three, so the stored value is
    // turned into an index differently in each branch.
    if(cclProtocol == 16) {
        // InputType: Normal / Generator range
        jComboBoxInputType.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_NormalRange"));
        jComboBoxInputType.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_Generator"));
        tmpInt = mautil.magetUPSInfoInt(Manager2.osName,912,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        if (tmpInt==2) tmpInt-=1; // value 2 maps to the generator entry at index 1
        try {
            // An out-of-range index makes setSelectedIndex throw IllegalArgumentException, which
            // is swallowed and leaves the first entry selected; -1 would clear the selection
            // instead.
            jComboBoxInputType.setSelectedIndex(tmpInt);
            } catch (Exception e) {
        }
    }
    else {
        // InputType: Normal / Wide / Generator range
        jComboBoxInputType.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_NormalRange"));
        jComboBoxInputType.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_WideRange"));
        jComboBoxInputType.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_Generator"));

        tmpInt = mautil.magetUPSInfoInt(Manager2.osName,912,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        try {
            // Here the stored value is used as the index directly: 0, 1 and 2 select Normal, Wide
            // and Generator.
            jComboBoxInputType.setSelectedIndex(tmpInt);
            } catch (Exception e) {
        }
    }

	//group button
	buttonTypeBatAlarm.add(jRadioButtonBatAlarmOn);
	// Grouping only now makes each pair mutually exclusive; the selections set above already leave
	// exactly one button of each pair on.
	buttonTypeBatAlarm.add(jRadioButtonBatAlarmOff);
	buttonTypeAudAlarm.add(jRadioButtonAudAlarmOn);
	buttonTypeAudAlarm.add(jRadioButtonAudAlarmOff);
	buttonTypeReboot.add(jRadioButtonRebootOn);
	buttonTypeReboot.add(jRadioButtonRebootOff);
	buttonTypeGreenFunction.add(jRadioButtonGreenFunctionOn);
	buttonTypeGreenFunction.add(jRadioButtonGreenFunctionOff);
	buttonTypeAutoTest.add(jRadioButtonAutoTestOn);
	buttonTypeAutoTest.add(jRadioButtonAutoTestOff);
		
                
	// Only protocol 16 fills mode, slew rate and the four range pairs from stored values; for
	// other protocols these controls keep their jbInit defaults and are neither shown nor applied.
	if(cclProtocol == 16) {
        jComboBoxModeEnable.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_NormalMode"));
	    jComboBoxModeEnable.addItem(mautil.magetResourceMsg("Dialog_UPSCTL_ECOMode"));
	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,742,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            // A stored 2 selects the second entry and any other value the first;
            // jButtonOK_actionPerformed maps the index back the same way.
            if (tmpInt==2)
                jComboBoxModeEnable.setSelectedIndex(1);
            else	       
                jComboBoxModeEnable.setSelectedIndex(0);
	    } catch (Exception e) {
	    }

	    jComboBoxSlewRate.addItem("1");
	    jComboBoxSlewRate.addItem("2");
	    jComboBoxSlewRate.addItem("3");
	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,741,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            // The combo index is the stored rate minus one, so 1..3 select items 0..2; a stored 0
            // gives -1 and clears the selection, and larger values throw and are ignored.
            jComboBoxSlewRate.setSelectedIndex(tmpInt-1);
	    } catch (Exception e) {
	    }

	    // These reads overwrite the default texts set in jbInit with the stored limits; they are
	    // shown as read and are clamped only when edited with Enter or applied with OK.
	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,734,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldByapssVoltLow.setText(tmpString);
	    
	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,733,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldByapssVoltHigh.setText(tmpString);

	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,736,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldByapssFreqLow.setText(tmpString);

	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,735,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldByapssFreqHigh.setText(tmpString);

	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,738,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldECOVoltLow.setText(tmpString);

	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,737,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldECOVoltHigh.setText(tmpString);

	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,740,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldECOFreqLow.setText(tmpString);

	    tmpInt = mautil.magetUPSInfoInt(Manager2.osName,739,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    tmpString = String.valueOf(tmpInt);
	    jTextFieldECOFreqHigh.setText(tmpString);
		}

       // pack sizes the dialog around the panel laid out in jbInit, and resizing is then turned
       // off so the fixed row positions stay as placed.
       pack();
       setResizable(false);

    }

    /**Component initialization*/
    private void jbInit() throws Exception  {
	// Replaced by the localized title the constructor sets after this method returns.
	setTitle("UPS Control Parameters");
	jPanel1.setLayout(xYLayout1);
        int y;
        //set layout size
	xYLayout1.setWidth(550);
    y  = 0;
    // The value read at 730 and the connection type together decide the EBM row: e.g. 0 with
    // connection type 1 sets the flag and adds 30 to the height, while 730 giving 1 or connection
    // type 3 leaves it out.
    int tmpInt = mautil.magetUPSInfoInt(Manager2.osName,730,
                                        Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);  
    int connectType = mautil.magetUPSInfoInt(Manager2.osName,2232,
                    Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    // the EBM option is shown only for this module type; it adds one row of height
    if (tmpInt!=1 && connectType!=3) {
        bLongTimeDchgModule = true;
        y = 30; 
    }
    else {
        bLongTimeDchgModule = false;
    }
	// Base heights are 520 for protocol 16, which gets mode, slew and four range rows, 270 for 29
	// and 340 otherwise, plus the 0 or 30 from the EBM check; y is then reused as the running row
	// position.
	if(cclProtocol == 16) {
	    xYLayout1.setHeight(520+y);
    }
	else if(cclProtocol == 29) {
	    xYLayout1.setHeight(270+y);
    }
	else {
	    xYLayout1.setHeight(340+y);
    }
        
	
	//button
	jButtonOK.setText("OK");
	jButtonOK.setBorder(BorderFactory.createRaisedBevelBorder());
	// OK and Cancel name each other as the next focus target, so Tab alternates between the two.
	jButtonOK.setNextFocusableComponent(jButtonCancel);
        jButtonOK.setMargin(new Insets(2, 2, 2, 2));
        jButtonOK.setMnemonic('O');
        // OK and Cancel presses reach this dialog through the two adapter classes that follow the
        // dialog class.
        jButtonOK.addActionListener(new Dialog_UPSCtlSetting3_jButtonOK_actionAdapter(this));
	jButtonCancel.setText("Cancel");
	jButtonCancel.setBorder(BorderFactory.createRaisedBevelBorder());
	jButtonCancel.setNextFocusableComponent(jButtonOK);
        jButtonCancel.setMargin(new Insets(2, 2, 2, 2));
        jButtonCancel.setMnemonic('C');
        jButtonCancel.addActionListener(new Dialog_UPSCtlSetting3_jButtonCancel_actionAdapter(this));

	// These empty labels only draw the etched frame around each group; their bounds are computed
	// below from the group's top and its last row.
	jLabelAudibleSpace.setBorder(BorderFactory.createEtchedBorder());
	jLabelOperationSpace.setBorder(BorderFactory.createEtchedBorder());
	jLabelOptionSpace.setBorder(BorderFactory.createEtchedBorder());

	// The panel must be in the content pane before the constructor calls pack(), which sizes the
	// dialog from its contents.
	getContentPane().add(jPanel1, null);

    //AUDIBLE GROUP

	y = 12; int s = y-7;
	// y is the top of the current row and s marks the group's top; each frame is placed at s+30
	// with height y-s. Without protocol 29 the audible group has s = 5 and one row at y = 40, so
	// its frame is (9, 35, 540, 35).
	jPanel1.add(jLabelAudibleGroup, new XYConstraints(12, y, 470, 23));

	y = y+28;
	jPanel1.add(jLabelAudAlarm, new XYConstraints(17, y, 380, 23));
	jPanel1.add(jRadioButtonAudAlarmOn, new XYConstraints(400, y, 60, 22));
	jPanel1.add(jRadioButtonAudAlarmOff, new XYConstraints(460, y, 80, 22));
    // The battery-alarm row is laid out only for protocol 29, while its stored value is read and
    // applied on OK for every protocol.
    if(cclProtocol == 29) {
        y = y+28;
    	jPanel1.add(jLabelAlarmBattery, new XYConstraints(17, y, 380, 23));
    	jPanel1.add(jRadioButtonBatAlarmOn, new XYConstraints(400, y, 60, 22));
    	jPanel1.add(jRadioButtonBatAlarmOff, new XYConstraints(460, y, 80, 22));        
        }

	
	jPanel1.add(jLabelAudibleSpace, new XYConstraints(9, s+30, 540, y-s));


    //OPERATION GROUP

	y = y+35; s = y-7;
	// Each group heading starts 35 below the previous group's last row, leaving room for the
	// previous frame and the new heading.
	jPanel1.add(jLabelOperationGroup, new XYConstraints(12, y, 500, 23));

	y = y+28;
	jPanel1.add(jLabelGreenFunction, new XYConstraints(17, y, 380, 23));
	jPanel1.add(jRadioButtonGreenFunctionOn, new XYConstraints(400, y, 60, 22));
	jPanel1.add(jRadioButtonGreenFunctionOff, new XYConstraints(460, y, 60, 22));
    // Reboot and auto-test rows are left out for protocol 29; rows in this group step by 30 rather
    // than 28.
    if(cclProtocol != 29) {
        y = y+30;
    	jPanel1.add(jLabelOperationReboot, new XYConstraints(17, y, 380, 23));
    	jPanel1.add(jRadioButtonRebootOn, new XYConstraints(400, y, 60, 22));
    	jPanel1.add(jRadioButtonRebootOff, new XYConstraints(460, y, 80, 22));

        y = y+30;
    	jPanel1.add(jLabelAutoTest, new XYConstraints(17, y, 380, 23));
    	jPanel1.add(jRadioButtonAutoTestOn, new XYConstraints(400, y, 60, 22));
    	jPanel1.add(jRadioButtonAutoTestOff, new XYConstraints(460, y, 80, 22));
        }

	
	jPanel1.add(jLabelOperationSpace, new XYConstraints(9, s+30, 540, y-s));


	//OPTION GROUP

	y = y+35; s = y-7;
	jPanel1.add(jLabelOptionGroup, new XYConstraints(12, y, 500, 23));

    	// Leaving out the input-type row for protocol 29 moves the rating row up by 30.
    	y = y+28;
        if(cclProtocol != 29) {
    	    jPanel1.add(jLabelInputType, new XYConstraints(17, y, 400, 23));
    	    jPanel1.add(jComboBoxInputType, new XYConstraints(400, y, 140, 23));
    	    y = y+30;
            }
    	
    	jPanel1.add(jLabelRatingVolt, new XYConstraints(17, y, 400, 23));
    	jPanel1.add(jComboBoxRatingVolt, new XYConstraints(400, y, 140, 23));

    	
    	// 長時間放電模組選項
    	if (bLongTimeDchgModule == true) {
          // The height set earlier already includes these 30 pixels when the flag is on.
          y = y+30;
    	  jPanel1.add(jLabelEBM, new XYConstraints(17, y, 400, 23));
    	  jPanel1.add(jComboBoxEBM, new XYConstraints(400, y, 140, 23));
    	}
	
    // Each range row shows High then Low, each as a 50-wide text field with a 12-wide scroll bar
    // beside it; the bar only steps the text of its field.
    if(cclProtocol == 16) {
	    y = y+30;
	    jPanel1.add(jLabelModeEnable, new XYConstraints(17, y, 400, 23));
	    jPanel1.add(jComboBoxModeEnable, new XYConstraints(400, y, 140, 23));

	    y = y+30;
	    jPanel1.add(jLabelSlewRate, new XYConstraints(17, y, 400, 23));
	    jPanel1.add(jComboBoxSlewRate, new XYConstraints(400, y, 140, 23));
	    
	    y = y+30;
	    jPanel1.add(jLabelByapssFreqRange, new XYConstraints(17, y, 140, 23));
	    jPanel1.add(jLabelByapssFreqHigh, new XYConstraints(157, y, 120, 23));
	    jPanel1.add(jTextFieldByapssFreqHigh, new XYConstraints(277, y, 50, 23));
	    jPanel1.add(jScrollBarByapssFreqHigh, new XYConstraints(327, y, 12, 23));
	    jPanel1.add(jLabelByapssFreqLow, new XYConstraints(355, y, 120, 23));
	    jPanel1.add(jTextFieldByapssFreqLow, new XYConstraints(475, y, 50, 23));
	    jPanel1.add(jScrollBarByapssFreqLow, new XYConstraints(525, y, 12, 23));

	    y = y+30;
	    jPanel1.add(jLabelByapssVoltRange, new XYConstraints(17, y, 140, 23));
	    jPanel1.add(jLabelByapssVoltHigh, new XYConstraints(157, y, 120, 23));
	    jPanel1.add(jTextFieldByapssVoltHigh, new XYConstraints(277, y, 50, 23));
	    jPanel1.add(jScrollBarByapssVoltHigh, new XYConstraints(327, y, 12, 23));
	    jPanel1.add(jLabelByapssVoltLow, new XYConstraints(355, y, 120, 23));
	    jPanel1.add(jTextFieldByapssVoltLow, new XYConstraints(475, y, 50, 23));
	    jPanel1.add(jScrollBarByapssVoltLow, new XYConstraints(525, y, 12, 23));

	    y = y+30;
	    jPanel1.add(jLabelECOFreqRange, new XYConstraints(17, y, 140, 23));
	    jPanel1.add(jLabelECOFreqHigh, new XYConstraints(157, y, 120, 23));
	    jPanel1.add(jTextFieldECOFreqHigh, new XYConstraints(277, y, 50, 23));
	    jPanel1.add(jScrollBarECOFreqHigh, new XYConstraints(327, y, 12, 23));
	    jPanel1.add(jLabelECOFreqLow, new XYConstraints(355, y, 120, 23));
	    jPanel1.add(jTextFieldECOFreqLow, new XYConstraints(475, y, 50, 23));
	    jPanel1.add(jScrollBarECOFreqLow, new XYConstraints(525, y, 12, 23));
            
	    y = y+30;
	    jPanel1.add(jLabelECOVoltRange, new XYConstraints(17, y, 140, 23));
	    jPanel1.add(jLabelECOVoltHigh, new XYConstraints(157, y, 120, 23));
	    jPanel1.add(jTextFieldECOVoltHigh, new XYConstraints(277, y, 50, 23));
	    jPanel1.add(jScrollBarECOVoltHigh, new XYConstraints(327, y, 12, 23));
	    jPanel1.add(jLabelECOVoltLow, new XYConstraints(355, y, 120, 23));
	    jPanel1.add(jTextFieldECOVoltLow, new XYConstraints(475, y, 50, 23));
	    jPanel1.add(jScrollBarECOVoltLow, new XYConstraints(525, y, 12, 23));
    }
    
	// The option frame is sized after all optional rows, so its height y-s covers whichever rows
	// were added.
	jPanel1.add(jLabelOptionSpace, new XYConstraints(9, s+30, 540, y-s));


	// command button
	jPanel1.add(jButtonCancel, new XYConstraints(290, y+50, 80,24));
	jPanel1.add(jButtonOK, new XYConstraints(150, y+50, 80,24));

        
	// Default texts sit at the lower clamp limits (bypass volt 5, bypass freq 2, ECO volt 1, ECO
	// freq 2); for protocol 16 the constructor then replaces them with stored values.
	jTextFieldByapssVoltLow.setText("5");
        // Pressing Enter in a range field runs its _actionPerformed method, which clamps the typed
        // text in place.
        jTextFieldByapssVoltLow.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldByapssVoltLow_actionPerformed(e);
        }
      });
	jTextFieldByapssVoltHigh.setText("5");
        jTextFieldByapssVoltHigh.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldByapssVoltHigh_actionPerformed(e);
        }
      });
	jTextFieldByapssFreqLow.setText("2");
        jTextFieldByapssFreqLow.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldByapssFreqLow_actionPerformed(e);
        }
      });
	jTextFieldByapssFreqHigh.setText("2");
        jTextFieldByapssFreqHigh.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldByapssFreqHigh_actionPerformed(e);
        }
      });
	jTextFieldECOFreqLow.setText("2");
        jTextFieldECOFreqLow.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldECOFreqLow_actionPerformed(e);
        }
      });
	jTextFieldECOFreqHigh.setText("2");
        jTextFieldECOFreqHigh.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldECOFreqHigh_actionPerformed(e);
        }
      });
	jTextFieldECOVoltLow.setText("1");
        jTextFieldECOVoltLow.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldECOVoltLow_actionPerformed(e);
        }
      });
	jTextFieldECOVoltHigh.setText("1");
        jTextFieldECOVoltHigh.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          jTextFieldECOVoltHigh_actionPerformed(e);
        }
      });

	// Each bar starts at 0 with range -1000..1000, matching its remembered scrollBar field; the
	// handler reacts only to the sign of each change, so one event moves the text by at most one
	// step.
	jScrollBarByapssFreqLow.setValue(0);
	jScrollBarByapssFreqLow.setUnitIncrement(-1);
	jScrollBarByapssFreqLow.setMaximum(1000);
	jScrollBarByapssFreqLow.setMinimum(-1000);
        jScrollBarByapssFreqLow.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarByapssFreqLow_adjustmentValueChanged(e);
        }
      });
	jScrollBarByapssFreqHigh.setValue(0);
	jScrollBarByapssFreqHigh.setUnitIncrement(-1);
	jScrollBarByapssFreqHigh.setMaximum(1000);
	jScrollBarByapssFreqHigh.setMinimum(-1000);
        jScrollBarByapssFreqHigh.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarByapssFreqHigh_adjustmentValueChanged(e);
        }
      });
	jScrollBarByapssVoltLow.setValue(0);
	jScrollBarByapssVoltLow.setUnitIncrement(-1);
	jScrollBarByapssVoltLow.setMaximum(1000);
	jScrollBarByapssVoltLow.setMinimum(-1000);
        jScrollBarByapssVoltLow.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarByapssVoltLow_adjustmentValueChanged(e);
        }
      });
	jScrollBarByapssVoltHigh.setValue(0);
	jScrollBarByapssVoltHigh.setUnitIncrement(-1);
	jScrollBarByapssVoltHigh.setMaximum(1000);
	jScrollBarByapssVoltHigh.setMinimum(-1000);
        jScrollBarByapssVoltHigh.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarByapssVoltHigh_adjustmentValueChanged(e);
        }
      });
	jScrollBarECOFreqLow.setValue(0);
	jScrollBarECOFreqLow.setUnitIncrement(-1);
	jScrollBarECOFreqLow.setMaximum(1000);
	jScrollBarECOFreqLow.setMinimum(-1000);
        jScrollBarECOFreqLow.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarECOFreqLow_adjustmentValueChanged(e);
        }
      });
	jScrollBarECOFreqHigh.setValue(0);
	jScrollBarECOFreqHigh.setUnitIncrement(-1);
	jScrollBarECOFreqHigh.setMaximum(1000);
	jScrollBarECOFreqHigh.setMinimum(-1000);
        jScrollBarECOFreqHigh.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarECOFreqHigh_adjustmentValueChanged(e);
        }
      });
	jScrollBarECOVoltHigh.setValue(0);
	jScrollBarECOVoltHigh.setUnitIncrement(-1);
	jScrollBarECOVoltHigh.setMaximum(1000);
	jScrollBarECOVoltHigh.setMinimum(-1000);
        jScrollBarECOVoltHigh.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarECOVoltHigh_adjustmentValueChanged(e);
        }
      });
	jScrollBarECOVoltLow.setValue(0);
	jScrollBarECOVoltLow.setUnitIncrement(-1);
	jScrollBarECOVoltLow.setMaximum(1000);
	jScrollBarECOVoltLow.setMinimum(-1000);
        jScrollBarECOVoltLow.addAdjustmentListener(new AdjustmentListener() {
        public void adjustmentValueChanged(AdjustmentEvent e) {
          jScrollBarECOVoltLow_adjustmentValueChanged(e);
        }
      });

    }

    /**Overridden so the dialog is closed when the window is closing*/
    protected void processWindowEvent(WindowEvent e) {
	// Closing from the window frame goes through cancel(), the same path as the Cancel button,
	// before normal window processing continues.
	if(e.getID() == WindowEvent.WINDOW_CLOSING) {
	    cancel();
	}
	super.processWindowEvent(e);
    }

    /**
     * Shared by Cancel, window close and the end of OK; dispose hides the dialog and releases its
     * native resources.
     */
    void cancel() {
	System.gc();
	dispose();
    }

    /**
     * Closes the dialog only when the event comes from jButtonCancel; any other source is ignored.
     */
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == jButtonCancel)
	cancel();
    }
    void jButtonCancel_actionPerformed(ActionEvent e) {
	cancel();
    }

    /**
     * Applies every setting in a fixed order and closes the dialog at the end. For each setting
     * the stored value is read again and compared with the control; on a difference the new value
     * is stored with masetUPSInfoData. bChg and sCommand are reset before each setting, so a
     * change is sent only under its own command and nothing is sent when nothing changed.
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
	boolean bChg = false;
	String sCommand="";

	// On with a stored value other than 1 stores 1 and prepares BS1; Off with a stored 1 stores 0
	// and prepares BS0.
	int tmpInt = mautil.magetUPSInfoInt(Manager2.osName,750,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if(jRadioButtonAudAlarmOn.isSelected()) {
            if(tmpInt!=1) {
                mautil.masetUPSInfoData(Manager2.osName,750,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                sCommand = "BS1";
                bChg = true;
                }
            }
        else {
            if(tmpInt==1) {
                mautil.masetUPSInfoData(Manager2.osName,750,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                sCommand = "BS0";
                bChg = true;
                }
            }
        // Remote mode pushes the alarm through masnmputil. Locally, connection type 3 sends the
        // prepared command with code 160, while any other type leaves sCommand unused and calls
        // masetDataIntExt with 112.
        if(Manager2.ViewBuffer != 0) {
            if(bChg) {
                new masnmputil().masetRemoteCTLAlarm(0,Manager2.selPortIndex,0);
                new masnmputil().masetAudAlarm();
                }
            }
        else {
            if(bChg){
                int connectType = mautil.magetUPSInfoInt(Manager2.osName,2232,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
		        if (connectType == 3)
                    mautil.sendImediatelyCommand(sCommand, 160);
		        else
                    mautil.masetDataIntExt(Manager2.osName, 112,Manager2.selPortIndex,0,Manager2.selUPSIndex,
                                            Manager2.ViewBuffer);
                }
            }

	bChg = false;
    sCommand = "";
	// This pair is applied whatever the protocol. On with a stored value other than 1 prepares
	// PEB, Off with a stored 1 prepares PDB.
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,720,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (jRadioButtonBatAlarmOn.isSelected()) {
		if (tmpInt!=1) {
			mautil.masetUPSInfoData(Manager2.osName,720,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "PEB";
			bChg = true;
		}
	} else {
		if (tmpInt==1) {
			mautil.masetUPSInfoData(Manager2.osName,720,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "PDB";
			bChg = true;
		}
	}

	// Remote mode forwards the command text itself; locally PEB goes with code 16 and PDB with
	// code 17.
	if(Manager2.ViewBuffer != 0) {
	    if (bChg)
	        masnmputil.masetRemoteLongCommand(sCommand, Manager2.selPortIndex, Manager2.selUPSIndex);
	}
	else {
	    if(bChg){
		    if("PEB".equals(sCommand))
		        mautil.sendImediatelyCommand(sCommand, 16);
			else
		        mautil.sendImediatelyCommand(sCommand, 17);
            }
	    }

	bChg = false;
    sCommand = "";
	// Same compare, store and send pattern; GR1 or GR0 goes locally with code 31, and remote mode
	// calls masetGreenFunction.
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,728,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (jRadioButtonGreenFunctionOn.isSelected()) {
		if (tmpInt!=1) {
			mautil.masetUPSInfoData(Manager2.osName,728,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "GR1";
			bChg = true;
		}
	} else {
		if (tmpInt==1) {
			mautil.masetUPSInfoData(Manager2.osName,728,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "GR0";
			bChg = true;
		}
	}
	     if(Manager2.ViewBuffer != 0){
		 if(bChg){
		     new masnmputil().masetGreenFunction();
		 }
	     }else{
		 if(bChg){
		     mautil.sendImediatelyCommand(sCommand, 31);
		 }
	     }

	bChg = false;
    sCommand = "";
	// AR1 or AR0 goes locally with code 32; remote mode calls masetsusEnableReboot.
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,722,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (jRadioButtonRebootOn.isSelected()) {
		if (tmpInt!=1) {
			mautil.masetUPSInfoData(Manager2.osName,722,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "AR1";
			bChg = true;
		}
	} else {
		if (tmpInt==1) {
			mautil.masetUPSInfoData(Manager2.osName,722,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	 		sCommand = "AR0";
			bChg = true;
		}
	}
	     if(Manager2.ViewBuffer != 0){
		 if(bChg){
		     new masnmputil().masetsusEnableReboot();
		 }
	     }else{
		 if(bChg){
		     mautil.sendImediatelyCommand(sCommand, 32);
		 }
	     }

	bChg = false;
    sCommand = "";
	// Unlike the toggles above, On is applied only when the stored value is exactly 0, so any
	// stored value other than 0 or 1 leaves On unsent; AT1 or AT0 goes locally with code 33.
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,729,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	if (jRadioButtonAutoTestOn.isSelected()) {
		if (tmpInt==0) {
			mautil.masetUPSInfoData(Manager2.osName,729,1,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "AT1";
			bChg = true;
		}
	}else {
		if (tmpInt==1) {
			mautil.masetUPSInfoData(Manager2.osName,729,0,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "AT0";
			bChg = true;
		}
	}
	     if(Manager2.ViewBuffer != 0){
		 if(bChg){
		     new masnmputil().masetupsAutoTest();
		 }
	     }else{
		 if(bChg){
		     mautil.sendImediatelyCommand(sCommand, 33);
		 }
	     }

	bChg = false;
    sCommand = "";
	// The combo index is compared with the raw stored value. For protocol 16, index 0 stores 0
	// with IPN and any other index stores 2 with IPG; elsewhere index 0, 1 or 2 is stored as is
	// with IPN, IPW or IPG, and any other index changes nothing.
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,912,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
    if (jComboBoxInputType.getSelectedIndex() != tmpInt) {
	        tmpInt = jComboBoxInputType.getSelectedIndex();
            if(cclProtocol == 16) {
                if(tmpInt == 0) {
                    mautil.masetUPSInfoData(Manager2.osName,912,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                    sCommand = "IPN";
                }    
            	else {
                    mautil.masetUPSInfoData(Manager2.osName,912,2,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                    sCommand = "IPG";
                }    
                bChg = true;
            }
            else if (tmpInt>=0 && tmpInt<=2) {
                mautil.masetUPSInfoData(Manager2.osName,912,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                    if (tmpInt==0)
                        sCommand = "IPN";
                    else if (tmpInt==1)
                        sCommand = "IPW";
                    else
                        sCommand = "IPG";
                bChg = true;
        	}
        }
    	// The input-type command goes locally with code 34; remote mode calls masetupsInputType.
    	if(Manager2.ViewBuffer != 0) {
    	    if(bChg)
    	        new masnmputil().masetupsInputType();
    	}
    	else {
    	    if(bChg)
                mautil.sendImediatelyCommand(sCommand, 34);
    	}            
			
	bChg = false;
    sCommand = "";
	tmpInt = mautil.magetUPSInfoInt(Manager2.osName,504,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	// The first three characters of the selected item give the voltage, e.g. "230V" gives 230; if
	// it differs from the stored rating, 230 is stored and V230 prepared. A parse failure is
	// swallowed and nothing changes.
	if(jComboBoxRatingVolt.getSelectedIndex()>=0) {
            String tmpString = jComboBoxRatingVolt.getSelectedItem().toString();
            try {
		int tmpInt2 = Integer.parseInt(tmpString.substring(0,3));
		if (tmpInt!=tmpInt2) {
			mautil.masetUPSInfoData(Manager2.osName,504,tmpInt2,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
			sCommand = "V"+tmpString.substring(0,3);
			bChg = true;
		}
            } catch (Exception ee) {};
        }
	     if(Manager2.ViewBuffer != 0) {
		 if(bChg)
		     new masnmputil().masetupsRating();
	     }
	     else {
	        // Locally the rating command goes with code 35, except for protocol 104, where only
	        // the stored value is updated.
	        if(bChg && cclProtocol!=104) {
		    mautil.sendImediatelyCommand(sCommand, 35);
                }
	     }
        
    	// 長時間放電模組選項
    	if(bLongTimeDchgModule == true) {
    	    // The EBM index is the value itself; e.g. index 5 gives EB05 and 10 gives EB10, sent
    	    // locally with code 36 or through masetupsEBM in remote mode.
    	    bChg = false;
            sCommand = "";
            tmpInt = mautil.magetUPSInfoInt(Manager2.osName,813,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
            if (jComboBoxEBM.getSelectedIndex()>=0) {
                int tmpInt2 = jComboBoxEBM.getSelectedIndex();
                if (tmpInt!=tmpInt2) {
                    mautil.masetUPSInfoData(Manager2.osName,813,tmpInt2,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                    if (tmpInt2==10)
                        sCommand = "EB10";
                    else
                        sCommand = "EB0"+tmpInt2;
                    bChg = true;
                }
            }
            if(Manager2.ViewBuffer != 0) {
                if(bChg)
                    new masnmputil().masetupsEBM();
            }
            else {
                if(bChg)
                    mautil.sendImediatelyCommand(sCommand, 36);
            }
        }        
        
    // The remaining settings exist only for protocol 16, matching the rows jbInit adds for it.
    if(cclProtocol == 16) {
        bChg = false;
        sCommand = "";
        // A stored 2 counts as index 1. When the selection differs, index 1 is mapped back to 2
        // and stored with MT2, index 0 is stored with MT0; sent locally with code 47.
        tmpInt = mautil.magetUPSInfoInt(Manager2.osName,742,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        if(tmpInt ==2) //ECO == 2
            tmpInt = 1;
	 
        if (jComboBoxModeEnable.getSelectedIndex() != tmpInt) {
                tmpInt = jComboBoxModeEnable.getSelectedIndex();
                if(tmpInt==1)
                    tmpInt = 2;
                if (tmpInt>=0 && tmpInt<=2) {
                    mautil.masetUPSInfoData(Manager2.osName,742,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                    bChg = true;
                    if (tmpInt==0)
                        sCommand = "MT0";
                    else if(tmpInt==2)
                        sCommand = "MT2";
                    else
                        bChg = false;
                }
            }
        if(Manager2.ViewBuffer != 0) {
            if(bChg)
                new masnmputil().masetupsModeEnable();
            }
        else {
           if(bChg)
               mautil.sendImediatelyCommand(sCommand, 47);
           }

        bChg = false;
        sCommand = "";
        tmpInt = mautil.magetUPSInfoInt(Manager2.osName,741,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        tmpInt = tmpInt-1; //need to -1 then jcombobox will be 0,1,2
        // On a difference the index plus one (1..3) is stored and SR1, SR2 or SR3 prepared; sent
        // locally with code 45 or through masetupsSlewRate in remote mode.
        if (jComboBoxSlewRate.getSelectedIndex() != tmpInt) {
                tmpInt = jComboBoxSlewRate.getSelectedIndex();
                tmpInt++;
                if (tmpInt>=1 && tmpInt<=3) {
                    mautil.masetUPSInfoData(Manager2.osName,741,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
                    bChg = true;
                    if (tmpInt==1)
                        sCommand = "SR1";
                    else if(tmpInt==2)
                        sCommand = "SR2";
                    else if(tmpInt==3)
                        sCommand = "SR3";
                    else
                        bChg = false;
                }
            }
        if(Manager2.ViewBuffer != 0) {
            if(bChg)
                new masnmputil().masetupsSlewRate();
            }
        else {
           if(bChg)
               mautil.sendImediatelyCommand(sCommand, 45);
           }

        // High and low bypass voltage go out as one command. Each text is parsed (non-numbers
        // count as 5), clamped to 5..30 and stored if different; a change in either limit sends
        // both. Each number is zero-padded to three digits, high first: high 12 and low 7 give
        // "BV012 007".
        bChg = false;
        sCommand = "";
        int tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,733,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            tmpInt = Integer.parseInt(jTextFieldByapssVoltHigh.getText());
        } catch (NumberFormatException nfe) { tmpInt = 5; }

	    // Out-of-range input is clamped rather than rejected, e.g. 45 becomes 30, and the clamped
	    // value is both stored and sent.
	    if (tmpInt>30)
		tmpInt = 30;
	    else if (tmpInt<5)
		tmpInt = 5;

        // Only this comparison sets bChg; the command text below is built even when nothing
        // changed but is then not sent.
        if(tmpInt != tmpInt21) {
                bChg = true;
                mautil.masetUPSInfoData(Manager2.osName,733,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
            }
		
        // Values of 10 and above get one leading zero and values below 10 get two, so each number
        // fills three digits.
        if(tmpInt<10)
            sCommand = "BV00";
        else
            sCommand = "BV0";
        sCommand +=String.valueOf(tmpInt);
        sCommand +=" ";

        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,734,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);

	    try {
	        tmpInt = Integer.parseInt(jTextFieldByapssVoltLow.getText());
        } catch (NumberFormatException nfe) { tmpInt = 5; }
	    if (tmpInt>30)
		tmpInt = 30;
	    else if (tmpInt<5)
		tmpInt = 5;
        	
        if(tmpInt != tmpInt21) {
                bChg = true;
                mautil.masetUPSInfoData(Manager2.osName,734,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
            }

        if(tmpInt<10)
            sCommand +="00";
        else
            sCommand +="0";
        sCommand +=String.valueOf(tmpInt);
        
        // The voltage range goes locally with code 54; remote mode calls masetupsBypassVoltRange.
        if(Manager2.ViewBuffer != 0) {
            if(bChg)
                new masnmputil().masetupsBypassVoltRange();
        }
        else {
           if(bChg)
               mautil.sendImediatelyCommand(sCommand, 54);
        }

        bChg = false;
        sCommand = "";   
        // Same scheme for bypass frequency with limits 2..20 and the BF prefix: high 15 and low 3
        // give "BF015 003", sent locally with code 52.
        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,735,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            tmpInt = Integer.parseInt(jTextFieldByapssFreqHigh.getText());
        } catch (NumberFormatException nfe) { tmpInt = 2; }
	    if (tmpInt>20)
		tmpInt = 20;
	    else if (tmpInt<2)
		tmpInt = 2;

        if(tmpInt != tmpInt21) {
             bChg = true;
             mautil.masetUPSInfoData(Manager2.osName,735,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
             }

        if (tmpInt<10)
            sCommand = "BF00";
        else
            sCommand = "BF0";
        sCommand +=String.valueOf(tmpInt);
        sCommand +=" ";

        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,736,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        try {
            tmpInt = Integer.parseInt(jTextFieldByapssFreqLow.getText());
        } catch (NumberFormatException nfe) { tmpInt = 2; }

	    if (tmpInt>20)
		tmpInt = 20;
	    else if (tmpInt<2)
		tmpInt = 2;

        if(tmpInt != tmpInt21) {
             bChg = true;
             mautil.masetUPSInfoData(Manager2.osName,736,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
             }
        if(tmpInt<10)
            sCommand +="00";
        else
            sCommand +="0";
        sCommand +=String.valueOf(tmpInt);
        
        if(Manager2.ViewBuffer != 0) {
            if(bChg)
                new masnmputil().masetupsBypassFreqRange();
        }
        else {
           if(bChg)
               mautil.sendImediatelyCommand(sCommand, 52);
        }

        bChg = false;
        sCommand = "";
        // Limits 1..5 always give one digit, so the fixed EV00 and 00 prefixes pad each value to
        // three digits: high 3 and low 2 give "EV003 002", sent locally with code 43.
        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,737,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            tmpInt = Integer.parseInt(jTextFieldECOVoltHigh.getText());
        } catch (NumberFormatException nfe) { tmpInt = 1; }
	    if (tmpInt>5)
		tmpInt = 5;
	    else if (tmpInt<1)
		tmpInt = 1;
        if(tmpInt != tmpInt21) {
             bChg = true;
             mautil.masetUPSInfoData(Manager2.osName,737,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
            }

        sCommand = "EV00";
	    sCommand +=String.valueOf(tmpInt);
	    sCommand +=" ";
        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,738,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
        try {
            tmpInt = Integer.parseInt(jTextFieldECOVoltLow.getText());
        } catch (NumberFormatException nfe) { tmpInt = 1; }
	    if (tmpInt>5)
		tmpInt = 5;
	    else if (tmpInt<1)
		tmpInt = 1;
        if(tmpInt != tmpInt21) {
             bChg = true;
             mautil.masetUPSInfoData(Manager2.osName,738,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
            }
        
        sCommand +="00";
	    sCommand +=String.valueOf(tmpInt);
	             
        if(Manager2.ViewBuffer != 0) {
            if(bChg)
                new masnmputil().masetupsECOVoltRange();
        }
        else {
           if(bChg)
               mautil.sendImediatelyCommand(sCommand, 43);
        }

        bChg = false;
        sCommand = "";   
        // Limits 2..6 keep every value below 10, so only the 00 padding is ever used: high 4 and
        // low 2 give "EF004 002", sent locally with code 41.
        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,739,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            tmpInt = Integer.parseInt(jTextFieldECOFreqHigh.getText());
        } catch (NumberFormatException nfe) { tmpInt = 2;}
	    if (tmpInt>6)
		tmpInt = 6;
	    else if (tmpInt<2)
		tmpInt = 2;
        if(tmpInt != tmpInt21) {
             bChg = true;
             mautil.masetUPSInfoData(Manager2.osName,739,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
             }
        if(tmpInt<10)
            sCommand = "EF00";
        else
            sCommand = "EF0";
        sCommand +=String.valueOf(tmpInt);
        sCommand +=" ";
        tmpInt21 = mautil.magetUPSInfoInt(Manager2.osName,740,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
	    try {
            tmpInt = Integer.parseInt(jTextFieldECOFreqLow.getText());
        } catch (NumberFormatException nfe) { tmpInt = 2;}
        
	    if (tmpInt>6)
    		tmpInt = 6;
	    else if (tmpInt<2)
    		tmpInt = 2;
        if(tmpInt != tmpInt21) {
             bChg = true;
             mautil.masetUPSInfoData(Manager2.osName,740,tmpInt,"",-1L,Manager2.selPortIndex,Manager2.selUPSIndex,-1,Manager2.ViewBuffer);
             }
        if(tmpInt<10)
            sCommand +="00";
        else
            sCommand +="0";
        sCommand +=String.valueOf(tmpInt);
        if(Manager2.ViewBuffer != 0) {
            if(bChg)
                new masnmputil().masetupsECOFreqRange();
        }
        else {
           if(bChg)
               mautil.sendImediatelyCommand(sCommand, 41);
        }

    
    }
    
        // Closes the dialog once all settings are processed, for every protocol.
        cancel();
 }

/**
 * Steps the low bypass voltage text by one per adjustment event and clamps it to 5..30. Only
 * whether the bar moved up or down since the last event matters, so a jump of many units still
 * moves one step. Non-numeric text starts from 5; e.g. text 29 and a rise gives 30, a further rise
 * stays 30.
 */
void jScrollBarByapssVoltLow_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 5;

    try {
        value = Integer.parseInt(jTextFieldByapssVoltLow.getText());
    } catch (NumberFormatException nfe) { value = 5; }
  
	int tmpInt;
	tmpInt = jScrollBarByapssVoltLow.getValue();
	if( tmpInt > scrollBarByapssVoltLow) {
	    value ++;
	    if (value>30)
		value = 30;
    } else if(tmpInt < scrollBarByapssVoltLow) {
	    value --;
	    if (value<5)
		value = 5;
    }

    String s1 = String.valueOf(value);
    jTextFieldByapssVoltLow.setText(s1);
    // Remembering the current bar value is what lets the next event tell its direction.
    scrollBarByapssVoltLow = jScrollBarByapssVoltLow.getValue();
  }
/**
 * Same stepping as the low handler, applied to the high bypass voltage text within 5..30.
 */
void jScrollBarByapssVoltHigh_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 5;

    try {
        value = Integer.parseInt(jTextFieldByapssVoltHigh.getText());
    } catch (NumberFormatException nfe) { value = 5; }

    int tmpInt;
    tmpInt = jScrollBarByapssVoltHigh.getValue();
    if( tmpInt > scrollBarByapssVoltHigh) {
	    value ++;
	    if (value>30)
		value = 30;
	    } else if(tmpInt < scrollBarByapssVoltHigh) {
	    value --;
	    if (value<5)
		value = 5;
    }

    String s1 = String.valueOf(value);
    jTextFieldByapssVoltHigh.setText(s1);
    scrollBarByapssVoltHigh = jScrollBarByapssVoltHigh.getValue();
  }
/**
 * Steps the high bypass frequency text within 2..20, starting from 2 when the text is not a
 * number.
 */
void jScrollBarByapssFreqHigh_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 2;
    try {
        value = Integer.parseInt(jTextFieldByapssFreqHigh.getText());
    } catch (NumberFormatException nfe) { value = 2; }
    

    int tmpInt;
    tmpInt = jScrollBarByapssFreqHigh.getValue();
    if( tmpInt > scrollBarByapssFreqHigh) {
	    value ++;
	    if (value>20)
		value = 20;
	    } else if(tmpInt < scrollBarByapssFreqHigh) {
	    value --;
	    if (value<2)
		value = 2;
    }

    String s1 = String.valueOf(value);
    jTextFieldByapssFreqHigh.setText(s1);
    scrollBarByapssFreqHigh = jScrollBarByapssFreqHigh.getValue();
  }

/**
 * Steps the low bypass frequency text within 2..20, starting from 2 when the text is not a number.
 */
void jScrollBarByapssFreqLow_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 2;
    try {
        value = Integer.parseInt(jTextFieldByapssFreqLow.getText());
    } catch (NumberFormatException nfe) { value = 2; }

    int tmpInt;
    tmpInt = jScrollBarByapssFreqLow.getValue();
    if( tmpInt > scrollBarByapssFreqLow) {
	    value ++;
	    if (value>20)
		value = 20;
	    } else if(tmpInt < scrollBarByapssFreqLow) {
	    value --;
	    if (value<2)
		value = 2;
    }
	 
    String s1 = String.valueOf(value);
    jTextFieldByapssFreqLow.setText(s1);
    scrollBarByapssFreqLow = jScrollBarByapssFreqLow.getValue();
  }
/**
 * Steps the low ECO voltage text within 1..5, starting from 1 when the text is not a number.
 */
void jScrollBarECOVoltLow_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 1;
    try {
        value = Integer.parseInt(jTextFieldECOVoltLow.getText());
    } catch (NumberFormatException nfe) { value = 1; }
    int tmpInt;
    tmpInt = jScrollBarECOVoltLow.getValue();
    if( tmpInt > scrollBarECOVoltLow) {
	    value ++;
	    if (value>5)
		value = 5;
	    } else if(tmpInt < scrollBarECOVoltLow) {
	    value --;
	    if (value<1)
		value = 1;
    }
	 
    String s1 = String.valueOf(value);
    jTextFieldECOVoltLow.setText(s1);
    scrollBarECOVoltLow = jScrollBarECOVoltLow.getValue();
  }
/**
 * Steps the high ECO voltage text within 1..5, starting from 1 when the text is not a number.
 */
void jScrollBarECOVoltHigh_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 1;
    try {
        value = Integer.parseInt(jTextFieldECOVoltHigh.getText());
    } catch (NumberFormatException nfe) { value = 1; }

    int tmpInt;
    tmpInt = jScrollBarECOVoltHigh.getValue();
    if( tmpInt > scrollBarECOVoltHigh) {
	    value ++;
	    if (value>5)
		value = 5;
	    } else if(tmpInt < scrollBarECOVoltHigh) {
	    value --;
	    if (value<1)
		value = 1;
    }
	 
    String s1 = String.valueOf(value);
    jTextFieldECOVoltHigh.setText(s1);
    scrollBarECOVoltHigh = jScrollBarECOVoltHigh.getValue();
  }

  /**
   * Steps the high ECO frequency text within 2..6, starting from 2 when the text is not a number.
   */
  void jScrollBarECOFreqHigh_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 2;
    try {
        value = Integer.parseInt(jTextFieldECOFreqHigh.getText());
    } catch (NumberFormatException nfe) { value = 2; }
    
    int tmpInt;
    tmpInt = jScrollBarECOFreqHigh.getValue();
    if( tmpInt > scrollBarECOFreqHigh) {
	value ++;
	    if (value>6)
		value = 6;
	    } else if(tmpInt < scrollBarECOFreqHigh) {
	    value --;
	    if (value<2)
		value = 2;
    }
	 
    String s1 = String.valueOf(value);
    jTextFieldECOFreqHigh.setText(s1);
    scrollBarECOFreqHigh = jScrollBarECOFreqHigh.getValue();
  }
/**
 * Steps the low ECO frequency text within 2..6, starting from 2 when the text is not a number.
 */
void jScrollBarECOFreqLow_adjustmentValueChanged(AdjustmentEvent e) {
    int value = 2;
    try {
        value = Integer.parseInt(jTextFieldECOFreqLow.getText());
    } catch (NumberFormatException nfe) { value = 2; }

    int tmpInt;
    tmpInt = jScrollBarECOFreqLow.getValue();
    if( tmpInt > scrollBarECOFreqLow) {
	    value ++;
	    if (value>6)
		value = 6;
	    } else if(tmpInt < scrollBarECOFreqLow) {
	    value --;
	    if (value<2)
		value = 2;
    }
	 
    String s1 = String.valueOf(value);
    jTextFieldECOFreqLow.setText(s1);
    scrollBarECOFreqLow = jScrollBarECOFreqLow.getValue();
  }
/**
 * Runs on Enter: text that is not an integer is replaced by 5, and values outside 5..30 are
 * clamped, with the field rewritten only when the value changes. Typing 42 shows 30 and typing 3
 * shows 5.
 */
void jTextFieldByapssVoltLow_actionPerformed(ActionEvent e) {

    int values = 0;
    try {
        values = Integer.parseInt(jTextFieldByapssVoltLow.getText());
    } catch (NumberFormatException nfe) { values = 5; 
	        jTextFieldByapssVoltLow.setText(String.valueOf(values)); }

    if (values>30) {
        values = 30;
        jTextFieldByapssVoltLow.setText(String.valueOf(values)); }
	else if (values<5) {
        values = 5;
        jTextFieldByapssVoltLow.setText(String.valueOf(values));
        }
    }

/**
 * Same check for the high bypass voltage: non-numbers become 5, values are clamped to 5..30.
 */
void jTextFieldByapssVoltHigh_actionPerformed(ActionEvent e) {
    int values = 5;

    try {
        values = Integer.parseInt(jTextFieldByapssVoltHigh.getText());
    } catch (NumberFormatException nfe) { values = 5; 
            jTextFieldByapssVoltHigh.setText(String.valueOf(values)); }
    
    if (values>30) {
        values = 30;
        jTextFieldByapssVoltHigh.setText(String.valueOf(values));
        }
	else if (values<5) {
        values = 5;
        jTextFieldByapssVoltHigh.setText(String.valueOf(values));
        }
    }

/**
 * Same check for the high bypass frequency: non-numbers become 2, values are clamped to 2..20.
 */
void jTextFieldByapssFreqHigh_actionPerformed(ActionEvent e) {
    int values = 2;
    try {
        values = Integer.parseInt(jTextFieldByapssFreqHigh.getText());
    } catch (NumberFormatException nfe) { values = 2; 
	        jTextFieldByapssFreqHigh.setText(String.valueOf(values)); }

    if (values>20) {
        values = 20;
        jTextFieldByapssFreqHigh.setText(String.valueOf(values));
        }
    else if (values<2) {
        values = 2;
        jTextFieldByapssFreqHigh.setText(String.valueOf(values));
        }
    }

/**
 * Same check for the low bypass frequency: non-numbers become 2, values are clamped to 2..20.
 */
void jTextFieldByapssFreqLow_actionPerformed(ActionEvent e) {
    int values = 0;
    try {
        values = Integer.parseInt(jTextFieldByapssFreqLow.getText());
    } catch (NumberFormatException nfe) { values = 2; 
	        jTextFieldByapssFreqLow.setText(String.valueOf(values)); }
    if (values>20) {
        values = 20;
        jTextFieldByapssFreqLow.setText(String.valueOf(values)); }
	else if (values<2) {
        values = 2;
        jTextFieldByapssFreqLow.setText(String.valueOf(values));
        }
    }

/**
 * Same check for the low ECO voltage: non-numbers become 1, values are clamped to 1..5.
 */
void jTextFieldECOVoltLow_actionPerformed(ActionEvent e) {
    int values = 0;
    try {
        values = Integer.parseInt(jTextFieldECOVoltLow.getText());
    } catch (NumberFormatException nfe) { values = 1; 
	        jTextFieldECOVoltLow.setText(String.valueOf(values)); }
    if (values>5) {
        values = 5;
        jTextFieldECOVoltLow.setText(String.valueOf(values)); }
	else if (values<1) {
        values = 1;
        jTextFieldECOVoltLow.setText(String.valueOf(values));
        }
    }
/**
 * Same check for the high ECO voltage: non-numbers become 1, values are clamped to 1..5.
 */
void jTextFieldECOVoltHigh_actionPerformed(ActionEvent e) {
    int values = 0;
    try {
        values = Integer.parseInt(jTextFieldECOVoltHigh.getText());
    } catch (NumberFormatException nfe) { values = 1; 
	        jTextFieldECOVoltHigh.setText(String.valueOf(values)); }
    if (values>5) {
        values = 5;
        jTextFieldECOVoltHigh.setText(String.valueOf(values)); }
	else if (values<1) {
        values = 1;
        jTextFieldECOVoltHigh.setText(String.valueOf(values));
        }
    }
/**
 * Same check for the high ECO frequency: non-numbers become 2, values are clamped to 2..6.
 */
void jTextFieldECOFreqHigh_actionPerformed(ActionEvent e) {
    int values = 0;
    try {
        values = Integer.parseInt(jTextFieldECOFreqHigh.getText());
    } catch (NumberFormatException nfe) { values = 2; 
	        jTextFieldECOFreqHigh.setText(String.valueOf(values)); }
    if (values>6) {
        values = 6;
        jTextFieldECOFreqHigh.setText(String.valueOf(values)); }
	else if (values<2) {
        values = 2;
        jTextFieldECOFreqHigh.setText(String.valueOf(values));
        }
    }
/**
 * Same check for the low ECO frequency: non-numbers become 2, values are clamped to 2..6.
 */
void jTextFieldECOFreqLow_actionPerformed(ActionEvent e) {
    int values = 0;
    try {
        values = Integer.parseInt(jTextFieldECOFreqLow.getText());
    } catch (NumberFormatException nfe) { values = 2; 
	        jTextFieldECOFreqLow.setText(String.valueOf(values)); }
    if (values>6) {
        values = 6;
        jTextFieldECOFreqLow.setText(String.valueOf(values)); }
	else if (values<2) {
        values = 2;
        jTextFieldECOFreqLow.setText(String.valueOf(values));
        }
    }

}

/**
 * Forwards Cancel presses to jButtonCancel_actionPerformed of the dialog it was built with, which
 * closes that dialog.
 */
class Dialog_UPSCtlSetting3_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    Dialog_UPSCtlSetting3 adaptee;

    Dialog_UPSCtlSetting3_jButtonCancel_actionAdapter(Dialog_UPSCtlSetting3 adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonCancel_actionPerformed(e);
    }
}

/**
 * Forwards OK presses to jButtonOK_actionPerformed of the dialog it was built with, which applies
 * all changes and then closes the dialog.
 */
class Dialog_UPSCtlSetting3_jButtonOK_actionAdapter implements java.awt.event.ActionListener {
    Dialog_UPSCtlSetting3 adaptee;

    Dialog_UPSCtlSetting3_jButtonOK_actionAdapter(Dialog_UPSCtlSetting3 adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonOK_actionPerformed(e);
    }
}
