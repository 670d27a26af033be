/*
 * Checks the Help menu's dialogs. The system info dialog must show this machine's hardware address
 * and put it on the clipboard. A made-up license key must turn the field red, show the info dialog
 * and store no license. About must show the release from the menu, the right-click menu and the
 * toolbar. The expected address is built here from the network interface, independently of the
 * program.
 */
package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HelpJobsTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void systemInfoShowsMacAddressAndCopiesIt() throws Exception {
		// Deleting the settings first makes sure no license stored by an earlier run changes what
		// the dialog shows.
		Gui.startFresh();
		final String mac = macAddress();
		Gui.onEdt(() -> {
			// The clipboard is emptied first, so the later wait passes only after OK has copied
			// the info text.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(""), null);
			return null;
		});
		Gui.clickLater(Gui.menu("Help", "System Info"));
		final JDialog info = Gui.dialog("System Info");
		assertTrue(Gui.message(info).toString().contains("System Info: " + mac), Gui.message(info).toString());
		Gui.press(info, "OK");
		Gui.waitFor(() -> Gui.clipboard().endsWith(">>> System Info: " + mac));
	}

	@Test
	void enterLicenseWithWrongKeyTurnsRedShowsSystemInfoAndAsksAgain() throws Exception {
		Gui.startFresh();
		Gui.clickLater(Gui.menu("Help", "Enter License"));
		final JDialog prompt = Gui.dialog("Enter License");
		final JPasswordField field = Gui.all(prompt, JPasswordField.class).get(0);
		Gui.type(prompt, "MADE-UP-KEY-1234");
		Gui.press(prompt, "OK");
		final JDialog info = Gui.dialog("System Info");
		// The red text is checked after the info dialog appears, which follows the rejected key.
		assertEquals(Color.RED, Gui.onEdt(field::getForeground));
		assertTrue(Gui.message(info).toString().contains("System Info: " + macAddress()));
		Gui.press(info, "OK");
		Gui.press(Gui.dialog("Enter License"), "Cancel");
		Gui.waitFor(() -> field.getPassword().length == 0);
		assertFalse(new File(Gui.SETTINGS, ".license").exists());
	}

	@Test
	void aboutShowsVersionFromMenuPopupAndToolbar() throws Exception {
		Gui.start();
		// The toolbar button whose tooltip is Message opens About too.
		for (final AbstractButton about : new AbstractButton[] { Gui.menu("Help", "About"), Gui.popup("About"),
				Gui.button("Message") }) {
			Gui.clickLater(about);
			final JDialog dialog = Gui.dialog("About");
			assertTrue(Gui.message(dialog).toString().contains("Version: Release 3.5"), Gui.message(dialog).toString());
			Gui.press(dialog, "OK");
		}
	}

	/** This machine's MAC address as Window shows it, e.g. 02-FC-00-00-00-01. */
	private static String macAddress() throws Exception {
		final byte[] mac = NetworkInterface.getByInetAddress(InetAddress.getLocalHost()).getHardwareAddress();
		final StringBuilder text = new StringBuilder();
		for (final byte b : mac) {
			// %02X gives each byte as two upper-case hex digits, using its unsigned value, so
			// (byte) 0xFC gives "FC". Hyphens go only between bytes.
			text.append(text.length() == 0 ? "" : "-").append(String.format("%02X", b));
		}
		return text.toString();
	}
}
