/*
 * When the first editor gains focus, this marks it active in Window's shared flags, retitles the
 * main frame from the first tab and refreshes the syntax pane for Window.firstFile. It then
 * refreshes the status pane, unless an encrypt, decrypt or save-as flag is pending, in which case
 * it clears those flags instead. Losing focus does nothing.
 */
package beldaLin;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

final class LeftFocusListener implements FocusListener {
    private final JTabbedPane tabbedPane;
    private final JTextPane syntaxPane;
    private final JTextPane statusPane;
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

    LeftFocusListener(Window window, JTabbedPane tabbedPane, JTextPane syntaxPane, JTextPane statusPane, JTextArea textArea, JMenuItem menuItem, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9) {
        this.tabbedPane = tabbedPane;
        this.syntaxPane = syntaxPane;
        this.statusPane = statusPane;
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
    public final void focusGained(FocusEvent e) {
        // Setting both flags makes the editor-routing listeners, which test firstActive first, act
        // on this area until another focus change rewrites them.
        Window.firstActive = true;
        Window.secondActive = false;
        // The title is read from tab index 0 each time focus arrives, so it reflects that tab's
        // current title.
        Window.mainFrame.setTitle("Secret Text -" + this.tabbedPane.getTitleAt(0));
        Window.detectSyntax(this.syntaxPane, Window.firstFile);
        // A finished encrypt, decrypt or save-as makes the next focus gain skip the status refresh
        // and only clear all three flags, so the focus gain after that refreshes as usual.
        if(!Window.encryptDone && !Window.decryptDone && !Window.saveAsDone) {
            Window.updateAlgorithmStatus(this.statusPane, this.textArea, this.menuItem, this.menuItem1, this.menuItem2,
                    this.menuItem3, this.menuItem4, this.menuItem5, this.menuItem6, this.menuItem7, this.menuItem8,
                    this.menuItem9);
        } else if (Window.encryptDone || Window.decryptDone || Window.saveAsDone) {
            Window.encryptDone = false;
            Window.saveAsDone = false;
            Window.decryptDone = false;
        }
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
