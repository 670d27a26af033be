package beldaLin;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Test helper: starts the program's window on the event thread as Window.main does, finds its
 * menu items, toolbar buttons, popup items and editors, and answers its dialogs as a user would.
 * user.home is a folder under target/ (pom.xml), so the settings live in target/home.
 */
final class Gui {

	static final File SETTINGS = new File(System.getProperty("user.home"), "Documents" + File.separator + "Secret Text");

	/** Closes every window left by an earlier test and builds a new main window. */
	static void start() throws Exception {
		closeAll();
		// Waited for, so the main window exists when start returns.
		EventQueue.invokeAndWait(new MainLauncher());
	}

	/** Starts from no settings at all, as on a new account. */
	static void startFresh() throws Exception {
		closeAll();
		deleteSettings();
		EventQueue.invokeAndWait(new MainLauncher());
	}

	static void deleteSettings() throws Exception {
		if (SETTINGS.exists()) {
			try (Stream<Path> files = Files.walk(SETTINGS.toPath())) {
				// Reverse order deletes the children before their folder, since File.delete leaves
				// a non-empty folder in place.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	static void closeAll() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows()) {
				// Dialogs are disposed too, so a modal prompt left open by a failed test does not
				// block the next one.
				window.dispose();
			}
		});
	}

	/** Runs the call on the event thread and returns its result. */
	static <T> T onEdt(final Callable<T> call) throws Exception {
		// Lists carry the result and the exception out of the lambda, and the exception is thrown
		// again on the caller's thread.
		final List<T> result = new ArrayList<>();
		final List<Exception> thrown = new ArrayList<>();
		EventQueue.invokeAndWait(() -> {
			try {
				result.add(call.call());
			} catch (Exception e) {
				thrown.add(e);
			}
		});
		if (!thrown.isEmpty()) {
			throw thrown.get(0);
		}
		return result.get(0);
	}

	/** Clicks and waits for what the click does, when it opens no modal dialog. */
	static void click(final AbstractButton button) throws Exception {
		// This would block for as long as a modal dialog opened by the click stays up, so such
		// clicks use clickLater.
		EventQueue.invokeAndWait(button::doClick);
	}

	/** Clicks without waiting, for clicks that open a modal dialog. */
	static void clickLater(final AbstractButton button) {
		EventQueue.invokeLater(button::doClick);
	}

	/** Waits until the condition, read on the event thread, holds. */
	static void waitFor(final BooleanSupplier condition) throws Exception {
		// The condition is polled every 50 ms for up to 20 seconds, then an AssertionError is
		// thrown.
		final long end = System.currentTimeMillis() + 20000;
		while (!onEdt(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}

	/** Waits for the showing dialog with this title. */
	static JDialog dialog(final String title) throws Exception {
		final List<JDialog> found = new ArrayList<>();
		waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
					found.add((JDialog) window);
					return true;
				}
			}
			return false;
		});
		return found.get(0);
	}

	/** Types the text into the dialog's first text or password field. */
	static void type(final JDialog dialog, final String text) throws Exception {
		EventQueue.invokeAndWait(() -> all(dialog, JTextField.class).get(0).setText(text));
	}

	/** Presses the dialog's button with this text. */
	static void press(final JDialog dialog, final String text) throws Exception {
		click(all(dialog, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get());
	}

	/** Every component of that type under the root, menus and popups included, in tree order. */
	static <T> List<T> all(final Component root, final Class<T> type) {
		final List<T> found = new ArrayList<>();
		collect(root, type, found);
		return found;
	}

	private static <T> void collect(final Component component, final Class<T> type, final List<T> found) {
		if (type.isInstance(component)) {
			found.add(type.cast(component));
		}
		// A menu's items are not among its Container children, so getMenuComponents is used;
		// without it, menu items would never be found.
		final Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
				: component instanceof Container ? ((Container) component).getComponents() : new Component[0];
		for (final Component child : children) {
			collect(child, type, found);
		}
	}

	/** The item at the end of the path of item texts under the root, each looked for in the one before. */
	static JMenuItem item(Component root, final String... path) {
		for (final String text : path) {
			// The first match in tree order is taken, and each step searches only under the item
			// found before it. Texts are trimmed of padding.
			root = all(root, JMenuItem.class).stream().filter(i -> i.getText().trim().equals(text)).findFirst()
					.orElseThrow(() -> new AssertionError("no item " + text));
		}
		return (JMenuItem) root;
	}

	/** An item of the main menu bar, e.g. menu("View", "Color Themes", "Light Theme"). */
	static JMenuItem menu(final String... path) {
		return item(all(Window.mainFrame, JMenuBar.class).get(0), path);
	}

	/** An item of the editors' right-click menu. */
	static JMenuItem popup(final String... path) {
		// The popup is taken from the left editor and is used for either editor.
		return item(left().getComponentPopupMenu(), path);
	}

	/** The toolbar button with this tooltip. */
	static JButton button(final String tooltip) {
		return all(Window.mainFrame, JButton.class).stream().filter(b -> tooltip.equals(b.getToolTipText())).findFirst().get();
	}

	static JTextArea left() {
		// Index 0 and 1 follow tree order: the frame's first text area is the left editor and the
		// second is the right one.
		return all(Window.mainFrame, JTextArea.class).get(0);
	}

	static JTextArea right() {
		return all(Window.mainFrame, JTextArea.class).get(1);
	}

	static JTabbedPane leftTabs() {
		return all(Window.mainFrame, JTabbedPane.class).get(0);
	}

	static JTabbedPane rightTabs() {
		return all(Window.mainFrame, JTabbedPane.class).get(1);
	}

	/** The status bar's algorithm text, e.g. "MassivEncryption | Rijndael Layer 1 Encryption | Line 1, Column 0". */
	static String status() throws Exception {
		return onEdt(() -> all(Window.mainFrame, JTextPane.class).stream().map(JTextPane::getText)
				.filter(t -> t.contains("MassivEncryption")).findFirst().get().replaceAll("\\s+", " ").trim());
	}

	/**
	 * Gives the editor the keyboard focus, as a click into it does, asking again until it has it: a
	 * request is lost while another focus change (the start, a dialog that just closed) is under way.
	 */
	static void focus(final JTextArea area) throws Exception {
		waitFor(() -> {
			if (area.isFocusOwner()) {
				return true;
			}
			// Focus is asked for again on every poll until it is held.
			area.requestFocus();
			return false;
		});
	}

	/** Sets the editor's text as typing it does. */
	static void setText(final JTextArea area, final String text) throws Exception {
		EventQueue.invokeAndWait(() -> area.setText(text));
	}

	static String text(final JTextArea area) throws Exception {
		return onEdt(area::getText);
	}

	/** The message the dialog's option pane shows: a text, or the field it asks in. */
	static Object message(final JDialog dialog) throws Exception {
		return onEdt(() -> all(dialog, JOptionPane.class).get(0).getMessage());
	}

	/** The system clipboard's text, or "" when it holds none. */
	static String clipboard() {
		try {
			// No text on the clipboard, or any failure to read it, gives "".
			return String.valueOf(Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		} catch (Exception e) {
			return "";
		}
	}
}
