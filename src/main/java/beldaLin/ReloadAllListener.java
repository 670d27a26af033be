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

/**
 * Listener class that calls <CODE>confirmSave()</CODE> for the active
 * <CODE>TextArea</CODE> and afterwards <CODE>resetAll()</CODE> if either of
 * its state flags is still set.
 *
 * @see JMenuItem JMenuItem
 * @see File File
 * @see JTabbedPane JTabbedPane
 * @see JTextArea JTextArea
 * @see UndoManager UndoManager
 */
final class ReloadAllListener
implements ActionListener
{
  private Window window;
  private final File file;
  private final UndoManager undoManager;
  private final UndoManager otherUndoManager;
  private final JMenuItem menuItemOne;
  private final JMenuItem menuItemTwo;
  private final JMenuItem menuItemThree;
  private final JMenuItem menuItemFour;
  private final JMenuItem menuItemFive;
  private final JMenuItem menuItemSix;
  private final JMenuItem menuItemSeven;
  private final JMenuItem menuItemEight;
  private final JMenuItem menuItemNine;
  private final JMenuItem menuItemTen;
  private final JPasswordField passwordField;
  private final JPasswordField otherPasswordField;
  private final JTabbedPane tabbedPane;
  private final JTabbedPane otherTabbedPane;
  private final JTextArea textArea;
  private final JTextArea otherTextArea;
  private final JTextPane textPane;
  private final JTextPane otherTextPane;
  
  ReloadAllListener(final Window window, final File file,
                    final JTabbedPane tabbedPane, final JTextArea textArea,
                    final JTextPane textPane, final JTextPane otherTextPane,
                    final JTabbedPane otherTabbedPane, final JTextArea otherTextArea,
                    final UndoManager undoManager, final UndoManager otherUndoManager,
                    final JPasswordField passwordField,
                    final JPasswordField otherPasswordField,
                    final JMenuItem menuItemOne,
                    final JMenuItem menuItemTwo,
                    final JMenuItem menuItemThree,
                    final JMenuItem menuItemFour,
                    final JMenuItem menuItemFive,
                    final JMenuItem menuItemSix,
                    final JMenuItem menuItemSeven,
                    final JMenuItem menuItemEight,
                    final JMenuItem menuItemNine,
                    final JMenuItem menuItemTen)
  {
    this.window = window; this.file = file; this.tabbedPane = tabbedPane;
    this.textArea = textArea; this.textPane = textPane;
    this.otherTextPane = otherTextPane; this.otherTabbedPane = otherTabbedPane;
    this.otherTextArea = otherTextArea; this.undoManager = undoManager;
    this.otherUndoManager = otherUndoManager; this.passwordField = passwordField;
    this.otherPasswordField = otherPasswordField; this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo; this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour; this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix; this.menuItemSeven = menuItemSeven;
    this.menuItemEight = menuItemEight; this.menuItemNine = menuItemNine;
    this.menuItemTen = menuItemTen;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // Only the active area is offered a save, and only it is cleared.
    if (Window.firstActive)
    {
      // The unchanged and encrypted flags are passed by value, so confirmSave receives their state
      // from before the call.
      Window.confirmSave(file, tabbedPane, textArea, textPane, "Matrix",
                         Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
      // the flags are read again because confirmSave may change them
      if (Window.firstUnchanged || Window.firstDiscarded)
        Window.resetAll(textPane, otherTextPane, tabbedPane, otherTabbedPane, textArea,
                        otherTextArea, undoManager, otherUndoManager, passwordField,
                        otherPasswordField, menuItemOne, menuItemTwo, menuItemThree,
                        menuItemFour, menuItemFive, menuItemSix, menuItemSeven,
                        menuItemEight, menuItemNine, menuItemTen);
    }
    else if (Window.secondActive)
    {
      // The second area is saved with the shared textPane, against Window.secondFile, under the
      // "Matrix Reloaded" label.
      Window.confirmSave(file, otherTabbedPane, otherTextArea, textPane,
                         "Matrix Reloaded", Window.secondFile,
                         Window.secondUnchanged, Window.area2Encrypted);
      // The second branch resets when secondUnchanged or secondDiscarded is set after the prompt. It
      // does not use the same kind of flag that the first branch checks.
      if (Window.secondUnchanged || Window.secondDiscarded)
        Window.resetAll(textPane, otherTextPane, tabbedPane, otherTabbedPane, textArea,
                        otherTextArea, undoManager, otherUndoManager, passwordField,
                        otherPasswordField, menuItemOne, menuItemTwo, menuItemThree,
                        menuItemFour, menuItemFive, menuItemSix, menuItemSeven,
                        menuItemEight, menuItemNine, menuItemTen);
    }
  }
}
