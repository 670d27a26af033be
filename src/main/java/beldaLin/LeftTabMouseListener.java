/*
 * Each click on the tab toggles a split pane between showing only its left component and showing
 * both halves, driven by the shared Window.doublePanel flag. Both branches refocus the text area,
 * swap the toggle button's icon and refresh the status pane through Window.updateAlgorithmStatus
 * before the flag is flipped.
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

final class LeftTabMouseListener extends MouseAdapter
{
  private final JSplitPane splitPane;
  private final JTextArea textArea;
  private final JButton toggleButton;
  private final JTextPane textPane;
  private final JMenuItem firstMenuItem;
  private final JMenuItem secondMenuItem;
  private final JMenuItem thirdMenuItem;
  private final JMenuItem fourthMenuItem;
  private final JMenuItem fifthMenuItem;
  private final JMenuItem sixthMenuItem;
  private final JMenuItem seventhMenuItem;
  private final JMenuItem eighthMenuItem;
  private final JMenuItem ninthMenuItem;
  private final JMenuItem tenthMenuItem;

  LeftTabMouseListener(Window window, JSplitPane splitPane, JTextArea textArea, JButton toggleButton, JTextPane textPane, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem, JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem, JMenuItem tenthMenuItem)
  {
    this.splitPane = splitPane;
    this.textArea = textArea;
    this.toggleButton = toggleButton;
    this.textPane = textPane;
    this.firstMenuItem = firstMenuItem;
    this.secondMenuItem = secondMenuItem;
    this.thirdMenuItem = thirdMenuItem;
    this.fourthMenuItem = fourthMenuItem;
    this.fifthMenuItem = fifthMenuItem;
    this.sixthMenuItem = sixthMenuItem;
    this.seventhMenuItem = seventhMenuItem;
    this.eighthMenuItem = eighthMenuItem;
    this.ninthMenuItem = ninthMenuItem;
    this.tenthMenuItem = tenthMenuItem;
  }

  /**
   * Each click flips between a single panel and a split view, and the doublePanel flag is
   * flipped last so it matches the layout just applied.
   */
  public final void mouseClicked(MouseEvent event) {
    if (Window.doublePanel) {
      // A divider size of 0 hides the divider, so the lone left component fills the pane.
      this.splitPane.setDividerSize(0);
      this.splitPane.getLeftComponent().setVisible(true);
      this.splitPane.getRightComponent().setVisible(false);
      // Focus is requested back on the text area so typing continues there after the click on the
      // tab.
      this.textArea.requestFocusInWindow();
      // The icon is swapped to match the new layout; both images are loaded from the classpath
      // under /image_Package.
      this.toggleButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-1.png")));
      // The status refresh gets the same arguments in both branches, so the status pane is updated
      // whichever layout results.
      Window.updateAlgorithmStatus(this.textPane, this.textArea, this.firstMenuItem, this.secondMenuItem, this.thirdMenuItem, this.fourthMenuItem, this.fifthMenuItem, this.sixthMenuItem, this.seventhMenuItem, this.eighthMenuItem, this.ninthMenuItem, this.tenthMenuItem);
      Window.doublePanel = false;
    } else {
      // This restores the look-and-feel's default divider width from UIManager; the cast assumes
      // that key holds an Integer.
      this.splitPane.setDividerSize((Integer) UIManager.get("SplitPane.dividerSize"));
      this.splitPane.getLeftComponent().setVisible(true);
      this.splitPane.getRightComponent().setVisible(true);
      // A proportional location of 0.5 places the divider in the middle, giving each side half the
      // pane's width.
      this.splitPane.setDividerLocation(0.5D);
      this.textArea.requestFocusInWindow();
      this.toggleButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-2.png")));
      Window.updateAlgorithmStatus(this.textPane, this.textArea, this.firstMenuItem, this.secondMenuItem, this.thirdMenuItem, this.fourthMenuItem, this.fifthMenuItem, this.sixthMenuItem, this.seventhMenuItem, this.eighthMenuItem, this.ninthMenuItem, this.tenthMenuItem);
      Window.doublePanel = true;
    }
  }
}
