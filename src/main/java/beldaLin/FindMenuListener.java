/*
 * Calls Window.showSearchDialog on each action with components fixed at construction. The
 * constructor renames its parameters on the way in: area becomes inputArea, area1 becomes
 * outputArea, field and field1 become inputField and outputField, and field2 becomes
 * matchCountField.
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

final class FindMenuListener implements ActionListener {
    private final JTextArea inputArea;
    private final JTextArea outputArea;
    private final JFrame frame;
    private final JPanel panel;
    private final JTextField inputField;
    private final JTextField outputField;
    private final JLabel inputLabel;
    private final JLabel outputLabel;
    /**
     * Filled from the constructor's field2 and passed eighth, after the two labels.
     */
    private final JTextField matchCountField;
    private final JButton firstButton;
    private final JButton secondButton;
    private final JButton thirdButton;
    private final JButton fourthButton;

    /**
     * Parameters map one to one onto fields in the order given. The window argument is not stored.
     */
    FindMenuListener(Window window, JTextArea area, JTextArea area1, JFrame frame,
                        JPanel panel, JTextField field, JTextField field1, JLabel label,
                        JLabel label1, JTextField field2, JButton button, JButton button1,
                        JButton button2, JButton button3) {
        this.inputArea = area;
        this.outputArea = area1;
        this.frame = frame;
        this.panel = panel;
        this.inputField = field;
        this.outputField = field1;
        this.inputLabel = label;
        this.outputLabel = label1;
        this.matchCountField = field2;
        // button to button3 become firstButton to fourthButton, keeping their order in the call.
        this.firstButton = button;
        this.secondButton = button1;
        this.thirdButton = button2;
        this.fourthButton = button3;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Argument order matters to showSearchDialog: the areas, then the frame, the two fields,
        // the two labels, the match count field and the four buttons.
        Window.showSearchDialog(this.inputArea, this.outputArea, this.frame, this.inputField,
                this.outputField, this.inputLabel, this.outputLabel, this.matchCountField,
                this.firstButton, this.secondButton, this.thirdButton, this.fourthButton);
    }
}
