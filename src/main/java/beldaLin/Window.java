package beldaLin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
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
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.ColorUIResource;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import codec.HexBase64Codec;
import galneTec.MARS_Algorithm;
import galneTec.Rc6Cipher;
import galneTec.Rijndael_Algorithm;
import galneTec.Serpent_Algorithm;
import galneTec.Twofish_Algorithm;
import galneTec.Whirlpool_Algorithm;
import text_Package.LineNumberView;
import text_Package.TextHighlighter;

public class Window {
	/**
	 * Frame that every static method uses as dialog parent, title holder and wait-cursor owner.
	 * initialize assigns a new frame on each construction, so the static helpers act on the most
	 * recently built window.
	 */
	public static JFrame mainFrame;

	/**
	 * File behind the left editor, or null while that text has never been opened, reloaded or
	 * saved under a name. openFile, reloadFile and the Save As branch of saveFile set it when the
	 * left editor is the one concerned, and resetAll sets it back to null, after which
	 * detectSyntax reports Text.
	 */
	public static File firstFile;

	/**
	 * Right-editor counterpart of firstFile, set by the same methods when secondActive applies or
	 * the document is "Matrix Reloaded", and cleared by resetAll.
	 */
	public static File secondFile;

	/**
	 * Password string held for the left editor. resetAll, openFile and reloadFile set it back to
	 * the empty string, so a cleared or newly loaded text does not reuse the previous key.
	 * encryptText and decryptText return at once when the password they are handed is empty.
	 */
	public static String firstPassword;

	/**
	 * Right-editor counterpart of firstPassword, cleared by the same three methods when the right
	 * editor is the one reset, opened or reloaded.
	 */
	public static String secondPassword;

	// Name of the selected single algorithm
	private static String algorithmName;

	// Application Version
	private static String appVersion = "3.5";

	// Main Text Highlighter
	public static TextHighlighter leftHighlighter;

	// Secondary Text Highlighter
	public static TextHighlighter rightHighlighter;

	// Highlight Color
	public static Color highlightColor;

	/**
	 * True after encryptText succeeds while firstActive is set. decryptText, resetAll, openFile
	 * and reloadFile set it back to false, so it records whether the left text currently holds
	 * encoded cipher output.
	 */
	public static boolean area1Encrypted;

	/**
	 * Right-editor counterpart of area1Encrypted, changed by the same methods when secondActive
	 * decides the target.
	 */
	public static boolean area2Encrypted;

	/**
	 * Outcome of the last save prompt for the "Matrix" document. confirmSave sets it true after No
	 * and false after Yes, Cancel or closing the dialog, and resetAll clears it.
	 */
	public static boolean firstDiscarded;

	/**
	 * Same record for the "Matrix Reloaded" document, kept by confirmSave and cleared by resetAll.
	 */
	public static boolean secondDiscarded;

	/**
	 * True until the first resetAll call of a construction. While it is set, resetAll empties both
	 * editors instead of only the active one, and then clears it.
	 */
	public static boolean firstLaunch;

	/**
	 * Set when a document is new, opened or saved. It is cleared by updateTitleDirty at the first
	 * edit, once the "* " marker has been added.
	 */
	public static boolean firstUnchanged;

	/**
	 * Right-editor counterpart of firstUnchanged. It is set when the right document is new, opened
	 * or saved, and cleared by updateTitleDirty after it adds the marker.
	 */
	public static boolean secondUnchanged;

	// Double panel flag
	public static boolean doublePanel;

	// Set after a save as, an encryption or a decryption, so the next focus gain keeps the status text
	public static boolean saveAsDone;

	/**
	 * Set by encryptText after a successful run. Within this class only initialize resets it.
	 */
	public static boolean encryptDone;

	/**
	 * Set by decryptText after a successful run. Within this class only initialize resets it.
	 */
	public static boolean decryptDone;

	public static boolean aboutOpened;

	// Whether the left editor is the active one
	public static boolean firstActive;

	// Whether the right editor is the active one.
	// When firstActive is false, this must be set for secondary edits to mark the title.
	public static boolean secondActive;

	/**
	 * Set to false by initialize for each new window. The three always-on-top listeners receive
	 * the pin button along with this window.
	 */
	public static boolean alwaysOnTop;

	/**
	 * Builds nothing itself. Start-up is queued on the Swing event dispatch thread through
	 * MainLauncher, where component creation belongs.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new MainLauncher());
	}

	/**
	 * Each new Window builds a complete frame and overwrites the shared static fields, including
	 * mainFrame and both highlighters, so helpers called later act on the newest window.
	 */
	public Window() {
		initialize();
	}

	/**
	 * Builds the interface in a fixed order: frame and menus, toolbar, editors inside tabbed panes
	 * and a split pane, the shared context menu, the status bar and the find frame. Then come the
	 * undo managers, password fields, line numbers, a first resetAll and all listeners, with
	 * loadSettings last before the frame is shown. Listeners must exist before loadSettings runs,
	 * because its setSelected calls are what apply the stored theme, any font size other than 20,
	 * and the algorithm choice.
	 */
	private void initialize() {
		// Initialize Main Window
		mainFrame = new JFrame();
		mainFrame.setIconImage(Toolkit.getDefaultToolkit()
				.getImage(Window.class.getResource("/image_Package/logo-256x256-S-red.png")));
		// The initial title matches the one resetAll writes for a fresh document, so nothing
		// changes visibly when resetAll runs below.
		mainFrame.setTitle("Secret Text - Untitled");
		mainFrame.setResizable(true);

		// Obtain Primary Screen Dimensions
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// getScreenSize reports the primary display, so on a multi-screen setup the window is
		// sized for that screen.
		int screenWidth = screenSize.width;
		int screenHeight = screenSize.height;

		double widthReduction = screenWidth * 0.175; // 17.5% reduction in width
		double heightReduction = screenHeight * 0.175; // 17.5% reduction in height

		// Declare Window Dimensions
		int windowWidth = (int) (screenWidth - widthReduction);
		int windowHeight = (int) (screenHeight - heightReduction);

		// Example: a 1920 by 1080 screen loses 336 and 189 pixels, giving a 1584 by 891 window.
		// The int cast drops any fraction.
		mainFrame.setSize(new Dimension(windowWidth, windowHeight));
		// The minimum size wins when the computed size is smaller. Any screen narrower than about
		// 1552 pixels yields a width under 1280, and the window then opens 1280 wide.
		mainFrame.setMinimumSize(new Dimension(1280, 512));
		// With DO_NOTHING_ON_CLOSE the close box only raises a window event. The frame stays open
		// unless a window listener, such as the one registered near the end of initialize, acts on
		// it.
		mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// Position the Main Console at the Center of the Screen
		mainFrame.setLocationRelativeTo(null);

		// Set BorderLayout for Main Window
		mainFrame.setLayout(new BorderLayout());

		// Font
		Font menuFont = new Font("SansSerif", Font.PLAIN, 20);

		// Main Window Menu
		JMenuBar mainMenu = new JMenuBar();
		// One 20-point font object is reused for every menu, menu item and tab label, so changing
		// it here resizes all menu text together.
		mainMenu.setFont(menuFont);
		mainMenu.setBorder(null);
		mainFrame.add(mainMenu, BorderLayout.NORTH);

		// Initialize File Menu
		JMenu fileMenu = new JMenu(" File ");
		// Several menu labels, here and further down, carry padding spaces that widen the label
		// and the menu that holds it.
		fileMenu.setFont(menuFont);
		fileMenu.setMnemonic(KeyEvent.VK_F);
		mainMenu.add(fileMenu);

		// New Menu Item
		JMenuItem newMenuItem = new JMenuItem("New");
		newMenuItem.setFont(menuFont);
		newMenuItem.setMnemonic(KeyEvent.VK_N);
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
		// String accelerators use KeyStroke's text form, with modifiers first and the key name
		// last, so "control shift A" means Ctrl+Shift+A.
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
		// Index 5 points at the capital A in "Save As...". The underline therefore marks the same
		// letter as the VK_A mnemonic instead of the first, lowercase a.
		saveAsMenuItem.setDisplayedMnemonicIndex(5);
		saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke("control alt S"));
		saveAsMenuItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/HardDrive.gif")));
		fileMenu.add(saveAsMenuItem);

		// Save All Menu Item
		JMenuItem saveAllMenuItem = new JMenuItem("Save All");
		saveAllMenuItem.setFont(menuFont);
		saveAllMenuItem.setMnemonic(KeyEvent.VK_V);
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
		// Starts checked to match the wrapping already switched on for both text areas. The item
		// listener added later reacts only to changes made after this.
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

		// All fourteen algorithm items join one group, including the four that are never placed in
		// a menu, so selecting any of them clears every other algorithm choice on the menu bar.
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
		// Rijndael is selected before any listener exists, so this default neither updates the
		// status line nor records algorithmName. It matches the Rijndael default that initSettings
		// writes.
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
		// These four items belong to algorithmGroup but are not among the items passed to the
		// encrypt, decrypt, status or settings code. Those calls receive only the ten visible
		// algorithm items.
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
		// Checked at start to match the visible toolbar. loadSettings later selects or clears it
		// from the stored ToolBar line.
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
		LineNumbersCheckBox.setSelected(true);
		viewMenu.add(LineNumbersCheckBox);

		// Separator
		viewMenu.add(new JSeparator());

		// Font Submenu
		JMenuItem fontMenu = new JMenu("Font");
		fontMenu.setFont(menuFont);
		fontMenu.setMnemonic(KeyEvent.VK_F);
		viewMenu.add(fontMenu);

		// Sixteen sizes from 12 to 42 in steps of 2. The context menu repeats the same list in its
		// own group, and the listeners further down keep the two selections in step.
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
		// 20 is the size of editorFont, so the menu agrees with the editors before any setting is
		// read.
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

		// No theme item starts selected, so the selection loadSettings makes changes state and
		// fires a theme listener. Every start therefore applies one of the five themes.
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
		centerPanel.setBackground(Color.decode("#f0f0f0"));

		// Main panel with a margin
		JPanel mainPanel = new JPanel(new GridLayout(1, 1, 5, 0)); // 5 pixels horizontal gap
		mainPanel.setBackground(Color.decode("#f0f0f0"));
		// The -1 right inset lets the content run one pixel past the panel's right edge.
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

		// Add mainPanel to centerPanel
		centerPanel.add(mainPanel, BorderLayout.CENTER);

		// Add centerPanel to the mainFrame
		mainFrame.add(centerPanel, BorderLayout.CENTER);

		// Toolbar Panel
		JToolBar toolBar = new JToolBar();
		toolBar.setBorder(new LineBorder(Color.decode("#f0f0f0")));
		toolBar.setBackground(Color.white);
		// Neither the toolbar nor its buttons can take focus. Clicking a button therefore leaves
		// keyboard focus in whichever text area had it.
		toolBar.setRequestFocusEnabled(false);
		toolBar.setFocusable(false);
		toolBar.setFocusTraversalKeysEnabled(false);
		toolBar.setFloatable(false);
		centerPanel.add(toolBar, BorderLayout.NORTH);

		// TnewText
		JButton newButton = new JButton("");
		// Toolbar buttons carry no text, only a tooltip and an icon set further down, and they
		// paint no border or focus ring over the white bar. The same settings repeat for each
		// button below.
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
		// This button receives the double-panel listeners, and loadSettings swaps its tall image
		// between the two double-panel files to show the current mode.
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

		// Tpin
		JButton pinButton = new JButton("");
		pinButton.setToolTipText("Always On Top?");
		pinButton.setFocusable(false);
		pinButton.setVisible(true);
		pinButton.setFocusPainted(false);
		pinButton.setBorderPainted(false);
		pinButton.setBackground(Color.white);
		toolBar.add(pinButton);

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
		splitPane.setResizeWeight(0.5); // Both sides share extra space equally
		splitPane.setOneTouchExpandable(false);
		splitPane.setContinuousLayout(true);

