package monitor1;

import java.util.concurrent.TimeUnit;

/**
 * Windows network message ("net send"): util.sendMessage sends the event texts to every user
 * ("*"), to the domain or to the listed computers, on the Windows codes only.
 */
public class WindowsMessage {

    public WindowsMessage() {
    }

    /**
     * @param computer the computer that delivers the message ("*" for all)
     * @param from the sender's name
     * @param to the user, computer or domain the message is for ("*" for all)
     * @param text the message
     */
    public static void sendMessage(String computer, String from, String to, String text) throws Exception {
        // The command and its arguments go in as separate array elements, so spaces in the text do
        // not split it into more arguments.
        Process child = Runtime.getRuntime().exec(new String[] {"net", "send", to, text});
        // Waits at most 30 seconds. A child still running then is destroyed, so the caller is
        // never held longer. Exceptions from exec or waitFor reach the caller.
        if (!child.waitFor(30, TimeUnit.SECONDS)) {
            child.destroy();
        }
    }
}
