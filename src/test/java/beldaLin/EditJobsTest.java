/*
 * Drives the Edit jobs of the running editor through menu items, toolbar buttons and popup items,
 * then checks texts, selections, carets, the system clipboard and search highlights through Gui.
 * Most tests first call startWithTwoEditors, so that a job aimed at the wrong editor shows up as a
 * change in the other one. The Search Window is found by scanning the showing frames for a title
 * that begins with "Search". Its fields are reached by position and its buttons by label.
 * Gui.closeAll runs after every test.
 */
package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The Edit menu, its toolbar buttons and popup items. Where a job acts on the active editor, both
 * editors hold text and the other one is checked to be untouched.
 */
class EditJobsTest {

	/**
	 * JUnit runs this even after a failed assertion, so Gui.closeAll is always reached before the
	 * next test starts.
	 */
	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void undoAndRedoActOnTheActiveEditorOnly() throws Exception {
		startWithTwoEditors();
		// Each row pairs Undo with Redo from one source: the menu, then the toolbar, then the
		// popup.
		final AbstractButton[][] twins = { { Gui.menu("Edit", "Undo"), Gui.menu("Edit", "Redo") },
				{ Gui.button("Undo"), Gui.button("Redo") }, { Gui.popup("Undo"), Gui.popup("Redo") } };
		for (final JTextArea active : new JTextArea[] { Gui.left(), Gui.right() }) {
			final JTextArea other = other(active);
			Gui.setText(active, "one");
			// The append is a second edit after "one", so one Undo gives "one" and Redo gives "one
			// two". Each row therefore ends in the state where the next row begins.
			EventQueue.invokeAndWait(() -> active.append(" two"));
			Gui.setText(other, "other");
			// Focus moves to the active editor only after both texts are set, so the jobs must
			// pick the focused editor.
			Gui.focus(active);
			for (final AbstractButton[] undoRedo : twins) {
				Gui.click(undoRedo[0]);
				assertEquals("one", Gui.text(active));
				assertEquals("other", Gui.text(other));
				Gui.click(undoRedo[1]);
				assertEquals("one two", Gui.text(active));
				assertEquals("other", Gui.text(other));
			}
		}
	}

	@Test
	void cutCopyPasteAndSelectAllUseTheActiveEditorAndTheSystemClipboard() throws Exception {
		startWithTwoEditors();
		// In each row, index 0 is Cut, 1 is Copy and 2 is Paste, all from the same source.
		final AbstractButton[][] cutCopyPaste = {
				{ Gui.menu("Edit", "Cut"), Gui.menu("Edit", "Copy"), Gui.menu("Edit", "Paste") },
				{ Gui.button("Cut"), Gui.button("Copy"), Gui.button("Paste") },
				{ Gui.popup("Cut"), Gui.popup("Copy"), Gui.popup("Paste") } };
		for (final JTextArea active : new JTextArea[] { Gui.left(), Gui.right() }) {
			final JTextArea other = other(active);
			Gui.focus(active);
			for (final AbstractButton[] twins : cutCopyPaste) {
				Gui.setText(active, "alpha beta");
				Gui.setText(other, "gamma delta");
				// The other editor also gets a selection ("gamma"), so a job that acted on it
				// would change the clipboard or the text. The Select All check below still expects
				// "gamma" there.
				EventQueue.invokeAndWait(() -> {
					other.select(0, 5);
					active.select(0, 6);
				});
				// The clipboard is reset before each Copy and Cut, so "alpha " can only come from
				// this click and not from the row before.
				setClipboard("-");
				Gui.click(twins[1]);
				assertEquals("alpha ", Gui.clipboard());
				assertEquals("alpha beta", Gui.text(active));
				setClipboard("-");
				Gui.click(twins[0]);
				assertEquals("alpha ", Gui.clipboard());
				assertEquals("beta", Gui.text(active));
				// Offset 4 is the end of "beta", so pasting "alpha " gives "betaalpha ".
				EventQueue.invokeAndWait(() -> active.setCaretPosition(4));
				Gui.click(twins[2]);
				assertEquals("betaalpha ", Gui.text(active));
				assertEquals("gamma delta", Gui.text(other));
			}
			// Select All is tried from the menu and the popup only. Clearing the selection first
			// makes the click, not an earlier selection, account for all ten characters.
			for (final AbstractButton selectAll : new AbstractButton[] { Gui.menu("Edit", "Select All"), Gui.popup("Select All") }) {
				EventQueue.invokeAndWait(() -> active.select(0, 0));
				Gui.click(selectAll);
				assertEquals("betaalpha ", Gui.onEdt(active::getSelectedText));
				assertEquals("gamma", Gui.onEdt(other::getSelectedText));
			}
		}
	}

