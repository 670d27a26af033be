/*
 * Drives the window's file commands through its real Swing components and checks the files on
 * disk, the editor texts, the tab titles and the frame title after each one. Each test starts from
 * an emptied work folder and a new window with both editors showing. The helpers type into both
 * editors, click an item, answer the save prompt or file chooser, then check that the active
 * editor changed and the other kept its text. Dialogs are found by title and answered from the
 * test thread while the event thread waits in the modal loop, so the answers must follow the order
 * in which the program opens its dialogs.
 */
package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The File jobs (New, Open, Close, Close All, Reload, Save, Save As, Save All) through the File
 * menu, the toolbar and the right-click menu, and the "* " mark an edit puts on the title and the
 * tab. Each job that works on the active editor is run from each editor with different text in
 * both, and the other editor is checked to be untouched.
 */
class FileJobsTest {

	/**
	 * The folder is resolved against the working directory once, so every helper uses the same
	 * absolute paths, and savesAs finds this absolute path in the status text.
	 */
	private static final File DIR = new File("file-jobs").getAbsoluteFile();

	@BeforeEach
	void start() throws Exception {
		// Clears files left by an earlier run, so opens and saves start from a known folder.
		// listFiles gives only direct entries; the folder that the failed-save test makes in place
		// of a file is empty, so delete removes it too.
		if (DIR.exists()) {
			for (final File file : DIR.listFiles()) {
				file.delete();
			}
		}
		DIR.mkdirs();
		// Gui.start keeps the settings, so the window may come up with one editor or two. The
		// tests need both, so Double Panel is clicked only when the right editor is not showing,
		// and the wait covers the layout change.
		Gui.start();
		if (!Gui.onEdt(Gui.right()::isShowing)) {
			Gui.click(Gui.menu("View", "Window", "Double Panel"));
		}
		Gui.waitFor(Gui.right()::isShowing);
	}

	@AfterEach
	void close() throws Exception {
		// Disposing every window also removes any prompt a failing test left open, so the next
		// test's search by dialog title cannot pick up an old one.
		Gui.closeAll();
	}

	@Test
	void newEmptiesTheActiveEditorOnly() throws Exception {
		// Each command runs from the menu, the toolbar and the right-click menu. Each pair swaps
		// which editor is active, so a command that acted on the wrong editor fails one call of
		// the pair.
		empties(Gui.menu("File", "New"), Gui.left(), Gui.right());
		empties(Gui.menu("File", "New"), Gui.right(), Gui.left());
		empties(Gui.button("New"), Gui.left(), Gui.right());
		empties(Gui.button("New"), Gui.right(), Gui.left());
		empties(Gui.popup("New"), Gui.left(), Gui.right());
		empties(Gui.popup("New"), Gui.right(), Gui.left());
	}

	@Test
	void openShowsTheChosenFileInTheActiveEditor() throws Exception {
		// Each call opens its own file, so the check that the other tab does not show this name
		// cannot pass because of a file opened by an earlier call.
		opens(Gui.menu("File", "Open..."), Gui.left(), Gui.right(), "open-1.txt");
		opens(Gui.menu("File", "Open..."), Gui.right(), Gui.left(), "open-2.txt");
		opens(Gui.button("Open"), Gui.left(), Gui.right(), "open-3.txt");
		opens(Gui.button("Open"), Gui.right(), Gui.left(), "open-4.txt");
		opens(Gui.popup("Open..."), Gui.left(), Gui.right(), "open-5.txt");
		opens(Gui.popup("Open..."), Gui.right(), Gui.left(), "open-6.txt");
	}

	@Test
	void closeClosesTheActiveEditorsDocumentOnly() throws Exception {
		// With both editors holding unsaved text, Close is answered No, like New: the active
		// editor must end empty and Untitled, and the other keeps its text and its mark.
		empties(Gui.menu("File", "Close"), Gui.left(), Gui.right());
		empties(Gui.menu("File", "Close"), Gui.right(), Gui.left());
		empties(Gui.button("Close"), Gui.left(), Gui.right());
		empties(Gui.button("Close"), Gui.right(), Gui.left());
		empties(Gui.popup("Close"), Gui.left(), Gui.right());
		empties(Gui.popup("Close"), Gui.right(), Gui.left());
	}

