/*
 * Sends queued text messages through a serial modem using AT commands. The constructor adds one
 * phone list and text to a shared 128-slot ring buffer, then opens the named port and registers
 * itself as the port listener. serialEvent appends each received chunk to the static reply string
 * mstr2; every send step clears that string, writes a command, then polls it for "OK", "+CPIN" or
 * error text. run drains the ring after an AT check and optional PIN entry, so the object must be
 * constructed before start is called. It also splits texts and picks CDMA text mode or GSM PDU
 * mode per piece.
 */
package monitor1;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

import privozo.sutil;

public class ModemCom  extends Thread implements SerialPortEventListener{

	long   minPrime =0;
   Enumeration portList    ;
   CommPortIdentifier portId;
   static String messageString;
   static String sContent;
   /**
    * Static and shared by all instances: the constructor nulls it before opening, and
    * closeSerialPort nulls it again after closing.
    */
   static SerialPort 	modemPort;

    static OutputStream      moutputStream;
   static InputStream       minputStream;
   int  i;
   int numBytes = 0;            // bytes read from the port
   /**
    * serialEvent reads at most 60 bytes and then stores a terminator at index numBytes, so 61
    * slots must fit in these 64.
    */
   byte[] readBuffer = new byte[64];

   String str;
   static String mstr2;

   String comport;
   int baudrate;
   static int sendOver = 0;
   static long mddd = 0;
	final int delay = 10;//延时10毫秒
	final int delay2 = 100;//延时100毫秒
	
    static int mloopBreak = 0;
    static int modemwait = 0;

  /**
   * Index of the last filled slot; the constructor advances it before storing, so the ring counts
   * as empty when it equals ismsRead. For example, starting from 0/0, the first constructor fills
   * slot 1 and run then reads slot 1.
   */
  public static int ismsWrite = 0; //写位置（0~127）的全局变量
  public static int ismsRead = 0;
  public static String receivePhones[] = new String[128]; //同时发送127条短信
  public static String sMsg[] = new String[128];         //短信发送的内容
  public static String sPhones;  //发送电话号码
  
	private boolean isNeedPinCode;    //是否需要SIM卡锁
	private String pinCode;    //SIM卡PIN码
  
  private static String comment;    //短信备注

  
  public ModemCom(long tmpPrime,String com,
   int baudR,int wait,String tmpmessage,String sContent1,
   String sPhones, int needpincode, String pincode) {
	this.minPrime = tmpPrime;

     
	sendOver = 0;                                   //总的发放处理数量 
	modemPort = null;
	this.comport = com;
	this.modemwait = wait;
    this.messageString = tmpmessage;
    if(needpincode==1)
	{
		this.isNeedPinCode = true;                      //是否需要SIM卡锁
	}else{
		this.isNeedPinCode = false;                      //是否需要SIM卡锁
	}
	
	this.pinCode = pincode;    //SIM卡PIN码
  
    
    this.baudrate = baudR;
    
    //从0带车往127位，最大发送127条

     if ("TESTSMS".equals(messageString))
     	{
     // A test send reads its note from a different stored entry than a normal send; either note is
     // later appended to every message text.
     comment=util.cclgetDataString(Monitor1.osName,272 ,-1,0);
     		}else{
     	comment=util.cclgetDataString(Monitor1.osName,267 ,-1,0);
     			}
	    comment=comment.trim();
		
		
    // Writing more than 127 entries ahead of ismsRead wraps onto slots that have not been read
    // yet.
    ismsWrite++;  if(ismsWrite>=128) ismsWrite=0; //最后一位，则从0开始
    receivePhones[ismsWrite] = sPhones; //具体供写的电话号码
    sMsg[ismsWrite] =  sContent1;
    
    // The enumeration is taken once here and used up by openSerialPort, so a second open on the
    // same instance finds no ports.
    portList = CommPortIdentifier.getPortIdentifiers();
    // modemPort was set to null a few lines above, so this branch always opens the port.
    if(modemPort == null ) openSerialPort();
    this.mstr2 = "";

   }

