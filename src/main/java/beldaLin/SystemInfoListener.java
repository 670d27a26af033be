/*
 * If Window.hasLicense(false) is true, shows the text from Window.getSystemInfo in an information
 * dialog with the logo. Otherwise it only calls getSystemInfo(true) and opens no dialog itself.
 */
package beldaLin;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

final class SystemInfoListener implements ActionListener {
    SystemInfoListener(Window window) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

		boolean hasLicense = Window.hasLicense(false);
		String systemInfo = "";

		try {

			// If this throws, the exception is dropped and the dialog still opens, with systemInfo
			// left at its initial value.
			systemInfo = Window.getSystemInfo(false);

		} catch (UnknownHostException | SocketException e1) {
		}

		if (hasLicense) {

			// JOptionPane splits a String message at each newline into separate lines. That is why
			// each segment meant to render as HTML starts with its own <html> tag.
			JOptionPane.showMessageDialog(Window.mainFrame, "<html><font size='6' color='#002240'>Secret Text \n\n"

					+ "<html><font color='#fe1000'><b>System Info: " + systemInfo + "\n\n"

					+ "(c) Copyright by ExampleVendor, All rights reserved." + "                     \n\n"

					+ "<html><font size='6' color='#002240'>https://vendor.example\n\n", "System Info",
					JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Toolkit.getDefaultToolkit().getImage(Window.class.getResource("/image_Package/logo-192x256-i.png"))));
		} else {

			try {

				Window.getSystemInfo(true);

			} catch (UnknownHostException | SocketException e1) {
			}
		}
    }
}
