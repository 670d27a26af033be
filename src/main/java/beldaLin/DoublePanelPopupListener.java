/*
 * Popup-menu toggle between a single left editor and a split view of both editors, with the
 * current layout held in the static Window.doublePanel. Each call adjusts the split pane's divider
 * and the visibility of its sides, moves focus and sets the toggle button's icon to match. It then
 * calls Window.updateAlgorithmStatus for the editor that now has focus.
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
 * Listener class for toggling between a single <CODE>TextArea</CODE> and a
 * split pair, moving focus to the shown <CODE>TextArea</CODE> and updating
 * the icon of the <CODE>JButton</CODE>.
 *
 * @see JButton JButton
 */
final class DoublePanelPopupListener
implements ActionListener
{
  /**
   * Only this button's icon is changed here, so the icon shows the layout the popup produced.
   */
  private final JButton toggleButton;
  /**
   * The ten menu items are never used directly; they go, in order, to updateAlgorithmStatus.
   */
  private final JMenuItem menuItemOne;
  private final JMenuItem menuItemTwo;
  private final JMenuItem menuItemThree;
  private final JMenuItem menuItemFour;
  private final JMenuItem menuItemFive;
  private final JMenuItem menuItemSix;
  private final JMenuItem menuItemSeven;
  private final JMenuItem menuItemEight;
  private final JMenuItem menuItemNine;
  private final JMenuItem menuItemTen;
  private final JSplitPane splitPane;
  /**
   * Left editor, focused and reported when the view is single.
   */
  private final JTextArea leftTextArea;
  /**
   * Right editor, focused and reported once the split opens.
   */
  private final JTextArea rightTextArea;
  private final JTextPane textPane;
  
  /**
   * The Window argument is not stored; the rest are kept as given. In the argument order, the left
   * area comes before the button and the right area comes last.
   */
  DoublePanelPopupListener(final Window window, final JSplitPane splitPane,
                           final JTextArea leftTextArea, final JButton toggleButton,
                           final JTextPane textPane, final JMenuItem menuItemOne,
                           final JMenuItem menuItemTwo, final JMenuItem menuItemThree,
                           final JMenuItem menuItemFour, final JMenuItem menuItemFive,
                           final JMenuItem menuItemSix, final JMenuItem menuItemSeven,
                           final JMenuItem menuItemEight, final JMenuItem menuItemNine,
                           final JMenuItem menuItemTen, final JTextArea rightTextArea)
  {
    this.splitPane = splitPane; this.leftTextArea = leftTextArea;
    this.toggleButton = toggleButton; this.textPane = textPane;
    this.menuItemOne = menuItemOne; this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree; this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive; this.menuItemSix = menuItemSix;
    this.menuItemSeven = menuItemSeven; this.menuItemEight = menuItemEight;
    this.menuItemNine = menuItemNine; this.menuItemTen = menuItemTen;
    this.rightTextArea = rightTextArea;
  }

  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // doublePanel records the current layout, and it is flipped at the end of each branch so
    // the next event reverses the change.
    if (Window.doublePanel)
    {
      // A width of 0 leaves no visible divider between the sides.
      splitPane.setDividerSize(0);
      splitPane.getLeftComponent().setVisible(true);
      // Hiding the right side gives the single view; the left is set visible explicitly, so it
      // shows whatever its earlier state.
      splitPane.getRightComponent().setVisible(false);
      leftTextArea.requestFocusInWindow();
      toggleButton.setIcon(new ImageIcon(Window.class.getResource
                                          ("/image_Package/48x74-double-panel-1.png")));
      Window.updateAlgorithmStatus(textPane, leftTextArea, menuItemOne, menuItemTwo,
                              menuItemThree, menuItemFour, menuItemFive, menuItemSix,
                              menuItemSeven, menuItemEight, menuItemNine, menuItemTen);
      Window.doublePanel = false;
    }
    else
    {
      // The width is restored from the look and feel's SplitPane.dividerSize entry, which must
      // hold an Integer for the cast to succeed.
      splitPane.setDividerSize((Integer) UIManager.get("SplitPane.dividerSize"));
      splitPane.getLeftComponent().setVisible(true);
      splitPane.getRightComponent().setVisible(true);
      // Example: a pane 610 pixels across with a 10-pixel divider places the divider at (610 - 10)
      // * 0.5 = 300.
      splitPane.setDividerLocation(0.5d);
      rightTextArea.requestFocusInWindow();
      toggleButton.setIcon(new ImageIcon(Window.class.getResource
                                          ("/image_Package/48x74-double-panel-2.png")));
      Window.updateAlgorithmStatus(textPane, rightTextArea, menuItemOne, menuItemTwo,
                              menuItemThree, menuItemFour, menuItemFive, menuItemSix,
                              menuItemSeven, menuItemEight, menuItemNine, menuItemTen);
      Window.doublePanel = true;
    }
  }
}
