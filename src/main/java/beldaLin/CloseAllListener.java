/*
 * Closes both editors at once. It offers to save each in turn through Window.confirmSave. Only
 * when each side is unchanged or its changes were discarded does it reset every editor component,
 * undo manager, password field and menu item through Window.resetAll, then return focus to the
 * first text area. The check reads Window's static flags only after both prompts have run.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.undo.UndoManager;

/**
 * Offers to save both areas, then sets firstLaunch so that resetAll clears both, provided both
 * sides pass the check below.
 */
final class CloseAllListener implements ActionListener {

	private Window window;

	/**
	 * Handed to both confirmSave calls.
	 */
	private final File file;
	
	private final JTabbedPane tabbedPane;
	private final JTextArea textArea;
	private final JTextPane textPane;

	private final JTabbedPane secondTabbedPane;
	private final JTextArea secondTextArea;
	private final JTextPane secondTextPane;
	private final UndoManager undoManager;
	private final UndoManager secondUndoManager;
	private final JPasswordField passwordField;
	private final JPasswordField secondPasswordField;

	/**
	 * The ten menu items are only passed through, in this order, to resetAll.
	 */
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

	CloseAllListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, JTabbedPane secondTabbedPane, JTextArea secondTextArea, JTextPane secondTextPane, UndoManager undoManager, UndoManager secondUndoManager, JPasswordField passwordField, JPasswordField secondPasswordField, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem) {
		this.window = window;
		this.file = file;
		this.tabbedPane = tabbedPane;
		this.textArea = textArea;
		this.textPane = textPane;
		this.secondTabbedPane = secondTabbedPane;
		this.secondTextArea = secondTextArea;
		this.secondTextPane = secondTextPane;
		this.undoManager = undoManager;
		this.secondUndoManager = secondUndoManager;
		this.passwordField = passwordField;
		this.secondPasswordField = secondPasswordField;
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
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// Both prompts run before any check, so the user is asked about the second editor even
		// when the first is neither unchanged nor discarded.
		Window.confirmSave(file, tabbedPane, textArea, textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
		Window.confirmSave(file, secondTabbedPane, secondTextArea, textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);

		// Example: if the first editor is unchanged and the second is neither unchanged nor
		// discarded, the right-hand side is false, so nothing is reset and both editors keep their
		// text.
		if ((Window.firstUnchanged || Window.firstDiscarded) && (Window.secondUnchanged || Window.secondDiscarded)) {

			// Set before resetAll is called, so the flag is already true while the reset runs.
			Window.firstLaunch = true;

			Window.resetAll(textPane, secondTextPane, tabbedPane, secondTabbedPane, textArea, secondTextArea, undoManager, secondUndoManager, passwordField, secondPasswordField,
					firstMenuItem, secondMenuItem, thirdMenuItem, fourthMenuItem, fifthMenuItem, sixthMenuItem, seventhMenuItem, eighthMenuItem, ninthMenuItem, tenthMenuItem);

			// Focus returns to the first area only after a reset; when the check fails, focus
			// stays where it was.
			textArea.requestFocusInWindow();
		}
	}
}
