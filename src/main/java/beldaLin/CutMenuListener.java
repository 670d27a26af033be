/*
 * Menu counterpart of the cut button, making the same choice between the two areas by
 * Window.firstActive and then Window.secondActive.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Listener class for cutting the selection of the active <CODE>TextArea</CODE>.
 */
final class CutMenuListener
implements ActionListener
{
  private final JTextArea firstTextArea;
  private final JTextArea secondTextArea;
  
  CutMenuListener(final Window window, final JTextArea firstTextArea,
                      final JTextArea secondTextArea)
  {
    this.firstTextArea = firstTextArea; this.secondTextArea = secondTextArea;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // When both flags are set the first area wins; when neither is set, the menu action has no
    // effect.
    if (Window.firstActive) firstTextArea.cut();
    else if (Window.secondActive) secondTextArea.cut();
  }
}
