/*
 * Forwards each mouse release on the attached component to the owning dialog's
 * tableView_mouseReleased handler.
 */
package manager2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Dialog_DryContactAlarmSetting$1 extends MouseAdapter {
    private final Dialog_DryContactAlarmSetting owner;

    Dialog_DryContactAlarmSetting$1(Dialog_DryContactAlarmSetting owner) {

        this.owner = owner;
    }

    public void mouseReleased(MouseEvent e) {
        owner.tableView_mouseReleased(e);
    }
}
