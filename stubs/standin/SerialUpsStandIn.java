/*
 * Stand-in for a serial UPS (a host that cannot run here): a small program that answers the
 * commands of monitor1.UpsProt on a pseudo-terminal, written from UpsProt and the monitor's reply
 * checks only. Debian's socat makes the terminal pair:
 *   socat -d -d pty,raw,echo=0,link=/tmp/ttyUPS0 pty,raw,echo=0,link=/tmp/ttyUPS1
 * The monitor opens /tmp/ttyUPS0; the stand-in opens the other end:
 *   java -cp target/classes standin.SerialUpsStandIn /tmp/ttyUPS1 [control=/tmp/ups.ctl] [in=230.0] ...
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Answers the commands the monitor's auto-search and polling use for the common protocol (F then
 * Q1, protocol 4): Q1 status, F rating, T/TL/Tn tests, CT, S.../S...R... shutdown, C, Q (beeper).
 * Any other command gets no reply, as a UPS that does not know it.
 *
 * State comes from the command line (key=value) and can be changed while it runs, by lines on
 * stdin or in a control file (read and deleted every half second):
 *   battery on|off   on battery (utility failed) or on mains
 *   low on|off       battery low
 *   fail on|off      UPS fault
 *   silent on|off    give no replies at all (the monitor then reports communication lost)
 *   in V, out V, load %, freq Hz, batt V, temp C   the measured values
 *   status           prints the Q1 reply of the current state
 *   quit             ends the program
 */
public class SerialUpsStandIn {

