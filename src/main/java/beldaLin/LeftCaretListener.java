package beldaLin;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Listener that refreshes the editor status information
 * whenever the caret position changes.
 *
 */
final class LeftCaretListener implements CaretListener {

	/** Status pane showing the cipher and caret position. */
	private final JTextPane textPane;

	/** The text area linked to the first file. */
	private final JTextArea textArea;

	/** Menu items handed on to the status update. */
	private final JMenuItem menuItem1;

	/**
	 * menuItem1 to menuItem10 reach updateAlgorithmStatus in this numeric order. Reordering the
	 * fields or the call changes which item each parameter of that method receives.
	 */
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
	 * Creates the caret update listener.
	 *
	 * The menu items {@code menuItem1} to {@code menuItem10} are handed on
	 * to the status update.
	 *
	 * @param window reference to the main window (unused)
	 * @param textPane text pane
	 * @param textArea text area for the first file
	 */
	LeftCaretListener(Window window, JTextPane textPane, JTextArea textArea, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3,
			JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9,
			JMenuItem menuItem10) {
		// The window argument is not stored, because caretUpdate calls the static
		// Window.updateAlgorithmStatus. The caret event itself is never read; only the stored
		// references are passed on.
		super();
		this.textPane = textPane;
		this.textArea = textArea;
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
	}

	/**
	 * Called when the caret position changes; refreshes the status text.
	 *
	 * @param e the caret event containing the updated caret position
	 */
	@Override
	public final void caretUpdate(CaretEvent e) {
		// This runs on every caret move. It always passes the first text area and the same ten
		// menu items, in constructor order, whichever tab moved the caret.
		Window.updateAlgorithmStatus(textPane, textArea, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9, menuItem10);
	}

}