	@Test
	void wrapTextSwitchesLineWrapInBothEditors() throws Exception {
		// Line wrap must start on: the first click clears it in both editors and the second sets
		// it again.
		Gui.start();
		Gui.click(Gui.menu("Edit", "Wrap Text"));
		assertFalse(Gui.onEdt(Gui.left()::getLineWrap));
		assertFalse(Gui.onEdt(Gui.right()::getLineWrap));
		Gui.click(Gui.menu("Edit", "Wrap Text"));
		assertTrue(Gui.onEdt(Gui.left()::getLineWrap));
		assertTrue(Gui.onEdt(Gui.right()::getLineWrap));
	}

	@Test
	void findHighlightsWhileTypingThenTheNextMatchThenAll() throws Exception {
		startWithTwoEditors();
		Gui.setText(Gui.left(), "cat dog cat");
		Gui.setText(Gui.right(), "cat cow cat cat");
		Gui.focus(Gui.left());
		// With the caret at 0, the first Find Next lands on the match at 0-3.
		EventQueue.invokeAndWait(() -> Gui.left().setCaretPosition(0));
		Gui.click(Gui.menu("Edit", "Find"));
		JFrame search = searchWindow();
		assertEquals("Search", Gui.onEdt(search::getTitle));
		// In Find mode the replace field (index 1) is not showing.
		assertFalse(Gui.onEdt(field(search, 1)::isShowing));
		// Typing alone highlights every match: "cat" occurs at 0-3 and 8-11 in "cat dog cat".
		type(field(search, 0), "cat");
		assertEquals("[0-3, 8-11]", hits(Gui.left()));
		assertEquals("2 matches", count(search));
		// Find Next leaves only the match it found highlighted and puts the caret at that match's
		// end, 3.
		press(search, "Find Next");
		assertEquals("[0-3]", hits(Gui.left()));
		assertEquals(3, Gui.onEdt(Gui.left()::getCaretPosition));
		press(search, "Find Next");
		assertEquals("[8-11]", hits(Gui.left()));
		// Enter in the find field acts as Find Next. Past the last match at 8-11 it wraps back to
		// 0-3.
		EventQueue.invokeAndWait(field(search, 0)::postActionEvent);
		assertEquals("[0-3]", hits(Gui.left()));
		press(search, "Find All");
		assertEquals("[0-3, 8-11]", hits(Gui.left()));
		assertEquals("[]", hits(Gui.right()));
		assertEquals("2 matches", count(search));

		// The second round uses the right editor and the toolbar Find button. Selecting "cow"
		// (4-7) must fill the find field.
		closeWindow(search);
		clickInto(Gui.right());
		EventQueue.invokeAndWait(() -> Gui.right().select(4, 7));
		Gui.click(Gui.button("Find"));
		search = searchWindow();
		assertEquals("Search", Gui.onEdt(search::getTitle));
		assertEquals("cow", Gui.onEdt(field(search, 0)::getText));
		press(search, "Find All");
		assertEquals("[4-7]", hits(Gui.right()));
		assertEquals("1 match", count(search));

		closeWindow(search);
		clickInto(Gui.left());
		EventQueue.invokeAndWait(() -> Gui.left().select(4, 7));
		// The popup Find with "dog" selected highlights 4-7 at once, before any button is pressed.
		// The right editor's earlier 4-7 highlight must be gone by now.
		Gui.click(Gui.popup("Find"));
		search = searchWindow();
		assertEquals("Search", Gui.onEdt(search::getTitle));
		assertEquals("dog", Gui.onEdt(field(search, 0)::getText));
		assertEquals("[4-7]", hits(Gui.left()));
		assertEquals("[]", hits(Gui.right()));
	}

