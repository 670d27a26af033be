package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

/**
 * Prompts for the password of the active area and stores the returned password for that area.
 */
final class PasswordButtonListener implements ActionListener {

	private final JPasswordField passwordField;
	private final JPasswordField secondPasswordField;

	/**
	 * The window argument is not stored. The passwords live in Window's static fields, not in this
	 * listener.
	 */
	PasswordButtonListener(Window window, JPasswordField passwordField, JPasswordField secondPasswordField) {

		this.passwordField = passwordField;
		this.secondPasswordField = secondPasswordField;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// The first area is handled when it is active. Otherwise the second area is handled only
		// when Window.secondActive is set, and with neither flag set nothing happens.
		if (Window.firstActive) {
			// Whatever promptPassword returns replaces the stored value, including null if it
			// returns null.
			Window.firstPassword = Window.promptPassword(passwordField, Window.firstPassword);

		} else if (Window.secondActive) {

			Window.secondPassword = Window.promptPassword(secondPasswordField, Window.secondPassword);
		}
	}
}
