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
 * New: offers to save whichever editor is active, then may clear it.
 */
final class FileActionListener2 implements ActionListener {
    private Window mainWindow;
    private final File file;
    private final JTabbedPane tabbedPane;
    private final JTextArea textArea;
    private final JTextPane textPane;
    private final JTextPane t2;
    private final JTabbedPane tabbedPane2;
    private final JTextArea textArea2;
    private final UndoManager undoManager;
    private final UndoManager undoManager2;
    private final JPasswordField passwordField;
    private final JPasswordField passwordField2;
    private final JMenuItem itemA;
    private final JMenuItem itemB;
    private final JMenuItem itemC;
    private final JMenuItem itemD;
    private final JMenuItem itemE;
    private final JMenuItem itemF;
    private final JMenuItem itemG;
    private final JMenuItem itemH;
    private final JMenuItem itemI;
    private final JMenuItem itemJ;

    FileActionListener2(Window window, 
    		final File file,
            final JTabbedPane tabbedPane, 
            final JTextArea textArea, 
            final JTextPane textPane,
            final JTextPane t2, 
            final JTabbedPane tabbedPane2, 
            final JTextArea textArea2,
            final UndoManager undoManager, 
            final UndoManager undoManager2,     
            final JPasswordField passwordField, 
            final JPasswordField passwordField2,
            final JMenuItem itemA, 
            final JMenuItem itemB, 
            final JMenuItem itemC, 
            final JMenuItem itemD, 
            final JMenuItem itemE, 
            final JMenuItem itemF, 
            final JMenuItem itemG, 
            final JMenuItem itemH, 
            final JMenuItem itemI,
            final JMenuItem itemJ) {
        super();
        mainWindow = window;
        this.file = file;
        this.tabbedPane = tabbedPane;
        this.textArea = textArea;
        this.textPane = textPane;
        this.t2 = t2;
        this.tabbedPane2 = tabbedPane2;
        this.textArea2 = textArea2;
        this.undoManager = undoManager;
        this.undoManager2 = undoManager2;
        this.passwordField = passwordField;
        this.passwordField2 = passwordField2;
        this.itemA = itemA;
        this.itemB = itemB;
        this.itemC = itemC;
        this.itemD = itemD;
        this.itemE = itemE;
        this.itemF = itemF;
        this.itemG = itemG;
        this.itemH = itemH;
        this.itemI = itemI;
        this.itemJ = itemJ;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // firstActive selects the first editor; otherwise, the second is handled only when
        // secondActive is set, and nothing happens if both are false.
        if (Window.firstActive) {
        	// The unchanged and encrypted flags are passed by value, so confirmSave sees their state
        	// before the call. The check below re-reads the statics after it returns.
        	Window.confirmSave(this.file,
					this.tabbedPane,
					this.textArea,
					this.textPane,
					"Matrix",
					Window.firstFile,
					Window.firstUnchanged,
					Window.area1Encrypted);
			// Resets only when the first editor is unchanged, saved or discarded at the save prompt.
			if (Window.firstUnchanged || Window.firstDiscarded)
				Window.resetAll(
					textPane,
					t2,
					tabbedPane,
					tabbedPane2,
					textArea,
					textArea2,
					this.undoManager,
					undoManager2,
					this.passwordField,
					passwordField2,
					this.itemA,
					this.itemB,
					this.itemC,
					this.itemD,
					this.itemE,
					this.itemF,
					this.itemG,
					this.itemH,
					this.itemI,
					this.itemJ);
		} else {
			if (Window.secondActive) {
				// The title, directory and flag arguments differ from the first branch. textPane
				// is passed in both branches.
				Window.confirmSave(this.file,
						this.tabbedPane2,
						this.textArea2,
						textPane,
						"Matrix Reloaded",
						Window.secondFile,
						Window.secondUnchanged,
						Window.area2Encrypted);
				// For this editor, secondDiscarded also forces the reset, even when secondUnchanged
				// is false.
				if (Window.secondUnchanged || Window.secondDiscarded)
					Window.resetAll(
						textPane,
						t2,
						tabbedPane,
						tabbedPane2,
						textArea,
						textArea2,
						this.undoManager,
						undoManager2,
						this.passwordField,
						passwordField2,
						this.itemA,
						this.itemB,
						this.itemC,
						this.itemD,
						this.itemE,
						this.itemF,
						this.itemG,
						this.itemH,
						this.itemI,
						this.itemJ);
			}
		}
    }

}
