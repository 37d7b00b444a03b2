/*
 * Builds a small dialog showing the product name and version in a one-column grid above a single
 * OK button that closes it through cancel.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sclass.SVersionClass;

/**
 * Product name and version of this build (SVersionClass).
 */
public class Dialog_About extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    /**
     * Zero rows with one column stacks any number of labels vertically with 4 px gaps.
     */
    JPanel jPanelText = new JPanel(new GridLayout(0, 1, 4, 4));
    JLabel jLabelProduct = new JLabel();
    JLabel jLabelVersion = new JLabel();
    JButton jButtonOK = new JButton();

    /**Construct the dialog*/
    public Dialog_About(Frame parent) {
        super(parent);
        jbInit();
        // Packed after jbInit so the window fits the finished labels.
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuHelpAbout"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jLabelProduct.setText(SVersionClass.getProductName());
        jLabelVersion.setText(mautil.magetResourceMsg("Dialog_About_Version") + " " + SVersionClass.getVersionNumber());

        jPanelText.add(jLabelProduct);
        jPanelText.add(jLabelVersion);

        // OK only closes the dialog; there is nothing to save.
        jButtonOK.addActionListener(e -> cancel());

        jPanel1.setBorder(BorderFactory.createEmptyBorder(12, 16, 8, 16));
        jPanel1.add(jPanelText, BorderLayout.CENTER);
        jPanel1.add(buttons(jButtonOK), BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }
}
