/*
 * On an action, asks about saving each of two editors in turn through Window.confirmSave, then
 * writes the settings through Window.saveSettings if Window's static flags show that both editors
 * are unchanged or discarded. All components are handed in once at construction and are only
 * passed on. The shared state lives in Window's static fields. Those flags are read only after
 * both confirmSave calls have returned, so their values at that point decide whether settings are
 * saved.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

final class ExitButtonListener
  implements ActionListener
{
  private Window window;
  /**
   * Passed as the first argument to both confirmSave calls, so both editors share it.
   */
  private final File file;
  private final JTabbedPane tabbedPane;
  private final JTextArea textArea;
  private final JTextPane textPane;
  private final JTabbedPane secondTabbedPane;
  private final JTextArea secondTextArea;
  private final JToolBar toolBar;
  private final JToolBar secondToolBar;
  private final JCheckBoxMenuItem checkBoxMenuItem;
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
  private final JMenuItem eleventhMenuItem;
  private final JMenuItem twelfthMenuItem;
  private final JMenuItem thirteenthMenuItem;
  private final JMenuItem fourteenthMenuItem;
  private final JMenuItem fifteenthMenuItem;

  ExitButtonListener(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, JTabbedPane secondTabbedPane, JTextArea secondTextArea, JToolBar toolBar, JToolBar secondToolBar, JCheckBoxMenuItem checkBoxMenuItem, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem, JMenuItem eleventhMenuItem, JMenuItem twelfthMenuItem, JMenuItem thirteenthMenuItem, JMenuItem fourteenthMenuItem, JMenuItem fifteenthMenuItem)
  {
    this.window = window;
    this.file = file;
    this.tabbedPane = tabbedPane;
    this.textArea = textArea;
    this.textPane = textPane;
    this.secondTabbedPane = secondTabbedPane;
    this.secondTextArea = secondTextArea;
    this.toolBar = toolBar;
    this.secondToolBar = secondToolBar;
    this.checkBoxMenuItem = checkBoxMenuItem;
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
    this.eleventhMenuItem = eleventhMenuItem;
    this.twelfthMenuItem = twelfthMenuItem;
    this.thirteenthMenuItem = thirteenthMenuItem;
    this.fourteenthMenuItem = fourteenthMenuItem;
    this.fifteenthMenuItem = fifteenthMenuItem;
  }

  public final void actionPerformed(ActionEvent event) {
    // The first editor is checked with its own tab pane, text area, title, file and flags. The
    // text pane and the file field are shared with the second call.
    Window.confirmSave(this.file, this.tabbedPane, this.textArea, this.textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
    // This runs even if the first editor was not saved. Java passes the boolean flags by value, so
    // confirmSave receives their current values rather than variables it could assign.
    Window.confirmSave(this.file, this.secondTabbedPane, this.secondTextArea, this.textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);
    // Each editor must be unchanged or discarded. For example, firstUnchanged true with
    // secondUnchanged and secondDiscarded both false skips the settings.
    if ((Window.firstUnchanged || Window.firstDiscarded) && (Window.secondUnchanged || Window.secondDiscarded))
    {
      // The first text area, both toolbars, the checkbox item and all fifteen menu items go to
      // saveSettings in this order. The second text area is not among them.
      Window.saveSettings(this.textArea, this.toolBar, this.secondToolBar, this.checkBoxMenuItem, this.firstMenuItem, this.secondMenuItem, this.thirdMenuItem, this.fourthMenuItem, this.fifthMenuItem, this.sixthMenuItem, this.seventhMenuItem, this.eighthMenuItem, this.ninthMenuItem, this.tenthMenuItem, this.eleventhMenuItem, this.twelfthMenuItem, this.thirteenthMenuItem, this.fourteenthMenuItem, this.fifteenthMenuItem);
    }
  }
}
