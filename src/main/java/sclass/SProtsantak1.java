/*
 * Assigns an int code to each named GET_ or SET_ request, numbered in declaration order from 0 to
 * 204, and gives five of the SET_ requests a short String token as well. The interface has no
 * methods. Code reaches these values either by implementing it and using the names unqualified, or
 * by writing SProtsantak1.NAME. Every field is a compile-time constant, which javac copies into
 * each class that reads it, so a changed number takes effect there only after that class is
 * recompiled. No two int codes share a value, so all of them can serve as case labels in one
 * switch.
 */
package sclass;

/**
 * Interface fields are implicitly public, static and final, so the modifiers written on each line
 * below change neither value nor visibility.
 */
public interface SProtsantak1 {

	/**
	 * Codes start at zero and rise by one per line, except where a gap is noted. A new request
	 * appended at the end would take 205, the next value no constant here uses.
	 */
	public static final int  GET_DATA0 							=	 0;		//	0
	public static final int  GET_DATA1 							=	 1;		//	1
	/**
	 * The value follows position, not the digit in the name: GET_DATA4 is 2, right after GET_DATA1
	 * at 1, and GET_DATA7 further down is 92.
	 */
	public static final int  GET_DATA4 							=	 2;		//	2
	public static final int  GET_DATA_FAULT						=	 3;		//	3
	public static final int  GET_MODEL							=	 4;		//	4
	public static final int  GET_CONTROL_PARAMETER				=	 5;		//	5
	/**
	 * SET_CONTROL_PARAMETER at 6 directly follows GET_CONTROL_PARAMETER at 5. Many reads and
	 * writes of one setting sit on adjacent values like this, but several SET_ codes below get
	 * their GET_ partner much later.
	 */
	public static final int  SET_CONTROL_PARAMETER				=	 6;		//	6
	public static final int  SET_CONTROL_DEFAULT				=	 7;		//	7
	public static final int  SET_TEST_10SECS					=	 8;		//	8
	public static final int  SET_TEST_BATTERYLOW				=	 9;		//	9
	public static final int  SET_TEST_MINS						=	 10;	//	10
	/**
	 * SET_SHUTDOWN (11) and SET_SHUTDOWN_RESTART (12) are two of the five codes whose names match
	 * a String token at the end of the interface, "S" and "R".
	 */
	public static final int  SET_SHUTDOWN						=	 11;	//	11
	public static final int  SET_SHUTDOWN_RESTART				=	 12;	//	12
	public static final int  SET_CANCEL_SHUTDOWN				=	 13;	//	13
	public static final int  SET_CANCEL_TEST					=	 14;	//	14
	/**
	 * SET_BAUD_RATE is 15, while GET_BAUD_RATE is 147, so a read cannot be found from a write by
	 * adding one.
	 */
	public static final int  SET_BAUD_RATE						=	 15;	//	15
	/**
	 * SET_ENABLE (16) and SET_DISABLE (17) match the tokens "PE" and "PD" declared at the end.
	 */
	public static final int  SET_ENABLE	  						=	 16;	//	16
	public static final int  SET_DISABLE						=	 17; 	//	17
	public static final int  GET_MANUFACTORY					=	 18;	//	18
	public static final int  GET_RATING							=	 19; 	//	19
	public static final int  GET_WH								=	 20;	//	20
	public static final int  GET_Q2								=	 21;	//	21
	public static final int  GET_WA								=	 22; 	//	22
	public static final int  GET_M								=	 23;	//	23
	public static final int  GET_GR								=	 24; 	//	24
	public static final int  GET_AR								=	 25;	//	25
	public static final int  GET_AT								=	 26;	//	26
	public static final int  GET_IP								=	 27; 	//	27
	public static final int  GET_EB								=	 28;	//	28
	public static final int  GET_BL								=	 29; 	//	29
	public static final int  GET_SD								=	 30;	//	30
	public static final int  SET_GR								=	 31;	//	31
	public static final int  SET_AR								=	 32;	//	32
	public static final int  SET_AT								=	 33;	//	33
	public static final int  SET_IP								=	 34;	//	34
	public static final int  SET_RATING							=	 35;	//	35
	public static final int  SET_EB								=	 36;	//	36
	public static final int  GET_MODEL3							=	 37;	//	37
	public static final int  GET_QA								=	 38; 	//	38
	public static final int  GET_PI								=	 39;	//	39
	public static final int  GET_ECOFREQRANGE					=	 40;	//	40
	public static final int  SET_ECOFREQRANGE					=	 41;	//	41
	public static final int  GET_ECOVOLTRANGE					=	 42;	//	42
	public static final int  SET_ECOVOLTRANGE					=	 43;	//  43
	public static final int  GET_FREQSLEWRATE					=	 44;	//  44
	public static final int  SET_FREQSLEWRATE					=	 45;	//  45
	public static final int  GET_MODEENABLE						=	 46;	//  46
	public static final int  SET_MODEENABLE						=	 47;	//  47
	public static final int  GET_WORKMODE						=	 48;	//  48

