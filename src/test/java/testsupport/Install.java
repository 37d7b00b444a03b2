package testsupport;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalnono.SimpleRMIInterface;

/**
 * A throw-away install folder for one test class: its own portConfig.rmi on a free port, the
 * programs started in it as separate processes on the test classpath, all stopped by close().
 */
public class Install implements AutoCloseable {

    public final File dir;
    public final int port;
    private final List<Process> processes = new ArrayList<>();

    public Install() throws IOException {
        dir = Files.createTempDirectory("ups-install").toFile();
        port = freePort();
        // Programs started with this folder as their working directory find the data server port
        // here, written as "port=N." with the period.
        Files.writeString(new File(dir, "portConfig.rmi").toPath(), "port=" + port + ".\n");
    }

    public static int freePort() throws IOException {
        // Port 0 lets the system pick a port. The socket is closed before returning, so the port
        // is free but not reserved.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Starts mainClass in this folder; its output goes to NAME.out there. JVM options may come
     * first, in place of mainClass, with the main class then in args.
     */
    public Process start(String mainClass, String... args) throws IOException {
        // The same Java home and classpath as the test. The headless setting is passed on and
        // defaults to false.
        List<String> cmd = new ArrayList<>(Arrays.asList(
                System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "-Djava.awt.headless=" + System.getProperty("java.awt.headless", "false"), mainClass));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir)
                .redirectErrorStream(true)
                .redirectOutput(new File(dir, outName(mainClass, args)));
        // stubs/bin comes first, so its commands shadow the system's. The path is relative to the
        // test's working directory and joined with ':', the Unix separator.
        pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + ":" + System.getenv("PATH"));
        pb.environment().put("SHUTDOWN_STANDIN_LOG", new File(dir, "shutdown-standin.log").getPath());
        Process p = pb.start();
        processes.add(p);
        return p;
    }

    /**
     * Skips leading JVM options and uses the first other argument: "-Dp=1" followed by
     * "monitor1.Monitor1" gives "Monitor1.out".
     */
    private static String outName(String first, String[] args) {
        for (String a : args) {
            if (first.startsWith("-")) first = a;
        }
        return first.substring(first.lastIndexOf('.') + 1) + ".out";
    }

    /** Starts the data server here and returns its stub once it answers. */
    public SimpleRMIInterface startDataServer() throws Exception {
        start("jalnono.jalnoNo");
        return connect();
    }

    public SimpleRMIInterface connect() throws Exception {
        return connect(port);
    }

    /** The data server on this port of 127.0.0.1, once it answers. */
    public static SimpleRMIInterface connect(int port) throws Exception {
        Exception last = null;
        // Tries 100 times, 100 ms apart (about 10 s), then throws the last lookup error.
        for (int i = 0; i < 100; i++) {
            try {
                return (SimpleRMIInterface) Naming.lookup("rmi://127.0.0.1:" + port + "/SimpleRMIImpl");
            } catch (Exception e) {
                last = e;
                Thread.sleep(100);
            }
        }
        throw last;
    }

    public File file(String name) {
        return new File(dir, name);
    }

    public void close() {
        for (Process p : processes) {
            // Killing a process does not kill its children, so the descendants are killed first.
            p.descendants().forEach(ProcessHandle::destroyForcibly);
            p.destroyForcibly();
        }
        // All processes are waited for so that their files are released before the folder is
        // deleted.
        for (Process p : processes) {
            try {
                p.waitFor();
            } catch (InterruptedException e) {
            }
        }
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
            // Reverse path order deletes the files before their folders. Files that fail to delete
            // are left.
            files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        } catch (IOException e) {
        }
    }
}
