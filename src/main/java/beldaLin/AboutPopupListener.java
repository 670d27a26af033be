package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the About dialog through the static Window.showAboutDialog; the stored instance is not used.
 */
final class AboutPopupListener implements ActionListener {
    private Window window;
    AboutPopupListener(Window window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Window.showAboutDialog();
    }
}