	@Test
	void replaceOneMatchThenAllInTheActiveEditor() throws Exception {
		startWithTwoEditors();
		Gui.setText(Gui.left(), "cat dog cat cat");
		Gui.setText(Gui.right(), "cat cat");
		Gui.focus(Gui.left());
		// Replace starts from the caret, so the first "cat" at 0 is swapped first.
		EventQueue.invokeAndWait(() -> Gui.left().setCaretPosition(0));
		Gui.click(Gui.menu("Edit", "Replace..."));
		JFrame search = searchWindow();
		assertEquals("Search / Replace", Gui.onEdt(search::getTitle));
		type(field(search, 0), "cat");
		type(field(search, 1), "cow");
		press(search, "Replace");
		assertEquals("cow dog cat cat", Gui.text(Gui.left()));
		// After one Replace, the two remaining "cat" matches are counted.
		assertEquals("2 matches", count(search));
		press(search, "Replace All");
		assertEquals("cow dog cow cow", Gui.text(Gui.left()));
		assertEquals("2 replaced", count(search));
		assertEquals("cat cat", Gui.text(Gui.right()));

		// The toolbar Replace and the popup Replace... each must fill the find field from the
		// right editor's selected "cat". The left text must keep its earlier result.
		for (final AbstractButton replace : new AbstractButton[] { Gui.button("Replace"), Gui.popup("Replace...") }) {
			closeWindow(search);
			Gui.setText(Gui.right(), "cat cat");
			clickInto(Gui.right());
			EventQueue.invokeAndWait(() -> Gui.right().select(0, 3));
			Gui.click(replace);
			search = searchWindow();
			assertEquals("Search / Replace", Gui.onEdt(search::getTitle));
			assertEquals("cat", Gui.onEdt(field(search, 0)::getText));
			type(field(search, 1), "cow");
			press(search, "Replace All");
			assertEquals("cow cow", Gui.text(Gui.right()));
			assertEquals("cow dog cow cow", Gui.text(Gui.left()));
		}
	}

	@Test
	void goToTopAndBottomMoveTheActiveEditorsCaret() throws Exception {
		startWithTwoEditors();
		Gui.setText(Gui.left(), "a\nb\nc");
		Gui.setText(Gui.right(), "xyz");
		// Carets at 2 and 1 sit neither at the start nor at the end, so each move, and any stray
		// move of the other editor, shows.
		EventQueue.invokeAndWait(() -> {
			Gui.left().setCaretPosition(2);
			Gui.right().setCaretPosition(1);
		});
		for (final JTextArea active : new JTextArea[] { Gui.left(), Gui.right() }) {
			final JTextArea other = other(active);
			// The other editor's caret is read before the active one takes focus and must be the
			// same after both clicks.
			final int otherCaret = Gui.onEdt(other::getCaretPosition);
			Gui.focus(active);
			Gui.click(Gui.button("Go 2 Bottom"));
			// The bottom is the text's length: 5 for "a\nb\nc" and 3 for "xyz".
			assertEquals(Gui.text(active).length(), Gui.onEdt(active::getCaretPosition));
			Gui.click(Gui.button("Go 2 Top"));
			assertEquals(0, Gui.onEdt(active::getCaretPosition));
			assertEquals(otherCaret, Gui.onEdt(other::getCaretPosition));
		}
	}

	/**
	 * The find text is a wildcard pattern: "*" stands for any run of non-blank characters (several
	 * in a row count as one), every other character is literal.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"w*d    | hello world, wood and w d | 2 matches",
			"c*t    | cat cot cut ct            | 4 matches",
			"a**b   | ab axxb                   | 2 matches",
			"a.c    | abc a.c                   | 1 match",
			"f(x)   | f(x) fx                   | 1 match",
			"[a]+   | a aa [a]+                 | 1 match",
			"dog    | cat                       | 0 matches" })
	void findAllTreatsOnlyTheStarAsWildcard(final String pattern, final String text, final String matches) throws Exception {
		// Only the left editor is used. The count is checked both as the field's text and as the
		// number of search highlights.
		Gui.start();
		Gui.setText(Gui.left(), text);
		Gui.focus(Gui.left());
		Gui.click(Gui.menu("Edit", "Find"));
		final JFrame search = searchWindow();
		type(field(search, 0), pattern);
		press(search, "Find All");
		assertEquals(matches, count(search));
		// The number is the count text's first word, e.g. 2 from "2 matches". The "c*t" case gives
		// 4 because "ct" counts, so the star may match nothing.
		assertEquals(Integer.parseInt(matches.split(" ")[0]), Gui.onEdt(() -> searchHighlights(Gui.left()).size()));
	}

	/**
	 * Replace swaps the whole wildcard match, m.start() .. m.end(), not
	 * m.start() .. m.start() + pattern.length() ("hello thereld"); after Find it swaps the
	 * match found, not the part of it that is as long as the pattern ("hello worthere").
	 */
	@Test
	void replaceWithAWildcardReplacesTheWholeMatch() throws Exception {
		Gui.start();
		Gui.setText(Gui.left(), "hello world");
		Gui.focus(Gui.left());
		EventQueue.invokeAndWait(() -> Gui.left().setCaretPosition(0));
		Gui.click(Gui.menu("Edit", "Replace..."));
		final JFrame search = searchWindow();
		type(field(search, 0), "w*d");
		type(field(search, 1), "there");
		// Replace is pressed without a Find first, so the job must find "world" by itself and swap
		// all five characters.
		press(search, "Replace");
		assertEquals("hello there", Gui.text(Gui.left()));

		Gui.setText(Gui.left(), "hello world");
		EventQueue.invokeAndWait(() -> Gui.left().setCaretPosition(0));
		// The replace field still holds "there". Here Find selects "world" first, and Replace must
		// swap that match.
		type(field(search, 0), "*d");
		press(search, "Find");
		press(search, "Replace");
		assertEquals("hello there", Gui.text(Gui.left()));
	}

