/*
 * Moves the caret of whichever editor the shared Window flags mark as active to offset 0.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Listener class for setting the caret position of the active <CODE>TextArea</CODE>
 * to zero.
 */
final class GoToTopListener
implements ActionListener
{
  private final JTextArea firstTextArea;
  private final JTextArea secondTextArea;
  
  GoToTopListener(final Window window, final JTextArea firstTextArea,
                     final JTextArea secondTextArea)
  {
    this.firstTextArea = firstTextArea; this.secondTextArea = secondTextArea;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // firstActive is tested first, so when both flags are set only the first area moves; with
    // neither set, neither caret changes.
    if (Window.firstActive) firstTextArea.setCaretPosition(0);
    else
      if (Window.secondActive) secondTextArea.setCaretPosition(0);
  }
}
