/*
 * Undo action for the menu. The first manager is used when Window.firstActive is set, and the
 * second only when firstActive is false and secondActive is true; with neither flag set, no undo
 * runs.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

final class UndoMenuListener
  implements ActionListener
{
  private final UndoManager undoManager;
  private final UndoManager secondUndoManager;

  UndoMenuListener(Window window, UndoManager undoManager, UndoManager secondUndoManager)
  {
    this.undoManager = undoManager;
    this.secondUndoManager = secondUndoManager;
  }

  public final void actionPerformed(ActionEvent event) {
    if (Window.firstActive) {
      Window.undo(this.undoManager);
    } else if (Window.secondActive)
      Window.undo(this.secondUndoManager);
  }
}
