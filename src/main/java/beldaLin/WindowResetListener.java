package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the window through the static Window.resetWindow; the stored instance is not used.
 */
final class WindowResetListener implements ActionListener {
    private Window window;
    WindowResetListener(Window window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Window.resetWindow();
    }
}
