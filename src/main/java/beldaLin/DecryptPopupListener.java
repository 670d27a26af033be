/*
 * Popup-menu decrypt action. It uses the first editor when Window.firstActive is set, otherwise
 * the second when Window.secondActive is set. It prompts for that editor's password first if
 * needed, then calls Window.decryptText.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

final class DecryptPopupListener implements ActionListener {
	private Window window;
	private final JPasswordField passwordField;
	private final JTextPane textPane;
	private final JTextArea textArea;
	/**
	 * Ten items whose names skip menuItem1; they are forwarded in this order to decryptText.
	 */
	private final JMenuItem menuItem, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7,
			menuItem8, menuItem9, menuItem10;
	/**
	 * The second editor's password field and area, read only when the second editor is active.
	 */
	private final JPasswordField secondPasswordField;
	private final JTextArea secondTextArea;

	DecryptPopupListener(Window window, JPasswordField passwordField, JTextPane textPane, JTextArea textArea,
			JMenuItem menuItem, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5,
			JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9, JMenuItem menuItem10,
			JPasswordField secondPasswordField, JTextArea secondTextArea) {
		this.window = window;
		this.passwordField = passwordField;
		this.textPane = textPane;
		this.textArea = textArea;
		this.menuItem = menuItem;
		this.menuItem2 = menuItem2;
		this.menuItem3 = menuItem3;
		this.menuItem4 = menuItem4;
		this.menuItem5 = menuItem5;
		this.menuItem6 = menuItem6;
		this.menuItem7 = menuItem7;
		this.menuItem8 = menuItem8;
		this.menuItem9 = menuItem9;
		this.menuItem10 = menuItem10;
		this.secondPasswordField = secondPasswordField;
		this.secondTextArea = secondTextArea;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// When neither flag is set, the popup choice does nothing.
		if (Window.firstActive) {
			// prompt again when nothing is stored yet or the entered password is shorter than 8 characters
			if (Window.firstPassword.isEmpty() || passwordField.getPassword().length < 8) {
				Window.firstPassword = Window.promptPassword(passwordField, Window.firstPassword);
			}
			// Uses firstPassword after the prompt may have replaced it, so decryption sees the
			// value promptPassword returned.
			Window.decryptText(textPane, textArea, passwordField, Window.firstPassword, menuItem, menuItem2, menuItem3,
					menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9, menuItem10);
		} else {
			if (Window.secondActive) {
				// Same rule as for the first editor. An empty Window.secondPassword, or a second
				// field shorter than 8 characters (say 5), brings up the prompt and stores its
				// result in Window.secondPassword.
				if (Window.secondPassword.isEmpty() || secondPasswordField.getPassword().length < 8) {
					Window.secondPassword = Window.promptPassword(secondPasswordField, Window.secondPassword);
				}
				// The second branch reuses the shared text pane and the same menu items, changing
				// only the area, field and password.
				Window.decryptText(textPane, secondTextArea, secondPasswordField, Window.secondPassword, menuItem,
						menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9,
						menuItem10);
			}
		}
	}
}
