package tray;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

/**
 * linux.Config rewrites /etc/fstab: here only in a mount namespace of its own, where a temporary
 * file is bound over /etc/fstab (needs root; skipped otherwise).
 */
public class LinuxConfigTest {

    static List<String> config(String fstab) throws Exception {
        Path f = Files.createTempFile("fstab", "");
        Files.writeString(f, fstab);
        String java = System.getProperty("java.home") + "/bin/java -cp " + System.getProperty("java.class.path");
        // A private mount namespace keeps the bind mount out of sight of the rest of the system.
        // exec makes the exit code Config's own.
        Process p = new ProcessBuilder("unshare", "-m", "--propagation", "private", "sh", "-c",
                "mount --bind " + f + " /etc/fstab && exec " + java + " linux.Config").inheritIO().start();
        // A failed unshare or mount also gives a non-zero exit code.
        assertEquals(0, p.waitFor());
        return Files.readAllLines(f);
    }

    @Test
    public void addsUsbfsLineOnlyWhereMissing() throws Exception {
        assumeTrue("root".equals(System.getProperty("user.name")));
        // The real /etc/fstab, compared at the end to show that it was not changed.
        byte[] real = Files.readAllBytes(Paths.get("/etc/fstab"));
        assertEquals(List.of("proc /proc proc defaults 0 0", "usbfs    /proc/bus/usb    usbfs    defaults  0  0"),
                config("proc /proc proc defaults 0 0\n"));
        // a line that has it stays the only one; its options become "defaults"
        assertEquals(List.of(" usbfs  /proc/bus/usb  usbfs  defaults  0  0 "),
                config("usbfs /proc/bus/usb usbfs devmode=0666 0 0\n"));
        assertArrayEquals(real, Files.readAllBytes(Paths.get("/etc/fstab")));
    }
}
