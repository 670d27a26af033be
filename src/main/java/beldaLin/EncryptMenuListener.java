package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Listener responsible for handling file encryption actions.
 *
 * This listener determines whether the first or second
 * file is currently active and prompts for the
 * appropriate password before encrypting.
 *
 */
final class EncryptMenuListener implements ActionListener {

	/** Reference to the main window instance. */
	private Window window;

	/** Reference to the first password field. */
	private final JPasswordField passwordField1;

	/** Reference to the text pane. */
	private final JTextPane textPane;

	/** Reference to the first text area. */
	private final JTextArea textArea;

	/** Menu items handed on to the encryption. */
	private final JMenuItem menuItem1, menuItem2;

	/**
	 * menuItem1 to menuItem10 are passed to encryptText in this order for both files.
	 */
	private final JMenuItem menuItem3, menuItem4;

	/**
	 * Splitting the menu items over several declarations changes nothing. The order that counts is
	 * the constructor's parameter list and the encryptText argument list.
	 */
	private final JMenuItem menuItem5, menuItem6, menuItem7;

	private final JMenuItem menuItem8, menuItem9, menuItem10;

	/** Reference to the second password field. */
	private final JPasswordField passwordField2;

	/** Reference to the second text area. */
	private final JTextArea textArea2;

	/**
	 * Creates the encryption action listener.
	 *
	 * The menu items {@code menuItem1} to {@code menuItem10} are handed on
	 * to the encryption.
	 *
	 * @param window reference to the main window
	 * @param passwordField1 password field for the first file
	 * @param textPane text pane
	 * @param textArea first text area
	 * @param passwordField2 password field for the second file
	 * @param textArea2 second text area
	 */
	EncryptMenuListener(Window window, JPasswordField passwordField1, JTextPane textPane, JTextArea textArea,
			JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6,
			JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9, JMenuItem menuItem10, JPasswordField passwordField2,
			JTextArea textArea2) {
		// The argument order puts both menu-item runs between textArea and passwordField2, so
		// passwordField2 and textArea2 come last.
		super();
		// The active-file flags and stored passwords are Window's static fields, shared with
		// EncryptButtonListener and EncryptPopupListener, so a password prompted for here is
		// reused when those listeners encrypt.
		this.window = window;
		// passwordField1 pairs with firstPassword and passwordField2 with secondPassword. The
		// prompt and encryptText always receive the field and password of the same file.
		this.passwordField1 = passwordField1;
		this.textPane = textPane;
		this.textArea = textArea;
		// The same ten menu items are passed for either file, so both files hand encryptText the
		// same items.
		this.menuItem1 = menuItem1;
		this.menuItem2 = menuItem2;
		this.menuItem3 = menuItem3;
		this.menuItem4 = menuItem4;
		this.menuItem5 = menuItem5;
		this.menuItem6 = menuItem6;
		this.menuItem7 = menuItem7;
		this.menuItem8 = menuItem8;
		this.menuItem9 = menuItem9;
		this.menuItem10 = menuItem10;
		this.passwordField2 = passwordField2;
		this.textArea2 = textArea2;
	}

	/**
	 * Called when the user triggers encryption.
	 *
	 * This method:
	 * - Detects whether the first or second file is active.
	 * - Prompts for a password if none was set or it is too short.
	 * - Calls encryptText() for the active file.
	 *
	 * @param e the action event triggered by the menu item
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
	
		// First file is currently active
		if (Window.firstActive) {
			// Re-prompt if no password was set or it is shorter than 8 characters
			if (Window.firstPassword.isEmpty() || passwordField1.getPassword().length < 8) {
				// This prompts again when the stored password is empty or the field holds
				// fewer than 8 characters. A 7-character entry prompts, while an 8-character one
				// does not. encryptText runs afterwards either way.
				Window.firstPassword = Window.promptPassword(passwordField1, Window.firstPassword);
			}
			// Encrypt the first file
			Window.encryptText(textPane, textArea, passwordField1, Window.firstPassword, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7,
					menuItem8, menuItem9, menuItem10);
		} else {
			// Second file is currently active
			if (Window.secondActive) {
				// Re-prompt if no password was set or it is shorter than 8 characters
				if (Window.secondPassword.isEmpty() || passwordField2.getPassword().length < 8) {
					// The second file uses the same 8-character rule, applied to passwordField2
					// and secondPassword. Nothing happens when neither file is flagged active.
					Window.secondPassword = Window.promptPassword(passwordField2, Window.secondPassword);
				}
				// Encrypt the second file
				Window.encryptText(textPane, textArea2, passwordField2, Window.secondPassword, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6,
						menuItem7, menuItem8, menuItem9, menuItem10);
			}
		}
	}

}
