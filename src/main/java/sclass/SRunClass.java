/*
 * Collects int and String constants for several unrelated settings. These are protocol
 * identifiers, background fill kinds and eight gradient directions, default and limit sizes for
 * text and grid drawing, two default picture file names, curve defaults, and selection levels. The
 * class has no methods or state. Its values are compile-time constants, copied into callers when
 * they compile.
 */
package sclass;

public class SRunClass {

//协议
	public final static int PROTOCOL_UNKNOWN         = 0x00;
	/**
	 * Protocol ids are not contiguous: 0x07, 0x0a, 0x14, 0x16 to 0x18, 0x1b and 0x1c have no name.
	 * Also, 0x63, 0x68 and 0xff lie far above the rest, so the highest id alone says nothing about
	 * which ids exist.
	 */
	public final static int PROTOCOL_1KNN            = 0x01;
	public final static int PROTOCOL_RS232           = 0x02;
	public final static int PROTOCOL_RELAY           = 0x03;
	public final static int PROTOCOL_CTLOFFLINE      = 0x04;
	public final static int PROTOCOL_3C3             = 0x05;
	public final static int PROTOCOL_ARRAY           = 0x06;
	

	public final static int PROTOCOL_3A3             = 0x08;
	public final static int PROTOCOL_XP              = 0x09;
	public final static int PROTOCOL_MINIARRAY       = 0x0b;
	public final static int PROTOCOL_CLAIRE          = 0x0c;
	public final static int PROTOCOL_CASTLE          = 0x0d;
	/**
	 * Declaration order is not value order here: VIGOR (0x10) appears before TELECOMPOWER (0x0e)
	 * and CASTLE24 (0x0f).
	 */
	public final static int PROTOCOL_VIGOR           = 0x10;
	public final static int PROTOCOL_TELECOMPOWER    = 0x0e;
	
	public final static int PROTOCOL_CASTLE24        = 0x0f;
	public final static int PROTOCOL_GRIPOWER        = 0x11;
	public final static int PROTOCOL_CASTLE6_20      = 0x12;
	/**
	 * PROTOCOL_CTLOFFLINE_NEW is 0x68 (104), declared among the low ids but numerically far from
	 * PROTOCOL_CTLOFFLINE at 0x04.
	 */
	public final static int PROTOCOL_CTLOFFLINE_NEW	 = 0x68;
	
	public final static int PROTOCOL_TITAN           = 0x13;
	public final static int PROTOCOL_ATS			 = 0x15;
	public final static int PROTOCOL_INVERTER		 = 0x19;
	public final static int PROTOCOL_CONQUER		 = 0x1A;
	public final static int PROTOCOL_SPRINGMT	     = 0x1D;


	public final static int PROTOCOL_SNMP            = 0x63;
	public final static int PROTOCOL_HID             = 0xff;
	
	/**
	 * Fill kinds run 0 to 5 without gaps, with NONE as 0.
	 */
	public final static int BOTTOMIMAGE_NONE         = 0x00;	
	public final static int BOTTOMIMAGE_COLOR        = 0x01;
	public final static int BOTTOMIMAGE_GRADIENT     = 0x02;
	public final static int BOTTOMIMAGE_TEXT         = 0x03;
	public final static int BOTTOMIMAGE_GRID         = 0x04;
	public final static int BOTTOMIMAGE_PICTURE      = 0x05;
	
	/**
	 * Directions take the eight values 0 to 7 without gaps.
	 */
	public final static int RIGHT_LEFT               = 0x00;
	public final static int LEFT_RIGHT               = 0x01;
	public final static int TOP_BOTTOM               = 0x02;
	public final static int BOTTOM_TOP               = 0x03;
	public final static int LT_RB   	             = 0x04;
	public final static int RB_LT   	             = 0x05;
	public final static int LB_RT   	             = 0x06;
	public final static int RT_LB   	             = 0x07;
	
	/**
	 * The text default lies inside its limits: 0x10 (16) within 0x08 to 0xc8 (8 to 200).
	 */
	public final static int DEF_TEXT_SIZE            = 0x10;
	public final static int MIN_TEXT_SIZE            = 0x08;
	public final static int MAX_TEXT_SIZE            = 0xc8;
	
	public final static int DEF_TEXT_GLASSY          = 0x64;		
	
	/**
	 * The grid default 0x14 (20) lies within 0x05 to 0xc8 (5 to 200). DEF_GRID_GLASSY at 0x32 (50)
	 * is half of DEF_TEXT_GLASSY at 0x64 (100).
	 */
	public final static int DEF_GRID_SIZE            = 0x14;
	public final static int MIN_GRID_SIZE            = 0x05;
	public final static int MAX_GRID_SIZE            = 0xc8;
	
	public final static int DEF_GRID_GLASSY          = 0x32;
	
	/**
	 * Both picture defaults are bare file names with a .jpg extension and no directory part.
	 */
	public final static String DEF_PICTURE_NAME          = "clouds.jpg";
	public final static String DEF_PICTURE_NAME_FORZA    = "forza.jpg";
	
	public final static int DEF_BEZIERANIM_POINTS        = 0x06;
	public final static int DEF_BEZIERANIM_STROKE_SIZE   = 0x0A;
	
	public final static int SELECT_ROOT                  = 0x00;
	public final static int SELECT_LOCAL                 = 0x01;
	public final static int SELECT_COMPUTER              = 0x02;
	public final static int SELECT_PORT                  = 0x03;
	public final static int SELECT_UPS                   = 0x04;
	
	/**
	 * VOLT_PHASE is 1 and VOLT_LINE is 0, the reverse of their declaration order.
	 */
	public final static int VOLT_PHASE                   = 0x01;
	public final static int VOLT_LINE                    = 0x00;
	
	/**
	 * These continue the SELECT_ numbering after SELECT_UPS at 0x04, so all eight SELECT_ values,
	 * 0 to 7, differ even though the VOLT_ constants sit between the two runs.
	 */
	public final static int SELECT_SNMP                  = 0x05;
	public final static int SELECT_AREA                  = 0x06;
	public final static int SELECT_SNMP_DEVICE           = 0x07;
	
}
