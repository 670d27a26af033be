package beldaLin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

/**
 * Handles the closing of the main window.
 *
 * This listener is responsible for:
 * <ul>
 * <li>Asking to save the files open in the first and second tabs before the
 * window closes.</li>
 * <li>Saving application settings when the state flags of both files allow it.</li>
 * </ul>
 *
 */
final class ExitWindowListener extends WindowAdapter {
	/** Reference to the main window instance. */
	private Window window;

	/** The settings folder, where the file chooser starts. */
	private final File saveFile;

	/** Tab pane containing the first file text area. */
    private final JTabbedPane tabPane;

    /** Text area component used by the first file tab. */
    private final JTextArea textArea;

	/** Text pane shared by both tabs. */
    private final JTextPane textPane;

    /** Tab pane used for the second file tab. */
    private final JTabbedPane secondTabPane;

    /** Second file text area component. */
    private final JTextArea secondTextArea;

    /** First toolbar handed on when settings are saved. */
    private final JToolBar toolBar;

    /** Second toolbar handed on when settings are saved. */
    private final JToolBar secondToolBar;

    /** Checkbox menu item handed on when settings are saved. */
    private final JCheckBoxMenuItem checkBoxMenuItem;

    /** Menu items handed on when settings are saved. */
    private final JMenuItem menuItem1;

    /**
     * menuItem2 to menuItem15 keep the constructor's argument order, which is the order
     * saveSettings receives them in.
     */
    private final JMenuItem menuItem2;

    private final JMenuItem menuItem3;

    private final JMenuItem menuItem4;

    private final JMenuItem menuItem5;

    private final JMenuItem menuItem6;

    private final JMenuItem menuItem7;

    private final JMenuItem menuItem8;

    private final JMenuItem menuItem9;

    private final JMenuItem menuItem10;

    private final JMenuItem menuItem11;

    private final JMenuItem menuItem12;

    private final JMenuItem menuItem13;

    private final JMenuItem menuItem14;

    private final JMenuItem menuItem15;


    /**
     * Creates the window closing listener.
     *
     * The menu items {@code menuItem} to {@code menuItem15} are handed on
     * when settings are saved.
     *
     * @param window reference to the main window
     * @param saveFile the file handed on to the save prompts
     * @param tabPane tab pane for the first file
     * @param textArea text area for the first file
     * @param textPane text pane shared by both tabs
     * @param secondTabPane tab pane for the second file
     * @param secondTextArea text area for the second file
     * @param toolBar first toolbar
     * @param secondToolBar second toolbar
     * @param checkBoxMenuItem checkbox menu item
     */
	ExitWindowListener(Window window, File saveFile, JTabbedPane tabPane, JTextArea textArea, JTextPane textPane, JTabbedPane secondTabPane,
			JTextArea secondTextArea, JToolBar toolBar, JToolBar secondToolBar, JCheckBoxMenuItem checkBoxMenuItem, JMenuItem menuItem, JMenuItem menuItem2,
			JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9,
			JMenuItem menuItem10, JMenuItem menuItem11, JMenuItem menuItem12, JMenuItem menuItem13, JMenuItem menuItem14, JMenuItem menuItem15) {
		// WindowAdapter gives empty bodies for the other window events, so only windowClosing
		// acts. It does not dispose the frame itself, and whether the window goes away depends on
		// the frame's default close operation.
		super();
		// The save prompts, the file flags and saveSettings are all reached through Window's
		// static members, so the flags are read when the window closes, not when this listener is
		// built.
		this.window = window;
		this.saveFile = saveFile;
		this.tabPane = tabPane;
		this.textArea = textArea;
		// One textPane is shared by both prompts, while each tab has its own tabbed pane and text
		// area.
		this.textPane = textPane;
		this.secondTabPane = secondTabPane;
		// The second tab's components are kept alongside the first's so that closing offers to
		// save both, first tab first.
		this.secondTextArea = secondTextArea;
		// Both toolbars go to saveSettings together. Neither is tied to a particular tab here.
		this.toolBar = toolBar;
		this.secondToolBar = secondToolBar;
		// The check box item is passed to saveSettings just before the fifteen menu items,
		// matching the argument order there.
		this.checkBoxMenuItem = checkBoxMenuItem;
		// The first menu item arrives as the parameter menuItem and is kept in menuItem1. All
		// fifteen items keep their argument order when they are passed to saveSettings.
		this.menuItem1 = menuItem;
		this.menuItem2 = menuItem2;
		this.menuItem3 = menuItem3;
		this.menuItem4 = menuItem4;
		this.menuItem5 = menuItem5;
		this.menuItem6 = menuItem6;
		this.menuItem7 = menuItem7;
		this.menuItem8 = menuItem8;
		this.menuItem9 = menuItem9;
		this.menuItem10 = menuItem10;
		this.menuItem11 = menuItem11;
		this.menuItem12 = menuItem12;
		this.menuItem13 = menuItem13;
		this.menuItem14 = menuItem14;
		this.menuItem15 = menuItem15;
	}

	/**
     * Called when the main window is being closed.
     *
     * This method performs the following actions:
     * <ul>
     * <li>Asks to save the first file.</li>
     * <li>Asks to save the second file.</li>
     * <li>If the state flags of both files allow it, saves the settings.</li>
     * </ul>
     *
     * @param e the window closing event
     */
	@Override
	public final void windowClosing(WindowEvent e) {
		// The first tab is prompted before the second, and the settings check below reads the
		// state flags only after both prompts have run.
		Window.confirmSave(saveFile, tabPane, textArea, textPane, "Matrix", Window.firstFile, Window.firstUnchanged,
				Window.area1Encrypted);

		// confirm that the second file is saved
		Window.confirmSave(saveFile, secondTabPane, secondTextArea, textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged,
				Window.area2Encrypted);
	
		// save settings only when the flags of both files allow it
		if ((Window.firstUnchanged || Window.firstDiscarded) && (Window.secondUnchanged || Window.secondDiscarded)) {
			// Settings are written only when both pairs hold: firstUnchanged or firstDiscarded for
			// the first file, and secondUnchanged or secondDiscarded for the second. If either pair
			// is all false, nothing is saved.
			Window.saveSettings(textArea, toolBar, secondToolBar, checkBoxMenuItem, menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7,
					menuItem8, menuItem9, menuItem10, menuItem11, menuItem12, menuItem13, menuItem14, menuItem15);
				}
	}

}
