package snmpcards;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import monitor1.Monitor1;
import monitor1.snmpm.RmiTool;
import monitor1.snmpm.event.OtherTestResultConverter;
import monitor1.snmpm.event.StatusIO;
import monitor1.snmpm.event.Trapid2EpidOther;
import privozo.sutil;
import santak.event.ConstTrap;
import santak.snmpm.mib.EventItem;
import santak.snmpm.mib.UpsMib;
import testsupport.Install;

/** A card's traps as events, and the status word the events leave in the card's data buffer. */
public class CardEventTest {

    static final String UPS = ".1.3.6.1.2.1.33";

    /** An SNMPv2 trap of the UPS-MIB as a card sends it; alarm: the upsWellKnownAlarms number. */
    static SnmpPDU trap(String trap, int alarm) throws Exception {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpAPI.TRP2_REQ_MSG);
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.3.0"), SnmpVar.createVariable("100", SnmpAPI.TIMETICKS)));
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.6.3.1.1.4.1.0"), SnmpVar.createVariable(UPS + trap, (byte) 6)));
        if (alarm > 0)
            pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(UPS + ".1.6.2.1.2.7"), SnmpVar.createVariable(UPS + ".1.6.3." + alarm, (byte) 6)));
        return pdu;
    }

    static List<Integer> events(SnmpPDU pdu) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object e : UpsMib.decodeTrap(pdu))
            ids.add(Trapid2EpidOther.getEpId(((EventItem) e).getTrapid()));
        return ids;
    }

    @Test
    public void trapsGiveTheirEventIds() throws Exception {
        assertEquals(16, (int) events(trap(".2.1", 0)).get(1));                 // on battery: input power failed
        assertEquals(Arrays.asList(1), events(trap(".2.3", 3)));                // alarm added: battery low
        assertEquals(Arrays.asList(17), events(trap(".2.4", 2)));               // alarm removed: power restored
        assertEquals(Arrays.asList(3), events(trap(".2.3", 18)));               // general fault
        assertEquals(Arrays.asList(313), events(trap(".2.3", 8)));              // output overload
        assertEquals(Arrays.asList(7), events(trap(".2.3", 9)));                // on bypass
        assertEquals(Arrays.asList(), events(trap(".2.3", 6)));                 // an alarm the card path does not know
        assertEquals(Arrays.asList(-1), events(trap(".2.2", 0)));               // test completed: by its result instead
        SnmpPDU v1 = trap(".2.1", 0);
        v1.setCommand(SnmpAPI.TRP_REQ_MSG);
        assertEquals(Arrays.asList(), events(v1));
        assertEquals(5, Trapid2EpidOther.getEpId(ConstTrap.ID_ushaCommunicationLost));
        assertEquals(6, Trapid2EpidOther.getEpId(ConstTrap.ID_ushaCommunicationEstablished));
        // the polled test result: passed only after in progress, failed at once
        assertEquals(26, new OtherTestResultConverter(1, 5).getEpId());
        assertEquals(-1, new OtherTestResultConverter(1, 6).getEpId());
        assertEquals(45, new OtherTestResultConverter(3, 5).getEpId());
    }

    static int status() {
        return RmiTool.getDataInt(4116, 3);
    }

    @Test
    public void eventsSetAndClearTheirStatusBits() throws Exception {
        try (Install install = new Install()) {
            Monitor1.myServerObject = install.startDataServer();
            Monitor1.osName = sutil.getosName();
            RmiTool.setDataInt(4103, 3, 2300);
            RmiTool.setDataString(4180, 3, "Stand-in");
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaPowerFail, 0);
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaLowBattery, 0);
            assertEquals(32 | 2, status());
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaPowerRestored, 0);
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaTestInProgress, 0);
            assertEquals(2, status());
            StatusIO.writeUpsTestStatus(3, 5);
            assertEquals(2 | 512, status());
            StatusIO.writeUpsTestStatus(3, 3);
            assertEquals(2, status());
            assertEquals(1024L, RmiTool.getDataLong(4315, 3));
            // no bit in the int word: the long word
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaUpsHotSwapActived, 0);
            assertEquals(2, status());
            assertEquals(1024L | 1L, RmiTool.getDataLong(4315, 3));
            // lost: only bit 16, and the values are cleared but not the model data
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaCommunicationLost, 0);
            assertEquals(16, status());
            assertEquals(0, RmiTool.getDataInt(4103, 3));
            assertEquals("Stand-in", RmiTool.getDataString(4180, 3));
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaCommunicationEstablished, 0);
            assertEquals(0, status());
        }
    }
}
