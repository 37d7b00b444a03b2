/*
 * Defines int identifiers for a large set of named items and, at the end, a separate set of GROUP_
 * codes. The item identifiers run from 100 to 5919. They are laid out in blocks that begin at
 * round numbers such as 200, 300, 2000, 2100 and 5500, and each block counts up by one from its
 * start. The GROUP_ codes run from 0 to 0x52 (82), below the smallest item identifier, so no
 * GROUP_ value equals any item id. The class holds only compile-time constants, which callers
 * inline when they compile.
 */
package sclass;

public class SSNMPAgentClass {

	/**
	 * The first block runs without a gap from 0x64 (100) to 0x9C (156). A new item at its end
	 * would take 0x9D (157), which no constant in this class uses.
	 */
	public final static int susBroadcastAllUser         =    	0x64 ;	// 100

	public final static int susBroadcastDomainUser       =		0x65 ;//101
	public final static int susAgentInfo                =		0x66 ;//102
	public final static int susCountdownSetting         =		0x67 ;//103
	public final static int susCountdownTimer           =		0x68 ;//104
	public final static int susEventActionID          =			0x69 ;//105
	public final static int susOffDelayTime             =		0x6a ;//106
	public final static int susAlarmDelay              = 		0x6b ;//107
	public final static int susAlarmInterval            =		0x6c ;//108
	public final static int susFaultCode                 =		0x6d ;//109
	public final static int susShutdownFile          = 			0x6e ;//110
	public final static int susAppOffDelay             = 	 	0x6f ;//111
	public final static int susDownAgentList          =  		0x70 ;//112
	public final static int susRemoteDownDelay      =  		0x71 ;//113
	public final static int susEnableBatlowShutdown    =   		0x72 ;//114
	public final static int susOsName               =    		0x73 ;//115
	public final static int susEnableShutdownFile    =  		0x74 ;//116
	public final static int susAcceptRemoteDown    =    		0x75 ;//117
	public final static int susRemoteDownAgentIP       =   		0x76 ;//118
	public final static int susAcceptRemoteDownIP     =   	 	0x77 ;//119
	/**
	 * Names switch between the sus and ups prefixes without any change in numbering, so the prefix
	 * does not mark a separate range. For example, upsAutoTest is 0x78, between
	 * susAcceptRemoteDownIP at 0x77 and upsInputType at 0x79.
	 */
	public final static int upsAutoTest                 =		0x78 ;//120
	public final static int upsInputType                =		0x79 ;//121
	public final static int upsEBM                       =		0x7A ;//122
	
	/**
	 * susBatteryVoltNeg at 0x7B opens a run whose remaining entries, 0x7C to 0x81, all carry the
	 * ups prefix.
	 */
	public final static int susBatteryVoltNeg       =			0x7B ;//123
	public final static int upsModeEnable           =			0x7C ;//124
	public final static int upsSlewRate               =  		0x7D ;//125
	public final static int upsBypassVoltRange     =   		0x7E ;//126
	public final static int upsBypassFreqRange       =  		0x7F ;//127
	public final static int upsECOVoltRange        =   		0x80 ;//128
	public final static int upsECOFreqRange           =		0x81 ;//129
	
