/*
 * Focus listener that forwards each gained-focus event, unchanged, to menuMonitor_focusGained on
 * the Manager2 given at construction.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuMonitorFocusAdapter extends FocusAdapter
{
    private final Manager2 manager;
    
    MenuMonitorFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuMonitor_focusGained(e);
}
}
