/*
 * Undoes one edit on the active side: the first manager serves the first side and the second
 * manager the second, and nothing happens when neither flag is set.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

final class UndoRedoActionListener2 implements ActionListener {
    private final UndoManager undoManager;
    /**
     * Despite its name, this manager is handed to Window.undo for the second side.
     */
    private final UndoManager redoManager;

    UndoRedoActionListener2(Window window, UndoManager manager, UndoManager manager1) {
        this.undoManager = manager;
        this.redoManager = manager1;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (Window.firstActive) {
            Window.undo(this.undoManager);
        } else if (Window.secondActive) {
            Window.undo(this.redoManager);
        }
    }
}
