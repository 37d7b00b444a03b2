/*
 * Builds last-24-hour CSV extracts from two logs and sends mail through JavaMail, optionally
 * attaching those extracts. generateOneDayEvent and generateOneDayData read a source path from
 * util and pass it to generateOneDayFile. generateOneDayFile keeps only the lines whose leading
 * timestamp falls within the last day; parseEventTime or parseDataTime find that timestamp, and
 * stringToCalendar turns it into a Calendar. Event lines are rewritten through
 * convertToCurrentCode and getEventLogData, which regenerate the bracketed text through EventUtil.
 * sendEMail builds the session, subject and body. When attachments are wanted it regenerates both
 * extracts in the working directory and attaches each one that was generated.
 */
package monitor1;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import sclass.Products;
import sclass.SPreferenceClass;

import privozo.EventUtil;
import privozo.SimpleAuthenticator;
import privozo.sutil;

public class EmailUtil
{
    /**
     * The source path comes from util, and the output is TodayEvent.CSV in the working directory,
     * filtered as event lines.
     */
    public static boolean generateOneDayEvent()
    {
     String eventFilePath =
            util.cclgetDataString(Monitor1.osName, 103, -1, 0) ;
     return generateOneDayFile(eventFilePath,"TodayEvent.CSV",true );
    }
    /**
     * Works like the event extract but on the data log: isEvent is false, so a column header is
     * written and qualifying lines are copied unchanged.
     */
    public static boolean generateOneDayData()
    {
     String dataFilePath =
            util.cclgetDataString(Monitor1.osName, 102, -1, 0) ;
     return generateOneDayFile(dataFilePath,"TodayData.CSV",false );
    }
    /**
     * Returns true only when the whole source is read and the destination is written without an
     * exception. Any failure, such as a missing source file, an unknown charset name or an
     * out-of-range charset index, yields false.
     */
    public static boolean generateOneDayFile(String sourceFile,
                                             String destinateFile,boolean isEvent)
    {
     Calendar lastBeginTime = Calendar.getInstance();
     // The cutoff is one day before the current clock, so the extract covers the 24 hours before
     // the call.
     lastBeginTime.add(Calendar.DAY_OF_YEAR,-1);
     FileInputStream FileStream = null;
     InputStreamReader FileStreamReader = null;
     LineNumberReader FileLineReader = null;
     FileOutputStream oneDayFileStream = null;
     PrintWriter pw = null;
     String oneEvent;
     boolean isSuccessGenerated = true;
     try
     {
       FileStream = new FileInputStream(sourceFile);
       FileStreamReader = new InputStreamReader(FileStream);
       FileLineReader = new LineNumberReader(FileStreamReader);
       // The charset choice depends on the destination name, not on isEvent. Only TodayEvent.CSV
       // is written in the configured charset, which is found by indexing SPreferenceClass.charset
       // with the util value. Every other destination uses the platform default encoding.
       if(destinateFile.equals("TodayEvent.CSV"))
       {
          String charset = SPreferenceClass.charset[util.cclgetDataInt(
            Monitor1.osName,1101,-1,0)] ;
          // Append mode is false, so each run replaces the previous extract instead of adding to
          // it.
          oneDayFileStream = new FileOutputStream(destinateFile,false);
          OutputStreamWriter ow = new OutputStreamWriter(oneDayFileStream,charset);
          pw = new PrintWriter(ow);
       }
       else
       {
          oneDayFileStream = new FileOutputStream(destinateFile,false);
          pw = new PrintWriter(oneDayFileStream);
       }

       if( !isEvent )
       {
           // The data extract gets this header even when no line qualifies; the event extract
           // never gets a header.
           pw.println("Date,Time,Port,Model,IN-V,IN-F,OUT-V,OUT-F,BATT-V,LOAD");
       }
       oneEvent = FileLineReader.readLine();
       while(oneEvent !=null )
       {
         // Only lines containing a slash are considered, which passes over lines without a date. A
         // line whose timestamp fails to parse is dropped without notice.
         if(oneEvent.indexOf('/') != -1 )
         {
            Calendar eventTime = null;
            if(isEvent)
                eventTime = parseEventTime(oneEvent);
            else
                eventTime = parseDataTime(oneEvent) ;
            if(eventTime !=null)
            {
             // after() is strict, so a line stamped at or before the cutoff is left out.
             if( eventTime.after(lastBeginTime) )
             {
                // Event lines are re-rendered so their bracketed message text is regenerated; data
                // lines are copied verbatim.
                if(isEvent)
                  pw.println(convertToCurrentCode(oneEvent));
                else
                   pw.println(oneEvent);
             }
           }
          }
         oneEvent = FileLineReader.readLine();
         }
        pw.flush();
        pw.close();
        oneDayFileStream.close();
        FileLineReader.close();
        FileStreamReader.close();
        FileStream.close();
      }
      catch (Exception e)
      {
          isSuccessGenerated = false;
      }
      return isSuccessGenerated;
   }
   /**
    * Keeps everything up to and including the first '[' and everything from the first ']' on, and
    * puts getEventLogData of the whole line in between. So "...[old] rest" becomes "...[" + new
    * text + "] rest". A null line, or one missing either bracket, comes back unchanged. When
    * getEventLogData fails it returns an empty string, which leaves the brackets empty.
    */
   public static String convertToCurrentCode(String oneEvent)
   {
     String resultString =  oneEvent;
     int first = -1;
     int second = -1;
     int three = -1;
     if (oneEvent == null)
       return resultString;
     first = oneEvent.indexOf("[");
     second = oneEvent.indexOf("]");
     if(first == -1 || second == -1)
       return resultString;
     resultString = oneEvent.substring(0,first + 1);
     resultString = resultString + getEventLogData(oneEvent);
     resultString = resultString + oneEvent.substring(second,oneEvent.length());
     return resultString;
   }
   /**
    * Splits a line into ID, date, time and text. Each field after the ID starts two characters
    * after the preceding space: the date after the first space, the time after the second and the
    * text after the third. Each checked failure returns an empty string.
    */
   public static String getEventLogData(String string)
   {
    String schType = string;
    if (string == null)
      return "";
    if (string.equals(""))
      return "";
    int first =string.indexOf(" ");
    // Starting the search at first + 2 skips the single character after the space, so that
    // character may itself be a space.
    int second = string.indexOf(" " ,first + 2);
    int three = string.indexOf(" " ,second + 2);
    if (first == -1 || second == -1 || three == -1)
    {
      return "";
	}
	String strID = string.substring(0, first);
    String strDate = string.substring(first + 2, second);
    String strTime = string.substring(second + 2, three);
    String strText = string.substring(three + 2, string.length());
    int schWeek = 0;
    try
    {
      // The ID must be a non-negative integer, and it becomes the first argument to
      // EventUtil.getEventLogText.
      schWeek = Integer.parseInt(strID);
	}
    catch (NumberFormatException nfe)
    {
      return "";
    }
    if (schWeek < 0)
      return "";
    int schYear = -1;
    int schMonth = -1;
    int schDay = -1;

    sutil _Ssutil = new sutil();
    // Only a result of 1 from getDateData, and below from getTimeData, is accepted; any other
    // result returns an empty string. A fresh sutil is used for the time parse.
    if (_Ssutil.getDateData(1,strDate) == 1)
    {
      schYear = _Ssutil.sutilYear;
      schMonth = _Ssutil.sutilMonth;
      schDay = _Ssutil.sutilDay;
    } else
    {
      return "";
    }
    int schHour = -1;
    int schMin = -1;
    int schSec = -1;
    String timeString = "";
    _Ssutil = new sutil();
    if (_Ssutil.getTimeData(strTime) == 1)
    {
      schHour = _Ssutil.sutilHour;
      schMin = _Ssutil.sutilMin;
      schSec = _Ssutil.sutilSec;
      timeString = strTime;
    }
    else
    {
      return "";
    }
    // The text needs a ']' at index 1 or later, followed by a bracket group of four
    // comma-separated fields. For example "x] [2,A,5,F1]" gives port "2", UPS "A", code 5 and
    // fault "F1".
    int tmpInt = strText.indexOf("]", 1);
    if (tmpInt == -1)
      return "";
    String tmpStr = strText.substring(0, tmpInt);
    first = strText.indexOf("[", tmpInt + 1);
    second = strText.indexOf(",", first + 1);
    three = strText.indexOf(",", second + 1);
    int four = strText.indexOf(",",three + 1);
    int five = strText.indexOf("]", four + 1);
    if (first == -1 || second == -1 || three == -1 || four == -1 ||
        five == -1)
      return "";
    String strPort = strText.substring(first + 1, second);
    String strUPS = strText.substring(second + 1, three);
    try
    {
      // A non-numeric code becomes -1 instead of aborting the parse.
      tmpInt = Integer.parseInt(strText.substring(three + 1, four));
    } catch (Exception e)
    {
      tmpInt = -1;
    }
    String strFaultCode = strText.substring(four + 1, five);
    first = strText.indexOf("[", five + 1);
    second = strText.indexOf("]", first + 1);
    // An optional trailing bracket group holds an integer; it stays at 6 when the group is absent
    // or not numeric.
    int logProtocol = 6;
    if (first != -1 && second != -1)
    {
      try
      {
        logProtocol = Integer.parseInt(strText.substring(first + 1, second));
      }
      catch (Exception e)
      {
      }
    }
    // When the English SNMP_AllDevice text ends with the port field, the port is replaced by the
    // localized text. An empty port field also matches, since every string ends with the empty
    // string.
    if(SnmpUtil.getEnglishResourceMsg("SNMP_AllDevice").endsWith(strPort))
    {
        strPort = util.mgetResourceMsg("SNMP_AllDevice");
    }
    schType = EventUtil.getEventLogText(schWeek, strPort,
                                               strUPS, strFaultCode,tmpInt);

    return schType;
  }
  /**
   * Expects MM/DD/YYYY and HH:MM:SS by position, checking only the lengths, so any separator
   * character is accepted. The month is lowered by one because Calendar months start at 0, so "03"
   * becomes 2. Out-of-range values such as day 32 roll over under the default lenient Calendar
   * instead of failing. Any non-numeric part yields null.
   */
  public static Calendar stringToCalendar(String dateString,String timeString)
   {
    Calendar  returnCalendar = null;
    try
    {
      if(dateString.length() != 10 || timeString.length() != 8)
        return null;
      int month = Integer.parseInt(dateString.substring(0,2));
      month = month -1;
      int day = Integer.parseInt(dateString.substring(3,5));
      int year = Integer.parseInt(dateString.substring(6,10));
      int hour = Integer.parseInt(timeString.substring(0,2));
      int minute = Integer.parseInt(timeString.substring(3,5));
      int second = Integer.parseInt(timeString.substring(6,8));
      returnCalendar =  Calendar.getInstance();
      returnCalendar.set(year,month,day,hour,minute,second);
      Date tempDate = returnCalendar.getTime();
    }
    catch(Exception e)
    {
        returnCalendar = null;
    }
       return returnCalendar;
    }
    /**
     * Uses fixed offsets from the first space at index i: the date is the 10 characters from i + 2
     * and the time the 8 characters from i + 14. With no space the date stays empty and
     * stringToCalendar returns null. A line too short to cut throws inside the try and also yields
     * null.
     */
    public static Calendar parseEventTime(String oneEvent)
    {
       int spaceIndex = -1;
       Calendar  returnCalendar = null;
       String dateString = "";
       String timeString = "";
       try
       {
           spaceIndex = oneEvent.indexOf(' ',0);
           if (spaceIndex != -1)
           {
             spaceIndex = spaceIndex + 1;
             dateString = oneEvent.substring(spaceIndex + 1,spaceIndex + 11);
           }
           spaceIndex += 13 ;
           timeString = oneEvent.substring(spaceIndex,spaceIndex + 8);
           returnCalendar  = stringToCalendar(dateString,timeString);
       }
       catch(Exception e)
       {
           returnCalendar = null;
       }
       return returnCalendar;
    }
   /**
    * Data lines begin with a 10-character date, then one separator, then an 8-character time at
    * positions 11 to 18.
    */
   public static Calendar parseDataTime(String oneEvent)
    {
       Calendar  returnCalendar = null;
       String dateString = "";
       String timeString = "";
       try
       {
           dateString = oneEvent.substring(0,10);
           timeString = oneEvent.substring(11,19);
           returnCalendar = stringToCalendar(dateString,timeString);
       }
       catch(Exception e)
       {
           returnCalendar = null;
       }
       return returnCalendar;
   }
   /**
    * Keeps fields 0 to 3, 5, 8, 9, 12, 13 and 15 of a comma-separated record, counting from 0, by
    * walking comma positions with indexOf. A full result needs at least 16 commas so that field 15
    * is closed by one. An exception keeps only the pieces appended before it.
    */
   public static String filterDataForDELL(String oneDataRecord)
   {
       if((oneDataRecord == null) || (oneDataRecord.equals("")))
         return "";
       String resultString = "";
       try
       {
        int index1,index2;
        index1 = oneDataRecord.indexOf( ',',0);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        // After four searches index1 is the fourth comma, so this piece is fields 0 to 3 with no
        // trailing comma. Each later piece starts at a comma, which keeps the separators.
        resultString = oneDataRecord.substring(0,index1);
        index2 = oneDataRecord.indexOf(',',index1 + 1);
        index1 = oneDataRecord.indexOf(',',index2 + 1);
        resultString = resultString + oneDataRecord.substring(index2,index1);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        index2 = oneDataRecord.indexOf(',',index1 + 1);
        index1 = oneDataRecord.indexOf(',',index2 + 1);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        resultString = resultString + oneDataRecord.substring(index2,index1);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        index2 = oneDataRecord.indexOf(',',index1 + 1);
        index1 = oneDataRecord.indexOf(',',index2 + 1);
        index1 = oneDataRecord.indexOf(',',index1 + 1);
        resultString = resultString + oneDataRecord.substring(index2,index1);
        index2 = oneDataRecord.indexOf(',',index1 + 1);
        index1 = oneDataRecord.indexOf(',',index2 + 1);
        resultString = resultString + oneDataRecord.substring(index2,index1);
      }
      catch(Exception e)
      {
      }
     return resultString;
     }
   /**
    * Returns without sending if either address is empty. A mail that is not sent throws to the
    * caller.
    */
   public static void sendEMail(int osName, String title, String content, String serverName,
                                 String fromAddress, String toAddress,
                                 int bEnableAuth, String Password,
                                String charset,boolean isNeedAttachment,boolean isForSnmp, int port,
                                int encryption) throws
          Exception
     {
      if (toAddress.length() <= 0 || fromAddress.length() <= 0)
          return;
       // An empty server name falls back to a fixed default host, and that host is also used to
       // complete bare addresses below.
       if (serverName.length() <= 0)
                            serverName = "smtp.mail.example";
      int index = -1;
      // userName keeps the sender address as given, before any domain is appended. It is the login
      // for both the authenticator and tr.connect.
      String userName = fromAddress;
      index = fromAddress.indexOf('@');
      // A bare local part gets '@' plus the server name, so "alerts" with server S becomes
      // "alerts@S". The recipient is completed the same way into toAddr.
      if(index == -1)
      {
          fromAddress = fromAddress  + "@";
          fromAddress = fromAddress + serverName ;
      }
      String toAddr;
      index = toAddress.indexOf('@');
      if(index == -1)
      {
          toAddr = toAddress + "@" ;
          toAddr = toAddr + serverName;
      }
      else
          toAddr = toAddress;
      Properties props = new Properties();
      props.put("mail.smtp.host",serverName);
      // In the SSL branch the same port is also set as the socket factory port, so the
      // implicit-SSL socket opens where the SMTP port points.
      props.setProperty( "mail.smtp.port",String.valueOf(port));
      // 1 means implicit SSL on the given port, and is used only when the JVM check passes. 2
      // means STARTTLS. Any other value sends in plain text.
      // javax.mail 1.4.x offers only TLSv1 unless told otherwise, and current JDKs refuse TLSv1.
      props.setProperty("mail.smtp.ssl.protocols", "TLSv1.2 TLSv1.3");
      if(encryption == 1 && Products.isOverJvmVersion(4))
      {
          // SunJSSE is registered before the SSL socket factory is named. With fallback set to
          // false, a factory failure ends the connection instead of retrying on a plain socket.
          Security.addProvider(Security.getProvider("SunJSSE"));

          final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";

          props.setProperty("mail.smtp.socketFactory.class", SSL_FACTORY);

          props.setProperty("mail.smtp.socketFactory.fallback", "false");

          props.setProperty("mail.smtp.socketFactory.port", String.valueOf(port));
      }
      else if( encryption == 2)  {
                               // With required set to true, the send fails if the server does not
                               // offer STARTTLS, instead of going on unencrypted.
                               props.setProperty("mail.smtp.starttls.enable","true");
                               props.setProperty("mail.smtp.starttls.required","true");
                              }
                         //ssl or tls
      SimpleAuthenticator auth = new SimpleAuthenticator(userName,Password);
      Session session;
      // Only the value 1 turns on authentication; any other value sends without logging in.
      if (bEnableAuth == 1)
      {
          props.put("mail.smtp.auth","true");
          session = Session.getInstance(props,auth);
      }
      else
      {
        props.put("mail.smtp.auth","false");
        session = Session.getInstance(props,null);
      }
      try
      {
         Message msg = new MimeMessage(session);
         msg.setFrom(new InternetAddress(fromAddress));
            String encodedTitle = "";
            try
            {
                // The subject is encoded in the given charset. If the JVM does not know that
                // charset, the raw title is used and the send goes on.
                encodedTitle = MimeUtility.encodeText(title, charset, null);
                msg.setSubject(encodedTitle);
            }
            catch (UnsupportedEncodingException ee)
            {
                msg.setSubject(title);
            }

            msg.setSentDate(new Date());

            MimeBodyPart messageBodyPart = new MimeBodyPart();
            // SNMP mail always gets a UTF-8 body; other mail uses the caller's charset.
            if(isForSnmp)
            {
                    messageBodyPart.setText(content, "utf-8");
            }else
            {
                    messageBodyPart.setText(content, charset);
            }


            Multipart multipart = new MimeMultipart();
            multipart.addBodyPart(messageBodyPart);

            messageBodyPart = new MimeBodyPart();
            // Both extracts are regenerated now in the working directory, and each is attached
            // only if its generation returned true. A failed extract is left out without stopping
            // the mail.
            if(isNeedAttachment)
            {
               messageBodyPart = new MimeBodyPart();
               if(generateOneDayData())
               {
                 DataSource source = new FileDataSource("TodayData.CSV");
                 messageBodyPart.setDataHandler(new DataHandler(source));
                 messageBodyPart.setFileName("TodayData.CSV");
                 multipart.addBodyPart(messageBodyPart);
                }
               if(generateOneDayEvent())
               {
                  messageBodyPart = new MimeBodyPart();
                  DataSource source = new FileDataSource("TodayEvent.CSV");
                  messageBodyPart.setDataHandler(new DataHandler(source));
                  messageBodyPart.setFileName("TodayEvent.CSV");
                  multipart.addBodyPart(messageBodyPart);
               }
             }
            msg.setContent(multipart);
            InternetAddress[] address = {new InternetAddress(toAddr)};
            msg.setRecipients(Message.RecipientType.TO, address);
            // With authentication, the transport connects explicitly with server, user and
            // password, and saveChanges updates the message headers before sending. Without it,
            // Transport.send connects using the session properties alone.
            if(bEnableAuth == 1)
            {
                 Transport tr = session.getTransport("smtp");
                 tr.connect(serverName, userName, Password);
                 msg.saveChanges();
                 tr.sendMessage(msg,msg.getAllRecipients());
                 tr.close();
           }
            else{
                 Transport.send(msg);
                }
                // There is a one-second pause after each send before the method returns.
                try
                {
                    Thread.sleep(1000);
                }
                catch (Exception ee)
                {
                }
        }
        catch (MessagingException mex)
        {
            // MessagingException is rethrown unchanged, and other exceptions also reach the caller
            // through the throws clause.
            throw mex;
        }
    }
}
