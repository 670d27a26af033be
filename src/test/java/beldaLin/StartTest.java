/*
 * Starts the program on a new account through Gui.startFresh, then checks that the main frame
 * shows, its title, the status line text and that a .init settings file exists.
 */
package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void startOnNewAccountShowsWindowAndWritesSettings() throws Exception {
		Gui.startFresh();
		assertTrue(Gui.onEdt(Window.mainFrame::isShowing));
		// trim drops any padding around the title before the comparison.
		assertEquals("Secret Text - Untitled", Gui.onEdt(Window.mainFrame::getTitle).trim());
		assertEquals("MassivEncryption | Rijndael Layer 1 Encryption | Line 1, Column 0", Gui.status());
		assertTrue(new File(Gui.SETTINGS, ".init").isFile());
	}
}
