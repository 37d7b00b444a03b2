/*
 * Stand-in for a GSM modem (a host that cannot run here): a small program that answers the AT
 * commands monitor1.ModemCom (SMS) and monitor1.DialModem (pager) send, on a pseudo-terminal,
 * written from those two classes only. Debian's socat makes the terminal pair:
 *   socat -d -d pty,raw,echo=0,link=/tmp/ttyModem0 pty,raw,echo=0,link=/tmp/ttyModem1
 * The monitor's SMS and pager port is /tmp/ttyModem0 (it must be one of the PC ports, slots
 * 2207/2208); the stand-in opens the other end:
 *   java -cp target/classes standin.GsmModemStandIn /tmp/ttyModem1 [log=FILE] [pin=1234]
 * Each message is printed on stdout and, with log=FILE, appended to FILE, one line each:
 *   SMS <number> <text>
 *   PAGE <dial string>        (as dialled, e.g. T0,,95566,,,12345,,,1#)
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Answers: AT, ATZ, ATE.., ATH (OK); AT+CPIN? (+CPIN: READY, or +CPIN: SIM PIN while a pin=
 * given on the command line has not been entered); AT+CPIN=nnnn (OK, or +CME ERROR: 16 for a
 * wrong PIN); AT+CMGF=0|1 (OK); AT+CMGS=... (the "> " prompt, then the message up to Ctrl-Z; +CMGS
 * and OK); ATD... (OK). AT+WSCL (the CDMA modem's character set command) gets ERROR, so ModemCom
 * takes this for a GSM modem and sends PDU mode (AT+CMGF=0): the PDU is decoded (UCS2 text, the
 * data coding ModemCom uses) to the number and the text. Any other AT command gets OK.
 */
public class GsmModemStandIn {

