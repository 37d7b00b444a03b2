package monitor1;

import java.io.InputStream;
import java.io.OutputStream;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

import monitor1.command.cmdUtil;
import monitor1.log.Debug;

import pelrenex.UpsTools;

import privozo.sutil;

/**
 * Serial UPS engine, one thread per port (util.tCom). util.openBBPort starts it and asks it to open
 * the port (openPortFlag); then it either searches the UPS and its protocol (autoSearch, set by
 * util.mAutoSearchComPort) or, when the protocol is known (slot 2205), polls the UPS once a cycle
 * with UpsProt's Q1 command. Each poll first sends the immediate commands queued in slots 112/119,
 * then writes the UPS data slots and raises status changes and events through util.
 *
 * ThreadUSB keeps this loop, the search steps and the reply parsing, and replaces the transport
 * (openBBPort, closeBBPort, isOutputStreamNull, sendCommand, OrderUPS, checkCommunicationLost,
 * getRedrawInterval, searchCmdDeley, setUpsNo, AutoSearchComPort). ThreadHID has its own loop and
 * uses the status, test and command helpers.
 */
public class ThreadCom1 extends Thread
{
    /**
     * Consecutive failed polls (no reply or a reply of the wrong form) after which communication
     * counts as lost.
     */
    private static final int LOST_POLLS = 3;

    /**
     * 1 writes a command one byte at a time, UpsProt.charDelay ms apart, for serial drivers that
     * lose bytes otherwise. Monitor1 reads it from slot 249.
     */
    static int OneByteOnce = 0;

    long minPrime;
    int cclportIndex;
    int upsCounter = 0;
    int cclProtocol = 0;
    String sPortName = "";
    /**
     * The rate run uses to open the port; openBBPort stores whatever rate it is given.
     */
    int nBaudRate = 2400;
    /** 1 once the port is open */
    volatile int portOpen = 0;
    /** set to 1 by util.openBBPort to have the thread open sPortName at nBaudRate */
    volatile int openPortFlag = 0;
    /** 1 while the thread opens the port */
    volatile int portOpening = 0;
    /** 1 when a UPS answers on this port with a known protocol */
    public volatile int foundUPS = 0;
    /** set to 1 to have the thread search the UPS; it goes back to 0 when the search ends */
    public volatile int autoSearch = 0;
    /** a repeated search: the UPS count of the port (slot 2203) is not raised again */
    public boolean autosearchAgain = false;

    // read settings of the command being sent, taken from UpsProt
    int cclMode1 = 0;
    int delay = 0;
    /**
     * Reply window in ms of sendCommand, set per command by setReadSettings.
     */
    int readTime2 = 0;
    /** reply of the command being sent */
    String str2 = "";

    // state of the protocols with modules and cabinets; every search starts them again
    int ArrayIndex = 0;
    boolean bClaireModelDetected = false;
    int smartCounter = 0;
    int moduleCounter = 0;
    int cabinetCounter = 0;

    /** prefix of the debug lines of this thread */
    String debugInfo = "";
    /** text of the immediate command being sent (slot 119) */
    String messageString = "";
    /** status word (slot 701) kept by the subclasses before communication is restored */
    int old_ups_status = 0;
    /** index of the immediate command being sent (slot 112) */
    int cclIndex = -1;

    private SerialPort serialPort = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private boolean ioError = false;
    /**
     * volatile so stopRun, called from another thread, is seen by the loop.
     */
    private volatile boolean running = true;
    /**
     * Failed polls in a row; a good poll and foundProtocol reset it.
     */
    private int lostPolls = 0;
    private boolean testCancelled = false;
    private boolean testFailed = false;
    private UpsTools batteryTools = null;

    ThreadCom1(long minPrime, int portIndex)
    {
        // upsIndex 0: the first UPS on the port.
        this(minPrime, portIndex, 0);
    }

