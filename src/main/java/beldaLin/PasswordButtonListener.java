package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

/**
 * Prompts for the password of the active area and stores the returned name for that area.
 */
final class PasswordButtonListener implements ActionListener {

	private final JPasswordField passwordField;
	private final JPasswordField secondPasswordField;

	PasswordButtonListener(Window window, JPasswordField passwordField, JPasswordField secondPasswordField) {

		this.passwordField = passwordField;
		this.secondPasswordField = secondPasswordField;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// The first area is handled when it is active. Otherwise the second area is handled only
		// when Window.hasSelectionInArea1 is set, and with neither flag set nothing happens.
		if (Window.firstActive) {
			Window.firstFileName = Window.promptPassword(passwordField, Window.firstFileName);

		} else if (Window.hasSelectionInArea1) {

			Window.currentFileName = Window.promptPassword(secondPasswordField, Window.currentFileName);
		}
	}
}
