/*
 * Reloads the active editor from its file through Window.reloadFile. The file currently held in
 * Window.firstFile or Window.secondFile is passed with that editor's tabbed pane, text area and
 * password field. Of the components this class stores, only those reach the reload call.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.undo.UndoManager;

final class ReloadListener implements ActionListener {

	private final JTextPane textPane;
	private final JTabbedPane tabbedPane;
	private final JTextArea textArea;
	private final UndoManager undoManager;
	private final JPasswordField passwordField;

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
	
	private final JTabbedPane secondTabbedPane;
	private final JTextArea secondTextArea;
	private final UndoManager secondUndoManager;
	private final JPasswordField secondPasswordField;

	/**
	 * The first editor's components come before the ten menu items and the second editor's come
	 * after them, so callers must keep that order.
	 */
	ReloadListener(Window window, JTextPane textPane, JTabbedPane tabbedPane, JTextArea textArea, UndoManager undoManager, JPasswordField passwordField, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem, JTabbedPane secondTabbedPane, JTextArea secondTextArea, UndoManager secondUndoManager, JPasswordField secondPasswordField) {
		this.textPane = textPane;
		this.tabbedPane = tabbedPane;
		this.textArea = textArea;
		this.undoManager = undoManager;
		this.passwordField = passwordField;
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
		this.secondTabbedPane = secondTabbedPane;
		this.secondTextArea = secondTextArea;
		this.secondUndoManager = secondUndoManager;
		this.secondPasswordField = secondPasswordField;
	}

    @Override
    public final void actionPerformed(ActionEvent e) {

        // The first area reloads from Window.firstFile with its own password field.
        if (Window.firstActive) {

			// Window.firstFile is read when the action fires, not at construction, so the reload
			// follows whichever file the first editor holds at that moment.
			Window.reloadFile(Window.firstFile, tabbedPane, textArea, passwordField);

		} else {
			// secondActive is consulted only when firstActive is clear; with neither set, no file
			// is reloaded.
			if (Window.secondActive) {

				// The second area reloads from Window.secondFile and uses the second password
				// field, never the first.
				Window.reloadFile(Window.secondFile, secondTabbedPane, secondTextArea, secondPasswordField);
			}
		}
    }
}
