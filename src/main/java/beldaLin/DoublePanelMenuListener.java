/*
 * Menu version of the panel toggle. Each call switches between the left editor alone and both
 * editors split evenly. It passes the editor that gains focus to Window.updateAlgorithmStatus
 * along with the text pane and menu items.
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
 * Switches between a single-editor view and a side-by-side view. doublePanel records which view
 * is showing and is flipped as the last step of each branch.
 */
final class DoublePanelMenuListener implements ActionListener {
	private final JSplitPane splitPane;
	private final JTextArea textArea;
	/**
	 * The toolbar button whose icon shows which layout is current; this listener changes only its
	 * icon.
	 */
	private final JButton toggleButton;
	private final JTextPane textPane;
	/**
	 * Ten menu items forwarded unchanged, in this order, to updateAlgorithmStatus.
	 */
	private final JMenuItem menuItem, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7,
			menuItem8, menuItem9, menuItem10;
	private final JTextArea secondTextArea;

	DoublePanelMenuListener(Window window, JSplitPane splitPane, JTextArea textArea, JButton toggleButton,
			JTextPane textPane, JMenuItem menuItem, JMenuItem menuItem2, JMenuItem menuItem3,
			JMenuItem menuItem4, JMenuItem menuItem5, JMenuItem menuItem6, JMenuItem menuItem7, JMenuItem menuItem8,
			JMenuItem menuItem9, JMenuItem menuItem10, JTextArea secondTextArea) {
		this.splitPane = splitPane;
		this.textArea = textArea;
		this.toggleButton = toggleButton;
		this.textPane = textPane;
		this.menuItem = menuItem;
		this.menuItem2 = menuItem2;
		this.menuItem3 = menuItem3;
		this.menuItem4 = menuItem4;
		this.menuItem5 = menuItem5;
		this.menuItem6 = menuItem6;
		this.menuItem7 = menuItem7;
		this.menuItem8 = menuItem8;
		this.menuItem9 = menuItem9;
		this.menuItem10 = menuItem10;
		this.secondTextArea = secondTextArea;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		if (Window.doublePanel) {
			// A zero divider width plus a hidden right component leaves the left editor on its
			// own.
			splitPane.setDividerSize(0);
			splitPane.getLeftComponent().setVisible(true);
			splitPane.getRightComponent().setVisible(false);
			textArea.requestFocusInWindow();
			toggleButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-1.png")));
			Window.updateAlgorithmStatus(textPane, textArea, menuItem, menuItem2, menuItem3, menuItem4, menuItem5,
					menuItem6, menuItem7, menuItem8, menuItem9, menuItem10);
			Window.doublePanel = false;
		} else {
			// The (int) cast unboxes the look and feel's value, so that key must hold an Integer.
			splitPane.setDividerSize((int) UIManager.get("SplitPane.dividerSize"));
			splitPane.getLeftComponent().setVisible(true);
			splitPane.getRightComponent().setVisible(true);
			// This is a proportion, not pixels: the divider lands halfway along the pane's current
			// size.
			splitPane.setDividerLocation(0.5);
			secondTextArea.requestFocusInWindow();
			toggleButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-2.png")));
			// Status uses secondTextArea, the editor that just received focus.
			Window.updateAlgorithmStatus(textPane, secondTextArea, menuItem, menuItem2, menuItem3, menuItem4, menuItem5,
					menuItem6, menuItem7, menuItem8, menuItem9, menuItem10);
			Window.doublePanel = true;
		}
	}
}