	@Test
	void closeAllClosesBothEditors() throws Exception {
		// Opening a file first gives the left editor a file name, so Close All has to reset one
		// named editor and one untitled editor.
		opens(Gui.menu("File", "Open..."), Gui.left(), Gui.right(), "close-all.txt");
		type(Gui.left(), "left text");
		type(Gui.right(), "right text");

		// clickLater is needed because Close All blocks in a modal prompt. One No answers each of
		// the two edited editors, and the wait covers the resets that follow the last answer.
		Gui.clickLater(Gui.menu("File", "Close All"));
		answer("No");
		answer("No");
		// waitFor evaluates its condition on the event thread, so getText is called directly here
		// instead of through Gui.text.
		Gui.waitFor(() -> Gui.left().getText().isEmpty() && Gui.right().getText().isEmpty());
		assertEquals("Untitled", tab(Gui.leftTabs()));
		assertEquals("Untitled", tab(Gui.rightTabs()));
		assertEquals("Secret Text - Untitled", title());
	}

	@Test
	void reloadBringsBackTheActiveEditorsFile() throws Exception {
		// Reload is run only from the menu and the toolbar here, from each editor in turn.
		reloads(Gui.menu("File", "Reload"), Gui.left(), Gui.right(), "reload-1.txt");
		reloads(Gui.menu("File", "Reload"), Gui.right(), Gui.left(), "reload-2.txt");
		reloads(Gui.button("Reload"), Gui.left(), Gui.right(), "reload-3.txt");
		reloads(Gui.button("Reload"), Gui.right(), Gui.left(), "reload-4.txt");
	}

	@Test
	void reloadOfAnUnsavedEditorOnlyWarns() throws Exception {
		type(Gui.left(), "never saved");
		// An untitled editor has no file to read back, so the click shows a dialog titled Reload
		// instead. After its OK, the typed text and the edit mark must still be there.
		Gui.clickLater(Gui.menu("File", "Reload"));
		Gui.press(Gui.dialog("Reload"), "OK");
		assertEquals("never saved", Gui.text(Gui.left()));
		assertEquals("Untitled*", tab(Gui.leftTabs()));
	}

	@Test
	void saveAsWritesTheActiveEditorToTheChosenFile() throws Exception {
		savesAs(Gui.menu("File", "Save As..."), Gui.left(), Gui.right(), "save-as-1.txt");
		savesAs(Gui.menu("File", "Save As..."), Gui.right(), Gui.left(), "save-as-2.txt");
		savesAs(Gui.button("Save As"), Gui.left(), Gui.right(), "save-as-3.txt");
		savesAs(Gui.button("Save As"), Gui.right(), Gui.left(), "save-as-4.txt");
		savesAs(Gui.popup("Save As..."), Gui.left(), Gui.right(), "save-as-5.txt");
		savesAs(Gui.popup("Save As..."), Gui.right(), Gui.left(), "save-as-6.txt");
	}

