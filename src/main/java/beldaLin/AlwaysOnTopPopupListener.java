/*
 * Popup-menu version of the on-top toggle. It reads the static Window.alwaysOnTop, switches
 * Window.mainFrame to the opposite setting and updates the toggle button's tooltip and icon.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

final class AlwaysOnTopPopupListener implements ActionListener {
	private final JButton toggleButton;
	AlwaysOnTopPopupListener(Window window, JButton button) {
		this.toggleButton = button;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The icon, tooltip, frame and flag change together so they stay in step.
		if (Window.alwaysOnTop) {
			toggleButton.setToolTipText("Always On Top?");
			toggleButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-pin-1.png")));
			// Pressing once from the on-top state turns pinning off and stores false, so the next
			// press takes the other branch.
			Window.mainFrame.setAlwaysOnTop(false);
			Window.alwaysOnTop = false;
		} else {
			toggleButton.setToolTipText("Always On Top");
			toggleButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-doc-pinned-1.png")));
			Window.mainFrame.setAlwaysOnTop(true);
			Window.alwaysOnTop = true;
		}
	}
}
