/*
 * Selects all text in the area the shared Window flags mark as active. The first area wins if both
 * flags are set, and nothing happens if neither is.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Listener class for selecting the entire active <CODE>TextArea</CODE>.
 */
final class SelectAllMenuListener
implements ActionListener
{
  private final JTextArea firstTextArea;
  private final JTextArea secondTextArea;
  
  SelectAllMenuListener(final Window window, final JTextArea firstTextArea,
                    final JTextArea secondTextArea)
  {
    this.firstTextArea = firstTextArea; this.secondTextArea = secondTextArea;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    if (Window.firstActive) firstTextArea.selectAll();
    else if (Window.secondActive) secondTextArea.selectAll();
  }
}
