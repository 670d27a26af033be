package beldaLin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.undo.UndoManager;

import text_Package.LineNumberView;
import text_Package.TextHighlighter;

/**
 * Builds the main editor window and wires every menu, toolbar button and popup item to its
 * handler. Much state lives in static fields so the listener classes can read and change it.
 */
public class Window {
	/**
	 * Assigned once in initialize(). Building a second Window replaces the reference, so static
	 * readers see only the newest frame.
	 */
	public static JFrame mainFrame;

	public static File configDir;

	public static File currentFile;

	public static String firstFileName;

	public static String currentFileName;

	// Name of the selected single algorithm
	private static String algorithmName;

	// Application Version
	private static String appVersion = "3.5";

	// Main Text Highlighter
	public static TextHighlighter areaHighlighter;

	// Secondary Text Highlighter
	public static TextHighlighter area1Highlighter;

	// Highlight Color
	public static Color highlightColor;

	public static boolean area1Encrypted;

	public static boolean area2Encrypted;

	public static boolean firstModified;

	public static boolean encryptEnabled;

	public static boolean firstLaunch;

	public static boolean dirtyPrimary;

	public static boolean dirtySecondary;

	// Double panel flag
	public static boolean doublePanel;

	public static boolean passwordSet;

	// Always on top flag
	public static boolean alwaysOnTop;

	public static boolean decryptDone;

	// Whether the left editor is the active one
	public static boolean firstActive;

	// Whether the right editor is the active one
	public static boolean hasSelectionInArea1;

	public static boolean wrapText;

	/**
	 * Startup is handed to the event dispatch thread so every Swing component is created on that
	 * thread.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new MainLauncher());
	}

	/**
	 * Building a Window creates a new frame and resets the shared static flags and names.
	 */
	public Window() {
		initialize();
	}

	/**
	 * Order matters in this method. Components are built first, then the settings file is read,
	 * then resetAll runs. Listeners are attached only after that, then saved settings are applied,
	 * and the frame is shown last. Reordering these steps changes which listeners fire during
	 * setup.
	 */
	private void initialize() {
		// Initialize Main Window
		mainFrame = new JFrame();
		// getResource returns null when the image is missing from the classpath. The same holds
		// for every icon below, and ImageIcon fails on a null URL, so a missing icon stops the
		// window from being built.
		mainFrame.setIconImage(Toolkit.getDefaultToolkit()
				.getImage(Window.class.getResource("/image_Package/logo-256x256-S-red.png")));
		mainFrame.setTitle("Secret Text - Untitled");
		mainFrame.setResizable(true);

		// Obtain Primary Screen Dimensions
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenWidth = screenSize.width;
		int screenHeight = screenSize.height;

		// Each side of the window is 82.5% of the screen. For a 1920x1080 screen the reduction is
		// 336 by 189, which gives a 1584x891 window.
		double widthReduction = screenWidth * 0.175; // 17.5% reduction in width
		double heightReduction = screenHeight * 0.175; // 17.5% reduction in height

		// Declare Window Dimensions
		int windowWidth = (int) (screenWidth - widthReduction);
		// The cast truncates the fraction. On 1080 pixels, 1080 - 189.0 is exactly 891, but 1366 *
		// 0.175 = 239.05, so 1366 - 239.05 = 1126.95 truncates to 1126.
		int windowHeight = (int) (screenHeight - heightReduction);

		mainFrame.setSize(new Dimension(windowWidth, windowHeight));
		// The minimum size wins over the computed size on small screens. A 1280x720 screen
		// computes 1056x594, which is then held at no less than 1280x512.
		mainFrame.setMinimumSize(new Dimension(1280, 512));
		// Closing the window does nothing by itself. ExitWindowListener, added further down,
		// decides whether and how the program exits.
		mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// Position the Main Console at the Center of the Screen
		mainFrame.setLocationRelativeTo(null);

		// Set BorderLayout for Main Window
		mainFrame.setLayout(new BorderLayout());

		// Font
		Font menuFont = new Font("SansSerif", Font.PLAIN, 20);

		// Main Window Menu
		JMenuBar mainMenu = new JMenuBar();
		mainMenu.setFont(menuFont);
		mainMenu.setBorder(null);
		mainFrame.add(mainMenu, BorderLayout.NORTH);

		// Initialize File Menu
		JMenu fileMenu = new JMenu(" File ");
		fileMenu.setFont(menuFont);
		fileMenu.setMnemonic(KeyEvent.VK_F);
		mainMenu.add(fileMenu);

		// New Menu Item
		JMenuItem newMenuItem = new JMenuItem("New");
		newMenuItem.setFont(menuFont);
		newMenuItem.setMnemonic(KeyEvent.VK_N);
		// InputEvent.CTRL_MASK is the older modifier constant. KeyStroke still accepts it, and the
		// string forms used by other items describe the same Control modifier.
		newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
		newMenuItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Text.gif")));
		fileMenu.add(newMenuItem);

		// Open Menu Item
		JMenuItem openMenuItem = new JMenuItem("Open...");
		openMenuItem.setFont(menuFont);
		openMenuItem.setMnemonic(KeyEvent.VK_O);
		openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		openMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/NewFolder.gif")));
		fileMenu.add(openMenuItem);

		// Close Menu Item
		JMenuItem closeMenuItem = new JMenuItem("Close");
		closeMenuItem.setFont(menuFont);
		closeMenuItem.setMnemonic(KeyEvent.VK_C);
		fileMenu.add(closeMenuItem);

		// Close All Menu Item
		JMenuItem closeAllMenuItem = new JMenuItem("Close All");
		closeAllMenuItem.setFont(menuFont);
		closeAllMenuItem.setMnemonic(KeyEvent.VK_L);
		// Control+Shift+A is the accelerator for Close All. Save All uses Control+Alt+A, so the
		// two differ only in Shift versus Alt.
		closeAllMenuItem.setAccelerator(KeyStroke.getKeyStroke("control shift A"));
		fileMenu.add(closeAllMenuItem);

		// Reload Menu Item
		JMenuItem reloadMenuItem = new JMenuItem("Reload");
		reloadMenuItem.setFont(menuFont);
		reloadMenuItem.setMnemonic(KeyEvent.VK_L);
		reloadMenuItem.setAccelerator(KeyStroke.getKeyStroke("control L"));
		fileMenu.add(reloadMenuItem);

		// Separators
		fileMenu.add(new JSeparator());

		// Save Menu Item
		JMenuItem saveMenuItem = new JMenuItem("Save");
		saveMenuItem.setFont(menuFont);
		saveMenuItem.setMnemonic(KeyEvent.VK_S);
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		saveMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/FloppyDrive.gif")));
		fileMenu.add(saveMenuItem);

		// Save As Menu Item
		JMenuItem saveAsMenuItem = new JMenuItem("Save As...");
		saveAsMenuItem.setFont(menuFont);
		saveAsMenuItem.setMnemonic(KeyEvent.VK_A);
		// Index 5 is the "A" of "As" in "Save As...", so the underline falls on that letter rather
		// than the first "a" in "Save".
		saveAsMenuItem.setDisplayedMnemonicIndex(5);
		saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke("control alt S"));
		saveAsMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/HardDrive.gif")));
		fileMenu.add(saveAsMenuItem);

		// Save All Menu Item
		JMenuItem saveAllMenuItem = new JMenuItem("Save All");
		saveAllMenuItem.setFont(menuFont);
		saveAllMenuItem.setMnemonic(KeyEvent.VK_V);
		// Index 5 is the "A" of "All" in "Save All". The mnemonic key itself is V, so the
		// underline and the key differ.
		saveAllMenuItem.setDisplayedMnemonicIndex(5);
		saveAllMenuItem.setAccelerator(KeyStroke.getKeyStroke("control alt A"));
		fileMenu.add(saveAllMenuItem);

		// Separator
		fileMenu.add(new JSeparator());

		// New Window Menu Item
		JMenuItem newWindowMenu = new JMenuItem("New Window");
		newWindowMenu.setFont(menuFont);
		newWindowMenu.setMnemonic(KeyEvent.VK_W);
		fileMenu.add(newWindowMenu);

		// Run Menu Item
		JMenuItem runMenuItem = new JMenuItem("Run Command...    ");
		runMenuItem.setFont(menuFont);
		runMenuItem.setMnemonic(KeyEvent.VK_M);
		runMenuItem.setAccelerator(KeyStroke.getKeyStroke("control M"));
		runMenuItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/command.png")));
		fileMenu.add(runMenuItem);

		// Separator
		fileMenu.add(new JSeparator());

		// Exit Menu Item
		JMenuItem exitMenuItem = new JMenuItem("Exit");
		exitMenuItem.setFont(menuFont);
		exitMenuItem.setMnemonic(KeyEvent.VK_X);
		fileMenu.add(exitMenuItem);

		// Initialize Edit Menu
		JMenu editMenu = new JMenu("Edit ");
		editMenu.setFont(menuFont);
		editMenu.setMnemonic(KeyEvent.VK_E);
		mainMenu.add(editMenu);

		// Undo Menu Item
		JMenuItem undoMenuItem = new JMenuItem("Undo");
		undoMenuItem.setFont(menuFont);
		undoMenuItem.setMnemonic(KeyEvent.VK_U);
		undoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
		undoMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Undo_16x16_JFX.png")));
		editMenu.add(undoMenuItem);

		// Redo Menu Item
		JMenuItem redoMenuItem = new JMenuItem("Redo");
		redoMenuItem.setFont(menuFont);
		redoMenuItem.setMnemonic(KeyEvent.VK_D);
		redoMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
		redoMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Redo_16x16_JFX.png")));
		editMenu.add(redoMenuItem);

		// Separator
		editMenu.add(new JSeparator());

		// Cut Menu Item
		JMenuItem cutMenuItem = new JMenuItem("Cut");
		cutMenuItem.setFont(menuFont);
		cutMenuItem.setMnemonic(KeyEvent.VK_T);
		cutMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
		cutMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Cut_16x16_JFX.png")));
		editMenu.add(cutMenuItem);

		// Copy Menu Item
		JMenuItem copyMenuItem = new JMenuItem("Copy");
		copyMenuItem.setFont(menuFont);
		copyMenuItem.setMnemonic(KeyEvent.VK_C);
		copyMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
		copyMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Copy_16x16_JFX.png")));
		editMenu.add(copyMenuItem);

		// Paste Menu Item
		JMenuItem pasteMenuItem = new JMenuItem("Paste");
		pasteMenuItem.setFont(menuFont);
		pasteMenuItem.setMnemonic(KeyEvent.VK_P);
		pasteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
		pasteMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Paste_16x16_JFX.png")));
		editMenu.add(pasteMenuItem);

		// Separator
		editMenu.add(new JSeparator());

		// Wrap Text Menu Item
		JCheckBoxMenuItem wrapTextMenuItem = new JCheckBoxMenuItem("Wrap Text             ");
		wrapTextMenuItem.setFont(menuFont);
		wrapTextMenuItem.setMnemonic(KeyEvent.VK_W);
		wrapTextMenuItem.setSelected(true);
		editMenu.add(wrapTextMenuItem);

		// Select All Menu Item
		JMenuItem selectAllMenuItem = new JMenuItem("Select All");
		selectAllMenuItem.setFont(menuFont);
		selectAllMenuItem.setMnemonic(KeyEvent.VK_A);
		selectAllMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
		editMenu.add(selectAllMenuItem);

		// Separator
		editMenu.add(new JSeparator());

		// Find Menu Item
		JMenuItem findMenuItem = new JMenuItem("Find");
		findMenuItem.setFont(menuFont);
		findMenuItem.setMnemonic(KeyEvent.VK_F);
		findMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
		findMenuItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Search.gif")));
		editMenu.add(findMenuItem);

		// Replace Menu Item
		JMenuItem replaceMenuItem = new JMenuItem("Replace...");
		replaceMenuItem.setFont(menuFont);
		replaceMenuItem.setMnemonic(KeyEvent.VK_R);
		replaceMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
		replaceMenuItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Replace.gif")));
		editMenu.add(replaceMenuItem);

		// Initialize Lock Menu
		JMenu lockMenu = new JMenu("Lock ");
		lockMenu.setFont(menuFont);
		lockMenu.setMnemonic(KeyEvent.VK_L);
		mainMenu.add(lockMenu);

		// Algorithms Menu
		JMenuItem algorithmsMenu = new JMenu("Algorithms");
		algorithmsMenu.setFont(menuFont);
		algorithmsMenu.setMnemonic(KeyEvent.VK_A);
		algorithmsMenu.setIcon(new ImageIcon(Window.class.getResource("/image_Package/A.png")));
		lockMenu.add(algorithmsMenu);

