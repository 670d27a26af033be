/*
 * Runs when the second editor area gains focus. It marks the second area active in Window's shared
 * static flags, sets the main frame title from this tab pane's first tab, and runs syntax
 * detection on Window.secondFile. It then either refreshes the algorithm status or clears pending
 * encrypt, decrypt and save-as flags. Losing focus changes nothing, so the flags stay as set here
 * until other code changes them.
 */
package beldaLin;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

final class RightFocusListener implements FocusListener {
    private final JTabbedPane tabbedPane;
    private final JTextPane syntaxPane;
    private final JTextPane statusPane;
    private final JTextArea textArea;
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

    RightFocusListener(Window window, JTabbedPane pane, JTextPane pane1, JTextPane pane2,
                            JTextArea area, JMenuItem item, JMenuItem item1, JMenuItem item2,
                            JMenuItem item3, JMenuItem item4, JMenuItem item5, JMenuItem item6,
                            JMenuItem item7, JMenuItem item8, JMenuItem item9) {
        this.tabbedPane = pane;
        this.syntaxPane = pane1;
        this.statusPane = pane2;
        this.textArea = area;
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
    }

    @Override
    public final void focusGained(FocusEvent e) {
        // The select-all, undo and save actions read these two flags to choose an area. Setting
        // them together leaves secondActive as the only one true after this focus gain.
        Window.firstActive = false;
        Window.secondActive = true;
        Window.mainFrame.setTitle("Secret Text -" + this.tabbedPane.getTitleAt(0));
        Window.detectSyntax(this.syntaxPane, Window.secondFile);
        // Right after an encrypt, decrypt or save-as, this focus gain skips the status refresh and
        // clears all three flags instead. The next focus gain then refreshes again, unless one of
        // the flags has been set anew.
        if (!Window.encryptDone && !Window.decryptDone && !Window.saveAsDone) {
            Window.updateAlgorithmStatus(this.statusPane, this.textArea, this.firstItem,
                    this.secondItem, this.thirdItem, this.fourthItem, this.fifthItem,
                    this.sixthItem, this.seventhItem, this.eighthItem, this.ninthItem,
                    this.tenthItem);
        } else if (Window.encryptDone || Window.decryptDone || Window.saveAsDone) {
            Window.saveAsDone = false;
            Window.encryptDone = false;
            Window.decryptDone = false;
        }
    }

    @Override
    public final void focusLost(FocusEvent e) {}
}
