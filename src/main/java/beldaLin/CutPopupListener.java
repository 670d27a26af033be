package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Listener class for cutting the selection of the active <CODE>TextArea</CODE>.
 */
final class CutPopupListener
implements ActionListener
{
  /**
   * Unlike copying, cutting edits the active area's text. With no selection, cut() changes
   * nothing.
   */
  private final JTextArea firstTextArea;
  private final JTextArea secondTextArea;
  
  CutPopupListener(final Window window, final JTextArea firstTextArea,
                      final JTextArea secondTextArea)
  {
    this.firstTextArea = firstTextArea; this.secondTextArea = secondTextArea;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // The first area has priority. The second is cut only when firstActive is false and
    // secondActive is true.
    if (Window.firstActive) firstTextArea.cut();
    else if (Window.secondActive) secondTextArea.cut();
  }
}
