/*
 * Handles a save action for the editor that Window's static flags mark as active. It chooses the
 * boolean passed to Window.saveFile from the title of tab 0 and from whether that editor's stored
 * file is null. Only the first and second editors are handled, and nothing happens if neither flag
 * is set.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * The branching matches SaveDocumentListener line for line, so both listeners act the same way for
 * the same state.
 */
final class SaveDocumentCopyListener implements ActionListener {
    private final JTabbedPane firstTabs;
    private final File file;
    private final JTextArea area;
    /**
     * A single pane is passed to saveFile for both editors.
     */
    private final JTextPane pane;
    private final JTabbedPane secondTabs;
    private final JTextArea secondArea;
    
    /**
     * The Window argument is not stored; Window state is read through static members instead.
     */
    SaveDocumentCopyListener(
        Window outerInstance,
        JTabbedPane firstTabs,
        File file,
        JTextArea area,
        JTextPane pane,
        JTabbedPane secondTabs,
        JTextArea secondArea) {
        this.firstTabs = firstTabs;
        this.file = file;
        this.area = area;
        this.pane = pane;
        this.secondTabs = secondTabs;
        this.secondArea = secondArea;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The first editor wins whenever firstActive is set, even if secondActive is also
        // true.
        if (Window.firstActive) {
            // An "Untitled" title at tab 0 or a null firstFile sends true; only a titled tab with
            // a firstFile sends false.
            if (firstTabs.getTitleAt(0).contains("Untitled")) {
                // Only tab 0 is checked, whichever tab is selected, and the match is
                // case-sensitive; getTitleAt(0) throws IndexOutOfBoundsException if the pane has
                // no tabs. For example, a tab titled "Untitled" sends true even when
                // Window.firstFile is set, because this test runs first.
                Window.saveFile(
                    file,
                    firstTabs,
                    area,
                    pane,
                    true,
                    "Matrix",
                    Window.firstFile);
            } else if (Window.firstFile != null) {
                // This branch is reached only with a title lacking "Untitled" and a non-null
                // Window.firstFile, which is the single case that sends false.
                Window.saveFile(
                    file,
                    firstTabs,
                    area,
                    pane,
                    false,
                    "Matrix",
                    Window.firstFile);
            } else {
                // A titled tab with a null Window.firstFile lands here and is treated like an
                // untitled one.
                Window.saveFile(
                    file,
                    firstTabs,
                    area,
                    pane,
                    true,
                    "Matrix",
                    Window.firstFile);
            }
        } else if (Window.secondActive) {
            // The second editor uses Window.secondFile as its path and the "Matrix Reloaded"
            // title; the first pane is passed here too.
            if (secondTabs.getTitleAt(0).contains("Untitled")) {
                // The same tab-0 test applies to secondTabs, with the same case sensitivity and
                // the same need for at least one tab.
                Window.saveFile(
                    file,
                    secondTabs,
                    secondArea,
                    pane,
                    true,
                    "Matrix Reloaded",
                    Window.secondFile);
            } else if (Window.secondFile != null) {
                Window.saveFile(
                    file,
                    secondTabs,
                    secondArea,
                    pane,
                    false,
                    "Matrix Reloaded",
                    Window.secondFile);
            } else {
                Window.saveFile(
                    file,
                    secondTabs,
                    secondArea,
                    pane,
                    true,
                    "Matrix Reloaded",
                    Window.secondFile);
            }
        }
    }
}
