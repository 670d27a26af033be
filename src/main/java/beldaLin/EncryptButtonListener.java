package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Encrypts the active editor's text, first prompting for a password when it is too short or the
 * stored password is empty.
 */
final class EncryptButtonListener implements ActionListener {

    /**
     * The click handler reads and writes Window's static flags and passwords, which the other
     * encrypt listeners share.
     */
    private Window mainWindow;
    private final JPasswordField passwordField;
    private final JTextPane textPane;
    private final JTextArea textArea;
    private final JMenuItem itemA;
    private final JMenuItem itemB;
    private final JMenuItem itemC;
    private final JMenuItem itemD;
    private final JMenuItem itemE;
    private final JMenuItem itemF;
    private final JMenuItem itemG;
    private final JMenuItem itemH;
    private final JMenuItem itemI;
    private final JMenuItem itemJ;
    private final JPasswordField passwordField2;
    private final JTextArea textArea2;

    /**
     * The first editor's field and area come before the ten menu items, and the second editor's
     * come after them. Both sets are kept for the click handler.
     */
    EncryptButtonListener(Window window, 
    		final JPasswordField passwordField, 
            final JTextPane textPane, 
            final JTextArea textArea, 
            final JMenuItem itemA, 
            final JMenuItem itemB, 
            final JMenuItem itemC, 
            final JMenuItem itemD, 
            final JMenuItem itemE, 
            final JMenuItem itemF, 
            final JMenuItem itemG, 
            final JMenuItem itemH, 
            final JMenuItem itemI,
            final JMenuItem itemJ,
            final JPasswordField passwordField2,
            final JTextArea textArea2) {
        super();
        mainWindow = window;
        this.passwordField = passwordField;
        this.textPane = textPane;
        this.textArea = textArea;
        this.itemA = itemA;
        this.itemB = itemB;
        this.itemC = itemC;
        this.itemD = itemD;
        this.itemE = itemE;
        this.itemF = itemF;
        this.itemG = itemG;
        this.itemH = itemH;
        this.itemI = itemI;
        this.itemJ = itemJ;
        this.passwordField2 = passwordField2;
        this.textArea2 = textArea2;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // The first editor takes precedence when both flags are set. With neither set, the click
        // does nothing.
        if (Window.firstActive) {
        	// Passwords shorter than 8 characters trigger the prompt. For example, a 7-character
        	// entry prompts, and an 8-character one does not.
        	if (Window.firstPassword.isEmpty() || this.passwordField.getPassword().length < 8)
            	Window.firstPassword = Window.promptPassword(this.passwordField, Window.firstPassword);
            // Runs whether or not the prompt appeared, with Window.firstPassword as it stands
            // afterwards, which may be the value kept from an earlier click.
            Window.encryptText(this.textPane,
					this.textArea, 
					this.passwordField, 
					Window.firstPassword, 
					this.itemA,
					this.itemB,
					this.itemC,
					this.itemD,
					this.itemE,
					this.itemF,
					this.itemG,
					this.itemH,
					this.itemI,
					this.itemJ);
		} else {
			// Reached only when firstActive is false, so secondActive alone never overrides the
			// first editor.
			if (Window.secondActive) {
				// Same rule for the second editor, using passwordField2 and secondPassword in
				// place of the first editor's state.
				if (Window.secondPassword.isEmpty() || this.passwordField2.getPassword().length < 8)
					Window.secondPassword = Window.promptPassword(this.passwordField2, Window.secondPassword);
				// textPane and the shared menu items are the same for both editors; only the area,
				// the password field and the stored password differ.
				Window.encryptText(this.textPane,
						this.textArea2,
						this.passwordField2,
						Window.secondPassword,
						this.itemA,
						this.itemB,
						this.itemC,
						this.itemD,
						this.itemE,
						this.itemF,
						this.itemG,
						this.itemH,
						this.itemI,
						this.itemJ);
			}
		}
    }

}
