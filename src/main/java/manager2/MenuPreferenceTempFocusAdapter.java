/*
 * Focus listener that forwards each gained-focus event, unchanged, to
 * menuPreferenceTemp_focusGained on the Manager2 instance given at construction.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuPreferenceTempFocusAdapter extends FocusAdapter
{
    private final Manager2 manager;
    
    MenuPreferenceTempFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuPreferenceTemp_focusGained(e);
}
}
