package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Listener class that passes the active <CODE>TextArea</CODE> and its
 * <CODE>JTabbedPane</CODE> to <CODE>saveFile()</CODE>.
 */
final class MatrixReloadListener
implements ActionListener
{
  private final File file;
  private final JTabbedPane reloadTabbedPane;
  private final JTabbedPane tabbedPane;
  private final JTextArea reloadTextArea;
  private final JTextArea textArea;
  private final JTextPane textPane;
  
  MatrixReloadListener(final Window window, final File file,
                       final JTabbedPane tabbedPane, final JTextArea textArea,
                       final JTextPane textPane, final JTabbedPane reloadTabbedPane,
                       final JTextArea reloadTextArea)
  {
    this.file = file; this.tabbedPane = tabbedPane; this.textArea = textArea;
    this.textPane = textPane; this.reloadTabbedPane = reloadTabbedPane;
    this.reloadTextArea = reloadTextArea;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // firstActive is checked first, so it takes priority over secondActive when both are
    // true.
    if (Window.firstActive)
    {
      // This uses the same arguments as the load listener: the first pair, the "Matrix" label and
      // Window.firstFile.
      Window.saveFile(file, tabbedPane, textArea, textPane, true,
                      "Matrix", Window.firstFile);
    }
    else if (Window.secondActive)
    {
      // Only reached when firstActive is false. This branch saves the reload pair against
      // Window.secondFile under "Matrix Reloaded".
      Window.saveFile(file, reloadTabbedPane, reloadTextArea, textPane, true,
                      "Matrix Reloaded", Window.secondFile);
    }
  }
}
