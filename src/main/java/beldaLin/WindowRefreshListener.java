package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class that calls the <CODE>refreshWindow()</CODE> method
 * when an <CODE>ActionEvent</CODE> is fired.
 *
 * @see Window#refreshWindow() refreshWindow()
 */
final class WindowRefreshListener
implements ActionListener
{
  private Window window;
  
  WindowRefreshListener(final Window window)
  {
    this.window = window;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // refreshWindow is static, so the event acts on the shared Window state rather than on the
    // stored reference.
    Window.refreshWindow();
  }
}