	@Test
	void saveAsksForAFileOnceThenWritesToIt() throws Exception {
		// The first Save of an untitled editor asks for a file. Later Saves write to that same
		// file with no dialog, which is why the later steps use click and never choose.
		final File one = new File(DIR, "save-1.txt");
		final File two = new File(DIR, "save-2.txt");
		// The right editor is typed into first, so the left one ends up with the focus and is the
		// one the menu Save acts on.
		type(Gui.right(), "right first");
		type(Gui.left(), "left first");
		Gui.clickLater(Gui.menu("File", "Save"));
		choose(one);
		assertEquals("left first", read(one));
		assertEquals("save-1.txt", tab(Gui.leftTabs()));
		assertEquals("Secret Text - save-1.txt", title());
		assertEquals("Untitled*", tab(Gui.rightTabs()));

		// Moving the focus makes the right editor the active one before the toolbar Save. Its tab
		// then shows its new file, and the left tab keeps save-1.txt.
		Gui.focus(Gui.right());
		Gui.clickLater(Gui.button("Save"));
		choose(two);
		assertEquals("right first", read(two));
		assertEquals("save-2.txt", tab(Gui.rightTabs()));
		assertEquals("save-1.txt", tab(Gui.leftTabs()));

		// After these two edits the right editor has the focus, so the menu Save writes only
		// save-2.txt, and save-1.txt keeps the left editor's first text.
		type(Gui.left(), "left second");
		type(Gui.right(), "right second");
		assertEquals("save-2.txt*", tab(Gui.rightTabs()));
		Gui.click(Gui.menu("File", "Save"));
		assertEquals("right second", read(two));
		assertEquals("save-2.txt", tab(Gui.rightTabs()));
		assertEquals("left first", read(one));

		Gui.focus(Gui.left());
		Gui.click(Gui.button("Save"));
		assertEquals("left second", read(one));
		assertEquals("save-1.txt", tab(Gui.leftTabs()));
		assertEquals("right second", read(two));

		// The right editor keeps the focus, so the right-click Save writes save-2.txt and leaves
		// save-1.txt with the left editor's second text.
		type(Gui.right(), "right third");
		Gui.click(Gui.popup("Save"));
		assertEquals("right third", read(two));
		assertEquals("left second", read(one));
	}

	@Test
	void saveAllWritesBothEditors() throws Exception {
		final File one = new File(DIR, "save-all-one.txt");
		final File two = new File(DIR, "save-all-two.txt");
		type(Gui.left(), "left first");
		type(Gui.right(), "right first");

		// With two untitled editors, Save All opens one chooser after another, left first. So the
		// first choose names the left editor's file and the second names the right editor's file.
		Gui.clickLater(Gui.menu("File", "Save All"));
		choose(one);
		choose(two);
		assertEquals("left first", read(one));
		assertEquals("right first", read(two));
		assertEquals("save-all-one.txt", tab(Gui.leftTabs()));
		assertEquals("save-all-two.txt", tab(Gui.rightTabs()));

		type(Gui.left(), "left second");
		type(Gui.right(), "right second");
		// Both editors now have files, so Save All opens no chooser, and a plain click waits until
		// both writes are done.
		Gui.click(Gui.menu("File", "Save All"));
		assertEquals("left second", read(one));
		assertEquals("right second", read(two));
	}

	@Test
	void anEditMarksTheEditorsTabAndTheTitleOnce() throws Exception {
		// The focus is set first because a focus change rewrites the padded titles. The mark must
		// then show once: a second edit still reads "Untitled*", not with a doubled mark.
		Gui.focus(Gui.left());
		assertEquals("Untitled", tab(Gui.leftTabs()));
		Gui.setText(Gui.left(), "a");
		assertEquals("Untitled*", tab(Gui.leftTabs()));
		assertEquals("Secret Text - Untitled*", title());
		assertEquals("Untitled", tab(Gui.rightTabs()));
		Gui.setText(Gui.left(), "ab");
		assertEquals("Untitled*", tab(Gui.leftTabs()));
		assertEquals("Secret Text - Untitled*", title());

		// The right editor starts unmarked even though the left one is edited. After its own edit,
		// both tabs carry the mark.
		Gui.focus(Gui.right());
		assertEquals("Untitled", tab(Gui.rightTabs()));
		Gui.setText(Gui.right(), "b");
		assertEquals("Untitled*", tab(Gui.rightTabs()));
		assertEquals("Secret Text - Untitled*", title());
		assertEquals("Untitled*", tab(Gui.leftTabs()));
	}

	@Test
	void theSaveChangesPromptKeepsTheTextOnCancelAndSavesItOnYes() throws Exception {
		final File file = new File(DIR, "prompt.txt");
		type(Gui.left(), "keep me");
		type(Gui.right(), "right text");
		Gui.focus(Gui.left());

		// Cancel must leave both the text and the mark. Yes on an untitled editor first opens the
		// save chooser, and the editor is emptied only after the file is written.
		Gui.clickLater(Gui.menu("File", "Close"));
		answer("Cancel");
		assertEquals("keep me", Gui.text(Gui.left()));
		assertEquals("Untitled*", tab(Gui.leftTabs()));

		Gui.clickLater(Gui.menu("File", "Close"));
		answer("Yes");
		choose(file);
		Gui.waitFor(() -> Gui.left().getText().isEmpty());
		assertEquals("keep me", read(file));
		assertEquals("Untitled", tab(Gui.leftTabs()));
		assertEquals("right text", Gui.text(Gui.right()));
	}

