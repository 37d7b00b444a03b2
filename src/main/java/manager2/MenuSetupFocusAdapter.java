/*
 * Focus listener that forwards each gained-focus event, unchanged, to menuSetup_focusGained on the
 * Manager2 given at construction.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuSetupFocusAdapter extends FocusAdapter
{
    private final Manager2 manager;
    
    MenuSetupFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuSetup_focusGained(e);
}
}
