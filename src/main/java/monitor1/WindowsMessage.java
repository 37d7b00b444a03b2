package monitor1;

import java.util.concurrent.TimeUnit;

/**
 * Windows network message ("net send"): util.sendMessage sends the event texts to every user
 * ("*"), to the domain or to the listed computers, on the Windows codes only.
 * <p>
 * The message goes through the "net send" command. Windows versions without the messenger
 * service answer it with an error; the text then goes through "msg" to the sessions of the
 * computer (or of this computer for "*").
 */
public class WindowsMessage {

    public WindowsMessage() {
    }

    /**
     * @param computer the computer that delivers the message ("*" for all)
     * @param from the sender's name, put before the text where the command does not show it
     * @param to the user, computer or domain the message is for ("*" for all)
     * @param text the message
     */
    public static void sendMessage(String computer, String from, String to, String text) throws Exception {
        if (run(new String[] {"net", "send", to, text}) == 0) {
            return;
        }
        String message = from + ": " + text;
        if (computer.equals("*")) {
            run(new String[] {"msg", "*", message});
        } else {
            run(new String[] {"msg", "*", "/server:" + computer, message});
        }
    }

    /** Runs the command and returns its exit value (-1 when it is still running after 30 s). */
    static int run(String[] cmdArray) throws Exception {
        Process child = Runtime.getRuntime().exec(cmdArray);
        if (!child.waitFor(30, TimeUnit.SECONDS)) {
            child.destroy();
            return -1;
        }
        return child.exitValue();
    }
}
