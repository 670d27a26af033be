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
final class MatrixLoadListener
implements ActionListener
{
  private final File file;
  private final JTextArea textArea;
  private final JTextPane textPane;
  private final JTabbedPane tabbedPane;
  private final JTextArea reloadTextArea;
  private final JTabbedPane reloadTabbedPane;
  
  MatrixLoadListener(final Window window, final File file,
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
    // Only one branch runs per event: when firstActive is set, the reload area is never saved,
    // even if secondActive is also true.
    if (Window.firstActive)
    {
      // The first pair is saved under the "Matrix" label with Window.firstFile as the target
      // location argument.
      Window.saveFile(file, tabbedPane, textArea, textPane, true,
                      "Matrix", Window.firstFile);
    }
    else if (Window.secondActive)
    {
      // The reload pair is saved with the shared textPane but its own tab pane, text area, label
      // and Window.secondFile.
      Window.saveFile(file, reloadTabbedPane, reloadTextArea, textPane, true,
                      "Matrix Reloaded", Window.secondFile);
    }
  }
}