		// Left tab pane
		JTabbedPane leftTabbedPane = new JTabbedPane();
		leftTabbedPane.setFont(menuFont);
		leftTabbedPane.setForeground(Color.gray);
		leftTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		// Negative insets in the empty border draw the tab content two or three pixels beyond the
		// pane's left, bottom and right edges.
		leftTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, -2, -3, -3));

		// Right tab pane
		JTabbedPane rightTabbedPane = new JTabbedPane();
		rightTabbedPane.setFont(menuFont);
		rightTabbedPane.setForeground(Color.gray);
		rightTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		rightTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, -2, -3, -3));

		// Left TextArea
		JTextArea leftTextArea = new JTextArea();
		// A 7-pixel top inset and a 5-pixel left inset keep the text off the tab edge. The
		// line-number toggles later replace this border with ones that have no top inset.
		leftTextArea.setBorder(BorderFactory.createEmptyBorder(7, 5, 0, 0));
		leftTextArea.setLineWrap(true);
		leftTextArea.setWrapStyleWord(true);
		leftTextArea.setTabSize(4);
		leftTextArea.setFont(editorFont);
		// The default caret reads the "caretWidth" client property, so the caret is drawn 2 pixels
		// wide.
		leftTextArea.putClientProperty("caretWidth", 2);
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
		// Creating the scroll pane moved the text area into its viewport, because a component has
		// a single parent. The scroll pane now takes the CENTER slot that the bare text area held.
		leftEditorPanel.add(scrollPane1, BorderLayout.CENTER);

		JScrollPane scrollPane2 = new JScrollPane(rightTextArea);
		scrollPane2.setBorder(null);
		rightEditorPanel.add(scrollPane2, BorderLayout.CENTER);

		// Add JTextArea components to the tabbed panes
		leftTabbedPane.addTab("", leftEditorPanel);
		// Each tabbed pane holds a single tab, and every title this class writes addresses index
		// 0.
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
		// One popup instance serves both areas. setComponentPopupMenu on each lets either area
		// show it, and its item listeners are handed both areas.
		leftTextArea.add(popupMenu);
		leftTextArea.setComponentPopupMenu(popupMenu);

		rightTextArea.add(popupMenu);
		rightTextArea.setComponentPopupMenu(popupMenu);

		// New Menu Item
		JMenuItem newPopupItem = new JMenuItem("New");
		newPopupItem.setFont(menuFont);
		newPopupItem.setIcon(new ImageIcon(Window.class.getResource("/image_Package/Text.gif")));
		popupMenu.add(newPopupItem);

		// Open Menu Item
		JMenuItem openPopupItem = new JMenuItem("Open...");
		openPopupItem.setFont(menuFont);
		openPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/NewFolder.gif")));
		popupMenu.add(openPopupItem);

		// Close Menu Item
		JMenuItem closePopupItem = new JMenuItem("Close");
		closePopupItem.setFont(menuFont);
		popupMenu.add(closePopupItem);

		// Save Menu Item
		JMenuItem savePopupItem = new JMenuItem("Save");
		savePopupItem.setFont(menuFont);
		savePopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/FloppyDrive.gif")));
		popupMenu.add(savePopupItem);

		// Save As Menu Item
		JMenuItem saveAsPopupItem = new JMenuItem("Save As...");
		saveAsPopupItem.setFont(menuFont);
		saveAsPopupItem.setIcon(new ImageIcon(Window.class.getResource("/com/sun/java/swing/plaf/windows/icons/HardDrive.gif")));
		popupMenu.add(saveAsPopupItem);

		// Separator
		popupMenu.add(new JSeparator());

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

		// Select All Menu Item
		JMenuItem selectAllPopup = new JMenuItem("Select All");
		selectAllPopup.setFont(menuFont);
		popupMenu.add(selectAllPopup);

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
		// The context menu repeats only the ten visible algorithms in its own group. Each popup
		// item and its menu-bar twin select each other through the listeners further down.
		algorithmsPopupMenu.setFont(menuFont);
		algorithmsPopupMenu.setIcon(new ImageIcon(Window.class.getResource("/image_Package/A.png")));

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
		// Selected before listeners exist, matching the menu-bar default, so the two Rijndael
		// items start in step.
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
		// A default GridLayout places the two panes added below side by side, in equal cells
		// across the status bar.
		statusBar.setFloatable(false);
		statusBar.setLayout(new GridLayout());
		mainFrame.add(statusBar, BorderLayout.SOUTH);

		// Font
		Font statusFont = new Font("Dialog", Font.PLAIN, 18);

		// Title Pane
		JTextPane titlePane = new JTextPane();
		// titlePane is the status line. It is handed to the methods that write status messages:
		// resetAll, updateAlgorithmStatus, and the save, encrypt and decrypt paths.
		titlePane.setVisible(true);
		titlePane.setFont(statusFont);
		titlePane.setFocusable(false);
		titlePane.setEditable(false);
		titlePane.setText("  MassivEncryption");
		statusBar.add(titlePane);

		// Version Pane
		JTextPane versionPane = new JTextPane();
		// versionPane shows the release text at first. resetAll below passes it to detectSyntax,
		// which overwrites it with the syntax label before the frame is shown; for the empty
		// start-up document that label is Text.
		versionPane.setFont(statusFont);
		versionPane.setFocusable(false);
		versionPane.setEditable(false);
		versionPane.setText(" Version: Release " + appVersion);
		statusBar.add(versionPane);

		// Style Constants
		StyledDocument statusDoc = versionPane.getStyledDocument();
		SimpleAttributeSet statusAlignment = new SimpleAttributeSet();
		StyleConstants.setAlignment(statusAlignment, StyleConstants.ALIGN_CENTER);
		// Centres the pane's paragraphs. The attributes cover the text present at this moment.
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
		// The preferred size decides what pack computes below. showSearchDialog and
		// showReplaceDialog later set their own sizes when they open the frame.
		FindAndReplacePanel.setPreferredSize(new Dimension(525, 75));
		// Disposing on close keeps the frame object, so the search and replace methods can make
		// the same frame visible again with its fields intact.
		FindAndReplacePanel.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		FindAndReplacePanel.setResizable(false);
		FindAndReplacePanel.setTitle("Search");
		// Kept above other windows, so the search frame stays visible over the editor while it is
		// open.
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
		// The status field is read-only and painted in the panel color, so it reads like a label.
		// findAndReplace writes match and replacement counts into it.
		noMatchTextField.setEditable(false);

		// refreshPanel keeps JPanel's default FlowLayout, so the BorderLayout constraints given to
		// the adds below are ignored. The components flow left to right in add order and wrap into
		// new rows at the frame width that the dialog methods set.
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
		DefaultHighlighter.DefaultHighlightPainter painter1 = new DefaultHighlighter.DefaultHighlightPainter(Color.decode("#f85f8b"));
		DefaultHighlighter.DefaultHighlightPainter painter2 = new DefaultHighlighter.DefaultHighlightPainter(Color.decode("#ffbf26"));
		DefaultHighlighter.DefaultHighlightPainter painter3 = new DefaultHighlighter.DefaultHighlightPainter(Color.decode("#ffe792"));
		// Only the left area receives this new DefaultHighlighter; the right area keeps the one
		// its UI installed. The three painters are handed to the search listeners.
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

		// initSettings(false) creates the settings folder and a default .init file when they are
		// missing, without touching an existing file. It returns the folder, which is handed to
		// the file, save and exit listeners.
		File configFile = initSettings(false);

		// Undo/Redo Manager Initialization
		// Undo Manager
		UndoManager leftUndoManager = new UndoManager();
		leftUndoManager.setLimit(2048); // Set the limit for the number of edits
		// Each area has its own manager, limited to 2048 edits. openFile attaches the manager it
		// is given again, because reading a file gives the area a new document.
		leftTextArea.getDocument().addUndoableEditListener(leftUndoManager);

		// Undo Manager
		UndoManager rightUndoManager = new UndoManager();
		rightUndoManager.setLimit(2048); // Set the limit for the number of edits
		rightTextArea.getDocument().addUndoableEditListener(rightUndoManager);

		// Initialize password field for algorithm
		JPasswordField leftPasswordField = new JPasswordField(32);
		// The font is copied at this moment, so later font-size changes in the editors do not
		// reach the password fields.
		leftPasswordField.setFont(leftTextArea.getFont());
		leftPasswordField.setPreferredSize(new Dimension(256, 28));
		leftPasswordField.addAncestorListener(new FocusOnAncestorListener());

		JPasswordField rightPasswordField = new JPasswordField(32);
		rightPasswordField.setFont(rightTextArea.getFont());
		rightPasswordField.setPreferredSize(new Dimension(256, 28));
		rightPasswordField.addAncestorListener(new FocusOnAncestorListener());

		JPasswordField licensePasswordField = new JPasswordField(64);
		licensePasswordField.setFont(leftTextArea.getFont());
		licensePasswordField.setPreferredSize(new Dimension(512, 28));
		licensePasswordField.addAncestorListener(new FocusOnAncestorListener());
		// An echo character of zero shows the typed license key in clear instead of masking it.
		licensePasswordField.setEchoChar('\0');

		// Line Numbers
		LineNumberView lineNumbers1 = new LineNumberView(leftTextArea);
		// lineNumbers1 and lineNumbers2 stay in variables so the line-number toggles can reinstall
		// them after removing them.
		scrollPane1.setRowHeaderView(lineNumbers1);

		LineNumberView lineNumbers2 = new LineNumberView(rightTextArea);
		scrollPane2.setRowHeaderView(lineNumbers2);

		// Set Up TextHighlighters
		highlightColor = Color.decode("#c1cfe7");
		// The two highlighters are static, so the theme handlers reach them without parameters,
		// and each theme sets their color again.
		leftHighlighter = new TextHighlighter(leftTextArea, highlightColor);
		rightHighlighter = new TextHighlighter(rightTextArea, highlightColor);

		// Tooltip background color
		UIManager.put("ToolTip.background", new ColorUIResource(Color.decode("#cce8ff")));

		// These are reset to empty strings on each construction, so a new Window does not inherit
		// passwords left by an earlier one.
		firstPassword = "";
		secondPassword = "";
		algorithmName = "";

		// Initialize Flags
		firstLaunch = true;
		// These flags are static, so building another Window in the same JVM also resets them for
		// any window already open.
		doublePanel = false;
		saveAsDone = false;
		encryptDone = false;
		decryptDone = false;
		alwaysOnTop = false;

		// With firstLaunch set, this call empties both editors, names both tabs " Untitled ",
		// makes versionPane read Text and clears firstLaunch. If firstActive or secondActive is
		// already set, for instance because another Window was built earlier, the same call then
		// resets that editor once more and refreshes the status line.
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

		// New, open and close each use three differently named listener classes for the menu item,
		// the button and the popup item, all built from the same components. A change to one
		// parameter list has to be repeated in the other two.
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

		// The exit menu item, the exit button and the frame's close request each receive the
		// toolbar, status bar, line-number item and the theme and algorithm items. These are the
		// same components that saveSettings records.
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
		// Redo uses one listener class for the menu item, button and popup item, while undo has
		// three. All of them receive both undo managers.
		redoButton.addActionListener(new RedoMenuListener(this, leftUndoManager, rightUndoManager));
		redoPopupItem.addActionListener(new RedoMenuListener(this, leftUndoManager, rightUndoManager));

		// Cut Listeners
		cutMenuItem.addActionListener(new CutMenuListener(this, leftTextArea, rightTextArea));
		// Cut, copy and paste listeners receive both text areas rather than a single one.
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
			// Line wrap and word wrap change together for both areas, so wrapped lines break
			// between words whenever wrapping is on.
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
		// Find and replace listeners receive the shared search frame and all its parts, which
		// showSearchDialog and showReplaceDialog rearrange.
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
		// Password listeners receive both password fields, the components promptPassword shows in
		// its dialog.
		tPasswordButton.addActionListener(new PasswordButtonListener(this, leftPasswordField, rightPasswordField));
		passwordPopup.addActionListener(new PasswordPopupListener(this, leftPasswordField, rightPasswordField));

		// Encrypt Listeners
		encryptMenuItem.addActionListener(new EncryptMenuListener(this, leftPasswordField, titlePane, leftTextArea,
				marsItem, rc6Item, rijndaelItem, serpentItem, twofishItem, marsSerpentItem, rc6RijndaelItem,
				rijndaelTwofishItem, serpentRijndaelItem, twofishMarsItem, rightPasswordField, rightTextArea));
		// Encrypt and decrypt listeners receive the menu-bar algorithm items, not the popup ones,
		// together with both areas, both password fields and the status line.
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
				// Selecting the popup twin fires its listener, which selects this item again.
				// Because this item is already selected no further event follows, so the pair
				// stops after one round. As a result updateAlgorithmStatus and the name assignment
				// run in both listeners.
				marsPopup.setSelected(true);
				// firstActive picks the left editor. Otherwise secondActive picks the right
				// one. If neither is set, the status is left alone, but the algorithm name is
				// still recorded.
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (secondActive) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				// algorithmName is what syncSingleAlgorithm restores when a cascade is refused, so
				// it tracks the last single algorithm picked in either menu.
				algorithmName = "MARS";
			}
		});
		marsPopup.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				// The popup item drives its menu-bar twin. The menu-bar items are the ones handed
				// to the encrypt and decrypt listeners, so the choice reaches the ciphers
				// whichever menu was used.
				marsItem.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				} else if (secondActive) {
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
				// Cascade listeners record no algorithmName. Selecting the popup twin runs its
				// listener, which ends in syncSingleAlgorithm, so a cascade chosen on the menu bar
				// is checked against the license just like one chosen in the popup.
				marsSerpentPopup.setSelected(true);
				if (firstActive) {
					updateAlgorithmStatus(titlePane, leftTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
					// This return only skips the secondActive branch. The license check has
					// already run inside the popup listener that the selection above triggered.
					return;
				}
				if (secondActive) {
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
				} else if (secondActive) {
					updateAlgorithmStatus(titlePane, rightTextArea, marsItem, rc6Item, rijndaelItem, serpentItem,
							twofishItem, marsSerpentItem, rc6RijndaelItem, rijndaelTwofishItem, serpentRijndaelItem,
							twofishMarsItem);
				}
				// Without a valid license this reselects the last single algorithm in both menus,
				// taking the cascade away again. Example: after Twofish, picking Twofish (MARS)
				// without a license shows the system information dialog and leaves Twofish
				// selected in both menus.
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
				if (secondActive) {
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
				} else if (secondActive) {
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
				if (secondActive) {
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
				} else if (secondActive) {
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
				if (secondActive) {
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
				} else if (secondActive) {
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
				if (secondActive) {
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
				} else if (secondActive) {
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
			// The check box sets the toolbar's visibility and then its popup twin. The twin's
			// listener repeats the same call and sets this item, which is already in the new
			// state, so the chain ends there.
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
			// Whether hidden or shown, the title and version panes inside the status bar keep
			// receiving text from the status and syntax updates.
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
				// With numbers shown, the text sits 5 pixels from the gutter. Without them, a
				// 10-pixel inset keeps it off the scroll pane edge. These borders have no top
				// inset, unlike the one set when the areas were built.
				leftTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
				rightTextArea.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
				scrollPane1.setRowHeaderView(lineNumbers1);
				scrollPane2.setRowHeaderView(lineNumbers2);
				lineNumbersPopup.setSelected(true);
				return;
			}
			leftTextArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			rightTextArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
			// A null row header removes the gutter. The views stay in lineNumbers1 and
			// lineNumbers2 for the next time numbers are turned on.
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
		// The double-panel listeners receive the split pane and its toggle button, whose icon
		// loadSettings also sets at start-up.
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
				// The new size keeps the left area's font name and style, and one Font object goes
				// to both areas, so after a size change both editors share a font. The popup twin
				// only forwards to this item, so the font change itself happens in this listener
				// alone.
				Font currentFont = leftTextArea.getFont();
				Font newFont = new Font(currentFont.getFontName(), currentFont.getStyle(), 12);
				leftTextArea.setFont(newFont);
				rightTextArea.setFont(newFont);
				fontSize12PI.setSelected(true);
			}
		});
		fontSize12PI.addItemListener(event -> {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				// Popup size items only select their menu-bar twin. When the twin is already
				// selected nothing more happens.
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
		lightThemeItem.addItemListener(event -> onLightTheme1(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, lightThemeItemPopup, event));
		// Each theme item and its popup twin run the same apply method and select each other. The
		// twin's listener applies the colors a second time before the already-selected item ends
		// the chain. The DESELECTED event that the group sends to the previous theme is ignored by
		// the handlers.
		lightThemeItemPopup.addItemListener(event -> onLightTheme2(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, lightThemeItem, event));
		cobaltThemeItem.addItemListener(event -> onBlueTheme1(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, cobaltThemeItemPopup, event));
		cobaltThemeItemPopup.addItemListener(event -> onBlueTheme2(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, cobaltThemeItem, event));
		monokaiThemeItem.addItemListener(event -> onGreyTheme1(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, monokaiThemePopupItem, event));
		monokaiThemePopupItem.addItemListener(event -> onGreyTheme2(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, monokaiThemeItem, event));
		oldPaperThemeItem.addItemListener(event -> onSolarizedTheme1(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, oldPaperThemeItemPopup, event));
		oldPaperThemeItemPopup.addItemListener(event -> onSolarizedTheme2(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, oldPaperThemeItem,
				event));
		sunBurstMenuItem.addItemListener(event -> onRedTheme1(mainPanel, leftTextArea, rightTextArea,
				lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, sunBurstMenuPopupItem, event));
		sunBurstMenuPopupItem.addItemListener(event -> onRedTheme2(mainPanel, leftTextArea,
				rightTextArea, lineNumbers1, lineNumbers2, statusBar, titlePane, versionPane, sunBurstMenuItem, event));

		// Help Listeners
		systemInfoItem.addActionListener(new SystemInfoListener(this));
		// The license listener receives the clear-text license field built earlier.
		enterLicenseItem.addActionListener(new EnterLicenseListener(this, licensePasswordField));
		checkUpdatesItem.addActionListener(new CheckUpdatesListener(this));
		aboutItem.addActionListener(new AboutMenuListener(this));
		// The toolbar message button uses the same About listener class as the Help menu item.
		tMessageButton.addActionListener(new AboutMenuListener(this));
		aboutPopup.addActionListener(new AboutPopupListener(this));

		// Go To Top / Bottom Listeners
		tUpButton.addActionListener(new GoToTopListener(this, leftTextArea, rightTextArea));
		tDownButton.addActionListener(new GoToBottomListener(this, leftTextArea, rightTextArea));

		// Ctrl + mouse wheel changes the font size, otherwise the wheel scrolls
		leftTextArea.addMouseWheelListener(event -> {
			// Ctrl with the wheel changes the size by exactly 2 per event, however many units were
			// scrolled, and then selects the matching size item. That item's listener sets the
			// font on both areas and selects its popup twin.
			if (event.isControlDown()) {
				// getUnitsToScroll is negative when the wheel turns away from the user, which
				// enlarges the text. Zero leaves the size as it is, and reselecting the current
				// item then has no effect.
				int unitsToScroll = event.getUnitsToScroll();
				int size = leftTextArea.getFont().getSize();
				if (unitsToScroll < 0) {
					size += 2;
				} else if (unitsToScroll > 0) {
					size -= 2;
				}
				// Example: at 20, one step away from the user gives 22 and selects fontSize22Item.
				// At 42, another such step gives 44, which is outside 12 to 42, so nothing is
				// selected and the font stays at 42.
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
				// Without Ctrl the event goes to the parent viewport. A component with its own
				// wheel listener keeps wheel events from reaching the scroll pane, so
				// re-dispatching to the parent restores normal scrolling.
				leftTextArea.getParent().dispatchEvent(event);
			}
		});
		rightTextArea.addMouseWheelListener(event -> {
			// Same wheel handling for the right area, starting from that area's current size. The
			// selected size item still sets both areas.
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
		doublePanel = loadSettings(toolbarItem, toolbarPopup, statusBarItem, statusBarPopup,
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
		// The frame is made visible only after loadSettings has applied the stored theme, font and
		// panel layout, so the first paint already shows them.
		mainFrame.setVisible(true);
		// requestFocusInWindow succeeds only for a showing component, so it is called after
		// setVisible, and the left editor starts with the caret.
		leftTextArea.requestFocusInWindow();
	}

	
	/**
	 * Creates the settings folder and writes the default .init settings file
	 * when it is missing or a reset is requested.
	 * 
	 * @return the settings folder
	 */
	@SuppressWarnings("unused")
	private static File initSettings(boolean reset) {
		File configDir;
		
		// The folder is Documents plus a product folder under the user's home. saveSettings,
		// loadSettings, promptLicense and hasLicense rebuild the same path by hand, so a change
		// here has to be made in each of them.
		String userHome = System.getProperty("user.home");
		String configDirPath = userHome + File.separator + "Documents" + 
				File.separator + "Secret Text";
		
		// mkdirs makes "Documents" too where it does not exist yet. A failure, whether a false
		// return or a SecurityException, is ignored, and the later write then fails silently as
		// well.
		if (!(configDir = new File(configDirPath)).exists()) {
			try {
				configDir.mkdirs();
			} catch (SecurityException se) {
			}		 
		}
		// The first line stamps the current appVersion. Every other line but one is Key=0 or
		// Key=1, and exactly one color theme and one algorithm are set to 1. Keep the line order
		// when adding keys, because one value has no key to find it by.
		String initialSettings = "Secret Text "+ appVersion + "\n" + 
				"ToolBar=1" + "\n" + 
				"StatusBar=1" + "\n" +
				"LineNumbers=1" + "\n" + 
				"ColorThemesLight=0" + "\n" + 
				"ColorThemesCobalt=1" + "\n" + 
				"ColorThemesOldPaper=0" + "\n" + 
				"ColorThemesMonokai=0" + "\n" + 
				"ColorThemesSunburst=0" + "\n" + 
				"20.0" + "\n" + 
				"AlgorithmsMARS=0" + "\n" +
				"AlgorithmsRC6=0" + "\n" +
				"AlgorithmsRijndael=1" + "\n" + 
				"AlgorithmsSerpent=0" + "\n" +
				"AlgorithmsTwofish=0" + "\n" + 
				"AlgorithmsMARSSerpent=0" + "\n" +
				"AlgorithmsRC6Rijndael=0" + "\n" +
				"AlgorithmsRijndaelTwofish=0" + "\n" +
				"AlgorithmsSerpentRijndael=0" + "\n" +
				"AlgorithmsTwofishMARS=0" + "\n" + 
				"DoublePanel=0" + "\n";
		String file = configDir + File.separator +  ".init";
		File TXT = new File(file);
		Path path = Paths.get(file);
		Charset charset = Charset.forName("UTF-8");
			
		// Without reset, an existing file is left alone whatever it holds. loadSettings and
		// saveSettings check its version line and length themselves and call back with reset true
		// when either does not fit.
		if (!TXT.exists() || reset) {
			try (BufferedWriter writer = Files.newBufferedWriter(path, charset)) {
				writer.write(initialSettings, 0, initialSettings.length());
				writer.close();
			} catch (IOException x) {	
			}
		}
		String aboutDialogText = 				"Secret Text "+ appVersion + 
												" (c) Copyright by Example Vendor, All rights reserved.\n"+
												"\n"+
												"https://vendor.example/\n"+
												"\n"+	
												"Redistribution and use in binary form, " + 
												"expressly without any modifications, " +
												"are permitted provided the following " +
												"condition is met:\n\n" +
												"1. " + 
												"Redistribution in binary form must reproduce " +
												"the above copyright notice, " +
												"this list of conditions and the following " + 
												"disclaimer in the documentation and/or any other " +												
												"material provided with the distribution.\n" +
												"\n" + 
												"This program comes with ABSOLUTELY NO WARRANTY.\n" +
												"\n" +
												"This program is distributed as is in the hope that it will be useful,\n" +
												"but WITHOUT ANY WARRANTY; without even the implied warranty of\n" +
												"MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.\n" +
												"\n" +												
												"Disclaimer of Warranty.\n"+
												"\n"+												
												"THERE IS NO WARRANTY FOR THE PROGRAM, TO THE"+
												" EXTENT PERMITTED BY APPLICABLE LAW. EXCEPT"+ 
												" WHEN OTHERWISE STATED IN WRITING THE COPYRIGHT"+ 
												" HOLDERS AND/OR OTHER PARTIES PROVIDE THE PROGRAM "+
												"“AS IS” WITHOUT WARRANTY OF ANY KIND, EITHER EXPRESSED "+
												"OR IMPLIED, INCLUDING, BUT NOT LIMITED TO, "+
												"THE IMPLIED WARRANTIES OF MERCHANTABILITY AND "+
												"FITNESS FOR A PARTICULAR PURPOSE. "+
												"THE ENTIRE RISK AS TO THE QUALITY AND PERFORMANCE " +
												"OF THE PROGRAM IS WITH YOU. SHOULD THE PROGRAM " +												
												"PROVE DEFECTIVE, YOU ASSUME THE COST OF ALL NECESSARY "+
												"SERVICING, REPAIR OR CORRECTION.\n"+
												"\n"+
												"Limitation of Liability.\n" +
												"\n"+
												"IN NO EVENT UNLESS REQUIRED BY APPLICABLE LAW " +
												"OR AGREED TO IN WRITING WILL ANY COPYRIGHT "+
												"HOLDER, OR ANY OTHER PARTY WHO CONVEYS "+
												"THE PROGRAM AS PERMITTED ABOVE, BE LIABLE TO "+
												"YOU FOR DAMAGES, INCLUDING ANY GENERAL, SPECIAL, " +
												"INCIDENTAL OR CONSEQUENTIAL DAMAGES ARISING OUT OF " +
												"THE USE OR INABILITY TO USE THE PROGRAM (INCLUDING " + 
												"BUT NOT LIMITED TO LOSS OF DATA OR DATA BEING RENDERED "+
												"INACCURATE OR LOSSES SUSTAINED BY YOU OR THIRD "+ 
												"PARTIES OR A FAILURE OF THE PROGRAM TO OPERATE "+ 
												"WITH ANY OTHER PROGRAMS), EVEN IF SUCH HOLDER OR OTHER "+ 
												"PARTY HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.\n";		
		// Only the folder is returned. Callers that need the settings file add .init themselves.
		return configDir;
	}
	
	/**
	 * Clears the text areas and their file state: both on first launch,
	 * otherwise only the active one.
	 */
	public static void resetAll(JTextPane statusText, JTextPane syntaxTextPane,
			JTabbedPane tabbedPane1, JTabbedPane tabbedPane2,
			JTextArea textArea1, JTextArea textArea2,
			UndoManager undoManager1, UndoManager undoManager2,
			JPasswordField pwdField1, JPasswordField pwdField2,
			JMenuItem marsItem, JMenuItem rc6Item, JMenuItem rijndaelItem,
			JMenuItem serpentItem, JMenuItem twofishItem, JMenuItem marsSerpentItem,
			JMenuItem rc6RijndaelItem, JMenuItem rijndaelTwofishItem,
			JMenuItem serpentRijndaelItem, JMenuItem twofishMarsItem) {			
		
		// On the first call both editors get the same treatment: empty text, tab size 4, no undo
		// history, an Untitled title, clean flags, a fresh dirty listener, no file and no
		// password.
		if (firstLaunch) {
			textArea1.setText("");
			textArea1.setTabSize(4);
			undoManager1.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			// Tab titles are padded with one space on each side, the form every title in this
			// class uses.
			tabbedPane1.setTitleAt(0, " Untitled ");
			firstUnchanged = true;
			firstDiscarded = false;
			area1Encrypted = false;
			addDirtyListener(tabbedPane1, textArea1);
			// Null marks the area as unsaved, and detectSyntax is then given null.
			firstFile = null;
			firstPassword = "";
			pwdField1.setText("");
			// detectSyntax with a null file writes Text into the syntax pane.
			detectSyntax(syntaxTextPane, firstFile);
			
			textArea2.setText("");
			textArea2.setTabSize(4);
			undoManager2.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane2.setTitleAt(0, " Untitled ");
			secondUnchanged = true;
			secondDiscarded = false;
			area2Encrypted= false;
			addDirtyListener(tabbedPane2, textArea2);
			secondFile = null;
			secondPassword = "";
			pwdField2.setText("");
			detectSyntax(syntaxTextPane, secondFile);
			
			// From here on the call behaves like a normal reset, so a branch below can clear the
			// active editor a second time when firstActive or secondActive is set.
			firstLaunch = false;
		} 
		
		// firstActive wins over secondActive. If neither flag is set, nothing is cleared.
		if (firstActive && !firstLaunch) {

			textArea1.setText("");
			textArea1.setTabSize(4);
			undoManager1.discardAllEdits();
			// The frame title is reset after setText. A "* " that an existing dirty listener might
			// add while the text is cleared is therefore overwritten, and firstUnchanged is raised
			// again so the next edit marks the tab.
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane1.setTitleAt(0, " Untitled ");
			firstUnchanged = true;
			firstDiscarded = false;
			area1Encrypted = false;
			addDirtyListener(tabbedPane1, textArea1);
			firstFile = null;
			firstPassword = "";
			pwdField1.setText("");
			detectSyntax(syntaxTextPane, firstFile);
			updateAlgorithmStatus(statusText, textArea1, 
					marsItem,  rc6Item, 
					rijndaelItem,  serpentItem, 
					twofishItem,  marsSerpentItem, 
					rc6RijndaelItem, rijndaelTwofishItem, 
					serpentRijndaelItem,  twofishMarsItem);
		} else if (secondActive && !firstLaunch) {	
			// Right-editor branch, reached only when firstActive is false. It applies the same
			// steps to the second area, undo manager, tab and fields.
			textArea2.setText("");
			textArea2.setTabSize(4);
			undoManager2.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane2.setTitleAt(0, " Untitled ");
			secondUnchanged = true;
			secondDiscarded = false;
			area2Encrypted = false;
			addDirtyListener(tabbedPane2, textArea2);
			secondFile = null;
			secondPassword = "";
			pwdField2.setText("");
			detectSyntax(syntaxTextPane, secondFile);
			updateAlgorithmStatus(statusText, textArea2, 
					marsItem,  rc6Item, 
					rijndaelItem,  serpentItem, 
					twofishItem,  marsSerpentItem, 
					rc6RijndaelItem, rijndaelTwofishItem, 
					serpentRijndaelItem,  twofishMarsItem);
		}
	}
	
	/**
	 * Opens a plaintext file chosen by the user.
	 */
	public static void openFile(File startDirectory, JTabbedPane tabbedPane1,
			JTextArea textArea1, UndoManager undoManager, JPasswordField pwdField1) {
		JFileChooser chooser = new JFileChooser(startDirectory);
		// Removing the accept-all filter here lets it be added back first below, ahead of the
		// language filters.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		
		FileNameExtensionFilter stxtFilter = new FileNameExtensionFilter("Secret Text (*.stxt)","stxt");
		FileNameExtensionFilter asFilter = new FileNameExtensionFilter("ActionScript (*.as)", "as");
		FileNameExtensionFilter aspFilter = new FileNameExtensionFilter("Active Server Page (ASP) (*.asp; *.aspx; *.asa)","asp", "aspx", "asa");
		FileNameExtensionFilter batFilter = new FileNameExtensionFilter("Batch File (*.bat; *.cmd)","bat", "cmd");
		FileNameExtensionFilter cFilter = new FileNameExtensionFilter("C (*.c; *.h)","c", "h");
		FileNameExtensionFilter csFilter = new FileNameExtensionFilter("C# (*.cs; *.csx)","cs","csx");
		FileNameExtensionFilter cppFilter = new FileNameExtensionFilter("C++ (*.cpp; *.cc; *.cp; *.cxx; *.c++; *.h; *.hh; *.hpp; *.hxx; *.h++)", "cpp", "cc", "cp", "cxx", "c++", "h", "hh", "hpp", "hxx", "h++");
		FileNameExtensionFilter cssFilter = new FileNameExtensionFilter("CSS (*.css)", "css");
		FileNameExtensionFilter htmlFilter = new FileNameExtensionFilter("HTML (*.htm; *.html, *.shtml)","htm", "html", "shtml");
		FileNameExtensionFilter javaFilter = new FileNameExtensionFilter("Java (*.java)","java");
		FileNameExtensionFilter jspFilter = new FileNameExtensionFilter("Java Server Page (JSP) (*.jsp)","jsp");
		FileNameExtensionFilter javascriptFilter = new FileNameExtensionFilter("JavaScript (*.js; *.htc)", "js", "htc");
		FileNameExtensionFilter jsonFilter = new FileNameExtensionFilter("JSON (*.json)","json");	
		FileNameExtensionFilter makeFilter = new FileNameExtensionFilter("Makefile (*.make; *.makefile; *.mk)", "make", "makefile", "mk");
		FileNameExtensionFilter objcFilter = new FileNameExtensionFilter("Objective-C (*.m; *.h)", "m", "h");
		FileNameExtensionFilter objcppFilter = new FileNameExtensionFilter("Objective-C++ (*.mm; *.h)", "mm", "h");
		FileNameExtensionFilter perlFilter = new FileNameExtensionFilter("Pearl (*.pl; *.pm; *.pod)", "pl", "pm", "pod");
		FileNameExtensionFilter phpFilter = new FileNameExtensionFilter("PHP (*.php; *.phps; *.phpt; *.phtml)","php", "phps", "phpt", "phtml");
		FileNameExtensionFilter powershellFilter = new FileNameExtensionFilter("PowerShell (*.ps1, *.psc1; *.psd1; *.psm1; *.pssc)", "ps1", "psc1", "psd1", "psm1", "pssc");
		FileNameExtensionFilter pythonFilter = new FileNameExtensionFilter("Python (*.py, *.pyw; *.pyi; *.rpy; *.cpy)", "py", "pyw", "pyi", "rpy", "cpy");
		FileNameExtensionFilter railsFilter = new FileNameExtensionFilter("Rails (*.rails; *.rhtml; *.erb)", "rails", "rhtml", "erb");
		FileNameExtensionFilter rubyFilter = new FileNameExtensionFilter("Ruby (*.rb; *.capfile; *.cgi)", "rb", "capfile", "cgi");
		FileNameExtensionFilter rubyOnRailsFilter = new FileNameExtensionFilter("Ruby on Rails (*.rxml; *.builder)", "rxml", "builder");
		FileNameExtensionFilter shellFilter = new FileNameExtensionFilter("Shell Script (*.sh; *.bash; *.csh; *.tcsh; *.zsh)", "sh", "bash", "csh", "tcsh", "zsh");
		FileNameExtensionFilter sqlFilter = new FileNameExtensionFilter("SQL (*.sql)", "sql");
		FileNameExtensionFilter tclFilter = new FileNameExtensionFilter("Tcl/Tk (*.tcl; *.tk)", "tcl", "tk");
		FileNameExtensionFilter textFilter = new FileNameExtensionFilter("Text Files (*.txt)", "txt");
		FileNameExtensionFilter xmlFilter = new FileNameExtensionFilter("XML (*.xml; *.xsd; *.xslt)", "xml", "xsd", "xslt");
		
		// Being the first filter added to an empty list, the accept-all filter heads the list and
		// starts as the current filter.
		chooser.addChoosableFileFilter(chooser.getAcceptAllFileFilter());
		chooser.addChoosableFileFilter(asFilter);
		chooser.addChoosableFileFilter(aspFilter);
		chooser.addChoosableFileFilter(batFilter);
		chooser.addChoosableFileFilter(cFilter);
		chooser.addChoosableFileFilter(csFilter);
		chooser.addChoosableFileFilter(cppFilter);
		chooser.addChoosableFileFilter(cssFilter);
		chooser.addChoosableFileFilter(htmlFilter);
		chooser.addChoosableFileFilter(javaFilter);
		chooser.addChoosableFileFilter(jspFilter);
		chooser.addChoosableFileFilter(javascriptFilter);
		chooser.addChoosableFileFilter(jsonFilter);
		chooser.addChoosableFileFilter(makeFilter);
		chooser.addChoosableFileFilter(objcFilter);
		chooser.addChoosableFileFilter(objcppFilter);
		chooser.addChoosableFileFilter(perlFilter);
		chooser.addChoosableFileFilter(phpFilter);
		chooser.addChoosableFileFilter(powershellFilter);
		chooser.addChoosableFileFilter(pythonFilter);
		chooser.addChoosableFileFilter(railsFilter);
		chooser.addChoosableFileFilter(rubyFilter);
		chooser.addChoosableFileFilter(rubyOnRailsFilter);
		chooser.addChoosableFileFilter(stxtFilter);
		chooser.addChoosableFileFilter(shellFilter);
		chooser.addChoosableFileFilter(sqlFilter);
		chooser.addChoosableFileFilter(tclFilter);
		chooser.addChoosableFileFilter(textFilter);
		chooser.addChoosableFileFilter(xmlFilter);
		
		// The chooser is modal. Cancelling returns before anything is read or changed.
		int returnVal = chooser.showOpenDialog(mainFrame);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File selectedFile = chooser.getSelectedFile();
			Path selectedFilePath = Paths.get(selectedFile.getAbsolutePath());
			// fileName is the text after the last separator. Example: /docs/notes.txt gives
			// notes.txt, which becomes the tab title " notes.txt ".
			String fileName = selectedFile.getAbsolutePath().substring(
								selectedFile.getAbsolutePath().lastIndexOf(
										File.separator) + 1);
			// Files are read as UTF-8 whatever the platform default is. Input that is not valid
			// UTF-8 makes the reader throw.
			Charset charset = Charset.forName("UTF-8");
			try (BufferedReader reader = Files.newBufferedReader(selectedFilePath, charset)) {
				// read builds a new document for the area from the reader, so the undo manager and
				// the dirty listener attached to the old document no longer hear edits. Both are
				// attached again below.
				textArea1.read(reader, charset);
				reader.close();
				mainFrame.setTitle("Secret Text -" + " " + fileName);
				tabbedPane1.setTitleAt(0, " " + fileName + " ");
				textArea1.getDocument().addUndoableEditListener(undoManager);
				// Clearing the history keeps undo from stepping back into edits made before the
				// file was read.
				undoManager.discardAllEdits();
				textArea1.setTabSize(4);
				// The password field is cleared, so a new password has to be entered before this
				// text can be encrypted or decrypted.
				pwdField1.setText("");
				addDirtyListener(tabbedPane1, textArea1);		
				// The text always goes into textArea1, but the file is recorded for the first area
				// only when firstActive is set. Otherwise it is recorded for the second area when
				// secondActive is set. If neither is set, no file is recorded.
				if (firstActive) {
					area1Encrypted = false;
					firstUnchanged = true;
					firstFile = selectedFile;
					// The stored password is cleared. The path is kept only in firstFile.
					firstPassword = "";
				} else if (secondActive) {					
					area2Encrypted = false;
					secondUnchanged = true;
					secondFile = selectedFile;
					secondPassword = "";
				}
			} catch (IOException e1) {
				JOptionPane.showMessageDialog(mainFrame, "Unable to open file " + fileName + ". \n" +
										"File not in standard UTF-8 charset mode or it is not a Secret Text file. " + "  " + "\n", 
										"Open File", JOptionPane.WARNING_MESSAGE, 
										new ImageIcon(Window.class.getResource(
												"/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
			}
		}
	}
	
	
	/**
	 * Reloads the given file into the text area, or warns when there is no file or it cannot be read.
	 */
	public static void reloadFile(File file, JTabbedPane tabbedPane1,
			JTextArea textArea1, JPasswordField pwdField1) {
		// A null file means the text was never saved under a name, so there is nothing to read and
		// the warning below is shown instead.
		if (file != null) {
			Path filePath = Paths.get(file.getAbsolutePath());
			String fileName = file.getAbsolutePath().substring(
					file.getAbsolutePath().lastIndexOf(File.separator) + 1);
			Charset charset = Charset.forName("UTF-8");
			// The file is read into a scratch area and then copied with setText. The editor keeps
			// its document, undo manager and listeners, and a failed read leaves its text
			// untouched. The copy is an ordinary edit that the editor's undo manager records.
			JTextArea tempArea = new JTextArea();
			tempArea.setText("");
			try (BufferedReader reader = Files.newBufferedReader(filePath, charset)) {
				tempArea.read(reader, charset);
				reader.close();
				textArea1.setText(tempArea.getText());
				// The caret returns to the start of the reloaded text.
				textArea1.setCaretPosition(0);
				mainFrame.setTitle("Secret Text -" + " " + fileName);
				tabbedPane1.setTitleAt(0, " " + fileName + " ");				
				textArea1.setTabSize(4);
				pwdField1.setText("");
				addDirtyListener(tabbedPane1, textArea1);
				// As in openFile, the file is recorded for whichever editor firstActive or
				// secondActive names, and that editor's password is dropped.
				if (firstActive) {
					area1Encrypted = false;
					firstUnchanged = true;
					firstFile = file;
					firstPassword = "";
				} else if (secondActive) {					
					area2Encrypted = false;
					secondUnchanged = true;
					secondFile = file;
					secondPassword = "";
				}
			} catch (IOException e1) {
				JOptionPane.showMessageDialog(mainFrame, fileName + " could not be reloaded.   ", "Reload",
						JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource(
								"/com/sun/javafx/scene/control/skin/modena/dialog-warning.png")));
			}
		} else {
			// The tab title already ends with a space, so the message reads, for example, "
			// Untitled not saved so there is nothing to Reload at the moment."
			JOptionPane.showMessageDialog(mainFrame, tabbedPane1.getTitleAt(0) + "not saved so" +
					" there is nothing to Reload at the moment.   ", "Reload", JOptionPane.WARNING_MESSAGE, 
										 new ImageIcon(Window.class.getResource(
												 "/com/sun/javafx/scene/control/skin/modena/dialog-warning.png")));
		}
	}


    /**
     * Writes the text area to disk, either to activeFile or to a path picked in a Save As dialog.
     * The dialog opens when saveAs is true or activeFile is null. The flags are set only after the
     * text has been written, so a failed write leaves them as they were. document must be
     * non-null, because equals is called on it after the write. Any value other than "Matrix" or
     * "Matrix Reloaded" changes no flag.
     */
    public static void saveFile(File startDirectory, JTabbedPane centralTabbedPane, JTextArea activeTextArea, JTextPane statusPane, boolean saveAs, String document, File activeFile)
    {
        Charset utf8 = Charset.forName("UTF-8"); // Force UTF-8 character encoding.

        // A plain save needs a known file and no Save As request. A null file falls through to the
        // dialog even when saveAs is false.
        if(!saveAs && (activeFile != null))
        // Save present file.
        {
            Path save = Paths.get(activeFile.getAbsolutePath());
            // save_name is the part after the last separator, used for both titles and the error
            // message.
            String save_name = activeFile.getAbsolutePath().substring(activeFile.getAbsolutePath().lastIndexOf(File.separator) + 1);

            // Opening the writer creates the file, or truncates an existing one, before the text
            // is written.
            try (BufferedWriter writer = Files.newBufferedWriter(save, utf8))
            {
                activeTextArea.write(writer);
                writer.close();
                mainFrame.setTitle("Secret Text - " + save_name);
                // Resetting the tab title to the bare name drops the "* " marker that
                // updateTitleDirty appended.
                centralTabbedPane.setTitleAt(0, " " + save_name + " "); // Pad tab name with a space on each side.
                addDirtyListener(centralTabbedPane, activeTextArea);
                // The status line shows the full path of the saved file.
                statusPane.setText("  MassivEncryption  |  File saved " + activeFile);

                // A plain save sets only the flag. firstFile and secondFile are assigned only on
                // the Save As path.
                if(document.equals("Matrix")) firstUnchanged = true;
                else if(document.equals("Matrix Reloaded")) secondUnchanged = true;
            }
            catch (IOException ex)
            {
                JOptionPane.showMessageDialog(mainFrame, "Unable to save file " + save_name + ". \nFile not saved to " + save + ".   ", "Save File", JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
            }
        }
        else
        // Open [Save As] dialog.
        {
            // A null startDirectory makes JFileChooser open in its default directory.
            JFileChooser fc = new JFileChooser(startDirectory);
            fc.setDialogTitle("Save As");
            // Preselecting activeFile fills the name box with it; with null the box starts empty.
            fc.setSelectedFile(activeFile);

            // Disable 'All files' selection.
            fc.setAcceptAllFileFilterUsed(false);

            // Specify file selection mode.
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

            // Define available file type filters.
            FileNameExtensionFilter stxtFilter = new FileNameExtensionFilter("Secret Text (*.stxt)", "stxt");
            FileNameExtensionFilter asFilter = new FileNameExtensionFilter("ActionScript (*.as)", "as");
            FileNameExtensionFilter aspFilter = new FileNameExtensionFilter("Active Server Page (ASP) (*.asp; *.aspx; *.asa)", "asp", "aspx", "asa");
            FileNameExtensionFilter batchFilter = new FileNameExtensionFilter("Batch File (*.bat; *.cmd)", "bat", "cmd");
            FileNameExtensionFilter cFilter = new FileNameExtensionFilter("C (*.c; *.h)", "c", "h");
            FileNameExtensionFilter csFilter = new FileNameExtensionFilter("C# (*.cs; *.csx)", "cs", "csx");
            FileNameExtensionFilter cppFilter = new FileNameExtensionFilter("C++ (*.cpp; *.cc; *.cp; *.cxx; *.c++; *.h; *.hh; *.hpp; *.hxx; *.h++)", "cpp", "cc", "cp", "cxx", "c++", "h", "hh", "hpp", "hxx", "h++");
            FileNameExtensionFilter cssFilter = new FileNameExtensionFilter("CSS (*.css)", "css");
            FileNameExtensionFilter htmlFilter = new FileNameExtensionFilter("HTML (*.htm; *.html, *.shtml)", "htm", "html", "shtml");
            FileNameExtensionFilter javaFilter = new FileNameExtensionFilter("Java (*.java)", "java");
            FileNameExtensionFilter jspFilter = new FileNameExtensionFilter("Java Server Page (JSP) (*.jsp)", "jsp");
            FileNameExtensionFilter javascriptFilter = new FileNameExtensionFilter("JavaScript (*.js; *.htc)", "js", "htc");
            FileNameExtensionFilter jsonFilter = new FileNameExtensionFilter("JSON (*.json)", "json");
            FileNameExtensionFilter makefileFilter = new FileNameExtensionFilter("Makefile (*.make; *.makefile; *.mk)", "make", "makefile", "mk");
            FileNameExtensionFilter objectiveCFilter = new FileNameExtensionFilter("Objective-C (*.m; *.h)", "m", "h");
            FileNameExtensionFilter objectiveCppFilter = new FileNameExtensionFilter("Objective-C++ (*.mm; *.h)", "mm", "h");
            FileNameExtensionFilter perlFilter = new FileNameExtensionFilter("Pearl (*.pl; *.pm; *.pod)", "pl", "pm", "pod");
            FileNameExtensionFilter phpFilter = new FileNameExtensionFilter("PHP (*.php; *.phps; *.phpt; *.phtml)", "php", "phps", "phpt", "phtml");
            FileNameExtensionFilter powershellFilter = new FileNameExtensionFilter("PowerShell (*.ps1, *.psc1; *.psd1; *.psm1; *.pssc)", "ps1", "psc1", "psd1", "psm1", "pssc");
            FileNameExtensionFilter pythonFilter = new FileNameExtensionFilter("Python (*.py, *.pyw; *.pyi; *.rpy; *.cpy)", "py", "pyw", "pyi", "rpy", "cpy");
            FileNameExtensionFilter railsFilter = new FileNameExtensionFilter("Rails (*.rails; *.rhtml; *.erb)", "rails", "rhtml", "erb");
            FileNameExtensionFilter rubyFilter = new FileNameExtensionFilter("Ruby (*.rb; *.capfile; *.cgi)", "rb", "capfile", "cgi");
            FileNameExtensionFilter rubyOnRailsFilter = new FileNameExtensionFilter("Ruby on Rails (*.rxml; *.builder)", "rxml", "builder");
            FileNameExtensionFilter shellFilter = new FileNameExtensionFilter("Shell Script (*.sh; *.bash; *.csh; *.tcsh; *.zsh)", "sh", "bash", "csh", "tcsh", "zsh");
            FileNameExtensionFilter sqlFilter = new FileNameExtensionFilter("SQL (*.sql)", "sql");
            FileNameExtensionFilter tclFilter = new FileNameExtensionFilter("Tcl/Tk (*.tcl; *.tk)", "tcl", "tk");
            FileNameExtensionFilter textFilter = new FileNameExtensionFilter("Text Files (*.txt)", "txt");
            FileNameExtensionFilter xmlFilter = new FileNameExtensionFilter("XML (*.xml; *.xsd; *.xslt)", "xml", "xsd", "xslt");

            // Add available file type filters.
            fc.addChoosableFileFilter(fc.getAcceptAllFileFilter());
            fc.addChoosableFileFilter(asFilter);
            fc.addChoosableFileFilter(aspFilter);
            fc.addChoosableFileFilter(batchFilter);
            fc.addChoosableFileFilter(cFilter);
            fc.addChoosableFileFilter(csFilter);
            fc.addChoosableFileFilter(cppFilter);
            fc.addChoosableFileFilter(cssFilter);
            fc.addChoosableFileFilter(htmlFilter);
            fc.addChoosableFileFilter(javaFilter);
            fc.addChoosableFileFilter(jspFilter);
            fc.addChoosableFileFilter(javascriptFilter);
            fc.addChoosableFileFilter(jsonFilter);
            fc.addChoosableFileFilter(makefileFilter);
            fc.addChoosableFileFilter(objectiveCFilter);
            fc.addChoosableFileFilter(objectiveCppFilter);
            fc.addChoosableFileFilter(perlFilter);
            fc.addChoosableFileFilter(phpFilter);
            fc.addChoosableFileFilter(powershellFilter);
            fc.addChoosableFileFilter(pythonFilter);
            fc.addChoosableFileFilter(railsFilter);
            fc.addChoosableFileFilter(rubyFilter);
            fc.addChoosableFileFilter(rubyOnRailsFilter);
            fc.addChoosableFileFilter(stxtFilter);
            fc.addChoosableFileFilter(shellFilter);
            fc.addChoosableFileFilter(sqlFilter);
            fc.addChoosableFileFilter(tclFilter);
            fc.addChoosableFileFilter(textFilter);
            fc.addChoosableFileFilter(xmlFilter);

            // If file has extension, set correct file filter as default.
            if(activeFile != null)
            {
                // The lowercased path decides the preselected filter, using the same order of
                // tests as detectSyntax. Example: Main.JAVA becomes main.java and selects the Java
                // filter, and x.h selects the C filter because the C++ test leaves .h out.
                String file = activeFile.toString().toLowerCase();

                if(file.endsWith(".stxt")) fc.setFileFilter(stxtFilter);
                else if(file.endsWith(".as")) fc.setFileFilter(asFilter);
                else if(file.endsWith(".asp") || file.endsWith(".aspx") || file.endsWith(".asa")) fc.setFileFilter(aspFilter);
                else if(file.endsWith(".bat") || file.endsWith(".cmd")) fc.setFileFilter(batchFilter);
                else if(file.endsWith(".c") || file.endsWith(".h")) fc.setFileFilter(cFilter);
                else if(file.endsWith(".cs") || file.endsWith(".csx")) fc.setFileFilter(csFilter);
                else if(file.endsWith(".cpp") || file.endsWith(".cc") || file.endsWith(".cp") || file.endsWith(".cxx") || file.endsWith(".c++") || file.endsWith(".hh") || file.endsWith(".hpp") || file.endsWith(".hxx") || file.endsWith(".h++")) fc.setFileFilter(cppFilter);
                else if(file.endsWith(".css")) fc.setFileFilter(cssFilter);
                else if(file.endsWith(".htm") || file.endsWith(".html") || file.endsWith(".shtml")) fc.setFileFilter(htmlFilter);
                else if(file.endsWith(".java")) fc.setFileFilter(javaFilter);
                else if(file.endsWith(".jsp")) fc.setFileFilter(jspFilter);
                else if(file.endsWith(".js") || file.endsWith(".htc")) fc.setFileFilter(javascriptFilter);
                else if(file.endsWith(".json")) fc.setFileFilter(jsonFilter);
                else if(file.endsWith(".make") || file.endsWith(".makefile") || file.endsWith(".mk")) fc.setFileFilter(makefileFilter);
                else if(file.endsWith(".m")) fc.setFileFilter(objectiveCFilter);
                else if(file.endsWith(".mm")) fc.setFileFilter(objectiveCppFilter);
                else if(file.endsWith(".pl") || file.endsWith(".pm") || file.endsWith(".pod")) fc.setFileFilter(perlFilter);
                else if(file.endsWith(".php") || file.endsWith(".phps") || file.endsWith(".phpt") || file.endsWith(".phtml")) fc.setFileFilter(phpFilter);
                else if(file.endsWith(".ps1") || file.endsWith(".psc1") || file.endsWith(".psd1") || file.endsWith(".psm1") || file.endsWith(".pssc")) fc.setFileFilter(powershellFilter);
                else if(file.endsWith(".py") || file.endsWith(".pyw") || file.endsWith(".pyi") || file.endsWith(".rpy") || file.endsWith(".cpy")) fc.setFileFilter(pythonFilter);
                else if(file.endsWith(".rails") || file.endsWith(".rhtml") || file.endsWith(".erb")) fc.setFileFilter(railsFilter);
                else if(file.endsWith(".rb") || file.endsWith(".capfile") || file.endsWith(".cgi")) fc.setFileFilter(rubyFilter);
                else if(file.endsWith(".rxml") || file.endsWith(".builder")) fc.setFileFilter(rubyOnRailsFilter);
                else if(file.endsWith(".sh") || file.endsWith(".bash") || file.endsWith(".csh") || file.endsWith(".tcsh") || file.endsWith(".zsh")) fc.setFileFilter(shellFilter);
                else if(file.endsWith(".sql")) fc.setFileFilter(sqlFilter);
                else if(file.endsWith(".tcl") || file.endsWith(".tk")) fc.setFileFilter(tclFilter);
                else if(file.endsWith(".txt")) fc.setFileFilter(textFilter);
                else if(file.endsWith(".xml") || file.endsWith(".xsd") || file.endsWith(".xslt")) fc.setFileFilter(xmlFilter);
                else fc.setFileFilter(fc.getAcceptAllFileFilter()); // Extension not '.stxt' or other valid, set as 'All files'.
            }

            // Show file choose dialog.
            int response = fc.showSaveDialog(mainFrame);

            // User approved the save dialog.
            if(response == JFileChooser.APPROVE_OPTION)
            {
                // The name is used as typed. No extension is added from the chosen filter, so a
                // name typed without one is saved without one.
                String selected_file = fc.getSelectedFile().toString();
                String saveas_name = fc.getSelectedFile().getAbsolutePath().substring(fc.getSelectedFile().getAbsolutePath().lastIndexOf(File.separator) + 1);
                File file = new File(selected_file);
                Path save = Paths.get(file.getAbsolutePath());

                // File already exists; ask before replacing it.
                if(file.exists())
                {
                    // The question is parented to the chooser. Only Yes writes. No, or closing the
                    // question, which returns a value matching neither case, leaves the file and
                    // all fields unchanged.
                    int confirmation = JOptionPane.showConfirmDialog(fc, "The file " + saveas_name + " already exists. Do you want to replace it?   ", "Confirm Save", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-confirm.png")));

                    switch (confirmation)
                    {
                        case JOptionPane.YES_OPTION:
                            try (BufferedWriter writer = Files.newBufferedWriter(save, utf8))
                            {
                                activeTextArea.write(writer);
                                writer.close();
                                mainFrame.setTitle("Secret Text - " + saveas_name);
                                centralTabbedPane.setTitleAt(0, " " + saveas_name + " "); // Pad tab name with a space on each side.
                                addDirtyListener(centralTabbedPane, activeTextArea);
                                statusPane.setText("  MassivEncryption  |  File saved " + file);
                                // Save As records the target file per document: "Matrix" into
                                // firstFile, "Matrix Reloaded" into secondFile. Only the branch
                                // matching document is touched, so the other field keeps its
                                // earlier file.
                                if(document.equals("Matrix"))
                                {
                                    firstUnchanged = true;
                                    firstFile = file;
                                }
                                else if(document.equals("Matrix Reloaded"))
                                {
                                    secondUnchanged = true;
                                    secondFile = file;
                                }
                                // Set for any document value, but only when the write above did
                                // not throw.
                                saveAsDone = true;
                            }
                            catch (IOException ex)
                            {
                                JOptionPane.showMessageDialog(mainFrame, "Unable to save file " + saveas_name + ". \nFile not saved to " + save + ".   ", "Save File", JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
                            }
                            break;
                        case JOptionPane.NO_OPTION:
                            break;
                    }
                }
                else // File does not exist.
                {
                    // A new name is written without asking. Apart from that, this branch does what
                    // the Yes case does.
                    try (BufferedWriter writer = Files.newBufferedWriter(save, utf8))
                    {
                        activeTextArea.write(writer);
                        writer.close();
                        mainFrame.setTitle("Secret Text - " + saveas_name);
                        centralTabbedPane.setTitleAt(0, " " + saveas_name + " "); // Pad tab name with a space on each side.
                        addDirtyListener(centralTabbedPane, activeTextArea);
                        statusPane.setText("  MassivEncryption  |  File saved " + file);
                        if(document.equals("Matrix"))
                        {
                            firstUnchanged = true;
                            firstFile = file;
                        }
                        else if(document.equals("Matrix Reloaded"))
                        {
                            secondUnchanged = true;
                            secondFile = file;
                        }
                        saveAsDone = true;
                    }
                    catch (IOException ex)
                    {
                        JOptionPane.showMessageDialog(mainFrame, "Unable to save file " + saveas_name + ". \nFile not saved to " + save + ".   ", "Save File", JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
                    }
                }
            }
        }
    }

	
	
	/**
	 * Maps the ending of the lowercased path to a language label and writes it into the given
	 * pane. Unknown endings, .txt and a null file all give Text. Example: REPORT.HTML gives HTML,
	 * archive.tar.gz gives Text, and x.h gives C because that test comes before the C++ list,
	 * which leaves .h out.
	 */
	public static void detectSyntax(final JTextPane syntaxType, final File file) {
		
		String filePath = "";
		if(file != null) {
			filePath = file.toString().toLowerCase();
		}
		
		if(file != null) {
			if(filePath.endsWith(".stxt")) {
				syntaxType.setText("Secret Text");
			}
			else if(filePath.endsWith(".as")) {
				syntaxType.setText("ActionScript");
			} 
			else if(filePath.endsWith(".asp") || filePath.endsWith(".aspx") || filePath.endsWith(".asa")) {
				syntaxType.setText("Active Server Page");
			} 
			else if(filePath.endsWith(".bat") || filePath.endsWith(".cmd")) {
				syntaxType.setText("Batch File");
			} 
			else if(filePath.endsWith(".c") || filePath.endsWith(".h")) {
				syntaxType.setText("C");
			} 
			else if(filePath.endsWith(".cs") || filePath.endsWith(".csx")) {
				syntaxType.setText("C#");
			} 
			else if(filePath.endsWith(".cpp") || filePath.endsWith(".cc") || filePath.endsWith(".cp") || filePath.endsWith(".cxx") || filePath.endsWith(".c++") || filePath.endsWith(".hh") || filePath.endsWith(".hpp") || filePath.endsWith(".hxx") || filePath.endsWith(".h++")
				 ) {
				syntaxType.setText("C++");
			} 
			else if(filePath.endsWith(".css")) {
				syntaxType.setText("CSS");
			} 
			else if(filePath.endsWith(".htm") || filePath.endsWith(".html") || filePath.endsWith(".shtml")) {
				syntaxType.setText("HTML");
			} 
			else if(filePath.endsWith(".java")) {
				syntaxType.setText("Java");
			} 
			else if(filePath.endsWith(".jsp")) {
				syntaxType.setText("Java Server Page");
			} 
			else if(filePath.endsWith(".js") || filePath.endsWith(".htc")) {
				syntaxType.setText("JavaScript");
			} 
			else if(filePath.endsWith(".json")) {
				syntaxType.setText("JSON");
			} 
			else if(filePath.endsWith(".make") || filePath.endsWith(".makefile") || filePath.endsWith(".mk")) {
				syntaxType.setText("Makefile");
			} 
			else if(filePath.endsWith(".m")) {
				syntaxType.setText("Objective-C");
			} 
			else if(filePath.endsWith(".mm")) {
				syntaxType.setText("Objective-C++");
			} 
			else if(filePath.endsWith(".pl") || filePath.endsWith(".pm") || filePath.endsWith(".pod")) {
				syntaxType.setText("Perl");
			} 
			else if(filePath.endsWith(".php") || filePath.endsWith(".phps") || filePath.endsWith(".phpt") || filePath.endsWith(".phtml")) {
				syntaxType.setText("PHP");
			} 
			else if(filePath.endsWith(".ps1") || filePath.endsWith(".psc1") || filePath.endsWith(".psd1") || filePath.endsWith(".psm1") || filePath.endsWith(".pssc")) {
				syntaxType.setText("PowerShell");
			} 
			else if(filePath.endsWith(".py") || filePath.endsWith(".pyw") || filePath.endsWith(".pyi") || filePath.endsWith(".rpy") || filePath.endsWith(".cpy")) {
				syntaxType.setText("Python");
			} 
			else if(filePath.endsWith(".rails") || filePath.endsWith(".rhtml") || filePath.endsWith(".erb")) {
				syntaxType.setText("Rails");
			} 
			else if(filePath.endsWith(".rb") || filePath.endsWith(".capfile") || filePath.endsWith(".cgi")) {
				syntaxType.setText("Ruby");
			}
			else if(filePath.endsWith(".rxml") || filePath.endsWith(".builder")) {
				syntaxType.setText("Ruby on Rails");
			}
			else if(filePath.endsWith(".sh") || filePath.endsWith(".bash") || filePath.endsWith(".csh") || filePath.endsWith(".tcsh") || filePath.endsWith(".zsh")) {
				syntaxType.setText("Shell Script");
			}
			else if(filePath.endsWith(".sql")) {
				syntaxType.setText("SQL");
			}
			else if(filePath.endsWith(".tcl") || filePath.endsWith(".tk")) {
				syntaxType.setText("Tcl/Tk");
			}
			else if(filePath.endsWith(".txt")) { 
				syntaxType.setText("Text");
			}
			else if(filePath.endsWith(".xml") || filePath.endsWith(".xsd") || filePath.endsWith(".xslt")) {
				syntaxType.setText("XML");
			}
			else { 
				syntaxType.setText("Text");
			}
			
		} else if(file == null) { // A file that was never saved has no extension yet, so it is treated as plain text.
				syntaxType.setText("Text");
		}
			
	}
	
// --------------------------------------------------------- Confirm Saving Just Before Leaving --------------------------------------------------------
	// --- Asks the user whether the changes of the current tab should be saved
	public static void confirmSave(final File startDirectory, final JTabbedPane tabbedPane, final JTextArea area, JTextPane statusPane, final String document, final File documentFile, boolean unchanged, boolean encrypted) { 
		// The save prompt is shown only when unchanged is false.
		if(!unchanged) {
			
			// Because this icon is passed, it replaces the icon that the ERROR_MESSAGE type would
			// otherwise show.
			final Icon questionIcon = new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-confirm.png"));
			// The marker is stripped for the question. Example: the tab " notes.txt * " becomes "
			// notes.txt ", and the prompt reads " notes.txt has been modified...", with the
			// title's trailing space separating the words.
			String tabTitleReset = tabbedPane.getTitleAt(0).replace("* ", "");
			
			// A null parent centres the question on the screen rather than on the frame.
			final int i = JOptionPane.showConfirmDialog(null, tabTitleReset + "has been modified. Do you want to save changes?   ", "Save Changes?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, questionIcon);
			
			if(i == JOptionPane.YES_OPTION) {
				// An earlier No no longer counts, so only a save that succeeds lets the caller reset.
				if(document.equals("Matrix")) firstDiscarded = false;
				else if(document.equals("Matrix Reloaded")) secondDiscarded = false;
				// A document with a file is saved there; one without opens the Save As dialog.
				if(documentFile != null) {
					// saveFile returns nothing, so success shows only in the unchanged flag, the
					// file field and saveAsDone that it sets.
					saveFile(startDirectory, tabbedPane, area, statusPane, false, document, documentFile);
					
				} else {
					// With no file yet, the Save As dialog opens. Cancelling it writes nothing and
					// leaves the document's unchanged flag as it was.
					saveFile(startDirectory, tabbedPane, area, statusPane, true, document, documentFile);
				}
				
			} else if(i == JOptionPane.NO_OPTION) {
				// Only the documents "Matrix" and "Matrix Reloaded" change state here; any
				// other name makes No and Cancel do nothing.
				if(document.equals("Matrix")) {
					// After No, the flag for the document is set to true. After Yes, Cancel, or when
					// the prompt is closed, it is set to false.
					firstDiscarded = true;
					return;
					
				} else if(document.equals("Matrix Reloaded")) {
					secondDiscarded = true;
					return;
				}
				
			} else if(i == JOptionPane.CANCEL_OPTION || i == JOptionPane.CLOSED_OPTION) {
				if(document.equals("Matrix")) {
					firstDiscarded = false;
					return;
					
				} else if(document.equals("Matrix Reloaded")) {
					secondDiscarded = false;
					return;
				}
			}
		}
	}

// ---------------------------------------------------------- Save Text Settings --------------------------------------------------------------------
	public static void saveSettings(JTextArea area, JToolBar toolBar, JToolBar statusBar, JCheckBoxMenuItem spinLineNumbers, JMenuItem radioLight, JMenuItem radioCobalt, JMenuItem radioOldPaper, JMenuItem radioMonokai, JMenuItem radioSunburst, JMenuItem radioMARS, 
			JMenuItem radioRC6, JMenuItem radioRijndael, JMenuItem radioSerpent, JMenuItem radioTwofish, JMenuItem radioMARSSerpent, JMenuItem radioRC6Rijndael, JMenuItem radioRijndaelTwofish, JMenuItem radioSerpentRijndael, JMenuItem radioTwofishMARS) {
		
		// The current state is read from the components themselves. The double-panel state comes
		// from the static field rather than from the split pane.
		boolean toolBarVisible = toolBar.isVisible();
		boolean statusBarVisible = statusBar.isVisible();
		
		boolean lineNumbers = spinLineNumbers.isSelected();
		
		boolean colorsLight = radioLight.isSelected();
		boolean colorsCobalt = radioCobalt.isSelected();
		boolean colorsOldPaper = radioOldPaper.isSelected();
		boolean colorsMonokai = radioMonokai.isSelected();
		boolean colorsSunburst = radioSunburst.isSelected();
		
		boolean mars = radioMARS.isSelected();
		boolean rc6 = radioRC6.isSelected();
		boolean rijndael = radioRijndael.isSelected();
		boolean serpent = radioSerpent.isSelected();
		boolean twofish = radioTwofish.isSelected();	
		
		boolean mars_Serpent = radioMARSSerpent.isSelected();
		boolean rc6_Rijndael = radioRC6Rijndael.isSelected();
		boolean rijndael_Twofish = radioRijndaelTwofish.isSelected();
		boolean serpent_Rijndael = radioSerpentRijndael.isSelected();
		boolean twofish_MARS = radioTwofishMARS.isSelected();
		
		boolean isDoublePanel = doublePanel;
		
		Font font = area.getFont() ;
		float size = font.getSize();
		
		String settings = "Secret Text " + appVersion + "\n" 
				+ "ToolBar=" + (toolBarVisible?"1":"0") + "\n" 
				+ "StatusBar=" + (statusBarVisible?"1":"0") + "\n" 
				+ "LineNumbers=" + (lineNumbers?"1":"0") + "\n" 
				+ "ColorThemesLight=" + (colorsLight?"1":"0") + "\n" 
				+ "ColorThemesCobalt=" + (colorsCobalt?"1":"0") + "\n" 
				+ "ColorThemesOldPaper=" + (colorsOldPaper?"1":"0") + "\n" 
				+ "ColorThemesMonokai=" + (colorsMonokai?"1":"0") + "\n" 
				+ "ColorThemesSunburst=" + (colorsSunburst?"1":"0") + "\n" 
				+ size + "\n" 
				+ "AlgorithmsMARS=" + (mars?"1":"0") + "\n" 
				+ "AlgorithmsRC6=" + (rc6?"1":"0") + "\n" 
				+ "AlgorithmsRijndael=" + (rijndael?"1":"0") + "\n" 
				+ "AlgorithmsSerpent=" + (serpent?"1":"0") + "\n" 
				+ "AlgorithmsTwofish=" + (twofish?"1":"0") + "\n" 
				+ "AlgorithmsMARSSerpent=" + (mars_Serpent?"1":"0") + "\n" 
				+ "AlgorithmsRC6Rijndael=" + (rc6_Rijndael?"1":"0") + "\n" 
				+ "AlgorithmsRijndaelTwofish=" + (rijndael_Twofish?"1":"0") + "\n" 
				+ "AlgorithmsSerpentRijndael=" + (serpent_Rijndael?"1":"0") + "\n" 
				+ "AlgorithmsTwofishMARS=" + (twofish_MARS?"1":"0") + "\n" 
				+ "DoublePanel=" + (isDoublePanel?"1":"0") + "\n";
		
		// Rebuilds the settings path by hand, so it has to match the one initSettings uses.
		String home = System.getProperty("user.home");
		String workingDir = home + File.separator + "Documents" + File.separator + "Secret Text";
		File working = new File(workingDir);

		String initFileName  = working + File.separator + ".init";
		File initFile = new File(initFileName);

		// A missing file is recreated with defaults, so the comparison below has something to
		// read.
		if(!initFile.exists()) {
			initSettings(true);
		}
		
		Path path = Paths.get(initFileName);
		Charset charset = Charset.forName("UTF-8");  
		List<String> lines = null;

		try {
			lines = Files.readAllLines(path, charset);
		} catch (IOException e1) { }
		
		
		String[] settingsArray = lines.toArray(new String[0]);
		String version = settingsArray.length > 0 ? String.valueOf(settingsArray[0]) : "";
		
		// A different first line, or fewer than 21 lines, resets the file to defaults and reads it
		// again, so indexes 1 to 20 below exist. Example: a file written by another release is
		// replaced, and the comparison then runs against the defaults.
		if(!version.equals("Secret Text " + appVersion) || settingsArray.length < 21) {
			initSettings(true);
			
			try {
				lines = Files.readAllLines(path, charset);
			} catch (IOException e1) { }
			
			settingsArray = lines.toArray(new String[0]);
		} 
			
		// According to the .init layout, read lines, otherwise data is messed up!
		String toolBarVis = String.valueOf(settingsArray[1]);
		String statusBarVis = String.valueOf(settingsArray[2]);
		String lineNumbers2 = String.valueOf(settingsArray[3]);
		String cLight = String.valueOf(settingsArray[4]);
		String cCobalt = String.valueOf(settingsArray[5]);
		String cOldPaper = String.valueOf(settingsArray[6]);
		String cMonokai = String.valueOf(settingsArray[7]);
		String cSunburst = String.valueOf(settingsArray[8]);
		float fontSize = Float.valueOf(settingsArray[9]);
		String mars2 = String.valueOf(settingsArray[10]);
		String rc62 = String.valueOf(settingsArray[11]);
		String rijndael2 = String.valueOf(settingsArray[12]);
		String serpent2 = String.valueOf(settingsArray[13]);
		String twofish2 = String.valueOf(settingsArray[14]);
		String mars_Serpent2 = String.valueOf(settingsArray[15]);
		String rc6_Rijndael2 = String.valueOf(settingsArray[16]);
		String rijndael_Twofish2 = String.valueOf(settingsArray[17]);
		String serpent_Rijndael2 = String.valueOf(settingsArray[18]);
		String twofish_MARS2 = String.valueOf(settingsArray[19]);
		String dPane2 = String.valueOf(settingsArray[20]);
		
		
		// oldSettings rebuilds the stored text with the current header. The size goes through
		// Float.valueOf, so a stored 20 prints back as 20.0 and counts as a change.
		String oldSettings = "Secret Text " + appVersion + "\n" 
				+ toolBarVis + "\n" 
				+ statusBarVis + "\n" 
				+ lineNumbers2 + "\n" 
				+ cLight + "\n" 
				+ cCobalt + "\n" 
				+ cOldPaper + "\n" 
				+ cMonokai + "\n" 
				+ cSunburst + "\n" 
				+ fontSize + "\n" 
				+ mars2 + "\n" 
				+ rc62 + "\n" 
				+ rijndael2 + "\n" 
				+ serpent2 + "\n" 
				+ twofish2 + "\n" 
				+ mars_Serpent2 + "\n" 
				+ rc6_Rijndael2 + "\n" 
				+ rijndael_Twofish2 + "\n" 
				+ serpent_Rijndael2 + "\n" 
				+ twofish_MARS2 + "\n" 
				+ dPane2 + "\n";
		
		
		// The file is written only when some value differs from what is stored.
		if(!oldSettings.equals(settings)) {
		
			try (BufferedWriter writer = Files.newBufferedWriter(path, charset)) {  
				writer.write(settings, 0, settings.length());  
			}  catch (IOException e1){ }
		}
		
		// Ends the whole JVM, so every window of this process closes, not only this frame.
		mainFrame.dispose();
		System.exit(0);
	}
	
// ---------- Launch The Secret Text App -----------
	public static void launchApp() throws IOException {
		// Starts another instance as a separate process: the executable named here on Windows,
		// elsewhere java -jar with the jar named here. Neither name carries a folder, so where
		// they are found depends on this process's working directory and search path.
		final boolean IS_WINDOWS = (System.getProperty("os.name").toLowerCase().contains("windows"));

		ProcessBuilder processBuilder = new ProcessBuilder();
		 
		if (IS_WINDOWS) 
			processBuilder.command("Secret Text.exe");
		else 
			processBuilder.command("java", "-jar", "Secret Text.jar");
	 
		// The returned Process is not kept, so nothing waits for the new instance or reads its
		// output.
		processBuilder.start();
	}
	
// ------------------------------------------------------------------------------- Open System Terminal --------------------------------------------------------------------------------------
	public static void openTerminal() throws IOException {
		
		// On Windows, cmd /c start opens a new console window. Elsewhere zsh runs xterm, so both
		// programs have to be installed for this to work.
		final boolean IS_WINDOWS = (System.getProperty("os.name").toLowerCase().contains("windows"));

		ProcessBuilder processBuilder = new ProcessBuilder();
		 
		if (IS_WINDOWS) 
			processBuilder.command("cmd.exe", "/c", "start");
		else 
			processBuilder.command("zsh","-c", "xterm");
	 
		// As in launchApp, the process runs on its own. start throws IOException when the program
		// cannot be launched.
		processBuilder.start();
		
	}
	
	/**
	 * CannotUndoException, thrown when there is nothing left to undo, is caught, so the action
	 * simply does nothing.
	 */
	public static void undo(final UndoManager undoManager) {
		try {
			undoManager.undo();
			
		} catch (CannotUndoException ex) { }
		
	}

	/**
	 * Same for redo: with nothing to redo, the call is a no-op.
	 */
	public static void redo(final UndoManager undoManager) {
		try {
			undoManager.redo();
			
		} catch (CannotRedoException ex) { }

	}

	
// ------------------------------------------------------ Search / SearchReplace -------------------------------------------------------------------------------------------------------
	
	public static void showSearchDialog(final JTextArea area, final JTextArea area2, final JFrame frame3, final JTextField searchField,
			final JTextField replaceField, final JLabel searchLabel, final JLabel replaceLabel, final JTextField searchStatus, final JButton buttonFindNext, final JButton buttonFindAll,
			final JButton buttonReplace, final JButton buttonReplaceAll) {
		
		// The first area is used when firstActive is set; the second area is used only if
		// secondActive is set. Otherwise the search field keeps its old text.
		if(firstActive) {
			// The selected text becomes the search term. With no selection getSelectedText returns
			// null, and setText(null) empties the field.
			searchField.setText(area.getSelectedText());
			// Collapsing the selection to its end puts the caret after the selected word, so the
			// first Find Next starts there instead of matching the word again.
			int cursorPos = area.getSelectionEnd();
			area.setSelectionStart(cursorPos);
			area.setSelectionEnd(cursorPos);
		} else
			if(secondActive) {
				searchField.setText(area2.getSelectedText());
				int cursorPos = area2.getSelectionEnd();
				area2.setSelectionStart(cursorPos);
				area2.setSelectionEnd(cursorPos);
			}
		
		// In search mode the shared frame gets the smaller 700 by 125 size and a narrower label,
		// and the four replace components are hidden below.
		frame3.setTitle("Search");
		frame3.setVisible(true);
		frame3.setSize(new Dimension(700, 125));
		searchLabel.setPreferredSize(new Dimension(50,25));
		
		buttonFindNext.setText("Find Next");
		buttonFindNext.setPreferredSize(new Dimension(110,25));
		
		buttonFindAll.setPreferredSize(new Dimension(110,25));
		// 41 columns fit the status field to the search layout. showReplaceDialog sets 43 columns
		// for its wider layout.
		searchStatus.setColumns(41);
		
		// Hide replace items
		replaceLabel.setVisible(false);
		replaceField.setVisible(false);
		buttonReplace.setVisible(false);
		buttonReplaceAll.setVisible(false);
		
		if(firstActive) {
			area.repaint();
		}
		else
			if(secondActive) {
				area2.repaint();
			}
		
	}
	
	
	
	/**
	 * Same steps as showSearchDialog, but the frame is larger, the first button reads Find instead
	 * of Find Next, and the replace label, field and buttons are made visible. Both methods adjust
	 * the same components, so whichever ran last decides the layout.
	 */
	public static void showReplaceDialog(final JTextArea area, final JTextArea area2, final JFrame frame3, final JTextField searchField, 
			final JTextField replaceField, final JLabel searchLabel, final JLabel replaceLabel,	final JTextField searchStatus, final JButton buttonFindNext, final JButton buttonFindAll,
			final JButton buttonReplace, final JButton buttonReplaceAll) {
		
		if(firstActive) {
			searchField.setText(area.getSelectedText());
			int cursorPos = area.getSelectionEnd();
			area.setSelectionStart(cursorPos);
			area.setSelectionEnd(cursorPos);
		} else
			if(secondActive) {
				searchField.setText(area2.getSelectedText());
				int cursorPos = area2.getSelectionEnd();
				area2.setSelectionStart(cursorPos);
				area2.setSelectionEnd(cursorPos);
			}
		
		frame3.setTitle("Search / Replace");
		frame3.setVisible(true);
		frame3.setSize(new Dimension(750, 155));
		searchLabel.setPreferredSize(new Dimension(80,25));
		replaceLabel.setPreferredSize(new Dimension(80,25));
		buttonFindNext.setText("Find");
		buttonFindNext.setPreferredSize(new Dimension(110,25));
		buttonFindAll.setPreferredSize(new Dimension(125,25));
		buttonReplace.setPreferredSize(new Dimension(110,25));
		buttonReplaceAll.setPreferredSize(new Dimension(125,25));
		
		searchStatus.setColumns(43);
		
		// Show back replace items
		replaceLabel.setVisible(true);
		replaceField.setVisible(true);
		buttonReplace.setVisible(true);
		buttonReplaceAll.setVisible(true);
		
		if(firstActive) {
			area.repaint();
		}
		else
			if(secondActive) {
				area2.repaint();
			}
		
	}

		
		/**
		 * 
		 * API method used for searching and replacing in the text
		 * 
		 * @param <code>JTextArea area</code> to take text from
		 * @param <code>JTextArea area1</code> to remove highlighters
		 * @param <code>String findText</code> the text to find
		 * @param <code>String replaceText</code> the text to set as replacement
		 * @param <code>JTextField numberOfFindings</code> a field to show the number of matches found
		 * @param <code>final Highlighter.HighlightPainter painter</code> the highlighter definition to paint items with
		 * @param <code>boolean highlightAll</code> a flag to trigger highlighting of all found matches
		 * @param <code>boolean replaceOne</code> a flag to trigger replacement of a single match
		 * @param <code>boolean replaceAll</code> a flag to trigger replacement of all matches
		 * 
		 * @return void
		 * 
		 */		
		public static void findAndReplace(JTextArea	area, JTextArea area1, String findText, String replaceText, JTextField numberOfFindings, 
				  final Highlighter.HighlightPainter painter, boolean highlightAll, boolean replaceOne, boolean replaceAll) {
					  
			// Precondition: firstActive or secondActive has to be set, because
			// workingAreaHighlighter is used right after the branch that assigns it. area serves
			// firstActive and area1 serves secondActive.
			int count = 0;
			int fromIndex = 0;
			String workingText = "";
			Highlighter workingAreaHighlighter = null;
			
			// Highlights in the inactive editor are removed, so matches show in one editor at a
			// time.
			if (firstActive) {
				workingText = area.getText();
				area1.getHighlighter().removeAllHighlights();
				workingAreaHighlighter = area.getHighlighter();
				} else if (secondActive) {
					workingText = area1.getText();
					area.getHighlighter().removeAllHighlights();
					workingAreaHighlighter = area1.getHighlighter();
					}
			
			workingAreaHighlighter.removeAllHighlights();
			
			if (firstActive) {
				// fromIndex starts at the caret of the active editor.
				fromIndex = area.getCaretPosition();
				area.repaint();
				} else if (secondActive) {
					fromIndex = area1.getCaretPosition();
					area1.repaint();
					} 
			
			// An empty search term skips every search and replace step below; only the count field
			// is cleared.
			if (!findText.isEmpty()) {
				String pattern = findText;
				// toWildcardPattern quotes the term, so * is its only character with a special
				// meaning.
				Pattern p = toWildcardPattern(pattern);
				Matcher m = p.matcher(workingText);
				
				// Find All marks every match from the start of the text and leaves the caret where
				// it is.
				if (highlightAll) {	
					while (m.find()) {
						try {
							workingAreaHighlighter.addHighlight(m.start(), m.end(), painter);
							} catch (BadLocationException e1) {
								throw new IllegalStateException(e1);
								}
						}
					} else if (!highlightAll) {
						// Find Next marks the first match at or after the caret and moves the
						// caret to its end. Example: in "cat cat" with the caret at 0, successive
						// calls mark 0 to 3 and then 4 to 7. The third call finds nothing after 7
						// and wraps to the match at 0.
						if (firstActive) {
							fromIndex = area.getCaretPosition();
							} else if (secondActive) {
								fromIndex = area1.getCaretPosition();
								}
						
						// find(int) resets the matcher and searches from the given index.
						if (m.find(fromIndex)) {
							try {
								workingAreaHighlighter.addHighlight(m.start(), m.end(), painter);
								}
							catch (BadLocationException e1) {
								throw new IllegalStateException(e1);
						    	}
							if (firstActive) {
								area.setCaretPosition(m.end()); 
								} else if (secondActive) {
									area1.setCaretPosition(m.end()); 
									}
							} else if (m.find()) {
								// After the failed find(int), the matcher restarts from the
								// beginning, so this branch wraps to the first match in the text
								// and moves the caret to its end.
								fromIndex = 0;
								 if (m.find(fromIndex)) {
									try {
										workingAreaHighlighter.addHighlight(m.start(), m.end(), painter);
								        } 
									catch (BadLocationException e1) {
										throw new IllegalStateException(e1);
										}
									if (firstActive) {
										area.setCaretPosition(m.end());
										} else if (secondActive) {
											area1.setCaretPosition(m.end());
											}
									}
								} 
						} 
				}
					/**
					 * count all matches and show the total
					 */
					if (!findText.isEmpty()) {
						String pattern = findText;
						Pattern p = toWildcardPattern(pattern);
						Matcher m = p.matcher(workingText);
						
						while (m.find()) {
							count++;
							}
						
						// Example: a single match shows "1 match", while any other count, 0
						// included, shows "N matches". The two tabs push the text to the right of
						// the field.
						if (count == 1) {
							numberOfFindings.setText("\t\t" + Integer.toString(count) + " match");
							} else {
								numberOfFindings.setText("\t\t" + Integer.toString(count) + " matches");
								}
						} else {
							numberOfFindings.setText("");
							}

					
					if (!findText.isEmpty() && replaceOne) {
						String pattern = findText; 
						Pattern p = toWildcardPattern(pattern);
						Matcher m = p.matcher(workingText);
						int count2 = 0;
						
						// Replace picks its match relative to the caret, which is where the last
						// Find left it.
						if (firstActive) {
							fromIndex = area.getCaretPosition();
							} else if (secondActive) {
								fromIndex = area1.getCaretPosition();
								} 
						
						// the match to replace is the first one that ends at or after the caret, where Find leaves it
						int matchStart = -1;
						while (m.find()) {
							++count2;
							if (matchStart < 0 && m.end() >= fromIndex) {
								matchStart = m.start();
								}
							}
						
						// count2 is the total number of matches before replacing. With no match
						// nothing is replaced, and the count written above stays.
						if (count2 > 0) {
							// When the caret is nearer the start than the raw term length, *
							// characters included, the first match in the text is replaced.
							// Example: with the term "cat" and the caret at 2, 2 - 3 is negative,
							// so the match at 0 is replaced.
							if (m.find(0) && (fromIndex - pattern.length() < 0)) {
								if (firstActive) {
									area.replaceRange(replaceText, m.start(), m.end());
									area.setCaretPosition(m.start() + replaceText.length()); 
									} else if (secondActive) {
										area1.replaceRange(replaceText, m.start(), m.end());
										area1.setCaretPosition(m.start() + replaceText.length()); 
										}						
								// The count shown is the old total minus one and always uses the
								// plural word, so replacing the only match shows "0 matches".
								numberOfFindings.setText("\t\t" + Integer.toString(count2 - 1) + " matches");
								} else if (m.find(matchStart < 0 ? fromIndex : matchStart)) {
									// Otherwise the match chosen above is replaced: the first one
									// ending at or after the caret. Example: in "cat cat", after
									// Find moved the caret to 7, matchStart is 4, so 4 to 7 is
									// replaced and the caret moves to the end of the replacement.
									// With no such match the search from the caret fails and the
									// next branch wraps.
									if (firstActive) {
										area.replaceRange(replaceText, m.start(), m.end());
										area.setCaretPosition(m.start() + replaceText.length()); 
										} else if (secondActive) {
											area1.replaceRange(replaceText, m.start(), m.end());
											area1.setCaretPosition(m.start() + replaceText.length());
											}						
								    numberOfFindings.setText("\t\t" + Integer.toString(count2 - 1) + " matches");
									} else if (m.find()) {
										// Wrap case: the search restarts from 0 and the first
										// match in the text is replaced.
										fromIndex = 0;
										 if (m.find(fromIndex)) {
											 if (firstActive) {
												area.replaceRange(replaceText, m.start(), m.end());
												area.setCaretPosition(m.start() + replaceText.length()); 
												} else if (secondActive) {
													area1.replaceRange(replaceText, m.start(), m.end());
													area1.setCaretPosition(m.start() + replaceText.length()); 
													}						
											numberOfFindings.setText("\t\t" + Integer.toString(count2 - 1) + " matches");
											}
										}														
							}
						}

					if (!findText.isEmpty() && replaceAll) {
						String pattern = findText; 
						Pattern p = toWildcardPattern(pattern);
						Matcher m = p.matcher(workingText);
						int count2 = 0;
						
						if (firstActive) {
							fromIndex = area.getCaretPosition();
							} else if (secondActive) {
								fromIndex = area1.getCaretPosition();
								} 
						
						// Replace All first counts matches in workingText. With none, nothing
						// changes and the count field keeps the value written above.
						while (m.find()) {
							++count2;
							}
						
						if (count2 > 0) {
							if (firstActive) {
								// The pattern is matched against the live area text, and the
								// replacement is quoted, so $ signs and backslashes are inserted
								// literally. Example: replacing c*t with $1 in "cat cot" gives "$1
								// $1" and shows "2 replaced".
								area.setText(p.matcher(area.getText()).replaceAll(Matcher.quoteReplacement(replaceText)));
								// The caret returns to its old offset, clamped to the new length.
								// Example: a caret at 7 in a text that shrinks to 5 characters
								// ends at 5.
								area.setCaretPosition(Math.min(fromIndex, area.getText().length()));
								} else if (secondActive) {
									area1.setText(p.matcher(area1.getText()).replaceAll(Matcher.quoteReplacement(replaceText)));
									area1.setCaretPosition(Math.min(fromIndex, area1.getText().length()));
									}
							numberOfFindings.setText("\t\t" + Integer.toString(count2) + " replaced");							
							}
						return;
						}
				}
		
	/**
	 * 
	 * convert wildcard search string to a regex expression for highlighting
	 * 
	 * @param <code>String wildcard</code> the write-wildcard(s) to convert
	 * 
	 * @return <code>Pattern</code> the resulting regex pattern
	 * 
	 */
	private static Pattern toWildcardPattern(final String wildcard) {
	    final StringBuilder s = new StringBuilder("");
	    
	    // Runs of * collapse to one first, so ** and * behave the same. Each * becomes \S*, a
	    // possibly empty run of non-space characters, and every other character is quoted on its
	    // own.
	    for (final char c : wildcard.replaceAll("\\*+", "*").toCharArray()) {
	        if (c == '*') {  
	            s.append("\\S*");
	        } else {           
	            s.append(Pattern.quote(String.valueOf(c)));
	    		}
	    	}
	    // Example: a*.b becomes \Qa\E\S*\Q.\E\Qb\E. It matches ax.b and a.b but not a x.b, because
	    // \S* cannot cross the space.
	    return Pattern.compile(s.toString());
		}
	
	/**
	 * 
	 * API method used for prompting for the password
	 * 
	 * @param field the password field shown in the dialog
	 * @param initialPassword the password checked before prompting
	 * 
	 * @return <code>String</code> the hashed and encoded password, or an empty string when cancelled
	 * 
	 */
	public static String promptPassword(JPasswordField field, String initialPassword) {
		// Strong means 8 to 32 characters, no whitespace, and at least one digit, one lowercase
		// ASCII letter, one uppercase ASCII letter and one of the listed symbols. Example:
		// Abcdef1! passes, while abcdef1! fails for lack of an uppercase letter.
		String passwordRegEx =
				"((?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[#$%@&!'`*+,-.:;=?^_~\\\"\\\\|/<>(){}])(?=\\S+$).{8,32})";
		Pattern p = Pattern.compile(passwordRegEx);
		// The password passed in is checked before the loop, but the loop always shows the dialog
		// at least once and then replaces it with the field's content.
		Matcher match = p.matcher(initialPassword);
		int optionEntry;
		boolean passwordStrong = match.matches();
		
		// The dialog shows the field itself as its message, so text typed in an earlier round is
		// still there.
		do {
			optionEntry = JOptionPane.showConfirmDialog(
					mainFrame, field, "Enter Password", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.INFORMATION_MESSAGE,
					new ImageIcon(Window.class.getResource("/image_Package/eye-closed.png")));
			// The field is read whatever button was used, but only the OK branch uses the result.
			initialPassword = new String(field.getPassword());
			match = p.matcher(initialPassword);
			passwordStrong = match.matches();
			if (optionEntry == JOptionPane.OK_OPTION) {
				if (!passwordStrong) {
					JOptionPane.showMessageDialog(
							mainFrame,
							"For your own safety password strength must be 8 to 32 characters long and contain at least: \n"
									+ "One digit (0-9)\n"
									+ "One lowercase (a-z)\n"
									+ "One uppercase (A-Z)\n"
									+ "One special character (+%&,...)\n", "Enter Password",
									JOptionPane.WARNING_MESSAGE,
									new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
					// A weak entry shows the rules; passwordStrong stays false and the dialog
					// opens again.
					initialPassword = "";
					} else if (passwordStrong) {
								// A strong password is joined with itself into four copies
								// separated by +, hashed with Whirlpool_Algorithm and converted by
								// HexBase64Codec.hexToBase64. Example: Abcdef1! is hashed as
								// Abcdef1!+Abcdef1!+Abcdef1!+Abcdef1!. The returned string is this
								// converted hash, not the typed text.
								initialPassword = HexBase64Codec.hexToBase64(Whirlpool_Algorithm.hash(initialPassword.concat("+").concat(initialPassword).concat("+").concat(initialPassword).concat("+").concat(initialPassword)));
								}
					} else if (optionEntry == JOptionPane.CANCEL_OPTION || optionEntry == JOptionPane.CLOSED_OPTION) {
								// Cancel or closing the dialog clears the field and returns an
								// empty string, which encryptText and decryptText treat as no
								// password.
								field.setText("");
								return "";
								}
			} while (!passwordStrong);
			
		return initialPassword;
		}
	
	
	/**
	 * 
	 * API method used for encoding / encrypting text
	 * 
	 * @param <code>JTextPane label1</code> a label to capture algorithms and timing
	 * @param <code>JTextArea area</code> to take text from
	 * @param <code>JPasswordField field</code> the password field
	 * @param <code>String initialPassword</code> the password key
	 * @param <code>JMenuItem marsMenuItemChosen</code> the MARS menu item
	 * @param <code>JMenuItem rc6MenuItemChosen</code> the RC6 menu item
	 * @param <code>JMenuItem rijndaelMenuItemChosen</code> the Rijndael menu item
	 * @param <code>JMenuItem serpentMenuItemChosen</code> the Serpent menu item
	 * @param <code>JMenuItem twofishMenuItemChosen</code> the Twofish menu item
	 * @param <code>JMenuItem marsSerpentMenuItemChosen</code> the MARS-Serpent menu item
	 * @param <code>JMenuItem rc6RijndaelMenuItemChosen</code> the RC6-Rijndael menu item
	 * @param <code>JMenuItem rijndaelTwofishMenuItemChosen</code> the Rijndael-Twofish menu item
	 * @param <code>JMenuItem serpentRijndaelMenuItemChosen</code> the Serpent-Rijndael menu item
	 * @param <code>JMenuItem twofishMARSMenuItemChosen</code> the Twofish-MARS menu item
	 * 
	 * @return void
	 * 
	 */	
		public static void encryptText(
				JTextPane label1, JTextArea area, JPasswordField field, String initialPassword,
				JMenuItem marsMenuItemChosen, JMenuItem rc6MenuItemChosen, JMenuItem rijndaelMenuItemChosen,
				JMenuItem serpentMenuItemChosen, JMenuItem twofishMenuItemChosen,
				JMenuItem marsSerpentMenuItemChosen, JMenuItem rc6RijndaelMenuItemChosen,
				JMenuItem rijndaelTwofishMenuItemChosen, JMenuItem serpentRijndaelMenuItemChosen,
				JMenuItem twofishMARSMenuItemChosen) {
			
			String text;
			// Nothing happens unless a password string was supplied and the field still holds at
			// least 8 characters. Only initialPassword serves as the key; the field is checked for
			// length alone.
			if (initialPassword.isEmpty() || !(field.getPassword().length >= 8)) {
				return;
				}
			
			try {
				text = area.getText();
				// The work runs on the calling thread, so the window cannot repaint until it ends,
				// and the wait cursor is the only sign of progress.
				mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Timing starts after the text is read and stops before the Base64 step, so the
				// reported time covers only the cipher calls.
				Instant timeStart = Instant.now();
				// Encrypt - Level 1
				if (marsMenuItemChosen.isSelected()) {
					// Layer 1 runs one cipher when a single algorithm is selected. The single
					// items share one ButtonGroup with the cascades, so at most one of this block
					// and the next acts.
					text = MARS_Algorithm.encrypt(text, initialPassword, true);
					} else if (rc6MenuItemChosen.isSelected()) {
								text = Rc6Cipher.encrypt(text, initialPassword, true);
								} else if (rijndaelMenuItemChosen.isSelected()) {
											text = Rijndael_Algorithm.encrypt(text, initialPassword, true);
											} else if (serpentMenuItemChosen.isSelected()) {
														text = Serpent_Algorithm.encrypt(text, initialPassword, true);
														} else if (twofishMenuItemChosen.isSelected()) {
																	text = Twofish_Algorithm.encrypt(text, initialPassword, true);
																	}
				// Encrypt Again - Level 2 
				if (marsSerpentMenuItemChosen.isSelected()) {
					// Layer 2 applies the inner cipher first and the outer one second, both with
					// the same key. Example: MARS (Serpent) encrypts with Serpent, then encrypts
					// that result with MARS.
					text = MARS_Algorithm.encrypt(Serpent_Algorithm.encrypt(text, initialPassword, true), initialPassword, true); 
					} else if (rc6RijndaelMenuItemChosen.isSelected()) {
								text = Rc6Cipher.encrypt(Rijndael_Algorithm.encrypt(text, initialPassword, true), initialPassword, true);
								} else if (rijndaelTwofishMenuItemChosen.isSelected()) {
											text = Rijndael_Algorithm.encrypt(Twofish_Algorithm.encrypt(text, initialPassword, true), initialPassword, true);
											} else if (serpentRijndaelMenuItemChosen.isSelected()) {
														text = Serpent_Algorithm.encrypt(Rijndael_Algorithm.encrypt(text, initialPassword, true), initialPassword, true);
														} else if (twofishMARSMenuItemChosen.isSelected()) {
																	text = Twofish_Algorithm.encrypt(MARS_Algorithm.encrypt(text, initialPassword, true), initialPassword, true);
																	}
	
				Instant timeEnd = Instant.now();
					
				// Encode the result and wrap it into lines of 100 characters
				text = HexBase64Codec.hexToBase64(text);
				// The \G lookbehind splits after every 100 characters, counted from the previous
				// cut. Example: 250 characters give lines of 100, 100 and 50.
				String[] chunks = text.split(String.format("(?<=\\G.{%1$d})", 100));
				
				// A scratch area joins the pieces. split returns at least one element, so
				// chunks[0] exists even for empty text.
				JTextArea wrapTextArea = new JTextArea();				
				wrapTextArea.setText("");
				wrapTextArea.setText(chunks[0]);
				
				for (int i = 1; i < chunks.length; i++) {
					wrapTextArea.append("\n" + chunks[i]);
				}
				// The editor text is replaced with a single setText, reached only after every step
				// has succeeded.
				area.setText(wrapTextArea.getText());
			
				mainFrame.setCursor(null);
				
				if (marsMenuItemChosen.isSelected()) {
					// Duration's ISO text is shortened for display. Example: PT1M2.5S becomes 1
					// Min 2.5 Secs and PT0.012S becomes 0.012 Secs; an hour part keeps its H.
					label1.setText("  MassivEncryption  |  MARS Layer 1 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
							.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
					} else if (rc6MenuItemChosen.isSelected()) {
								label1.setText("  MassivEncryption  |  RC6 Layer 1 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
										.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
								} else if (rijndaelMenuItemChosen.isSelected()) {
											label1.setText("  MassivEncryption  |  Rijndael Layer 1 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
													.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
											} else if (serpentMenuItemChosen.isSelected()) {
														label1.setText("  MassivEncryption  |  Serpent Layer 1 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
																.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
														} else if (twofishMenuItemChosen.isSelected()) {
																	label1.setText("  MassivEncryption  |  Twofish Layer 1 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
																			.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
																	}
				
				if (marsSerpentMenuItemChosen.isSelected()) {
					// Layer 2 messages are written after the layer 1 ones and would replace them;
					// with the shared group only one of the two applies.
					label1.setText("  MassivEncryption  |  MARS (Serpent) Layer 2 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
							.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
					} else if (rc6RijndaelMenuItemChosen.isSelected()) {
								label1.setText("  MassivEncryption  |  RC6 (Rijndael) Layer 2 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
										.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
								} else if (rijndaelTwofishMenuItemChosen.isSelected()) {
											label1.setText("  MassivEncryption  |  Rijndael (Twofish) Layer 2 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
													.replace("PT","").replace("M"," Min ").replace("S"," Secs"));				
											} else if (serpentRijndaelMenuItemChosen.isSelected()) {
														label1.setText("  MassivEncryption  |  Serpent (Rijndael) Layer 2 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
																.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
														} else if (twofishMARSMenuItemChosen.isSelected()) {
																	label1.setText("  MassivEncryption  |  Twofish (MARS) Layer 2 Encryption in: " + Duration.between(timeStart, timeEnd).toString()
																			.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
																	}
				
				if (firstActive) {
					area1Encrypted = true;
					} else if (secondActive) {
						area2Encrypted = true;
						}
								
				encryptDone = true;
				return;
				} catch (Exception e1) {
					// Any exception from the ciphers or the codec ends here. The editor text is
					// unchanged, because setText is reached only after all steps; the cursor is
					// reset.
					JOptionPane.
					showMessageDialog(mainFrame,
							"There's a problem processing the input file. Unable to LOCK the file.   ", "Encrypt", JOptionPane.WARNING_MESSAGE,
							new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png")));
					mainFrame.setCursor(null);
			        return;
					}
			}

	/**
	 * 
	 * API method used for decoding / decrypting text
	 * 
	 * @param <code>JTextPane label1</code> a label to capture algorithms and timing
	 * @param <code>JTextArea area</code> to take text from
	 * @param <code>JPasswordField field</code> the password field
	 * @param <code>String initialPassword</code> the password key
	 * @param <code>JMenuItem marsMenuItemChosen</code> the MARS menu item
	 * @param <code>JMenuItem rc6MenuItemChosen</code> the RC6 menu item
	 * @param <code>JMenuItem rijndaelMenuItemChosen</code> the Rijndael menu item
	 * @param <code>JMenuItem serpentMenuItemChosen</code> the Serpent menu item
	 * @param <code>JMenuItem twofishMenuItemChosen</code> the Twofish menu item
	 * @param <code>JMenuItem marsSerpentMenuItemChosen</code> the MARS-Serpent menu item
	 * @param <code>JMenuItem rc6RijndaelMenuItemChosen</code> the RC6-Rijndael menu item
	 * @param <code>JMenuItem rijndaelTwofishMenuItemChosen</code> the Rijndael-Twofish menu item
	 * @param <code>JMenuItem serpentRijndaelMenuItemChosen</code> the Serpent-Rijndael menu item
	 * @param <code>JMenuItem twofishMARSMenuItemChosen</code> the Twofish-MARS menu item
	 * 
	 * @return void
	 * 
	 */	
	public static void decryptText(
			JTextPane label1, JTextArea area, JPasswordField field, String initialPassword,
			JMenuItem marsMenuItemChosen, JMenuItem rc6MenuItemChosen, JMenuItem rijndaelMenuItemChosen,
			JMenuItem serpentMenuItemChosen, JMenuItem twofishMenuItemChosen,
			JMenuItem marsSerpentMenuItemChosen, JMenuItem rc6RijndaelMenuItemChosen,
			JMenuItem rijndaelTwofishMenuItemChosen, JMenuItem serpentRijndaelMenuItemChosen,
			JMenuItem twofishMARSMenuItemChosen) {
		
		// Same guard as encryptText: an empty password, or a field with fewer than 8 characters,
		// returns at once.
		if (initialPassword.isEmpty() || !(field.getPassword().length >= 8)) {
			return;
			}
		
		try {
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			// The line breaks added by encryptText are removed by splitting on \n and joining the
			// pieces, which restores one unbroken string.
			String text = String.join("", Arrays.asList(area.getText().split("\n")));
			
			// Decode to Hex String
			text = HexBase64Codec.base64ToHex(text);

			// Decoding happens before timing starts, mirroring encryptText, so the reported time
			// covers only the cipher calls.
			Instant timeStart = Instant.now();
			
			// Decrypt - Level 1
			if (marsMenuItemChosen.isSelected()) {
				text = MARS_Algorithm.decrypt(text, initialPassword, true);
				} else if (rc6MenuItemChosen.isSelected()) {
							text = Rc6Cipher.decrypt(text, initialPassword, true);
							} else if (rijndaelMenuItemChosen.isSelected()) {
										text = Rijndael_Algorithm.decrypt(text, initialPassword, true);
										} else if (serpentMenuItemChosen.isSelected()) {
													text = Serpent_Algorithm.decrypt(text, initialPassword, true);
													} else if (twofishMenuItemChosen.isSelected()) {
																text = Twofish_Algorithm.decrypt(text, initialPassword, true);
																}
			// Decrypt - Level 2
			if (marsSerpentMenuItemChosen.isSelected()) {
				// Layer 2 undoes encryptText's order: the outer cipher is removed first, then the
				// inner one. Example: for MARS (Serpent), MARS decrypts first and Serpent second.
				text = Serpent_Algorithm.decrypt(MARS_Algorithm.decrypt(text, initialPassword, true), initialPassword, true);
				} 
			
			if (rc6RijndaelMenuItemChosen.isSelected()) {
				text = Rijndael_Algorithm.decrypt(Rc6Cipher.decrypt(text, initialPassword, true), initialPassword, true);
				} else if (rijndaelTwofishMenuItemChosen.isSelected()) {
							text = Twofish_Algorithm.decrypt(Rijndael_Algorithm.decrypt(text, initialPassword, true), initialPassword, true);
							} else if (serpentRijndaelMenuItemChosen.isSelected()) {
										text = Rijndael_Algorithm.decrypt(Serpent_Algorithm.decrypt(text, initialPassword, true), initialPassword, true);
										} else if (twofishMARSMenuItemChosen.isSelected()) {
													text = MARS_Algorithm.decrypt(Twofish_Algorithm.decrypt(text, initialPassword, true), initialPassword, true);
													}

			Instant timeEnd = Instant.now();
			
			area.setText(text);
			// The caret goes to the start of the recovered text.
			area.setCaretPosition(0);

			mainFrame.setCursor(null);
			
			if (marsMenuItemChosen.isSelected()) {
				// Status messages use the same shortened duration text as encryptText.
				label1.setText("  MassivEncryption  |  MARS Layer 1 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
						.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
				} if (rc6MenuItemChosen.isSelected()) {
						label1.setText("  MassivEncryption  |  RC6 Layer 1 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
								.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
						} else if (rijndaelMenuItemChosen.isSelected()) {
									label1.setText("  MassivEncryption  |  Rijndael Layer 1 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
											.replace("PT","").replace("M"," Min ").replace("S"," Secs"));				
									} else if (serpentMenuItemChosen.isSelected()) {
												label1.setText("  MassivEncryption  |  Serpent Layer 1 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
														.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
												} else if (twofishMenuItemChosen.isSelected()) {
															label1.setText("  MassivEncryption  |  Twofish Layer 1 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
																	.replace("PT","").replace("M"," Min ").replace("S"," Secs"));				
															}
			
			if (marsSerpentMenuItemChosen.isSelected()) {
				label1.setText("  MassivEncryption  |  MARS (Serpent) Layer 2 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
						.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
				} else if (rc6RijndaelMenuItemChosen.isSelected()) {
							label1.setText("  MassivEncryption  |  RC6 (Rijndael) Layer 2 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
									.replace("PT","").replace("M"," Min ").replace("S"," Secs"));
							} else if (rijndaelTwofishMenuItemChosen.isSelected()) {
										label1.setText("  MassivEncryption  |  Rijndael (Twofish) Layer 2 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
												.replace("PT","").replace("M"," Min ").replace("S"," Secs"));				
										} else if (serpentRijndaelMenuItemChosen.isSelected()) {
													label1.setText("  MassivEncryption  |  Serpent (Rijndael) Layer 2 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
															.replace("PT","").replace("M"," Min ").replace("S"," Secs"));				
													} else if (twofishMARSMenuItemChosen.isSelected()) {
																label1.setText("  MassivEncryption  |  Twofish (MARS) Layer 2 Decryption in: " + Duration.between(timeStart, timeEnd).toString()
																		.replace("PT","").replace("M"," Min ").replace("S"," Secs"));				
																}
			
			if (firstActive) {
				area1Encrypted = false;
				} else if (secondActive) {
					area2Encrypted = false;
					}
			
			decryptDone = true;

			return;
			
			} catch (Exception e1) {
				// A failure anywhere leaves the editor text as it was, because setText is reached
				// only after every step. The cursor is reset and a warning is shown.
				JOptionPane.
				showMessageDialog(mainFrame,
						"There's a problem processing the input file. Unable to UNLOCK the file.   ", "Decrypt", JOptionPane.WARNING_MESSAGE,
						new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png")));
				mainFrame.setCursor(null);
		        return;
				}
		}

  
	/**
	 * Builds a machine identifier from either the board serial that getMotherboardSerial reads or
	 * the MAC address of the interface owning the local host address. With sysInfo true it also
	 * shows the identifier in a dialog and copies a short text containing it to the clipboard. The
	 * identifier is returned in both cases.
	 */
	public static String getSystemInfo(boolean sysInfo) throws UnknownHostException, SocketException {
		
		String motherboardSerial = getMotherboardSerial();
		InetAddress ip;
		
		// The local host name has to resolve; otherwise UnknownHostException reaches the caller.
		ip = InetAddress.getLocalHost();
		// The local host address has to belong to an interface with a hardware address, because
		// network and mac are used directly.
		NetworkInterface network = NetworkInterface.getByInetAddress(ip);
		byte[] mac = network.getHardwareAddress();
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < mac.length; i++) {
			// Each byte prints as two uppercase hex digits, joined by hyphens, and %X formats a
			// Byte as unsigned. Example: bytes 10, 27 and -1 give 0A-1B-FF.
			sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));		
		}
		String macAddress = sb.toString();
		String systemInfo = motherboardSerial == "" ? macAddress : motherboardSerial;
	
		if (sysInfo) {
			
			ImageIcon infoIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(Window.class.getResource("/image_Package/logo-192x256-i.png")));
			String sysMessage = "<html><font size='6' color='#002240'>Secret Text \n" +
							 "\n" +
							 "Email the following information to sales@cobaltlabs.example to get your free Secret Text license. " +
							 "      \n" +
							 "\n" +
							 "<html><font color='#fe1000'>System Info: " + systemInfo + "\n" +
							 "\n" + "<html><font color='#fe1000'>Secret Text Layer 2 Encryption will be available after installing a valid license.\n" +
							 "\n" +
							 "Note: For your convenience System Info was copied to the Clipboard. Use CTRL + V to Paste.\n" +
							 "\n" +
							 "(c) Copyright by Cobalt Labs, All rights reserved.\n" +
							 "\n" +
							 "<html><font size='6' color='#002240'>https://cobaltlabs.example\n" +
							 "\n";
			
			JOptionPane.showMessageDialog(mainFrame, sysMessage, "System Info", JOptionPane.INFORMATION_MESSAGE, infoIcon);										
		
			// The clipboard receives plain text with the identifier at its end. A null owner means
			// no notice arrives when other content replaces it.
			String clipboard = "\n" +
							   "Email the following information to sales@cobaltlabs.example to get your free Secret Text license.\n" +
							   "\n" + ">>> System Info: " + systemInfo;
			StringSelection stringSelection = new StringSelection(clipboard);
			Clipboard clipBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
			clipBoard.setContents(stringSelection, null);
		}
		
		return systemInfo;
	}
	
	/**
	 * Reports an existing valid license. Otherwise it asks for a key in a loop until the key
	 * matches the one derived for this machine or the user cancels.
	 */
	public static void promptLicense(JPasswordField passwordField) {
		
		boolean licenseOK = hasLicense(false);
		
		if(licenseOK) {
			
			ImageIcon warningIcon = new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png"));
			String licenseMessage = "Secret Text already has a valid license installed.              \n";
			
			JOptionPane.showMessageDialog(mainFrame, licenseMessage, "Enter License", JOptionPane.WARNING_MESSAGE, warningIcon);
			
		} else {		
			boolean validateLicense;
			do {
				// The dialog shows the license field itself, so a rejected key stays visible, in
				// red, for correction.
				int licenseConfirm = JOptionPane.showConfirmDialog(mainFrame, passwordField, "Enter License", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Window.class.getResource("/image_Package/Key.gif")));
				
				String licenseKey = new String(passwordField.getPassword());		
				// The expected key is recomputed each round from this machine's identifier, so a
				// key fits only machines whose identifiers are equal.
				String licenseCheck = deriveLicenseKey("");
				
				validateLicense = licenseKey.equals(licenseCheck);
				
				if (validateLicense == false) {
					// Red text marks a key that does not match; a match turns it black again
					// below.
					passwordField.setForeground(Color.RED);
				}
				
				if (licenseConfirm == JOptionPane.OK_OPTION && validateLicense == true) {
					
					passwordField.setForeground(Color.BLACK);
						
					String userHome = System.getProperty("user.home");
					String filePath = userHome + File.separator + "Documents" + File.separator + "Secret Text";
					File configDir = new File(filePath);
					// The key is stored as .license in the settings folder, the file hasLicense
					// reads.
					Path licenseFilePath = Paths.get(configDir + File.separator + ".license");
					Charset licenseFileCharset = Charset.forName("UTF-8");
					
					try (BufferedWriter bufferedWriter = Files.newBufferedWriter(licenseFilePath, licenseFileCharset)) {
				    	bufferedWriter.write(licenseKey, 0, licenseKey.length());
				    } catch (IOException x) {
					}
					
					ImageIcon warningIcon = new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png"));
					String licenseMessage = "Secret Text license successfully installed.              \n";
	
					JOptionPane.showMessageDialog(mainFrame, licenseMessage, "Enter License", JOptionPane.WARNING_MESSAGE, warningIcon);
					
				} else if (licenseConfirm == JOptionPane.OK_OPTION && validateLicense == false) {
					
					// OK with a wrong key shows the system information dialog and copies it, then
					// the loop asks again.
					try{ getSystemInfo(true); } catch (UnknownHostException e) {} catch (SocketException e) {}
							
				} else if (licenseConfirm == JOptionPane.CANCEL_OPTION || licenseConfirm == JOptionPane.CLOSED_OPTION) {
						
					// Cancel or closing with a wrong key clears the field and leaves the loop.
					// Cancelling with a matching key also ends the loop, through its condition,
					// without storing the key.
					if (validateLicense == false) {
						
						passwordField.setText("");
						passwordField.setForeground(Color.BLACK);
						String key = new String(passwordField.getPassword());
						
						break;
					}
				}
			} while (validateLicense == false);
		}
	}

	/**
	 * True only when the .license file exists and its first line equals the key deriveLicenseKey
	 * builds for this machine.
	 */
	public static boolean hasLicense (boolean sysInfo) {

		boolean licenseVerify = true;

		String userHome = System.getProperty("user.home");
		String filePath = userHome + File.separator + "Documents" + File.separator + "Secret Text";
		File configDir = new File(filePath);

		Path licenseFilePath = Paths.get(configDir + File.separator + ".license");
		File licenseFileTest = new File(configDir + File.separator + ".license");
		Charset licenseFileCharset = Charset.forName("UTF-8");
		ArrayList<String> licenseFileReadAll = null;
		
		if (licenseFileTest.exists() == false) {		
			licenseVerify = false;		
		} else if (licenseFileTest.exists() == true) {	
			
			try {
				licenseFileReadAll = (ArrayList<String>) Files.readAllLines(licenseFilePath, licenseFileCharset);
			} catch (IOException e) {
			}
			String[] licenseFileStringArray = licenseFileReadAll.toArray(new String[0]);
			String licenseFileKey = String.valueOf(licenseFileStringArray[0]);
			String licenseKey = deriveLicenseKey("");
			
			// The comparison is exact, so any extra character in the stored line makes it fail.
			if (licenseFileKey.equals(licenseKey)) {
				licenseVerify = true;
			} else {
				licenseVerify = false;
			}
		} 
			
		return licenseVerify;
	}
	
	// Builds the expected license key: the system info is hashed, its two halves are
	// mixed back in with the system info, and the result is hashed again.
	private static String deriveLicenseKey(String text) {
		
		String systemInfo = "";
		
		if (text == "") {
			try {
				systemInfo = getSystemInfo(false);
				} catch (UnknownHostException e) {
				} catch (SocketException e) {
			} 
		} else {
			systemInfo = text;
		}

	    String hash1 = Whirlpool_Algorithm.hash(systemInfo);
		// The first hash has to be at least 128 characters long. Characters 0 to 63 and 64 to 127
		// form the two halves.
		String piecePairA = hash1.substring(0, 64);
		String piecePairB = hash1.substring(64, 128);
		// Example: for identifier X with halves A and B, the second hash input is X followed by B,
		// X and A.
		String cherry = systemInfo + piecePairB + systemInfo + piecePairA;

		return Whirlpool_Algorithm.hash(cherry);
	}
	
	/**
	 * Called by the cascade popup listeners after a cascade item is selected. With a valid license
	 * it changes nothing. Without one, it shows the system information dialog and selects the
	 * single algorithm named in algorithmName in both menus, which removes the cascade from both
	 * groups. When no single algorithm has been recorded, Rijndael is chosen. The parameters named
	 * mARS256 to twofish256 receive the popup items.
	 */
	private static void syncSingleAlgorithm(String algorithmName, JMenuItem mARSCipher, JMenuItem rC6Cipher, JMenuItem rijndaelCipher, JMenuItem serpentCipher, JMenuItem twofishCipher, JMenuItem mARS256, JMenuItem rC6256, JMenuItem rijndael256, JMenuItem serpent256, JMenuItem twofish256) {
		
		boolean licenseOK = hasLicense(false);

		if (licenseOK == false) {
			// Failures while gathering the identifier are ignored, and the selection below still
			// happens.
			try { getSystemInfo(true); } catch (UnknownHostException e) {} catch (SocketException e) {}
		
			if (algorithmName.equals("MARS")) {
				// Selecting the menu-bar item fires its listener, which records the name again and
				// selects the popup twin, so the second call here changes nothing.
				mARSCipher.setSelected(true);
				mARS256.setSelected(true);
			}
			if (algorithmName.equals("RC6")) {
				rC6Cipher.setSelected(true);
				rC6256.setSelected(true);
			}
			if (algorithmName.equals("Rijndael")) {
				rijndaelCipher.setSelected(true);
				rijndael256.setSelected(true);
			}
			if (algorithmName.equals("Serpent")) {
				serpentCipher.setSelected(true);
				serpent256.setSelected(true);
			}
			if (algorithmName.equals("Twofish")) {
				twofishCipher.setSelected(true);
				twofish256.setSelected(true);
			}
			if (algorithmName.equals("")) {
				rijndaelCipher.setSelected(true);
				rijndael256.setSelected(true);
			}
		}
	}
	
	/**
	 * Shows a modal message with the logo and the release from appVersion, parented to mainFrame.
	 */
	public static void showAboutDialog() {
		
		ImageIcon logoIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(Window.class.getResource("/image_Package/logo-256x256-S-red.png")));
		String aboutMessage = "<html><font size='6' color='#002240'>Secret Text \n" +
							  "\n" + "Version: Release " + appVersion + "\n" + 
							  "\n" + "Secret Text generates safe and extremely secure text documents based on the best " +
							  "       \n" + "set of encryption and security algorithms to ensure you the strongest encryption in the world.   \n" +
							  "\n" +
							  "(c) Copyright by Cobalt Labs, All rights reserved. \n" + 
							  "\n<html><font size='6' color='#002240'>https://cobaltlabs.example\n" +
							  "\n";

		JOptionPane.showMessageDialog(mainFrame, aboutMessage, "About", JOptionPane.INFORMATION_MESSAGE, logoIcon);	
	}
	
	/**
	 * Recolors both editors, both gutters, both current-line highlighters, the status bar and its
	 * two panes, and the main panel. The parameters named findPanelBody and replacePanelBody
	 * receive the status bar's title and version panes, multiline receives the status bar and
	 * toolPanel the main panel. All five apply methods set the same properties, so switching theme
	 * overwrites every color the previous theme set.
	 */
	private static void applyLightTheme(JPanel toolPanel, JTextArea area1, JTextArea area2, LineNumberView gutter1, LineNumberView gutter2, TextHighlighter highlighter1, TextHighlighter highlighter2, JToolBar multiline, JTextPane findPanelBody, JTextPane replacePanelBody) {
		
		area1.setBackground(Color.decode("#f7f7f7"));
		area1.setForeground(Color.black);
		area1.setCaretColor(Color.decode("#ff7f07"));
		area2.setBackground(Color.decode("#f7f7f7"));
		area2.setForeground(Color.black);
		area2.setCaretColor(Color.decode("#ff7f07"));
		gutter1.setBackground(Color.decode("#f7f7f7"));
		gutter1.setForeground(Color.lightGray);
		gutter1.setCurrentLineColor(Color.decode("#ff7f07"));
		Color lineSelectionColor1 = Color.black;
		gutter2.setBackground(Color.decode("#f7f7f7"));
		gutter2.setForeground(Color.lightGray);
		gutter2.setCurrentLineColor(Color.decode("#ff7f07"));
		Color lineSelectionColor2 = Color.black;
		// These colors go to the TextHighlighter objects, which are separate from the search
		// highlights painted by findAndReplace.
		highlighter1.setHighlightColor(Color.decode("#e7e7e7"));
		highlighter2.setHighlightColor(Color.decode("#e7e7e7"));
		multiline.setBackground(Color.decode("#cfd8dc"));
		multiline.setForeground(Color.black);
		findPanelBody.setBackground(Color.white);
		findPanelBody.setForeground(Color.black);
		replacePanelBody.setBackground(Color.white);
		replacePanelBody.setForeground(Color.black);
		
		// All five themes give the main panel the same background.
		toolPanel.setBackground(Color.decode("#e3e4e5"));
	}
	
	/**
	 * Used by the Cobalt theme items.
	 */
	private static void applyBlueTheme(JPanel toolPanel, JTextArea area1, JTextArea area2, LineNumberView gutter1, LineNumberView gutter2, TextHighlighter highlighter1, TextHighlighter highlighter2, JToolBar multiline, JTextPane findPanelBody, JTextPane replacePanelBody) {
	
			area1.setBackground(Color.decode("#002240"));
			area1.setForeground(Color.white);
			area1.setCaretColor(Color.white);
			area2.setBackground(Color.decode("#002240"));
			area2.setForeground(Color.white);
			area2.setCaretColor(Color.white);
			gutter1.setBackground(Color.decode("#002240"));
			gutter1.setForeground(Color.decode("#8091a0"));
			gutter1.setCurrentLineColor(Color.decode("#0157a0"));
			Color lineSelectionColor1 = Color.white;
			gutter2.setBackground(Color.decode("#002240"));
			gutter2.setForeground(Color.decode("#8091a0"));
			gutter2.setCurrentLineColor(Color.decode("#0157a0"));
			Color lineSelectionColor2 = Color.white;
			highlighter1.setHighlightColor(Color.decode("#012e55"));
			highlighter2.setHighlightColor(Color.decode("#012e55"));
			multiline.setBackground(Color.white);
			multiline.setForeground(Color.black);
			findPanelBody.setBackground(Color.white);
			findPanelBody.setForeground(Color.black);
			replacePanelBody.setBackground(Color.white);
			replacePanelBody.setForeground(Color.black);
			
			toolPanel.setBackground(Color.decode("#e3e4e5"));
		}
	
	/**
	 * Used by the Monokai theme items.
	 */
	private static void applyGreyTheme(JPanel toolPanel, JTextArea area1, JTextArea area2, LineNumberView gutter1, LineNumberView gutter2, TextHighlighter highlighter1, TextHighlighter highlighter2, JToolBar multiline, JTextPane findPanelBody, JTextPane replacePanelBody) {
		
			area1.setBackground(Color.decode("#2f2f2f"));
			area1.setForeground(Color.white);
			area1.setCaretColor(Color.orange);
			area2.setBackground(Color.decode("#2f2f2f"));
			area2.setForeground(Color.white);
			area2.setCaretColor(Color.orange);
			gutter1.setBackground(Color.decode("#2f2f2f"));
			gutter1.setForeground(Color.gray);
			gutter1.setCurrentLineColor(Color.orange);
			Color lineSelectionColor1 = Color.white;
			gutter2.setBackground(Color.decode("#2f2f2f"));
			gutter2.setForeground(Color.gray);
			gutter2.setCurrentLineColor(Color.orange);
			Color lineSelectionColor2 = Color.white;
			highlighter1.setHighlightColor(Color.decode("#373737"));
			highlighter2.setHighlightColor(Color.decode("#373737"));
			multiline.setBackground(Color.darkGray);
			multiline.setForeground(Color.white);
			findPanelBody.setBackground(Color.darkGray);
			findPanelBody.setForeground(Color.white);
			replacePanelBody.setBackground(Color.darkGray);
			replacePanelBody.setForeground(Color.white);
			
			toolPanel.setBackground(Color.decode("#e3e4e5"));
		}
	
	/**
	 * Used by the Old Paper theme items.
	 */
	private static void applySolarizedTheme(JPanel toolPanel, JTextArea area1, JTextArea area2, LineNumberView gutter1, LineNumberView gutter2, TextHighlighter highlighter1, TextHighlighter highlighter2, JToolBar multiline, JTextPane findPanelBody, JTextPane replacePanelBody) {
		
			area1.setBackground(Color.decode("#fdf6e3"));
			area1.setForeground(Color.decode("#586e75"));
			area1.setCaretColor(Color.decode("#bd3700"));
			area2.setBackground(Color.decode("#fdf6e3"));
			area2.setForeground(Color.decode("#586e75"));
			area2.setCaretColor(Color.decode("#bd3700"));
			gutter1.setBackground(Color.decode("#fdf6e3"));
			gutter1.setForeground(Color.decode("#abb2ac"));
			gutter1.setCurrentLineColor(Color.decode("#bd3700"));
			Color lineSelectionColor1 = Color.white;
			gutter2.setBackground(Color.decode("#fdf6e3"));
			gutter2.setForeground(Color.decode("#abb2ac"));
			gutter2.setCurrentLineColor(Color.decode("#bd3700"));
			Color lineSelectionColor2 = Color.white;
			highlighter1.setHighlightColor(Color.decode("#eee8d5"));
			highlighter2.setHighlightColor(Color.decode("#eee8d5"));
			multiline.setBackground(Color.darkGray);
			multiline.setForeground(Color.white);
			findPanelBody.setBackground(Color.darkGray);
			findPanelBody.setForeground(Color.white);
			replacePanelBody.setBackground(Color.darkGray);
			replacePanelBody.setForeground(Color.white);
			
			toolPanel.setBackground(Color.decode("#e3e4e5"));
		}
	
	/**
	 * Used by the Sunburst theme items.
	 */
	private static void applyRedTheme(JPanel toolPanel, JTextArea area1, JTextArea area2, LineNumberView gutter1, LineNumberView gutter2, TextHighlighter highlighter1, TextHighlighter highlighter2, JToolBar multiline, JTextPane findPanelBody, JTextPane replacePanelBody) {
		
			area1.setBackground(Color.black);
			area1.setForeground(Color.white);
			area1.setCaretColor(Color.red);
			area2.setBackground(Color.black);
			area2.setForeground(Color.white);
			area2.setCaretColor(Color.red);
			gutter1.setBackground(Color.black);
			gutter1.setForeground(Color.gray);
			gutter1.setCurrentLineColor(Color.red);
			Color lineSelectionColor1 = Color.white;
			gutter2.setBackground(Color.black);
			gutter2.setForeground(Color.gray);
			gutter2.setCurrentLineColor(Color.red);
			Color lineSelectionColor2 = Color.white;
			highlighter1.setHighlightColor(Color.decode("#333333"));
			highlighter2.setHighlightColor(Color.decode("#333333"));
			multiline.setBackground(Color.darkGray);
			multiline.setForeground(Color.white);
			findPanelBody.setBackground(Color.darkGray);
			findPanelBody.setForeground(Color.white);
			replacePanelBody.setBackground(Color.darkGray);
			replacePanelBody.setForeground(Color.white);
			
			toolPanel.setBackground(Color.decode("#e3e4e5"));
		}

	
	// Reads the settings file, rewriting it with defaults if the version or line count does not match,
	// and applies the stored values to the menu items and the split pane.
	private static boolean loadSettings(final JCheckBoxMenuItem menuViewToolBarFirst, final JCheckBoxMenuItem menuViewToolBarSecond, final JCheckBoxMenuItem menuViewStatusBarFirst, final JCheckBoxMenuItem menuViewStatusBarSecond, final JCheckBoxMenuItem menuViewLineNumbersFirst, final JCheckBoxMenuItem menuViewLineNumbersSecond, final JMenuItem menuViewFontSize12, final JMenuItem menuViewFontSize14, final JMenuItem menuViewFontSize16, final JMenuItem menuViewFontSize18, final JMenuItem menuViewFontSize20, final JMenuItem menuViewFontSize22, final JMenuItem menuViewFontSize24, final JMenuItem menuViewFontSize26, final JMenuItem menuViewFontSize28, final JMenuItem menuViewFontSize30, final JMenuItem menuViewFontSize32, final JMenuItem menuViewFontSize34, final JMenuItem menuViewFontSize36, final JMenuItem menuViewFontSize38, final JMenuItem menuViewFontSize40, final JMenuItem menuViewFontSize42, final JMenuItem menuViewJToolBarFontSize12, final JMenuItem menuViewJToolBarFontSize14, final JMenuItem menuViewJToolBarFontSize16, final JMenuItem menuViewJToolBarFontSize18, final JMenuItem menuViewJToolBarFontSize20, final JMenuItem menuViewJToolBarFontSize22, final JMenuItem menuViewJToolBarFontSize24, final JMenuItem menuViewJToolBarFontSize26, final JMenuItem menuViewJToolBarFontSize28, final JMenuItem menuViewJToolBarFontSize30, final JMenuItem menuViewJToolBarFontSize32, final JMenuItem menuViewJToolBarFontSize34, final JMenuItem menuViewJToolBarFontSize36, final JMenuItem menuViewJToolBarFontSize38, final JMenuItem menuViewJToolBarFontSize40, final JMenuItem menuViewJToolBarFontSize42, final JMenuItem menuViewColorThemesLight, final JMenuItem menuViewColorThemesLightSecond, final JMenuItem menuViewColorThemesCobalt, final JMenuItem menuViewColorThemesCobaltSecond, final JMenuItem menuViewColorThemesOldPaper, final JMenuItem menuViewColorThemesOldPaperSecond, final JMenuItem menuViewColorThemesMonokai, final JMenuItem menuViewColorThemesMonokaiSecond, final JMenuItem menuViewColorThemesSunburst, final JMenuItem menuViewColorThemesSunburstSecond, final JTextArea textArea, final JMenuItem menuAlgorithmsMARS, final JMenuItem menuAlgorithmsMARSSecond, final JMenuItem menuAlgorithmsRC6, final JMenuItem menuAlgorithmsRC6Second, final JMenuItem menuAlgorithmsRijndael, final JMenuItem menuAlgorithmsRijndaelSecond, final JMenuItem menuAlgorithmsSerpent, final JMenuItem menuAlgorithmsSerpentSecond, final JMenuItem menuAlgorithmsTwofish, final JMenuItem menuAlgorithmsTwofishSecond, final JMenuItem menuAlgorithmsMARSSerpent, final JMenuItem menuAlgorithmsMARSSerpentSecond, final JMenuItem menuAlgorithmsRC6Rijndael, final JMenuItem menuAlgorithmsRC6RijndaelSecond, final JMenuItem menuAlgorithmsRijndaelTwofish, final JMenuItem menuAlgorithmsRijndaelTwofishSecond, final JMenuItem menuAlgorithmsSerpentRijndael, final JMenuItem menuAlgorithmsSerpentRijndaelSecond, final JMenuItem menuAlgorithmsTwofishMARS, final JMenuItem menuAlgorithmsTwofishMARSSecond, final JPanel panel, final JSplitPane jSplitPane1, final boolean menuViewDoublePanel, final JButton doublePanelButton) {
		boolean menuViewDoublePanel_out = menuViewDoublePanel;
		// Same folder that initSettings builds.
		String SECRETETEXT_DIR_PATH = System.getProperty("user.home") + File.separator + "Documents" + File.separator + "Secret Text";
    	File inSettings_dir = new File(SECRETETEXT_DIR_PATH);
    	Path settingsPath = Paths.get(inSettings_dir + File.separator + ".init");
    	Charset settingsCharset = Charset.forName("UTF-8");
		List<String> settingsLines = null;
		try {
			settingsLines = Files.readAllLines(settingsPath, settingsCharset);
		} catch (IOException e) {
		}
		// The file is expected to exist here, because initialize ran initSettings(false) before
		// calling this method.
		String[] settings = settingsLines.toArray(new String[0]);
		String settings_0 = settings.length > 0 ? String.valueOf(settings[0]) : "";
		// Line 0 must match the product name plus appVersion exactly, and at least 21 lines
		// (indexes 0 to 20) must be present; otherwise the file is regenerated with defaults and
		// read again before any index is used.
		if(!settings_0.equals("Secret Text " + appVersion) || settings.length < 21) {
			initSettings(true);
			try {
				settingsLines = Files.readAllLines(settingsPath, settingsCharset);
			} catch (IOException e) {}
			settings = settingsLines.toArray(new String[0]);
		}
		String settings_1 = String.valueOf(settings[1]);
		String settings_2 = String.valueOf(settings[2]);
		String settings_3 = String.valueOf(settings[3]);
		String settings_4 = String.valueOf(settings[4]);
		String settings_5 = String.valueOf(settings[5]);
		String settings_6 = String.valueOf(settings[6]);
		String settings_7 = String.valueOf(settings[7]);
		String settings_8 = String.valueOf(settings[8]);
		float settings_9 = Float.valueOf(settings[9]);
		String settings_10 = String.valueOf(settings[10]);
		String settings_11 = String.valueOf(settings[11]);
		String settings_12 = String.valueOf(settings[12]);
		String settings_13 = String.valueOf(settings[13]);
		String settings_14 = String.valueOf(settings[14]);
		String settings_15 = String.valueOf(settings[15]);
		String settings_16 = String.valueOf(settings[16]);
		String settings_17 = String.valueOf(settings[17]);
		String settings_18 = String.valueOf(settings[18]);
		String settings_19 = String.valueOf(settings[19]);
		String settings_20 = String.valueOf(settings[20]);
		// Unknown values count as on for the three visibility switches, because only the exact =0
		// text turns them off. Themes and algorithms need the exact =1 text to be on.
		if(settings_1.equals("ToolBar=0")) {
			menuViewToolBarFirst.setSelected(false);
			menuViewToolBarSecond.setSelected(false);
		} else {
			menuViewToolBarFirst.setSelected(true);
			menuViewToolBarSecond.setSelected(true);
		}
		if(settings_2.equals("StatusBar=0")) {
			menuViewStatusBarFirst.setSelected(false);
			menuViewStatusBarSecond.setSelected(false);
		} else {
			menuViewStatusBarFirst.setSelected(true);
			menuViewStatusBarSecond.setSelected(true);
		}
		if(settings_3.equals("LineNumbers=0")) {
			menuViewLineNumbersFirst.setSelected(false);
			menuViewLineNumbersSecond.setSelected(false);
		} else {
			menuViewLineNumbersFirst.setSelected(true);
			menuViewLineNumbersSecond.setSelected(true);
		}
		// Selecting a theme item fires its listener from initialize, which applies the colors and
		// selects the popup twin.
		if(settings_4.equals("ColorThemesLight=1")) {
			menuViewColorThemesLight.setSelected(true);
			menuViewColorThemesLightSecond.setSelected(true);
		} else {
			menuViewColorThemesLight.setSelected(false);
			menuViewColorThemesLightSecond.setSelected(false);
		}
		if(settings_5.equals("ColorThemesCobalt=1")) {
			menuViewColorThemesCobalt.setSelected(true);
			menuViewColorThemesCobaltSecond.setSelected(true);
		} else {
			menuViewColorThemesCobalt.setSelected(false);
			menuViewColorThemesCobaltSecond.setSelected(false);
		}
		if(settings_6.equals("ColorThemesOldPaper=1")) {
			menuViewColorThemesOldPaper.setSelected(true);
			menuViewColorThemesOldPaperSecond.setSelected(true);
		} else {
			menuViewColorThemesOldPaper.setSelected(false);
			menuViewColorThemesOldPaperSecond.setSelected(false);
		}
		if(settings_7.equals("ColorThemesMonokai=1")) {
			menuViewColorThemesMonokai.setSelected(true);
			menuViewColorThemesMonokaiSecond.setSelected(true);
		} else {
			menuViewColorThemesMonokai.setSelected(false);
			menuViewColorThemesMonokaiSecond.setSelected(false);
		}
		if(settings_8.equals("ColorThemesSunburst=1")) {
			menuViewColorThemesSunburst.setSelected(true);
			menuViewColorThemesSunburstSecond.setSelected(true);
		} else {
			menuViewColorThemesSunburst.setSelected(false);
			menuViewColorThemesSunburstSecond.setSelected(false);
		}
		// With no theme marked 1, Cobalt is chosen, the same default that initSettings writes.
		if(!settings_4.equals("ColorThemesLight=1") && !settings_5.equals("ColorThemesCobalt=1") && !settings_6.equals("ColorThemesOldPaper=1") && !settings_7.equals("ColorThemesMonokai=1") && !settings_8.equals("ColorThemesSunburst=1")) {
			menuViewColorThemesCobalt.setSelected(true);
			menuViewColorThemesCobaltSecond.setSelected(true);
		}
		if (settings_9 == 12) {
			menuViewFontSize12.setSelected(true);
			menuViewJToolBarFontSize12.setSelected(true);
		} else if(settings_9 == 14) {
			menuViewFontSize14.setSelected(true);
			menuViewJToolBarFontSize14.setSelected(true);
		} else if(settings_9 == 16) {
			menuViewFontSize16.setSelected(true);
			menuViewJToolBarFontSize16.setSelected(true);
		} else if(settings_9 == 18) {
			menuViewFontSize18.setSelected(true);
			menuViewJToolBarFontSize18.setSelected(true);
		} else if(settings_9 == 20) {
			menuViewFontSize20.setSelected(true);
			menuViewJToolBarFontSize20.setSelected(true);
		} else if(settings_9 == 22) {
			menuViewFontSize22.setSelected(true);
			menuViewJToolBarFontSize22.setSelected(true);
		} else if(settings_9 == 24) {
			menuViewFontSize24.setSelected(true);
			menuViewJToolBarFontSize24.setSelected(true);
		} else if(settings_9 == 26) {
			menuViewFontSize26.setSelected(true);
			menuViewJToolBarFontSize26.setSelected(true);
		} else if(settings_9 == 28) {
			menuViewFontSize28.setSelected(true);
			menuViewJToolBarFontSize28.setSelected(true);
		} else if(settings_9 == 30) {
			menuViewFontSize30.setSelected(true);
			menuViewJToolBarFontSize30.setSelected(true);
		} else if(settings_9 == 32) {
			menuViewFontSize32.setSelected(true);
			menuViewJToolBarFontSize32.setSelected(true);
		} else if(settings_9 == 34) {
			menuViewFontSize34.setSelected(true);
			menuViewJToolBarFontSize34.setSelected(true);
		} else if(settings_9 == 36) {
			menuViewFontSize36.setSelected(true);
			menuViewJToolBarFontSize36.setSelected(true);
		} else if(settings_9 == 38) {
			menuViewFontSize38.setSelected(true);
			menuViewJToolBarFontSize38.setSelected(true);
		} else if(settings_9 == 40) {
			menuViewFontSize40.setSelected(true);
			menuViewJToolBarFontSize40.setSelected(true);
		} else if(settings_9 == 42) {
			menuViewFontSize42.setSelected(true);
			menuViewJToolBarFontSize42.setSelected(true);
		} else {
			// Any other value falls back to 20. The 20 item is already selected, so selecting it
			// fires no listener, and the left area's font is set directly here.
			textArea.setFont(textArea.getFont().deriveFont(20f));
			menuViewFontSize20.setSelected(true);
			menuViewJToolBarFontSize20.setSelected(true);
		}
		// Selecting an algorithm item fires its listener, which selects the popup twin; for a
		// cascade, the license check in syncSingleAlgorithm follows. Example: a stored
		// AlgorithmsTwofishMARS=1 without a valid license ends with Rijndael selected, because no
		// single algorithm has been recorded yet.
		if(settings_10.equals("AlgorithmsMARS=1")) {
			menuAlgorithmsMARS.setSelected(true);
			menuAlgorithmsMARSSecond.setSelected(true);
		} else {
			// Deselecting an item that belongs to a ButtonGroup is ignored by its model, so in
			// practice only the =1 branches change the algorithm selection.
			menuAlgorithmsMARS.setSelected(false);
			menuAlgorithmsMARSSecond.setSelected(false);
		}
		if(settings_11.equals("AlgorithmsRC6=1")) {
			menuAlgorithmsRC6.setSelected(true);
			menuAlgorithmsRC6Second.setSelected(true);
		} else {
			menuAlgorithmsRC6.setSelected(false);
			menuAlgorithmsRC6Second.setSelected(false);
		}
		if(settings_12.equals("AlgorithmsRijndael=1")) {
			menuAlgorithmsRijndael.setSelected(true);
			menuAlgorithmsRijndaelSecond.setSelected(true);
		} else {
			menuAlgorithmsRijndael.setSelected(false);
			menuAlgorithmsRijndaelSecond.setSelected(false);
		}
		if(settings_13.equals("AlgorithmsSerpent=1")) {
			menuAlgorithmsSerpent.setSelected(true);
			menuAlgorithmsSerpentSecond.setSelected(true);
		} else {
			menuAlgorithmsSerpent.setSelected(false);
			menuAlgorithmsSerpentSecond.setSelected(false);
		}
		if(settings_14.equals("AlgorithmsTwofish=1")) {
			menuAlgorithmsTwofish.setSelected(true);
			menuAlgorithmsTwofishSecond.setSelected(true);
		} else {
			menuAlgorithmsTwofish.setSelected(false);
			menuAlgorithmsTwofishSecond.setSelected(false);
		}
		if(settings_15.equals("AlgorithmsMARSSerpent=1")) {
			menuAlgorithmsMARSSerpent.setSelected(true);
			menuAlgorithmsMARSSerpentSecond.setSelected(true);
		} else {
			menuAlgorithmsMARSSerpent.setSelected(false);
			menuAlgorithmsMARSSerpentSecond.setSelected(false);
		}
		if(settings_16.equals("AlgorithmsRC6Rijndael=1")) {
			menuAlgorithmsRC6Rijndael.setSelected(true);
			menuAlgorithmsRC6RijndaelSecond.setSelected(true);
		} else {
			menuAlgorithmsRC6Rijndael.setSelected(false);
			menuAlgorithmsRC6RijndaelSecond.setSelected(false);
		}
		if(settings_17.equals("AlgorithmsRijndaelTwofish=1")) {
			menuAlgorithmsRijndaelTwofish.setSelected(true);
			menuAlgorithmsRijndaelTwofishSecond.setSelected(true);
		} else {
			menuAlgorithmsRijndaelTwofish.setSelected(false);
			menuAlgorithmsRijndaelTwofishSecond.setSelected(false);
		}
		if(settings_18.equals("AlgorithmsSerpentRijndael=1")) {
			menuAlgorithmsSerpentRijndael.setSelected(true);
			menuAlgorithmsSerpentRijndaelSecond.setSelected(true);
		} else {
			menuAlgorithmsSerpentRijndael.setSelected(false);
			menuAlgorithmsSerpentRijndaelSecond.setSelected(false);
		}
		if(settings_19.equals("AlgorithmsTwofishMARS=1")) {
			menuAlgorithmsTwofishMARS.setSelected(true);
			menuAlgorithmsTwofishMARSSecond.setSelected(true);
		} else {
			menuAlgorithmsTwofishMARS.setSelected(false);
			menuAlgorithmsTwofishMARSSecond.setSelected(false);
		}
		// With no algorithm marked 1, Rijndael is chosen, matching the initSettings default.
		if(!settings_10.equals("AlgorithmsMARS=1") && !settings_11.equals("AlgorithmsRC6=1") && !settings_12.equals("AlgorithmsRijndael=1") && !settings_13.equals("AlgorithmsSerpent=1") && !settings_14.equals("AlgorithmsTwofish=1") && !settings_15.equals("AlgorithmsMARSSerpent=1") && !settings_16.equals("AlgorithmsRC6Rijndael=1") && !settings_17.equals("AlgorithmsRijndaelTwofish=1") && !settings_18.equals("AlgorithmsSerpentRijndael=1") && !settings_19.equals("AlgorithmsTwofishMARS=1")) {
			menuAlgorithmsRijndael.setSelected(true);
			menuAlgorithmsRijndaelSecond.setSelected(true);
		}
		if (settings_20.equals("DoublePanel=1")) {
			// DoublePanel=1 restores the look and feel's divider width, shows both sides and
			// splits them at the middle.
			jSplitPane1.setDividerSize((int)UIManager.get("SplitPane.dividerSize"));
			jSplitPane1.getLeftComponent().setVisible(true);
			jSplitPane1.getRightComponent().setVisible(true);
			jSplitPane1.setDividerLocation(0.5);
			textArea.requestFocusInWindow();			
			menuViewDoublePanel_out = true;
			// The icon shows the current mode: the -2 image for double panel, the -1 image for
			// single panel.
			doublePanelButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-2.png")));
		} else {
			// Single panel: a zero divider width and a hidden right side let the left editor fill
			// the split pane.
			jSplitPane1.setDividerSize(0);
			jSplitPane1.getLeftComponent().setVisible(true);
			jSplitPane1.getRightComponent().setVisible(false);
			textArea.requestFocusInWindow();			
			menuViewDoublePanel_out = false;
			doublePanelButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-1.png")));
		}
		return menuViewDoublePanel_out;
	}
	
	public static void updateAlgorithmStatus(final JTextPane statusText, final JTextArea textArea, final JMenuItem menuViewEncryptionLevel1MARS, final JMenuItem menuViewEncryptionLevel1RC6, final JMenuItem menuViewEncryptionLevel1Rijndael, final JMenuItem menuViewEncryptionLevel1Serpent, final JMenuItem menuViewEncryptionLevel1Twofish, final JMenuItem menuViewEncryptionLevel2MARSSerpent, final JMenuItem menuViewEncryptionLevel2RC6Rijndael, final JMenuItem menuViewEncryptionLevel2RijndaelTwofish, final JMenuItem menuViewEncryptionLevel2SerpentRijndael, final JMenuItem menuViewEncryptionLevel2TwofishMARS) {
		int line = 1;
        int col = 1;
        // If a lookup throws, the values reached so far are shown; both start at 1.
        try {
            int caretpos = textArea.getCaretPosition();
            line = textArea.getLineOfOffset(caretpos);
            col = caretpos - textArea.getLineStartOffset(line);
            line += 1;
        } catch (Exception x) {
		}
    	if(menuViewEncryptionLevel1MARS.isSelected()) {
			statusText.setText("  MassivEncryption  |  MARS Layer 1 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel1RC6.isSelected()){
			statusText.setText("  MassivEncryption  |  RC6 Layer 1 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel1Rijndael.isSelected()) {
			statusText.setText("  MassivEncryption  |  Rijndael Layer 1 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel1Serpent.isSelected()){
			statusText.setText("  MassivEncryption  |  Serpent Layer 1 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel1Twofish.isSelected()) {
			statusText.setText("  MassivEncryption  |  Twofish Layer 1 Encryption  |  Line " + line + ", Column " + col);
		}
		// Cascade text is written after the single-algorithm text and would replace it; with one
		// shared group only one of the two blocks matches.
		if(menuViewEncryptionLevel2MARSSerpent.isSelected()) {
			statusText.setText("  MassivEncryption  |  MARS (Serpent) Layer 2 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel2RC6Rijndael.isSelected()){
			statusText.setText("  MassivEncryption  |  RC6 (Rijndael) Layer 2 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel2RijndaelTwofish.isSelected()) {
			statusText.setText("  MassivEncryption  |  Rijndael (Twofish) Layer 2 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel2SerpentRijndael.isSelected()){
			statusText.setText("  MassivEncryption  |  Serpent (Rijndael) Layer 2 Encryption  |  Line " + line + ", Column " + col);
		} else if(menuViewEncryptionLevel2TwofishMARS.isSelected()) {
			statusText.setText("  MassivEncryption  |  Twofish (MARS) Layer 2 Encryption  |  Line " + line + ", Column " + col);
		}
	}
	
	/**
	 * Attaches a TabDocumentChangeListener to the area's current document. Once read gives the
	 * area a new document, as in openFile, it has to be called again.
	 */
	private static void addDirtyListener(JTabbedPane dockingPanel, JTextArea targetArea) {
        targetArea.getDocument().addDocumentListener(new TabDocumentChangeListener(dockingPanel));
    }

    /**
     * Appends "* " to the frame title and to tab 0 once for each unchanged flag, then clears that
     * flag, so the marker is added once per change. The flag must be set again before another
     * marker is added.
     */
    public static void updateTitleDirty(JTabbedPane dockingPanel) {
        // The primary flag is checked only while the first area is active. The secondary flag is
        // checked only when the first area is not active and secondActive is set. Both
        // branches mark tab 0.
        if (firstActive) {
            // Example: a tab titled " notes.txt " becomes " notes.txt * ", and the frame title
            // gains the same "* " at its end. confirmSave strips it again for its question.
            if (firstUnchanged) {
				Window.mainFrame.setTitle(Window.mainFrame.getTitle() + "* ");
				dockingPanel.setTitleAt(0, dockingPanel.getTitleAt(0) + "* ");
				firstUnchanged = false;
			}
        } else if (secondActive) {
			// The right editor's marker also goes to tab 0 of the pane passed in; the caller
			// decides which pane that is.
			if (secondUnchanged) {
				Window.mainFrame.setTitle(Window.mainFrame.getTitle() + "* ");
				dockingPanel.setTitleAt(0, dockingPanel.getTitleAt(0) + "* ");
				secondUnchanged = false;
			}
        }
    }
	
	/**
	 * Opens the address in the desktop's default browser. A malformed address, a desktop without
	 * browse support or any other failure is ignored without a message.
	 */
	public static void openUrl(String url) {
        try {
            Desktop.getDesktop().browse(new URL(url).toURI());
        } catch (Exception e) {
        }
    }
	
	// Runs a temporary VBScript through cscript to read the board serial number via WMI.
	private static String getMotherboardSerial() {
        String sn = "";
        Process process = null;
        try {                           
            // The script goes into a temporary file that is deleted when the JVM exits.
            File vbs = File.createTempFile("getWinMotherboardSN", ".vbs");
            vbs.deleteOnExit();
            FileWriter fw = new FileWriter(vbs);
            // The script queries Win32_BaseBoard through WMI and echoes the serial number of the
            // first board found.
            fw.write("Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n"
                    + "Set colItems = objWMIService.ExecQuery _ \n"
                    + "   (\"Select * from Win32_BaseBoard\") \n"
                    + "For Each objItem in colItems \n"
                    + "    Wscript.Echo objItem.SerialNumber \n"
                    + "    exit for  ' do the first cpu only! \n"
                    + "Next \n");
            fw.close();
            // cscript is the Windows script host. Where it is missing, exec throws, the exception
            // is caught, and whatever text was read so far is returned.
            process = Runtime.getRuntime().exec("cscript //NoLogo " + vbs.getPath());
            BufferedReader input
                    = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Output lines are appended without separators, and trim then removes surrounding
            // whitespace.
            while ((line = input.readLine()) != null) {
                sn += line;
            }           
            input.close();           
        } catch (Exception e) {
        }

        return sn.trim();
    }
	
	/**
	 * Handles the menu-bar Light item. On selection it applies the light colors with the shared
	 * static highlighters and selects the popup twin. The DESELECTED event the group sends to the
	 * previous theme is ignored.
	 */
	private void onLightTheme1(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesLight1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyLightTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesLight1.setSelected(true);
		}
	}
	
	/**
	 * Popup counterpart of the Light handler: it applies the same colors and selects the menu-bar
	 * Light item, which is the one handed to the exit listeners for saving.
	 */
	private void onLightTheme2(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesLight2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyLightTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesLight2.setSelected(true);
		}
	}

	/**
	 * Cobalt menu-bar handler, following the same pattern with applyBlueTheme and selecting the
	 * popup twin.
	 */
	private void onBlueTheme1(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesBlue1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyBlueTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesBlue1.setSelected(true);
		}
	}
	
	/**
	 * Cobalt popup handler, selecting the menu-bar Cobalt item after applying the colors.
	 */
	private void onBlueTheme2(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesBlue2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyBlueTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesBlue2.setSelected(true);
		}
	}
	
	private void onGreyTheme1(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesGrey1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyGreyTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesGrey1.setSelected(true);
		}
	}
	
	private void onGreyTheme2(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesGrey2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyGreyTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesGrey2.setSelected(true);
		}
	}
	
	private void onSolarizedTheme1(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesSolarized1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applySolarizedTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesSolarized1.setSelected(true);
		}
	}
	
	private void onSolarizedTheme2(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesSolarized2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applySolarizedTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesSolarized2.setSelected(true);
		}
	}
	
	private void onRedTheme1(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesRed1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyRedTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesRed1.setSelected(true);
		}
	}
	
	private void onRedTheme2(final JPanel mainPanel, final JTextArea leftTextArea, final JTextArea rightTextArea, final LineNumberView lineNumbers1, final LineNumberView lineNumbers2, final JToolBar statusBar, final JTextPane titlePane, final JTextPane versionPane, final JMenuItem menuViewColorThemesRed2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyRedTheme(mainPanel, leftTextArea, rightTextArea, lineNumbers1, lineNumbers2, leftHighlighter, rightHighlighter, statusBar, titlePane, versionPane);
			menuViewColorThemesRed2.setSelected(true);
		}
	}
}
