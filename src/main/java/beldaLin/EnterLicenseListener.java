/*
 * Handles an action by calling Window.promptLicense with the password field passed to the
 * constructor, and reads nothing from the event itself.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

final class EnterLicenseListener
  implements ActionListener
{
  private final JPasswordField passwordField;

  EnterLicenseListener(Window window, JPasswordField passwordField)
  {
    this.passwordField = passwordField;
  }

  public final void actionPerformed(ActionEvent event) {
    Window.promptLicense(this.passwordField);
  }
}