	private static void startWithTwoEditors() throws Exception {
		Gui.start();
		// Double Panel is clicked only when the right editor is not showing yet; then the helper
		// waits until it is.
		if (!Gui.onEdt(Gui.right()::isShowing)) {
			Gui.click(Gui.button("Double Panel"));
		}
		Gui.waitFor(Gui.right()::isShowing);
	}

	private static JTextArea other(final JTextArea area) {
		// This compares by identity, so Gui.left() must return the same text area on every call.
		return area == Gui.left() ? Gui.right() : Gui.left();
	}

	private static void setClipboard(final String text) {
		// No owner is passed, so nothing is told when the contents are replaced.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	/** The showing Search Window (a JFrame, titled "Search" or "Search / Replace"). */
	private static JFrame searchWindow() throws Exception {
		// The lambda can only hand the window out through this list. get(0) relies on Gui.waitFor
		// returning only after the check has returned true.
		final List<JFrame> found = new ArrayList<>();
		Gui.waitFor(() -> {
			for (final java.awt.Window window : java.awt.Window.getWindows()) {
				if (window instanceof JFrame && window.isShowing() && ((JFrame) window).getTitle().startsWith("Search")) {
					found.add((JFrame) window);
					return true;
				}
			}
			return false;
		});
		return found.get(0);
	}

	/** Closes the Search Window as its close box does. */
	private static void closeWindow(final JFrame search) throws Exception {
		// The event is dispatched on the event thread, and the wait holds the test until the
		// window has actually gone.
		EventQueue.invokeAndWait(() -> search.dispatchEvent(new WindowEvent(search, WindowEvent.WINDOW_CLOSING)));
		Gui.waitFor(() -> !search.isShowing());
	}

	/**
	 * Gives the editor the focus as a mouse click into it does: unlike Gui.focus this also brings
	 * the main window back after the Search Window had the focus.
	 */
	private static void clickInto(final JTextArea area) throws Exception {
		// This requests focus directly rather than using Gui.focus, then waits until the area
		// really owns it.
		EventQueue.invokeAndWait(area::requestFocus);
		Gui.waitFor(area::isFocusOwner);
	}

	/** The Search Window's fields: 0 find, 1 replace, 2 the match count. */
	private static JTextField field(final JFrame search, final int index) {
		// Indices follow the order in which Gui.all lists the text fields.
		return Gui.all(search, JTextField.class).get(index);
	}

	private static String count(final JFrame search) throws Exception {
		// Trimmed, so padding around the count text does not matter.
		return Gui.onEdt(() -> field(search, 2).getText().trim());
	}

	/** Types the text into the field, as the user does (each edit fires the field's document listener). */
	private static void type(final JTextField field, final String text) throws Exception {
		// setText runs on the event thread and fires the field's document listener as typing
		// would.
		EventQueue.invokeAndWait(() -> field.setText(text));
	}

	private static void press(final JFrame search, final String text) throws Exception {
		// The match is on the exact label, so "Replace" never picks "Replace All". get() throws
		// when no button has the label.
		Gui.click(Gui.all(search, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get());
	}

	/** The search highlights (painted in a search colour, not the selection's or the current line's). */
	private static List<Highlighter.Highlight> searchHighlights(final JTextArea area) {
		final List<Highlighter.Highlight> found = new ArrayList<>();
		for (final Highlighter.Highlight h : area.getHighlighter().getHighlights()) {
			// Only painters with a colour of their own count. Painters of other types, or with a
			// null colour, are skipped.
			if (h.getPainter() instanceof DefaultHighlighter.DefaultHighlightPainter
					&& ((DefaultHighlighter.DefaultHighlightPainter) h.getPainter()).getColor() != null) {
				found.add(h);
			}
		}
		return found;
	}

	private static String hits(final JTextArea area) throws Exception {
		// This formats the highlights as "start-end" in a list, e.g. "[0-3, 8-11]", or "[]" when
		// there are none.
		return Gui.onEdt(() -> searchHighlights(area).stream().map(h -> h.getStartOffset() + "-" + h.getEndOffset())
				.toList().toString());
	}
}
