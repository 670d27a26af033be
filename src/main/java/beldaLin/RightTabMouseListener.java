/*
 * Toggles the editor split pane between showing only its right component and showing both halves
 * side by side. The shared Window.doublePanel flag decides which branch runs. Each click also
 * moves focus to the stored text area, swaps the toggle button's icon and refreshes the algorithm
 * status through Window.updateAlgorithmStatus.
 */
package beldaLin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * Mouse handler that switches the split pane between a single right-hand panel and two panels side
 * by side. Window.doublePanel records the current mode and is flipped at the end of each
 * branch.
 */
final class RightTabMouseListener extends MouseAdapter {
    private final JSplitPane splitPane;
    private final JTextArea textArea;
    private final JButton toggleButton;
    private final JTextPane textPane;
    private final JMenuItem firstItem;
    private final JMenuItem secondItem;
    private final JMenuItem thirdItem;
    private final JMenuItem fourthItem;
    private final JMenuItem fifthItem;
    private final JMenuItem sixthItem;
    private final JMenuItem seventhItem;
    private final JMenuItem eighthItem;
    private final JMenuItem ninthItem;
    private final JMenuItem tenthItem;

    RightTabMouseListener(Window window, JSplitPane pane, JTextArea area,
                             JButton button, JTextPane pane1, JMenuItem item,
                             JMenuItem item1, JMenuItem item2, JMenuItem item3,
                             JMenuItem item4, JMenuItem item5, JMenuItem item6,
                             JMenuItem item7, JMenuItem item8, JMenuItem item9) {
        this.splitPane = pane;
        this.textArea = area;
        this.toggleButton = button;
        this.textPane = pane1;
        this.firstItem = item;
        this.secondItem = item1;
        this.thirdItem = item2;
        this.fourthItem = item3;
        this.fifthItem = item4;
        this.sixthItem = item5;
        this.seventhItem = item6;
        this.eighthItem = item7;
        this.ninthItem = item8;
        this.tenthItem = item9;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (Window.doublePanel) {
            // Collapse to the right panel only
            this.splitPane.setDividerSize(0);
            this.splitPane.getLeftComponent().setVisible(false);
            this.splitPane.getRightComponent().setVisible(true);
            // Focus goes to the same text area in both branches, so typing continues there after a
            // toggle.
            this.textArea.requestFocusInWindow();
            // Each branch loads its own icon file, so the button shows which layout is now in
            // effect.
            this.toggleButton.setIcon(new ImageIcon(Window.class.getResource(
                    "/image_Package/48x74-double-panel-1.png")));
            // The status refresh comes after the layout change and before the flag flips.
            Window.updateAlgorithmStatus(this.textPane, this.textArea, this.firstItem, this.secondItem,
                    this.thirdItem, this.fourthItem, this.fifthItem, this.sixthItem,
                    this.seventhItem, this.eighthItem, this.ninthItem, this.tenthItem);
            Window.doublePanel = false;
        } else {
            // Show both panels split in the middle
            this.splitPane.setDividerSize((Integer) UIManager.get("SplitPane.dividerSize"));
            this.splitPane.getLeftComponent().setVisible(true);
            this.splitPane.getRightComponent().setVisible(true);
            // 0.5 is a proportion, not pixels. JSplitPane places the divider at half of the pane's
            // size along the split axis less the divider width, for example (800 - 10) * 0.5 = 395
            // for an 800-pixel pane with a 10-pixel divider.
            this.splitPane.setDividerLocation(0.5);
            this.textArea.requestFocusInWindow();
            this.toggleButton.setIcon(new ImageIcon(Window.class.getResource(
                    "/image_Package/48x74-double-panel-2.png")));
            Window.updateAlgorithmStatus(this.textPane, this.textArea, this.firstItem, this.secondItem,
                    this.thirdItem, this.fourthItem, this.fifthItem, this.sixthItem,
                    this.seventhItem, this.eighthItem, this.ninthItem, this.tenthItem);
            Window.doublePanel = true;
        }
    }
}
