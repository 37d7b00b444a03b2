/*
 * Replacement for javax.comm over jSerialComm (com.fazecast:jSerialComm), written from its callers
 * (monitor1.ModemCom, monitor1.ThreadCom1): only the members they use.
 */
package javax.comm;

import java.io.InputStream;
import java.io.OutputStream;

import com.fazecast.jSerialComm.SerialPortDataListener;

/**
 * An open serial port; CommPortIdentifier.open makes it.
 */
public class SerialPort {

    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int PARITY_NONE = 0;

    private com.fazecast.jSerialComm.SerialPort port;
    private String name;
    private boolean notifyOnData = false;

    SerialPort(com.fazecast.jSerialComm.SerialPort port, String name) {
        this.port = port;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public InputStream getInputStream() {
        return port.getInputStream();
    }

    public OutputStream getOutputStream() {
        return port.getOutputStream();
    }

    /**
     * Sets baud rate, data bits, stop bits and parity (the javax.comm constants have the values
     * jSerialComm uses).
     */
    public void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity) {
        // Throws no UnsupportedCommOperationException, unlike javax.comm, for settings the port
        // refuses.
        port.setComPortParameters(baudRate, dataBits, stopBits, parity);
    }

    public void setDTR(boolean on) {
        if (on) {
            port.setDTR();
        } else {
            port.clearDTR();
        }
    }

    public void setRTS(boolean on) {
        if (on) {
            port.setRTS();
        } else {
            port.clearRTS();
        }
    }

    /**
     * Calls the listener with a DATA_AVAILABLE event whenever bytes arrive, once
     * notifyOnDataAvailable(true) has been called.
     */
    public void addEventListener(final SerialPortEventListener listener) {
        // A second listener gets no TooManyListenersException here, which javax.comm throws.
        port.addDataListener(new SerialPortDataListener() {
            public int getListeningEvents() {
                return com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DATA_AVAILABLE;
            }

            public void serialEvent(com.fazecast.jSerialComm.SerialPortEvent event) {
                if (notifyOnData) {
                    listener.serialEvent(new SerialPortEvent(SerialPort.this, SerialPortEvent.DATA_AVAILABLE, false, true));
                }
            }
        });
    }

    public void removeEventListener() {
        port.removeDataListener();
    }

    public void notifyOnDataAvailable(boolean enable) {
        notifyOnData = enable;
    }

    public void close() {
        port.closePort();
    }
}
