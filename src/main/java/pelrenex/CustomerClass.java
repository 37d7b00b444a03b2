package pelrenex;

import java.io.Serializable;

/**
 * Whom the program tells: network message receivers, e-mail, SMS and pager settings, the
 * administrator password, and the end marker of UPSPILOT.CFG. The number after each field is its
 * slot; the lists are indexed by entry.
 */
public class CustomerClass implements Serializable
{
	/**
	 * Not a setting: keep this value, as it marks the end of UPSPILOT.CFG.
	 */
	public String sVerify						= "PelreNex End";
	// network messages
	public int iBroadcastAllUser;							//2101
	public int iBroadcastDomainUser;						//2102
	/**
	 * The first iCustomerNo entries of sCustomer and iCustomerEvent are in use, 128 at most; both
	 * lists share the index.
	 */
	public int iCustomerNo;									//2103
	public String[] sCustomer					= PelreNex.strings(128);	//2104
	public int[] iCustomerEvent					= new int[128];	//2105
	// e-mail
	public int iSMTPPort						= 25;		//213
	public String sMailFrom						= "";		//214
	public String sTestMailTo					= "";		//215
	public String sSMTPServer					= "";		//216
	public int iEnableMailAuth;								//217
	public String sMailPassword					= "";		//218
	public int iSMTPEncryption;								//219
	/**
	 * The first iEMailToNo entries of sEMailTo and iEMailToEvent are in use, 128 at most, indexed
	 * alike.
	 */
	public int iEMailToNo;									//2106
	public String[] sEMailTo					= PelreNex.strings(128);	//2107
	public int[] iEMailToEvent					= new int[128];	//2108
	// SMS through a modem
	public int iSMSNeedPinCode;								//266
	public String sSMSComment					= "";		//267
	public String sSMSRecvPhone					= "";		//268
	public String sSMSPinCode					= "";		//269
	public String sSMSPort						= "";		//270
	/**
	 * 9600 baud until another rate is set.
	 */
	public int iSMSBaudrate						= 9600;		//271
	public String sSMSSendPhone					= "";		//272
	public int iSMSTestResult;								//273
	public int iSMSTest274;									//274
	public String sSMSTest275					= "";		//275
	public String sSMSTest276					= "";		//276
	public String sSMSTest277					= "";		//277
	public int iSMSTest278;									//278
	public int iSMSSendArea;								//279
	// pager
	public int iPagerDialOutWay;							//281
	public int iPagerExteriorWait;							//282
	public int iPagerAccessWait;							//283
	public int iPagerMsgBeforeWait;							//284
	public String sPagerExteriorCode			= "";		//287
	public String sPagerAccessNumber			= "";		//289
	public String sPagerNumber					= "";		//290
	public int iPagerMsgEndCode;							//291
	public String sPagerPort					= "";		//296
	public String sTestPagerNumber				= "";		//297
	public String sTestPagerMessage				= "";		//298
	public String sAdminPassword				= "";		//1304
}
