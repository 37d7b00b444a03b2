/*
 * Stand-in for a USB HID UPS (a host that cannot run here): a small program that holds the UPS's
 * HID reports by id (the ids monitor1.ThreadHID reads and writes) and serves them on a local TCP
 * port to santak.hid.HidApiWrapper, written from ThreadHID only. Start:
 *   java -cp target/classes standin.HidUpsStandIn [port=7392] [vid=0x06da] [pid=0x0001]
 *        [serial=HIDUPS0001] [control=/tmp/hidups.ctl]
 * and start the monitor with -Dhidups.address=127.0.0.1:7392 (the default).
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Requests, one line each: "INFO" gets "vendorId productId serial"; "GET id" gets "0 value", or
 * 32 (0x20) when the UPS has no such report; "SET id value" gets 0 or 32.
 *
 * The UPS is single-phase, on line, line-interactive. Volts, hertz and degrees are in tenths, as
 * the monitor stores them. Writes take effect: 0x03 = 1 or 2 starts a battery test (10 or 30 s;
 * 3 aborts it), 0x3A / 0x3B start the countdowns (seconds, -1 none) to output off / on.
 *
 * Control lines, on stdin or in the control file (read and deleted every half second):
 *   battery on|off   on battery (mains failed) or on mains
 *   low on|off       battery low
 *   fail on|off      UPS fault
 *   unplug | plug    the UPS leaves the bus (the port closes) or comes back
 *   set ID VALUE     sets a report (ID as 0x.. or decimal); "set ID none" removes it
 *   get ID           prints a report
 *   status           prints all reports
 *   quit             ends the program
 */
public class HidUpsStandIn {

    static final int NOT_SUPPORTED = 0x20;

    int port = 7392;
    int vendorId = 0x06da;
    int productId = 0x0001;
    String serial = "HIDUPS0001";

    /** report values by id; an id not here is a report the UPS does not have */
    final Map reports = new TreeMap();

    boolean onBattery = false;
    boolean upsFail = false;
    boolean outputOff = false;
    long mainsVolt = 2300;
    long mainsFreq = 500;
    long outputVolt = 2300;
    long outputLoad = 25;
    // running test and countdowns (times in ms; 0 = none)
    long testEnd = 0;
    long shutdownAt = 0;
    long startupAt = 0;

    ServerSocket server = null;
    final ArrayList clients = new ArrayList();

    HidUpsStandIn() {
        put(0x53, 1);       // converter type: line-interactive
        put(0x5F, mainsVolt);
        put(0x1B, mainsFreq);
        put(0x51, 250);     // battery temperature
        put(0x52, 136);     // battery voltage
        put(0x4F, 100);     // capacity %
        put(0x50, 1800);    // run time to empty, s
        put(0x30, 500);     // output frequency
        put(0x6B, outputVolt);
        put(0x68, 12);      // output current
        put(0x40, outputLoad);
        put(0x6E, 200);     // output W
        put(0x71, 250);     // output VA
        put(0x03, 6);       // battery test: none yet
        put(0x57, 3);       // working mode: line
        put(0x4A, 0);
        put(0x41, 1);       // mains present
        put(0x21, 0);
        put(0x1E, 0);
        put(0x24, 0);
        put(0x4C, 0);       // overload
        put(0x48, 0);
        put(0x42, 0);       // battery low
        put(0x49, 1);       // output on
        put(0x07, 0);
        put(0x02, 0);
        put(0x01, 1);       // battery present
        put(0x4D, 0);
        put(0x36, 0);
        put(0x4B, 0);
        put(0x2B, 0);
        put(0x2C, 0);
        put(0x5E, 0);
        put(0x1C, 0);       // boost
        put(0x1D, 0);       // buck
        put(0x3A, -1);      // delay before shutdown
        put(0x3B, -1);      // delay before startup
        put(0x38, 2);       // UPS beeper enabled
        put(0x74, 2);       // battery beeper enabled
        put(0x0F, 10000);   // output rating, tenths of VA
    }

