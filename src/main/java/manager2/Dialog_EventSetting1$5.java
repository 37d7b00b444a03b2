/*
 * Forwards each mouse release on the attached component to the owning dialog's
 * tableViewSMR_mouseReleased handler.
 */
package manager2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Dialog_EventSetting1$5 extends MouseAdapter {
    private final Dialog_EventSetting1 owner;

    Dialog_EventSetting1$5(Dialog_EventSetting1 owner) {

        this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
        owner.tableViewSMR_mouseReleased(e);
    }
}
