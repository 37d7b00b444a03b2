package monitor1;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

import monitor1.log.Debug;

/**
 * Pager dialer, started by util.SendPager (event pages) and util.SendTestPager (action 6): it
 * dials the paging service through a Hayes modem on a serial port, keys the message in as tone
 * digits and hangs up. The whole call is one dial string, the waits written as commas (a pause of
 * 2 seconds each), ended by ';' so that the modem stays in command mode:
 * <pre>
 *   ATDT[exterior code 287, wait 282] access number 289, wait 283, pager number 290, wait 284, message, end code 291;
 * </pre>
 * Settings: 281 dial-out way (1 = through an exterior line: the exterior code is dialled first,
 * 0 = direct); 282, 283, 284 the waits in seconds; 291 the end code (1 = "#", 2 = "*", other
 * values add none). An event page sends its pager code (pagerId: 1 battery low, 2 UPS fail,
 * 3 AC fail, ...); the test page (pagerId 0) goes to the test number 297 with the test message 298.
 * When the call is over it clears util.dialmodem, so that the next page can start.
 */
public class DialModem extends Thread implements SerialPortEventListener {

    long minPrime;
    String comport;
    int baudrate;
    int pagerId;

    SerialPort modemPort = null;
    InputStream minputStream;
    OutputStream moutputStream;
    /** everything the modem answered since the last command */
    StringBuffer reply = new StringBuffer();
    /**
     * Size of one read; a longer answer is gathered over several reads.
     */
    byte[] readBuffer = new byte[64];

    public DialModem(long minPrime, String port, int baud, int pagerId) {
        this.minPrime = minPrime;
        this.comport = port;
        this.baudrate = baud;
        this.pagerId = pagerId;
    }

    public void run() {
        try {
            if (openSerialPort()) {
                // A bare AT first checks that a modem answers before anything is dialled.
                if (sendCommand("AT\r", 2000)) {
                    String dial = dialString();
                    // the dial string's own pauses plus a minute for the line and the service
                    long timeout = 60000L + 2000L * countPauses(dial);
                    // With the trailing ';' the modem answers OK once it has keyed the whole
                    // string, instead of waiting for a data connection.
                    if (sendCommand("ATD" + dial + ";\r", timeout)) {
                        Debug.out("DialModem: paged " + dial + " on " + comport);
                    } else {
                        Debug.out("DialModem: dialling " + dial + " failed: " + reply.toString().trim());
                    }
                    // Hangs up whatever the dial result was, so the line is freed.
                    sendCommand("ATH\r", 2000);
                } else {
                    Debug.out("DialModem: no modem answers on " + comport);
                }
                closeSerialPort();
            } else {
                Debug.out("DialModem: cannot open " + comport);
            }
        } catch (Exception e) {
            Debug.out("DialModem: " + e);
            // After a failure inside openSerialPort modemPort is already null, so this guard skips
            // the close.
            if (modemPort != null) {
                closeSerialPort();
            }
        }
        // Cleared on every path, failures included, so one failed page does not block the next.
        util.dialmodem = null;
    }

    /**
     * The number and message to dial, from the pager settings (see the class comment).
     */
    String dialString() {
        // T selects tone dialling; run puts "ATD" in front.
        StringBuffer s = new StringBuffer("T");
        // Settings are read for each call, so a change applies to the next page.
        if (util.cclgetDataInt(Monitor1.osName, 281, -1, 0) == 1) {
            s.append(util.cclgetDataString(Monitor1.osName, 287, -1, 0).trim());
            s.append(pauses(util.cclgetDataInt(Monitor1.osName, 282, -1, 0)));
        }
        s.append(util.cclgetDataString(Monitor1.osName, 289, -1, 0).trim());
        s.append(pauses(util.cclgetDataInt(Monitor1.osName, 283, -1, 0)));
        String message;
        if (pagerId == 0) {
            s.append(util.cclgetDataString(Monitor1.osName, 297, -1, 0).trim());
            message = util.cclgetDataString(Monitor1.osName, 298, -1, 0).trim();
        } else {
            s.append(util.cclgetDataString(Monitor1.osName, 290, -1, 0).trim());
            // An event page keys the pager code as digits, e.g. "3" for AC fail.
            message = String.valueOf(pagerId);
        }
        s.append(pauses(util.cclgetDataInt(Monitor1.osName, 284, -1, 0)));
        s.append(message);
        int endCode = util.cclgetDataInt(Monitor1.osName, 291, -1, 0);
        if (endCode == 1) {
            s.append('#');
        } else if (endCode == 2) {
            s.append('*');
        }
        return s.toString();
    }