		// All fourteen algorithm items share this group, so at most one is selected at a time.
		// Selecting any item clears the others, including the four items that are never added to a
		// menu.
		ButtonGroup algorithmGroup = new ButtonGroup();

		// MARS Algorithm
		JMenuItem marsItem = new JRadioButtonMenuItem("MARS");
		marsItem.setFont(menuFont);
		marsItem.setMnemonic(KeyEvent.VK_M);
		algorithmsMenu.add(marsItem);

		// RC6 Algorithm
		JMenuItem rc6Item = new JRadioButtonMenuItem("RC6");
		rc6Item.setFont(menuFont);
		rc6Item.setMnemonic(KeyEvent.VK_C);
		algorithmsMenu.add(rc6Item);

		// Rijndael Algorithm
		JMenuItem rijndaelItem = new JRadioButtonMenuItem("Rijndael");
		rijndaelItem.setFont(menuFont);
		// Rijndael is the initial selection. This happens before any item listener is attached, so
		// it does not update the status or algorithmName.
		rijndaelItem.setSelected(true);
		rijndaelItem.setMnemonic(KeyEvent.VK_R);
		algorithmsMenu.add(rijndaelItem);

		// Serpent Algorithm
		JMenuItem serpentItem = new JRadioButtonMenuItem("Serpent");
		serpentItem.setFont(menuFont);
		serpentItem.setMnemonic(KeyEvent.VK_S);
		algorithmsMenu.add(serpentItem);

		// Twofish Algorithm
		JMenuItem twofishItem = new JRadioButtonMenuItem("Twofish");
		twofishItem.setFont(menuFont);
		twofishItem.setMnemonic(KeyEvent.VK_T);
		algorithmsMenu.add(twofishItem);

		// Separator
		algorithmsMenu.add(new JSeparator());

		// MARS (Serpent)
		JMenuItem marsSerpentItem = new JRadioButtonMenuItem("MARS (Serpent)");
		marsSerpentItem.setFont(menuFont);
		marsSerpentItem.setMnemonic(KeyEvent.VK_A);
		algorithmsMenu.add(marsSerpentItem);

		// RC6 (Rijndael)
		JMenuItem rc6RijndaelItem = new JRadioButtonMenuItem("RC6 (Rijndael)");
		rc6RijndaelItem.setFont(menuFont);
		rc6RijndaelItem.setMnemonic(KeyEvent.VK_6);
		algorithmsMenu.add(rc6RijndaelItem);

		// Rijndael (Twofish)
		JMenuItem rijndaelTwofishItem = new JRadioButtonMenuItem("Rijndael (Twofish)");
		rijndaelTwofishItem.setFont(menuFont);
		rijndaelTwofishItem.setMnemonic(KeyEvent.VK_I);
		algorithmsMenu.add(rijndaelTwofishItem);

		// Serpent (Rijndael)
		JMenuItem serpentRijndaelItem = new JRadioButtonMenuItem("Serpent (Rijndael)        ");
		serpentRijndaelItem.setFont(menuFont);
		serpentRijndaelItem.setMnemonic(KeyEvent.VK_E);
		algorithmsMenu.add(serpentRijndaelItem);

		// Twofish (MARS)
		JMenuItem twofishMarsItem = new JRadioButtonMenuItem("Twofish (MARS)");
		twofishMarsItem.setFont(menuFont);
		twofishMarsItem.setMnemonic(KeyEvent.VK_W);
		algorithmsMenu.add(twofishMarsItem);

		// MARS (Serpent (Twofish)), not shown in the menu
		JMenuItem marsSerpentTwofishItem = new JRadioButtonMenuItem("MARS (Serpent (Twofish))");
		marsSerpentTwofishItem.setFont(menuFont);
		marsSerpentTwofishItem.setMnemonic(KeyEvent.VK_R);

		// Rijndael (Twofish (Serpent)), not shown in the menu
		JMenuItem rijndaelTwofishSerpentItem = new JRadioButtonMenuItem("Rijndael (Twofish (Serpent))");
		rijndaelTwofishSerpentItem.setFont(menuFont);
		rijndaelTwofishSerpentItem.setMnemonic(KeyEvent.VK_D);

		// Serpent (Rijndael (MARS)), not shown in the menu
		JMenuItem serpentRijndaelMarsItem = new JRadioButtonMenuItem("Serpent (Rijndael (MARS))");
		serpentRijndaelMarsItem.setFont(menuFont);
		serpentRijndaelMarsItem.setMnemonic(KeyEvent.VK_P);

		// Twofish (MARS (Rijndael)), not shown in the menu
		JMenuItem twofishMarsRijndaelItem = new JRadioButtonMenuItem("Twofish (MARS (Rijndael))");
		twofishMarsRijndaelItem.setFont(menuFont);
		twofishMarsRijndaelItem.setMnemonic(KeyEvent.VK_F);

		// Add menu items to the button group
		algorithmGroup.add(marsItem);
		algorithmGroup.add(rc6Item);
		algorithmGroup.add(rijndaelItem);
		algorithmGroup.add(serpentItem);
		algorithmGroup.add(twofishItem);
		algorithmGroup.add(marsSerpentItem);
		algorithmGroup.add(rc6RijndaelItem);
		algorithmGroup.add(rijndaelTwofishItem);
		algorithmGroup.add(serpentRijndaelItem);
		algorithmGroup.add(twofishMarsItem);
		algorithmGroup.add(marsSerpentTwofishItem);
		algorithmGroup.add(rijndaelTwofishSerpentItem);
		algorithmGroup.add(serpentRijndaelMarsItem);
		algorithmGroup.add(twofishMarsRijndaelItem);

		// Password Menu Item
		JMenuItem passwordLoad = new JMenuItem("Password          ");
		passwordLoad.setFont(menuFont);
		passwordLoad.setMnemonic(KeyEvent.VK_P);
		passwordLoad.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
		passwordLoad.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Key.gif")));
		lockMenu.add(passwordLoad);

		// Encrypt Menu Item
		JMenuItem encryptMenuItem = new JMenuItem("Encrypt");
		encryptMenuItem.setFont(menuFont);
		encryptMenuItem.setMnemonic(KeyEvent.VK_E);
		encryptMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
		encryptMenuItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Lock.gif")));
		lockMenu.add(encryptMenuItem);

		// Decrypt Menu Item
		JMenuItem decryptMenuItem = new JMenuItem("Decrypt");
		decryptMenuItem.setFont(menuFont);
		decryptMenuItem.setMnemonic(KeyEvent.VK_D);
		decryptMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
		decryptMenuItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Unlock.gif")));
		lockMenu.add(decryptMenuItem);

		// View Menu
		JMenu viewMenu = new JMenu("View ");
		viewMenu.setFont(menuFont);
		viewMenu.setMnemonic(KeyEvent.VK_V);
		mainMenu.add(viewMenu);

		// Toolbar Menu Item
		JCheckBoxMenuItem toolbarItem = new JCheckBoxMenuItem("Toolbar");
		toolbarItem.setFont(menuFont);
		toolbarItem.setMnemonic(KeyEvent.VK_T);
		toolbarItem.setSelected(true);
		viewMenu.add(toolbarItem);

		// Status Bar Menu Item
		JCheckBoxMenuItem statusBarItem = new JCheckBoxMenuItem("Status Bar");
		statusBarItem.setFont(menuFont);
		statusBarItem.setMnemonic(KeyEvent.VK_S);
		statusBarItem.setSelected(true);
		viewMenu.add(statusBarItem);

		// Line Numbers Menu Item
		JCheckBoxMenuItem LineNumbersCheckBox = new JCheckBoxMenuItem("Line Numbers");
		LineNumbersCheckBox.setFont(menuFont);
		LineNumbersCheckBox.setMnemonic(KeyEvent.VK_L);
		// Line numbers start on. The row header views are installed further down, so this initial
		// state matches what is shown.
		LineNumbersCheckBox.setSelected(true);
		viewMenu.add(LineNumbersCheckBox);

		// Separator
		viewMenu.add(new JSeparator());

		// Font Submenu
		JMenuItem fontMenu = new JMenu("Font");
		fontMenu.setFont(menuFont);
		fontMenu.setMnemonic(KeyEvent.VK_F);
		viewMenu.add(fontMenu);

		// The same sixteen sizes, 12 to 42 in steps of 2, appear again in the popup and in the
		// Ctrl+wheel handler. A size added in one place has to be added in all three.
		ButtonGroup fontGroup = new ButtonGroup();

		// Font Sizes
		JMenuItem fontSize12Item = new JRadioButtonMenuItem("12");
		fontSize12Item.setFont(menuFont);
		fontMenu.add(fontSize12Item);

		JMenuItem fontSize14Item = new JRadioButtonMenuItem("14");
		fontSize14Item.setFont(menuFont);
		fontMenu.add(fontSize14Item);

		JMenuItem fontSize16Item = new JRadioButtonMenuItem("16");
		fontSize16Item.setFont(menuFont);
		fontMenu.add(fontSize16Item);

		JMenuItem fontSize18Item = new JRadioButtonMenuItem("18");
		fontSize18Item.setFont(menuFont);
		fontMenu.add(fontSize18Item);

		JMenuItem fontSize20Item = new JRadioButtonMenuItem("20");
		fontSize20Item.setFont(menuFont);
		// 20 is preselected to match editorFont, which is also created at size 20.
		fontSize20Item.setSelected(true);
		fontMenu.add(fontSize20Item);

		JMenuItem fontSize22Item = new JRadioButtonMenuItem("22");
		fontSize22Item.setFont(menuFont);
		fontMenu.add(fontSize22Item);

		JMenuItem fontSize24Item = new JRadioButtonMenuItem("24");
		fontSize24Item.setFont(menuFont);
		fontMenu.add(fontSize24Item);

		JMenuItem fontSize26Item = new JRadioButtonMenuItem("26");
		fontSize26Item.setFont(menuFont);
		fontMenu.add(fontSize26Item);

		JMenuItem fontSize28Item = new JRadioButtonMenuItem("28");
		fontSize28Item.setFont(menuFont);
		fontMenu.add(fontSize28Item);

		JMenuItem fontSize30Item = new JRadioButtonMenuItem("30");
		fontSize30Item.setFont(menuFont);
		fontMenu.add(fontSize30Item);

		JMenuItem fontSize32Item = new JRadioButtonMenuItem("32");
		fontSize32Item.setFont(menuFont);
		fontMenu.add(fontSize32Item);

		JMenuItem fontSize34Item = new JRadioButtonMenuItem("34");
		fontSize34Item.setFont(menuFont);
		fontMenu.add(fontSize34Item);

		JMenuItem fontSize36Item = new JRadioButtonMenuItem("36");
		fontSize36Item.setFont(menuFont);
		fontMenu.add(fontSize36Item);

		JMenuItem fontSize38Item = new JRadioButtonMenuItem("38");
		fontSize38Item.setFont(menuFont);
		fontMenu.add(fontSize38Item);

		JMenuItem fontSize40Item = new JRadioButtonMenuItem("40");
		fontSize40Item.setFont(menuFont);
		fontMenu.add(fontSize40Item);

		JMenuItem fontSize42Item = new JRadioButtonMenuItem("42");
		fontSize42Item.setFont(menuFont);
		fontMenu.add(fontSize42Item);

		fontGroup.add(fontSize12Item);
		fontGroup.add(fontSize14Item);
		fontGroup.add(fontSize16Item);
		fontGroup.add(fontSize18Item);
		fontGroup.add(fontSize20Item);
		fontGroup.add(fontSize22Item);
		fontGroup.add(fontSize24Item);
		fontGroup.add(fontSize26Item);
		fontGroup.add(fontSize28Item);
		fontGroup.add(fontSize30Item);
		fontGroup.add(fontSize32Item);
		fontGroup.add(fontSize34Item);
		fontGroup.add(fontSize36Item);
		fontGroup.add(fontSize38Item);
		fontGroup.add(fontSize40Item);
		fontGroup.add(fontSize42Item);

		// Window Submenu
		JMenuItem windowMenu = new JMenu("Window");
		windowMenu.setFont(menuFont);
		windowMenu.setMnemonic(KeyEvent.VK_W);
		viewMenu.add(windowMenu);

		// Double Panel Menu Item
		JMenuItem panelMenuItem = new JMenuItem("Double Panel");
		panelMenuItem.setFont(menuFont);
		panelMenuItem.setMnemonic(KeyEvent.VK_D);
		panelMenuItem.setAccelerator(KeyStroke.getKeyStroke("F12"));
		windowMenu.add(panelMenuItem);

		// Full Screen Menu Item
		JMenuItem fullScreenItem = new JMenuItem("Full Screen");
		fullScreenItem.setFont(menuFont);
		fullScreenItem.setMnemonic(KeyEvent.VK_F);
		fullScreenItem.setAccelerator(KeyStroke.getKeyStroke("F11"));
		windowMenu.add(fullScreenItem);

