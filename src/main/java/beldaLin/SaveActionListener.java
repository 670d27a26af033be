/*
 * Saves two editors in one action: the first pane and text area against Window.firstFile, then the
 * second pair against Window.secondFile, each through Window.saveFile with the shared file and
 * text pane. For each editor the boolean argument is true when its tab title contains "Untitled"
 * or its stored file is null, and false only when the title is named and a stored file exists.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

final class SaveActionListener implements ActionListener {
    private final JTabbedPane tabbedPane;
    private final File file;
    private final JTextArea textArea;
    private final JTextPane textPane;
    private final JTabbedPane tabbedPane1;
    private final JTextArea textArea1;

    SaveActionListener(Window window, JTabbedPane tabbedPane, File file, JTextArea textArea, JTextPane textPane, JTabbedPane tabbedPane1, JTextArea textArea1) {
        this.tabbedPane = tabbedPane;
        this.file = file;
        this.textArea = textArea;
        this.textPane = textPane;
        this.tabbedPane1 = tabbedPane1;
        this.textArea1 = textArea1;
    }

    /**
     * Both title checks read tab index 0, so each pane must hold at least one tab or getTitleAt
     * throws IndexOutOfBoundsException.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // An "Untitled" title takes precedence even if Window.firstFile is set.
        if (this.tabbedPane.getTitleAt(0).contains("Untitled")) {
            Window.saveFile(this.file, this.tabbedPane, this.textArea, this.textPane, true, "Matrix", Window.firstFile);
        } else if (Window.firstFile != null) {
            // For example, a tab titled "notes.txt" with firstFile set takes this branch with
            // false; with firstFile null it falls through to true.
            Window.saveFile(this.file, this.tabbedPane, this.textArea, this.textPane, false, "Matrix", Window.firstFile);
        } else {
            Window.saveFile(this.file, this.tabbedPane, this.textArea, this.textPane, true, "Matrix", Window.firstFile);
        }
        // Runs after the first save whichever branch that took.
        if (this.tabbedPane1.getTitleAt(0).contains("Untitled")) {
            // The second editor is saved against Window.secondFile, while the first is saved
            // against Window.firstFile.
            Window.saveFile(this.file, this.tabbedPane1, this.textArea1, this.textPane, true, "Matrix Reloaded", Window.secondFile);
        } else if (Window.secondFile != null) {
            Window.saveFile(this.file, this.tabbedPane1, this.textArea1, this.textPane, false, "Matrix Reloaded", Window.secondFile);
        } else {
            Window.saveFile(this.file, this.tabbedPane1, this.textArea1, this.textPane, true, "Matrix Reloaded", Window.secondFile);
        }
    }
}
