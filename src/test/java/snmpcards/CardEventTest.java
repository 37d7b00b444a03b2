package snmpcards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import monitor1.Monitor1;
import monitor1.snmpm.RmiTool;
import monitor1.snmpm.event.OtherTestResultConverter;
import monitor1.snmpm.event.StatusIO;
import privozo.sutil;
import santak.event.ConstTrap;
import testsupport.Install;

/** A card's polled test results as events, and the status word the events leave in the card's data buffer. */
public class CardEventTest {

    @Test
    public void polledTestResultsGiveTheirEventIds() {
        // passed only after in progress, failed at once
        assertEquals(26, new OtherTestResultConverter(1, 5).getEpId());
        assertEquals(-1, new OtherTestResultConverter(1, 6).getEpId());
        assertEquals(45, new OtherTestResultConverter(3, 5).getEpId());
    }

    /**
     * The int status word: slot 4116 of data buffer 3.
     */
    static int status() {
        return RmiTool.getDataInt(4116, 3);
    }

    @Test
    public void eventsSetAndClearTheirStatusBits() throws Exception {
        try (Install install = new Install()) {
            Monitor1.myServerObject = install.startDataServer();
            Monitor1.osName = sutil.getosName();
            // Slots 4103 and 4180 are filled here so that the communication-lost step can show
            // which one it clears and which one it keeps.
            RmiTool.setDataInt(4103, 3, 2300);
            RmiTool.setDataString(4180, 3, "Stand-in");
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaPowerFail, 0);
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaLowBattery, 0);
            // Events OR their bits into the word: 32 | 2 = 34.
            assertEquals(32 | 2, status());
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaPowerRestored, 0);
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaTestInProgress, 0);
            // Power restored clears bit 32, the in-progress event adds no bit, and bit 2 stays.
            assertEquals(2, status());
            StatusIO.writeUpsTestStatus(3, 5);
            assertEquals(2 | 512, status());
            StatusIO.writeUpsTestStatus(3, 3);
            // Test status 3 clears bit 512 and puts 1024 into the long word in slot 4315.
            assertEquals(2, status());
            assertEquals(1024L, RmiTool.getDataLong(4315, 3));
            // no bit in the int word: the long word
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaUpsHotSwapActived, 0);
            assertEquals(2, status());
            // Bits in the long word accumulate: 1024 | 1 = 1025.
            assertEquals(1024L | 1L, RmiTool.getDataLong(4315, 3));
            // lost: only bit 16, and the values are cleared but not the model data
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaCommunicationLost, 0);
            // The word becomes exactly 16, which drops the low-battery bit 2 as well.
            assertEquals(16, status());
            assertEquals(0, RmiTool.getDataInt(4103, 3));
            assertEquals("Stand-in", RmiTool.getDataString(4180, 3));
            StatusIO.writeUpsStatus(3, ConstTrap.ID_ushaCommunicationEstablished, 0);
            // Communication established clears 16 to 0 and does not bring back bit 2.
            assertEquals(0, status());
        }
    }
}
