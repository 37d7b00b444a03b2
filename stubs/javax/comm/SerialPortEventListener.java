/*
 * Replacement for javax.comm over jSerialComm (com.fazecast:jSerialComm), written from its callers
 * (monitor1.ModemCom).
 */
package javax.comm;

import java.util.EventListener;

public interface SerialPortEventListener extends EventListener {

    void serialEvent(SerialPortEvent event);
}
