/*
 * Runs Window.findAndReplace over two text areas, with the highlight painter chosen from the
 * selection state of two menu items. Search and replacement strings are read fresh on each action,
 * while the extra field is passed as a component. The flags passed are true, false, true. This is
 * the same call as the plain find listener except that the last flag is true instead of false.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;

final class FindWrapActionListener implements ActionListener {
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
     * The window argument is not kept. The other arguments fill the fields positionally.
     */
    FindWrapActionListener(Window window, JMenuItem item, JTextArea area, JTextArea area1,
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
        // Order of checks matters: the primary item takes precedence over the secondary one. If
        // neither is selected, the tertiary painter is used.
        if (this.primaryItem.isSelected()) {
            // The last argument is true here, which is the only difference from the non-wrap
            // listener's calls.
            Window.findAndReplace(this.sourceArea, this.targetArea,
                    this.searchField.getText(), this.replaceField.getText(),
                    this.extraField, this.primaryPainter, true, false, true);
        } else if (this.secondaryItem.isSelected()) {
            // Same call as above, but with the secondary painter.
            Window.findAndReplace(this.sourceArea, this.targetArea,
                    this.searchField.getText(), this.replaceField.getText(),
                    this.extraField, this.secondaryPainter, true, false, true);
        } else {
            // Fallback painter, used whenever neither menu item reports itself selected.
            Window.findAndReplace(this.sourceArea, this.targetArea,
                    this.searchField.getText(), this.replaceField.getText(),
                    this.extraField, this.tertiaryPainter, true, false, true);
        }
    }
}
