/*
 * Opens a file into one of two editor panes when a menu action fires, choosing the pane from
 * static flags on Window. For the active pane it first calls Window.confirmSave with that pane's
 * components, title and state flags. It then reads the pane's unchanged and discarded flags, after
 * that call returns, to decide whether Window.openFile loads the file into the pane's area.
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
 * Opens a file chosen by the user into whichever editor pane is active, after offering to save
 * what that pane holds.
 */
final class MatrixActionListener implements ActionListener {
	private Window window;
	private final File file;
	private final JTabbedPane tabbedPane;
	private final JTextArea textArea;
	private final JTextPane textPane;
	private final UndoManager undoManager;
	private final JPasswordField passwordField;
	private final JMenuItem menuItem1;
	private final JMenuItem menuItem2;
	private final JMenuItem menuItem3;
	private final JMenuItem menuItem4;
	private final JMenuItem menuItem5;
	private final JMenuItem menuItem6;
	private final JMenuItem menuItem7;
	private final JMenuItem menuItem8;
	private final JMenuItem menuItem9;
	private final JMenuItem menuItem10;
	/**
	 * Components of the second pane, used in place of tabbedPane, textArea, undoManager and
	 * passwordField when that pane is active; textPane is shared by both branches.
	 */
	private final JTabbedPane secondTabbedPane;
	private final JTextArea secondTextArea;
	private final UndoManager secondUndoManager;
	private final JPasswordField secondPasswordField;
	/**
	 * Only stores the references, without null checks.
	 */
	MatrixActionListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, UndoManager undoManager, JPasswordField passwordField, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9, JMenuItem menuItem10, JTabbedPane secondTabbedPane, JTextArea secondTextArea, UndoManager secondUndoManager, JPasswordField secondPasswordField) {
		this.window = window;
		this.file = file;
		this.tabbedPane = tabbedPane;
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
		this.secondTabbedPane = secondTabbedPane;
		this.secondTextArea = secondTextArea;
		this.secondUndoManager = secondUndoManager;
		this.secondPasswordField = secondPasswordField;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
    // The first pane is tested before the second, so if both flags are set only the first is
    // handled, and if neither is set the event does nothing.
    if (Window.firstActive) {
		  // The flag arguments are read at call time, before any prompt runs.
		  Window.confirmSave(file, tabbedPane, textArea, textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
		  if (Window.firstUnchanged || Window.firstDiscarded) {
		    // The file is opened only when the first pane is unchanged, saved or discarded, so
		    // Cancel keeps its contents.
		    Window.openFile(file, tabbedPane, textArea, undoManager, passwordField);
		  }
    } else if (Window.secondActive) {
      // Mirrors the first branch with the "Matrix Reloaded" title, passing the same textPane as
      // the first pane.
      Window.confirmSave(file, secondTabbedPane, secondTextArea, textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);
      // These flags are read only after confirmSave has returned.
      if (Window.secondUnchanged || Window.secondDiscarded) {
        Window.openFile(file, secondTabbedPane, secondTextArea, secondUndoManager, secondPasswordField);
      }
    }
	}
} // MatrixActionListener
