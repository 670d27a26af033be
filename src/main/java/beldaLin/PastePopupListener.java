/*
 * Pastes clipboard contents into the active editor, chosen by the shared Window.firstActive and
 * Window.secondActive flags; with neither set the action does nothing.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

final class PastePopupListener implements ActionListener {
    private final JTextArea firstArea;
        private final JTextArea secondArea;
        
        PastePopupListener(Window outerInstance, JTextArea firstArea, JTextArea secondArea) {
            this.firstArea = firstArea;
            this.secondArea = secondArea;
        }

        @Override
        public final void actionPerformed(ActionEvent event) {
            // firstActive takes priority over secondActive here, as in the other
            // editor-routing listeners.
            if (Window.firstActive) {
                // paste() replaces the area's current selection, if there is one, with the
                // clipboard contents.
                firstArea.paste();
            } else if (Window.secondActive) {
                secondArea.paste();
            }
        }
    }
