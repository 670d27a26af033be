/*
 * Keeps the algorithm status in step with the cursor. Each caret event forwards the stored text
 * pane, text area and ten menu items to Window.updateAlgorithmStatus, and the listener itself
 * holds no state beyond these final references.
 */
package beldaLin;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Refreshes the status text from the menu items on every caret move in the watched area.
 */
final class RightCaretListener implements CaretListener {
    private final JTextPane textPane;
    private final JTextArea textArea;
    private final JMenuItem menuItem;
    private final JMenuItem menuItem1;
    private final JMenuItem menuItem2;
    private final JMenuItem menuItem3;
    private final JMenuItem menuItem4;
    private final JMenuItem menuItem5;
    private final JMenuItem menuItem6;
    private final JMenuItem menuItem7;
    private final JMenuItem menuItem8;
    private final JMenuItem menuItem9;

    /**
     * The caller must supply the menu items in the order updateAlgorithmStatus expects, because
     * they are forwarded as menuItem through menuItem9 in exactly the order received; textPane and
     * textArea come first.
     */
    RightCaretListener(Window window, JTextPane textPane, JTextArea textArea, JMenuItem menuItem, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9) {
        this.textPane = textPane;
        this.textArea = textArea;
        this.menuItem = menuItem;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItem8 = menuItem8;
        this.menuItem9 = menuItem9;
    }

    @Override
    public final void caretUpdate(CaretEvent e) {
        // This fires on every caret change, including selections and typing, so
        // Window.updateAlgorithmStatus runs often.
        Window.updateAlgorithmStatus(this.textPane, this.textArea, this.menuItem, this.menuItem1, this.menuItem2, this.menuItem3, this.menuItem4, this.menuItem5, this.menuItem6, this.menuItem7, this.menuItem8, this.menuItem9);
    }
}
