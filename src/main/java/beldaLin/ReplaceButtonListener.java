/*
 * Opens the replace dialog on each action by handing both text areas, a frame, three text fields,
 * two labels and four buttons to Window.showReplaceDialog, with no check of which editor is
 * active.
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

final class ReplaceButtonListener implements ActionListener {
    private final JTextArea textArea;
    private final JTextArea textArea1;
    private final JFrame frame;
    private final JPanel panel;
    private final JTextField textField;
    private final JTextField textField1;
    private final JLabel label;
    private final JLabel label1;
    private final JTextField textField2;
    private final JButton button;
    private final JButton button1;
    private final JButton button2;
    private final JButton button3;

    /**
     * All thirteen components are kept in final fields set once here, so every click passes the
     * same frame, fields, labels and buttons.
     */
    ReplaceButtonListener(Window window, JTextArea textArea, JTextArea textArea1, JFrame frame, JPanel panel, JTextField textField, JTextField textField1, JLabel label, JLabel label1, JTextField textField2, JButton button, JButton button1, JButton button2, JButton button3) {
        this.textArea = textArea;
        this.textArea1 = textArea1;
        this.frame = frame;
        this.panel = panel;
        this.textField = textField;
        this.textField1 = textField1;
        this.label = label;
        this.label1 = label1;
        this.textField2 = textField2;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Both text areas are passed whatever Window.firstActive and Window.secondActive hold, so
        // this listener makes no choice between the editors.
        Window.showReplaceDialog(this.textArea, this.textArea1, this.frame, this.textField, this.textField1, this.label, this.label1, this.textField2, this.button, this.button1, this.button2, this.button3);
    }
}