	/**
	 * The No given when the file was opened must not make a closed prompt, or a Yes whose save
	 * fails, empty the editor.
	 */
	@Test
	void closingTheSaveChangesPromptKeepsTheTextAfterAnEarlierNo() throws Exception {
		opens(Gui.menu("File", "Open..."), Gui.left(), Gui.right(), "closed-prompt.txt");
		type(Gui.left(), "unsaved edit");
		Gui.clickLater(Gui.menu("File", "New"));
		final JDialog prompt = Gui.dialog("Save Changes?");
		// The close event is sent on the event thread, as the title bar's close control would send
		// it, so none of the prompt's buttons is pressed.
		EventQueue.invokeAndWait(() -> prompt.dispatchEvent(new WindowEvent(prompt, WindowEvent.WINDOW_CLOSING)));
		Gui.waitFor(() -> !prompt.isShowing());
		assertEquals("unsaved edit", Gui.text(Gui.left()));
		assertEquals("closed-prompt.txt*", tab(Gui.leftTabs()));

		opens(Gui.menu("File", "Open..."), Gui.left(), Gui.right(), "failed-save.txt");
		type(Gui.left(), "unsaved edit");
		final File file = new File(DIR, "failed-save.txt");
		// A folder now stands where the opened file was, so the write that Yes starts cannot
		// succeed. The program reports this in a dialog titled Save File, and after its OK the
		// edit must still be in the editor.
		file.delete();
		file.mkdir();
		Gui.clickLater(Gui.menu("File", "New"));
		answer("Yes");
		Gui.press(Gui.dialog("Save File"), "OK");
		assertEquals("unsaved edit", Gui.text(Gui.left()));
	}

	/** Types into both editors and runs the New or Close item on the active one, answering No. */
	private static void empties(final AbstractButton item, final JTextArea active, final JTextArea other) throws Exception {
		// type moves the focus before setting the text, so typing into the other editor first
		// leaves the focus on the active one.
		type(other, "other text");
		type(active, "active text");
		Gui.clickLater(item);
		answer("No");
		// The editor is reset only after the prompt closes, so the test waits for the reset
		// instead of reading the text at once.
		Gui.waitFor(() -> active.getText().isEmpty());
		assertEquals("Untitled", tab(tabs(active)));
		assertEquals("Secret Text - Untitled", title());
		assertEquals("other text", Gui.text(other));
		// The other editor keeps its unsaved mark as well as its text, so neither was reset.
		assertEquals("Untitled*", tab(tabs(other)));
	}

	/** Types into both editors and opens a new file into the active one, answering No to saving. */
	private static void opens(final AbstractButton item, final JTextArea active, final JTextArea other, final String name)
			throws Exception {
		// The content includes a newline and the file's own name, for example "text
		// of\nopen-1.txt". Each call's text is therefore different, and the line break has to
		// survive the open.
		final File file = write(name, "text of\n" + name);
		type(other, "other text");
		type(active, "active text");
		Gui.clickLater(item);
		// The prompt about the active editor's unsaved text comes before the open chooser, so the
		// answer must be given before choose.
		answer("No");
		choose(file);
		assertEquals("text of\n" + name, Gui.text(active));
		assertEquals(name, tab(tabs(active)));
		assertEquals("Secret Text - " + name, title());
		assertEquals("other text", Gui.text(other));
		// Only inequality is checked, because the other tab can carry a name from an earlier call.
		// For example, when the right editor opens open-2.txt, the left tab reads open-1.txt*.
		assertNotEquals(name, tab(tabs(other)));
	}

	/** Opens a file into the active editor, changes both editors and reloads the active one. */
	private static void reloads(final AbstractButton item, final JTextArea active, final JTextArea other, final String name)
			throws Exception {
		opens(Gui.menu("File", "Open..."), active, other, name);
		type(other, "other changed");
		type(active, "active changed");
		// Here the edited text is replaced with no prompt, so click, which returns once the action
		// has run on the event thread, is enough.
		Gui.click(item);
		assertEquals("text of\n" + name, Gui.text(active));
		assertEquals(name, tab(tabs(active)));
		assertEquals("Secret Text - " + name, title());
		assertEquals("other changed", Gui.text(other));
	}