    // measured values
    double inputVolt = 230.0;
    double outputVolt = 230.0;
    int load = 25;
    double frequency = 50.0;
    double batteryVolt = 13.6;
    double temperature = 25.0;
    // ratings, answered to F
    double ratedVolt = 230.0;
    int ratedCurrent = 4;
    double ratedBattery = 12.0;
    double ratedFrequency = 50.0;
    // flags
    boolean onBattery = false;
    boolean batteryLow = false;
    boolean upsFail = false;
    boolean lineInteractive = true;
    boolean beeper = true;
    boolean silent = false;
    // running test and shutdown (times in ms; 0 = none)
    long testEnd = 0;
    long shutdownAt = 0;
    long restoreAt = 0;
    boolean outputOff = false;

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: SerialUpsStandIn <pty path> [control=FILE] [key=value ...]");
            System.err.println("keys: in out load freq batt temp ratedvolt ratedcurrent ratedbatt ratedfreq type=line|online battery=on|off");
            System.exit(2);
        }
        final SerialUpsStandIn ups = new SerialUpsStandIn();
        String controlFile = null;
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = args[i].substring(0, eq);
            if (key.equals("control")) {
                controlFile = args[i].substring(eq + 1);
            } else {
                ups.apply(key + " " + args[i].substring(eq + 1));
            }
        }
        startStdinReader(ups);
        if (controlFile != null) {
            startControlFileReader(ups::apply, controlFile);
        }
        ups.serve(args[0]);
    }

    /**
     * Reads commands from the terminal, each ended by a carriage return, and writes the replies.
     */
    void serve(String path) throws Exception {
        InputStream in = new FileInputStream(path);
        OutputStream out = new FileOutputStream(path, true);
        System.out.println("serial UPS stand-in on " + path);
        StringBuffer command = new StringBuffer();
        try {
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    continue;
                }
                if (c != '\r') {
                    command.append((char) c);
                    continue;
                }
                String reply;
                synchronized (this) {
                    reply = answer(command.toString());
                }
                command.setLength(0);
                if (reply != null) {
                    out.write((reply + "\r").getBytes("ISO-8859-1"));
                    out.flush();
                }
            }
        } catch (IOException e) {
            // socat has ended: the terminal is gone
        }
        System.out.println("terminal closed");
        System.exit(0);
    }

    /**
     * The reply to one command (without its carriage return), or null for no reply.
     */
    String answer(String command) {
        update();
        if (silent) {
            return null;
        }
        // a ",address" suffix is only used for UPSes on a shared line; this one has no address
        int comma = command.indexOf(',');
        if (comma >= 0) {
            command = command.substring(0, comma);
        }
        if (command.equals("Q1")) {
            return statusReply();
        }
        if (command.equals("F")) {
            return String.format(Locale.ROOT, "#%05.1f %03d %05.2f %04.1f", ratedVolt, ratedCurrent, ratedBattery, ratedFrequency);
        }
        if (command.equals("Q")) {
            beeper = !beeper;
            return null;
        }
        if (command.equals("T")) {
            testEnd = System.currentTimeMillis() + 10000L;
            return null;
        }
        if (command.equals("TL")) {
            testEnd = System.currentTimeMillis() + 60000L;
            return null;
        }
        if (command.equals("CT")) {
            testEnd = 0;
            return null;
        }
        if (command.equals("C")) {
            shutdownAt = 0;
            restoreAt = 0;
            outputOff = false;
            return null;
        }
        if (command.startsWith("T")) {
            try {
                testEnd = System.currentTimeMillis() + Integer.parseInt(command.substring(1)) * 60000L;
            } catch (NumberFormatException e) {
            }
            return null;
        }
        if (command.startsWith("S")) {
            // S<minutes> or S<minutes>R<minutes>; minutes below one are written ".n"
            int r = command.indexOf('R');
            try {
                double off = Double.parseDouble(command.substring(1, r < 0 ? command.length() : r));
                shutdownAt = System.currentTimeMillis() + (long) (off * 60000.0);
                restoreAt = 0;
                if (r >= 0) {
                    restoreAt = shutdownAt + Long.parseLong(command.substring(r + 1)) * 60000L;
                }
            } catch (NumberFormatException e) {
            }
            return null;
        }
        return null;
    }

    /**
     * Q1 reply: (MMM.M NNN.N PPP.P QQQ RR.R S.SS TT.T b7b6b5b4b3b2b1b0
     * input, input fault, output voltage, load %, input frequency, battery voltage, temperature,
     * then the bits: utility fail, battery low, AVR/bypass, UPS failed, line-interactive type,
     * test running, shutdown active, beeper on.
     */
    String statusReply() {
        double in = onBattery ? 0.0 : inputVolt;
        double out = outputOff ? 0.0 : outputVolt;
        int outLoad = outputOff ? 0 : load;
        String battery;
        if (batteryVolt < 10.0) {
            battery = String.format(Locale.ROOT, "%4.2f", batteryVolt);
        } else if (batteryVolt < 100.0) {
            battery = String.format(Locale.ROOT, "%04.1f", batteryVolt);
        } else {
            battery = String.format(Locale.ROOT, "%04.0f", batteryVolt);
        }
        String bits = "" + bit(onBattery) + bit(batteryLow) + "0" + bit(upsFail) + bit(lineInteractive)
                + bit(testEnd != 0) + bit(shutdownAt != 0 || outputOff) + bit(beeper);
        return String.format(Locale.ROOT, "(%05.1f %05.1f %05.1f %03d %04.1f %s %04.1f %s",
                in, inputVolt, out, outLoad, frequency, battery, temperature, bits);
    }

    private static char bit(boolean b) {
        return b ? '1' : '0';
    }

    /**
     * Moves the running test and shutdown on to the present time.
     */
    void update() {
        long now = System.currentTimeMillis();
        if (testEnd != 0 && now >= testEnd) {
            testEnd = 0;
        }
        if (shutdownAt != 0 && now >= shutdownAt) {
            shutdownAt = 0;
            outputOff = true;
        }
        if (restoreAt != 0 && now >= restoreAt) {
            restoreAt = 0;
            outputOff = false;
        }
    }

    /**
     * Applies one control line; returns false for an unknown one.
     */
    synchronized boolean apply(String line) {
        String[] w = line.trim().split("\\s+");
        if (w.length == 0 || w[0].equals("")) {
            return true;
        }
        String key = w[0].toLowerCase(Locale.ROOT);
        String value = w.length > 1 ? w[1] : "";
        boolean on = value.equalsIgnoreCase("on");
        try {
            if (key.equals("battery")) {
                onBattery = on;
            } else if (key.equals("low")) {
                batteryLow = on;
            } else if (key.equals("fail")) {
                upsFail = on;
            } else if (key.equals("silent")) {
                silent = on;
            } else if (key.equals("in")) {
                inputVolt = Double.parseDouble(value);
            } else if (key.equals("out")) {
                outputVolt = Double.parseDouble(value);
            } else if (key.equals("load")) {
                load = Integer.parseInt(value);
            } else if (key.equals("freq")) {
                frequency = Double.parseDouble(value);
            } else if (key.equals("batt")) {
                batteryVolt = Double.parseDouble(value);
            } else if (key.equals("temp")) {
                temperature = Double.parseDouble(value);
            } else if (key.equals("ratedvolt")) {
                ratedVolt = Double.parseDouble(value);
            } else if (key.equals("ratedcurrent")) {
                ratedCurrent = Integer.parseInt(value);
            } else if (key.equals("ratedbatt")) {
                ratedBattery = Double.parseDouble(value);
            } else if (key.equals("ratedfreq")) {
                ratedFrequency = Double.parseDouble(value);
            } else if (key.equals("type")) {
                lineInteractive = !value.equalsIgnoreCase("online");
            } else if (key.equals("status")) {
                update();
                System.out.println(statusReply());
            } else if (key.equals("quit")) {
                System.exit(0);
            } else {
                System.out.println("unknown: " + line);
                return false;
            }
        } catch (NumberFormatException e) {
            System.out.println("bad value: " + line);
            return false;
        }
        return true;
    }

    /** Hands each line to apply, up to the end of the reader. */
    static void applyLines(BufferedReader r, Consumer<String> apply) throws IOException {
        String line;
        while ((line = r.readLine()) != null) {
            apply.accept(line);
        }
    }

    private static void startStdinReader(final SerialUpsStandIn ups) {
        Thread t = new Thread() {
            public void run() {
                try {
                    applyLines(new BufferedReader(new InputStreamReader(System.in)), ups::apply);
                } catch (Exception e) {
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** Every half second hands the lines of the control file, if there is one, to apply and deletes it. */
    static void startControlFileReader(final Consumer<String> apply, final String name) {
        Thread t = new Thread() {
            public void run() {
                File file = new File(name);
                while (true) {
                    try {
                        if (file.exists()) {
                            BufferedReader r = new BufferedReader(new FileReader(file));
                            // deleted first: a "quit" line ends the program inside applyLines
                            file.delete();
                            applyLines(r, apply);
                            r.close();
                        }
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }
}
