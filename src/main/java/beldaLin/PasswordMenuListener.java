package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;

/**
 * Listener class that passes the <CODE>JPasswordField</CODE> of the active
 * <CODE>TextArea</CODE> to <CODE>promptPassword()</CODE> and stores the result.
 *
 * @see ActionEvent ActionEvent
 */
final class PasswordMenuListener 
implements ActionListener
{
  private final JPasswordField firstPasswordField;
  private final JPasswordField secondPasswordField;
  
  /**
   * The window argument is not stored. firstPasswordField goes with firstPassword and
   * secondPasswordField with secondPassword. Swapping them at the call site would pair a field
   * with the other area's password.
   */
  PasswordMenuListener(final Window window, final JPasswordField firstPasswordField,
                        final JPasswordField secondPasswordField)
  {
    this.firstPasswordField = firstPasswordField;
    this.secondPasswordField = secondPasswordField;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent)
  {
    // The result of promptPassword replaces the stored password of the same area. The first area
    // updates firstPassword and the second updates secondPassword.
    if (Window.firstActive)
      Window.firstPassword = Window.promptPassword(firstPasswordField, Window.firstPassword);
    else if (Window.secondActive) Window.secondPassword = Window.promptPassword(secondPasswordField, Window.secondPassword);
  }
}
