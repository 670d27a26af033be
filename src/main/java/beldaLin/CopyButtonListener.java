/*
 * Copies the selection of the active editor, with the first area taking priority; when neither
 * activity flag is set, the click does nothing.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

final class CopyButtonListener implements ActionListener {

	private final JTextArea t1;
	private final JTextArea t2;

	CopyButtonListener(final Window window, final JTextArea t1, final JTextArea t2) {
		super();
		this.t1 = t1;
		this.t2 = t2;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		if (Window.firstActive)
			this.t1.copy();
		else if (Window.secondActive)
			this.t2.copy();
	}

}
