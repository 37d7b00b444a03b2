/*
 * Replacement for javax.comm over jSerialComm (com.fazecast:jSerialComm), written from its callers
 * (monitor1.util, monitor1.ModemCom, monitor1.ThreadCom1, manager2.mautil): only the members they use.
 */
package javax.comm;

import java.util.Enumeration;
import java.util.Vector;

/**
 * One serial port, known by the name the program stores in its configuration: "COMn" on Windows,
 * the device path elsewhere ("/dev/ttyS0"). Any path jSerialComm can open is accepted, so a
 * pseudo-terminal ("/dev/pts/5") or a symlink to one (as socat makes) works too.
 */
public class CommPortIdentifier {

    public static final int PORT_SERIAL = 1;

    /** ports found on the system by the last scan */
    private static Vector systemPorts = null;
    /** names registered with addPortName; they stay listed after a rescan */
    private static Vector addedPorts = new Vector();

    private String name;

    private CommPortIdentifier(String name) {
        this.name = name;
    }

    /**
     * Lists the system's serial ports and the names added with addPortName. The list is walked
     * live: a name added after the call still comes (ModemCom takes the list before
     * util.updateCOMPort adds its port).
     */
    public static synchronized Enumeration getPortIdentifiers() {
        if (systemPorts == null) {
            initAgain();
        }
        final Vector scanned = systemPorts;
        return new Enumeration() {
            int next = 0;

            public boolean hasMoreElements() {
                synchronized (CommPortIdentifier.class) {
                    return next < scanned.size() + addedPorts.size();
                }
            }

            public Object nextElement() {
                synchronized (CommPortIdentifier.class) {
                    int i = next++;
                    return i < scanned.size() ? scanned.get(i) : addedPorts.get(i - scanned.size());
                }
            }
        };
    }

    /**
     * Rescans the system's serial ports.
     */
    public static synchronized void initAgain() {
        systemPorts = new Vector();
        com.fazecast.jSerialComm.SerialPort[] ports = com.fazecast.jSerialComm.SerialPort.getCommPorts();
        boolean windows = System.getProperty("os.name", "").startsWith("Windows");
        for (int i = 0; i < ports.length; i++) {
            String portName = windows ? ports[i].getSystemPortName() : ports[i].getSystemPortPath();
            systemPorts.add(new CommPortIdentifier(portName));
        }
    }

    /**
     * Registers a port by name (the program adds the ports saved in its configuration). Only
     * PORT_SERIAL is used; the driver argument is ignored.
     */
    public static synchronized void addPortName(String portName, int portType, Object driver) {
        if (find(addedPorts, portName) == null) {
            addedPorts.add(new CommPortIdentifier(portName));
        }
    }

    /**
     * Returns the identifier of the named port: a listed one, or any name jSerialComm accepts.
     */
    public static synchronized CommPortIdentifier getPortIdentifier(String portName) throws NoSuchPortException {
        if (systemPorts == null) {
            initAgain();
        }
        CommPortIdentifier id = find(systemPorts, portName);
        if (id == null) {
            id = find(addedPorts, portName);
        }
        if (id != null) {
            return id;
        }
        try {
            com.fazecast.jSerialComm.SerialPort.getCommPort(portName);
        } catch (RuntimeException e) {
            throw new NoSuchPortException();
        }
        return new CommPortIdentifier(portName);
    }

    private static CommPortIdentifier find(Vector list, String portName) {
        for (int i = 0; i < list.size(); i++) {
            CommPortIdentifier id = (CommPortIdentifier) list.get(i);
            if (id.name.equals(portName)) {
                return id;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getPortType() {
        // Always PORT_SERIAL here, even for a name that is no serial port; javax.comm also reports
        // PORT_PARALLEL for parallel ports.
        return PORT_SERIAL;
    }

    /**
     * Opens the port. The owner name and the time-out are not used: the port either opens at once
     * or PortInUseException is thrown.
     */
    public SerialPort open(String owner, int timeout) throws PortInUseException {
        com.fazecast.jSerialComm.SerialPort port;
        try {
            port = com.fazecast.jSerialComm.SerialPort.getCommPort(name);
        } catch (RuntimeException e) {
            throw new PortInUseException();
        }
        // Unlike javax.comm, a port held by another program fails at once instead of after waiting
        // up to timeout milliseconds.
        if (!port.openPort()) {
            throw new PortInUseException();
        }
        // A read blocks until at least one byte has come, as javax.comm's does by default.
        port.setComPortTimeouts(com.fazecast.jSerialComm.SerialPort.TIMEOUT_READ_SEMI_BLOCKING, 0, 0);
        return new SerialPort(port, name);
    }
}