	/**
	 * Values 0x82 (130) to 0x9C (156) continue the same run without a gap, ending with
	 * susPowerByLoadSegment.
	 */
	public final static int susSerialNumber         =   		0x82 ;//130
	public final static int susModuleExistence      =   		0x83 ;//131
	public final static int susInverterStaticInfo   =    		0x84 ;//132
	public final static int susInverterDynamicInfo   =   		0x85 ;//133
	public final static int susSTSStaticInfo        =    		0x86 ;//134
	public final static int susSTSDynamicInfo       =    		0x87 ;//135
	public final static int susRectifierStaticInfo   =    	0x88 ;//136
	public final static int susRectifierDynamicInfo =    	0x89 ;//137
	public final static int susSystemPara           =    		0x8A ;//138
	public final static int susInverterOnOffPara    =    		0x8B ;//139
	public final static int susInverterPara         =    		0x8C ;//140
	public final static int susSTSPara              =    		0x8D ;//141
	public final static int susRectifierOnOffPara   =    		0x8E ;//142
	public final static int susRectifierPara        =    		0x8F ;//143
	public final static int susModuleOPVolt         =    		0x90 ;//144
	public final static int susATSInputData         =    		0x91 ;//145
	public final static int susATSOutputData        =    		0x92 ;//146
	public final static int susATSInfoStatus        =    		0x93 ;//147
	public final static int susInverterSystemMode   =    		0x94 ;//148
	public final static int susInverterSystemMBSPosition = 	0x95 ;//149
	public final static int susDeviceInternalAlarm  =    		0x96 ;//150
	public final static int susEnableCapacitySd     =    		0x97 ;//151
    public final static int susCapacitySdValue      =    		0x98 ;//152
    public final static int susEnableShutdownUps      =    	0x99 ;//153
    public final static int susConnectType      =    			0x9A ;//154
    public final static int susABMState  =   					0x9B ;//155
    
    public final static int susPowerByLoadSegment  = 			0x9C ;//156
    /**
     * From here values are written in decimal. The 200 block runs without a gap from 200 to 224.
     */
    public final static int  susInternetAgentInfo          =  200;   // 0xc8 */
    
    public final static int  susInternetPelreNex1            =  201;   //  0xc9 */
    public final static int  susInternetUPSAddress          =  202;   // 0xca */
    public final static int  susInternetUPSProtocol         =  203;   // 0xcb */
    public final static int  susAdministratorPassword       =  204;   // 0xcc */
    public final static int  susInternetUPSStatus           =  205;   // 0xcd */
    public final static int  susInternetUPSModel            =  206;   // 0xce */
    public final static int  susAUPSModuleInfo              =  207;   // 0xcf */
    public final static int  susConfigPowerVA               =  208;   // 0xd0 */
    public final static int  susOutputTotalPowerW           =  209;   // 0xd1 */
    public final static int  susOutputTotalPowerVA          =  210;   // 0xd2 */
    
    public final static int  susPagerContentCFG             =  211;   // 0xd3 */
    public final static int  susTestPager                   =  212;   // 0xd4 */
    public final static int  susTestEMail                   =  213;   // 0xd5 */
    public final static int  susEnableEMailAuth             =  214;   // 0xd6 */
    public final static int  sussEMailPassword           =   	 215;   // 0xd7 */
    
    /**
     * susReserve216 holds 216, keeping the 200 to 224 run unbroken.
     */
    public final static int  susReserve216                     = 216;   // 0xd8 */
    public final static int  susEMailToCnt                  =  217;   // 0xd9 */
    public final static int  susLastEvent2                  =  218;   // 0xda */
    public final static int  susEMailSMTPServer             =  219;   // 0xdb */
    public final static int  susInternetUPSSerial           =  220;   // 0xdc */
    public final static int  susEMailSMTPPort               =  221;   // 0xdd */
    public final static int  susEMailSMTPEncryption         =  222;   // 0xde */
    public final static int  susInternetEnableRename         =  223;   // 0xdf */
    public final static int  susInternetsRename            =  224;   // 0xe0 */
    
    /**
     * The 300 block covers 300 to 310 without a gap.
     */
    public final static int  susMaxEventFileLength            =300;   //  0x12c */
    public final static int  susEventNumRecords             =  301;   // 0x12d */
    public final static int  susEMailToAddress              =  302;   // 0x12e */
    public final static int  susEventRecord                 =  303;   // 0x12f */
    public final static int  susDataRecordInterval          =  304;   // 0x130 */
    public final static int  susMaxDataFileLength           =  305;   // 0x131 */
    public final static int  susDataNumRecords               = 306;   // 0x132 */
    public final static int  susEnableShutdownSystem         = 307;   // 0x133 */
    public final static int  susDataRecord                  =  308;   // 0x134 */
    public final static int  susBroadcastEPRC               =  309;   // 0x135 */
    public final static int  susEMailEPRC                  =   310;   // 0x136 */
    
