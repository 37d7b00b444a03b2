/*
 * Replacement for javax.comm over jSerialComm (com.fazecast:jSerialComm): thrown by
 * CommPortIdentifier.open when the port cannot be opened.
 */
package javax.comm;

public class PortInUseException extends Exception {

    public PortInUseException() {
        super();
    }
}
