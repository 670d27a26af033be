/*
 * Reloads the active side's file through Window.reloadFile, passing that side's tabbed pane, text
 * area and password field. The side is picked by the static Window.firstActive and
 * Window.secondActive flags at the time of the action. Only one reload happens per action, and
 * when neither flag is set the action does nothing.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.undo.UndoManager;

final class PasswordActionListener implements ActionListener {
    private final JTextPane textPane;
    private final JTabbedPane tabbedPane;
    private final JTextArea textArea;
    private final UndoManager undoManager;
    private final JPasswordField passwordField;
    private final JMenuItem firstItem;
    private final JMenuItem secondItem;
    private final JMenuItem thirdItem;
    private final JMenuItem fourthItem;
    private final JMenuItem fifthItem;
    private final JMenuItem sixthItem;
    private final JMenuItem seventhItem;
    private final JMenuItem eighthItem;
    private final JMenuItem ninthItem;
    private final JMenuItem tenthItem;
    private final JTabbedPane secondTabbedPane;
    private final JTextArea secondTextArea;
    private final UndoManager secondUndoManager;
    private final JPasswordField secondPasswordField;

    /**
     * Arguments come grouped by position: the first side's components, then the ten menu items,
     * then the second side's tabbed pane, text area, undo manager and password field.
     */
    PasswordActionListener(Window window, JTextPane pane, JTabbedPane pane1, JTextArea area,
                           UndoManager manager, JPasswordField field, JMenuItem item, JMenuItem item1,
                           JMenuItem item2, JMenuItem item3, JMenuItem item4, JMenuItem item5,
                           JMenuItem item6, JMenuItem item7, JMenuItem item8, JMenuItem item9,
                           JTabbedPane pane2, JTextArea area1, UndoManager manager1,
                           JPasswordField field1) {
        this.textPane = pane;
        this.tabbedPane = pane1;
        this.textArea = area;
        this.undoManager = manager;
        this.passwordField = field;
        this.firstItem = item;
        this.secondItem = item1;
        this.thirdItem = item2;
        this.fourthItem = item3;
        this.fifthItem = item4;
        this.sixthItem = item5;
        this.seventhItem = item6;
        this.eighthItem = item7;
        this.ninthItem = item8;
        this.tenthItem = item9;
        this.secondTabbedPane = pane2;
        this.secondTextArea = area1;
        this.secondUndoManager = manager1;
        this.secondPasswordField = field1;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The first side reloads from firstFile and the second from secondFile, each with its own
        // password field.
        if (Window.firstActive) {
            // Window.firstFile is read when the action fires rather than at construction, so a
            // file set after this listener was built is the one reloaded.
            Window.reloadFile(Window.firstFile, this.tabbedPane, this.textArea, this.passwordField);
        } else if (Window.secondActive) {
            // Runs only if the first side is not active, so at most one side is reloaded per
            // action.
            Window.reloadFile(Window.secondFile, this.secondTabbedPane, this.secondTextArea, this.secondPasswordField);
        }
    }
}