    /**
     * The 400 and 500 blocks each hold four values in matching order. susNoTestEntry 400 and
     * susNoOnOffEntry 500 come first, then susSchTestOperator 401 and susSchOnOffOperator 501.
     * Next are susRemoteDownTaskNumber 402 and susRemoteDownTaskData 502, then susSchTestSetting
     * 403 and susSchOnOffSetting 503.
     */
    public final static int  susNoTestEntry                 =  400;   // 0x190 */
    public final static int  susSchTestOperator             =  401;   // 0x191 */
    public final static int  susRemoteDownTaskNumber        =  402;   // 0x192 */
    public final static int  susSchTestSetting              =  403;   // 0x193 */
    
    public final static int  susNoOnOffEntry                 = 500;   // 0x1f4 */
    public final static int  susSchOnOffOperator             = 501;   // 0x1f5 */
    public final static int  susRemoteDownTaskData            =502;   // 0x1f6 */
    public final static int  susSchOnOffSetting               =503;   // 0x1f7 */
    
    /**
     * The 600 block runs from the susPelreNex names into the susSMS names, covering 600 to 612
     * without a gap.
     */
    public final static int  susPelreNex1                    =  600;   // 0x258 */
    public final static int  susPelreNexAddress              =  601;   // 0x259 */
    public final static int  susPelreNexProtocol             =  602;   // 0x25a */
    public final static int  susPelreNexStatus               =  603;   // 0x25b */
    public final static int  susPelreNexModel               =   604;   // 0x25c */
    
    public final static int  susSMSTestResult              =   605;   
    public final static int  susSMSNeedPinCode              =  606;   
    public final static int  susSMSComment                  =  607;   
    public final static int  susSMSRecvPhone               =   608;
    public final static int  susSMSPinCode                 =    609;   
    public final static int  susSMSPort                     =  610;   
    public final static int  susSMSBaudrate                =   611;   
    public final static int  susSMSSendArea                 =  612;   
    
    /**
     * The 700 and 800 pairs stand apart from their namesakes. susSMSContentCFG 701 and susSMSTest
     * 800 sit away from the other susSMS items at 605 to 612, and susPagerDialOutWay 801 sits away
     * from the 900 block.
     */
    public final static int  susConfigBatteryVoltage           =700;   
    public final static int  susSMSContentCFG                  =701;
    public final static int  susSMSTest                         = 800;
    public final static int  susPagerDialOutWay                 = 801;
    
    /**
     * The 900 block runs 900 to 907, and susPagerPort at 1000 stands alone. Names containing Pager
     * also appear at 211, 212 and 801, so these items cannot be found by range alone.
     */
    public final static int  susPagerExteriorWait          =      900;   // 0x384 */
    public final static int  susProtocol                    =     901;   // 0x385 */
    public final static int  susPagerAccessWait             =     902;   // 0x386 */
    public final static int  susPagerMsgBeforeWait          =     903;   // 0x387 */
    public final static int  susPagerExteriorCode            =   904;   // 0x388 */
    public final static int  susPagerAccessNumber            =   905;   // 0x389 */
    public final static int  susPagerNumber                =      906;   // 0x38a */
    public final static int  susPagerMsgEndCode             =     907;   // 0x38b */
    
    public final static int  susPagerPort                 =       1000;
    
