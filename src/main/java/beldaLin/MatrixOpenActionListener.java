package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Save As: shows the save dialog for the active area.
 */
final class MatrixOpenActionListener
  implements ActionListener
{
  private final File file;
  private final JTabbedPane tabbedPane;
  private final JTextArea textArea;
  private final JTextPane textPane;
  private final JTabbedPane secondTabbedPane;
  private final JTextArea secondTextArea;

  MatrixOpenActionListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, JTabbedPane secondTabbedPane, JTextArea secondTextArea)
  {
    this.file = file;
    this.tabbedPane = tabbedPane;
    this.textArea = textArea;
    this.textPane = textPane;
    this.secondTabbedPane = secondTabbedPane;
    this.secondTextArea = secondTextArea;
  }

  public final void actionPerformed(ActionEvent event) {
    if (Window.firstActive) {
      // The first area saves under the firstFile location, the second under secondFile, and both
      // use the same text pane.
      Window.saveFile(this.file, this.tabbedPane, this.textArea, this.textPane, true, "Matrix", Window.firstFile);
    }
    else if (Window.secondActive)
      Window.saveFile(this.file, this.secondTabbedPane, this.secondTextArea, this.textPane, true, "Matrix Reloaded", Window.secondFile);
  }
}
