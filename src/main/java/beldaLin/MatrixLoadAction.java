package beldaLin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

/**
 * Menu action that offers to save both text areas and then, if both are settled, stores the
 * current settings. It holds references to the two text areas, the toolbars and the fifteen menu
 * items whose state goes into the settings.
 */
final class MatrixLoadAction implements ActionListener {

	private Window window;

	private final File file;
	
	private final JTabbedPane tabbedPane;
	private final JTextArea textArea;
	private final JTextPane textPane;

	private final JTabbedPane secondTabbedPane;
	private final JTextArea secondTextArea;
	private final JToolBar toolBar;
	private final JToolBar secondToolBar;

	private final JCheckBoxMenuItem checkBoxMenuItem;
	private final JMenuItem firstMenuItem;
	private final JMenuItem secondMenuItem;
	private final JMenuItem thirdMenuItem;
	private final JMenuItem fourthMenuItem;
	private final JMenuItem fifthMenuItem;
	private final JMenuItem sixthMenuItem;
	private final JMenuItem seventhMenuItem;
	private final JMenuItem eighthMenuItem;
	private final JMenuItem ninthMenuItem;
	private final JMenuItem tenthMenuItem;
	private final JMenuItem eleventhMenuItem;
	private final JMenuItem twelfthMenuItem;
	private final JMenuItem thirteenthMenuItem;
	private final JMenuItem fourteenthMenuItem;
	private final JMenuItem fifteenthMenuItem;

	/**
	 * Only stores the references. Nothing is read or changed until the action fires.
	 */
	MatrixLoadAction(Window window, File file, JTabbedPane tabbedPane, JTextArea textArea, JTextPane textPane, JTabbedPane secondTabbedPane, JTextArea secondTextArea,
			JToolBar toolBar, JToolBar secondToolBar, JCheckBoxMenuItem checkBoxMenuItem, JMenuItem firstMenuItem, JMenuItem secondMenuItem, JMenuItem thirdMenuItem,
			JMenuItem fourthMenuItem, JMenuItem fifthMenuItem, JMenuItem sixthMenuItem, JMenuItem seventhMenuItem, JMenuItem eighthMenuItem, JMenuItem ninthMenuItem,
			JMenuItem tenthMenuItem, JMenuItem eleventhMenuItem, JMenuItem twelfthMenuItem, JMenuItem thirteenthMenuItem, JMenuItem fourteenthMenuItem, JMenuItem fifteenthMenuItem) {
		this.window = window;
		this.file = file;
		this.tabbedPane = tabbedPane;
		this.textArea = textArea;
		this.textPane = textPane;
		this.secondTabbedPane = secondTabbedPane;
		this.secondTextArea = secondTextArea;
		this.toolBar = toolBar;
		this.secondToolBar = secondToolBar;
		this.checkBoxMenuItem = checkBoxMenuItem;
		this.firstMenuItem = firstMenuItem;
		this.secondMenuItem = secondMenuItem;
		this.thirdMenuItem = thirdMenuItem;
		this.fourthMenuItem = fourthMenuItem;
		this.fifthMenuItem = fifthMenuItem;
		this.sixthMenuItem = sixthMenuItem;
		this.seventhMenuItem = seventhMenuItem;
		this.eighthMenuItem = eighthMenuItem;
		this.ninthMenuItem = ninthMenuItem;
		this.tenthMenuItem = tenthMenuItem;
		this.eleventhMenuItem = eleventhMenuItem;
		this.twelfthMenuItem = twelfthMenuItem;
		this.thirteenthMenuItem = thirteenthMenuItem;
		this.fourteenthMenuItem = fourteenthMenuItem;
		this.fifteenthMenuItem = fifteenthMenuItem;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		// The first area is checked against the file in Window.firstFile, with its own unchanged and
		// encrypted flags and the "Matrix" caption.
		Window.confirmSave(file, tabbedPane, textArea, textPane, "Matrix", Window.firstFile, Window.firstUnchanged, Window.area1Encrypted);
		// The second area is checked against Window.secondFile with its own flags. Both calls
		// receive the first text pane, because no second pane is held here.
		Window.confirmSave(file, secondTabbedPane, secondTextArea, textPane, "Matrix Reloaded", Window.secondFile, Window.secondUnchanged, Window.area2Encrypted);

		// The flags are read again only after both confirmSave calls have run. Each side must be
		// unchanged (or saved) or discarded before the settings are stored, so if either
		// side fails the condition, nothing is saved.
		if ((Window.firstUnchanged || Window.firstDiscarded) && (Window.secondUnchanged || Window.secondDiscarded)) {

			// The menu item arguments must stay in the order saveSettings expects. Reordering them
			// here would store each item's state under another item's slot.
			Window.saveSettings(textArea, toolBar, secondToolBar, checkBoxMenuItem, firstMenuItem, secondMenuItem, thirdMenuItem, fourthMenuItem, fifthMenuItem, sixthMenuItem, seventhMenuItem, eighthMenuItem, ninthMenuItem, tenthMenuItem, eleventhMenuItem, twelfthMenuItem, thirteenthMenuItem, fourteenthMenuItem, fifteenthMenuItem);
		}
	}
}
