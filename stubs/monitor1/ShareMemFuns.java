/*
 * Stand-in for the native library behind monitor1.ShareMemFuns (Windows and Mac OS shutdown,
 * suspend, closing the desktop programs, domain name), written from its callers only
 * (monitor1.action.Shutdown, monitor1.util.sendMessage). It never shuts the machine down: each
 * request is appended as one line to a record file, named by the system property
 * shutdown.standin.log, else by the environment variable SHUTDOWN_STANDIN_LOG, else
 * shutdown-standin.log in the working directory (the same file stubs/bin/shutdown writes to).
 */
package monitor1;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareMemFuns {

    public ShareMemFuns() {
    }

    /** OS shutdown; force 1 closes the programs without asking (Windows). */
    public static void ShutdownOS(String mode, int force) {
        record("ShutdownOS " + mode + " " + force);
    }

    /** OS shutdown (Mac). */
    public static void ShutdownOS() {
        record("ShutdownOS");
    }

    /** Suspend to disk (hibernate). */
    public static void SuspendOS() {
        record("SuspendOS");
    }

    /** Asks the desktop programs to save their files (1) and quit before the shutdown. */
    public static void SaveAndQuit(int enableSaveFile) {
        record("SaveAndQuit " + enableSaveFile);
    }

    /** The Windows domain (or workgroup) of this computer; "" when there is none. */
    public static String getDomainName(int os) {
        String domain = System.getenv("USERDOMAIN");
        return domain == null ? "" : domain;
    }

    static synchronized void record(String request) {
        String name = System.getProperty("shutdown.standin.log");
        if (name == null || name.equals("")) {
            name = System.getenv("SHUTDOWN_STANDIN_LOG");
        }
        if (name == null || name.equals("")) {
            name = "shutdown-standin.log";
        }
        try {
            FileWriter w = new FileWriter(name, true);
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " ShareMemFuns " + request + "\n");
            w.close();
        } catch (IOException e) {
            System.err.println("ShareMemFuns stand-in: " + request + " (" + e + ")");
        }
    }
}
