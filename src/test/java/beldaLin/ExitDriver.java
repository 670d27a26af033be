package beldaLin;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Run by ProcessJobsTest in a child JVM, because leaving the program ends the JVM: starts the
 * window, changes the view, modifies both documents, then leaves the way args[0] names ("menu",
 * "button" or "close"). It answers the "Save Changes?" prompts (left, then right document) first
 * with Cancel (and No, if still asked), then with No and Cancel, reporting each time whether the
 * window is still open, and at last with No and No. It prints what it saw; it exits with 3 when
 * the program did not end, with 2 on any error.
 */
final class ExitDriver {

	public static void main(final String[] args) {
		try {
			Gui.start();
			Gui.click(Gui.menu("View", "Toolbar"));
			Gui.click(Gui.menu("View", "Color Themes", "Monokai"));
			Gui.click(Gui.menu("View", "Font", "24"));
			Gui.click(Gui.menu("View", "Window", "Double Panel"));
			Gui.click(Gui.menu("Lock", "Algorithms", "Serpent"));
			Gui.focus(Gui.left());
			Gui.setText(Gui.left(), "left text");
			Gui.focus(Gui.right());
			Gui.setText(Gui.right(), "right text");
			leave(args[0], "Cancel", "No");
			// Printed after each cancelled leave; the window is expected still to be showing.
			System.out.println("OPEN " + Gui.onEdt(Window.mainFrame::isShowing));
			leave(args[0], "No", "Cancel");
			System.out.println("OPEN " + Gui.onEdt(Window.mainFrame::isShowing));
			leave(args[0], "No", "No");
			// The last No, No should end the JVM within this pause, so reaching the next line
			// means the program kept running.
			Thread.sleep(10000);
			System.out.println("STILL RUNNING");
			System.exit(3);
		} catch (Throwable e) {
			e.printStackTrace(System.out);
			System.exit(2);
		}
	}

	/**
	 * Leaves the program the given way and gives the answers to the save prompts in turn. An answer
	 * after a Cancel is given only if the program still asks.
	 */
	private static void leave(final String way, final String... answers) throws Exception {
		switch (way) {
		case "menu":
			// Queued, not clicked with waiting, since the click opens a modal "Save Changes?"
			// prompt.
			Gui.clickLater(Gui.menu("File", "Exit"));
			break;
		case "button":
			Gui.clickLater(Gui.button("Exit"));
			break;
		default:
			// This sends the frame the same event its close box does. It is queued rather than
			// waited for, because the modal prompt it raises would block this thread.
			EventQueue.invokeLater(() -> Window.mainFrame
					.dispatchEvent(new WindowEvent(Window.mainFrame, WindowEvent.WINDOW_CLOSING)));
		}
		for (int i = 0; i < answers.length; i++) {
			// Checked right after a Cancel: if no prompt is showing, the leave was given up and
			// the second answer is skipped. Gui.dialog would otherwise only time out after 20
			// seconds.
			if (i > 0 && answers[i - 1].equals("Cancel") && !Gui.onEdt(ExitDriver::asking)) {
				return;
			}
			final JDialog dialog = Gui.dialog("Save Changes?");
			System.out.println("PROMPT " + Gui.onEdt(
					() -> Gui.all(dialog, JOptionPane.class).get(0).getMessage().toString().trim()));
			Gui.press(dialog, answers[i]);
		}
	}

	private static boolean asking() {
		return Arrays.stream(java.awt.Window.getWindows()).anyMatch(
				w -> w instanceof JDialog && w.isShowing() && "Save Changes?".equals(((JDialog) w).getTitle()));
	}
}
