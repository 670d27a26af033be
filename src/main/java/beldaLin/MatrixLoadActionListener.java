/*
 * Handles a menu action by choosing the text area that Window's static flags mark active,
 * prompting through Window.confirmSave with that area's label, file location, unchanged flag and
 * encrypted flag, and then calling Window.openFile for that area. The open step runs only if the
 * area's static unchanged or discarded flag is set once the prompt returns. The listener keeps
 * only the components handed to its constructor, and every decision rests on Window's static
 * fields.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.undo.UndoManager;

final class MatrixLoadActionListener
  implements ActionListener
{
  private Window window;
  private final File file;
  private final JTabbedPane tabbedPane;
  private final JTextArea textArea;
  private final JTextPane textPane;
  private final UndoManager undoManager;
  private final JPasswordField passwordField;
  private final JMenuItem firstMenuItem;
  private final JMenuItem secondMenuItem;
  private final JMenuItem thirdMenuItem;
  private final JMenuItem fourthMenuItem;
  private final JMenuItem fifthMenuItem;
  private final JMenuItem sixthMenuItem;
  private final JMenuItem seventhMenuItem;
  private final JMenuItem eighthMenuItem;
  private final JMenuItem ninthMenuItem;
  private final JMenuItem tenthMenuItem;
  private final JTabbedPane secondTabbedPane;
  private final JTextArea secondTextArea;
  private final UndoManager redoManager;
  private final JPasswordField confirmPasswordField;

  /**
   * The tabbedPane, textArea, undoManager and passwordField arguments serve the first area. The
   * second-area components, redoManager and confirmPasswordField serve the second area. textPane
   * is shared by both prompts.
   */
  MatrixLoadActionListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, UndoManager undoManager, JPasswordField passwordField, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem, JTabbedPane secondTabbedPane, JTextArea secondTextArea, UndoManager redoManager, JPasswordField confirmPasswordField)
  {
    this.window = window;
    this.file = file;
    this.tabbedPane = tabbedPane;
    this.textArea = textArea;
    this.textPane = textPane;
    this.undoManager = undoManager;
    this.passwordField = passwordField;
    this.firstMenuItem = firstMenuItem;
    this.secondMenuItem = secondMenuItem;
    this.thirdMenuItem = thirdMenuItem;
    this.fourthMenuItem = fourthMenuItem;
    this.fifthMenuItem = fifthMenuItem;
    this.sixthMenuItem = sixthMenuItem;
    this.seventhMenuItem = seventhMenuItem;
    this.eighthMenuItem = eighthMenuItem;
    this.ninthMenuItem = ninthMenuItem;
    this.tenthMenuItem = tenthMenuItem;
    this.secondTabbedPane = secondTabbedPane;
    this.secondTextArea = secondTextArea;
    this.redoManager = redoManager;
    this.confirmPasswordField = confirmPasswordField;
  }

  public final void actionPerformed(ActionEvent event) {
    // The first area takes precedence: if both active flags are set, only it is handled, and if
    // neither is set, the action does nothing.
    if (Window.firstActive) {
      Window.confirmSave(this.file, this.tabbedPane, this.textArea, this.textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
      // Java passes the two booleans to confirmSave by value, so it cannot change them through its
      // arguments; this test reads the static fields again after it returns. If neither flag is
      // set, the area keeps its content and nothing is opened.
      if (Window.firstUnchanged || Window.firstDiscarded) Window.openFile(this.file, this.tabbedPane, this.textArea, this.undoManager, this.passwordField);
    }
    else if (Window.secondActive) {
      // The second area is prompted under its own label and the secondFile location.
      Window.confirmSave(this.file, this.secondTabbedPane, this.secondTextArea, this.textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);
      // Mirrors the first branch, with redoManager and confirmPasswordField filling the
      // undo-manager and password slots of openFile.
      if (Window.secondUnchanged || Window.secondDiscarded) Window.openFile(this.file, this.secondTabbedPane, this.secondTextArea, this.redoManager, this.confirmPasswordField);
    }
  }
}
