/*
 * Forwards a search action to Window.findAndReplace, passing both text areas, the find and replace
 * text read at event time, the option field and one of three highlight painters. The painter is
 * chosen by checking two menu items in order, so the first item wins when both are selected, and
 * the third painter is the fallback when neither is. The three trailing boolean arguments are
 * identical in every branch.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;

/**
 * Listener class that calls <CODE>findAndReplace()</CODE> with the
 * <CODE>DefaultHighlightPainter</CODE> belonging to the selected
 * <CODE>JMenuItem</CODE>, or the third painter if none of them is selected.
 *
 * @see DefaultHighlighter DefaultHighlighter
 */
final class SearchListener
implements ActionListener
{
  private final JMenuItem firstMenuItem;
  private final JMenuItem secondMenuItem;
  private final JTextArea textArea;
  private final JTextArea otherTextArea;
  private final JTextField findField;
  private final JTextField replaceField;
  private final JTextField optionField;
  /**
   * Painters pair with menu items by position: firstPainter with firstMenuItem and secondPainter
   * with secondMenuItem, while thirdPainter has no item of its own.
   */
  private final DefaultHighlighter.DefaultHighlightPainter firstPainter;
  private final DefaultHighlighter.DefaultHighlightPainter secondPainter;
  private final DefaultHighlighter.DefaultHighlightPainter thirdPainter;
  
  SearchListener(final Window window, final JMenuItem firstMenuItem,
                 final JTextArea textArea,
                 final JTextArea otherTextArea,
                 final JTextField findField, final JTextField replaceField,
                 final JTextField optionField,
                 final DefaultHighlighter.DefaultHighlightPainter firstPainter,
                 final JMenuItem secondMenuItem,
                 final DefaultHighlighter.DefaultHighlightPainter secondPainter,
                 final DefaultHighlighter.DefaultHighlightPainter thirdPainter)
  {
    this.firstMenuItem = firstMenuItem; this.textArea = textArea;
    this.otherTextArea = otherTextArea; this.findField = findField;
    this.replaceField = replaceField; this.optionField = optionField;
    this.firstPainter = firstPainter; this.secondMenuItem = secondMenuItem;
    this.secondPainter = secondPainter; this.thirdPainter = thirdPainter;
  }
    
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // Field text is read on each event, so edits made after construction take effect, and an empty
    // find field is passed on as it is.
    if (firstMenuItem.isSelected())
    {
      Window.findAndReplace(textArea, otherTextArea, findField.getText(), replaceField.getText(),
                            optionField, firstPainter, true,
                            true, false);
    }
    else if (secondMenuItem.isSelected())
    {
      Window.findAndReplace(textArea, otherTextArea, findField.getText(), replaceField.getText(),
                            optionField, secondPainter, true,
                            true, false);
    }
    else
    {
      // Reached only when neither menu item is selected.
      Window.findAndReplace(textArea, otherTextArea, findField.getText(), replaceField.getText(),
                            optionField, thirdPainter, true,
                            true, false);
    }
  }
}
