/*
 * Exercises the Lock commands through the window: keeping the algorithm choice in step between the
 * menu, the right-click menu and the status bar; the password strength rule; encrypting and
 * decrypting in either editor from all three places; the message after a wrong password; and the
 * license gate on two-layer cascades. Most tests delete the settings first. The cascades behind
 * the gate are tested by calling Window's static status, encrypt and decrypt methods directly,
 * with ten separate radio items of which one is selected. Cipher text is recognised by its
 * pattern, not by its value.
 */
package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.io.File;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class LockJobsTest {

	/**
	 * Eleven characters with upper case, lower case, a digit and a sign, so it passes every case
	 * of the strength rule below.
	 */
	private static final String STRONG = "Str0ng#Pass";

	/**
	 * Matches one or more lines of 1 to 100 base64 characters joined by single newlines. Plain
	 * text with a space, such as "left secret", cannot match.
	 */
	private static final String CIPHER = "[A-Za-z0-9+/=]{1,100}(\\n[A-Za-z0-9+/=]{1,100})*";

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void algorithmChoiceKeepsMenuAndPopupInStepAndShowsItInStatusBar() throws Exception {
		Gui.startFresh();
		Gui.focus(Gui.left());
		for (final String name : new String[] { "MARS", "RC6", "Serpent", "Twofish", "Rijndael" }) {
			Gui.click(Gui.menu("Lock", "Algorithms", name));
			assertTrue(Gui.onEdt(Gui.popup("Algorithms", name)::isSelected), name);
			assertEquals("MassivEncryption | " + name + " Layer 1 Encryption | Line 1, Column 0", Gui.status());
		}
		for (final String name : new String[] { "MARS", "RC6", "Serpent", "Twofish", "Rijndael" }) {
			Gui.click(Gui.popup("Algorithms", name));
			assertTrue(Gui.onEdt(Gui.menu("Lock", "Algorithms", name)::isSelected), name);
			assertEquals("MassivEncryption | " + name + " Layer 1 Encryption | Line 1, Column 0", Gui.status());
		}
	}

	@Test
	void passwordRefusesWeakOneAndKeepsStrongOneForEncryptAndDecrypt() throws Exception {
		Gui.startFresh();
		Gui.setText(Gui.left(), "left secret");
		Gui.focus(Gui.left());

		// Lock > Password: a weak one is refused with the warning, then the prompt comes again
		Gui.clickLater(Gui.menu("Lock", "Password"));
		answerPassword("weak");
		final JDialog warning = Gui.dialog("Enter Password");
		// The warning and the prompt share a title. They are told apart by the option pane's
		// message: text for the warning, the password field for the prompt.
		assertTrue(Gui.message(warning).toString().contains("8 to 32 characters long"));
		Gui.press(warning, "OK");
		final JDialog again = Gui.dialog("Enter Password");
		assertTrue(Gui.message(again) instanceof JPasswordField);
		Gui.press(again, "Cancel");

		// Lock > Password with a strong one: Encrypt then does not ask
		Gui.clickLater(Gui.menu("Lock", "Password"));
		answerPassword(STRONG);
		// clickWithoutPrompt fails if the prompt appears, so this checks that the strong password
		// was kept.
		final String cipher = clickWithoutPrompt(Gui.menu("Lock", "Encrypt"), Gui.left());
		assertTrue(cipher.matches(CIPHER), cipher);

		// cancelling a prompt forgets it; the toolbar's Password keeps it again for Decrypt
		Gui.clickLater(Gui.menu("Lock", "Password"));
		Gui.press(Gui.dialog("Enter Password"), "Cancel");
		Gui.clickLater(Gui.button("Password"));
		answerPassword(STRONG);
		assertEquals("left secret", clickWithoutPrompt(Gui.button("Decrypt"), Gui.left()));

		// and so does the popup's Password, for Encrypt
		Gui.clickLater(Gui.menu("Lock", "Password"));
		Gui.press(Gui.dialog("Enter Password"), "Cancel");
		Gui.clickLater(Gui.popup("Password"));
		answerPassword(STRONG);
		assertTrue(clickWithoutPrompt(Gui.popup("Encrypt"), Gui.left()).matches(CIPHER));
	}

	@Test
	void encryptAndDecryptTurnLeftTextIntoCipherAndBack() throws Exception {
		// Two lines make the round trip keep a newline, and the cipher pattern allows output over
		// several lines.
		final String plain = "left secret\nsecond line";
		Gui.startFresh();
		Gui.setText(Gui.right(), "right stays");
		Gui.setText(Gui.left(), plain);
		Gui.focus(Gui.left());

		Gui.clickLater(Gui.menu("Lock", "Encrypt"));
		answerPassword(STRONG);
		// Settings were deleted, so this first Encrypt asks for the password. Each later command
		// must reuse it without asking.
		final String cipher = awaitChange(Gui.left(), plain);
		assertTrue(cipher.matches(CIPHER), cipher);
		// The one-argument form expects Rijndael Layer 1, the choice a fresh start leaves
		// selected.
		assertEncryptStatus("Encryption");

		assertEquals(plain, clickWithoutPrompt(Gui.menu("Lock", "Decrypt"), Gui.left()));
		assertEncryptStatus("Decryption");

		assertTrue(clickWithoutPrompt(Gui.button("Encrypt"), Gui.left()).matches(CIPHER));
		assertEncryptStatus("Encryption");

		assertEquals(plain, clickWithoutPrompt(Gui.button("Decrypt"), Gui.left()));
		assertEncryptStatus("Decryption");

		assertTrue(clickWithoutPrompt(Gui.popup("Encrypt"), Gui.left()).matches(CIPHER));
		assertEncryptStatus("Encryption");

		assertEquals(plain, clickWithoutPrompt(Gui.popup("Decrypt"), Gui.left()));
		assertEncryptStatus("Decryption");

		assertEquals("right stays", Gui.text(Gui.right()));
	}

	@Test
	void encryptAndDecryptInRightEditorLeaveLeftEditorAlone() throws Exception {
		Gui.startFresh();
		// The right editor must be showing to take the focus, which Gui.focus waits for.
		Gui.click(Gui.menu("View", "Window", "Double Panel"));
		Gui.setText(Gui.left(), "left stays");
		Gui.setText(Gui.right(), "right secret");
		Gui.focus(Gui.right());

		Gui.clickLater(Gui.menu("Lock", "Encrypt"));
		answerPassword(STRONG);
		assertTrue(awaitChange(Gui.right(), "right secret").matches(CIPHER));
		assertEquals("right secret", clickWithoutPrompt(Gui.button("Decrypt"), Gui.right()));
		assertTrue(clickWithoutPrompt(Gui.button("Encrypt"), Gui.right()).matches(CIPHER));
		assertEquals("right secret", clickWithoutPrompt(Gui.popup("Decrypt"), Gui.right()));
		assertTrue(clickWithoutPrompt(Gui.popup("Encrypt"), Gui.right()).matches(CIPHER));
		assertEquals("right secret", clickWithoutPrompt(Gui.menu("Lock", "Decrypt"), Gui.right()));

		assertEquals("left stays", Gui.text(Gui.left()));
	}

	@Test
	void decryptWithWrongPasswordSaysUnableToDecrypt() throws Exception {
		Gui.startFresh();
		Gui.setText(Gui.left(), "left secret");
		Gui.focus(Gui.left());
		Gui.clickLater(Gui.menu("Lock", "Encrypt"));
		answerPassword(STRONG);
		final String cipher = awaitChange(Gui.left(), "left secret");

		// A different but valid password replaces the one that was used to encrypt. Decrypt then
		// puts a failure message into the editor instead of plain text.
		Gui.clickLater(Gui.menu("Lock", "Password"));
		answerPassword("Other#Pass9");
		Gui.clickLater(Gui.menu("Lock", "Decrypt"));
		assertTrue(awaitChange(Gui.left(), cipher).startsWith("Unable to decrypt the file."));
	}

	/**
	 * The cases cover the length limits on both sides (7 and 33 refused, 8 and 32 accepted), each
	 * missing kind of character, and a space.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"Ab1#xyz|false", // too short (7)
			"Abcdefghijklmnopqrstuvwxyz12345#X|false", // too long (33)
			"Abcdefgh#|false", // no digit
			"abcdefg1#|false", // no upper case
			"ABCDEFG1#|false", // no lower case
			"Abcdefg12|false", // no sign
			"Abc def1#|false", // a space
			"Abcdef1#|true", // 8
			"Abcdefghijklmnopqrstuvwxyz1234#X|true", // 32
			"Str0ng#Pass|true" })
	void passwordStrengthRule(final String password, final boolean accepted) throws Exception {
		Gui.start();
		Gui.focus(Gui.left());
		Gui.clickLater(Gui.menu("Lock", "Password"));
		answerPassword(password);
		// firstPassword is set only when the password is accepted, and warningShown catches a
		// refusal, so the wait ends with either outcome before the assertion.
		Gui.waitFor(() -> !Window.firstPassword.isEmpty() || warningShown());
		assertEquals(accepted, !Window.firstPassword.isEmpty());
		// After a refusal the prompt comes back and is cancelled, so no dialog is left open for
		// closeAll to dispose.
		if (!accepted) {
			final JDialog warning = Gui.dialog("Enter Password");
			assertTrue(Gui.message(warning).toString().contains("8 to 32 characters long"));
			Gui.press(warning, "OK");
			Gui.press(Gui.dialog("Enter Password"), "Cancel");
		}
	}

	@ParameterizedTest
	@CsvSource({ "0, MARS Layer 1", "1, RC6 Layer 1", "2, Rijndael Layer 1", "3, Serpent Layer 1",
			"4, Twofish Layer 1", "5, MARS (Serpent) Layer 2", "6, RC6 (Rijndael) Layer 2",
			"7, Rijndael (Twofish) Layer 2", "8, Serpent (Rijndael) Layer 2", "9, Twofish (MARS) Layer 2" })
	void statusBarNamesTheSelectedLayer(final int selected, final String shown) throws Exception {
		// the cascades cannot be selected in the window without a licence (the gate puts the
		// single one back), so the ten items are handed to the status bar's update directly
		Gui.start();
		Gui.focus(Gui.left());
		Gui.setText(Gui.left(), "ab\ncd");
		final JMenuItem[] items = algorithms(selected);
		final JTextPane statusPane = statusPane();
		Gui.onEdt(() -> {
			Window.updateAlgorithmStatus(statusPane, Gui.left(), items[0], items[1], items[2], items[3], items[4],
					items[5], items[6], items[7], items[8], items[9]);
			return null;
		});
		assertEquals("MassivEncryption | " + shown + " Encryption | Line 2, Column 2", Gui.status());
	}

	@ParameterizedTest
	@CsvSource({ "5, MARS (Serpent)", "6, RC6 (Rijndael)", "7, Rijndael (Twofish)", "8, Serpent (Rijndael)",
			"9, Twofish (MARS)" })
	void cascadeEncryptsAndDecryptsBack(final int selected, final String cascade) throws Exception {
		// behind the licence gate, as above: the key is the one the password prompt derives
		final String plain = "Grüße, naïve café\nzweite Zeile – ½ €";
		Gui.startFresh();
		Gui.focus(Gui.left());
		Gui.clickLater(Gui.menu("Lock", "Password"));
		answerPassword(STRONG);
		// Waiting for firstPassword reads the key that the prompt derived, and the same key is
		// then passed to both calls.
		Gui.waitFor(() -> !Window.firstPassword.isEmpty());
		final String key = Window.firstPassword;
		final JPasswordField field = new JPasswordField(STRONG);
		final JMenuItem[] items = algorithms(selected);
		final JTextPane statusPane = statusPane();
		Gui.setText(Gui.left(), plain);

		// invokeLater runs the encryption on the event thread without blocking the test thread,
		// and awaitChange polls for the new text.
		EventQueue.invokeLater(() -> Window.encryptText(statusPane, Gui.left(), field, key, items[0], items[1], items[2],
				items[3], items[4], items[5], items[6], items[7], items[8], items[9]));
		final String cipher = awaitChange(Gui.left(), plain);
		assertTrue(cipher.matches(CIPHER), cipher);
		assertEncryptStatus(cascade + " Layer 2", "Encryption");

		EventQueue.invokeLater(() -> Window.decryptText(statusPane, Gui.left(), field, key, items[0], items[1], items[2],
				items[3], items[4], items[5], items[6], items[7], items[8], items[9]));
		assertEquals(plain, awaitChange(Gui.left(), cipher));
		assertEncryptStatus(cascade + " Layer 2", "Decryption");
	}

	@Test
	void cascadeWithoutLicenceShowsSystemInfoAndPutsSingleAlgorithmBack() throws Exception {
		Gui.startFresh();
		Gui.focus(Gui.left());

		// no single algorithm chosen yet: Rijndael comes back
		Gui.clickLater(Gui.popup("Algorithms", "MARS (Serpent)"));
		// Selecting a cascade without a license brings up the System Info dialog. Only after its
		// OK is the single algorithm selected again, which is why the wait follows.
		Gui.press(Gui.dialog("System Info"), "OK");
		Gui.waitFor(() -> Gui.menu("Lock", "Algorithms", "Rijndael").isSelected());
		assertSingleSelected("Rijndael");

		// after choosing Serpent, the menu's cascade puts Serpent back
		Gui.click(Gui.menu("Lock", "Algorithms", "Serpent"));
		Gui.clickLater(Gui.menu("Lock", "Algorithms", "RC6 (Rijndael)"));
		Gui.press(Gui.dialog("System Info"), "OK");
		Gui.waitFor(() -> Gui.menu("Lock", "Algorithms", "Serpent").isSelected());
		assertSingleSelected("Serpent");

		assertFalse(new File(Gui.SETTINGS, ".license").exists());
	}

	/** Answers the password prompt (the one whose message is the password field) with OK. */
	private static void answerPassword(final String password) throws Exception {
		final JDialog prompt = Gui.dialog("Enter Password");
		// Checks that the dialog is the prompt and not the warning with the same title, before
		// typing into its field.
		assertTrue(Gui.message(prompt) instanceof JPasswordField);
		Gui.type(prompt, password);
		Gui.press(prompt, "OK");
	}

	private static boolean warningShown() {
		for (final java.awt.Window window : java.awt.Window.getWindows()) {
			// Called inside waitFor, so it runs on the event thread. Only the warning has a plain
			// text message under this title.
			if (window instanceof JDialog && window.isShowing() && "Enter Password".equals(((JDialog) window).getTitle())
					&& Gui.all(window, JOptionPane.class).get(0).getMessage() instanceof String) {
				return true;
			}
		}
		return false;
	}

	private static boolean passwordDialogShown() {
		for (final java.awt.Window window : java.awt.Window.getWindows()) {
			// True for either the prompt or the warning, since both carry this title.
			if (window instanceof JDialog && window.isShowing() && "Enter Password".equals(((JDialog) window).getTitle())) {
				return true;
			}
		}
		return false;
	}

	/** Waits until the editor's text is no longer the old one and returns it. */
	private static String awaitChange(final JTextArea area, final String old) throws Exception {
		Gui.waitFor(() -> !area.getText().equals(old));
		return Gui.text(area);
	}

	/** Clicks, waits for the editor's text to change and returns it; fails if the password prompt comes instead. */
	private static String clickWithoutPrompt(final AbstractButton button, final JTextArea area) throws Exception {
		// The old text is read before the click. The wait ends when either the prompt appears or
		// the text changes, and the assertion then tells which of the two happened.
		final String old = Gui.text(area);
		Gui.clickLater(button);
		Gui.waitFor(() -> passwordDialogShown() || !area.getText().equals(old));
		assertFalse(Gui.onEdt(LockJobsTest::passwordDialogShown), "asked for the password again");
		return Gui.text(area);
	}

	private static void assertEncryptStatus(final String what) throws Exception {
		assertEncryptStatus("Rijndael Layer 1", what);
	}

	private static void assertEncryptStatus(final String layer, final String what) throws Exception {
		final String status = Gui.status();
		// For example "| Rijndael Layer 1 Encryption in: 0.25 Secs". Pattern.quote makes the
		// parentheses in cascade names such as "MARS (Serpent)" match literally.
		assertTrue(status.matches("MassivEncryption \\| " + Pattern.quote(layer) + " " + what + " in: [0-9.]+ Secs"), status);
	}

	/** The ten algorithm items, MARS to Twofish (MARS) as the window orders them, with one selected. */
	private static JMenuItem[] algorithms(final int selected) {
		final JMenuItem[] items = new JMenuItem[10];
		for (int i = 0; i < items.length; i++) {
			// The items belong to no button group, so only the one selected at the given index is
			// on.
			items[i] = new JRadioButtonMenuItem();
		}
		items[selected].setSelected(true);
		return items;
	}

	/** The window's status pane, which names the algorithm. */
	private static JTextPane statusPane() throws Exception {
		// The pane is picked by its content, since the status text is the only one that contains
		// the algorithm prefix.
		return Gui.onEdt(() -> Gui.all(Window.mainFrame, JTextPane.class).stream()
				.filter(p -> p.getText().contains("MassivEncryption")).findFirst().get());
	}

	private static void assertSingleSelected(final String name) throws Exception {
		assertTrue(Gui.onEdt(Gui.menu("Lock", "Algorithms", name)::isSelected));
		assertTrue(Gui.onEdt(Gui.popup("Algorithms", name)::isSelected));
		// Only the two cascades this test tries are checked to be unselected, in both menus.
		for (final String cascade : new String[] { "MARS (Serpent)", "RC6 (Rijndael)" }) {
			assertFalse(Gui.onEdt(Gui.menu("Lock", "Algorithms", cascade)::isSelected));
			assertFalse(Gui.onEdt(Gui.popup("Algorithms", cascade)::isSelected));
		}
		assertEquals("MassivEncryption | " + name + " Layer 1 Encryption | Line 1, Column 0", Gui.status());
	}
}
