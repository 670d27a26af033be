package beldaLin;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Listener class for toggling the main frame between normal and maximized
 * window state. */
final class FullScreenMenuListener
implements ActionListener
{
  /**
   * The window argument is discarded. The toggle acts on the static Window.mainFrame, which must
   * be set before the first action.
   */
  FullScreenMenuListener(final Window window)
  {
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // Any state other than MAXIMIZED_BOTH, including only horizontally or vertically maximized,
    // switches to MAXIMIZED_BOTH. Only a full maximize goes back to NORMAL.
    Window.mainFrame.setExtendedState(Window.mainFrame.getExtendedState() == Frame.MAXIMIZED_BOTH
                                      ? Frame.NORMAL : Frame.MAXIMIZED_BOTH);
  }
}
