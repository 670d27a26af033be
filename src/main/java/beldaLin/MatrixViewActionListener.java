/*
 * Handles a menu action by prompting through Window.confirmSave for whichever text area Window's
 * static flags mark active. It then calls Window.resetAll if that area's static unchanged or
 * discarded flag is set afterwards. The save prompt is given only the active area's tab pane and
 * text area, but resetAll is given both areas' tab panes, text areas, undo managers and password
 * fields, both text panes and all ten menu items, whichever area was active. The listener holds no
 * state of its own beyond the references passed to its constructor.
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

final class MatrixViewActionListener
  implements ActionListener
{
  private Window window;
  private final File file;
  private final JTabbedPane tabbedPane;
  private final JTextArea textArea;
  private final JTextPane textPane;
  /**
   * Passed only to resetAll; the save prompts in both branches use textPane instead.
   */
  private final JTextPane secondTextPane;
  private final JTabbedPane secondTabbedPane;
  private final JTextArea secondTextArea;
  private final UndoManager undoManager;
  private final UndoManager redoManager;
  private final JPasswordField passwordField;
  private final JPasswordField confirmPasswordField;
  /**
   * The ten menu items are never read here; they are only forwarded, in order, to resetAll.
   */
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

  MatrixViewActionListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, JTextPane secondTextPane, JTabbedPane secondTabbedPane, JTextArea secondTextArea, UndoManager undoManager, UndoManager redoManager, JPasswordField passwordField, JPasswordField confirmPasswordField, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem)
  {
    this.window = window;
    this.file = file;
    this.tabbedPane = tabbedPane;
    this.textArea = textArea;
    this.textPane = textPane;
    this.secondTextPane = secondTextPane;
    this.secondTabbedPane = secondTabbedPane;
    this.secondTextArea = secondTextArea;
    this.undoManager = undoManager;
    this.redoManager = redoManager;
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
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
  }

  /**
   * If neither active flag is set, the action does nothing; if both are set, only the first area
   * is handled because of the else-if.
   */
  public final void actionPerformed(ActionEvent event) {
    if (Window.firstActive) {
      // The unchanged and encrypted flags are passed by value, so the check after this call reads the
      // static fields again to see what confirmSave left.
      Window.confirmSave(this.file, this.tabbedPane, this.textArea, this.textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
      // The active area is reset only when, after the save prompt, the first unchanged or discarded
      // flag is set; otherwise the current content is kept.
      if (Window.firstUnchanged || Window.firstDiscarded)
      {
        // Both branches use this same argument list, so a reset started from either area passes
        // both areas' components in the same order. Keep the two calls in step if the resetAll
        // signature changes.
        Window.resetAll(this.textPane, this.secondTextPane, this.tabbedPane, this.secondTabbedPane, this.textArea, this.secondTextArea, this.undoManager, this.redoManager, this.passwordField, this.confirmPasswordField, this.firstMenuItem, this.secondMenuItem, this.thirdMenuItem, this.fourthMenuItem, this.fifthMenuItem, this.sixthMenuItem, this.seventhMenuItem, this.eighthMenuItem, this.ninthMenuItem, this.tenthMenuItem);
      }
    }
    else if (Window.secondActive) {
      // The second area is saved under its own label and the secondFile location, but through the
      // same shared text pane.
      Window.confirmSave(this.file, this.secondTabbedPane, this.secondTextArea, this.textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);
      // Reads Window's static second-area flags after confirmSave returns, in the same way the
      // first branch does. If neither flag is set, the content stays and no reset runs.
      if (Window.secondUnchanged || Window.secondDiscarded) {
        Window.resetAll(this.textPane, this.secondTextPane, this.tabbedPane, this.secondTabbedPane, this.textArea, this.secondTextArea, this.undoManager, this.redoManager, this.passwordField, this.confirmPasswordField, this.firstMenuItem, this.secondMenuItem, this.thirdMenuItem, this.fourthMenuItem, this.fifthMenuItem, this.sixthMenuItem, this.seventhMenuItem, this.eighthMenuItem, this.ninthMenuItem, this.tenthMenuItem);
      }
    }
  }
}
