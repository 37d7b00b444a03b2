/*
 * Replacement for javax.comm over jSerialComm (com.fazecast:jSerialComm): thrown by
 * CommPortIdentifier.getPortIdentifier for a name that names no port.
 */
package javax.comm;

public class NoSuchPortException extends Exception {

    public NoSuchPortException() {
        super();
    }
}
