/*
 * Forwards each mouse release on the attached component to the owning dialog's
 * tableView_mouseReleased handler.
 */
package manager2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Dialog_Broadcast$1 extends MouseAdapter {
    private final Dialog_Broadcast owner;

    Dialog_Broadcast$1(Dialog_Broadcast owner) {

        this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
        owner.tableView_mouseReleased(e);
    }
}
