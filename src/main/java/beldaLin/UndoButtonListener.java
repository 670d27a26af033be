/*
 * Undo action for a button. It passes the undo manager of the active area to Window.undo, checking
 * Window.firstActive before Window.secondActive, and does nothing when neither flag is set.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

final class UndoButtonListener implements ActionListener {
	private final UndoManager firstUndoManager;
	private final UndoManager secondUndoManager;

	UndoButtonListener(Window window, UndoManager firstUndoManager, UndoManager secondUndoManager) {
		this.firstUndoManager = firstUndoManager;
		this.secondUndoManager = secondUndoManager;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (Window.firstActive) {
			Window.undo(firstUndoManager);
		} else {
			if (Window.secondActive) {
				Window.undo(secondUndoManager);
			}
		}
	}
}
