package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

/**
 * Listener responsible for handling password submission
 * for either the first or second file.
 *
 * This listener determines which file is currently
 * active (first or second) and prompts for the
 * appropriate password.
 *
 */
final class PasswordPopupListener implements ActionListener {

	/** Password field associated with the first file. */
	private final JPasswordField passwordField1;

	/** Password field associated with the second file. */
	private final JPasswordField passwordField2;

	/**
	 * Creates the password submission listener.
	 *
	 * @param window reference to the main window (unused)
	 * @param passwordField1 password field for the first file
	 * @param passwordField2 password field for the second file
	 */
	PasswordPopupListener(Window window, JPasswordField passwordField1, JPasswordField passwordField2) {
		// passwordField1 always serves firstPassword and passwordField2 serves secondPassword.
		// Both fields are final, so this pairing cannot change after construction. If both flags
		// are set, the prompt goes to the first file, because firstActive is checked first.
		this.passwordField1 = passwordField1;
		this.passwordField2 = passwordField2;
	}

	/**
	 * Called when the user submits a password.
	 *
	 * This method:
	 * - Detects whether the first or second file is currently active.
	 * - Prompts the user for the appropriate password and stores the result.
	 *
	 * @param e the action event triggered by the password prompt
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Check if the first file is currently active
		if (Window.firstActive) {
			// The current stored password is handed to promptPassword and replaced by its result. In
			// this listener, that call is the only thing that changes the stored value.
			Window.firstPassword = Window.promptPassword(passwordField1, Window.firstPassword);
		} else {
			// Check if the second file is currently active
			if (Window.secondActive) {
				// When neither firstActive nor secondActive is set, the submission is
				// ignored and neither stored value changes.
				Window.secondPassword = Window.promptPassword(passwordField2, Window.secondPassword);
			}
		}
	}
}
