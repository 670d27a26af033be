package beldaLin;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Listener responsible for toggling the main window between
 * maximized and normal (restored) states.
 *
 * This listener is triggered through a menu item or button
 * and switches the frame state using Java's built-in
 * Frame.MAXIMIZED_BOTH extended state constant.
 *
 */
final class FullScreenPopupListener implements ActionListener {

	/**
	 * Creates the maximize/restore action listener.
	 *
	 * @param window reference to the main window (unused)
	 */
	FullScreenPopupListener(Window window) {
	}

	/**
	 * Called when the user activates the associated control.
	 *
	 * This method:
	 * - Retrieves the current extended state of the frame.
	 * - If the window is already maximized, it restores it.
	 * - Otherwise, it maximizes the window (both horizontally
	 *   and vertically).
	 *
	 * @param e the action event triggered by the control
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only the exact MAXIMIZED_BOTH value counts as maximized. A frame maximized in one
		// direction only, or maximized and iconified together, has a different value and is
		// maximized fully instead of restored.
		int currentState = Window.mainFrame.getExtendedState();

		// Toggle between maximized and restored state
		if (currentState == Frame.MAXIMIZED_BOTH) {
			// JFrame inherits NORMAL and MAXIMIZED_BOTH from Frame, so these are the same
			// constants as the one compared above.
			Window.mainFrame.setExtendedState(JFrame.NORMAL);
		} else {
			// setExtendedState replaces the whole state, so an iconified frame that reaches this
			// branch is also de-iconified.
			Window.mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		}
	}
}
