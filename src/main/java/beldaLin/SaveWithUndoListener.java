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
 * Listener that asks to save the active file and then
 * opens a file into the active tab.
 *
 * This listener checks whether the first file
 * or second file is currently active and acts
 * on that one.
 *
 */
final class SaveWithUndoListener implements ActionListener {
	/** Reference to the main window instance. */
	private Window window;

	/** File object handed on to the save and open calls. */
	private final File file;

	/** Tab pane containing the first file. */
	private final JTabbedPane tabPane;

	/** Text area component used by the first file. */
	private final JTextArea textArea;

	/** Text pane shared by both tabs. */
	private final JTextPane textPane;

	/** UndoManager for the first file. */
	private final UndoManager undoManager;

	/** Password field associated with the first file. */
	private final JPasswordField passwordField;

	/** Menu items kept by this listener. */
	private final JMenuItem menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7,
	menuItem8, menuItem9, menuItem10;

	/** Tab pane containing the second file. */
	private final JTabbedPane secondTabPane;
	
	/** Text area component used by the second file. */
	private final JTextArea secondTextArea;

	/** UndoManager for the second file. */
	private final UndoManager secondUndoManager;

	/** Password field associated with the second file. */
	private final JPasswordField secondPasswordField;

	/**
	 * Creates the listener.
	 *
	 * @param window reference to the main window
	 * @param file file handed on to the save and open calls
	 * @param tabPane tab pane for the first file
	 * @param textArea text area for the first file
	 * @param textPane text pane shared by both tabs
	 * @param undoManager undo manager for the first file
	 * @param passwordField password field for the first file
	 * @param secondTabPane tab pane for the second file
	 * @param secondTextArea text area for the second file
	 * @param secondUndoManager undo manager for the second file
	 * @param secondPasswordField password field for the second file
	 */
	SaveWithUndoListener(Window window, File file, JTabbedPane tabPane, JTextArea textArea, JTextPane textPane, UndoManager undoManager,
			JPasswordField passwordField, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5,
			JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9, JMenuItem menuItem10, JTabbedPane secondTabPane,
			JTextArea secondTextArea, UndoManager secondUndoManager, JPasswordField secondPasswordField) {
		// Each file has its own undo manager and password field, while the single file object and
		// text pane are shared by both tabs.
		super();
		this.window = window;
		this.file = file;
		this.tabPane = tabPane;
		this.textArea = textArea;
		this.textPane = textPane;
		this.undoManager = undoManager;
		this.passwordField = passwordField;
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
		this.secondTabPane = secondTabPane;
		this.secondTextArea = secondTextArea;
		this.secondUndoManager = secondUndoManager;
		this.secondPasswordField = secondPasswordField;
	}

	/**
	 * Called when the user activates the associated command.
	 *
	 * This method:
	 * - Asks to save the active file.
	 * - If the file's state flags allow it, opens a file into the active tab.
	 * 
	 * @param e the action event triggered by the menu item
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {

		// First file is currently active
		if (Window.firstActive) {
			// Confirm that the first file is saved
			Window.confirmSave(file, tabPane, textArea, textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);

			// Open a file into the first tab if the flags allow it
			if (Window.firstUnchanged || Window.firstDiscarded) {
				// The flags are read after confirmSave returns, so their values at that point
				// decide whether the file is opened into the first tab.
				Window.openFile(file, tabPane, textArea, undoManager, passwordField);
			}
		} else {
			// Second file is currently active.
			if (Window.secondActive) {
				// The second tab is handled only when secondActive is set. Otherwise the
				// command does nothing.
				Window.confirmSave(file, secondTabPane, secondTextArea, textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged,
						Window.area2Encrypted);
				// Open a file into the second tab if the flags allow it
				if (Window.secondUnchanged || Window.secondDiscarded) {
					// The second tab opens only when secondUnchanged or secondDiscarded is set after
					// the prompt.
					Window.openFile(file, secondTabPane, secondTextArea, secondUndoManager, secondPasswordField);
				}
			}
		}
	}

}
