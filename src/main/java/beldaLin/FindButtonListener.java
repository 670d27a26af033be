/*
 * Forwards an action to Window.showSearchDialog with the two text areas, the frame, three text
 * fields, two labels and four buttons given at construction.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

final class FindButtonListener implements ActionListener {

	private final JTextArea t1;
	private final JTextArea t2;
	private final JButton b1;
	private final JButton b2;
	private final JFrame frame;
	private final JPanel panel;
	private final JTextField tf1;
	private final JTextField tf2;
	private final JLabel l1;
	private final JLabel l2;
	private final JTextField tf3;

	FindButtonListener(
		final Window window,
		final JTextArea t1,
		final JTextArea t2,
		final JFrame frame,
		final JPanel panel,
		final JTextField tf1,
		final JTextField tf2,
		final JLabel l1,
		final JLabel l2,
		final JTextField tf3,
		final JButton b1,
		final JButton b2,
		final JButton b3,
		final JButton b4
	) {
		super();
		this.t1 = t1;
		this.t2 = t2;
		this.frame = frame;
		this.panel = panel;
		this.tf1 = tf1;
		this.tf2 = tf2;
		this.l1 = l1;
		this.l2 = l2;
		this.tf3 = tf3;
		this.b1 = b1;
		this.b2 = b2;
		this.b3 = b3;
		this.b4 = b4;
	}
	
    /**
     * These are declared after the constructor, yet as final fields they are still assigned there
     * exactly once. Java accepts this wherever the declaration stands.
     */
    private final JButton b3;
    private final JButton b4;

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// tf3 goes in eighth position, after both labels rather than next to the other two fields,
		// and the buttons follow in order b1 to b4.
		Window.showSearchDialog(this.t1, this.t2, this.frame, this.tf1, this.tf2, this.l1, this.l2, this.tf3, this.b1,
				this.b2, this.b3, this.b4);
	}
}