	/**
	 * Numbering skips 49 and 50 after GET_WORKMODE at 48, so no name in this interface maps to
	 * either value.
	 */
	public static final int  GET_BPSFREQRANGE					=	 51;	//  51
	public static final int  SET_BPSFREQRANGE					=	 52;	//  52
	public static final int  GET_BPSVOLTRANGE					=	 53;	//  53
	public static final int  SET_BPSVOLTRANGE					=	 54;	//  54

	/**
	 * Codes 55 to 61 are reads only. No SET_ constant in the interface carries the same suffix as
	 * any of them.
	 */
	public static final int  GET_INVERTERSTATUS					=	 55;	//  55
	public static final int  GET_RECTIFIERSTATUS				=	 56;	//  56
	public static final int  GET_STSSTATUS						=	 57;	//  57
	public static final int  GET_INVERTERINFO					=	 58;	//  58
	public static final int  GET_RECTIFIERINFO					=	 59;	//  59
	public static final int  GET_STSINFO						=	 60;	//  60
	public static final int  GET_ALARMHISTORY					=	 61;	//  61

	/**
	 * SET_OUTFRE through SET_INVERTERONOFF (62 to 69) have their reads at 149 to 156, but not by a
	 * fixed offset. SET_VHLS 64 pairs with GET_VHLS 151 (plus 87), while SET_OUTFRE 62 pairs with
	 * GET_OUTFRE 150 (plus 88), because the read side lists OUTVOLT before OUTFRE.
	 */
	public static final int  SET_OUTFRE						=	 62;			//	62
	public static final int  SET_OUTVOLT						=	 63;			//	63
	public static final int  SET_VHLS							=	 64;			//	64
	public static final int  SET_VLLS							=	 65;			//	65
	public static final int  SET_LVS								=	 66;			//	66
	public static final int  SET_PLS								=	 67;			//	67
	public static final int  SET_FANSPEED						=	 68;			//	68
	public static final int  SET_INVERTERONOFF					=	 69;			//	69

	public static final int  SET_STSOUTPRI						=	 70;			//	70
	public static final int  SET_SMHLS							=	 71;			//	71
	public static final int  SET_SMLLS							=	 72;			//	72
	public static final int  SET_SIHLS							=	 73;			//	73
	public static final int  SET_SILLS							=	 74;			//	74
	public static final int  SET_CONTROLLERADDR					=	 75;			//	75
	public static final int  GET_SYSTEMSTATUS					=	 76;			//	76

	public static final int  SET_VSR								=	 77;			//	77
	public static final int  SET_CLS								=	 78;			//	78
	public static final int  SET_OVS								=	 79;			//	79
	public static final int  SET_RST								=	 80;			//	80
	public static final int  SET_SR								=	 81;			//	81
	public static final int  GET_Q6								=	 82;			//	82
	public static final int  GET_WASYS							=	 83;			//	83
	public static final int  GET_UPSMODULE						=	 84;			//	84
	public static final int  SET_STSFANSPEED					=	 85;			//	85
	public static final int  SET_RECFANSPEED 					=	 86;			//	86
	public static final int  GET_QS								=	 87;			//	87
	public static final int  GET_BT								=	 88;			//	88
	public static final int  GET_WF								=	 89;			//	89
	public static final int  GET_CL								=	 90;			//	90
	public static final int  GET_FW								=	 91;			//	91
	public static final int  GET_DATA7							=	 92;			//	92
	public static final int  GET_RT								=	 93;			//	93
	public static final int  GET_V								=	 94;			//	94
	public static final int  SET_V								=	 95;			//	95
	public static final int  GET_BUS								=	 96;			//	96
	public static final int  GET_BUSP 							=	 97;			//	97
	public static final int  SET_BUSP							=	 98;			//	98
	public static final int  GET_BUSN							=	 99;			//	99
	public static final int  SET_BUSN							=	 100;			//	100
	public static final int  SET_Q								=	 101;			//	101
	public static final int  SET_EPO								=	 102;			//	102
	public static final int  SET_CF50							=	 103;			//	103
	public static final int  SET_CF60							=	 104;			//	104
	public static final int  SET_VT								=	 105;			//	105
	public static final int  SET_SCE								=	 106;			//	106

