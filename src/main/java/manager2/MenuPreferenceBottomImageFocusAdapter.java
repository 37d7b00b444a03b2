/*
 * Focus listener that forwards each gained-focus event, unchanged, to
 * menuPreferenceBottomImage_focusGained on the Manager2 instance given at construction.
 */
package manager2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MenuPreferenceBottomImageFocusAdapter extends FocusAdapter
{
    private final Manager2 manager;
    
    MenuPreferenceBottomImageFocusAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
public void focusGained(FocusEvent e) {
  manager.menuPreferenceBottomImage_focusGained(e);
}
}
