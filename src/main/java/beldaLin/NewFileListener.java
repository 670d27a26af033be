/*
 * Handles a "new" action for whichever editor is active. It first offers to save that editor
 * through Window.confirmSave, passing that editor's file, unchanged flag and encryption flag. It
 * then resets both editors with Window.resetAll if the editor was unchanged or its changes were
 * discarded. The same reset call is used for either editor and covers both text areas, undo
 * managers, password fields and the ten menu items.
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
 * New: offers to save the active editor's content, then clears it.
 */
final class NewFileListener implements ActionListener {
	private Window window;
	/**
	 * This file is fixed at construction and handed to confirmSave for either editor, unlike
	 * Window.firstFile and Window.secondFile, which are read anew on each click.
	 */
	private final File file;
	private final JTabbedPane tabbedPane;
	private final JTextArea textArea;
	private final JTextPane textPane, secondTextPane;
	private final JTabbedPane secondTabbedPane;
	private final JTextArea secondTextArea;
	private final UndoManager undoManager, secondUndoManager;
	private final JPasswordField passwordField, secondPasswordField;
	private final JMenuItem menuItem, secondMenuItem, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8,
			menuItem9, menuItem10;

	NewFileListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane,
			JTextPane secondTextPane, JTabbedPane secondTabbedPane, JTextArea secondTextArea,
			UndoManager undoManager, UndoManager secondUndoManager, JPasswordField passwordField,
			JPasswordField secondPasswordField, JMenuItem menuItem, JMenuItem secondMenuItem, JMenuItem menuItem3,
			JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7,
			JMenuItem menuItem8, JMenuItem menuItem9, JMenuItem menuItem10) {
		this.window = window;
		this.file = file;
		this.tabbedPane = tabbedPane;
		this.textArea = textArea;
		this.textPane = textPane;
		this.secondTextPane = secondTextPane;
		this.secondTabbedPane = secondTabbedPane;
		this.secondTextArea = secondTextArea;
		this.undoManager = undoManager;
		this.secondUndoManager = secondUndoManager;
		this.passwordField = passwordField;
		this.secondPasswordField = secondPasswordField;
		this.menuItem = menuItem;
		this.secondMenuItem = secondMenuItem;
		this.menuItem3 = menuItem3;
		this.menuItem4 = menuItem4;
		this.menuItem5 = menuItem5;
		this.menuItem6 = menuItem6;
		this.menuItem7 = menuItem7;
		this.menuItem8 = menuItem8;
		this.menuItem9 = menuItem9;
		this.menuItem10 = menuItem10;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The first editor uses firstFile, firstUnchanged and area1Encrypted; the second uses
		// secondFile, secondUnchanged and area2Encrypted. Keep these pairs matched.
		if (Window.firstActive) {
			// The flags are read after confirmSave returns, so their state at that point decides
			// whether the reset runs; if neither is set, the editor keeps its content.
			Window.confirmSave(file, tabbedPane, textArea, textPane, "Matrix", Window.firstFile, Window.firstUnchanged,
					Window.area1Encrypted);
			if (Window.firstUnchanged || Window.firstDiscarded) {
				// resetAll takes each pair of components with the first editor's before the
				// second's, so keep that order when adding parameters.
				Window.resetAll(textPane, secondTextPane, tabbedPane, secondTabbedPane, textArea, secondTextArea,
						undoManager, secondUndoManager, passwordField, secondPasswordField, menuItem, secondMenuItem,
						menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9, menuItem10);
			}
		} else {
			// When the first editor is not active, nothing happens unless secondActive is
			// set, not even a save prompt.
			if (Window.secondActive) {
				// The shared textPane is passed here as well, not secondTextPane, while the tabbed
				// pane, text area, label and flags are the second editor's.
				Window.confirmSave(file, secondTabbedPane, secondTextArea, textPane, "Matrix Reloaded",
						Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);
				if (Window.secondUnchanged || Window.secondDiscarded) {
					Window.resetAll(textPane, secondTextPane, tabbedPane, secondTabbedPane, textArea, secondTextArea,
							undoManager, secondUndoManager, passwordField, secondPasswordField, menuItem,
							secondMenuItem, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8,
							menuItem9, menuItem10);
				}
			}
		}
	}
}