		// Always On Top Menu Item
		JMenuItem alwaysOnTopItem = new JMenuItem("Always On Top         ");
		alwaysOnTopItem.setFont(menuFont);
		alwaysOnTopItem.setMnemonic(KeyEvent.VK_T);
		alwaysOnTopItem.setAccelerator(KeyStroke.getKeyStroke("control T"));
		windowMenu.add(alwaysOnTopItem);

		// Color Themes Submenu
		JMenuItem colorThemeMenu = new JMenu("Color Themes            ");
		colorThemeMenu.setFont(menuFont);
		colorThemeMenu.setMnemonic(KeyEvent.VK_C);
		viewMenu.add(colorThemeMenu);

		ButtonGroup themeGroup = new ButtonGroup();

		// Light Theme
		JMenuItem lightThemeItem = new JRadioButtonMenuItem("Light Theme           ");
		lightThemeItem.setFont(menuFont);
		lightThemeItem.setMnemonic(KeyEvent.VK_L);
		colorThemeMenu.add(lightThemeItem);

		// Cobalt Theme
		JMenuItem cobaltThemeItem = new JRadioButtonMenuItem("Cobalt");
		cobaltThemeItem.setFont(menuFont);
		cobaltThemeItem.setMnemonic(KeyEvent.VK_C);
		colorThemeMenu.add(cobaltThemeItem);

		// Monokai Theme
		JMenuItem monokaiThemeItem = new JRadioButtonMenuItem("Monokai");
		monokaiThemeItem.setFont(menuFont);
		monokaiThemeItem.setMnemonic(KeyEvent.VK_M);
		colorThemeMenu.add(monokaiThemeItem);

		// Old Paper Theme
		JMenuItem oldPaperThemeItem = new JRadioButtonMenuItem("Old Paper");
		oldPaperThemeItem.setFont(menuFont);
		oldPaperThemeItem.setMnemonic(KeyEvent.VK_P);
		colorThemeMenu.add(oldPaperThemeItem);

		// SunBurst Theme
		JMenuItem sunBurstMenuItem = new JRadioButtonMenuItem("Sunburst");
		sunBurstMenuItem.setFont(menuFont);
		sunBurstMenuItem.setMnemonic(KeyEvent.VK_S);
		colorThemeMenu.add(sunBurstMenuItem);

		// The group order differs from the menu order (Old Paper before Monokai). The group only
		// enforces exclusivity, so the display order comes from the menu adds.
		themeGroup.add(lightThemeItem);
		themeGroup.add(cobaltThemeItem);
		themeGroup.add(oldPaperThemeItem);
		themeGroup.add(monokaiThemeItem);
		themeGroup.add(sunBurstMenuItem);

		// Help Menu
		JMenu helpMenu = new JMenu("Help ");
		helpMenu.setFont(menuFont);
		helpMenu.setMnemonic(KeyEvent.VK_H);
		mainMenu.add(helpMenu);

		// System Info Menu Item
		JMenuItem systemInfoItem = new JMenuItem("System Info                   ");
		systemInfoItem.setFont(menuFont);
		systemInfoItem.setMnemonic(KeyEvent.VK_I);
		systemInfoItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/logo16-i2.png")));
		helpMenu.add(systemInfoItem);

		// Enter License Menu Item
		JMenuItem enterLicenseItem = new JMenuItem("Enter License");
		enterLicenseItem.setFont(menuFont);
		enterLicenseItem.setMnemonic(KeyEvent.VK_L);
		enterLicenseItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/license3-1.png")));
		helpMenu.add(enterLicenseItem);

		// Separator
		helpMenu.add(new JSeparator());

		// Check for Updates... Menu Item
		JMenuItem checkUpdatesItem = new JMenuItem("Check for Updates...");
		checkUpdatesItem.setFont(menuFont);
		checkUpdatesItem.setMnemonic(KeyEvent.VK_U);
		checkUpdatesItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/update.png")));
		helpMenu.add(checkUpdatesItem);

		// Separator
		helpMenu.add(new JSeparator());

		// About Menu Item
		JMenuItem aboutItem = new JMenuItem("About");
		aboutItem.setFont(menuFont);
		aboutItem.setMnemonic(KeyEvent.VK_A);
		aboutItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/logo16.png")));
		helpMenu.add(aboutItem);

		// Editor Panels
		// Outermost panel
		JPanel centerPanel = new JPanel(new BorderLayout());
		// The light grey here matches the toolbar border and the panels below. A theme handler may
		// repaint mainPanel later.
		centerPanel.setBackground(Color.decode("#f0f0f0"));

