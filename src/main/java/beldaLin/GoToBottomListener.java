/*
 * Moves the caret of the active editor to the end of its text; the shared Window.firstActive and
 * Window.secondActive flags pick the editor, and with neither flag set nothing moves.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

final class GoToBottomListener implements ActionListener {
	private final JTextArea firstArea;
	private final JTextArea secondArea;

	GoToBottomListener(Window window, JTextArea firstArea, JTextArea secondArea) {
		this.firstArea = firstArea;
		this.secondArea = secondArea;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (Window.firstActive) {
			// The document length is the offset just past the last character, so a 12-character
			// text puts the caret at 12 and an empty one puts it at 0.
			int len = firstArea.getDocument().getLength();
			firstArea.setCaretPosition(len);
		} else {
			if (Window.secondActive) {
				int len = secondArea.getDocument().getLength();
				secondArea.setCaretPosition(len);
			}
		}
	}
}
