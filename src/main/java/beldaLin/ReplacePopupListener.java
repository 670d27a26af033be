/*
 * Opens the replace dialog from the popup menu. The components captured at construction go to
 * Window.showReplaceDialog on every click, in the same order the menu listener uses: the two
 * areas, the frame, two fields, two labels, the third field and four buttons. The listener keeps
 * no state of its own, so it can be fired any number of times.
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

final class ReplacePopupListener implements ActionListener {
    private final JTextArea firstArea;
        private final JTextArea secondArea;
        private final JFrame frame;
        private final JPanel panel;
        private final JTextField firstField;
        private final JTextField secondField;
        private final JLabel firstLabel;
        private final JLabel secondLabel;
        private final JTextField thirdField;
        private final JButton firstButton;
        private final JButton secondButton;
        private final JButton thirdButton;
        private final JButton fourthButton;

        /**
         * The arguments are stored unchanged, and their order must match the parameter order of
         * Window.showReplaceDialog, because actionPerformed forwards them position by position.
         */
        ReplacePopupListener(
                Window outerInstance,
                JTextArea firstArea,
                JTextArea secondArea,
                JFrame frame,
                JPanel panel,
                JTextField firstField,
                JTextField secondField,
                JLabel firstLabel,
                JLabel secondLabel,
                JTextField thirdField,
                JButton firstButton,
                JButton secondButton,
                JButton thirdButton,
                JButton fourthButton) {
            this.firstArea = firstArea;
            this.secondArea = secondArea;
            this.frame = frame;
            this.panel = panel;
            this.firstField = firstField;
            this.secondField = secondField;
            this.firstLabel = firstLabel;
            this.secondLabel = secondLabel;
            this.thirdField = thirdField;
            this.firstButton = firstButton;
            this.secondButton = secondButton;
            this.thirdButton = thirdButton;
            this.fourthButton = fourthButton;
        }

        @Override
        public final void actionPerformed(ActionEvent event) {
            // The event itself is not inspected, so a popup click and any other action source
            // trigger the same dialog.
            Window.showReplaceDialog(
                    firstArea,
                    secondArea,
                    frame,
                    firstField,
                    secondField,
                    firstLabel,
                    secondLabel,
                    thirdField,
                    firstButton,
                    secondButton,
                    thirdButton,
                    fourthButton);
        }
    }
