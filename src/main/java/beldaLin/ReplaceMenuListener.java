/*
 * Opens the replace dialog from a menu item. Each click passes the text areas, frame, input
 * fields, labels and buttons captured at construction straight to Window.showReplaceDialog, and
 * the listener keeps no state beyond those references.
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

final class ReplaceMenuListener implements ActionListener {
	private final JTextArea inputArea;
	private final JTextArea outputArea;
	private final JFrame frame;
	private final JPanel panel;
	private final JTextField nameField;
	private final JTextField valueField;
	private final JLabel nameLabel;
	private final JLabel valueLabel;
	private final JTextField field;
	private final JButton button;
	private final JButton button2;
	private final JButton button3;
	private final JButton button4;

	/**
	 * The references are final and set once here, so every later click reuses these same
	 * components.
	 */
	ReplaceMenuListener(Window window, JTextArea inputArea, JTextArea outputArea, JFrame frame, JPanel panel,
			JTextField nameField, JTextField valueField, JLabel nameLabel, JLabel valueLabel, JTextField field,
			JButton button, JButton button2, JButton button3, JButton button4) {
		this.inputArea = inputArea;
		this.outputArea = outputArea;
		this.frame = frame;
		this.panel = panel;
		this.nameField = nameField;
		this.valueField = valueField;
		this.nameLabel = nameLabel;
		this.valueLabel = valueLabel;
		this.field = field;
		this.button = button;
		this.button2 = button2;
		this.button3 = button3;
		this.button4 = button4;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Nothing here checks which area is active before the call; both text areas are always
		// passed, in this order.
		Window.showReplaceDialog(inputArea, outputArea, frame, nameField, valueField, nameLabel, valueLabel, field,
				button, button2, button3, button4);
	}
}
