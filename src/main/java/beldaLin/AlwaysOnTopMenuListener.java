/*
 * Flips Window.alwaysOnTop and applies the new state to Window.mainFrame, then redraws the pin
 * button so its tooltip and icon match the new state.
 */
package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * View menu toggle for keeping the main frame above other windows. Window.alwaysOnTop holds the
 * current on-top state.
 */
final class AlwaysOnTopMenuListener implements ActionListener {
     private final JButton pinButton;
   
     /**
      * The Window argument is not stored; only the button whose tooltip and icon this listener
      * rewrites is kept.
      */
     AlwaysOnTopMenuListener(Window window, JButton pinButton) {
        this.pinButton = pinButton;
     }
  
     @Override
     public final void actionPerformed(ActionEvent e) {

        // Each branch sets the frame and the flag to the same value, so the flag and the frame's
        // on-top setting never disagree after this runs.
        if (Window.alwaysOnTop) {

           pinButton.setToolTipText("Always On Top?");
           pinButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-pin-1.png")));
           Window.mainFrame.setAlwaysOnTop(false);
           Window.alwaysOnTop = false;

        } else {

           pinButton.setToolTipText("Always On Top");
           pinButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-doc-pinned-1.png")));
           Window.mainFrame.setAlwaysOnTop(true);
           Window.alwaysOnTop = true;
        }
     }
}
