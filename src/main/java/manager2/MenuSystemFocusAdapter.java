/*
 * Focus listener that forwards each gained-focus event, unchanged, to menuSystem_focusGained on
 * the Manager2 given at construction.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuSystemFocusAdapter extends FocusAdapter
{

    private final Manager2 manager;
    
    MenuSystemFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuSystem_focusGained(e);
}
}
