package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/**
 * Pastes into the active editor. If the first editor is not active, it pastes only when
 * secondActive is set.
 */
final class PasteMenuListener implements ActionListener {
	private final JTextArea firstArea;
	private final JTextArea secondArea;

	PasteMenuListener(Window window, JTextArea firstArea, JTextArea secondArea) {
		this.firstArea = firstArea;
		this.secondArea = secondArea;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (Window.firstActive) {
			// paste() replaces any selection with the clipboard text or inserts it at the caret.
			// An empty clipboard leaves the text unchanged.
			firstArea.paste();
		} else {
			if (Window.secondActive) {
				secondArea.paste();
			}
		}
	}
}
