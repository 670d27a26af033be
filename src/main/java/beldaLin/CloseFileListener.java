/*
 * Handles a close action for one of two editor sides, chosen by static flags on Window at the
 * moment of the action. The constructor captures the components of both sides: tabbed panes, text
 * areas, text panes, undo managers, password fields and ten menu items. On each action it calls
 * Window.confirmSave for the active side only. It then calls Window.resetAll with the full set of
 * both sides' components, but only when that side's unchanged or discarded flag is set.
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

/**
 * Close handler that works on whichever side is active. It first offers to save that side's
 * content, then clears it when the state flags allow it.
 */
final class CloseFileListener implements ActionListener {
    private Window mainWindow;
    /**
     * Passed to confirmSave for whichever side is active, together with that side's own file
     * reference read from Window.
     */
    private final File file;
    private final JTabbedPane tabbedPane;
    private final JTextArea textArea;
    private final JTextPane textPane;
    private final JTextPane secondTextPane;
    private final JTabbedPane secondTabbedPane;
    private final JTextArea secondTextArea;
    private final UndoManager undoManager;
    private final UndoManager secondUndoManager;
    private final JPasswordField passwordField;
    private final JPasswordField secondPasswordField;
    /**
     * The ten menu items are never read here; they are only forwarded to resetAll, in the order
     * the constructor received them.
     */
    private final JMenuItem marsItem;
    private final JMenuItem rc6Item;
    private final JMenuItem rijndaelItem;
    private final JMenuItem serpentItem;
    private final JMenuItem twofishItem;
    private final JMenuItem marsSerpentItem;
    private final JMenuItem rc6RijndaelItem;
    private final JMenuItem rijndaelTwofishItem;
    private final JMenuItem serpentRijndaelItem;
    private final JMenuItem twofishMarsItem;

    /**
     * Arguments map by position: pane1 is the text pane given to confirmSave for both sides, while
     * pane2 reaches only resetAll. Within each pair, the argument without a suffix belongs to the
     * first side and the one ending in 1 to the second.
     */
    CloseFileListener(Window window, File file, JTabbedPane pane, JTextArea area, JTextPane pane1,
                       JTextPane pane2, JTabbedPane pane3, JTextArea area1, UndoManager manager,
                       UndoManager manager1, JPasswordField field, JPasswordField field1,
                       JMenuItem item, JMenuItem item1, JMenuItem item2, JMenuItem item3,
                       JMenuItem item4, JMenuItem item5, JMenuItem item6, JMenuItem item7,
                       JMenuItem item8, JMenuItem item9) {
        this.mainWindow = window;
        this.file = file;
        this.tabbedPane = pane;
        this.textArea = area;
        this.textPane = pane1;
        this.secondTextPane = pane2;
        this.secondTabbedPane = pane3;
        this.secondTextArea = area1;
        this.undoManager = manager;
        this.secondUndoManager = manager1;
        this.passwordField = field;
        this.secondPasswordField = field1;
        this.marsItem = item;
        this.rc6Item = item1;
        this.rijndaelItem = item2;
        this.serpentItem = item3;
        this.twofishItem = item4;
        this.marsSerpentItem = item5;
        this.rc6RijndaelItem = item6;
        this.rijndaelTwofishItem = item7;
        this.serpentRijndaelItem = item8;
        this.twofishMarsItem = item9;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The firstActive check comes before secondActive, so the first side takes
        // precedence if both flags are set. When neither is set, the action does nothing.
        if (Window.firstActive) {
            // Each side passes its own title string, its own file reference (firstFile or
            // secondFile), its own unchanged flag and its own encrypted flag to confirmSave.
            Window.confirmSave(this.file, this.tabbedPane, this.textArea, this.textPane, "Matrix",
                    Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
            // The static flags are read again here, after confirmSave returns, rather than reusing
            // the values passed into it. Because Java passes the booleans by value, any change
            // confirmSave makes to these fields is seen only through this fresh read.
            if (Window.firstUnchanged || Window.firstDiscarded) {
                // Even though only the first side is being closed, resetAll receives both sides'
                // components. The argument list matches the second branch exactly, so a change to
                // one call should be mirrored in the other.
                Window.resetAll(this.textPane, this.secondTextPane, this.tabbedPane,
                        this.secondTabbedPane, this.textArea, this.secondTextArea,
                        this.undoManager, this.secondUndoManager, this.passwordField,
                        this.secondPasswordField, this.marsItem, this.rc6Item,
                        this.rijndaelItem, this.serpentItem, this.twofishItem,
                        this.marsSerpentItem, this.rc6RijndaelItem, this.rijndaelTwofishItem,
                        this.serpentRijndaelItem, this.twofishMarsItem);
            }
        } else if (Window.secondActive) {
            // The second side supplies its own tabbed pane and text area, but the same textPane
            // that the first side uses.
            Window.confirmSave(this.file, this.secondTabbedPane, this.secondTextArea,
                    this.textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged,
                    Window.area2Encrypted);
            // For the second side the condition uses secondDiscarded, where the first side uses
            // firstDiscarded.
            if (Window.secondUnchanged || Window.secondDiscarded) {
                // Same argument list as the first branch's resetAll call, covering both sides'
                // components.
                Window.resetAll(this.textPane, this.secondTextPane, this.tabbedPane,
                        this.secondTabbedPane, this.textArea, this.secondTextArea,
                        this.undoManager, this.secondUndoManager, this.passwordField,
                        this.secondPasswordField, this.marsItem, this.rc6Item,
                        this.rijndaelItem, this.serpentItem, this.twofishItem,
                        this.marsSerpentItem, this.rc6RijndaelItem, this.rijndaelTwofishItem,
                        this.serpentRijndaelItem, this.twofishMarsItem);
            }
        }
    }
}
