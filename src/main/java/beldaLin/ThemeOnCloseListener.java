/*
 * When the window is closing, this clears both text fields, picks a highlight colour from the
 * selected theme menu item and rebuilds the left and right highlighters on the two text areas with
 * that colour. The colour and both highlighters are stored in static fields of Window, so any
 * other code reading those fields sees the new values after this runs.
 */
package beldaLin;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import text_Package.TextHighlighter;

final class ThemeOnCloseListener extends WindowAdapter {

   private final JTextField textField;
   private final JTextField secondTextField;
   private final JMenuItem lightThemeItem;
   private final JMenuItem blueThemeItem;
   private final JMenuItem solarizedThemeItem;
   private final JMenuItem grayThemeItem;
   private final JMenuItem darkThemeItem;
   private final JTextArea textArea;
   private final JTextArea secondTextArea;

   ThemeOnCloseListener(Window window, JTextField textField, JTextField secondTextField, JMenuItem lightThemeItem, JMenuItem blueThemeItem, JMenuItem solarizedThemeItem, JMenuItem grayThemeItem, JMenuItem darkThemeItem, JTextArea textArea, JTextArea secondTextArea) {
      this.textField = textField;
      this.secondTextField = secondTextField;
      this.lightThemeItem = lightThemeItem;
      this.blueThemeItem = blueThemeItem;
      this.solarizedThemeItem = solarizedThemeItem;
      this.grayThemeItem = grayThemeItem;
      this.darkThemeItem = darkThemeItem;
      this.textArea = textArea;
      this.secondTextArea = secondTextArea;
   }

   @Override
   public final void windowClosing(WindowEvent e) {

      this.textField.setText("");
      this.secondTextField.setText("");

      // The items are tested in this order and the first selected one wins; if none is selected,
      // Window.highlightColor keeps the value it already had, and that value is used below.
      if (this.lightThemeItem.isSelected()) {
         Window.highlightColor = Color.decode("#e7e7e7");
      } else if (this.blueThemeItem.isSelected()) {
         Window.highlightColor = Color.decode("#012e55");
      } else if (this.solarizedThemeItem.isSelected()) {
         Window.highlightColor = Color.decode("#eee8d5");
      } else if (this.grayThemeItem.isSelected()) {
         Window.highlightColor = Color.decode("#373737");
      } else if (this.darkThemeItem.isSelected()) {
         Window.highlightColor = Color.decode("#333333");
      }

      // Each area gets a new TextHighlighter built with the colour just chosen and is repainted
      // right after its highlighter is replaced.
      Window.leftHighlighter = new TextHighlighter(this.textArea, Window.highlightColor);
      this.textArea.repaint();
      Window.rightHighlighter = new TextHighlighter(this.secondTextArea, Window.highlightColor);
      this.secondTextArea.repaint();
   }
}
