package text_Package;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Row header of an editor's scroll pane: paints the text area's line numbers, right-aligned,
 * beside its lines, and the caret line's number in its own colour.
 */
public class LineNumberView extends JComponent {

	/** Space left and right of the numbers, in pixels. */
	private static final int MARGIN = 6;

	/** The text area whose lines are numbered. */
	private final JTextArea area;

	/** Colour of the caret line's number; the foreground when null. */
	private Color currentLineColor;

	/**
	 * Numbers the lines of the given text area and follows its text, caret, font and size.
	 */
	public LineNumberView(JTextArea area) {
		this.area = area;
		// paintComponent fills its clip with the background itself, so Swing need not paint
		// underneath.
		setOpaque(true);
		// Any edit can change the line count and with it the preferred width.
		area.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				update();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				update();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				update();
			}
		});
		// Moving the caret only changes which number is coloured, not the size.
		area.addCaretListener(e -> repaint());
		area.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				update();
			}
		});
		// A new font changes digit widths and line height.
		area.addPropertyChangeListener("font", e -> update());
	}

	/** Sets the colour of the caret line's number. */
	public void setCurrentLineColor(Color color) {
		currentLineColor = color;
		repaint();
	}

	/** Wide enough for the largest line number, as tall as the text area. */
	@Override
	public Dimension getPreferredSize() {
		FontMetrics metrics = getFontMetrics(area.getFont());
		// Example: 120 lines gives the width of "120" plus 12 pixels.
		int width = metrics.stringWidth(String.valueOf(area.getLineCount())) + 2 * MARGIN;
		// Matches the area's height so the numbers scroll in step with the lines.
		return new Dimension(width, area.getHeight());
	}

	@Override
	protected void paintComponent(Graphics g) {
		Rectangle clip = g.getClipBounds();
		g.setColor(getBackground());
		g.fillRect(clip.x, clip.y, clip.width, clip.height);

		// Desktop text hints make the numbers render like the text area's own text. They may be
		// absent.
		Map<?, ?> hints = (Map<?, ?>) Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
		if (hints != null) {
			((Graphics2D) g).addRenderingHints(hints);
		}
		g.setFont(area.getFont());
		FontMetrics metrics = g.getFontMetrics();
		try {
			// Only the lines that meet the clip are drawn.
			int first = area.getLineOfOffset(area.viewToModel2D(new Point(0, clip.y)));
			int last = area.getLineOfOffset(area.viewToModel2D(new Point(0, clip.y + clip.height)));
			int caretLine = area.getLineOfOffset(area.getCaretPosition());
			for (int line = first; line <= last; line++) {
				Rectangle2D row = area.modelToView2D(area.getLineStartOffset(line));
				// No view position exists yet, e.g. before the area is laid out, so nothing more
				// can be placed.
				if (row == null) {
					return;
				}
				String number = String.valueOf(line + 1);
				boolean current = line == caretLine && currentLineColor != null;
				g.setColor(current ? currentLineColor : getForeground());
				// Right-aligned MARGIN from the edge. The baseline is the row's top plus the
				// ascent.
				g.drawString(number, getWidth() - MARGIN - metrics.stringWidth(number), (int) row.getY() + metrics.getAscent());
			}
		} catch (BadLocationException e) {
			// The document changed while painting; the next repaint draws the new lines.
		}
	}

	/** Resizes and repaints after the text area's lines or size changed. */
	private void update() {
		revalidate();
		repaint();
	}
}
