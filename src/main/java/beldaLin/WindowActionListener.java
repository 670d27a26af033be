/*
 * Opens a terminal through Window.openTerminal each time an action fires; an IOException from that
 * call is caught and nothing else is done.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

final class WindowActionListener implements ActionListener {
    private Window window;

    WindowActionListener(Window window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            Window.openTerminal();
        } catch (IOException exception) {
        }
    }
}