	/**
	 * From 107 to 116 each setting has its GET_ on the odd value and its SET_ on the next even
	 * one, e.g. GET_CP 107 and SET_CP 108, GET_LF 115 and SET_LF 116.
	 */
	public static final int  GET_CP								=	 107;			//	107
	public static final int  SET_CP								=	 108;			//	108
	public static final int  GET_CA								=	 109;			//	109
	public static final int  SET_CA								=	 110;			//	110
	public static final int  GET_MW								=	 111;			//	111
	public static final int  SET_MW								=	 112;			//	112
	public static final int  GET_MV								=	 113;			//	113
	public static final int  SET_MV								=	 114;			//	114
	public static final int  GET_LF								=	 115;			//	115
	public static final int  SET_LF								=	 116;			//	116

	/**
	 * SET_FUNCD and SET_FUNCE come before the single GET_FUNC at 119. No GET_FUNCD or GET_FUNCE
	 * exists.
	 */
	public static final int  SET_FUNCD							=	 117;			//	117
	public static final int  SET_FUNCE							=	 118;			//	118
	public static final int  GET_FUNC								=	 119;			//	119
	public static final int  GET_OUTPUTFREQ						=	 120; 	   	//	120
	public static final int  GET_VT								=	 121;			//	121
	public static final int  GET_SOURCE1INFO						=	 122;			//	122
	public static final int  GET_SOURCE2INFO						=	 123;			//	123
	public static final int  GET_OUTPUTINFO						=	 124; 	   	//	124
	public static final int  GET_PHASEDIFFDEGREE					=	 125; 	   	//	125
	public static final int  GET_DEVICEINFO        				=	 126; 	   	//	126
	public static final int  GET_DEVICESTATUS        			=	 127; 	   	//	127
	/**
	 * Codes 128 to 137 are writes. Of these, only SET_SERIALNUM has a GET_ partner, at 157.
	 */
	public static final int  SET_SERIALNUM       	 			=	 128; 	   	//	128
	public static final int  SET_BUZZERSTATUS       			=	 129; 	   	//	129
	public static final int  SET_MODELNAME  		      		=	 130; 	   	//	130
	public static final int  SET_MANUFNAME      		    	=	 131; 	   	//	131
	public static final int  SET_MASTERSOURCE      		 		=	 132; 	   	//	132
	public static final int  SET_NOMIALVOLT      		 		=	 133; 	   	//	133
	public static final int  SET_SYNWINDOW      		 		=	 134; 	   	//	134
	public static final int  SET_DELAYTIME       		  		=	 135; 	   	//	135
	public static final int  SET_INPUTVOLTRANGE     		 	=	 136; 	   	//	136
	public static final int  SET_INPUTFREQRANGE     		 	=	 137; 	   	//	137


	public static final int  GET_TC  						 	=	 138; 	   	//	138
	public static final int  GET_BPS          					=    139;       //	139
	
	/**
	 * Here the three reads at 141 to 143 and the three writes at 144 to 146 are in the same order,
	 * so each SET_ is its GET_ plus 3, e.g. GET_INVERTERPRIORITY 142 and SET_INVERTERPRIORITY 145.
	 */
	public static final int  GET_INVERTERSTATUS35				=	 140; 	   	//	140
	public static final int  GET_INVERTERLOSSVOLT             	=	 141; 	   	//	141
	public static final int  GET_INVERTERPRIORITY             	=	 142; 	   	//	142
	public static final int  GET_DRYCONTACTALARM             	=	 143; 	   	//	143
	public static final int  SET_INVERTERLOSSVOLT              =	 144; 	   	//	144
	public static final int  SET_INVERTERPRIORITY             	=	 145; 	   	//	145
	public static final int  SET_DRYCONTACTALARM             	=	 146; 	   	//	146
	
	/**
	 * GET_BAUD_RATE (147) and GET_CONTROLLERADDR (148) are the reads for writes declared much
	 * earlier, SET_BAUD_RATE at 15 and SET_CONTROLLERADDR at 75.
	 */
	public static final int  GET_BAUD_RATE						=	 147; 	   	//	147
	public static final int  GET_CONTROLLERADDR					=	 148; 	   	//	148
	public static final int  GET_OUTVOLT						=	 149; 	   	//	149
	public static final int  GET_OUTFRE						=	 150; 	   	//	150
	public static final int  GET_VHLS							=	 151; 	   	//	151
	public static final int  GET_VLLS							=	 152; 	   	//	152
	public static final int  GET_LVS							=	 153; 	   	//	153
	public static final int  GET_PLS							=	 154; 	   	//	154
	public static final int  GET_FANSPEED						=	 155; 	   	//	155
	public static final int  GET_INVERTERONOFF					=	 156; 	   	//	156
	public static final int  GET_SERIALNUM             		=	 157; 	   	//	157
	public static final int  GET_Z					   			=	 158; 	   	//	158
	public static final int  GET_BS							=	 159; 	   	//	159
	public static final int  SET_BS							=	 160; 	   	//	160
	/**
	 * GET_WC at 161 has no SET_ partner, and GET_Z at 158 has none either. So the pairs after
	 * GET_WC put the GET_ on the even value (GET_TD 162, SET_TD 163, through GET_BA 180, SET_BA
	 * 181), whereas GET_BS and SET_BS before it start on the odd value 159.
	 */
	public static final int  GET_WC							=	 161; 	   	//	161
	public static final int  GET_TD							=	 162; 	   	//	162
	public static final int  SET_TD							=	 163; 	   	//	163
	public static final int  GET_CU							=	 164; 	   	//	164
	public static final int  SET_CU							=	 165; 	   	//	165
	public static final int  GET_LM							=	 166; 	   	//	166
	public static final int  SET_LM							=	 167; 	   	//	167
	public static final int  GET_SL							=	 168; 	   	//	168
	public static final int  SET_SL							=	 169; 	   	//	169
	public static final int  GET_BM							=	 170; 	   	//	170
	public static final int  SET_BM							=	 171; 	   	//	171
	public static final int  GET_BO							=	 172; 	   	//	172
	public static final int  SET_BO							=	 173; 	   	//	173
	public static final int  GET_SF							=	 174; 	   	//	174
	public static final int  SET_SF							=	 175; 	   	//	175
	
