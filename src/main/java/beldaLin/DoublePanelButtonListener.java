/*
 * Switches the editing area between showing only the left editor and showing both editors side by
 * side, based on the shared Window.doublePanel flag. Each switch moves focus to the editor that
 * becomes current and swaps the button icon. It also passes that editor, with the text pane and
 * menu items, to Window.updateAlgorithmStatus.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * Toggles between one visible editor and a half-and-half split. Window.doublePanel records
 * which state is current.
 */
final class DoublePanelButtonListener implements ActionListener {
    private final JSplitPane splitPane;
    private final JTextArea textArea;
    private final JButton button;
    private final JTextPane textPane;
    private final JMenuItem menuItem;
    private final JMenuItem menuItem1;
    private final JMenuItem menuItem2;
    private final JMenuItem menuItem3;
    private final JMenuItem menuItem4;
    private final JMenuItem menuItem5;
    private final JMenuItem menuItem6;
    private final JMenuItem menuItem7;
    private final JMenuItem menuItem8;
    private final JMenuItem menuItem9;
    /**
     * The second editor, which gets focus and the status update when both panels are shown.
     */
    private final JTextArea textArea1;

    DoublePanelButtonListener(Window window, JSplitPane splitPane, JTextArea textArea, JButton button, JTextPane textPane, JMenuItem menuItem, JMenuItem menuItem1, JMenuItem menuItem2, JMenuItem menuItem3, JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8, JMenuItem menuItem9, JTextArea textArea1) {
        this.splitPane = splitPane;
        this.textArea = textArea;
        this.button = button;
        this.textPane = textPane;
        this.menuItem = menuItem;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItem8 = menuItem8;
        this.menuItem9 = menuItem9;
        this.textArea1 = textArea1;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if(Window.doublePanel) {
            // A divider size of 0 leaves no divider strip beside the single visible editor.
            this.splitPane.setDividerSize(0);
            // The left side is set visible in both branches, so the left editor always shows after
            // this listener runs.
            this.splitPane.getLeftComponent().setVisible(true);
            this.splitPane.getRightComponent().setVisible(false);
            this.textArea.requestFocusInWindow();
            this.button.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-1.png")));
            // Status is computed for the left area, the one that holds focus in the single view.
            Window.updateAlgorithmStatus(this.textPane, this.textArea, this.menuItem, this.menuItem1, this.menuItem2,
                    this.menuItem3, this.menuItem4, this.menuItem5, this.menuItem6, this.menuItem7, this.menuItem8,
                    this.menuItem9);
            Window.doublePanel = false;
        } else {
            // The divider width comes back from the look and feel's SplitPane.dividerSize value;
            // the cast needs that value to be an Integer.
            this.splitPane.setDividerSize((Integer) UIManager.get("SplitPane.dividerSize"));
            this.splitPane.getLeftComponent().setVisible(true);
            this.splitPane.getRightComponent().setVisible(true);
            // 0.5 is a proportion of the pane's size, not pixels. A pane 810 pixels across with a
            // 10-pixel divider places it at (810 - 10) * 0.5 = 400.
            this.splitPane.setDividerLocation(0.5D);
            // Focus goes to the right editor when the split opens.
            this.textArea1.requestFocusInWindow();
            this.button.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-2.png")));
            Window.updateAlgorithmStatus(this.textPane, this.textArea1, this.menuItem, this.menuItem1, this.menuItem2,
                    this.menuItem3, this.menuItem4, this.menuItem5, this.menuItem6, this.menuItem7, this.menuItem8,
                    this.menuItem9);
            // The flag changes last, after layout, focus, icon and status have been updated.
            Window.doublePanel = true;
        }
    }
}
