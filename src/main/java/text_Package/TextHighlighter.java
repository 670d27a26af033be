package text_Package;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Paints the caret line's background across the whole width of a text area, as a highlight of
 * the area's own highlighter, so removing all its highlights removes this one too.
 */
public class TextHighlighter implements CaretListener {

	/** The text area whose caret line is painted. */
	private final JTextArea area;

	/** Background colour of the caret line. */
	private Color color;

	/** The highlight's tag in the area's highlighter. */
	private Object tag;

	/**
	 * Highlights the caret line of the given text area in the given colour and follows the caret.
	 */
	public TextHighlighter(JTextArea area, Color color) {
		this.area = area;
		this.color = color;
		int dot = area.getCaretPosition();
		try {
			// A zero-length highlight at the caret. paintLine ignores p1 and fills the whole line
			// that holds p0.
			tag = area.getHighlighter().addHighlight(dot, dot, this::paintLine);
		} catch (BadLocationException e) {
			// The caret is always inside the document.
		}
		// Added only after tag is set, so caretUpdate moves this highlight.
		area.addCaretListener(this);
		area.repaint();
	}

	/** Sets the colour of the caret line and repaints it. */
	public void setHighlightColor(Color color) {
		this.color = color;
		area.repaint();
	}

	/** Moves the highlight to the caret's line. */
	@Override
	public void caretUpdate(CaretEvent e) {
		try {
			area.getHighlighter().changeHighlight(tag, e.getDot(), e.getDot());
		} catch (BadLocationException ex) {
			// The caret is always inside the document.
		}
		// Repaints the whole area so the band on the old line is cleared as well.
		area.repaint();
	}

	/** Fills the full width of the line holding offset p0. */
	private void paintLine(Graphics g, int p0, int p1, Shape bounds, JTextComponent c) {
		try {
			Rectangle2D row = c.modelToView2D(p0);
			if (row != null) {
				g.setColor(color);
				// Starts at x = 0 and spans the component width, not just the text. ceil keeps
				// fractional row heights from leaving a gap.
				g.fillRect(0, (int) row.getY(), c.getWidth(), (int) Math.ceil(row.getHeight()));
			}
		} catch (BadLocationException e) {
			// The highlight lies outside the text while the document changes.
		}
	}
}