    public static void main(String[] args) throws Exception {
        final HidUpsStandIn ups = new HidUpsStandIn();
        String controlFile = null;
        for (int i = 0; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            String key = eq < 0 ? "port" : args[i].substring(0, eq);
            String value = args[i].substring(eq + 1);
            if (key.equals("port")) {
                ups.port = Integer.parseInt(value);
            } else if (key.equals("vid")) {
                ups.vendorId = (int) number(value);
            } else if (key.equals("pid")) {
                ups.productId = (int) number(value);
            } else if (key.equals("serial")) {
                ups.serial = value;
            } else if (key.equals("control")) {
                controlFile = value;
            }
        }
        if (controlFile != null) {
            SerialUpsStandIn.startControlFileReader(ups::apply, controlFile);
        }
        ups.plug();
        SerialUpsStandIn.applyLines(new BufferedReader(new InputStreamReader(System.in)), ups::apply);
        // stdin closed (started in the background): keep serving until killed or told to quit
        while (true) {
            Thread.sleep(60000);
        }
    }

    static long number(String s) {
        s = s.trim().toLowerCase();
        if (s.startsWith("0x")) {
            return Long.parseLong(s.substring(2), 16);
        }
        return Long.parseLong(s);
    }

    void put(int id, long value) {
        reports.put(Integer.valueOf(id), Long.valueOf(value));
    }

    /**
     * Opens the port and serves each connection in its own thread.
     */
    synchronized void plug() throws Exception {
        if (server != null) {
            return;
        }
        server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        final ServerSocket s = server;
        Thread t = new Thread() {
            public void run() {
                try {
                    while (true) {
                        serve(s.accept());
                    }
                } catch (Exception e) {
                }
            }
        };
        t.setDaemon(true);
        t.start();
        System.out.println("HID UPS stand-in on 127.0.0.1:" + port + " vid=0x" + Integer.toHexString(vendorId)
                + " pid=0x" + Integer.toHexString(productId) + " serial=" + serial);
    }

    /**
     * Closes the port and every connection: the UPS has left the bus.
     */
    synchronized void unplug() {
        try {
            if (server != null) {
                server.close();
            }
            for (int i = 0; i < clients.size(); i++) {
                ((Socket) clients.get(i)).close();
            }
        } catch (Exception e) {
        }
        server = null;
        clients.clear();
        System.out.println("unplugged");
    }