    ThreadCom1(long minPrime, int portIndex, int upsIndex)
    {
        this.minPrime = minPrime;
        cclportIndex = portIndex;
        upsCounter = upsIndex;
        // Port index 4 is named "USB"; other indexes keep "" here.
        if(portIndex == 4)
        {
            sPortName = "USB";
        }
        // A UPS saved in the configuration is polled with its saved protocol, without a search.
        cclProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);
        if(cclProtocol > 0)
        {
            foundUPS = 1;
        }
        else
        {
            // Zero or negative saved values become 0: no protocol, foundUPS stays 0 and run polls
            // nothing until a search.
            cclProtocol = 0;
        }
        debugInfo = "PortIndex=" + portIndex + " upsCounter=" + upsIndex + " ";
    }

    public void run()
    {
        // Set again here, so a stopRun called before start has no effect.
        running = true;
        while(running)
        {
            try
            {
                if(openPortFlag == 1)
                {
                    // portOpening is raised before openPortFlag is cleared, so another thread
                    // never sees both 0 while an open is pending.
                    portOpening = 1;
                    openPortFlag = 0;
                    openBBPort(nBaudRate);
                    portOpening = 0;
                }
                // After an I/O error the stream is null but portOpen stays 1, so polling goes on
                // and sendCommand opens the port again.
                if(portOpen == 1 || !isOutputStreamNull())
                {
                    if(autoSearch == 1)
                    {
                        AutoSearchComPort();
                        // Cleared only when the search has ended, found or not; raiseCommLost
                        // reads it to stay silent meanwhile.
                        autoSearch = 0;
                    }
                    else if(foundUPS == 1)
                    {
                        // A cycle that searched does not poll; polling of a found UPS begins next
                        // cycle.
                        reDraw();
                    }
                }
            }
            catch(Exception e)
            {
                // A runtime error in one cycle is logged and the loop goes on.
                Debug.out(debugInfo + "ThreadCom1 run error:" + e.toString());
            }
            try
            {
                // Every cycle waits, open or not; getRedrawInterval is 1000 ms here and subclasses
                // may change it.
                sleep(getRedrawInterval());
            }
            catch(InterruptedException e)
            {
            }
        }
    }

    /**
     * Ends the loop of run after the current cycle.
     */
    public void stopRun()
    {
        running = false;
    }

    /**
     * One poll: the queued immediate commands, then Q1. The reply writes the UPS data and status
     * (ReturnData); LOST_POLLS failed polls in a row raise communication lost.
     */
    void reDraw()
    {
        // No immediate command is sent while communication is lost.
        if(!isCommLost())
        {
            cclIndex = getImmediateCommand();
            // Ends only when slot 112 reads -1, so each read must move on to the next queued
            // command.
            while(cclIndex != -1)
            {
                messageString = getCmdString();
                sendImmediateCommand(cclIndex, messageString);
                cclIndex = getImmediateCommand();
            }
        }
        // Q1 is sent even while communication is lost: a good reply is how readStatus restores it.
        if(OrderUPS(1, "") == 1)
        {
            lostPolls = 0;
        }
        else
        {
            lostPolls++;
            // With LOST_POLLS 3 the third failure in a row raises it; later failures call
            // raiseCommLost again, which does nothing while bit 16 is set.
            if(lostPolls >= LOST_POLLS)
            {
                raiseCommLost();
            }
        }
    }

    /**
     * Opens sPortName at iBaudRate, 8 data bits, 1 stop bit, no parity; portOpen tells the result.
     */
    void openBBPort(int iBaudRate)
    {
        nBaudRate = iBaudRate;
        // Rebuilt here so the debug lines carry the port name, known only now.
        debugInfo = "PortName=" + sPortName + " PortIndex=" + cclportIndex + " upsCounter=" + upsCounter + " ";
        if(openSerialPort())
        {
            portOpen = 1;
        }
        else
        {
            portOpen = 0;
        }
        Debug.out(debugInfo + "open port result:" + portOpen);
    }

    private boolean openSerialPort()
    {
        try
        {
            // An unknown name throws NoSuchPortException, caught below; the port stays closed.
            CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(sPortName);
            // Waits up to 2000 ms for another owner to release the port.
            serialPort = portId.open("ThreadCom1", 2000);
            serialPort.setSerialPortParams(nBaudRate, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            // DTR powers the interface of most UPS cables; a raised RTS would tell a contact-closure
            // UPS to turn off (setUPSTurnOffRelay).
            serialPort.setDTR(true);
            // RTS goes low on every open, so a reopen also withdraws a pending turn-off request.
            serialPort.setRTS(false);
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
            return true;
        }
        catch(Exception e)
        {
            // A half-done open, e.g. rejected parameters, closes what was already open.
            closeSerialPort();
            return false;
        }
    }

    private void closeSerialPort()
    {
        if(serialPort != null)
        {
            try
            {
                serialPort.close();
            }
            catch(Exception e)
            {
            }
        }
        // Cleared even when close threw, so sendCommand sees a closed port and opens it again.
        serialPort = null;
        inputStream = null;
        outputStream = null;
    }

    void closeBBPort()
    {
        closeSerialPort();
        portOpen = 0;
    }

    protected boolean isOutputStreamNull()
    {
        return outputStream == null;
    }

    String getPortName()
    {
        return sPortName;
    }

    /**
     * Contact-closure (relay) UPS, protocol 3: a raised RTS asks it to turn its output off (1), a
     * lowered one takes the request back (0).
     */
    void setUPSTurnOffRelay(int turnOff)
    {
        if(serialPort != null)
        {
            // Only the RTS line changes; nothing is written on the data line.
            serialPort.setRTS(turnOff == 1);
        }
    }

    /**
     * Sends a command string (with its terminator) and returns the reply without the terminator,
     * or "" when nothing came back within readTime2 ms. The reply ends at UpsProt.upsEnd or at the
     * command's maximum reply length. A port that failed is opened again first.
     */
    protected String sendCommand(String commandString, int commandIndex)
    {
        StringBuffer reply = new StringBuffer();
        // commandIndex indexes UpsProt.maxReplyLength and readTime, so it must be below
        // Santak1Numbers.
        if(commandString == null || commandIndex < 0 || commandIndex >= UpsProt.Santak1Numbers)
        {
            return "";
        }
        // A null stream is reopened only while portOpen is 1; closeBBPort sets 0, and then no
        // command is sent.
        if(outputStream == null && (portOpen == 0 || !openSerialPort()))
        {
            return "";
        }
        try
        {
            // what is left of an earlier reply is dropped
            while(inputStream.available() > 0)
            {
                inputStream.read();
            }
            byte[] bytes = commandString.getBytes("ISO-8859-1");
            if(OneByteOnce == 1)
            {
                // Each byte is flushed on its own and followed by charDelay, so "Q1" plus
                // terminator takes three charDelays.
                for(int i = 0; i < bytes.length; i++)
                {
                    outputStream.write(bytes[i]);
                    outputStream.flush();
                    sleep(UpsProt.charDelay);
                }
            }
            else
            {
                outputStream.write(bytes);
                outputStream.flush();
            }
            if(delay > 0)
            {
                // The readDelay pause comes before the window; the longest wait is delay +
                // readTime2.
                sleep(delay);
            }
            int maxLength = UpsProt.maxReplyLength[commandIndex];
            long endTime = System.currentTimeMillis() + readTime2;
            // Stops at maxLength even without a terminator; further bytes are dropped by the next
            // command's drain.
            while(reply.length() < maxLength && System.currentTimeMillis() < endTime)
            {
                if(inputStream.available() > 0)
                {
                    int c = inputStream.read();
                    // Only the first char of upsEnd ends the reply, and it is not kept.
                    if(c == UpsProt.upsEnd.charAt(0))
                    {
                        break;
                    }
                    reply.append((char) c);
                }
                else
                {
                    sleep(10);
                }
            }
        }
        catch(Exception e)
        {
            // Any exception, an InterruptedException from sleep included, closes the port; the
            // part read so far is still returned.
            ioError = true;
        }
        // Called for every command, so a subclass sees each reply, the empty ones included.
        checkCommunicationLost(commandIndex, reply.toString());
        Debug.out(debugInfo + "send:" + commandString.trim() + " reply:" + reply);
        return reply.toString();
    }

    /**
     * Serial transport: a port that failed with an I/O error (an adapter pulled out, the
     * terminal of a stand-in gone) is closed here, and sendCommand opens it again before the next
     * command. Whether communication is lost is decided by reDraw from the failed polls.
     */
    public void checkCommunicationLost(int commandIndex, String reply)
    {
        if(ioError)
        {
            ioError = false;
            // Only closed here; portOpen stays 1, so the next sendCommand reopens.
            closeSerialPort();
        }
    }

    private void setReadSettings(int indexCommand)
    {
        // readDelay is one value for all commands; reply window and mode are per command.
        delay = UpsProt.readDelay;
        readTime2 = UpsProt.readTime[indexCommand];
        cclMode1 = UpsProt.commandMode[indexCommand];
    }

    /**
     * Sends UpsProt command indexCommand with the parameter sPara (not null) and hands the reply to
     * ReturnData, whose result it returns: 1 for a good reply, -1 otherwise.
     */
    int OrderUPS(int indexCommand, String sPara)
    {
        int returnData = -1;
        // A null entry means the protocol table has no such command.
        if(indexCommand < 0 || indexCommand >= UpsProt.Santak1Numbers || UpsProt.command[indexCommand] == null)
        {
            return -1;
        }
        // E.g. command "T", parameter "05", then commandEnd.
        String str1 = UpsProt.command[indexCommand] + sPara + UpsProt.commandEnd;
        setReadSettings(indexCommand);
        // str2 holds the reply only during this call; it is cleared before the return.
        str2 = sendCommand(str1, indexCommand);
        try
        {
            // Only these protocols check whether a set command was accepted.
            if((cclProtocol == 14) || (cclProtocol == 19) || (cclProtocol == 25) || (cclProtocol == 26))
            {
                checkSetSuccess(str1, cclProtocol, indexCommand, str2);
            }
            returnData = ReturnData(cclProtocol, indexCommand, str2);
        }
        catch(RuntimeException e)
        {
            Debug.out(debugInfo + "ReturnData error:" + e.toString());
        }
        str2 = "";
        return returnData;
    }

    /**
     * Checks the reply to command indexCommand and takes its data: 1 when it is good, -1 when it is
     * empty or of the wrong form (cmdUtil.validateReply checks the token positions UpsProt gives).
     * Q1 (1) writes the UPS data and status, F (19) the ratings, PI (39) the protocol; any other
     * non-empty reply counts as an answer.
     */
    int ReturnData(int protocol, int indexCommand, String reply)
    {
        // validateReply runs before the form checks of readStatus, readRating and readProtocolId.
        if(reply == null || reply.length() == 0 || !cmdUtil.validateReply(indexCommand, reply))
        {
            return -1;
        }
        switch(indexCommand)
        {
            case 1:
                return readStatus(reply);
            case 19:
                return readRating(reply);
            case 39:
                return readProtocolId(reply);
            default:
                // Any other command counts as answered once the reply passes validateReply.
                return 1;
        }
    }

    /**
     * Q1 reply: "(MMM.M NNN.N PPP.P QQQ RR.R S.SS TT.T b7b6b5b4b3b2b1b0": input voltage, input
     * fault voltage, output voltage, load %, input frequency, battery voltage, temperature; the
     * bits are utility fail, battery low, AVR or bypass active, UPS failed, line-interactive type,
     * test running, shutdown active, beeper on. A field the UPS does not measure ("--.-") is
     * written as -1.
     */
    private int readStatus(String reply)
    {
        // '(' plus seven fields and eight bits: positions 38 to 45 are the bits, so a full reply
        // is 46 chars with the terminator gone.
        if(reply.charAt(0) != '(' || reply.length() < 46)
        {
            return -1;
        }
        // Character 0 is b7, so bits.charAt(i) is bit 7 - i.
        String bits = reply.substring(38, 46);
        for(int i = 0; i < bits.length(); i++)
        {
            if(bits.charAt(i) != '0' && bits.charAt(i) != '1')
            {
                return -1;
            }
        }
        int inputVolt = tenths(reply.substring(1, 6));
        int outputVolt = tenths(reply.substring(13, 18));
        // "025" gives 250, then 25 %; -1 ("---") stays -1.
        int load = tenths(reply.substring(19, 22));
        if(load >= 0)
        {
            load = load / 10;
        }
        int frequency = tenths(reply.substring(23, 27));
        // S.SS has two decimals; "2.27" gives 23, rounded.
        int battery = tenths(reply.substring(28, 32));
        int temperature = tenths(reply.substring(33, 37));
        int lineType = (bits.charAt(4) == '1') ? 1 : 0;

        // Restored before the new values are written, so the first good reply after a loss clears
        // the lost state first.
        restoreComm(upsCounter);

        // Volts, hertz and degrees are kept in tenths, the load in whole percent.
        setUPSData(902, inputVolt);
        setUPSData(1003, outputVolt);
        setUPSData(1004, load);
        setUPSData(901, frequency);
        setUPSData(803, temperature);
        setUPSData(911, 1);
        setUPSData(1020, 1);
        setUPSData(712, lineType);
        util.cclsetUPSInfoData(Monitor1.osName, 502, -1, getModelName(lineType), -1, cclportIndex, upsCounter, -1, 0);

        // Battery voltage rating (tenths) from F or the settings
        int nominal = util.cclgetUPSInfoInt(Monitor1.osName, 808, cclportIndex, upsCounter, -1, 0);
        // A reading below a quarter of the rating counts as per cell: nominal 2400 and "2.27" (23)
        // give 23 * 2400 / 20 = 2760.
        if(nominal > 0 && battery >= 0 && battery * 4 < nominal)
        {
            // an on-line UPS gives the voltage of one 2 V cell: scale it to the whole battery
            battery = battery * nominal / 20;
        }
        setUPSData(802, battery);
        if(nominal > 0 && battery >= 0)
        {
            // the estimators of the file layer: charge in %, time left in minutes (kept in seconds)
            if(batteryTools == null)
            {
                batteryTools = new UpsTools();
            }
            setUPSData(806, batteryTools.GetBatteryReMainCharge(battery, nominal));
            if(load >= 0)
            {
                // Minutes from GetBatteryRemainTime become seconds: 12 gives 720.
                setUPSData(805, 60 * batteryTools.GetBatteryRemainTime(load, battery, nominal));
            }
        }

        if(bits.charAt(3) == '1')
        {
            setStatus(1);
        }
        else
        {
            clearStatus(1);
        }
        if(bits.charAt(0) == '1')
        {
            setStatus(32);
        }
        else
        {
            // Only the end of utility fail writes an event; the other bits clear without one.
            clearStatus(32, true);
        }
        if(bits.charAt(1) == '1')
        {
            setStatus(2);
        }
        else
        {
            clearStatus(2);
        }
        // bit 5 is the AVR of a line-interactive UPS and the bypass of an on-line one
        int avrBit = (lineType == 1) ? 256 : 64;
        if(bits.charAt(2) == '1')
        {
            setStatus(avrBit);
        }
        else
        {
            clearStatus(avrBit);
        }
        if(bits.charAt(6) == '1')
        {
            setStatus(8);
        }
        else
        {
            clearStatus(8);
        }
        if(bits.charAt(5) == '1')
        {
            setTesting();
        }
        else
        {
            // result 1: done; 4: cancelled by CT
            clearTesting(testCancelled ? 4 : 1);
        }
        return 1;
    }

    /**
     * F reply: "#MMM.M QQQ SS.SS RR.R": rated voltage, current, battery voltage and frequency. The
     * rated voltage goes to slot 504 in volts, the battery voltage to 808 in tenths.
     */
    private int readRating(String reply)
    {
        // '#' plus four fields and three spaces: 1 + 5 + 1 + 3 + 1 + 5 + 1 + 4 = 21 chars.
        if(reply.charAt(0) != '#' || reply.length() < 21)
        {
            return -1;
        }
        int ratedVolt = tenths(reply.substring(1, 6));
        int ratedBattery = tenths(reply.substring(11, 16));
        if(ratedVolt >= 0)
        {
            // "230.0" gives 2300 tenths, stored as 230.
            setUPSData(504, ratedVolt / 10);
        }
        if(ratedBattery > 0)
        {
            // E.g. "24.00" gives 240; zero or no number leaves the old rating, which readStatus
            // uses for scaling and the estimators.
            setUPSData(808, ratedBattery);
        }
        return 1;
    }

    /**
     * PI reply: "PInn" (or "(PInn"), nn being the protocol the UPS speaks; it is kept in slot 2205.
     */
    private int readProtocolId(String reply)
    {
        // "(PI03" and "PI03" both give 3.
        String s = reply.startsWith("(") ? reply.substring(1) : reply;
        int protocol;
        if(!s.startsWith("PI"))
        {
            return -1;
        }
        try
        {
            // A bare "PI" parses "" and fails, giving -1.
            protocol = Integer.parseInt(s.substring(2).trim());
        }
        catch(NumberFormatException e)
        {
            return -1;
        }
        if(protocol <= 0)
        {
            return -1;
        }
        cclProtocol = protocol;
        util.cclsetDataIntExt(Monitor1.osName, 2205, cclportIndex, cclProtocol, upsCounter, 0);
        return 1;
    }

    /**
     * A decimal field in tenths ("230.0" gives 2300, "025" gives 250), -1 when it is no number.
     */
    private static int tenths(String field)
    {
        try
        {
            // Rounding keeps a product such as 229.99999 from truncating; "--.-" fails to parse
            // and gives -1.
            return (int) Math.round(Double.parseDouble(field.trim()) * 10.0);
        }
        catch(NumberFormatException e)
        {
            return -1;
        }
    }

    private void setUPSData(int index, int value)
    {
        util.cclsetUPSInfoData(Monitor1.osName, index, value, "", -1, cclportIndex, upsCounter, -1, 0);
    }

    /**
     * For protocols 14, 19, 25 and 26, which answer a setting command with "(ACK" or "(NAK": tells
     * the debug log whether the UPS took the command.
     */
    void checkSetSuccess(String command, int protocol, int indexCommand, String reply)
    {
        if(reply == null || reply.equals(""))
        {
            return;
        }
        // A reply that holds both ACK and NAK counts as refused.
        if(reply.indexOf("ACK") != -1 && reply.indexOf("NAK") == -1)
        {
            Debug.out(debugInfo + "command accepted:" + command.trim());
        }
        else if(reply.indexOf("NAK") != -1)
        {
            Debug.out(debugInfo + "command refused:" + command.trim());
        }
    }

    /**
     * Model text of slot 502 from the line type (slot 712): 1 line-interactive, 0 on-line.
     */
    String getModelName(int lineType)
    {
        if(lineType == 1)
        {
            return "LINE-INT";
        }
        return "ON-LINE";
    }

    /**
     * Next immediate command for this UPS (slot 112, queued by util.sendImediatelyCommand, the
     * scheduler and the SNMP handlers): its UpsProt index, or -1 when none is waiting.
     */
    int getImmediateCommand()
    {
        return util.cclgetDataIntExt(Monitor1.osName, 112, cclportIndex, 0, upsCounter);
    }

    /**
     * Text of the immediate command (slot 119): the command with its parameters and address, as
     * "S.2R0001" or "T,05"; "" when the command has none.
     */
    String getCmdString()
    {
        return util.cclgetUPSInfoString(Monitor1.osName, 119, cclportIndex, upsCounter, -1, 0);
    }

    /**
     * Sends one immediate command: its text from slot 119, or the bare UpsProt command when there
     * is no text.
     */
    private void sendImmediateCommand(int index, String text)
    {
        if(index < 0 || index >= UpsProt.Santak1Numbers || UpsProt.command[index] == null)
        {
            return;
        }
        String command = text;
        // No text means the bare command without parameters.
        if(command == null || command.equals(""))
        {
            command = UpsProt.command[index];
        }
        setReadSettings(index);
        // The reply is not passed to ReturnData, so an immediate command writes no UPS data.
        String reply = sendCommand(command + UpsProt.commandEnd, index);
        if((cclProtocol == 14) || (cclProtocol == 19) || (cclProtocol == 25) || (cclProtocol == 26))
        {
            checkSetSuccess(command, cclProtocol, index, reply);
        }
        // Index 14 is the one that marks a running test as cancelled.
        if(index == 14)
        {
            testCancelled = true;
        }
    }

    /**
     * Finds the UPS on the port and its protocol; 1 when found, -1 otherwise. Each command is tried
     * twice with a pause (searchCmdDeley) after each try: PI names the protocol itself; then WH
     * for protocols 8, 6 and 5; then F, after which SD? means protocol 12, Q4 protocol 1, and
     * neither protocol 4 (F and Q1 only).
     */
    int AutoSearchComPort()
    {
        // Reset first, so nothing from an earlier search carries over if the UPS is gone.
        foundUPS = 0;
        cclProtocol = 0;
        bClaireModelDetected = false;
        ArrayIndex = 0;
        smartCounter = 0;
        moduleCounter = 0;
        cabinetCounter = 0;
        // PI first: a UPS that answers it names its own protocol and needs no probing.
        if(tryCommand(39))
        {
            return foundProtocol();
        }
        // The first answer wins, in the order 8, 6, 5.
        if(searchWH(8) || searchWH(6) || searchWH(5))
        {
            return 1;
        }
        if(tryCommand(19))
        {
            if(tryCommand(30))
            {
                cclProtocol = 12;
            }
            else if(tryCommand(2))
            {
                cclProtocol = 1;
            }
            else
            {
                cclProtocol = 4;
            }
            return foundProtocol();
        }
        // No protocol is recorded and foundUPS stays 0, so run does not poll this port.
        cclProtocol = 0;
        return -1;
    }

    /**
     * Tries WH for the given protocol; true when the UPS answers (and is then recorded).
     */
    boolean searchWH(int protocol)
    {
        int oldProtocol = cclProtocol;
        // Set before the try so OrderUPS parses the reply for the protocol being tried.
        cclProtocol = protocol;
        if(tryCommand(20))
        {
            foundProtocol();
            return true;
        }
        // On no answer the earlier protocol comes back.
        cclProtocol = oldProtocol;
        return false;
    }

    private boolean tryCommand(int indexCommand)
    {
        for(int i = 0; i < 2; i++)
        {
            int ret = OrderUPS(indexCommand, "");
            // The pause follows every try, even a good one: a search that finds nothing makes 10
            // tries, at least 5 s.
            searchCmdDeley();
            if(ret == 1)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the UPS found: protocol (2205), model (502, from a first Q1 poll), UPS count of the
     * port (2203) and address 999, a single UPS without address (2204).
     */
    private int foundProtocol()
    {
        foundUPS = 1;
        // Failures met during the search do not count toward communication lost.
        lostPolls = 0;
        util.cclsetDataIntExt(Monitor1.osName, 2205, cclportIndex, cclProtocol, upsCounter, 0);
        // The first Q1 writes the model and status at once; its result does not affect the search
        // result.
        OrderUPS(1, "");
        setUpsNo();
        util.cclsetDataIntExt(Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0);
        Debug.out(debugInfo + "UPS found, protocol " + cclProtocol);
        return 1;
    }

    protected void searchCmdDeley()
    {
        try
        {
            sleep(500);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * A serial port holds one UPS: the count of the port (slot 2203) becomes upsCounter + 1, except
     * on a repeated search.
     */
    protected void setUpsNo()
    {
        if(!autosearchAgain)
        {
            // E.g. upsCounter 0 makes the count 1.
            util.cclsetData(Monitor1.osName, 2203, upsCounter + 1, "", cclportIndex, 0);
        }
    }

    public int getRedrawInterval()
    {
        return 1000;
    }

    private int getStatus()
    {
        return util.cclgetUPSInfoInt(Monitor1.osName, 701, cclportIndex, upsCounter, -1, 0);
    }

    boolean isCommLost()
    {
        // 16 is the communication lost bit of the status word.
        return sutil.sCheckUPSStatus(getStatus(), 16) == 1;
    }

    /**
     * Raises communication lost once (not while searching): util.setUPSStatusInfo sets slot 701 to
     * 16, writes event 5 and message 0 and clears the UPS data.
     */
    private void raiseCommLost()
    {
        // Called on every later failure too; the bit check keeps the event to one.
        if(sutil.sCheckUPSStatus(getStatus(), 16) == 0 && autoSearch != 1)
        {
            util.setUPSStatusInfo(16, cclProtocol, cclportIndex, upsCounter);
            Debug.out(debugInfo + "communication lost");
        }
    }

    /**
     * Clears communication lost of UPS upsIndex when it is set, with its event (6) and message (1).
     */
    void restoreComm(int upsIndex)
    {
        int status = util.cclgetUPSInfoInt(Monitor1.osName, 701, cclportIndex, upsIndex, -1, 0);
        if(sutil.sCheckUPSStatus(status, 16) == 1)
        {
            util.cclsetUPSInfoData(Monitor1.osName, 701, sutil.sClearUPSStatus(status, 16), "", -1, cclportIndex, upsIndex, -1, 0);
            util.clearUPSStatusInfo(16, cclProtocol, cclportIndex, upsIndex);
            Debug.out(debugInfo + "communication restored");
        }
    }

    /**
     * Sets a bit of the status word (slot 701); when it was not set yet, util.setUPSStatusInfo
     * writes its event and message.
     */
    void setStatus(int statusBit)
    {
        int status = getStatus();
        // Written only on a change, so each transition gives one event, not one per poll.
        if(sutil.sCheckUPSStatus(status, statusBit) != 1)
        {
            util.cclsetUPSInfoData(Monitor1.osName, 701, sutil.sSetUPSStatus(status, statusBit), "", -1, cclportIndex, upsCounter, -1, 0);
            util.setUPSStatusInfo(statusBit, cclProtocol, cclportIndex, upsCounter);
        }
    }

    void clearStatus(int statusBit)
    {
        clearStatus(statusBit, false);
    }

    /**
     * Clears a bit of the status word; when it was set and hasEvent is true,
     * util.clearUPSStatusInfo writes the event and message of its end (power restored for 32).
     */
    void clearStatus(int statusBit, boolean hasEvent)
    {
        int status = getStatus();
        if(sutil.sCheckUPSStatus(status, statusBit) == 1)
        {
            util.cclsetUPSInfoData(Monitor1.osName, 701, sutil.sClearUPSStatus(status, statusBit), "", -1, cclportIndex, upsCounter, -1, 0);
            if(hasEvent)
            {
                util.clearUPSStatusInfo(statusBit, cclProtocol, cclportIndex, upsCounter);
            }
        }
    }

    /**
     * Sets a bit of the warning word (slot 767); when it was not set yet,
     * util.setUPSWarnStatusInfo writes its event.
     */
    void setExtendStatus(int statusBit)
    {
        int status = util.cclgetUPSInfoInt(Monitor1.osName, 767, cclportIndex, upsCounter, -1, 0);
        if(sutil.sCheckUPSStatus(status, statusBit) != 1)
        {
            util.cclsetUPSInfoData(Monitor1.osName, 767, sutil.sSetUPSStatus(status, statusBit), "", -1, cclportIndex, upsCounter, -1, 0);
            util.setUPSWarnStatusInfo(statusBit, cclProtocol, cclportIndex, upsCounter);
        }
    }

    /**
     * Clears a bit of the warning word. A warning's end has no event in util, so hasEvent has
     * nothing to raise.
     */
    void clearExtendStatus(int statusBit, boolean hasEvent)
    {
        int status = util.cclgetUPSInfoInt(Monitor1.osName, 767, cclportIndex, upsCounter, -1, 0);
        if(sutil.sCheckUPSStatus(status, statusBit) == 1)
        {
            util.cclsetUPSInfoData(Monitor1.osName, 767, sutil.sClearUPSStatus(status, statusBit), "", -1, cclportIndex, upsCounter, -1, 0);
        }
    }

    /**
     * A UPS test is running: status bit 512 (event "test started", slot 601 = 5).
     */
    void setTesting()
    {
        // A test that starts anew forgets an earlier cancel; the repeated call while it runs keeps
        // it.
        if(sutil.sCheckUPSStatus(getStatus(), 512) != 1)
        {
            testCancelled = false;
        }
        setStatus(512);
    }

    /**
     * The test has ended with result code (1 done, 2 or 3 failed, 4 cancelled; slot 601): clears
     * bit 512 and writes the end event through util.clearUPSStatusInfo.
     */
    void clearTesting(int code)
    {
        int status = getStatus();
        if(sutil.sCheckUPSStatus(status, 512) == 1)
        {
            util.cclsetUPSInfoData(Monitor1.osName, 701, sutil.sClearUPSStatus(status, 512), "", -1, cclportIndex, upsCounter, -1, 0);
            util.clearUPSStatusInfo(512, cclProtocol, cclportIndex, upsCounter, code);
            // Reset so the next test does not inherit a cancel.
            testCancelled = false;
        }
    }

    /**
     * The last test failed: event 45 once, until clearTestFail.
     */
    void setTestFail()
    {
        if(!testFailed)
        {
            // Held in memory only; a new thread writes event 45 again on its first failure.
            testFailed = true;
            util.cclwriteLastEvent(45, cclportIndex, upsCounter);
            util.cclsetUPSInfoData(Monitor1.osName, 138, 45, "", -1, cclportIndex, upsCounter, -1, 0);
        }
    }

    void clearTestFail()
    {
        // The next failure writes event 45 again.
        testFailed = false;
    }
}