		// Main panel with a margin
		JPanel mainPanel = new JPanel(new GridLayout(1, 1, 5, 0)); // 5 pixels horizontal gap
		mainPanel.setBackground(Color.decode("#f0f0f0"));
		// The -1 right inset lets the content extend one pixel past the panel edge.
		mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, -1)); // Top, Left, Bottom, Right margin

		// Left panel inside the main panel
		JPanel leftPanel = new JPanel(new BorderLayout());
		leftPanel.setBackground(Color.decode("#f0f0f0"));

		// Right panel inside the main panel
		JPanel rightPanel = new JPanel(new BorderLayout());
		rightPanel.setBackground(Color.decode("#f0f0f0"));

		// New panel for left tab pane
		JPanel leftEditorPanel = new JPanel(new BorderLayout());

		// New panel for right tab pane
		JPanel rightEditorPanel = new JPanel(new BorderLayout());

		// Add mainPanel to outerPanel
		centerPanel.add(mainPanel, BorderLayout.CENTER);

		// Add outerPanel to the MainFrame
		mainFrame.add(centerPanel, BorderLayout.CENTER);

		// Toolbar Panel
		JToolBar toolBar = new JToolBar();
		// A border in the same grey as the surrounding panel keeps the white toolbar from showing
		// a visible frame.
		toolBar.setBorder(new LineBorder(Color.decode("#f0f0f0")));
		toolBar.setBackground(Color.white);
		toolBar.setRequestFocusEnabled(false);
		// The toolbar and its buttons are not focusable, so clicking them leaves keyboard focus
		// and the caret in the active editor. The edit actions rely on that focus.
		toolBar.setFocusable(false);
		toolBar.setFocusTraversalKeysEnabled(false);
		// A fixed toolbar stays in the NORTH slot of centerPanel, so hiding it through the View
		// menu always toggles the same place.
		toolBar.setFloatable(false);
		centerPanel.add(toolBar, BorderLayout.NORTH);

		// TnewText
		JButton newButton = new JButton("");
		newButton.setToolTipText("New");
		newButton.setFocusable(false);
		newButton.setVisible(true);
		newButton.setFocusPainted(false);
		newButton.setBorderPainted(false);
		newButton.setBackground(Color.white);
		toolBar.add(newButton);

		// TopenText
		JButton openButton = new JButton("");
		openButton.setToolTipText("Open");
		openButton.setFocusable(false);
		openButton.setVisible(true);
		openButton.setFocusPainted(false);
		openButton.setBorderPainted(false);
		openButton.setBackground(Color.white);
		toolBar.add(openButton);

		// Tclose
		JButton closeButton = new JButton("");
		closeButton.setToolTipText("Close");
		closeButton.setFocusable(false);
		closeButton.setVisible(true);
		closeButton.setFocusPainted(false);
		closeButton.setBorderPainted(false);
		closeButton.setBackground(Color.white);
		toolBar.add(closeButton);

		// Treload
		JButton reloadButton = new JButton("");
		reloadButton.setToolTipText("Reload");
		reloadButton.setFocusable(false);
		reloadButton.setVisible(true);
		reloadButton.setFocusPainted(false);
		reloadButton.setBorderPainted(false);
		reloadButton.setBackground(Color.white);
		toolBar.add(reloadButton);

		// Tsave
		JButton saveButton = new JButton("");
		saveButton.setToolTipText("Save");
		saveButton.setFocusable(false);
		saveButton.setVisible(true);
		saveButton.setFocusPainted(false);
		saveButton.setBorderPainted(false);
		saveButton.setBackground(Color.white);
		toolBar.add(saveButton);

		// TsaveAs
		JButton saveAsButton = new JButton("");
		saveAsButton.setToolTipText("Save As");
		saveAsButton.setFocusable(false);
		saveAsButton.setVisible(true);
		saveAsButton.setFocusPainted(false);
		saveAsButton.setBorderPainted(false);
		saveAsButton.setBackground(Color.white);
		toolBar.add(saveAsButton);

		// Separator
		toolBar.addSeparator();

		// Tundo
		JButton undoButton = new JButton("");
		undoButton.setToolTipText("Undo");
		undoButton.setFocusable(false);
		undoButton.setVisible(true);
		undoButton.setFocusPainted(false);
		undoButton.setBorderPainted(false);
		undoButton.setBackground(Color.white);
		toolBar.add(undoButton);

		// Tredo
		JButton redoButton = new JButton("");
		redoButton.setToolTipText("Redo");
		redoButton.setFocusable(false);
		redoButton.setVisible(true);
		redoButton.setFocusPainted(false);
		redoButton.setBorderPainted(false);
		redoButton.setBackground(Color.white);
		toolBar.add(redoButton);

		// Tcut
		JButton cutButton = new JButton("");
		cutButton.setToolTipText("Cut");
		cutButton.setFocusable(false);
		cutButton.setVisible(true);
		cutButton.setFocusPainted(false);
		cutButton.setBorderPainted(false);
		cutButton.setBackground(Color.white);
		toolBar.add(cutButton);

		// Tcopy
		JButton copyButton = new JButton("");
		copyButton.setToolTipText("Copy");
		copyButton.setFocusable(false);
		copyButton.setVisible(true);
		copyButton.setFocusPainted(false);
		copyButton.setBorderPainted(false);
		copyButton.setBackground(Color.white);
		toolBar.add(copyButton);

		// Tpaste
		JButton pasteButton = new JButton("");
		pasteButton.setToolTipText("Paste");
		pasteButton.setFocusable(false);
		pasteButton.setVisible(true);
		pasteButton.setFocusPainted(false);
		pasteButton.setBorderPainted(false);
		pasteButton.setBackground(Color.white);
		toolBar.add(pasteButton);

		// Separator
		toolBar.addSeparator();

		// TdoublePanel
		JButton tImageViewerButton = new JButton("");
		tImageViewerButton.setToolTipText("Double Panel");
		tImageViewerButton.setFocusable(false);
		tImageViewerButton.setVisible(true);
		tImageViewerButton.setFocusPainted(false);
		tImageViewerButton.setBorderPainted(false);
		tImageViewerButton.setBackground(Color.white);
		toolBar.add(tImageViewerButton);

		// Separator
		toolBar.addSeparator();

		// Tfind
		JButton tFindButton = new JButton("");
		tFindButton.setToolTipText("Find");
		tFindButton.setFocusable(false);
		tFindButton.setVisible(true);
		tFindButton.setFocusPainted(false);
		tFindButton.setBorderPainted(false);
		tFindButton.setBackground(Color.white);
		toolBar.add(tFindButton);

		// Treplace
		JButton tReplaceButton = new JButton("");
		tReplaceButton.setToolTipText("Replace");
		tReplaceButton.setFocusable(false);
		tReplaceButton.setVisible(true);
		tReplaceButton.setFocusPainted(false);
		tReplaceButton.setBorderPainted(false);
		tReplaceButton.setBackground(Color.white);
		toolBar.add(tReplaceButton);

		// Separator
		toolBar.addSeparator();

		// Tpassword
		JButton tPasswordButton = new JButton("");
		tPasswordButton.setToolTipText("Password");
		tPasswordButton.setFocusable(false);
		tPasswordButton.setVisible(true);
		tPasswordButton.setFocusPainted(false);
		tPasswordButton.setBorderPainted(false);
		tPasswordButton.setBackground(Color.white);
		toolBar.add(tPasswordButton);

		// Tencrypt
		JButton tEncryptButton = new JButton("");
		tEncryptButton.setToolTipText("Encrypt");
		tEncryptButton.setFocusable(false);
		tEncryptButton.setVisible(true);
		tEncryptButton.setFocusPainted(false);
		tEncryptButton.setBorderPainted(false);
		tEncryptButton.setBackground(Color.white);
		toolBar.add(tEncryptButton);

		// Tdecrypt
		JButton tDecryptButton = new JButton("");
		tDecryptButton.setToolTipText("Decrypt");
		tDecryptButton.setFocusable(false);
		tDecryptButton.setVisible(true);
		tDecryptButton.setFocusPainted(false);
		tDecryptButton.setBorderPainted(false);
		tDecryptButton.setBackground(Color.white);
		toolBar.add(tDecryptButton);

		// Separator
		toolBar.addSeparator();

		// Tgo2top
		JButton tUpButton = new JButton("");
		tUpButton.setToolTipText("Go 2 Top");
		tUpButton.setFocusable(false);
		tUpButton.setVisible(true);
		tUpButton.setFocusPainted(false);
		tUpButton.setBorderPainted(false);
		tUpButton.setBackground(Color.white);
		toolBar.add(tUpButton);

		// Tgo2bottom
		JButton tDownButton = new JButton("");
		tDownButton.setToolTipText("Go 2 Bottom");
		tDownButton.setFocusable(false);
		tDownButton.setVisible(true);
		tDownButton.setFocusPainted(false);
		tDownButton.setBorderPainted(false);
		tDownButton.setBackground(Color.white);
		toolBar.add(tDownButton);

		// Separator
		toolBar.addSeparator();

		// Tpin, not placed on the toolbar
		JButton pinButton = new JButton("");
		pinButton.setToolTipText("Always On Top?");
		pinButton.setFocusable(false);
		pinButton.setVisible(true);
		pinButton.setFocusPainted(false);
		pinButton.setBorderPainted(false);
		pinButton.setBackground(Color.white);

		// Tabout
		JButton tMessageButton = new JButton("");
		tMessageButton.setToolTipText("Message");
		tMessageButton.setFocusable(false);
		tMessageButton.setVisible(true);
		tMessageButton.setFocusPainted(false);
		tMessageButton.setBorderPainted(false);
		tMessageButton.setBackground(Color.white);
		toolBar.add(tMessageButton);

		// Texit
		JButton tExitButton = new JButton("");
		tExitButton.setToolTipText("Exit");
		tExitButton.setFocusable(false);
		tExitButton.setVisible(true);
		tExitButton.setFocusPainted(false);
		tExitButton.setBorderPainted(false);
		tExitButton.setBackground(Color.white);
		toolBar.add(tExitButton);

		// Toolbar icons
		newButton.setSize(new Dimension(48, 48));
		newButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-new-2.png")));

		openButton.setSize(new Dimension(48, 48));
		openButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-open-2.png")));

		closeButton.setSize(new Dimension(48, 48));
		closeButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-close-2.png")));

		reloadButton.setSize(new Dimension(48, 48));
		reloadButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-reload-1.png")));

		saveButton.setSize(new Dimension(48, 48));
		saveButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-save-1.png")));

		saveAsButton.setSize(new Dimension(48, 48));
		saveAsButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-save-as-2.png")));

		undoButton.setSize(new Dimension(48, 48));
		undoButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-undo-1.png")));

		redoButton.setSize(new Dimension(48, 48));
		redoButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-redo-1.png")));

		cutButton.setSize(new Dimension(48, 48));
		cutButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-cut-1.png")));

		copyButton.setSize(new Dimension(48, 48));
		copyButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-copy-1.png")));

		pasteButton.setSize(new Dimension(48, 48));
		pasteButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-paste-1.png")));

		// This is the only toolbar icon that is taller (48x74). setSize on a component inside a
		// layout is normally overridden by the layout, so the icon size decides the final button
		// size.
		tImageViewerButton.setSize(new Dimension(48, 74));
		tImageViewerButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-1.png")));

		tFindButton.setSize(new Dimension(48, 48));
		tFindButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-find-3.png")));

		tReplaceButton.setSize(new Dimension(48, 48));
		tReplaceButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-replace-2.png")));

		tPasswordButton.setSize(new Dimension(48, 48));
		tPasswordButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-key-1.png")));

		tEncryptButton.setSize(new Dimension(48, 48));
		tEncryptButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-lock-1.png")));

		tDecryptButton.setSize(new Dimension(48, 48));
		tDecryptButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-unlock-2.png")));

		tUpButton.setSize(new Dimension(48, 48));
		tUpButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-top-1.png")));

		tDownButton.setSize(new Dimension(48, 48));
		tDownButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-bottom-1.png")));

		pinButton.setSize(new Dimension(48, 48));
		pinButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-pin-1.png")));

		tMessageButton.setSize(new Dimension(48, 48));
		tMessageButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-about-1.png")));

		tExitButton.setSize(new Dimension(48, 48));
		tExitButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x48-exit-1.png")));

		// Editors
		// editor Pane Font
		Font editorFont = new Font("Consolas", Font.PLAIN, 20);

		// Create JSplitPane
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// At 0.5 both editors grow and shrink by equal amounts when the window is resized.
		splitPane.setResizeWeight(0.5); // Both sides share extra space equally
		splitPane.setOneTouchExpandable(false);
		splitPane.setContinuousLayout(true);

		// Left tab pane
		JTabbedPane leftTabbedPane = new JTabbedPane();
		leftTabbedPane.setFont(menuFont);
		leftTabbedPane.setForeground(Color.gray);
		leftTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		// The negative insets pull the tab content over the tabbed pane's own edge, which hides
		// part of the look-and-feel border.
		leftTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, -2, -3, -3));

		// Right tab pane
		JTabbedPane rightTabbedPane = new JTabbedPane();
		rightTabbedPane.setFont(menuFont);
		rightTabbedPane.setForeground(Color.gray);
		rightTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		rightTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, -2, -3, -3));

		// Left TextArea
		JTextArea leftTextArea = new JTextArea();
		leftTextArea.setBorder(BorderFactory.createEmptyBorder(7, 5, 0, 0));
		leftTextArea.setLineWrap(true);
		leftTextArea.setWrapStyleWord(true);
		leftTextArea.setTabSize(4);
		leftTextArea.setFont(editorFont);
		// "caretWidth" is a client property read by Swing's default caret, which draws a 2-pixel
		// caret here.
		leftTextArea.putClientProperty("caretWidth", 2);
		// This add is replaced below. Creating the scroll pane moves the text area into the scroll
		// pane's viewport, and the scroll pane then takes this panel's CENTER slot.
		leftEditorPanel.add(leftTextArea, BorderLayout.CENTER);

		// Right TextArea
		JTextArea rightTextArea = new JTextArea();
		rightTextArea.setBorder(BorderFactory.createEmptyBorder(7, 5, 0, 0));
		rightTextArea.setLineWrap(true);
		rightTextArea.setWrapStyleWord(true);
		rightTextArea.setTabSize(4);
		rightTextArea.setFont(editorFont);
		rightTextArea.putClientProperty("caretWidth", 2);
		rightEditorPanel.add(rightTextArea, BorderLayout.CENTER);

		// Add scroll pane to each JTextArea
		JScrollPane scrollPane1 = new JScrollPane(leftTextArea);
		scrollPane1.setBorder(null);
		// BorderLayout keeps one component per slot, so this replaces the bare text area in
		// CENTER.
		leftEditorPanel.add(scrollPane1, BorderLayout.CENTER);

		JScrollPane scrollPane2 = new JScrollPane(rightTextArea);
		scrollPane2.setBorder(null);
		rightEditorPanel.add(scrollPane2, BorderLayout.CENTER);

		// Add JTextArea components to the tabbed panes
		leftTabbedPane.addTab("", leftEditorPanel);
		rightTabbedPane.addTab("", rightEditorPanel);

		// Add JTabbedPane components to their respective panels
		leftPanel.add(leftTabbedPane); // Add only the tabbed pane
		rightPanel.add(rightTabbedPane); // Add only the tabbed pane

		// Add left panel and right panel to the JSplitPane
		splitPane.add(leftPanel, 0);
		splitPane.add(rightPanel, 1);

		// Add JSplitPane to mainPanel
		mainPanel.add(splitPane); // Add split pane to main panel

		// Add Popup Menu
		JPopupMenu popupMenu = new JPopupMenu();
		// One popup menu is shared by both editors. Its handlers must work out which editor is
		// active rather than rely on the popup's invoker.
		leftTextArea.add(popupMenu);
		leftTextArea.setComponentPopupMenu(popupMenu);

		// Adding the popup as a child of the right area moves it away from the left area as a
		// container child. setComponentPopupMenu still lets both areas open it.
		rightTextArea.add(popupMenu);
		rightTextArea.setComponentPopupMenu(popupMenu);

		// New Menu Item, not placed in the popup
		JMenuItem newPopupItem = new JMenuItem("New");
		newPopupItem.setFont(menuFont);
		newPopupItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Text.gif")));

		// Open Menu Item, not placed in the popup
		JMenuItem openPopupItem = new JMenuItem("Open...");
		openPopupItem.setFont(menuFont);
		openPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/NewFolder.gif")));

		// Close Menu Item, not placed in the popup
		JMenuItem closePopupItem = new JMenuItem("Close");
		closePopupItem.setFont(menuFont);

		// Save Menu Item, not placed in the popup
		JMenuItem savePopupItem = new JMenuItem("Save");
		savePopupItem.setFont(menuFont);
		savePopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/FloppyDrive.gif")));

		// Save As Menu Item, not placed in the popup
		JMenuItem saveAsPopupItem = new JMenuItem("Save As...");
		saveAsPopupItem.setFont(menuFont);
		saveAsPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/HardDrive.gif")));

		// Undo Menu Item
		JMenuItem undoPopupItem = new JMenuItem("Undo");
		undoPopupItem.setFont(menuFont);
		undoPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Undo_16x16_JFX.png")));
		popupMenu.add(undoPopupItem);

		// Redo Menu Item
		JMenuItem redoPopupItem = new JMenuItem("Redo");
		redoPopupItem.setFont(menuFont);
		redoPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Redo_16x16_JFX.png")));
		popupMenu.add(redoPopupItem);

		// Cut Menu Item
		JMenuItem cutPopupItem = new JMenuItem("Cut");
		cutPopupItem.setFont(menuFont);
		cutPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Cut_16x16_JFX.png")));
		popupMenu.add(cutPopupItem);

		// Copy Menu Item
		JMenuItem copyPopupItem = new JMenuItem("Copy");
		copyPopupItem.setFont(menuFont);
		copyPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Copy_16x16_JFX.png")));
		popupMenu.add(copyPopupItem);

		// Paste Menu Item
		JMenuItem pastePopupItem = new JMenuItem("Paste");
		pastePopupItem.setFont(menuFont);
		pastePopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/web/skin/Paste_16x16_JFX.png")));
		popupMenu.add(pastePopupItem);

		// Select All Menu Item, not placed in the popup
		JMenuItem selectAllPopup = new JMenuItem("Select All");
		selectAllPopup.setFont(menuFont);

		// Separators
		popupMenu.add(new JSeparator());

		// Find Menu Item
		JMenuItem findPopupItem = new JMenuItem("Find");
		findPopupItem.setFont(menuFont);
		findPopupItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Search.gif")));
		popupMenu.add(findPopupItem);

		// Replace Menu Item
		JMenuItem replacePopupItem = new JMenuItem("Replace...                    ");
		replacePopupItem.setFont(menuFont);
		replacePopupItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Replace.gif")));
		popupMenu.add(replacePopupItem);

		// Separators
		popupMenu.add(new JSeparator());

		// Algorithms Menu
		JMenu algorithmsPopupMenu = new JMenu("Algorithms");
		algorithmsPopupMenu.setFont(menuFont);
		algorithmsPopupMenu.setIcon(new ImageIcon(Window.class.getResource("/image_Package/A.png")));

		// The popup group holds only the ten visible algorithms. When a hidden three-algorithm
		// item is selected in the menu, one of these may stay selected in the popup.
		ButtonGroup algorithmsPopupGroup = new ButtonGroup();

		// MARS menu popup
		JMenuItem marsPopup = new JRadioButtonMenuItem("MARS");
		marsPopup.setFont(menuFont);
		algorithmsPopupMenu.add(marsPopup);

		// RC6 menu popup
		JMenuItem RC6Popup = new JRadioButtonMenuItem("RC6");
		RC6Popup.setFont(menuFont);
		algorithmsPopupMenu.add(RC6Popup);

		// Rijndael menu popup
		JMenuItem rijndaelPopup = new JRadioButtonMenuItem("Rijndael");
		rijndaelPopup.setFont(menuFont);
		// Matches the initial Rijndael selection in the main menu. The two groups are separate, so
		// they only agree through the item listeners below.
		rijndaelPopup.setSelected(true);
		algorithmsPopupMenu.add(rijndaelPopup);

		// Serpent menu popup
		JMenuItem serpentPopup = new JRadioButtonMenuItem("Serpent");
		serpentPopup.setFont(menuFont);
		algorithmsPopupMenu.add(serpentPopup);

		// Twofish menu popup
		JMenuItem twofishPopup = new JRadioButtonMenuItem("Twofish");
		twofishPopup.setFont(menuFont);
		algorithmsPopupMenu.add(twofishPopup);

		// Separator
		algorithmsPopupMenu.add(new JSeparator());

		// MARS (Serpent) menu popup
		JMenuItem marsSerpentPopup = new JRadioButtonMenuItem("MARS (Serpent)");
		marsSerpentPopup.setFont(menuFont);
		algorithmsPopupMenu.add(marsSerpentPopup);

		// RC6 (Rijndael) menu popup
		JMenuItem rc6RijndaelPopup = new JRadioButtonMenuItem("RC6 (Rijndael)");
		rc6RijndaelPopup.setFont(menuFont);
		algorithmsPopupMenu.add(rc6RijndaelPopup);

		// Rijndael (Twofish) menu popup
		JMenuItem rijndaelTwofishPopup = new JRadioButtonMenuItem("Rijndael (Twofish)");
		rijndaelTwofishPopup.setFont(menuFont);
		algorithmsPopupMenu.add(rijndaelTwofishPopup);

		// Serpent (Rijndael) menu popup
		JMenuItem serpentRijndaelPopup = new JRadioButtonMenuItem("Serpent (Rijndael)        ");
		serpentRijndaelPopup.setFont(menuFont);
		algorithmsPopupMenu.add(serpentRijndaelPopup);

		// Twofish (MARS) menu popup
		JMenuItem twofishMarsPopup = new JRadioButtonMenuItem("Twofish (MARS)");
		twofishMarsPopup.setFont(menuFont);
		algorithmsPopupMenu.add(twofishMarsPopup);

		// Add menu items to the button group
		algorithmsPopupGroup.add(marsPopup);
		algorithmsPopupGroup.add(RC6Popup);
		algorithmsPopupGroup.add(rijndaelPopup);
		algorithmsPopupGroup.add(serpentPopup);
		algorithmsPopupGroup.add(twofishPopup);
		algorithmsPopupGroup.add(marsSerpentPopup);
		algorithmsPopupGroup.add(rc6RijndaelPopup);
		algorithmsPopupGroup.add(rijndaelTwofishPopup);
		algorithmsPopupGroup.add(serpentRijndaelPopup);
		algorithmsPopupGroup.add(twofishMarsPopup);

		// add submenu to popup
		popupMenu.add(algorithmsPopupMenu);

		// Password Menu Item
		JMenuItem passwordPopup = new JMenuItem("Password");
		passwordPopup.setFont(menuFont);
		passwordPopup.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Key.gif")));
		popupMenu.add(passwordPopup);

		// Encrypt Menu Item
		JMenuItem encryptPopupItem = new JMenuItem("Encrypt");
		encryptPopupItem.setFont(menuFont);
		encryptPopupItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Lock.gif")));
		popupMenu.add(encryptPopupItem);

		// Decrypt Menu Item
		JMenuItem decryptPopupItem = new JMenuItem("Decrypt");
		decryptPopupItem.setFont(menuFont);
		decryptPopupItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Unlock.gif")));
		popupMenu.add(decryptPopupItem);

		// Separator
		popupMenu.add(new JSeparator());

		// View Menu
		JMenu viewMenuPopup = new JMenu("View");
		viewMenuPopup.setFont(menuFont);

		// Toolbar Menu Item
		JCheckBoxMenuItem toolbarPopup = new JCheckBoxMenuItem("Toolbar");
		toolbarPopup.setFont(menuFont);
		viewMenuPopup.add(toolbarPopup);

		// Status Bar Menu Item
		JCheckBoxMenuItem statusBarPopup = new JCheckBoxMenuItem("Status Bar");
		statusBarPopup.setFont(menuFont);
		viewMenuPopup.add(statusBarPopup);

		// Line Numbers Menu Item
		JCheckBoxMenuItem lineNumbersPopup = new JCheckBoxMenuItem("Line Numbers");
		lineNumbersPopup.setFont(menuFont);
		viewMenuPopup.add(lineNumbersPopup);

		// Separator
		viewMenuPopup.add(new JSeparator());

		// Font Menu
		JMenu fontPopup = new JMenu("Font");
		fontPopup.setFont(menuFont);

		ButtonGroup fontSizePopupGroup = new ButtonGroup();

		// Font Sizes
		JMenuItem fontSize12PI = new JRadioButtonMenuItem("12");
		fontSize12PI.setFont(menuFont);
		fontPopup.add(fontSize12PI);

		JMenuItem fontSize14PI = new JRadioButtonMenuItem("14");
		fontSize14PI.setFont(menuFont);
		fontPopup.add(fontSize14PI);

		JMenuItem fontSize16PI = new JRadioButtonMenuItem("16");
		fontSize16PI.setFont(menuFont);
		fontPopup.add(fontSize16PI);

		JMenuItem fontSize18PI = new JRadioButtonMenuItem("18");
		fontSize18PI.setFont(menuFont);
		fontPopup.add(fontSize18PI);

		JMenuItem fontSize20PI = new JRadioButtonMenuItem("20");
		fontSize20PI.setFont(menuFont);
		fontPopup.add(fontSize20PI);

		JMenuItem fontSize22PI = new JRadioButtonMenuItem("22");
		fontSize22PI.setFont(menuFont);
		fontPopup.add(fontSize22PI);

		JMenuItem fontSize24PI = new JRadioButtonMenuItem("24");
		fontSize24PI.setFont(menuFont);
		fontPopup.add(fontSize24PI);

		JMenuItem fontSize26PI = new JRadioButtonMenuItem("26");
		fontSize26PI.setFont(menuFont);
		fontPopup.add(fontSize26PI);

		JMenuItem fontSize28PI = new JRadioButtonMenuItem("28");
		fontSize28PI.setFont(menuFont);
		fontPopup.add(fontSize28PI);

		JMenuItem fontSize30PI = new JRadioButtonMenuItem("30");
		fontSize30PI.setFont(menuFont);
		fontPopup.add(fontSize30PI);

		JMenuItem fontSize32PI = new JRadioButtonMenuItem("32");
		fontSize32PI.setFont(menuFont);
		fontPopup.add(fontSize32PI);

		JMenuItem fontSize34PI = new JRadioButtonMenuItem("34");
		fontSize34PI.setFont(menuFont);
		fontPopup.add(fontSize34PI);

		JMenuItem fontSize36PI = new JRadioButtonMenuItem("36");
		fontSize36PI.setFont(menuFont);
		fontPopup.add(fontSize36PI);

		JMenuItem fontSize38PI = new JRadioButtonMenuItem("38");
		fontSize38PI.setFont(menuFont);
		fontPopup.add(fontSize38PI);

		JMenuItem fontSize40PI = new JRadioButtonMenuItem("40");
		fontSize40PI.setFont(menuFont);
		fontPopup.add(fontSize40PI);

		JMenuItem fontSize42PI = new JRadioButtonMenuItem("42");
		fontSize42PI.setFont(menuFont);
		fontPopup.add(fontSize42PI);

		// Add menu items to the button group
		fontSizePopupGroup.add(fontSize12PI);
		fontSizePopupGroup.add(fontSize14PI);
		fontSizePopupGroup.add(fontSize16PI);
		fontSizePopupGroup.add(fontSize18PI);
		fontSizePopupGroup.add(fontSize20PI);
		fontSizePopupGroup.add(fontSize22PI);
		fontSizePopupGroup.add(fontSize24PI);
		fontSizePopupGroup.add(fontSize26PI);
		fontSizePopupGroup.add(fontSize28PI);
		fontSizePopupGroup.add(fontSize30PI);
		fontSizePopupGroup.add(fontSize32PI);
		fontSizePopupGroup.add(fontSize34PI);
		fontSizePopupGroup.add(fontSize36PI);
		fontSizePopupGroup.add(fontSize38PI);
		fontSizePopupGroup.add(fontSize40PI);
		fontSizePopupGroup.add(fontSize42PI);

		viewMenuPopup.add(fontPopup);

		// Window Submenu
		JMenuItem windowPopup = new JMenu("Window");
		windowPopup.setFont(menuFont);
		viewMenuPopup.add(windowPopup);

		// Panel Menu Item
		JMenuItem PanelPopup = new JMenuItem("Double Panel");
		PanelPopup.setFont(menuFont);
		windowPopup.add(PanelPopup);

		// Full Screen Menu Item
		JMenuItem fullScreenPopup = new JMenuItem("Full Screen");
		fullScreenPopup.setFont(menuFont);
		windowPopup.add(fullScreenPopup);

		// Always On Top Menu Popup Item
		JMenuItem alwaysOnTopPopup = new JMenuItem("Always On Top         ");
		alwaysOnTopPopup.setFont(menuFont);
		windowPopup.add(alwaysOnTopPopup);

		// Color Menu
		JMenu colorPopup = new JMenu("Color Themes            ");
		colorPopup.setFont(menuFont);

		ButtonGroup colorPopupGroup = new ButtonGroup();

		// Light Theme Menu Item Popup
		JMenuItem lightThemeItemPopup = new JRadioButtonMenuItem("Light Theme           ");
		lightThemeItemPopup.setFont(menuFont);
		colorPopup.add(lightThemeItemPopup);

		// Cobalt Theme Menu Item Popup
		JMenuItem cobaltThemeItemPopup = new JRadioButtonMenuItem("Cobalt");
		cobaltThemeItemPopup.setFont(menuFont);
		colorPopup.add(cobaltThemeItemPopup);

		// Monokai Theme Menu Item Popup
		JMenuItem monokaiThemePopupItem = new JRadioButtonMenuItem("Monokai");
		monokaiThemePopupItem.setFont(menuFont);
		colorPopup.add(monokaiThemePopupItem);

		// Old Paper Theme Menu Item Popup
		JMenuItem oldPaperThemeItemPopup = new JRadioButtonMenuItem("Old Paper");
		oldPaperThemeItemPopup.setFont(menuFont);
		colorPopup.add(oldPaperThemeItemPopup);

		// Sun Burst Theme Menu Item Popup
		JMenuItem sunBurstMenuPopupItem = new JRadioButtonMenuItem("Sunburst");
		sunBurstMenuPopupItem.setFont(menuFont);
		colorPopup.add(sunBurstMenuPopupItem);

		colorPopupGroup.add(lightThemeItemPopup);
		colorPopupGroup.add(cobaltThemeItemPopup);
		colorPopupGroup.add(oldPaperThemeItemPopup);
		colorPopupGroup.add(monokaiThemePopupItem);
		colorPopupGroup.add(sunBurstMenuPopupItem);

		viewMenuPopup.add(colorPopup);

		// add submenu to viewMenu in popup
		popupMenu.add(viewMenuPopup);

		// Separator
		popupMenu.add(new JSeparator());

		// About Menu Item
		JMenuItem aboutPopup = new JMenuItem("About");
		aboutPopup.setFont(menuFont);
		aboutPopup.setMnemonic(KeyEvent.VK_A);
		aboutPopup.setIcon(new ImageIcon(Window.class.getResource("/image_Package/logo16.png")));
		popupMenu.add(aboutPopup);

		// Status Bar
		JToolBar statusBar = new JToolBar();
		statusBar.setFloatable(false);
		// A GridLayout with default arguments makes one row of equal cells, so the title and
		// version panes split the status bar evenly.
		statusBar.setLayout(new GridLayout());
		mainFrame.add(statusBar, BorderLayout.SOUTH);

		// Font
		Font statusFont = new Font("Dialog", Font.PLAIN, 18);

		// Title Pane
		JTextPane titlePane = new JTextPane();
		titlePane.setVisible(true);
		titlePane.setFont(statusFont);
		titlePane.setFocusable(false);
		titlePane.setEditable(false);
		// The leading spaces indent the text inside the pane, because the status panes have no
		// inner border.
		titlePane.setText("  MassivEncryption");
		statusBar.add(titlePane);

		// Version Pane
		JTextPane versionPane = new JTextPane();
		versionPane.setFont(statusFont);
		versionPane.setFocusable(false);
		versionPane.setEditable(false);
		// The version text is built from appVersion, so changing the version string changes what
		// the status bar shows.
		versionPane.setText(" Version: Release " + appVersion);
		statusBar.add(versionPane);

		// Style Constants
		StyledDocument statusDoc = versionPane.getStyledDocument();
		SimpleAttributeSet statusAlignment = new SimpleAttributeSet();
		StyleConstants.setAlignment(statusAlignment, StyleConstants.ALIGN_CENTER);
		// The centering covers the document as it is now, from 0 to its current length. Replacing
		// the text later may bring back left alignment.
		statusDoc.setParagraphAttributes(0, statusDoc.getLength(), statusAlignment, false);

		// Search&Replace
		// Initialize Search Frame
		JFrame FindAndReplacePanel = new JFrame();

		// Font
		Font refreshFont = new Font("Dialog", Font.PLAIN, 18);

		// Layout
		FindAndReplacePanel.setLayout(new BorderLayout());
		FindAndReplacePanel.setIconImage(Toolkit.getDefaultToolkit()
				.getImage(Window.class.getResource("/image_Package/logo32.png")));
		// pack() below uses this preferred size, so the search window opens at 525x75 whatever its
		// contents need.
		FindAndReplacePanel.setPreferredSize(new Dimension(525, 75));
		// Disposing rather than exiting closes only the search window. The same frame object is
		// kept and can be shown again by the Find and Replace handlers.
		FindAndReplacePanel.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FindAndReplacePanel.setResizable(false);
		FindAndReplacePanel.setTitle("Search");
		// Kept above other windows so it stays visible while the editor underneath has focus.
		FindAndReplacePanel.setAlwaysOnTop(true);
		FindAndReplacePanel.setBackground(Color.white);

		// Panels
		JPanel refreshPanel = new JPanel();
		refreshPanel.setBackground(SystemColor.control);

		// Textbox find
		JTextField findTextfield = new JTextField(25);
		findTextfield.setBorder(new LineBorder(Color.lightGray));
		findTextfield.setPreferredSize(new Dimension(100, 25));
		findTextfield.setBackground(Color.white);
		findTextfield.setFont(refreshFont);

		// Label find
		JLabel findLabel = new JLabel();
		findLabel.setText("Find: ");
		findLabel.setFont(refreshFont);
		findLabel.setOpaque(true);
		findLabel.setPreferredSize(new Dimension(75, 25));
		findLabel.setBackground(SystemColor.control);

		// Button Find
		JButton findSearchButton = new JButton();
		findSearchButton.setText("Find");
		findSearchButton.setFont(refreshFont);
		findSearchButton.setPreferredSize(new Dimension(100, 25));

		// Button Find All
		JButton findAllButton = new JButton();
		findAllButton.setText("Find All");
		findAllButton.setFont(refreshFont);
		findAllButton.setPreferredSize(new Dimension(110, 25));

		// Textbox Replace
		JTextField replaceTextfield = new JTextField(25);
		replaceTextfield.setBorder(new LineBorder(Color.lightGray));
		replaceTextfield.setPreferredSize(new Dimension(100, 25));
		replaceTextfield.setBackground(Color.white);
		replaceTextfield.setFont(refreshFont);

		// Label Replace
		JLabel replaceLabel = new JLabel();
		replaceLabel.setText("Replace:");
		replaceLabel.setFont(refreshFont);
		replaceLabel.setOpaque(true);
		replaceLabel.setPreferredSize(new Dimension(60, 25));
		replaceLabel.setBackground(SystemColor.control);

		// Button Replace
		JButton replaceButton2 = new JButton();
		replaceButton2.setText("Replace");
		replaceButton2.setFont(refreshFont);
		replaceButton2.setPreferredSize(new Dimension(100, 25));

		// Button Replace All
		JButton replaceAllButton = new JButton();
		replaceAllButton.setText("Replace All");
		replaceAllButton.setFont(refreshFont);
		replaceAllButton.setPreferredSize(new Dimension(110, 25));

		// Textbox No Match
		JTextField noMatchTextField = new JTextField(48);
		noMatchTextField.setFont(refreshFont);
		noMatchTextField.setBorder(new LineBorder(SystemColor.control));
		noMatchTextField.setPreferredSize(new Dimension(100, 25));
		noMatchTextField.setForeground(Color.red);
		noMatchTextField.setBackground(SystemColor.control);
		noMatchTextField.setEditable(false);

		// A plain JPanel uses FlowLayout, which ignores the BorderLayout constraints passed below.
		// The components are laid out in the order they are added, wrapping across rows.
		FindAndReplacePanel.add(refreshPanel, BorderLayout.CENTER);

		// Add components to refresh panel
		refreshPanel.add(findLabel, BorderLayout.WEST);
		refreshPanel.add(findTextfield, BorderLayout.EAST);
		refreshPanel.add(findSearchButton, BorderLayout.EAST);
		refreshPanel.add(findAllButton, BorderLayout.EAST);

		refreshPanel.add(replaceLabel, BorderLayout.WEST);
		refreshPanel.add(replaceTextfield, BorderLayout.EAST);
		refreshPanel.add(replaceButton2, BorderLayout.EAST);
		refreshPanel.add(replaceAllButton, BorderLayout.EAST);

		refreshPanel.add(noMatchTextField, BorderLayout.WEST);

		// Pack the panel to set optimal size
		FindAndReplacePanel.pack();

		// Position the Search Console at the Center of the Screen
		FindAndReplacePanel.setLocationRelativeTo(null);

		// Initialize the highlighter
		DefaultHighlighter highlighter = new DefaultHighlighter();
		// The three painters supply the colors the search listeners use. Each listener receives
		// them in the same order: painter2, painter3, then painter1.
		DefaultHighlighter.DefaultHighlightPainter painter1 = new DefaultHighlighter.DefaultHighlightPainter(Color.decode("#f85f8b"));
		DefaultHighlighter.DefaultHighlightPainter painter2 = new DefaultHighlighter.DefaultHighlightPainter(Color.decode("#ffbf26"));
		DefaultHighlighter.DefaultHighlightPainter painter3 = new DefaultHighlighter.DefaultHighlightPainter(Color.decode("#ffe792"));
		// Only the left editor gets this highlighter. The right editor keeps its default
		// highlighter.
		leftTextArea.setHighlighter(highlighter); // Set highlighter for MainTextArea

		// Search frame window listener
		FindAndReplacePanel.addWindowListener(
				new ThemeOnCloseListener(this,
						findTextfield, replaceTextfield,
						lightThemeItem, cobaltThemeItem, oldPaperThemeItem, monokaiThemeItem, sunBurstMenuItem,
						leftTextArea, rightTextArea));

		// Listener for find field
		findTextfield.getDocument()
				.addDocumentListener(new HighlightDocumentListener(this,
						lightThemeItem,
						leftTextArea, rightTextArea, findTextfield, replaceTextfield, noMatchTextField, painter2,
						oldPaperThemeItem, painter3, painter1));

		// Listeners for find field word
		findTextfield.addActionListener(new HighlightSearchListener(this,
				lightThemeItem,
				leftTextArea, rightTextArea, findTextfield, replaceTextfield, noMatchTextField, painter2,
				oldPaperThemeItem, painter3, painter1));

		// Find button
		findSearchButton.addActionListener(new ModeHighlightListener(this,
				lightThemeItem,
				leftTextArea, rightTextArea, findTextfield, replaceTextfield, noMatchTextField, painter2,
				oldPaperThemeItem, painter3, painter1));

		// Find All button
		findAllButton.addActionListener(new FindActionListener(this,
				lightThemeItem,
				leftTextArea, rightTextArea, findTextfield, replaceTextfield, noMatchTextField, painter2,
				oldPaperThemeItem, painter3, painter1));

		// Replace button
		replaceButton2.addActionListener(new SearchListener(this,
				lightThemeItem,
				leftTextArea, rightTextArea, findTextfield, replaceTextfield, noMatchTextField, painter2,
				oldPaperThemeItem, painter3, painter1));

		// Replace All button
		replaceAllButton.addActionListener(new FindWrapActionListener(this,
				lightThemeItem,
				leftTextArea, rightTextArea, findTextfield, replaceTextfield, noMatchTextField, painter2,
				oldPaperThemeItem, painter3, painter1));

		// The settings file is resolved before the file, save and exit listeners are built,
		// because they all take configFile as a constructor argument.
		File configFile = initSettings(false);

		// Undo/Redo Manager Initialization
		// Undo Manager
		UndoManager leftUndoManager = new UndoManager();
		// Each editor keeps up to 2048 undoable edits. When the limit is reached, the oldest edits
		// are dropped first.
		leftUndoManager.setLimit(2048); // Set the limit for the number of edits
		// The undo manager follows the current document. If a handler replaces the document, it
		// has to register the manager with the new one.
		leftTextArea.getDocument().addUndoableEditListener(leftUndoManager);

		// Undo Manager
		UndoManager rightUndoManager = new UndoManager();
		rightUndoManager.setLimit(2048); // Set the limit for the number of edits
		rightTextArea.getDocument().addUndoableEditListener(rightUndoManager);

		// Initialize password field for algorithm
		JPasswordField leftPasswordField = new JPasswordField(32);
		leftPasswordField.setFont(leftTextArea.getFont());
		leftPasswordField.setPreferredSize(new Dimension(256, 28));
		// The ancestor listener exists so the field can take focus when it is shown, for example
		// inside a dialog.
		leftPasswordField.addAncestorListener(new FocusOnAncestorListener());

		JPasswordField rightPasswordField = new JPasswordField(32);
		rightPasswordField.setFont(rightTextArea.getFont());
		rightPasswordField.setPreferredSize(new Dimension(256, 28));
		rightPasswordField.addAncestorListener(new FocusOnAncestorListener());

		JPasswordField licensePasswordField = new JPasswordField(64);
		licensePasswordField.setFont(leftTextArea.getFont());
		licensePasswordField.setPreferredSize(new Dimension(512, 28));
		licensePasswordField.addAncestorListener(new FocusOnAncestorListener());
		// Echo character '\0' turns masking off, so the license text is visible as it is typed.
		licensePasswordField.setEchoChar('\0');

		// Line Numbers
		LineNumberView lineNumbers1 = new LineNumberView(leftTextArea);
		// The line number view is the scroll pane's row header, so it scrolls vertically along
		// with the text.
		scrollPane1.setRowHeaderView(lineNumbers1);

		LineNumberView lineNumbers2 = new LineNumberView(rightTextArea);
		scrollPane2.setRowHeaderView(lineNumbers2);

		// Set Up TextHighlighters
		highlightColor = Color.decode("#c1cfe7");
		areaHighlighter = new TextHighlighter(leftTextArea, highlightColor);
		area1Highlighter = new TextHighlighter(rightTextArea, highlightColor);

		// Tooltip background color
		UIManager.put("ToolTip.background", new ColorUIResource(Color.decode("#cce8ff")));

		// These are reset to empty strings on each construction, so a new Window does not inherit
		// names left by an earlier one.
		firstFileName = "";
		currentFileName = "";
		algorithmName = "";

		// Initialize Flags
		firstLaunch = true;
		doublePanel = false;
		passwordSet = false;
		alwaysOnTop = false;
		decryptDone = false;
		// wrapText starts false here even though the Wrap Text item starts selected and both
		// editors begin with wrapping on. This flag does not track that menu item.
		wrapText = false;

		// resetAll runs before any algorithm item listener is attached, so changes it makes to the
		// algorithm selection do not fire the handlers below.
		resetAll(titlePane, versionPane, leftTabbedPane, rightTabbedPane, leftTextArea, rightTextArea,
				leftUndoManager, rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem);

		// New File Action Listeners
		newMenuItem.addActionListener(new MatrixViewActionListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, versionPane, rightTabbedPane, rightTextArea, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
				marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// The menu item, toolbar button and popup item for one action each get their own listener
		// class, with the same arguments.
		newButton.addActionListener(new NewFileListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, versionPane, rightTabbedPane, rightTextArea, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		newPopupItem.addActionListener(new FileActionListener2(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, versionPane, rightTabbedPane, rightTextArea, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// Open Text Action Listeners
		openMenuItem.addActionListener(new MatrixLoadActionListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, leftUndoManager,
				leftPasswordField, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTabbedPane,
				rightTextArea, rightUndoManager, rightPasswordField));

		openButton.addActionListener(new SaveWithUndoListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, leftUndoManager,
				leftPasswordField, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTabbedPane,
				rightTextArea, rightUndoManager, rightPasswordField));

		openPopupItem.addActionListener(new MatrixActionListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, leftUndoManager,
				leftPasswordField, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTabbedPane,
				rightTextArea, rightUndoManager, rightPasswordField));

		// Close File Action Listeners
		closeMenuItem.addActionListener(new CloseFileListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, versionPane, rightTabbedPane, rightTextArea, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		closeButton.addActionListener(new MatrixLoadListener2(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, versionPane, rightTabbedPane, rightTextArea, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		closePopupItem.addActionListener(new ReloadAllListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, versionPane, rightTabbedPane, rightTextArea, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// Close All Action Listeners
		closeAllMenuItem.addActionListener(new CloseAllListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, rightTabbedPane, rightTextArea, versionPane, leftUndoManager,
				rightUndoManager, leftPasswordField, rightPasswordField,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// Reload Text Action Listeners
		reloadMenuItem.addActionListener(new ReloadListener(this,
				titlePane, leftTabbedPane, leftTextArea, leftUndoManager,
				leftPasswordField, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTabbedPane,
				rightTextArea, rightUndoManager, rightPasswordField));

		reloadButton.addActionListener(new PasswordActionListener(this,
				titlePane, leftTabbedPane, leftTextArea, leftUndoManager,
				leftPasswordField, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTabbedPane,
				rightTextArea, rightUndoManager, rightPasswordField));

		// Save File Action Listeners
		// Save File
		saveMenuItem.addActionListener(new SaveListener(this,
				leftTabbedPane,
				configFile, leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		saveButton.addActionListener(new SaveDocumentCopyListener(this,
				leftTabbedPane,
				configFile, leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		savePopupItem.addActionListener(new SaveDocumentListener(this,
				leftTabbedPane,
				configFile, leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		// Save As
		saveAsMenuItem
				.addActionListener(new MatrixLoadListener(this,
						configFile,
						leftTabbedPane,
						leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		saveAsButton
				.addActionListener(new MatrixOpenActionListener(this,
						configFile,
						leftTabbedPane,
						leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		saveAsPopupItem
				.addActionListener(new MatrixReloadListener(this,
						configFile,
						leftTabbedPane,
						leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		// Save All
		saveAllMenuItem.addActionListener(new SaveActionListener(this,
				leftTabbedPane,
				configFile, leftTextArea, titlePane, rightTabbedPane, rightTextArea));

		// New Window Launcher Menu Item
		newWindowMenu.addActionListener(new IgnoringIoActionListener(this));

		// Run Command Menu Item Listener
		runMenuItem.addActionListener(new FileActionListener(this));

		// Exit Listeners
		exitMenuItem.addActionListener(new MatrixLoadAction(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, rightTabbedPane, rightTextArea, toolBar,
				statusBar, LineNumbersCheckBox,
				lightThemeItem, cobaltThemeItem, oldPaperThemeItem, monokaiThemeItem, sunBurstMenuItem,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
				marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		tExitButton.addActionListener(new ExitButtonListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, rightTabbedPane, rightTextArea, toolBar,
				statusBar, LineNumbersCheckBox,
				lightThemeItem, cobaltThemeItem, oldPaperThemeItem, monokaiThemeItem, sunBurstMenuItem,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
				marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		mainFrame.addWindowListener(new ExitWindowListener(this,
				configFile,
				leftTabbedPane, leftTextArea, titlePane, rightTabbedPane, rightTextArea, toolBar,
				statusBar, LineNumbersCheckBox,
				lightThemeItem, cobaltThemeItem, oldPaperThemeItem, monokaiThemeItem, sunBurstMenuItem,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
				marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// Undo Listeners
		undoMenuItem.addActionListener(new UndoMenuListener(this, leftUndoManager, rightUndoManager));
		undoButton.addActionListener(new UndoButtonListener(this, leftUndoManager, rightUndoManager));
		undoPopupItem.addActionListener(new UndoPopupListener(this, leftUndoManager, rightUndoManager));

		// Redo Listeners
		redoMenuItem.addActionListener(new RedoMenuListener(this, leftUndoManager, rightUndoManager));
		redoButton.addActionListener(new RedoButtonListener(this, leftUndoManager, rightUndoManager));
		redoPopupItem.addActionListener(new RedoPopupListener(this, leftUndoManager, rightUndoManager));

		// Cut Listeners
		cutMenuItem.addActionListener(new CutMenuListener(this, leftTextArea, rightTextArea));
		cutButton.addActionListener(new CutButtonListener(this, leftTextArea, rightTextArea));
		cutPopupItem.addActionListener(new CutPopupListener(this, leftTextArea, rightTextArea));

		// Copy Listeners
		copyMenuItem.addActionListener(new CopyMenuListener(this, leftTextArea, rightTextArea));
		copyButton.addActionListener(new CopyButtonListener(this, leftTextArea, rightTextArea));
		copyPopupItem.addActionListener(new CopyPopupListener(this, leftTextArea, rightTextArea));

		// Paste Listeners
		pasteMenuItem.addActionListener(new PasteMenuListener(this, leftTextArea, rightTextArea));
		pasteButton.addActionListener(new PasteButtonListener(this, leftTextArea, rightTextArea));
		pastePopupItem.addActionListener(new PastePopupListener(this, leftTextArea, rightTextArea));

		// Wrap Text Listener
		wrapTextMenuItem.addItemListener(event -> {
			// The wrap state is applied to both editors together, so the two panels always share
			// one wrap setting.
			if (event.getStateChange() == ItemEvent.SELECTED) {
				leftTextArea.setLineWrap(true);
				leftTextArea.setWrapStyleWord(true);
				rightTextArea.setLineWrap(true);
				rightTextArea.setWrapStyleWord(true);
				return;
			}
			leftTextArea.setLineWrap(false);
			leftTextArea.setWrapStyleWord(false);
			rightTextArea.setLineWrap(false);
			rightTextArea.setWrapStyleWord(false);
		});

		// Select All Listeners
		selectAllMenuItem.addActionListener(new SelectAllMenuListener(this, leftTextArea, rightTextArea));
		selectAllPopup.addActionListener(new SelectAllPopupListener(this, leftTextArea, rightTextArea));

		// Find Listeners
		findMenuItem.addActionListener(new FindMenuListener(this, leftTextArea, rightTextArea, FindAndReplacePanel,
				refreshPanel, findTextfield, replaceTextfield, findLabel, replaceLabel, noMatchTextField,
				findSearchButton, findAllButton, replaceButton2, replaceAllButton));
		tFindButton.addActionListener(new FindButtonListener(this, leftTextArea, rightTextArea, FindAndReplacePanel,
				refreshPanel, findTextfield, replaceTextfield, findLabel, replaceLabel, noMatchTextField,
				findSearchButton, findAllButton, replaceButton2, replaceAllButton));
		findPopupItem.addActionListener(new FindPopupListener(this, leftTextArea, rightTextArea, FindAndReplacePanel,
				refreshPanel, findTextfield, replaceTextfield, findLabel, replaceLabel, noMatchTextField,
				findSearchButton, findAllButton, replaceButton2, replaceAllButton));

		// Replace Listeners
		replaceMenuItem.addActionListener(new ReplaceMenuListener(this, leftTextArea, rightTextArea,
				FindAndReplacePanel, refreshPanel, findTextfield, replaceTextfield, findLabel, replaceLabel,
				noMatchTextField, findSearchButton, findAllButton, replaceButton2, replaceAllButton));
		tReplaceButton.addActionListener(new ReplaceButtonListener(this, leftTextArea, rightTextArea,
				FindAndReplacePanel, refreshPanel, findTextfield, replaceTextfield, findLabel, replaceLabel,
				noMatchTextField, findSearchButton, findAllButton, replaceButton2, replaceAllButton));
		replacePopupItem.addActionListener(new ReplacePopupListener(this, leftTextArea, rightTextArea,
				FindAndReplacePanel, refreshPanel, findTextfield, replaceTextfield, findLabel, replaceLabel,
				noMatchTextField, findSearchButton, findAllButton, replaceButton2, replaceAllButton));

		// Password Listeners
		passwordLoad.addActionListener(new PasswordMenuListener(this, leftPasswordField, rightPasswordField));
		tPasswordButton.addActionListener(new PasswordButtonListener(this, leftPasswordField, rightPasswordField));
		passwordPopup.addActionListener(new PasswordPopupListener(this, leftPasswordField, rightPasswordField));

		// Encrypt Listeners
		encryptMenuItem.addActionListener(new EncryptMenuListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));
		tEncryptButton.addActionListener(new EncryptButtonListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));
		encryptPopupItem.addActionListener(new EncryptPopupListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));

		// Decrypt Listeners
		decryptMenuItem.addActionListener(new DecryptMenuListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));
		tDecryptButton.addActionListener(new DecryptButtonListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));
		decryptPopupItem.addActionListener(new DecryptPopupListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));

		// Single Algorithm Listeners, menu and popup kept in sync
		marsItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				marsPopup.setSelected(true);
				// firstActive picks the left editor. Otherwise hasSelectionInArea1 picks the right
				// one. If neither is set, the status is left alone, but the algorithm name is
				// still recorded.
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				// algorithmName is only assigned by the single-algorithm handlers. It remembers
				// the last single choice while a cascade is selected.
				algorithmName = "MARS";
			}
		});
		marsPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				marsItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "MARS";
			}
		});
		rc6Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				RC6Popup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "RC6";
			}
		});
		RC6Popup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rc6Item.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "RC6";
			}
		});
		rijndaelItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rijndaelPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "Rijndael";
			}
		});
		rijndaelPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rijndaelItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "Rijndael";
			}
		});
		serpentItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				serpentPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "Serpent";
			}
		});
		serpentPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				serpentItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "Serpent";
			}
		});
		twofishItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				twofishPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "Twofish";
			}
		});
		twofishPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				twofishItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				algorithmName = "Twofish";
			}
		});

		// Cascade Algorithm Listeners
		marsSerpentItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				marsSerpentPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
					return;
				}
				if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
			}
		});
		marsSerpentPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				marsSerpentItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				// After a cascade is picked from the popup, the last single algorithm is passed on
				// for syncing. If no single algorithm has been chosen since startup, algorithmName
				// is still "".
				syncSingleAlgorithm(algorithmName, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
						marsPopup, RC6Popup, rijndaelPopup, serpentPopup, twofishPopup);
			}
		});
		rc6RijndaelItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rc6RijndaelPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
					return;
				}
				if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
			}
		});
		rc6RijndaelPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rc6RijndaelItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				syncSingleAlgorithm(algorithmName, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
						marsPopup, RC6Popup, rijndaelPopup, serpentPopup, twofishPopup);
			}
		});
		rijndaelTwofishItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rijndaelTwofishPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
					return;
				}
				if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
			}
		});
		rijndaelTwofishPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				rijndaelTwofishItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				syncSingleAlgorithm(algorithmName, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
						marsPopup, RC6Popup, rijndaelPopup, serpentPopup, twofishPopup);
			}
		});
		serpentRijndaelItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				serpentRijndaelPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
					return;
				}
				if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
			}
		});
		serpentRijndaelPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				serpentRijndaelItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				syncSingleAlgorithm(algorithmName, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
						marsPopup, RC6Popup, rijndaelPopup, serpentPopup, twofishPopup);
			}
		});
		twofishMarsItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				twofishMarsPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
					return;
				}
				if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
			}
		});
		twofishMarsPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				twofishMarsItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (hasSelectionInArea1) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				syncSingleAlgorithm(algorithmName, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
						marsPopup, RC6Popup, rijndaelPopup, serpentPopup, twofishPopup);
			}
		});

		// Toolbar visibility
		toolbarItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				toolBar.setVisible(true);
				toolbarPopup.setSelected(true);
				return;
			}
			toolBar.setVisible(false);
			toolbarPopup.setSelected(false);
		});
		toolbarPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				toolBar.setVisible(true);
				toolbarItem.setSelected(true);
				return;
			}
			toolBar.setVisible(false);
			toolbarItem.setSelected(false);
		});

		// Status bar visibility
		statusBarItem.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				statusBar.setVisible(true);
				statusBarPopup.setSelected(true);
				return;
			}
			statusBar.setVisible(false);
			statusBarPopup.setSelected(false);
		});
		statusBarPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				statusBar.setVisible(true);
				statusBarItem.setSelected(true);
				return;
			}
			statusBar.setVisible(false);
			statusBarItem.setSelected(false);
		});

		// Line numbers visibility
		LineNumbersCheckBox.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				// With line numbers shown, the left inset is 5 pixels. Without them it is 10, so
				// the text does not touch the viewport edge.
				leftTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
				rightTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
				scrollPane1.setRowHeaderView(lineNumbers1);
				scrollPane2.setRowHeaderView(lineNumbers2);
				lineNumbersPopup.setSelected(true);
				return;
			}
			leftTextArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			rightTextArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			// A null row header view removes the line number column. The LineNumberView objects
			// are kept so they can be put back.
			scrollPane1.setRowHeaderView(null);
			scrollPane2.setRowHeaderView(null);
			lineNumbersPopup.setSelected(false);
		});
		lineNumbersPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				leftTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
				rightTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
				scrollPane1.setRowHeaderView(lineNumbers1);
				scrollPane2.setRowHeaderView(lineNumbers2);
				LineNumbersCheckBox.setSelected(true);
				return;
			}
			leftTextArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			rightTextArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			scrollPane1.setRowHeaderView(null);
			scrollPane2.setRowHeaderView(null);
			LineNumbersCheckBox.setSelected(false);
		});

		// Double Panel Listeners
		panelMenuItem.addActionListener(new DoublePanelMenuListener(this, splitPane, leftTextArea, tImageViewerButton,
				titlePane, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTextArea));
		tImageViewerButton.addActionListener(new DoublePanelButtonListener(this, splitPane, leftTextArea,
				tImageViewerButton, titlePane, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
				marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem,
				rightTextArea));
		PanelPopup.addActionListener(new DoublePanelPopupListener(this, splitPane, leftTextArea, tImageViewerButton,
				titlePane, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightTextArea));

		// Tab Mouse Listeners
		leftTabbedPane.addMouseListener(new LeftTabMouseListener(this, splitPane, leftTextArea, tImageViewerButton,
				titlePane, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));
		rightTabbedPane.addMouseListener(new RightTabMouseListener(this, splitPane, rightTextArea,
				tImageViewerButton, titlePane, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem,
				marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// Full Screen Listeners
		fullScreenItem.addActionListener(new FullScreenMenuListener(this));
		fullScreenPopup.addActionListener(new FullScreenPopupListener(this));

		// Always On Top Listeners
		alwaysOnTopItem.addActionListener(new AlwaysOnTopMenuListener(this, pinButton));
		pinButton.addActionListener(new AlwaysOnTopButtonListener(this, pinButton));
		alwaysOnTopPopup.addActionListener(new AlwaysOnTopPopupListener(this, pinButton));

		// Font Size Listeners
		fontSize12Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				// The new size keeps the left editor's font name and style and is applied to both
				// editors. For example, Consolas plain 20 becomes Consolas plain 12.
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 12);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize12PI.setSelected(true);
			}
		});
		// The popup size items only select the matching menu item. The menu item's listener
		// changes the font and mirrors the selection back.
		fontSize12PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize12Item.setSelected(true);
			}
		});
		fontSize14Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 14);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize14PI.setSelected(true);
			}
		});
		fontSize14PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize14Item.setSelected(true);
			}
		});
		fontSize16Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 16);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize16PI.setSelected(true);
			}
		});
		fontSize16PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize16Item.setSelected(true);
			}
		});
		fontSize18Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 18);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize18PI.setSelected(true);
			}
		});
		fontSize18PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize18Item.setSelected(true);
			}
		});
		fontSize20Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 20);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize20PI.setSelected(true);
			}
		});
		fontSize20PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize20Item.setSelected(true);
			}
		});
		fontSize22Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 22);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize22PI.setSelected(true);
			}
		});
		fontSize22PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize22Item.setSelected(true);
			}
		});
		fontSize24Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 24);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize24PI.setSelected(true);
			}
		});
		fontSize24PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize24Item.setSelected(true);
			}
		});
		fontSize26Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 26);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize26PI.setSelected(true);
			}
		});
		fontSize26PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize26Item.setSelected(true);
			}
		});
		fontSize28Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 28);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize28PI.setSelected(true);
			}
		});
		fontSize28PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize28Item.setSelected(true);
			}
		});
		fontSize30Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 30);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize30PI.setSelected(true);
			}
		});
		fontSize30PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize30Item.setSelected(true);
			}
		});
		fontSize32Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 32);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize32PI.setSelected(true);
			}
		});
		fontSize32PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize32Item.setSelected(true);
			}
		});
		fontSize34Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 34);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize34PI.setSelected(true);
			}
		});
		fontSize34PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize34Item.setSelected(true);
			}
		});
		fontSize36Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 36);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize36PI.setSelected(true);
			}
		});
		fontSize36PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize36Item.setSelected(true);
			}
		});
		fontSize38Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 38);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize38PI.setSelected(true);
			}
		});
		fontSize38PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize38Item.setSelected(true);
			}
		});
		fontSize40Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 40);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize40PI.setSelected(true);
			}
		});
		fontSize40PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize40Item.setSelected(true);
			}
		});
		fontSize42Item.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 42);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize42PI.setSelected(true);
			}
		});
		fontSize42PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				fontSize42Item.setSelected(true);
			}
		});

		// Color Theme Listeners
		lightThemeItem.addItemListener(event -> onLightThemeSelected(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, lightThemeItemPopup, event));
		lightThemeItemPopup.addItemListener(event -> onLightThemePopupSelected(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, lightThemeItem, event));
		cobaltThemeItem.addItemListener(event -> onCobaltThemeSelected(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, cobaltThemeItemPopup, event));
		cobaltThemeItemPopup.addItemListener(event -> onCobaltThemePopupSelected(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, cobaltThemeItem, event));
		monokaiThemeItem.addItemListener(event -> onMonokaiThemeSelected(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, monokaiThemePopupItem, event));
		monokaiThemePopupItem.addItemListener(event -> onMonokaiThemePopupSelected(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, monokaiThemeItem, event));
		oldPaperThemeItem.addItemListener(event -> onOldPaperThemeSelected(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, oldPaperThemeItemPopup, event));
		oldPaperThemeItemPopup.addItemListener(event -> onOldPaperThemePopupSelected(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, oldPaperThemeItem,
				event));
		sunBurstMenuItem.addItemListener(event -> onSunburstThemeSelected(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, sunBurstMenuPopupItem, event));
		sunBurstMenuPopupItem.addItemListener(event -> onSunburstThemePopupSelected(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, sunBurstMenuItem, event));

		// Help Listeners
		systemInfoItem.addActionListener(new SystemInfoListener(this));
		enterLicenseItem.addActionListener(new EnterLicenseListener(this, licensePasswordField));
		checkUpdatesItem.addActionListener(new CheckUpdatesListener(this));
		aboutItem.addActionListener(new AboutMenuListener(this));
		tMessageButton.addActionListener(new MessageButtonListener(this));
		aboutPopup.addActionListener(new AboutPopupListener(this));

		// Go To Top / Bottom Listeners
		tUpButton.addActionListener(new GoToTopListener(this, leftTextArea, rightTextArea));
		tDownButton.addActionListener(new GoToBottomListener(this, leftTextArea, rightTextArea));

		// Ctrl + mouse wheel changes the font size, otherwise the wheel scrolls
		leftTextArea.addMouseWheelListener(event -> {
			if (event.isControlDown()) {
				// A negative unit count means the wheel moved up, which enlarges the font by 2. A
				// positive count shrinks it by 2. For example, size 20 with a wheel-up moves to
				// 22, and the 22 menu item applies it.
				int unitsToScroll = event.getUnitsToScroll();
				int size = leftTextArea.getFont().getSize();
				if (unitsToScroll < 0) {
					size += 2;
				} else if (unitsToScroll > 0) {
					size -= 2;
				}
				// Sizes outside 12 to 42 change nothing, so the wheel stops at the ends of the
				// menu range. An odd size matches no item and is also ignored.
				if (size >= 12 && size <= 42) {
					if (size == 12) {
						// Selecting the menu item routes the change through its listener, which
						// sets both editors and the popup item. An item that is already selected
						// fires no event.
						fontSize12Item.setSelected(true);
						return;
					}
					if (size == 14) {
						fontSize14Item.setSelected(true);
						return;
					}
					if (size == 16) {
						fontSize16Item.setSelected(true);
						return;
					}
					if (size == 18) {
						fontSize18Item.setSelected(true);
						return;
					}
					if (size == 20) {
						fontSize20Item.setSelected(true);
						return;
					}
					if (size == 22) {
						fontSize22Item.setSelected(true);
						return;
					}
					if (size == 24) {
						fontSize24Item.setSelected(true);
						return;
					}
					if (size == 26) {
						fontSize26Item.setSelected(true);
						return;
					}
					if (size == 28) {
						fontSize28Item.setSelected(true);
						return;
					}
					if (size == 30) {
						fontSize30Item.setSelected(true);
						return;
					}
					if (size == 32) {
						fontSize32Item.setSelected(true);
						return;
					}
					if (size == 34) {
						fontSize34Item.setSelected(true);
						return;
					}
					if (size == 36) {
						fontSize36Item.setSelected(true);
						return;
					}
					if (size == 38) {
						fontSize38Item.setSelected(true);
						return;
					}
					if (size == 40) {
						fontSize40Item.setSelected(true);
						return;
					}
					if (size == 42) {
						fontSize42Item.setSelected(true);
						return;
					}
				}
			} else {
				// The parent is the scroll pane's viewport. Sending the event there lets the
				// scroll pane scroll as usual.
				leftTextArea.getParent().dispatchEvent(event);
			}
		});
		rightTextArea.addMouseWheelListener(event -> {
			if (event.isControlDown()) {
				int unitsToScroll = event.getUnitsToScroll();
				int size = rightTextArea.getFont().getSize();
				if (unitsToScroll < 0) {
					size += 2;
				} else if (unitsToScroll > 0) {
					size -= 2;
				}
				if (size >= 12 && size <= 42) {
					if (size == 12) {
						fontSize12Item.setSelected(true);
						return;
					}
					if (size == 14) {
						fontSize14Item.setSelected(true);
						return;
					}
					if (size == 16) {
						fontSize16Item.setSelected(true);
						return;
					}
					if (size == 18) {
						fontSize18Item.setSelected(true);
						return;
					}
					if (size == 20) {
						fontSize20Item.setSelected(true);
						return;
					}
					if (size == 22) {
						fontSize22Item.setSelected(true);
						return;
					}
					if (size == 24) {
						fontSize24Item.setSelected(true);
						return;
					}
					if (size == 26) {
						fontSize26Item.setSelected(true);
						return;
					}
					if (size == 28) {
						fontSize28Item.setSelected(true);
						return;
					}
					if (size == 30) {
						fontSize30Item.setSelected(true);
						return;
					}
					if (size == 32) {
						fontSize32Item.setSelected(true);
						return;
					}
					if (size == 34) {
						fontSize34Item.setSelected(true);
						return;
					}
					if (size == 36) {
						fontSize36Item.setSelected(true);
						return;
					}
					if (size == 38) {
						fontSize38Item.setSelected(true);
						return;
					}
					if (size == 40) {
						fontSize40Item.setSelected(true);
						return;
					}
					if (size == 42) {
						fontSize42Item.setSelected(true);
						return;
					}
				}
			} else {
				rightTextArea.getParent().dispatchEvent(event);
			}
		});

		// Focus Listeners
		leftTextArea.addFocusListener(new LeftFocusListener(this, leftTabbedPane, versionPane, titlePane,
				leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));
		rightTextArea.addFocusListener(new RightFocusListener(this, rightTabbedPane, versionPane, titlePane,
				rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem,
				rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem));

		// Caret Listeners
		leftTextArea.addCaretListener(new LeftCaretListener(this, titlePane, leftTextArea, marsItem, rc6Item,
				rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem,
				serpentRijndaelItem, twofishMarsItem));
		rightTextArea.addCaretListener(new RightCaretListener(this, titlePane, rightTextArea, marsItem, rc6Item,
				rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem,
				serpentRijndaelItem, twofishMarsItem));

		// Apply saved settings
		doublePanel = applySavedSettings(toolbarItem, toolbarPopup, statusBarItem, statusBarPopup,
				LineNumbersCheckBox, lineNumbersPopup, fontSize12Item, fontSize14Item, fontSize16Item, fontSize18Item,
				fontSize20Item, fontSize22Item, fontSize24Item, fontSize26Item, fontSize28Item, fontSize30Item,
				fontSize32Item, fontSize34Item, fontSize36Item, fontSize38Item, fontSize40Item, fontSize42Item,
				fontSize12PI, fontSize14PI, fontSize16PI, fontSize18PI, fontSize20PI, fontSize22PI, fontSize24PI,
				fontSize26PI, fontSize28PI, fontSize30PI, fontSize32PI, fontSize34PI, fontSize36PI, fontSize38PI,
				fontSize40PI, fontSize42PI, lightThemeItem, lightThemeItemPopup, cobaltThemeItem,
				cobaltThemeItemPopup, oldPaperThemeItem, oldPaperThemeItemPopup, monokaiThemeItem,
				monokaiThemePopupItem, sunBurstMenuItem, sunBurstMenuPopupItem, leftTextArea, marsItem, marsPopup,
				rc6Item, RC6Popup, rijndaelItem, rijndaelPopup, serpentItem, serpentPopup, twofishItem, twofishPopup,
				marsSerpentItem, marsSerpentPopup, rc6RijndaelItem, rc6RijndaelPopup, rijndaelTwofishItem,
				rijndaelTwofishPopup, serpentRijndaelItem, serpentRijndaelPopup, twofishMarsItem, twofishMarsPopup,
				mainPanel, splitPane, doublePanel, tImageViewerButton);
		// The frame is shown only after everything is built and configured, so it does not appear
		// half-initialized.
		mainFrame.setVisible(true);
		// requestFocusInWindow only works on a displayable component, so this call has to come
		// after setVisible.
		leftTextArea.requestFocusInWindow();
	}
}
