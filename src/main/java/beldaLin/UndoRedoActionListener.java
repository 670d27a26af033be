package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

/**
 * Does the same routing as UndoMenuListener: the first area's manager is used when that area is
 * active.
 */
final class UndoRedoActionListener
  implements ActionListener
{
  private final UndoManager undoManager;
  private final UndoManager redoManager;

  UndoRedoActionListener(Window window, UndoManager undoManager, UndoManager redoManager)
  {
    this.undoManager = undoManager;
    this.redoManager = redoManager;
  }

  public final void actionPerformed(ActionEvent event) {
    if (Window.firstActive) {
      // The first area takes priority; when neither flag is set the event is ignored.
      Window.undo(this.undoManager);
    } else if (Window.secondActive)
      Window.undo(this.redoManager);
  }
}