    void serve(final Socket socket) {
        synchronized (this) {
            clients.add(socket);
        }
        Thread t = new Thread() {
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                    OutputStream out = socket.getOutputStream();
                    String line;
                    while ((line = in.readLine()) != null) {
                        out.write((answer(line.trim()) + "\n").getBytes("ISO-8859-1"));
                        out.flush();
                    }
                } catch (Exception e) {
                }
                synchronized (HidUpsStandIn.this) {
                    clients.remove(socket);
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    synchronized String answer(String request) {
        update();
        String[] w = request.split("\\s+");
        try {
            if (w[0].equals("INFO")) {
                return vendorId + " " + productId + " " + serial;
            }
            if (w[0].equals("GET")) {
                Long value = (Long) reports.get(Integer.valueOf(Integer.parseInt(w[1])));
                if (value == null) {
                    return "" + NOT_SUPPORTED;
                }
                return "0 " + value;
            }
            if (w[0].equals("SET")) {
                return "" + set(Integer.parseInt(w[1]), Long.parseLong(w[2]));
            }
        } catch (Exception e) {
        }
        return "" + NOT_SUPPORTED;
    }

    /**
     * A write from the monitor; returns the result code.
     */
    int set(int id, long value) {
        if (!reports.containsKey(Integer.valueOf(id))) {
            return NOT_SUPPORTED;
        }
        System.out.println("set 0x" + Integer.toHexString(id) + " " + value);
        long now = System.currentTimeMillis();
        if (id == 0x03) {
            if (value == 1 || value == 2) {
                testEnd = now + (value == 1 ? 10000L : 30000L);
                put(0x03, 5);
            } else if (value == 3 && testEnd != 0) {
                testEnd = 0;
                put(0x03, 4);
            }
            mode();
            return 0;
        }
        if (id == 0x3A) {
            shutdownAt = value < 0 ? 0 : now + value * 1000L;
        } else if (id == 0x3B) {
            startupAt = value < 0 ? 0 : now + value * 1000L;
        }
        put(id, value);
        return 0;
    }

    /**
     * Moves the test and the countdowns on to the present time.
     */
    void update() {
        long now = System.currentTimeMillis();
        if (testEnd != 0 && now >= testEnd) {
            testEnd = 0;
            put(0x03, 1);
        }
        if (shutdownAt != 0 && now >= shutdownAt) {
            shutdownAt = 0;
            outputOff = true;
        }
        if (startupAt != 0 && now >= startupAt && shutdownAt == 0) {
            startupAt = 0;
            outputOff = false;
        }
        keep(0x3A, shutdownAt == 0 ? -1 : (shutdownAt - now) / 1000);
        keep(0x3B, startupAt == 0 ? -1 : (startupAt - now) / 1000);
        keep(0x49, outputOff ? 0 : 1);
        keep(0x6B, outputOff ? 0 : outputVolt);
        keep(0x40, outputOff ? 0 : outputLoad);
        mode();
    }

    /**
     * Sets a report the UPS has; one removed with "set ID none" stays away.
     */
    void keep(int id, long value) {
        if (reports.containsKey(Integer.valueOf(id))) {
            put(id, value);
        }
    }

    /**
     * Working mode (0x57) from the state: 6 fault, 1 standby (output off), 5 battery test,
     * 4 on battery, 3 line.
     */
    void mode() {
        long mode = 3;
        if (upsFail) {
            mode = 6;
        } else if (outputOff) {
            mode = 1;
        } else if (testEnd != 0) {
            mode = 5;
        } else if (onBattery) {
            mode = 4;
        }
        keep(0x57, mode);
    }

    /**
     * Applies one control line; returns false for an unknown one.
     */
    synchronized boolean apply(String line) {
        String[] w = line.trim().split("\\s+");
        if (w.length == 0 || w[0].equals("")) {
            return true;
        }
        String key = w[0].toLowerCase();
        boolean on = w.length > 1 && w[1].equalsIgnoreCase("on");
        try {
            update();
            if (key.equals("battery")) {
                onBattery = on;
                keep(0x41, on ? 0 : 1);
                keep(0x5F, on ? 0 : mainsVolt);
                keep(0x1B, on ? 0 : mainsFreq);
                mode();
            } else if (key.equals("low")) {
                keep(0x42, on ? 1 : 0);
            } else if (key.equals("fail")) {
                upsFail = on;
                keep(0x4A, on ? 1 : 0);
                mode();
            } else if (key.equals("unplug")) {
                unplug();
            } else if (key.equals("plug")) {
                plug();
            } else if (key.equals("set")) {
                int id = (int) number(w[1]);
                if (w[2].equalsIgnoreCase("none")) {
                    reports.remove(Integer.valueOf(id));
                } else {
                    long value = number(w[2]);
                    if (id == 0x6B) {
                        outputVolt = value;
                    } else if (id == 0x40) {
                        outputLoad = value;
                    } else if (id == 0x5F) {
                        mainsVolt = value;
                    } else if (id == 0x1B) {
                        mainsFreq = value;
                    }
                    put(id, value);
                }
            } else if (key.equals("get")) {
                int id = (int) number(w[1]);
                System.out.println("0x" + Integer.toHexString(id) + " = " + reports.get(Integer.valueOf(id)));
            } else if (key.equals("status")) {
                for (Iterator it = reports.entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    System.out.println("0x" + Integer.toHexString(((Integer) e.getKey()).intValue()) + " = " + e.getValue());
                }
            } else if (key.equals("quit")) {
                System.exit(0);
            } else {
                System.out.println("unknown: " + line);
                return false;
            }
        } catch (Exception e) {
            System.out.println("bad line: " + line);
            return false;
        }
        return true;
    }
}