    /**
     * The 2000 block runs 2000 to 2008 without a gap.
     */
    public final static int  upsIdentCellNo                 =   2000;   // 0x7d0 */
    public final static int  upsIdentModel                   =  2001;   // 0x7d1 */
    public final static int  upsIdentAutoDetect             =   2002;   // 0x7d2 */
    public final static int  upsIdentAgentSoftwareVersion  =   2003;   // 0x7d3 */
    public final static int  upsLANLoadPercent             =   2004;   // 0x7d4 */
    public final static int  upsIdentAttachedDevices       =  2005;   // 0x7d5 */
    public final static int  upsIdentModelTITAN             =  2006;   // 0x7d6 */
    public final static int  upsIdentRename                 =  2007;   // 0x7d7 */
    public final static int  upsIdentEnableRename           =  2008;   // 0x7d8 */
    
    
    /**
     * The 2100 values are not declared in value order. 2100 to 2105 come first, then 2110 and the
     * 2200 and 2300 items, and 2106 to 2109 only after those. Sorted by value, they form an
     * unbroken run from 2100 to 2110.
     */
    public final static int  upsOutputRating                =  2100;   // 0x834 */
    public final static int  upsSecondsOnBattery           =   2101;   // 0x835 */
    public final static int  upsNETLoadPercent             =   2102;   // 0x836 */
    public final static int  upsEstimatedChargeRemaining    =  2103;   // 0x837 */
    public final static int  upsBatteryVoltage              =  2104;   // 0x838 */
    public final static int  upsBatteryTemperature          =  2105;   // 0x839 */
    
    public final static int  upsBatteryTemperature2          = 2110;  
    /**
     * Input items take 2203 to 2206 and output items take 2301, 2304 and 2307, leaving the values
     * in between unused here.
     */
    public final static int  upsInputFrequency              =  2203;   // 0x89b */
    public final static int  upsInputVoltage                =  2204;   // 0x89c */
    public final static int  upsInputBpsVoltage            =   2205;   // 0x89d */
    public final static int  upsInputBpsFrequency          =   2206;   // 0x89e */
    public final static int  upsOutputFrequency             =  2301;   // 0x8fd */
    public final static int  upsOutputVoltage               =  2304;   // 0x900 */
    public final static int  upsOutputPercentLoad           =  2307;   // 0x903 */
    
    /**
     * These four fill 2106 to 2109, between upsBatteryTemperature (2105) and
     * upsBatteryTemperature2 (2110).
     */
    public final static int  upsEstimatedTimeRemaining      =   2106;   //  0x83a */
    public final static int  upsWorkMode                    =   2107;   //  0x83b */
    public final static int  upsIsSuportOutputFrequency     =   2108;   //  0x83c */
    public final static int  susATSControl            =			2109;   //  0x83d */
    
    /**
     * 2527, 2600 to 2602 and 2705 are isolated values with nothing declared next to them.
     */
    public final static int  upsRemoteShutdown              =  2527;   // 0x9df */
    
    public final static int  upsTestId                      =  2600;   // 0xa28 */
    public final static int  upsTestSpinLock                =  2601;   // 0xa29 */
    public final static int  upsTestResultsSummary          =  2602;   // 0xa2a */
    public final static int  susRemoteCtl                   =  2705;   // 0xa91 */
   
    /**
     * The 5000 range opens with 5000 and 5001, then 5100 and 5105 alone, then an unbroken run from
     * 5114 to 5127.
     */
    public final static int  susAutoSearchComPort            = 5000;              
    public final static int  susAutoSearchEnable            =  5001 ;             
  
    public final static int susMailFrom                     =  5100        ;
    public final static int susChgAudAlarm                  =  5105       ;
  
    /**
     * In the 5114 to 5127 run, the last five entries, 5123 to 5127, carry the ups prefix.
     */
    public final static int  susupsStatus                   =  5114 ;             
    public final static int  susOutputPhaseType             =  5115 ;             
    public final static int  susPhaseType                   =  5116 ;             
    public final static int  susLineType                    =  5117 ;             
    public final static int susMaxVolt                      =  5118      ;         
    public final static int susMinVolt                      =  5119  ;            
    public final static int susPositiveBUSVolt              =  5120     ;         
    public final static int susNegativeBUSVolt              =  5121    ;          
    public final static int susOutputCurrent                =  5122   ;           
    public final static int upsExtendStatus                 =  5123  ;            
    public final static int upsInputSource                  =  5124 ;             
    public final static int upsInputLineType                =  5125  ;            
    public final static int upsPositiveChargeCurrent        =  5126    ;          
    public final static int upsNegativeChargeCurrent        =  5127 ;      
    
