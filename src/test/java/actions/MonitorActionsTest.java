package actions;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import monitor.MonitorRun;
import monitor1.EmailUtil;
import monitor1.util;
import testsupport.Install;

/**
 * The monitor's actions, run from its start: a serial UPS stand-in (the line recorded by socat -v),
 * a GSM modem stand-in and a GreenMail SMTP server. In name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MonitorActionsTest {

    static MonitorRun run;
    static Process line;
    static PrintWriter ups;
    static GreenMail mail;
    static String port, modem;
    static int smtp, smtps;

    @BeforeClass
    public static void start() throws Exception {
        run = new MonitorRun();
        File a = run.install.file("ttyUPS"), b = run.install.file("ttyUPS-ups");
        line = new ProcessBuilder("socat", "-v", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0,link=" + b)
                .redirectErrorStream(true).redirectOutput(run.install.file("line.log")).start();
        waitFor("terminals", 5, () -> a.exists() && b.exists());
        ups = run.standIn("standin.SerialUpsStandIn", b.getPath());
        run.pty("ttyModem");
        run.standIn("standin.GsmModemStandIn", run.install.file("ttyModem-ups").getPath(), "log=" + run.install.file("sms.log"));
        port = a.getPath();
        modem = run.install.file("ttyModem").getPath();
        smtp = Install.freePort();
        smtps = Install.freePort();
        mail = new GreenMail(new ServerSetup[] {new ServerSetup(smtp, "127.0.0.1", "smtp"), new ServerSetup(smtps, "127.0.0.1", "smtps")});
        mail.start();
        // the modem's port is one of the PC ports; SMS and test SMS settings
        util.cclsetData(OS, 2207, 1, "", -1L, 0);
        util.cclsetData(OS, 2208, -1, modem, 0L, 0);
        util.cclsetData(OS, 270, -1, modem, -1L, 0);
        util.cclsetData(OS, 271, 9600, "", -1L, 0);
        util.cclsetData(OS, 277, -1, modem, -1L, 0);
        util.cclsetData(OS, 278, 9600, "", -1L, 0);
        run.saveConfig(port, 0);
        run.install.start("monitor1.Monitor1");
        waitFor("first poll", 15, () -> run.ups(902, 0) == 2300);
    }

    @AfterClass
    public static void stop() {
        mail.stop();
        line.destroy();
        run.close();
    }

    static void set(int slot, int value, int index) {
        util.cclsetData(OS, slot, value, "", index, 0);
    }

    static void set(int slot, String value) {
        util.cclsetData(OS, slot, -1, value, -1L, 0);
    }

    static void ups(int slot, int value) {
        util.cclsetUPSInfoData(OS, slot, value, "", -1L, 0, 0, -1, 0);
    }

    /** Puts the UPS on battery (or back) and waits until the monitor has seen it. */
    static void battery(boolean on) throws Exception {
        ups.println("battery " + (on ? "on" : "off"));
        waitFor("battery " + on, 10, () -> (run.ups(701, 0) & 32) == (on ? 32 : 0));
    }

    /** What the monitor sent on the UPS line. */
    static String sent() throws Exception {
        return new String(Files.readAllBytes(run.install.file("line.log").toPath()), StandardCharsets.ISO_8859_1);
    }

    static String text(String file) throws Exception {
        return String.join("\n", run.lines(file));
    }

    @Test
    public void acFailPastDelayShutsDownRestoreBeforeCancels() throws Exception {
        ups(809, 8);
        ups(812, 1);
        ups(815, 1);
        ups(825, 1);
        ups(810, 12);
        battery(true);
        Thread.sleep(3000);
        battery(false);
        Thread.sleep(9000);
        assertFalse(run.install.file("shutdown-standin.log").exists());
        assertFalse(sent().contains("S.2"));
        battery(true);
        waitFor("OS shutdown", 40, () -> text("shutdown-standin.log").contains("poweroff"));
        assertTrue(sent().contains("S.2R0001"));
        battery(false);
        ups(812, 0);
        ups(815, 0);
    }

    @Test
    public void emailsReachSmtpServer() throws Exception {
        set(215, "ops@example.test,ups@example.test,127.0.0.1,0,," + smtp + ",0,");
        set(116, 14, -1);
        waitFor("test mail", 20, () -> mail.getReceivedMessages().length == 1);
        assertTrue(GreenMailUtil.getBody(mail.getReceivedMessages()[0]).contains("Congratulations! Your email address and SMTP settings are right."));
        set(214, "ups@example.test");
        set(216, "127.0.0.1");
        set(213, smtp, -1);
        set(2106, 1, -1);
        util.cclsetData(OS, 2107, -1, "ops2@example.test", 0L, 0);
        set(2108, 1, 0);
        set(316, 1, 16);
        battery(true);
        battery(false);
        waitFor("event mail", 20, () -> mail.getReceivedMessages().length == 2);
        MimeMessage m = mail.getReceivedMessages()[1];
        assertEquals("ops2@example.test AC Fail", m.getAllRecipients()[0] + " " + m.getSubject());
        assertTrue(GreenMailUtil.getBody(m).contains("LINE-INT in " + port));
        // SSL mode (encryption 1) with the JDK's provider; GreenMail's certificate is trusted here
        File store = run.install.file("greenmail.p12");
        Files.copy(GreenMail.class.getResourceAsStream("/greenmail.p12"), store.toPath());
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        EmailUtil.sendEMail(OS, "over SSL", "text", "127.0.0.1", "ups@example.test", "ssl@example.test", 0, "", "UTF-8", false, false, smtps, 1);
        assertEquals("over SSL", mail.getReceivedMessages()[2].getSubject());
        // a mail that the server does not take reaches the caller as an error
        assertThrows(MessagingException.class, () -> EmailUtil.sendEMail(OS, "no server", "text", "127.0.0.1", "ups@example.test", "ops@example.test", 0, "", "UTF-8", false, false, 1, 0));
    }

    @Test
    public void pagerDialsOnEvent() throws Exception {
        // an AC fail with the pager ticked pages its code 3 through the modem of slot 296
        set(296, modem);
        set(289, "95566");
        set(290, "12345");
        set(320, 1, 16);
        battery(true);
        battery(false);
        waitFor("page", 30, () -> text("sms.log").contains("PAGE T95566123453"));
        set(320, 0, 16);
        // the dialler hangs up and frees the port for the SMS test
        Thread.sleep(3000);
    }

    @Test
    public void smsReachModem() throws Exception {
        set(275, "13800000001");
        set(273, 0, -1);
        set(116, 15, -1);
        waitFor("test SMS", 30, () -> text("sms.log").contains("SMS 13800000001 Congratulations! Your SMS settings are right."));
        waitFor("result", 5, () -> util.cclgetDataInt(OS, 273, -1, 0) == 1);
        // the modem thread closes its port a second after the result; what is queued before it
        // ends is dropped, as ModemCom.run has it
        Thread.sleep(3000);
        set(268, "13800000002");
        set(319, 1, 16);
        battery(true);
        battery(false);
        // the text goes in parts of up to 70 characters
        waitFor("event SMS", 30, () -> text("sms.log").contains("SMS 13800000002 LINE-INT on port " + port + " input"));
    }
}
