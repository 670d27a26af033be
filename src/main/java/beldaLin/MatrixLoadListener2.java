/*
 * Handles a close action by asking Window to offer a save of the editor that the static flags
 * Window.firstActive and Window.secondActive mark as active. Depending on static flags read after
 * that prompt returns, it then hands every component of both editors to Window.resetAll. The
 * listener keeps no state of its own beyond the references it forwards, and every decision comes
 * from Window's static fields, so those fields must be current when the event fires. When neither
 * flag is set, the action does nothing.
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
 * Close: offers to save the active editor, then clears it.
 */
final class MatrixLoadListener2 implements ActionListener {
    private Window window;
    /**
     * Passed unchanged as the first argument of each confirmSave call, for either editor.
     */
    private final File file;
    /**
     * These are the first editor's tabs, area and pane; the pane is also passed when the second
     * editor is saved, and all three go to resetAll in both branches.
     */
    private final JTabbedPane firstTabs;
    private final JTextArea firstArea;
    private final JTextPane firstPane;
    /**
     * Read only as an argument to resetAll, never by confirmSave.
     */
    private final JTextPane secondPane;
    /**
     * The second editor's tabs and area reach confirmSave only in the secondActive branch, but
     * resetAll receives them in both branches.
     */
    private final JTabbedPane secondTabs;
    private final JTextArea secondArea;
    /**
     * The undo managers and password fields of both editors are never read here; they are only
     * forwarded to resetAll.
     */
    private final UndoManager firstUndoManager;
    private final UndoManager secondUndoManager;
    private final JPasswordField firstPasswordField;
    private final JPasswordField secondPasswordField;
    /**
     * The ten menu items are forwarded to resetAll in field order, first to tenth, so this order
     * must line up with resetAll's parameter order.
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
    
    /**
     * The parameter order differs from the argument order of resetAll, which starts with the two
     * panes, so values are matched by name, not by position.
     */
    MatrixLoadListener2(
        Window outerInstance,
        File file,
        JTabbedPane firstTabs,
        JTextArea firstArea,
        JTextPane firstPane,
        JTextPane secondPane,
        JTabbedPane secondTabs,
        JTextArea secondArea,
        UndoManager firstUndoManager,
        UndoManager secondUndoManager,
        JPasswordField firstPasswordField,
        JPasswordField secondPasswordField,
        JMenuItem firstMenuItem,
        JMenuItem secondMenuItem,
        JMenuItem thirdMenuItem,
        JMenuItem fourthMenuItem,
        JMenuItem fifthMenuItem,
        JMenuItem sixthMenuItem,
        JMenuItem seventhMenuItem,
        JMenuItem eighthMenuItem, 
        JMenuItem ninthMenuItem,
        JMenuItem tenthMenuItem
    ) {
        this.window = outerInstance;
        this.file = file;
        this.firstTabs = firstTabs;
        this.firstArea = firstArea;
        this.firstPane = firstPane;
        this.secondPane = secondPane;
        this.secondTabs = secondTabs;
        this.secondArea = secondArea;
        this.firstUndoManager = firstUndoManager;
        this.secondUndoManager = secondUndoManager;
        this.firstPasswordField = firstPasswordField;
        this.secondPasswordField = secondPasswordField;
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
     * Each event runs at most one confirmSave and at most one resetAll.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // The first editor takes priority; the second is handled only when firstActive is false
        // and secondActive is true.
        if (Window.firstActive) {
            // The unchanged and encrypted flags are passed by value as they stand before the prompt.
            Window.confirmSave(
                file,
                firstTabs,
                firstArea,
                firstPane,
                "Matrix",
                Window.firstFile,
                Window.firstUnchanged,
                Window.area1Encrypted);
            // The reset runs if the editor is unchanged or saved, or firstDiscarded is set after
            // the prompt; otherwise the content is kept.
            if (Window.firstUnchanged || Window.firstDiscarded) {
                // This condition is evaluated only after confirmSave returns, so any change that
                // call makes to Window.firstUnchanged or Window.firstDiscarded decides whether the
                // reset runs; both editors are cleared, not only the first.
                Window.resetAll(
                    firstPane,
                    secondPane,
                    firstTabs,
                    secondTabs,
                    firstArea,
                    secondArea,
                    firstUndoManager,
                    secondUndoManager,
                    firstPasswordField,
                    secondPasswordField,
                    firstMenuItem,
                    secondMenuItem,
                    thirdMenuItem,
                    fourthMenuItem,
                    fifthMenuItem,
                    sixthMenuItem,
                    seventhMenuItem,
                    eighthMenuItem,
                    ninthMenuItem,
                    tenthMenuItem);
            }
        } else if (Window.secondActive) {
            // The second editor is saved with the first pane, as in the save listeners, and keyed
            // on Window.secondFile.
            Window.confirmSave(
                file,
                secondTabs,
                secondArea,
                firstPane,
                "Matrix Reloaded",
                Window.secondFile,
                Window.secondUnchanged,
                Window.area2Encrypted);
            // For the second editor the extra condition is Window.secondDiscarded, not a modified
            // flag.
            if (Window.secondUnchanged || Window.secondDiscarded) {
                // The arguments are identical to the first branch, so closing the second editor
                // also clears the first editor's components.
                Window.resetAll(
                    firstPane,
                    secondPane,
                    firstTabs,
                    secondTabs,
                    firstArea,
                    secondArea,
                    firstUndoManager,
                    secondUndoManager,
                    firstPasswordField,
                    secondPasswordField,
                    firstMenuItem,
                    secondMenuItem,
                    thirdMenuItem,
                    fourthMenuItem,
                    fifthMenuItem,
                    sixthMenuItem,
                    seventhMenuItem,
                    eighthMenuItem,
                    ninthMenuItem,
                    tenthMenuItem);
            }
        }
    }
}
