/*
 * Drives the View menu, its popup twin, the toolbar and the editor tabs of a running window
 * through Gui, and checks the Swing state they change: toolbar, status bar and line number
 * visibility, the font size of both editors, the two panels of the split pane, the frame's
 * extended state, always-on-top, theme colours and the syntax label. Each test closes its window
 * through Gui.closeAll. Component state is read through Gui.onEdt, and synthetic mouse events are
 * sent with EventQueue.invokeAndWait, so a check runs after the event thread has handled the
 * action.
 */
package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

class ViewJobsTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@ParameterizedTest
	@ValueSource(strings = { "Toolbar", "Status Bar", "Line Numbers" })
	void viewCheckBoxHidesAndShowsAndKeepsMenuAndPopupInStep(final String item) throws Exception {
		Gui.startFresh();
		final AbstractButton menu = Gui.menu("View", item);
		final AbstractButton popup = Gui.popup("View", item);
		assertShown(item, true, menu, popup);
		// The clicks go menu, popup, popup, menu, so each control both hides and shows the item,
		// and after every click both check boxes must agree with what is on screen.
		Gui.click(menu);
		assertShown(item, false, menu, popup);
		Gui.click(popup);
		assertShown(item, true, menu, popup);
		Gui.click(popup);
		assertShown(item, false, menu, popup);
		Gui.click(menu);
		assertShown(item, true, menu, popup);
	}

	@Test
	void fontSizeFromMenuPopupAndCtrlWheelSetsBothEditorsWithinTwelveToFortyTwo() throws Exception {
		Gui.startFresh();
		// 20 is the size a new account starts with; one Ctrl-wheel notch moves the size by 2, as
		// 12 to 14 and 42 to 40 show.
		assertFontSize(20);
		Gui.click(Gui.menu("View", "Font", "12"));
		assertFontSize(12);
		// Rotation 1 is a turn down, which at 12 would go below the smallest size, so the size
		// stays 12.
		ctrlWheel(Gui.left(), 1);
		assertFontSize(12);
		// A turn up from 12 gives 14 in both editors, although only the right one got the event.
		ctrlWheel(Gui.right(), -1);
		assertFontSize(14);
		Gui.click(Gui.popup("View", "Font", "42"));
		assertFontSize(42);
		// At 42 a turn up is refused and the size stays 42; the turn down after it gives 40.
		ctrlWheel(Gui.right(), -1);
		assertFontSize(42);
		ctrlWheel(Gui.left(), 1);
		assertFontSize(40);
	}

	@Test
	void doublePanelMenuButtonPopupAndTabClicksShareOneToggle() throws Exception {
		Gui.startFresh();
		final AbstractButton menu = Gui.menu("View", "Window", "Double Panel");
		final AbstractButton button = Gui.button("Double Panel");
		final AbstractButton popup = Gui.popup("View", "Window", "Double Panel");
		// A new window shows the left editor alone, with no divider.
		assertPanels(true, false);
		// Each way toggles from the state the one before left, twice round, so every way takes
		// both of its branches.
		Gui.click(menu);
		assertPanels(true, true);
		Gui.click(button);
		assertPanels(true, false);
		Gui.click(popup);
		assertPanels(true, true);
		// A click on the left tab switches between the left editor alone and both editors,
		// whichever is shown.
		clickTab(Gui.leftTabs());
		assertPanels(true, false);
		// A click on the right tab while only the left editor shows opens both.
		clickTab(Gui.rightTabs());
		assertPanels(true, true);
		Gui.click(menu);
		assertPanels(true, false);
		Gui.click(button);
		assertPanels(true, true);
		Gui.click(popup);
		assertPanels(true, false);
		clickTab(Gui.leftTabs());
		assertPanels(true, true);
		// A click on the right tab collapses to the right editor alone.
		clickTab(Gui.rightTabs());
		assertPanels(false, true);
	}

	@Test
	void fullScreenMenuAndPopupToggleMaximizedBoth() throws Exception {
		Gui.start();
		final AbstractButton menu = Gui.menu("View", "Window", "Full Screen");
		final AbstractButton popup = Gui.popup("View", "Window", "Full Screen");
		// Xvfb runs no window manager, so the toolkit supports no maximized state and the real
		// frame ignores setExtendedState. The frame the listeners act on is swapped for one that
		// keeps the state it is given, as a frame under a window manager does.
		final JFrame shown = Window.mainFrame;
		// The swapped frame is built on the event thread, as Swing components are meant to be.
		final JFrame frame = Gui.onEdt(WindowManagedFrame::new);
		Window.mainFrame = frame;
		try {
			// Each click flips the state whichever of the two controls is used, so each control
			// starts from the state the other one left.
			Gui.click(menu);
			assertEquals(Frame.MAXIMIZED_BOTH, frame.getExtendedState());
			Gui.click(popup);
			assertEquals(Frame.NORMAL, frame.getExtendedState());
			Gui.click(popup);
			assertEquals(Frame.MAXIMIZED_BOTH, frame.getExtendedState());
			Gui.click(menu);
			assertEquals(Frame.NORMAL, frame.getExtendedState());
		} finally {
			// Putting the shown frame back in finally, even after a failed assertion, lets
			// Gui.closeAll and later tests act on the real window; the swapped frame is disposed
			// on the event thread.
			Window.mainFrame = shown;
			EventQueue.invokeAndWait(frame::dispose);
		}
	}

	@Test
	void alwaysOnTopMenuPopupAndToolbarButtonShareOneToggle() throws Exception {
		Gui.startFresh();
		final AbstractButton menu = Gui.menu("View", "Window", "Always On Top");
		final AbstractButton popup = Gui.popup("View", "Window", "Always On Top");
		// A new window is not on top; the clicks alternate menu and popup so each control turns
		// the state both on and off.
		assertOnTop(false);
		Gui.click(menu);
		assertOnTop(true);
		Gui.click(popup);
		assertOnTop(false);
		Gui.click(popup);
		assertOnTop(true);
		Gui.click(menu);
		assertOnTop(false);
		// Fails today: the pin button is built and wired but never added to the toolbar
		// (Window.java:1062-1069, no toolBar.add(pinButton)).
		final JButton button = Gui.button("Always On Top?");
		Gui.click(button);
		assertOnTop(true);
		// While pinned the button's tooltip loses its question mark, and it gets it back once
		// unpinned.
		assertEquals("Always On Top", button.getToolTipText());
		Gui.click(button);
		assertOnTop(false);
		assertEquals("Always On Top?", button.getToolTipText());
	}

	@ParameterizedTest
	@CsvSource({ "Light Theme, #f7f7f7", "Cobalt, #002240", "Monokai, #2f2f2f", "Old Paper, #fdf6e3",
			"Sunburst, #000000" })
	void colorThemeFromMenuOrPopupColoursBothEditorsAndSelectsItsTwin(final String theme, final String background)
			throws Exception {
		Gui.startFresh();
		// Another theme is chosen first so the click on the theme under test is a real change even
		// when it is the one already set; Sunburst cannot be its own other, so it uses Light
		// Theme.
		final String other = "Sunburst".equals(theme) ? "Light Theme" : "Sunburst";
		Gui.click(Gui.menu("View", "Color Themes", other));
		Gui.click(Gui.menu("View", "Color Themes", theme));
		assertTheme(theme, background);
		// The popup is checked the same way, and its choice must also select the twin menu item,
		// which assertTheme checks.
		Gui.click(Gui.popup("View", "Color Themes", other));
		Gui.click(Gui.popup("View", "Color Themes", theme));
		assertTheme(theme, background);
	}

	// The three Perl rows fail today: Window.java:3777 sets "Pearl".
	@ParameterizedTest
	@CsvSource({ "a.stxt, Secret Text", "a.as, ActionScript", "a.asp, Active Server Page",
			"a.aspx, Active Server Page", "a.asa, Active Server Page", "a.bat, Batch File", "a.cmd, Batch File",
			"a.c, C", "a.h, C", "a.cs, C#", "a.csx, C#", "a.cpp, C++", "a.cc, C++", "a.cp, C++", "a.cxx, C++",
			"a.c++, C++", "a.hh, C++", "a.hpp, C++", "a.hxx, C++", "a.h++, C++", "a.css, CSS", "a.htm, HTML",
			"a.html, HTML", "a.shtml, HTML", "a.java, Java", "a.jsp, Java Server Page", "a.js, JavaScript",
			"a.htc, JavaScript", "a.json, JSON", "a.make, Makefile", "a.makefile, Makefile", "a.mk, Makefile",
			"a.m, Objective-C", "a.mm, Objective-C++", "a.pl, Perl", "a.pm, Perl", "a.pod, Perl", "a.php, PHP",
			"a.phps, PHP", "a.phpt, PHP", "a.phtml, PHP", "a.ps1, PowerShell", "a.psc1, PowerShell",
			"a.psd1, PowerShell", "a.psm1, PowerShell", "a.pssc, PowerShell", "a.py, Python", "a.pyw, Python",
			"a.pyi, Python", "a.rpy, Python", "a.cpy, Python", "a.rails, Rails", "a.rhtml, Rails", "a.erb, Rails",
			"a.rb, Ruby", "a.capfile, Ruby", "a.cgi, Ruby", "a.rxml, Ruby on Rails", "a.builder, Ruby on Rails",
			"a.sh, Shell Script", "a.bash, Shell Script", "a.csh, Shell Script", "a.tcsh, Shell Script",
			"a.zsh, Shell Script", "a.sql, SQL", "a.tcl, Tcl/Tk", "a.tk, Tcl/Tk", "a.txt, Text", "a.xml, XML",
			"a.xsd, XML", "a.xslt, XML", "NOTES.JAVA, Java", "Page.HTML, HTML", "Main.CPP, C++", "a.xyz, Text",
			"README, Text", ", Text" })
	void detectSyntaxNamesTheLanguageOfTheExtension(final String name, final String label) throws Exception {
		// The pane is made off screen on the event thread; detectSyntax writes the language label
		// as the pane's text, and that text is what is compared.
		assertEquals(label, Gui.onEdt(() -> {
			final JTextPane pane = new JTextPane();
			// An empty first column reaches the test as null, so detectSyntax is also given a null
			// file, which must give Text, as unknown extensions and names without one do;
			// upper-case extensions map like lower-case ones.
			Window.detectSyntax(pane, name == null ? null : new File(name));
			return pane.getText();
		}));
	}

	/** Shown means: toolbar / status bar visible, or a line number view in both scroll panes. */
	private static void assertShown(final String item, final boolean shown, final AbstractButton menu,
			final AbstractButton popup) throws Exception {
		assertEquals(shown, Gui.onEdt(() -> {
			switch (item) {
			case "Toolbar":
				// The toolbar is found as the JToolBar that holds the New button.
				return SwingUtilities.getAncestorOfClass(JToolBar.class, Gui.button("New")).isVisible();
			case "Status Bar":
				// The status bar is taken to be the JToolBar around the text pane whose text holds
				// MassivEncryption.
				return Gui.all(Window.mainFrame, JTextPane.class).stream()
						.filter(p -> p.getText().contains("MassivEncryption")).findFirst()
						.map(p -> SwingUtilities.getAncestorOfClass(JToolBar.class, p).isVisible()).get();
			default:
				// Line numbers count as shown when the left scroll pane has a row header view; the
				// right pane must agree, so a mismatch fails here rather than returning a value.
				final boolean left = rowHeaderView(Gui.left()) != null;
				assertEquals(left, rowHeaderView(Gui.right()) != null);
				return left;
			}
		}), item);
		assertEquals(shown, menu.isSelected());
		assertEquals(shown, popup.isSelected());
	}

	private static Object rowHeaderView(final JTextArea area) {
		final JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, area);
		// A scroll pane without a row header gives null, the same as a row header that has no
		// view.
		return pane.getRowHeader() == null ? null : pane.getRowHeader().getView();
	}

	private static void assertFontSize(final int size) throws Exception {
		assertEquals(size, Gui.onEdt(() -> Gui.left().getFont().getSize()));
		assertEquals(size, Gui.onEdt(() -> Gui.right().getFont().getSize()));
		// The menu and popup item named by the size must be selected as well as the editors
		// resized.
		assertTrue(Gui.menu("View", "Font", String.valueOf(size)).isSelected());
		assertTrue(Gui.popup("View", "Font", String.valueOf(size)).isSelected());
	}

	/** Turns the wheel over the editor with Ctrl held; a negative rotation is a turn up. */
	private static void ctrlWheel(final JTextArea area, final int rotation) throws Exception {
		// The event goes straight to the editor on the event thread with Ctrl down, at point (10,
		// 10), a click count of 0, unit scrolling of 3 units and the given rotation; invokeAndWait
		// returns only after the handler has run.
		EventQueue.invokeAndWait(() -> area.dispatchEvent(new MouseWheelEvent(area, MouseEvent.MOUSE_WHEEL,
				System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, 10, 10, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation)));
	}

	private static void clickTab(final JComponent tabs) throws Exception {
		// A single primary-button MOUSE_CLICKED at (10, 10) with no modifiers is dispatched
		// straight to the tab component.
		EventQueue.invokeAndWait(() -> tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1)));
	}

	private static void assertPanels(final boolean left, final boolean right) throws Exception {
		// The split pane is found as the ancestor of the left editor; the divider counts as shown
		// when its size is above zero, which must hold exactly when both editors show.
		final JSplitPane split = Gui.onEdt(
				() -> (JSplitPane) SwingUtilities.getAncestorOfClass(JSplitPane.class, Gui.left()));
		assertEquals(left, Gui.onEdt(() -> split.getLeftComponent().isVisible()), "left editor shown");
		assertEquals(right, Gui.onEdt(() -> split.getRightComponent().isVisible()), "right editor shown");
		assertEquals(left && right, Gui.onEdt(() -> split.getDividerSize() > 0), "divider shown");
	}

	private static void assertOnTop(final boolean onTop) throws Exception {
		assertEquals(onTop, Gui.onEdt(Window.mainFrame::isAlwaysOnTop));
	}

	private static void assertTheme(final String theme, final String background) throws Exception {
		assertEquals(Color.decode(background), Gui.onEdt(() -> Gui.left().getBackground()));
		assertEquals(Color.decode(background), Gui.onEdt(() -> Gui.right().getBackground()));
		assertTrue(Gui.menu("View", "Color Themes", theme).isSelected());
		assertTrue(Gui.popup("View", "Color Themes", theme).isSelected());
		assertFalse(Gui.menu("View", "Color Themes", "Sunburst".equals(theme) ? "Light Theme" : "Sunburst")
				.isSelected());
	}

	/** Keeps the extended state it is given, as a frame under a window manager does. */
	private static final class WindowManagedFrame extends JFrame {
		private static final long serialVersionUID = 1L;
		/**
		 * Starts NORMAL, as a new frame reports, and keeps whatever value it is given without
		 * asking the toolkit.
		 */
		private int extendedState = Frame.NORMAL;

		@Override
		public void setExtendedState(final int state) {
			extendedState = state;
		}

		@Override
		public int getExtendedState() {
			return extendedState;
		}
	}
}
