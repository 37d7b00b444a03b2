/*
 * Passes each key release on the attached component to the owning dialog's
 * tableViewATS_keyReleased handler.
 */
package manager2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Dialog_EventSetting1$8 extends KeyAdapter {
    private final Dialog_EventSetting1 owner;

    Dialog_EventSetting1$8(Dialog_EventSetting1 owner) {

        this.owner = owner;
    }

    public void keyReleased(KeyEvent e) {
        owner.tableViewATS_keyReleased(e);
    }
}
