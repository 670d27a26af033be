/*
 * Runs one find step in the editors through Window.findAndReplace each time its action fires.
 * Every branch passes the same arguments and differs only in the painter it chooses. The three
 * flags are always false, so each click only searches.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;

/**
 * Finds the next match in the active editor. The highlight painter is chosen by which menu item is
 * selected: the first item takes priority over the second, and thirdPainter is used when neither
 * is selected.
 */
final class HighlightSearchListener implements ActionListener {
	/**
	 * Its selection state is read on each action, so toggling it takes effect on the next search
	 * without rebuilding the listener.
	 */
	private final JMenuItem highlightItem;
	private final JTextArea firstArea;
	private final JTextArea secondArea;
	private final JTextField firstField;
	private final JTextField secondField;
	private final JTextField thirdField;
	private final DefaultHighlighter.DefaultHighlightPainter firstPainter;
	private final JMenuItem secondItem;
	private final DefaultHighlighter.DefaultHighlightPainter secondPainter;
	/**
	 * Fallback painter, used whenever neither menu item is selected at the time of the action.
	 */
	private final DefaultHighlighter.DefaultHighlightPainter thirdPainter;

	HighlightSearchListener(Window window, JMenuItem highlightItem, JTextArea firstArea, JTextArea secondArea,
			JTextField firstField, JTextField secondField, JTextField thirdField,
			DefaultHighlighter.DefaultHighlightPainter firstPainter, JMenuItem secondItem,
			DefaultHighlighter.DefaultHighlightPainter secondPainter,
			DefaultHighlighter.DefaultHighlightPainter thirdPainter) {
		// The constructor only stores references; all text and selection state is read later, when
		// the action fires.
		this.highlightItem = highlightItem;
		this.firstArea = firstArea;
		this.secondArea = secondArea;
		this.firstField = firstField;
		this.secondField = secondField;
		this.thirdField = thirdField;
		this.firstPainter = firstPainter;
		this.secondItem = secondItem;
		this.secondPainter = secondPainter;
		this.thirdPainter = thirdPainter;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The first item is checked first, so if both items are selected, firstPainter wins and
		// the second item's state is ignored.
		if (highlightItem.isSelected()) {
			// The field texts are read at click time, so edits made after construction are used;
			// the third field is passed as a component rather than as text.
			Window.findAndReplace(firstArea, secondArea, firstField.getText(), secondField.getText(), thirdField,
					firstPainter, false, false, false);
		} else {
			if (secondItem.isSelected()) {
				Window.findAndReplace(firstArea, secondArea, firstField.getText(), secondField.getText(), thirdField,
						secondPainter, false, false, false);
			} else {
				Window.findAndReplace(firstArea, secondArea, firstField.getText(), secondField.getText(), thirdField,
						thirdPainter, false, false, false);
			}
		}
	}
}
