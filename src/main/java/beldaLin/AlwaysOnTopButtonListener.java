/*
 * Toggles whether the main frame stays above other windows. It reads and flips the shared static
 * Window.alwaysOnTop and keeps the button's tooltip and pin icon in step with it.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

final class AlwaysOnTopButtonListener implements ActionListener {

	private final JButton b5;

	AlwaysOnTopButtonListener(final Window window, final JButton b5) {
		super();
		this.b5 = b5;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// When the frame is pinned, the tooltip gains a question mark and the plain pin icon
		// returns, offering to pin again.
		if (Window.alwaysOnTop) {
			this.b5.setToolTipText("Always On Top?");
			this.b5.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-pin-1.png")));
			Window.mainFrame.setAlwaysOnTop(false);
			Window.alwaysOnTop = false;
		} else {
			this.b5.setToolTipText("Always On Top");
			this.b5.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-doc-pinned-1.png")));
			Window.mainFrame.setAlwaysOnTop(true);
			Window.alwaysOnTop = true;
		}
	}
}
