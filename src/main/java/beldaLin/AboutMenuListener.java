package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class that calls the <CODE>showAboutDialog()</CODE> method
 * when an <CODE>ActionEvent</CODE> is fired.
 *
 * @see Window#showAboutDialog() showAboutDialog()
 */
final class AboutMenuListener
implements ActionListener
{
  private Window window;
  
  AboutMenuListener(final Window window)
  {
    this.window = window;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // showAboutDialog is static, so the event acts on the shared Window state rather than on the
    // stored reference.
    Window.showAboutDialog();
  }
}