	/** Types into both editors and saves the active one as a new file. */
	private static void savesAs(final AbstractButton item, final JTextArea active, final JTextArea other, final String name)
			throws Exception {
		final File file = new File(DIR, name);
		type(other, "other text");
		type(active, "text for " + name);
		Gui.clickLater(item);
		// Save As opens the chooser directly, with no save-changes prompt before it.
		choose(file);
		assertEquals("text for " + name, read(file));
		assertEquals(name, tab(tabs(active)));
		assertEquals("Secret Text - " + name, title());
		// File.toString gives the absolute path here, because DIR is absolute.
		assertEquals("MassivEncryption | File saved " + file, Gui.status());
		assertEquals("other text", Gui.text(other));
		assertNotEquals(name, tab(tabs(other)));
	}

	private static JTabbedPane tabs(final JTextArea area) {
		// The comparison is by identity. Gui.left returns the same component object on every call,
		// and the left editor pairs with the first tabbed pane.
		return area == Gui.left() ? Gui.leftTabs() : Gui.rightTabs();
	}

	/** Gives the editor the focus and types the text into it. */
	private static void type(final JTextArea area, final String text) throws Exception {
		// The focus comes first, so this editor is the active one when its text changes; the tab
		// and title checks after each command rely on this.
		Gui.focus(area);
		Gui.setText(area, text);
	}

	/** Answers the "Save Changes?" prompt with the button of this text. */
	private static void answer(final String button) throws Exception {
		Gui.press(Gui.dialog("Save Changes?"), button);
	}

	/** Picks the file in the showing file dialog (open or save) and approves it. */
	private static void choose(final File file) throws Exception {
		// A one-element array lets the lambda that runs on the event thread hand the found dialog
		// back to the test thread.
		final JDialog[] dialog = new JDialog[1];
		Gui.waitFor(() -> {
			for (final java.awt.Window window : java.awt.Window.getWindows()) {
				// The chooser dialog is recognised by the JFileChooser it holds, not by its title,
				// so both the open and the save chooser match.
				if (window instanceof JDialog && window.isShowing() && !Gui.all(window, JFileChooser.class).isEmpty()) {
					dialog[0] = (JDialog) window;
					return true;
				}
			}
			return false;
		});
		// approveSelection ends the modal chooser as its approve button would. The wait afterwards
		// makes sure the chooser has closed before the next step looks for a dialog.
		EventQueue.invokeAndWait(() -> {
			final JFileChooser chooser = Gui.all(dialog[0], JFileChooser.class).get(0);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		Gui.waitFor(() -> !dialog[0].isShowing());
	}

	/** The tab's title as shown, without the padding spaces. */
	private static String tab(final JTabbedPane tabs) throws Exception {
		// Each pane is checked only through its first tab, at index 0.
		return Gui.onEdt(() -> shown(tabs.getTitleAt(0)));
	}

	/** The frame's title as shown, without the padding spaces. */
	private static String title() throws Exception {
		// Window here is the program's own class in this package. The AWT class of the same name
		// is written fully qualified elsewhere.
		return Gui.onEdt(() -> shown(Window.mainFrame.getTitle()));
	}

	/**
	 * The titles carry padding spaces that differ with the code that set them last (" Untitled "
	 * from a focus change, "Untitled" from a reset, "Untitled* " from an edit), none of which a
	 * user can see; this drops them.
	 */
	private static String shown(final String title) {
		// For example, "  save-1.txt * " becomes " save-1.txt * ", then " save-1.txt* ", then
		// "save-1.txt*".
		return title.replaceAll("\\s+", " ").replace(" *", "*").trim();
	}

	private static File write(final String name, final String text) throws Exception {
		final File file = new File(DIR, name);
		// The text is written as UTF-8 and read back as UTF-8, so the comparisons do not depend on
		// the platform's default charset.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String read(final File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