    /**
     * An unbroken run goes from 5500 to 5538. Low limits precede high ones: susFreqLowLimit 5500,
     * susFreqHighLimit 5501, then susVoltLowLimit 5502 and susVoltHighLimit 5503.
     */
    public final static int susFreqLowLimit                 =   5500 ;       
    public final static int susFreqHighLimit                =   5501;              
    public final static int susVoltLowLimit                =    5502; 
    public final static int susVoltHighLimit               =   5503;   
    
    public final static int susKeyOff                      =   5504;   
    public final static int susKeyOn                       =   5505;    
    public final static int susBypassAlarm                  =  5506;     
    public final static int susBatAlarm                    =   5507 ;   
    public final static int susEnableBypass                 =   5508 ;   
    public final static int susEnableReboot                 =   5509 ;    
    public final static int susFanLockCheck                =   5510  ;  
    public final static int susEnableECO                  =    5511;    
    public final static int susEnableEPO                  =    5512    ;
    public final static int susEnableConverter            =     5513   ;  
    public final static int susEnableBuzerAlarm            =    5514    ; 
    public final static int susEnableAutoDetectFreq        =    5515 ;    
    public final static int susEnableAutoTransfer           =   5516    ; 
    public final static int susEnablePowerSement            =   5517   ;   
    public final static int susEnableParallel              =    5518 ;    
    public final static int susEnableShortCurcultClear     =    5519  ;   
    public final static int susEnableDeepSchager           =   5520   ;   
    public final static int upsLineFreqRange              =    5521 ;     
    public final static int susOutputVoltAjust              =   5522 ;    
    public final static int susOutputVolt                  =   5523   ;  
    public final static int susOutputFreq                  =   5524   ;  
    public final static int susMaxActiveW                  =   5525 ;    
    public final static int susMaxViewV                    =   5526  ;   
    public final static int susMaxChager                   =  5527  ;    
    public final static int susBatteryUnix                 =  5528   ;   
    public final static int susEnableAutoBypass              =  5529  ;
    public final static int susWriteCFG           =			5530;	
    /**
     * From 5531 to 5538 every name has the ups prefix. upsOutputFreqLow and upsOutputFreqHigh take
     * the adjacent values 5535 and 5536.
     */
    public final static int upsDischangeCycle		=			5531;
    public final static int upsEnableOPBreak       	=			5532;	
    public final static int upsEnableSITEAlarm       =			5533;
    public final static int upsEnableBypassOnPowerOn	=		5534;
    public final static int upsOutputFreqLow		=			5535;
    public final static int upsOutputFreqHigh		=			5536;
    public final static int upsEnableDischangeCycle =			5537;
    public final static int upsOutletControl      =			5538;
    /**
     * 5600, 5700, and the pair 5800 and 5801, are separate small blocks.
     */
    public final static int susUPSCtlPara           =			5600;  	
    public final static int susEPRC                     =		5700; 
    public final static int susCustomerCnt                      =	5800;
	public final static int susCustomer                    =	   5801;
	public final static int susBypVoltType                    =	  5900;
	public final static int upsLongTimeDchgModule          =     5901;
	public final static int  susSystemDownType          =		   5902;  
	public final static int  susLANModuleInfo           =		   5903 ;  
	public final static int  susNETModuleInfo           =		   5904  ; 
	public final static int  upsGreenFunction     	=		   5905;	 
	public final static int  susLanPCPort               =		    5906;
	public final static int  susNetPCPort               =   		5907 ;  
	public final static int  susUPSPortInfo             =   		5908  ;  
	public final static int  susPCPortInfo               =  		5909  ;   
	/**
	 * susEnableBackupTime is declared between 5909 and 5910 but holds 5566. That value lies after
	 * the 5500 to 5538 run, not inside 5900 to 5919, so a new item appended to the 5500 run at
	 * 5539 would not collide with it.
	 */
	public final static int  susEnableBackupTime         =  		5566  ; 
	public final static int  susMultiplyInput            =  		5910   ;  
	public final static int  susMultiplyOffType          =  		5911    ; 
	public final static int  susMultiplyOffTime            =			5912  ;
	public final static int  susParallelCountdownTimer      =		5913 ;
	/**
	 * lan and wan variants come in adjacent pairs: lanUpsExtendStatus 5914 and wanUpsExtendStatus
	 * 5915, then lanUpsWorkingMode 5916 and wanUpsWorkingMode 5917.
	 */
	public final static int  lanUpsExtendStatus              =		5914 ;
	public final static int  wanUpsExtendStatus               =		5915;
	public final static int  lanUpsWorkingMode                 =		5916;
	public final static int  wanUpsWorkingMode                  =	   5917;
	/**
	 * 5918 and 5919 are the highest item identifiers in the class, ending the 5900 block without a
	 * gap.
	 */
	public final static int        susEnableRemainingTimeShut=  5918;
	public final static int       susRemainingTimeShut       =	  5919;

