/*
 * Holds one dialog, given at construction, and passes every action event to its cancel handler
 * unchanged.
 */
package manager2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to Dialog_UPSCtlCastle.
 */
class Dialog_UPSCtlCastle_jButtonCancel_actionAdapter implements ActionListener {
    /**
     * A null dialog here makes each click throw NullPointerException.
     */
    Dialog_UPSCtlCastle adaptee;

    Dialog_UPSCtlCastle_jButtonCancel_actionAdapter(Dialog_UPSCtlCastle adaptee) {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
	adaptee.jButtonCancel_actionPerformed(e);
    }
}
