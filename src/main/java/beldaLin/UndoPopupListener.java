package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

/**
 * Routes undo to the undo manager of whichever file is flagged active.
 */
final class UndoPopupListener implements ActionListener {

	/** UndoManager instance for the first file. */
	private final UndoManager undoManager;

	/** UndoManager instance for the second file. */
	private final UndoManager secondUndoManager;

	/**
	 * Creates the listener handling undo actions. It determines which
	 * text area is currently active and applies the undo operation
	 * on the corresponding UndoManager.
	 */
	UndoPopupListener(Window window, UndoManager undoManager, UndoManager secondUndoManager) {
		// Only the two managers are kept. The Window argument is dropped, and the active flags are
		// read from Window's static fields on each action.
		super();
		this.undoManager = undoManager;
		// The second manager must belong to the second area. Undo for that side goes to it
		// whenever firstActive is false and secondActive is true.
		this.secondUndoManager = secondUndoManager;
	}

	/**
	 * Invokes the undo feature for either the primary or secondary text area.
	 *
	 * <p>
	 * If the primary area is active, it undoes the last change in the first
	 * text area, and if the secondary area is active, it undoes the last change
	 * in the second text area.
	 * </p>
	 *
	 * @param e the {@link ActionEvent} triggered when the user selects "Undo"
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// First file is currently active
		if (Window.firstActive) {
			// firstActive is checked first, so when both flags are set the first file is undone.
			Window.undo(undoManager);
		} else {
			// Second file is currently active
			if (Window.secondActive) {
				// When neither flag is set, no undo manager is touched.
				Window.undo(secondUndoManager);
			}
		}
	}

}
