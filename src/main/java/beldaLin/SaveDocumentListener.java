/*
 * Handles a save action by picking the active editor from Window's static flags. It then calls
 * Window.saveFile with that editor's tabs, area, title and stored file, plus a boolean that is
 * false only when tab 0's title lacks "Untitled" and the stored file is non-null.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

final class SaveDocumentListener implements ActionListener {
    private final JTabbedPane firstTabs;
    private final File file;
    private final JTextArea area;
    /**
     * One pane is shared by both branches, so the second editor's saveFile calls receive it too.
     */
    private final JTextPane pane;
    private final JTabbedPane secondTabs;
    private final JTextArea secondArea;
    
    /**
     * The Window argument is not kept; actionPerformed reads Window state statically.
     */
    SaveDocumentListener(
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

    /**
     * When neither Window.firstActive nor Window.secondActive is set, nothing is saved.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        if (Window.firstActive) {
            // The title is tested before the file, so "Untitled" anywhere in tab 0's title,
            // matched case-sensitively, forces true regardless of Window.firstFile.
            if (firstTabs.getTitleAt(0).contains("Untitled")) {
                Window.saveFile(
                    file,
                    firstTabs,
                    area,
                    pane,
                    true,
                    "Matrix",
                    Window.firstFile);
            } else if (Window.firstFile != null) {
                // This is the only call that sends false for the first editor.
                Window.saveFile(
                    file,
                    firstTabs,
                    area,
                    pane,
                    false,
                    "Matrix",
                    Window.firstFile);
            } else {
                // For example, a tab 0 title without "Untitled" and a null Window.firstFile reach
                // this branch, which sends true, the same as the untitled case.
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
            // Reached only when Window.firstActive is false; getTitleAt(0) needs secondTabs to
            // hold at least one tab.
            if (secondTabs.getTitleAt(0).contains("Untitled")) {
                Window.saveFile(
                    file,
                    secondTabs,
                    secondArea,
                    pane,
                    true,
                    "Matrix Reloaded",
                    Window.secondFile);
            } else if (Window.secondFile != null) {
                // This is the only call that sends false for the second editor.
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
