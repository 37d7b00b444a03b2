/*
 * Focus listener that reacts to a gained-focus event by calling menuControl_focusGained on the
 * Manager2 given at construction, without passing the event.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuControlFocusAdapter extends FocusAdapter
{
    private final Manager2 manager;
    
    MenuControlFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuControl_focusGained();
}
}
