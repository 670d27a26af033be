package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Listener responsible for handling paste operations in
 * the active text area.
 *
 * Determines whether the first or second file is currently
 * active and performs the paste action accordingly.
 *
 */
final class PasteButtonListener implements ActionListener {

	/** Text area associated with the first file. */
	private final JTextArea textArea;

	/** Text area associated with the second file. */
	private final JTextArea secondTextArea;

	/**
	 * Creates the paste action listener.
	 *
	 * @param window reference to the main window (unused)
	 * @param textArea text area for the first file
	 * @param textArea2 text area for the second file
	 */
	PasteButtonListener(Window window, JTextArea textArea, JTextArea textArea2) {
		// The textArea2 parameter is stored as secondTextArea. When neither file is flagged
		// active, no paste happens.
		super();
		// Only the references are kept here. Which area receives the paste is decided from
		// Window's flags at each action, and firstActive wins if both flags are set.
		this.textArea = textArea;
		this.secondTextArea = textArea2;
	}

	/**
	 * Performs a paste operation in the appropriate text area.
	 *
	 * Determines whether the first or second file is active
	 * and then invokes the paste() method on the corresponding
	 * JTextArea.
	 *
	 * @param e the action event that triggered the paste command
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Check if the first file is currently active
		if (Window.firstActive) {
			// Paste into the first text area
			textArea.paste();
		} else {
			// Check if the second file is currently active
			if (Window.secondActive) {
				// Paste into the second text area
				secondTextArea.paste();
			}
		}
	}

}
