package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Routes a decrypt request to whichever editor is active, prompting for a password first when
 * needed. The same menu items are passed along in both branches, for Window.decryptText to read.
 */
final class DecryptMenuListener implements ActionListener {
    private Window window;
    private final JPasswordField passwordField;
    private final JTextPane textPane;
    private final JTextArea textArea;
    private final JMenuItem menuItem;
    private final JMenuItem menuItem1;
    private final JMenuItem menuItem2;
    private final JMenuItem menuItem3;
    private final JMenuItem menuItem4;
    private final JMenuItem menuItem5;
    private final JMenuItem menuItem6;
    private final JMenuItem menuItem7;
    private final JMenuItem menuItem8;
    private final JMenuItem menuItem9;
    private final JPasswordField passwordField1;
    private final JTextArea textArea1;

    /**
     * The parameter order matches DecryptButtonListener: the first editor's field, pane and area,
     * then ten menu items, then the second editor's field and area.
     */
    DecryptMenuListener(Window window, JPasswordField passwordField, JTextPane textPane, JTextArea textArea, JMenuItem menuItem, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9, JPasswordField passwordField1, JTextArea textArea1) {
        this.window = window;
        this.passwordField = passwordField;
        this.textPane = textPane;
        this.textArea = textArea;
        this.menuItem = menuItem;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItem8 = menuItem8;
        this.menuItem9 = menuItem9;
        this.passwordField1 = passwordField1;
        this.textArea1 = textArea1;
    }

    /**
     * Window.firstPassword and Window.secondPassword must not be null, because isEmpty is called
     * on them first.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The first editor takes priority. The second is used only when the first is not active
        // and Window.secondActive is set. If neither flag is set, the click does nothing.
        if (Window.firstActive) {
            // A password shorter than 8 characters triggers the prompt. So does an empty stored
            // password.
            if (Window.firstPassword.isEmpty() || this.passwordField.getPassword().length < 8) {
                // promptPassword returns the hashed password, and it overwrites the shared
                // static. Decrypting then uses the updated password.
                Window.firstPassword = Window.promptPassword(this.passwordField, Window.firstPassword);
            }
            // Decrypting uses the stored password, which may differ from the field's text when no
            // prompt was shown.
            Window.decryptText(this.textPane, this.textArea, this.passwordField, Window.firstPassword, this.menuItem, this.menuItem1, this.menuItem2, this.menuItem3, this.menuItem4, this.menuItem5, this.menuItem6, this.menuItem7, this.menuItem8, this.menuItem9);
        } else if (Window.secondActive) {
            // This is the same check as the first editor's, but it uses the second password field
            // and Window.secondPassword.
            if (Window.secondPassword.isEmpty() || this.passwordField1.getPassword().length < 8) {
                Window.secondPassword = Window.promptPassword(this.passwordField1, Window.secondPassword);
            }
            // The second editor shares the first text pane and the menu items with the first
            // editor.
            Window.decryptText(this.textPane, this.textArea1, this.passwordField1, Window.secondPassword, this.menuItem, this.menuItem1, this.menuItem2, this.menuItem3, this.menuItem4, this.menuItem5, this.menuItem6, this.menuItem7, this.menuItem8, this.menuItem9);
        }
    }
}
