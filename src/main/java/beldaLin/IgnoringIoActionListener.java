/*
 * Runs Window.launchApp when the action fires and drops any IOException it throws, giving no
 * feedback.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

final class IgnoringIoActionListener
  implements ActionListener
{
  IgnoringIoActionListener(Window window)
  {
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      Window.launchApp();
    } catch (IOException e) {
    }
  }
}
