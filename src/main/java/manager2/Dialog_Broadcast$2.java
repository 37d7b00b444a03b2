/*
 * Forwards each mouse release on the attached component to the owning dialog's
 * tableViewSMR_mouseReleased handler.
 */
package manager2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Dialog_Broadcast$2 extends MouseAdapter {
    private final Dialog_Broadcast owner;

    Dialog_Broadcast$2(Dialog_Broadcast owner) {

        this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
        owner.tableViewSMR_mouseReleased(e);
    }
}
