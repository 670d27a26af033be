package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Encrypts the text of whichever area is active. It first prompts for a password when none is
 * stored for that area or the entered one is too short.
 */
final class EncryptPopupListener implements ActionListener {
    /**
     * The state this listener uses is Window's static firstActive, secondActive, firstPassword and
     * secondPassword, which the menu and button encrypt listeners also read and write.
     */
    private Window window;

	private final JPasswordField passwordField;
	private final JTextPane textPane;
	private final JTextArea textArea;

	private final JMenuItem firstMenuItem;
	private final JMenuItem secondMenuItem;
	private final JMenuItem thirdMenuItem;
	private final JMenuItem fourthMenuItem;
	private final JMenuItem fifthMenuItem;
	private final JMenuItem sixthMenuItem;
	private final JMenuItem seventhMenuItem;
	private final JMenuItem eighthMenuItem;
	private final JMenuItem ninthMenuItem;
	private final JMenuItem tenthMenuItem;
	
	/**
	 * The second area's field and area are taken after the ten menu items, mirroring the other
	 * encrypt listeners' constructors.
	 */
	private final JPasswordField secondPasswordField;
	private final JTextArea secondTextArea;

	/**
	 * Only stores the references. The ten menu items are passed on unchanged to every encryptText
	 * call.
	 */
	EncryptPopupListener(Window window, JPasswordField passwordField, JTextPane textPane, JTextArea textArea, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem, JPasswordField secondPasswordField, JTextArea secondTextArea) {
        this.window = window;
		this.passwordField = passwordField;
		this.textPane = textPane;
		this.textArea = textArea;
		this.firstMenuItem = firstMenuItem;
		this.secondMenuItem = secondMenuItem;
		this.thirdMenuItem = thirdMenuItem;
		this.fourthMenuItem = fourthMenuItem;
		this.fifthMenuItem = fifthMenuItem;
		this.sixthMenuItem = sixthMenuItem;
		this.seventhMenuItem = seventhMenuItem;
		this.eighthMenuItem = eighthMenuItem;
		this.ninthMenuItem = ninthMenuItem;
		this.tenthMenuItem = tenthMenuItem;
		this.secondPasswordField = secondPasswordField;
		this.secondTextArea = secondTextArea;
	}

    @Override
    public final void actionPerformed(ActionEvent e) {

        // Here the first area takes precedence. The second area is used only when the first is not
        // active and Window.secondActive is set. With neither flag set, the action does
        // nothing.
        if (Window.firstActive) {

			// ask again when nothing is stored yet or the entered password is shorter than 8 characters
			if (Window.firstPassword.isEmpty() || passwordField.getPassword().length < 8) {

				// The result of promptPassword replaces the stored password, so a later click skips
				// the prompt while the password field still holds at least 8 characters.
				Window.firstPassword = Window.promptPassword(passwordField, Window.firstPassword);
			}

			// This runs even when no prompt was shown, using the password stored from an earlier
			// click.
			Window.encryptText(textPane, textArea, passwordField, Window.firstPassword, firstMenuItem, secondMenuItem, thirdMenuItem, fourthMenuItem, fifthMenuItem, sixthMenuItem, seventhMenuItem, eighthMenuItem, ninthMenuItem, tenthMenuItem);
        
		} else if (Window.secondActive) {

			// This applies the same rule as the first area, using the second password field and
			// Window.secondPassword.
			if (Window.secondPassword.isEmpty() || secondPasswordField.getPassword().length < 8) {

				// The prompt receives the current secondPassword along with the field, and its
				// return value becomes the stored password for the second area.
				Window.secondPassword = Window.promptPassword(secondPasswordField, Window.secondPassword);
			}

			// textPane and the ten menu items are the same as in the first branch. Only the area,
			// the field and the stored password change.
			Window.encryptText(textPane, secondTextArea, secondPasswordField, Window.secondPassword, firstMenuItem, secondMenuItem, thirdMenuItem, fourthMenuItem, fifthMenuItem, sixthMenuItem, seventhMenuItem, eighthMenuItem, ninthMenuItem, tenthMenuItem);
		}
    }
}
