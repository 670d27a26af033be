/*
 * Popup version of select-all. Window.firstActive is checked before Window.secondActive, so the
 * first area takes precedence, and a click with neither flag set selects nothing.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

final class SelectAllPopupListener implements ActionListener {
    private final JTextArea firstArea;
    private final JTextArea secondArea;
    
    SelectAllPopupListener(Window outerInstance, JTextArea firstArea, JTextArea secondArea) {
        this.firstArea = firstArea;
        this.secondArea = secondArea;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (Window.firstActive) {
            firstArea.selectAll();
        } else if (Window.secondActive) {
            secondArea.selectAll();
        }
    }
}
