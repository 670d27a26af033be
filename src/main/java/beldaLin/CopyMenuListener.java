package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Copies from the active editor. If the first editor is not active, it copies only when
 * secondActive is set.
 */
final class CopyMenuListener implements ActionListener {
	private final JTextArea firstArea;
	private final JTextArea secondArea;

	CopyMenuListener(Window window, JTextArea firstArea, JTextArea secondArea) {
		this.firstArea = firstArea;
		this.secondArea = secondArea;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The first area wins when both flags are set. copy() does not change the text, and with
		// no selection nothing reaches the clipboard.
		if (Window.firstActive) {
			firstArea.copy();
		} else {
			if (Window.secondActive) {
				secondArea.copy();
			}
		}
	}
}