   /**
    * Looks for the serial port whose name matches comport, with a 2000 ms open timeout. If the
    * open fails it records result 2 and leaves modemPort null, so run sends nothing. Later setup
    * failures are each swallowed on their own.
    */
   void openSerialPort() {

/*
 * 更新指定端口
 */
        util.updateCOMPort();
        while (portList.hasMoreElements()) {
            portId = (CommPortIdentifier) portList.nextElement();
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                if (portId.getName().equals(comport)) {
try{
	modemPort = (SerialPort)
    portId.open("modemCom", 2000);
}catch (Exception e){
			writeResult(2);
	     modemPort = null;
		return;
    	
    }

try{
minputStream = modemPort.getInputStream();
}catch (Exception e) { }
try{
moutputStream = modemPort.getOutputStream();
} catch (Exception e) { }
try{
modemPort.addEventListener(this);
} catch (Exception e) { }
try{
// Without this, DATA_AVAILABLE events never fire and mstr2 never receives modem replies.
modemPort.notifyOnDataAvailable(true);
} catch (Exception e) { }
try
{
modemPort.setSerialPortParams(baudrate, SerialPort.DATABITS_8,SerialPort.STOPBITS_1, 
  SerialPort.PARITY_NONE);
  
  modemPort.setDTR(true);
  modemPort.setRTS(true);  
} catch (Exception e) { }
             }
         } 
     }
 	}
	public void run(){
		


		if(modemPort != null) {
        if (initSendSMS())
		{
			// The indices are static, so entries added by other constructors while this loop runs
			// are sent too.
			while (ismsRead != ismsWrite) 
			{
				ismsRead++;
				if (ismsRead >= 128) ismsRead=0; //最后一位，则从0开始
				sContent = sMsg[ismsRead]; //具体供读出的短信内容
				if(comment!=null && !"".equals(comment))
					{					sContent=sContent+" "+comment;
					}
				sPhones = receivePhones[ismsRead]; //具体供读的电话号码
	            try {
					reDraw();
					// Waits one second between queued entries.
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}  
			}
		}
	      closeSerialPort();
		}		
          // After a failed open or failed modem check, this skips every queued entry, leaving
          // nothing to send later.
          ismsRead =  ismsWrite;  //读和写的当前位置相同
          mstr2="";

          util.modemCom=null;

		return;
		}

	  void closeSerialPort() {
		  modemPort.removeEventListener();
		  modemPort.close();
		  modemPort = null;
	  }


     /**
      * Sends the current text to each comma-separated number in sPhones, in pieces of at most 70
      * characters. For "111,222" it sends to "111", then to "222". The loop stops at an empty
      * segment, as in ",," or a trailing comma.
      */
     void reDraw() throws Exception//给每个电话号码发送短信，超过70字符则分段发送
     {
       if (ModemCom.moutputStream == null) return;

		/*
		* 移除字节串
		*/
        readBuffer[0] = 0;
		
    int mlen ;
	String s=sPhones;
	String ss;
	int l;
	int x=0;
	int xx =0;	
			if(s==null || s.equals("")){
			//没有号码需要发
			}else{
				x = s.indexOf(',',x);  if (x ==-1) x=s.length();  //电话号码之间以分隔，结束
				while (x != -1 && xx < x)
				{
					l=70;
					ss=s.substring(xx,x);
					mlen = 0;
					// A piece prefers to end just after the last space inside the 70-character
					// window. For a 100-character text with its last window space at index 65, the
					// first piece is 0..65 and the remaining 34 characters go in one piece. If the
					// character at offset 70 is a space, the piece is exactly 70 characters long.
					if(sContent.length()>l)
					{
						int tempmlen=0;
						while(mlen<sContent.length()){
							
							if(sContent.length() - mlen > l ){
								if(sContent.charAt(mlen+l)==' '){
									tempmlen = mlen + l ;
								}else{
									String tempStr  = sContent.substring(mlen,mlen+l);
									if(tempStr.lastIndexOf(" ")!=-1)
									 tempmlen = mlen + tempStr.lastIndexOf(" ")+1;
									else
									tempmlen = mlen + l ;
								}
							}else{
								
								 tempmlen=sContent.length();	
								}
							
							String str1 = sContent.substring(mlen,tempmlen);

							sendSMS(ss,str1);
							
							mlen = tempmlen;
							
						}
					
					}
					else 
					{
						sendSMS(ss,sContent);				
					}
					
					
					xx = x + 1;
					x = s.indexOf(',',xx); if (x ==-1) x=s.length();
				}//while (x != -1 && xx < x)
			}


	}
	
	
     /**
      * Sends AT and waits up to 2 s for OK. With no OK it records result 4 and returns false;
      * otherwise the result depends on the PIN step.
      */
     private boolean  initSendSMS()//检测modem是否响应，并在需要时输入PIN码
     {
        this.mstr2 = "";
        SendCommand("AT\r");
        long startTime = System.currentTimeMillis();
	while(System.currentTimeMillis() - startTime < 2000 && mstr2.indexOf("OK", 0)==-1)//要加延迟，否则找不到ok
		{
		  try
		  {
			  Thread.sleep(delay2);         // sleep 0.1 secs
			  }  catch (Exception e) { }
		}
         if(this.mstr2.indexOf("OK",0)==-1)
         {
         	writeResult(4);//0.号码非法(错误)1.短信写入ok	2.打开com口失败  3.语音写入失败	4.modem故障(错误)
         	return false;
         }else{
        	 if(!sendPinCode())
        	 {
        		 return false;
        	 }
         }
         return true;
	}
     
	/**
	 * Makes up to three AT+CPIN? queries, allowing 1 s for a reply each. READY ends the loop, and
	 * SIM PIN sends the code and waits 1 s. If no reply is recognised, it still returns true
	 * unless mstr2 holds error text.
	 */
	private boolean sendPinCode() {
        if(!isNeedPinCode)
        	return true;
		if(!sutil.isValidPinCode(pinCode))  //pin码为空
			return true;
		for(int i=0;i<3;i++)
		{
			this.mstr2 = "";          
			SendCommand("AT+CPIN?\r");
			long startTime = System.currentTimeMillis(); 
			while(System.currentTimeMillis() - startTime < 1000 && mstr2.indexOf("+CPIN", 0)==-1)//查询PIN码状态
			{
				try {
					Thread.sleep(delay2);
				}  catch (Exception e) { }
			}			
			if(this.mstr2.indexOf("+CPIN: READY", 0) !=-1)   //不需要密码
			{
				break;
			}else if(this.mstr2.indexOf("+CPIN: SIM PIN", 0) !=-1)   //需要密码
			{
				this.mstr2 = "";                  ////输入PIN码
				SendCommand("AT+CPIN=" + pinCode + "\r");
				try {
					Thread.sleep(1000);
				}  catch (Exception e) { }	
				break;
			}
		}
        if(checkError(mstr2))
        {
        	return false;
        }
		return true;
	}

	/**
	 * Sends one piece in PDU mode as UCS2. phonelen is the digit count in hex, so 11 digits give
	 * "0B". messagelen is twice the character count, so 70 characters give 140, or "8C"; the
	 * 70-character cap in reDraw keeps it at two hex digits.
	 */
	private void sendGSMSMS(String phone, String message) {
		
	    String s;
	    String phonelen = Integer.toHexString(phone.length()).toUpperCase();
	    if(phonelen.length()<2)   phonelen = "0" + phonelen;
	    String sPhone = new util().SmsPhoneTranslate(phone);
	    String sContent  = util.tool.SmsMessageTranslateU(message);
	    int len = sContent.length();
		// Sets the AT+CMGS octet count. The fixed fields after the leading "00" take 16 hex
		// digits: "1100", the number length, the address type, "0008A7" and the message length.
		len = (16 + sPhone.length() + len )/ 2;
		String lenth = String.valueOf(len);
		
	    int mlen = message.length();
	    String messagelen = Integer.toHexString(mlen*2);
	    messagelen = messagelen.toUpperCase();
	    if(messagelen.length()<2)  messagelen = "0" + messagelen;
	    
	    long startTime;
		char charTemp;
	    //初始化方式
        mstr2 = "";
        SendCommand("AT\r");
        startTime = System.currentTimeMillis();
	    // These waits always run the full second; they do not stop early on OK.
	    while(System.currentTimeMillis() - startTime < 1000)
		{
		  try
		  {
			  Thread.sleep(delay2);         // sleep 0.1 secs
			  }  catch (Exception e) { }
		}
        mstr2 = "";
        SendCommand("AT+CMGF=0\r");
         startTime = System.currentTimeMillis();
	    while(System.currentTimeMillis() - startTime < 1000)
		{
		  try
		  {
			  Thread.sleep(delay2);         // sleep 0.1 secs
			  }  catch (Exception e) { }
		}
      if(checkError(this.mstr2))return; //没有发出SMS
      
      
        mstr2 = "";
        s = "AT+CMGS=" + lenth;
        s = s+"\r";
        SendCommand(s);
         startTime = System.currentTimeMillis();
	    while(System.currentTimeMillis() - startTime < 1000)
		{
		  try
		  {
			  Thread.sleep(delay2);         // sleep 0.1 secs
			  }  catch (Exception e) { }
		}
      if(checkError(this.mstr2))return; //没有发出SMS


		
		
		
        this.mstr2 = "";
        s = "001100" + phonelen;
		int aa = util.cclgetDataInt(Monitor1.osName,279 ,-1,0);
		// Address type 91 marks an international number and 81 any other, chosen by a stored
		// setting.
		if(aa==1)	{	s = s+ "91";
				}else{				s = s+ "81";	}
		
		
        s = s + sPhone;
        // The header ends with protocol id 00, data coding 08 for UCS2, and a validity-period
        // byte.
        s = s+ "0008A7";
        s = s + messagelen;
        s = s + sContent;
        SendCommand(s);
        
               startTime = System.currentTimeMillis();
	    while(System.currentTimeMillis() - startTime < 1000)
		{
		  try
		  {
			  Thread.sleep(delay2);         // sleep 0.1 secs
			  }  catch (Exception e) { }
		}



          mstr2 = "";
         // Character 26 is Ctrl-Z, which ends the PDU after AT+CMGS.
         charTemp = 26;
         s = String.valueOf(charTemp);
         SendCommand(s);
         
                    startTime = System.currentTimeMillis();
	    while(System.currentTimeMillis() - startTime < 30000 && mstr2.indexOf("OK", 0)==-1)//要加延迟，否则找不到ok
		{
		  try
		  {
			  Thread.sleep(delay2);         // sleep 0.1 secs
			  }  catch (Exception e) { }
		}
         
		//写入标志
        if(this.mstr2.indexOf("OK",0)!=-1)
        {
     	writeResult(1);//0.号码非法(错误)1.短信写入ok	2.打开com口失败  3.语音写入失败	4.modem故障(错误)
        }else{
        	checkError(this.mstr2);
        }

	}

