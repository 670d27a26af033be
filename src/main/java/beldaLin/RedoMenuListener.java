/*
 * Forwards a redo request to Window.redo with the undo manager of the editor marked active.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.undo.UndoManager;

/**
 * Listener class that passes the <CODE>UndoManager</CODE> of the active
 * <CODE>TextArea</CODE> to <CODE>redo()</CODE>.
 *
 * @see UndoManager UndoManager
 */
final class RedoMenuListener
implements ActionListener
{
  private final UndoManager firstUndoManager;
  private final UndoManager secondUndoManager;
  
  RedoMenuListener(final Window window, final UndoManager firstUndoManager,
               final UndoManager secondUndoManager)
  {
    this.firstUndoManager = firstUndoManager;
    this.secondUndoManager = secondUndoManager;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // Each editor keeps its own undo history, so only the active one is redone; firstActive wins
    // when both flags are set, and with neither set nothing happens.
    if (Window.firstActive) Window.redo(firstUndoManager);
    else if (Window.secondActive) Window.redo(secondUndoManager);
  }
}
