/*
 * List model exposing the owning dialog's sPortList array, read on each call so the list reflects
 * the array the dialog currently holds.
 */
package manager2;

import javax.swing.AbstractListModel;

class Dialog_COMPortSetting$1 extends AbstractListModel {
    private final Dialog_COMPortSetting owner;

    Dialog_COMPortSetting$1(Dialog_COMPortSetting owner) {

        this.owner = owner;
    }

    public int getSize() {
        return owner.sPortList.length;
    }

    public Object getElementAt(int index) {
        return owner.sPortList[index];
    }
}
