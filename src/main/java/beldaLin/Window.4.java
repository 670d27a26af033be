package beldaLin;
import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class Window{
	
	public static JFrame mainFrame;
	public static File currentFile;
	
	private static String APP_VERSION = "3.5";
	
	public static boolean firstModified = false;
	public static boolean encryptEnabled = false;
	
	public static boolean dirtyPrimary = false;
	public static boolean dirtySecondary = false;
	public static boolean doublePanel = false;
	public static boolean firstActive = false;
	public static boolean hasSelectionInArea1 = false;
	
	
	/**
	 * Sets the syntax label from the file extension. The path is lowercased first, so "A.JAVA" and
	 * "a.java" match the same way.
	 */
	public static void detectSyntax(final JTextPane syntaxType, final File file) {
		
		String filePath = "";
		if(file != null) {
			filePath = file.toString().toLowerCase();
		}
		
		if(file != null) {
			// The first matching branch wins. Each test includes the leading dot, so ".c" does not
			// match "x.cpp", ".m" does not match "x.mm" and ".txt" does not match "x.stxt".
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
				syntaxType.setText("Pearl");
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
	public static void confirmSave(final File file, final JTabbedPane tabbedPaneSingle, final JTextArea area, JTextPane syntaxType, final String ALGORITHM, final File EXTERNAL_CIPHER_KEYFILE, boolean isDirty, boolean doublePanel) { 
		// The save prompt is shown only when isDirty is false.
		if(!isDirty) {
			
			final Icon questionIcon = new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-confirm.png"));
			// The title always comes from the first tab, with the "* " modified marker removed
			// before it is shown.
			String tabTitleReset = tabbedPaneSingle.getTitleAt(0).replace("* ", "");
			
			final int i = JOptionPane.showConfirmDialog(null, tabTitleReset + "has been modified. Do you want to save changes?   ", "Save Changes?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, questionIcon);
			
			if(i == JOptionPane.YES_OPTION) {
				// When an external key file is given, the save call gets false for its boolean
				// argument; otherwise it gets true.
				if(EXTERNAL_CIPHER_KEYFILE != null) {
					saveFile(file, tabbedPaneSingle, area, syntaxType, false, ALGORITHM, EXTERNAL_CIPHER_KEYFILE);
					
				} else {
					saveFile(file, tabbedPaneSingle, area, syntaxType, true, ALGORITHM, EXTERNAL_CIPHER_KEYFILE);
				}
				
			} else if(i == JOptionPane.NO_OPTION) {
				// Only the algorithm names "Matrix" and "Matrix Reloaded" change state here; any
				// other name makes No and Cancel do nothing.
				if(ALGORITHM.equals("Matrix")) {
					// After No, the flag for the algorithm in use is set to true. After Cancel, it
					// is set to false.
					firstModified = true;
					return;
					
				} else if(ALGORITHM.equals("Matrix Reloaded")) {
					encryptEnabled = true;
					return;
				}
				
			} else if(i == JOptionPane.CANCEL_OPTION) {
				if(ALGORITHM.equals("Matrix")) {
					firstModified = false;
					return;
					
				} else if(ALGORITHM.equals("Matrix Reloaded")) {
					encryptEnabled = false;
					return;
				}
			}
		}
	}

// ---------------------------------------------------------- Save Text Settings --------------------------------------------------------------------
	public static void saveSettings(JTextArea area, JToolBar toolBar, JToolBar statusBar, JCheckBoxMenuItem spinLineNumbers, JMenuItem radioLight, JMenuItem radioCobalt, JMenuItem radioOldPaper, JMenuItem radioMonokai, JMenuItem radioSunburst, JMenuItem radioMARS, 
			JMenuItem radioRC6, JMenuItem radioRijndael, JMenuItem radioSerpent, JMenuItem radioTwofish, JMenuItem radioMARSSerpent, JMenuItem radioRC6Rijndael, JMenuItem radioRijndaelTwofish, JMenuItem radioSerpentRijndael, JMenuItem radioTwofishMARS) {
		try {
		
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
		
		// The tenth line holds the bare font size with no key, so the line order here must match
		// the reads below index for index.
		String settings = "Secret Text " + APP_VERSION + "\n" 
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
		
		String home = System.getProperty("user.home");
		String workingDir = home + File.separator + "Documents" + File.separator + "Secret Text";
		File working = new File(workingDir);

		String initFileName  = working + File.separator + ".init";
		File initFile = new File(initFileName);

		// A missing .init file is created with default contents before it is read, so the read
		// below has a file to open.
		if(!initFile.exists()) {
			initSettings(true);
		}
		
		Path path = Paths.get(initFileName);
		Charset charset = Charset.forName("UTF-8");  
		ArrayList<String> lines = null;

		try {
			lines = (ArrayList<String>) Files.readAllLines(path, charset);
		} catch (IOException e1) { }
		
		
		String[] settingsArray = lines.toArray(new String[0]);
		String version = String.valueOf(settingsArray[0]);
		
		// A header from another version, or fewer than the 21 lines read below, is treated as
		// stale; the file is rewritten with defaults and read again.
		if(!version.equals("Secret Text " + APP_VERSION) || settingsArray.length < 21) {
			initSettings(true);
			
			try {
				lines = (ArrayList<String>) Files.readAllLines(path, charset);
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
		// Parsing and printing the size again turns "14" into "14.0", so a file written by hand
		// still compares equal to a freshly built string.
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
		
		
		// This rebuilds the file contents in the same form as settings, so the equality check
		// below catches any changed value.
		String oldSettings = "Secret Text " + APP_VERSION + "\n" 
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
		
		
		// The file is written only when a setting differs from what is stored.
		if(!oldSettings.equals(settings)) {
		
			try (BufferedWriter writer = Files.newBufferedWriter(path, charset)) {  
				writer.write(settings, 0, settings.length());  
			}  catch (IOException e1){ }
		}
		
		// Saving settings is the last step before quitting: the frame is disposed and the JVM
		// exits, so nothing after this call runs.
		mainFrame.dispose();
		System.exit(0);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
// ---------- Launch The Secret Text App -----------
	public static void launchApp() throws IOException {
		// The OS check is a substring test on os.name, so every Windows version takes the Windows
		// branch.
		final boolean IS_WINDOWS = (System.getProperty("os.name").toLowerCase().contains("windows"));

		ProcessBuilder processBuilder = new ProcessBuilder();
		 
		if (IS_WINDOWS) 
			processBuilder.command("Secret Text.exe");
		else 
			processBuilder.command("Secret Text.jar");
	 
		// start() launches the new process and returns at once without waiting for it; a program
		// that cannot be found raises IOException to the caller.
		processBuilder.start();
	}
	
// ------------------------------------------------------------------------------- Open System Terminal --------------------------------------------------------------------------------------
	public static void openTerminal() throws IOException {
		
		final boolean IS_WINDOWS = (System.getProperty("os.name").toLowerCase().contains("windows"));

		ProcessBuilder processBuilder = new ProcessBuilder();
		 
		if (IS_WINDOWS) 
			processBuilder.command("cmd.exe", "/c", "start");
		else 
			processBuilder.command("zsh","-c", "xterm");
	 
		processBuilder.start();
		
	}
	
	/**
	 * An undo with nothing left to undo is ignored, so the menu action never raises an error.
	 */
	public static void undo(final UndoManager undoManager) {
		try {
			undoManager.undo();
			
		} catch (CannotUndoException ex) { }
		
	}

	/**
	 * A redo with nothing left to redo is ignored in the same way.
	 */
	public static void redo(final UndoManager undoManager) {
		try {
			undoManager.redo();
			
		} catch (CannotRedoException ex) { }

	}

	
// ------------------------------------------------------ Search / SearchReplace -------------------------------------------------------------------------------------------------------
	
	public static void showSearchDialog(final JTextArea area, final JTextArea area2, final JFrame frame3, final JTextField searchField,
			final JTextField replaceField, final JLabel searchLabel, final JLabel replaceLabel, final JTextField searchStatus, final JButton buttonFindNext, final JButton buttonFindPrevious,
			final JButton buttonReplace, final JButton buttonReplaceAll) {
		
		// The first area is used when firstActive is set; the second area is used only if
		// hasSelectionInArea1 is set. Otherwise the search field keeps its old text.
		if(firstActive) {
			searchField.setText(area.getSelectedText());
			// The selection is collapsed to its end so the text stays put, and the next find
			// starts just after the selected text.
			int cursorPos = area.getSelectionEnd();
			area.setSelectionStart(cursorPos);
			area.setSelectionEnd(cursorPos);
		} else
			if(hasSelectionInArea1) {
				searchField.setText(area2.getSelectedText());
				int cursorPos = area2.getSelectionEnd();
				area2.setSelectionStart(cursorPos);
				area2.setSelectionEnd(cursorPos);
			}
		
		// The search and replace dialogs share one frame and its controls. Each call sets the
		// title, size and widths again, because the other dialog may have changed them.
		frame3.setTitle("Search");
		frame3.setVisible(true);
		frame3.setSize(new Dimension(700, 125));
		searchLabel.setPreferredSize(new Dimension(50,25));
		
		buttonFindNext.setText("Find Next");
		buttonFindNext.setPreferredSize(new Dimension(110,25));
		
		buttonFindPrevious.setPreferredSize(new Dimension(110,25));
		// The status field is two columns narrower here than in the wider replace layout.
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
			if(hasSelectionInArea1) {
				area2.repaint();
			}
		
	}
	
	
	
	public static void showReplaceDialog(final JTextArea area, final JTextArea area2, final JFrame frame3, final JTextField searchField, 
			final JTextField replaceField, final JLabel searchLabel, final JLabel replaceLabel,	final JTextField searchStatus, final JButton buttonFindNext, final JButton buttonFindPrevious,
			final JButton buttonReplace, final JButton buttonReplaceAll) {
		
		if(firstActive) {
			searchField.setText(area.getSelectedText());
			int cursorPos = area.getSelectionEnd();
			area.setSelectionStart(cursorPos);
			area.setSelectionEnd(cursorPos);
		} else
			if(hasSelectionInArea1) {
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
		// The same button reads "Find" in this dialog and "Find Next" in the search dialog.
		buttonFindNext.setText("Find");
		buttonFindNext.setPreferredSize(new Dimension(110,25));
		buttonFindPrevious.setPreferredSize(new Dimension(125,25));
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
			if(hasSelectionInArea1) {
				area2.repaint();
			}
		
	}
	
	
}