	public static final int  GET_NB							=	 176; 	   	//	176
	public static final int  SET_NB							=	 177; 	   	//	177
	
	public static final int  GET_BB							=	 178; 	   	//	178
	public static final int  SET_BB							=	 179; 	   	//	179
	public static final int  GET_BA							=	 180; 	   	//	180
	public static final int  SET_BA							=	 181; 	   	//	181
	
	
	/**
	 * Codes 182 to 185 are reads with no SET_ partner of the same suffix.
	 */
	public static final int  GET_MS							=	 182; 	   	//	182
	public static final int  GET_ST							=	 183; 	   	//	183
	public static final int  GET_UL							=	 184; 	   	//	184
	public static final int  GET_QC							=	 185; 	   	//	185
	
	/**
	 * From 186 to 201 the same four names repeat, first with suffix 01 and then with 02, each as a
	 * GET_ and SET_ pair. A suffix-02 code is therefore its suffix-01 code plus 8, e.g. GET_LSON01
	 * 186 and GET_LSON02 194, or SET_LSARD01 193 and SET_LSARD02 201.
	 */
	public static final int  GET_LSON01							=	 186; 	   	//	186
	public static final int  SET_LSON01							=	 187; 	   	//	187
	
	public static final int  GET_LSOFF01							=	 188; 	   	//	188
	public static final int  SET_LSOFF01							=	 189; 	   	//	189
	
	public static final int  GET_LSASD01							=	 190; 	   	//	190
	public static final int  SET_LSASD01							=	 191; 	   	//	191
	
	public static final int  GET_LSARD01							=	 192; 	   	//	192
	public static final int  SET_LSARD01							=	 193; 	   	//	193
	
	public static final int  GET_LSON02							=	 194; 	   	//	194
	public static final int  SET_LSON02							=	 195; 	   	//	195
	
	public static final int  GET_LSOFF02							=	 196; 	   	//	196
	public static final int  SET_LSOFF02							=	 197; 	   	//	197
	
	public static final int  GET_LSASD02							=	 198; 	   	//	198
	public static final int  SET_LSASD02							=	 199; 	   	//	199
	
	public static final int  GET_LSARD02							=	 200; 	   	//			200
	public static final int  SET_LSARD02							=	 201; 	   	//		201
	
	/**
	 * GET_QLSS01 and GET_QLSS02 keep the suffix order 01 then 02 on adjacent values 202 and 203.
	 */
	public static final int  GET_QLSS01							=	 202; 	   	//  	202
	public static final int  GET_QLSS02							=	 203; 	   	//	203
 
	/**
	 * GET_LSOFF00 at 204 is the highest int code and has no SET_ partner. In numbering, its suffix
	 * 00 comes after 01 and 02.
	 */
	public static final int  GET_LSOFF00							=	 204; 	   	//	204

	/**
	 * The String tokens are a separate table from the int codes, linked only by name: "CB" goes
	 * with SET_BAUD_RATE (15), "S" with SET_SHUTDOWN (11), "R" with SET_SHUTDOWN_RESTART (12),
	 * "PE" with SET_ENABLE (16) and "PD" with SET_DISABLE (17). Renaming or renumbering one side
	 * leaves the other unchanged.
	 */
	public static final String COMMAND_SET_BAUD_RATE        		=         "CB";
	public static final String COMMAND_SET_SHUTDOWN           	=         "S";
	public static final String COMMAND_SET_SHUTDOWN_RESTART   	=         "R";
	public static final String COMMAND_SET_ENABLE             	=         "PE";
	public static final String COMMAND_SET_DISABLE              =         "PD";


}
