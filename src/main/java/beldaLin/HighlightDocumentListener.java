/*
 * Calls Window.findAndReplace again whenever a watched document changes, so the highlights follow
 * each edit. All three DocumentListener callbacks go to one private method. That method reads the
 * current text of tf1 and tf2 at the moment it is called. It then picks one of three highlight
 * painters from the selection state of two menu items.
 */
package beldaLin;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultHighlighter;

final class HighlightDocumentListener implements DocumentListener {

	HighlightDocumentListener(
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
	 * item5 is checked before item4, so painter is used if both are selected, and painter3 is used
	 * when neither is. The trailing flags here are always true, false, false.
	 */
	private void refreshHighlights() {
		// the painter depends on which menu item is selected
		if (this.item5.isSelected()) {
			Window.findAndReplace(this.t1, this.t2, this.tf1.getText(), this.tf2.getText(), this.tf3, this.painter, true,
					false, false);
		} else if (this.item4.isSelected()) {
			Window.findAndReplace(this.t1, this.t2, this.tf1.getText(), this.tf2.getText(), this.tf3, this.painter2, true,
					false, false);
		} else {
			Window.findAndReplace(this.t1, this.t2, this.tf1.getText(), this.tf2.getText(), this.tf3, this.painter3, true,
					false, false);
		}
	}

	@Override
	public final void removeUpdate(final DocumentEvent e) {
		refreshHighlights();
	}

	@Override
	public final void insertUpdate(final DocumentEvent e) {
		refreshHighlights();
	}

	/**
	 * changedUpdate reports attribute changes rather than text edits, yet it still triggers the
	 * same full refresh as the other two callbacks.
	 */
	@Override
	public final void changedUpdate(final DocumentEvent e) {
		refreshHighlights();
	}

}