    String pin = null;
    boolean pinEntered = false;
    int messageFormat = 0;   // AT+CMGF: 0 PDU, 1 text
    int messageReference = 0;
    String textModeNumber = "";
    String logFile = null;

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: GsmModemStandIn <pty path> [log=FILE] [pin=NNNN]");
            System.exit(2);
        }
        GsmModemStandIn modem = new GsmModemStandIn();
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("log=")) {
                modem.logFile = args[i].substring(4);
            } else if (args[i].startsWith("pin=")) {
                modem.pin = args[i].substring(4);
            }
        }
        modem.serve(args[0]);
    }

    /**
     * Reads commands ended by a carriage return; after AT+CMGS it reads the message up to Ctrl-Z
     * (Esc cancels it).
     */
    void serve(String path) throws Exception {
        InputStream in = new FileInputStream(path);
        OutputStream out = new FileOutputStream(path, true);
        System.out.println("GSM modem stand-in on " + path);
        StringBuffer command = new StringBuffer();
        ByteArrayOutputStream message = null;
        int c;
        while ((c = in.read()) != -1) {
            if (message != null) {
                if (c == 26) {
                    messageDone(message.toByteArray());
                    message = null;
                    write(out, "\r\n+CMGS: " + (++messageReference % 256) + "\r\n\r\nOK\r\n");
                } else if (c == 27) {
                    message = null;
                    write(out, "\r\nOK\r\n");
                } else {
                    message.write(c);
                }
                continue;
            }
            if (c == '\n') {
                continue;
            }
            if (c != '\r') {
                command.append((char) c);
                continue;
            }
            String cmd = command.toString().trim();
            command.setLength(0);
            if (cmd.equals("")) {
                continue;
            }
            String upper = cmd.toUpperCase();
            if (upper.startsWith("AT+CMGS=")) {
                if (pin != null && !pinEntered) {
                    write(out, "\r\n+CME ERROR: 11\r\n");
                } else {
                    textModeNumber = cmd.substring(8).replace("\"", "");
                    message = new ByteArrayOutputStream();
                    write(out, "\r\n> ");
                }
            } else {
                write(out, answer(cmd, upper));
            }
        }
        System.out.println("terminal closed");
        System.exit(0);
    }

    /** The reply to one command line. */
    String answer(String cmd, String upper) {
        if (upper.equals("AT+CPIN?")) {
            if (pin != null && !pinEntered) {
                return "\r\n+CPIN: SIM PIN\r\n\r\nOK\r\n";
            }
            return "\r\n+CPIN: READY\r\n\r\nOK\r\n";
        }
        if (upper.startsWith("AT+CPIN=")) {
            String given = cmd.substring(8).replace("\"", "");
            if (pin == null || pin.equals(given)) {
                pinEntered = true;
                return "\r\nOK\r\n";
            }
            return "\r\n+CME ERROR: 16\r\n";
        }
        if (upper.startsWith("AT+CMGF=")) {
            messageFormat = upper.endsWith("1") ? 1 : 0;
            return "\r\nOK\r\n";
        }
        if (upper.startsWith("AT+WSCL")) {
            return "\r\nERROR\r\n";
        }
        // Every dial gets OK at once, with or without the closing semicolon. A modem answers a
        // dial without it (a data call) with CONNECT or NO CARRIER instead.
        if (upper.startsWith("ATD")) {
            record("PAGE " + cmd.substring(3).replace(";", ""));
            return "\r\nOK\r\n";
        }
        // Any other AT command, ATE1 included, gets OK and changes nothing. This stub never
        // echoes, unlike a modem, which echoes commands by default and answers ERROR to a command
        // it lacks.
        if (upper.startsWith("AT")) {
            return "\r\nOK\r\n";
        }
        return "\r\nERROR\r\n";
    }

    /** Records a message sent with AT+CMGS. */
    void messageDone(byte[] data) throws Exception {
        if (messageFormat == 1) {
            record("SMS " + textModeNumber + " " + new String(data, "ISO-8859-1"));
            return;
        }
        String pdu = new String(data, "ISO-8859-1").trim();
        try {
            record(decodeSubmitPdu(pdu));
        } catch (RuntimeException e) {
            record("SMS ? undecoded PDU " + pdu);
        }
    }

    /**
     * Decodes an SMS-SUBMIT PDU (hex) to "SMS number text": SMSC length (and SMSC), first octet,
     * message reference, destination length (digits), type, digits as swapped semi-octets, PID,
     * DCS, validity period (when the first octet says so), user data length, user data.
     */
    static String decodeSubmitPdu(String pdu) {
        int p = 0;
        int smscLength = octet(pdu, p);
        p += 2 + 2 * smscLength;
        int first = octet(pdu, p);
        p += 2;
        p += 2; // message reference
        int digits = octet(pdu, p);
        p += 2;
        p += 2; // type of number (81 national, 91 international)
        int semiOctets = (digits + 1) / 2 * 2;
        StringBuffer number = new StringBuffer();
        for (int i = 0; i < semiOctets; i += 2) {
            number.append(pdu.charAt(p + i + 1));
            number.append(pdu.charAt(p + i));
        }
        number.setLength(digits);
        p += semiOctets;
        p += 2; // protocol identifier
        int dcs = octet(pdu, p);
        p += 2;
        int validity = (first >> 3) & 3;
        if (validity == 2) {
            p += 2;
        } else if (validity == 1 || validity == 3) {
            p += 14;
        }
        int length = octet(pdu, p);
        p += 2;
        String text;
        if ((dcs & 0x0C) == 0x08) {
            StringBuffer s = new StringBuffer();
            for (int i = 0; i + 4 <= 2 * length; i += 4) {
                s.append((char) Integer.parseInt(pdu.substring(p + i, p + i + 4), 16));
            }
            text = s.toString();
        } else if ((dcs & 0x0C) == 0x04) {
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < length; i++) {
                s.append((char) octet(pdu, p + 2 * i));
            }
            text = s.toString();
        } else {
            text = "[7-bit] " + pdu.substring(p);
        }
        return "SMS " + number + " " + text;
    }

    static int octet(String hex, int pos) {
        return Integer.parseInt(hex.substring(pos, pos + 2), 16);
    }

    synchronized void record(String line) {
        System.out.println(line);
        System.out.flush();
        if (logFile != null) {
            try {
                FileWriter w = new FileWriter(logFile, true);
                w.write(line + "\n");
                w.close();
            } catch (Exception e) {
                System.err.println("cannot write " + logFile + ": " + e);
            }
        }
    }

    static void write(OutputStream out, String s) throws Exception {
        out.write(s.getBytes("ISO-8859-1"));
        out.flush();
    }
}
