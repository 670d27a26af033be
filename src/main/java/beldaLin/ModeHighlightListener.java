/*
 * Calls Window.findAndReplace on each action event, picking the painter the same way
 * HighlightDocumentListener does. Unlike that listener, it passes false as the first of the three
 * trailing flags. The two classes differ only in what triggers them and in that one argument.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;

final class ModeHighlightListener implements ActionListener {

	ModeHighlightListener(
		final Window window,
		final JMenuItem item5,
		final JTextArea t1,
		final JTextArea t2,
		final JTextField tf1,
		final JTextField tf2,
		final JTextField tf3,
		final DefaultHighlighter.DefaultHighlightPainter painter,
		final JMenuItem item4,
		final DefaultHighlighter.DefaultHighlightPainter painter2,
		final DefaultHighlighter.DefaultHighlightPainter painter3
	) {
		super();
		this.item5 = item5;
		this.t1 = t1;
		this.t2 = t2;
		this.tf1 = tf1;
		this.tf2 = tf2;
		this.tf3 = tf3;
		this.painter = painter;
		this.item4 = item4;
		this.painter2 = painter2;
		this.painter3 = painter3;
	}

	private final JMenuItem item5;
	private final JTextArea t1;
	private final JTextArea t2;
	private final JTextField tf1;
	private final JTextField tf2;
	private final JTextField tf3;
	private final DefaultHighlighter.DefaultHighlightPainter painter;
	private final JMenuItem item4;
	private final DefaultHighlighter.DefaultHighlightPainter painter2;
	private final DefaultHighlighter.DefaultHighlightPainter painter3;

	/**
	 * tf1 and tf2 are read when the action fires, not at construction, so their latest contents
	 * are used. item5 takes precedence over item4 if both are selected, and painter3 applies when
	 * neither is.
	 */
	@Override
	public final void actionPerformed(final ActionEvent ae) {
		// the painter depends on which menu item is selected
		if (this.item5.isSelected()) {
			Window.findAndReplace(this.t1, this.t2, this.tf1.getText(), this.tf2.getText(), this.tf3, this.painter, false,
					false, false);
		} else if (this.item4.isSelected()) {
			Window.findAndReplace(this.t1, this.t2, this.tf1.getText(), this.tf2.getText(), this.tf3, this.painter2,
					false, false, false);
		} else {
			Window.findAndReplace(this.t1, this.t2, this.tf1.getText(), this.tf2.getText(), this.tf3, this.painter3, false,
					false, false);
		}
	}

}
