/*
 * Focus listener that forwards each gained-focus event, unchanged, to menuLogs_focusGained on the
 * Manager2 given at construction.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuLogsFocusAdapter extends FocusAdapter
{
    private final Manager2 manager;
    
    MenuLogsFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuLogs_focusGained(e);
}
}