	/**
	 * GROUP_READ_END is declared first but holds 0x52 (82), far above the largest other group
	 * code, GROUP_INVERTERPARA at 0x1f (31).
	 */
	public final static int   	GROUP_READ_END               				= 0x52;
	public final static int   	GROUP_NONE                    				= 0x00; 
	/**
	 * Group codes skip 0x04, 0x08 to 0x0a, 0x0e to 0x11 and 0x1a. An array indexed directly by
	 * group code therefore needs 32 slots, 0 to 0x1f, or 83 to include GROUP_READ_END, while only
	 * 24 group names exist.
	 */
	public final static int   	GROUP_UPS                      				= 0x01;
	public final static int   	GROUP_IDENT                    				= 0x02;
	public final static int   	GROUP_SETTINGS                 				= 0x03;
	public final static int   	GROUP_SCH_ONOFF               	 			= 0x05;
	public final static int   	GROUP_SCH_TEST                  			= 0x06;
	public final static int   	GROUP_HISTORY                  				= 0x07;
	public final static int   	GROUP_EMAIL                    				= 0x0b;
	public final static int   	GROUP_EVENTLOG                 				= 0x0c;
	public final static int   	GROUP_DATALOG                  				= 0x0d;
	public final static int   	GROUP_COMPORTS                 				= 0x12;
	public final static int   	GROUP_REMOTEUPS                				= 0x13;
	public final static int   	GROUP_PAGER          	       				= 0x14;
	public final static int   	GROUP_SMS                  	    			= 0x15;
	public final static int   	GROUP_ADVANCE                  				= 0x16;
	public final static int   	GROUP_UPSCONTROL               				= 0x17;
	public final static int   	GROUP_SPECIAL_USER              			= 0x18;
	
	/**
	 * GROUP_CLAIREPARA at 0x19 and GROUP_VIGORPARA at 0x1b leave 0x1a without a name.
	 */
	public final static int   	GROUP_CLAIREPARA             	 			= 0x19;
	public final static int   	GROUP_VIGORPARA    		       				= 0x1b;	
	public final static int   	GROUP_SMRPARA                  				= 0x1c;
	
	public final static int   	GROUP_UPSCONTROL_TITAN               	 	= 0x1d;
	public final static int   	GROUP_ATSCONTROL    		       			= 0x1e;
	
	public final static int   	GROUP_INVERTERPARA    		       			= 0x1f;
	
	
}
