package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

/**
 * Saves the file in the active tab, asking for a location when the tab is untitled or has no known
 * target.
 */
final class SaveListener implements ActionListener {
	/** Text area component for the first file. */
	private final JTextArea textArea;

	/** The settings folder, where the file chooser starts. */
	private final File file;

	/** Tab pane for the first file. */
	private final JTabbedPane tabPane;

	/** Tab pane for the second file. */
	private final JTabbedPane secondTabPane;

	/** Second file text area. */
	private final JTextArea secondTextArea;



	/** Text pane for both tabs. */
	private final JTextPane textPane;

	/**
	 * Only references are stored. The settings folder and text pane serve both tabs. Only the tab
	 * pane, area, string argument and file differ between the two sides.
	 */
	SaveListener(Window window, JTabbedPane tabPane, File file, JTextArea textArea, JTextPane textPane, JTabbedPane secondTabPane,
			JTextArea secondTextArea) {
		super();
		this.tabPane = tabPane;
		this.file = file;
		this.textArea = textArea;
		this.textPane = textPane;
		this.secondTabPane = secondTabPane;
		this.secondTextArea = secondTextArea;
	}

	/**
	 * Invokes the save feature for either the primary or secondary text area.
	 *
	 * <p>
	 * If the primary area is active, saves the file in the first tab,
	 * and if the secondary area is active, saves the file in the second tab.
	 * </p>
	 *
	 * @param e the {@link ActionEvent} triggered when the user selects "Save" from
	 *          the menu or toolbar
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// First file is currently active
		if (Window.firstActive) {
			// Check if file is untitled, request the user to save it
			if (tabPane.getTitleAt(0).contains("Untitled")) {
				// Only the title at tab index 0 is checked. Any title containing "Untitled" passes
				// true, so a location is always requested.
				Window.saveFile(file, tabPane, textArea, textPane, true, "Matrix", Window.firstFile);
			} else {
				// Save to the known file if there is one, else ask for one
				if (Window.firstFile != null) {
					// false is passed only when the title is not untitled and firstFile is
					// non-null. Every other path passes true.
					Window.saveFile(file, tabPane, textArea, textPane, false, "Matrix", Window.firstFile);
				} else {
					// This is reached when the title is not untitled but firstFile is null. A
					// location is requested, as for an untitled tab.
					Window.saveFile(file, tabPane, textArea, textPane, true, "Matrix", Window.firstFile);
				}
			}
		} else {
			// Second file is currently active
			if (Window.secondActive) {
				// This mirrors the first tab's rule, using secondTabPane's index 0 title and
				// secondFile as the known target.
				if (secondTabPane.getTitleAt(0).contains("Untitled")) {
					// Check if the file is untitled, request the user to save it
					Window.saveFile(file, secondTabPane, secondTextArea, textPane, true, "Matrix Reloaded", Window.secondFile);
				} else {
					// Save to the known file if there is one, else ask for one
					if (Window.secondFile != null) {
						// Window.secondFile is read at click time, not captured at construction,
						// so the current target is used.
						Window.saveFile(file, secondTabPane, secondTextArea, textPane, false, "Matrix Reloaded", Window.secondFile);
					} else {
						// As on the first side, with no secondFile, true asks for a location even
						// though the title is not untitled.
						Window.saveFile(file, secondTabPane, secondTextArea, textPane, true, "Matrix Reloaded", Window.secondFile);
					}
				}
			}
		}
	}

}