//发短信只要在openserial后调用。从com口发送命令
     void SendCommand(String sCommand)
     {

 	 byte[] bytedata = new byte[64];
       if (ModemCom.moutputStream == null) return;

		/*
		* 移除字节串
		*/
        readBuffer[0] = 0;
		
		bytedata = sCommand.getBytes();
		/*
		* 发送命令
		*/

            for (i = 0; i < sCommand.length(); i++) {
		try{            
                    moutputStream.write(bytedata[i]);
                  }  catch (Exception e) { }			
	try{            
               Thread.sleep(delay);
              }  catch (Exception e) { }
	     }	
	}

    /**
     * Renders control bytes other than whitespace as caret notation: byte 3 becomes "<^C>", since
     * 3 + '@' is 'C'. The output buffer is four times the input to cover the case where every byte
     * is a control byte.
     */
    String displayText(byte[] bytes, int byteCount) {
        byte[] nb = new byte[byteCount*4];
        int idx = 0;
        for (int i = 0; i < byteCount; i++) {
            if (Character.isISOControl((char)bytes[i]) &&
                    !Character.isWhitespace((char)bytes[i])) {
                nb[idx++] = '<';
                nb[idx++] = '^';
                nb[idx++] = (byte) (bytes[i] + '@');
                nb[idx++] = '>';
            } else {
                nb[idx++] = bytes[i];
            }
        }
        String str = new String(nb, 0, idx);
        return str;
    }

	  public void serialEvent(SerialPortEvent event) {
        switch(event.getEventType()) {
        case SerialPortEvent.BI:
        case SerialPortEvent.OE:
        case SerialPortEvent.FE:
        case SerialPortEvent.PE:
        case SerialPortEvent.CD:
        case SerialPortEvent.CTS:
        case SerialPortEvent.DSR:
        case SerialPortEvent.RI:
        case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
            break;
        case SerialPortEvent.DATA_AVAILABLE:

try{            
     // Each read fills the buffer from index 0, so the text appended below comes from the last
     // read of this loop.
     while(minputStream.available() > 0)
     {
         numBytes = minputStream.read(readBuffer, 0, 60);

     }
    // A read of -1 falls to the else branch and counts as 0 bytes.
    if(numBytes<=60 && numBytes>=0)   readBuffer[numBytes] = 13;  else  numBytes = 0;
          //显示对方发送回来的信息
         if(numBytes>=2 &&readBuffer[numBytes - 2] == 13 && readBuffer[numBytes - 1] == 10)mloopBreak = 1;

    if(numBytes > 0)
    {
                    str = new String(readBuffer, 0, numBytes);
    }else  str = "";
             // Replies build up across events until a send step resets mstr2 to "".
             mstr2 = mstr2 + str;
    } catch (Exception e) { }
            break;
        }
    }


	/**
	 * 短信发送结果，如果发送短信时参数是TESTSMS 则写返回
	 * @param result 返回结果
	 */
	private void writeResult(int result)
	{
		// Only test sends are recorded, and only while the stored result is still 0, so the first
		// result written wins.
		if ("TESTSMS".equals(messageString))
	    	{
			if( util.cclgetDataInt(Monitor1.osName,273,-1,0)==0)
			{
	    		util.cclsetData(Monitor1.osName,273,result ,"",-1,0);
			}
	    	}

	}
	
	/**
	 * modem返回错误，则将错误代码100+返回
	 * @param str modem返回结果
	 * @return	是否存在错误
	 */
	private boolean checkError(String str)
	{
		String error = "+CME ERROR: ";
		int beginindex = str.indexOf(error);
		if(beginindex!=-1)
		{
			beginindex += error.length();
			int endindex = beginindex;
			while(endindex<str.length())
			{
				char c = str.charAt(endindex);
				if(c<'0' || c>'9')	//modem返回的错误编码应该是数字
					break;
				endindex++;
			}
			
			int errorcode=0;
			try{
				errorcode = Integer.parseInt(str.substring(beginindex, endindex));
			}catch(Exception e)
			{
				
			}
			writeResult(100+errorcode);//错误代码代码+100
			return true;
		}
		
		if(str.indexOf("ERROR")!=-1)  //旧的modem返回的错误信息
		{
			writeResult(5);  //modem故障
			return true;
		}
		return false;
		
	}
	
	
	private void sendSMS(String phone ,String message) throws Exception
	{
		// The modem type is probed again for every piece.
		if(isCDMAModem())
		{
			sendCDMASMS(phone,message);
		}else
		{
			sendGSMSMS(phone,message);
		}
	}
	
	
	
	/**
	 * Java's "Unicode" charset yields big-endian UTF-16 with a byte-order mark. The text is sent
	 * after a quoted-number AT+CMGS in text mode.
	 */
	private boolean sendCDMASMS(String phone ,String message)throws Exception
	{
byte[] b = message.getBytes("Unicode");
		
		//设置为UNICODE，UCS2
		mstr2 = "";
        SendCommand("AT+WSCL=6,4\r");
        waitOK(1000);
        if(checkError(this.mstr2))return false;

		//设置为text模式
		mstr2 = "";
        SendCommand("AT+CMGF=1\r");
        waitOK(1000);
        if(checkError(this.mstr2))return false;
        
        //发送短信
        mstr2 = "";
        String s = "AT+CMGS=\""+phone+"\"";
        s = s+"\r";
        SendCommand(s);
        waitOK(1000);
        if(checkError(this.mstr2))return false;
        
        mstr2 = "";
        SendCommand(b);
        sleep(500);
        // The bytes 0 and 26 form a 16-bit Ctrl-Z that ends the UCS2 text.
        byte[] b2={0,26};
        SendCommand(b2);

        waitOK(30000);
		//写入标志
        if(this.mstr2.indexOf("OK",0)!=-1)
        {
     	writeResult(1);//0.号码非法(错误)1.短信写入ok	2.打开com口失败  3.语音写入失败	4.modem故障(错误)
        return true;
        }else{
        checkError(this.mstr2);
        }
        return false;
	}
	
	/**
	 * Treats the modem as CDMA when AT+WSCL=6,4 is answered with OK within 1 s; any other reply
	 * selects the GSM path.
	 */
	private boolean isCDMAModem()
	{

		mstr2 = "";
        SendCommand("AT+WSCL=6,4\r");
        waitOK(1000);
        if(this.mstr2.indexOf("OK",0)!=-1)
        {
        	return true;
        }
        return false;
	}

     private void SendCommand(byte[] bytedata)
     {

       if (ModemCom.moutputStream == null) return;
		readBuffer[0] = 0;
            for (i = 0; i < bytedata.length; i++) {
		try{            
                    moutputStream.write(bytedata[i]);
                  }  catch (Exception e) { }			
	try{            
               Thread.sleep(delay);
              }  catch (Exception e) { }
	     }	
	}
     
 	/**
 	 * Polls mstr2 every 100 ms until "OK" appears or the given number of milliseconds passes. The
 	 * parameter hides the 10 ms field of the same name.
 	 */
 	private void waitOK(int delay)//毫秒
 	{
 	 long startTime = System.currentTimeMillis();
 	 
     while(System.currentTimeMillis() - startTime < delay && this.mstr2.indexOf("OK", 0)==-1)//要加延迟，否则找不到ok
         {
    	 sleep(100);
         }
 	}
 	private void sleep(int delay)
 	{
 		try{            
            Thread.sleep(delay);
          }  catch (Exception e) { }
 	}
}
