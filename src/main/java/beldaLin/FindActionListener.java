/*
 * Runs Window.findAndReplace over two text areas, choosing one of three highlight painters by
 * which of two menu items is selected. The search and replacement strings are read from their
 * fields on every action, so edits to those fields take effect without rebuilding the listener.
 * The three trailing flags are fixed at true, false, false. The wrap variant of this listener
 * differs only in passing true as the last flag.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;

final class FindActionListener implements ActionListener {
    private final JMenuItem primaryItem;
    private final JTextArea sourceArea;
    private final JTextArea targetArea;
    private final JTextField searchField;
    private final JTextField replaceField;
    private final JTextField extraField;
    private final DefaultHighlighter.DefaultHighlightPainter primaryPainter;
    private final JMenuItem secondaryItem;
    private final DefaultHighlighter.DefaultHighlightPainter secondaryPainter;
    private final DefaultHighlighter.DefaultHighlightPainter tertiaryPainter;

    /**
     * The window argument is not stored. Each remaining argument fills one field in the order
     * given.
     */
    FindActionListener(Window window, JMenuItem item, JTextArea area, JTextArea area1,
                       JTextField field, JTextField field1, JTextField field2,
                       DefaultHighlighter.DefaultHighlightPainter painter, JMenuItem item1,
                       DefaultHighlighter.DefaultHighlightPainter painter1,
                       DefaultHighlighter.DefaultHighlightPainter painter2) {
        this.primaryItem = item;
        this.sourceArea = area;
        this.targetArea = area1;
        this.searchField = field;
        this.replaceField = field1;
        this.extraField = field2;
        this.primaryPainter = painter;
        this.secondaryItem = item1;
        this.secondaryPainter = painter1;
        this.tertiaryPainter = painter2;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The primary item is checked first, so it wins if both items are selected. When neither
        // is selected, the else branch falls back to the tertiary painter rather than skipping the
        // search.
        if (this.primaryItem.isSelected()) {
            // The extra field is passed as the component itself rather than its text, unlike the
            // search and replace fields.
            Window.findAndReplace(this.sourceArea, this.targetArea,
                    this.searchField.getText(), this.replaceField.getText(),
                    this.extraField, this.primaryPainter, true, false, false);
        } else if (this.secondaryItem.isSelected()) {
            // Identical to the primary call except for the painter.
            Window.findAndReplace(this.sourceArea, this.targetArea,
                    this.searchField.getText(), this.replaceField.getText(),
                    this.extraField, this.secondaryPainter, true, false, false);
        } else {
            // Also reached when both menu items are unselected.
            Window.findAndReplace(this.sourceArea, this.targetArea,
                    this.searchField.getText(), this.replaceField.getText(),
                    this.extraField, this.tertiaryPainter, true, false, false);
        }
    }
}