    /** One comma per 2 seconds begun, e.g. 5 s gives ",,,". */
    static String pauses(int seconds) {
        StringBuffer s = new StringBuffer();
        // 0 or less gives "", 1 gives ",", 4 gives ",,", 5 gives ",,,".
        for (int i = 0; i < seconds; i += 2) {
            s.append(',');
        }
        return s.toString();
    }

    static int countPauses(String dial) {
        int n = 0;
        for (int i = 0; i < dial.length(); i++) {
            if (dial.charAt(i) == ',') {
                n++;
            }
        }
        return n;
    }

    boolean openSerialPort() {
        Enumeration portList = CommPortIdentifier.getPortIdentifiers();
        while (portList.hasMoreElements()) {
            CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
            // Exact name match; with no match the method returns false without an exception.
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL && portId.getName().equals(comport)) {
                try {
                    // Waits up to 2000 ms for another owner to release the port.
                    modemPort = (SerialPort) portId.open("DialModem", 2000);
                    minputStream = modemPort.getInputStream();
                    moutputStream = modemPort.getOutputStream();
                    // The listener is in place before DTR and RTS are raised, so nothing the modem
                    // sends is missed.
                    modemPort.addEventListener(this);
                    modemPort.notifyOnDataAvailable(true);
                    modemPort.setSerialPortParams(baudrate, SerialPort.DATABITS_8, SerialPort.STOPBITS_1,
                            SerialPort.PARITY_NONE);
                    modemPort.setDTR(true);
                    modemPort.setRTS(true);
                } catch (Exception e) {
                    if (modemPort != null) {
                        modemPort.close();
                    }
                    modemPort = null;
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    void closeSerialPort() {
        modemPort.removeEventListener();
        modemPort.close();
        modemPort = null;
    }

    /**
     * Sends a command and waits up to timeout ms for the modem's answer. Returns true on "OK",
     * false on an error answer or when nothing came.
     */
    boolean sendCommand(String command, long timeout) throws Exception {
        // Cleared before writing, so an answer to the previous command is never taken for this
        // one.
        synchronized (reply) {
            reply.setLength(0);
        }
        // ISO-8859-1 maps each char to exactly one byte.
        moutputStream.write(command.getBytes("ISO-8859-1"));
        moutputStream.flush();
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < timeout) {
            String answer;
            synchronized (reply) {
                answer = reply.toString();
            }
            // OK is checked first, so an OK wins over an error word in the same buffer.
            if (answer.indexOf("OK") != -1) {
                return true;
            }
            if (answer.indexOf("ERROR") != -1 || answer.indexOf("NO CARRIER") != -1
                    || answer.indexOf("BUSY") != -1 || answer.indexOf("NO DIALTONE") != -1
                    || answer.indexOf("NO ANSWER") != -1) {
                return false;
            }
            // Polled every 100 ms, so an answer is seen at most about 100 ms late.
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * Runs on the serial library's event thread; reply is locked here and in sendCommand.
     */
    public void serialEvent(SerialPortEvent event) {
        if (event.getEventType() != SerialPortEvent.DATA_AVAILABLE) {
            return;
        }
        try {
            while (minputStream.available() > 0) {
                // A read error ends reading for this event; sendCommand then sees no answer and
                // times out.
                int n = minputStream.read(readBuffer, 0, readBuffer.length);
                if (n <= 0) {
                    break;
                }
                synchronized (reply) {
                    reply.append(new String(readBuffer, 0, n, "ISO-8859-1"));
                }
            }
        } catch (Exception e) {
        }
    }
}
