package beldaLin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.undo.UndoManager;


/**
 * Holds the editor's shared state as static fields for two text areas. configDir and firstFileName
 * hold the file of the first area, and currentFile and currentFileName hold the file of the
 * second. firstActive and hasSelectionInArea1 choose which of the two a call acts on.
 */
public class Window {
	public static JFrame mainFrame;
	public static File configDir;
	public static File currentFile;	
	public static String firstFileName;
	public static String currentFileName;
	private static String APP_VERSION = "3.5";
	public static boolean area1Encrypted;
	public static boolean area2Encrypted;
	public static boolean firstModified;
	public static boolean encryptEnabled;
	public static boolean firstLaunch;
	public static boolean dirtyPrimary;
	public static boolean dirtySecondary;					
	public static boolean firstActive;
	public static boolean hasSelectionInArea1;
	
	/**
	 * Creates the settings folder and writes the default .init settings file
	 * when it is missing or a reset is requested.
	 * 
	 * @return the settings folder
	 */
	@SuppressWarnings("unused")
	private static File initSettings(boolean reset) {
		File configDir;
		
		String userHome = System.getProperty("user.home");
		String configDirPath = userHome + File.separator + "Documents" + 
				File.separator + "Secret Text";
		
		// The assignment fills the local configDir, which hides the static field of the same name.
		// mkdir makes only the last folder, so "Documents" must already exist. A failure, whether
		// a false return or a SecurityException, is ignored, and the later write then fails
		// silently as well.
		if (!(configDir = new File(configDirPath)).exists()) {
			try {
				configDir.mkdir();
			} catch (SecurityException se) {
			}		 
		}
		// The first line stamps the current APP_VERSION. Every other line but one is Key=0 or
		// Key=1, and exactly one color theme and one algorithm are set to 1. Keep the line order
		// when adding keys, because one value has no key to find it by.
		String initialSettings = "Secret Text "+ APP_VERSION + "\n" + 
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
			
		// The whole file is rewritten on a reset, so all user settings go back to these defaults.
		// An existing file is left alone unless reset is true. A write error is ignored.
		if (!TXT.exists() || reset) {
			try (BufferedWriter writer = Files.newBufferedWriter(path, charset)) {
				writer.write(initialSettings, 0, initialSettings.length());
				writer.close();
			} catch (IOException x) {	
			}
		}
		String aboutDialogText = 				"Secret Text "+ APP_VERSION + 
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
			JMenuItem tglCharEncryption, JMenuItem tglBitEncode, JMenuItem tglFormatting,
			JMenuItem tglLineCount, JMenuItem tglMarkup, JMenuItem tglSpellCheck,
			JMenuItem tglSyntaxHighlighting, JMenuItem tglShowToolBar,
			JMenuItem tglShowStatusBar, JMenuItem tglDoublePanel) {			
		
		// These two ifs are separate on purpose. The first block sets firstLaunch to false, so on
		// a first launch the next check can still pass when firstActive is set. The first area is
		// then cleared a second time and the status text is refreshed.
		if (firstLaunch) {
			textArea1.setText("");
			textArea1.setTabSize(4);
			undoManager1.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane1.setTitleAt(0, " Untitled ");
			dirtyPrimary = true;
			firstModified = false;
			area1Encrypted = false;
			// The dirty listener is attached again after each reset, because the flags above were
			// set to mark the area as fresh.
			addDirtyListener(tabbedPane1, textArea1);
			// Here configDir means the file of the first area, not the settings folder. Null marks
			// the area as unsaved, and detectSyntax is then given null.
			configDir = null;
			firstFileName = "";
			pwdField1.setText("");
			// detectSyntax receives the just-cleared file, null, so highlighting is chosen for an
			// untitled document.
			detectSyntax(syntaxTextPane, configDir);
			
			textArea2.setText("");
			textArea2.setTabSize(4);
			undoManager2.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane2.setTitleAt(0, " Untitled ");
			dirtySecondary = true;
			encryptEnabled = false;
			area2Encrypted= false;
			addDirtyListener(tabbedPane2, textArea2);
			currentFile = null;
			currentFileName = "";
			pwdField2.setText("");
			detectSyntax(syntaxTextPane, currentFile);
			
			firstLaunch = false;
		} 
		
		// firstActive wins over hasSelectionInArea1. If neither flag is set, nothing is cleared.
		if (firstActive && !firstLaunch) {

			textArea1.setText("");
			textArea1.setTabSize(4);
			undoManager1.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane1.setTitleAt(0, " Untitled ");
			dirtyPrimary = true;
			firstModified = false;
			area1Encrypted = false;
			addDirtyListener(tabbedPane1, textArea1);
			configDir = null;
			firstFileName = "";
			pwdField1.setText("");
			detectSyntax(syntaxTextPane, configDir);
			updateStatusText(statusText, textArea1, 
					tglCharEncryption,  tglBitEncode, 
					tglFormatting,  tglLineCount, 
					tglMarkup,  tglSpellCheck, 
					tglSyntaxHighlighting, tglShowToolBar, 
					tglShowStatusBar,  tglDoublePanel);
		} else if (hasSelectionInArea1 && !firstLaunch) {	
			textArea2.setText("");
			textArea2.setTabSize(4);
			undoManager2.discardAllEdits();
			mainFrame.setTitle("Secret Text" + " - " + "Untitled");
			tabbedPane2.setTitleAt(0, " Untitled ");
			dirtySecondary = true;
			encryptEnabled = false;
			area2Encrypted = false;
			addDirtyListener(tabbedPane2, textArea2);
			currentFile = null;
			currentFileName = "";
			pwdField2.setText("");
			detectSyntax(syntaxTextPane, currentFile);
			updateStatusText(statusText, textArea2, 
					tglCharEncryption,  tglBitEncode, 
					tglFormatting,  tglLineCount, 
					tglMarkup,  tglSpellCheck, 
					tglSyntaxHighlighting, tglShowToolBar, 
					tglShowStatusBar,  tglDoublePanel);
		}
	}
	
	/**
	 * Opens a plaintext file chosen by the user.
	 */
	public static void openFile(File startDirectory, JTabbedPane tabbedPane1,
			JTextArea textArea1, UndoManager maskUndoRedoPrimaryTextAreaEdits, JPasswordField pwdField1) {
		JFileChooser chooser = new JFileChooser(startDirectory);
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
		
		// setAcceptAllFileFilterUsed(false) removed the all-files filter. Adding it back first
		// puts it at the top of the list, ahead of the language filters.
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
		// The stxt filter is added in its alphabetical place, so it is not the default selection.
		chooser.addChoosableFileFilter(stxtFilter);
		chooser.addChoosableFileFilter(shellFilter);
		chooser.addChoosableFileFilter(sqlFilter);
		chooser.addChoosableFileFilter(tclFilter);
		chooser.addChoosableFileFilter(textFilter);
		chooser.addChoosableFileFilter(xmlFilter);
		
		// The file is read only when the user approves. Cancel or an error returns without
		// changing anything.
		int returnVal = chooser.showOpenDialog(mainFrame);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			File selectedFile = chooser.getSelectedFile();
			Path selectedFilePath = Paths.get(selectedFile.getAbsolutePath());
			// This keeps the part after the last separator. For example, "/home/u/a.txt" gives
			// "a.txt", which is used for the frame and tab titles.
			String fileName = selectedFile.getAbsolutePath().substring(
								selectedFile.getAbsolutePath().lastIndexOf(
										File.separator) + 1);
			// Files are read as UTF-8 only. Malformed input makes the reader throw, which leads to
			// the warning below.
			Charset charset = Charset.forName("UTF-8");
			try (BufferedReader reader = Files.newBufferedReader(selectedFilePath, charset)) {
				// read replaces the area's document with a new one. The undo listener is therefore
				// attached after the read, and the history is cleared, so loading can't be undone.
				textArea1.read(reader, charset);
				reader.close();
				mainFrame.setTitle("Secret Text -" + " " + fileName);
				tabbedPane1.setTitleAt(0, " " + fileName + " ");
				textArea1.getDocument().addUndoableEditListener(maskUndoRedoPrimaryTextAreaEdits);
				maskUndoRedoPrimaryTextAreaEdits.discardAllEdits();
				textArea1.setTabSize(4);
				pwdField1.setText("");
				addDirtyListener(tabbedPane1, textArea1);		
				// The text always goes into textArea1, but the file is recorded for the first area
				// only when firstActive is set. Otherwise it is recorded for the second area when
				// hasSelectionInArea1 is set. If neither is set, no file is recorded.
				if (firstActive) {
					area1Encrypted = false;
					dirtyPrimary = true;
					configDir = selectedFile;
					// The name field is set to empty, not to fileName. The path is kept only in
					// configDir.
					firstFileName = "";
				} else if (hasSelectionInArea1) {					
					area2Encrypted = false;
					dirtySecondary = true;
					currentFile = selectedFile;
					currentFileName = "";
				}
			} catch (IOException e1) {
				// On failure the area may already be partly replaced. Titles, file state and the
				// undo history are left as they were.
				JOptionPane.showMessageDialog(mainFrame, "Unable to open file " + fileName + ". \n" +
										"File not in standard UTF-8 charset mode or it is not a Secret Text file. " + "  " + "\n", 
										"Open File", JOptionPane.WARNING_MESSAGE, 
										new ImageIcon(Window.class.getResource(
												"/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
			}
		}
	}
	
	
	/**
	 * Reloads the given file into the text area, or warns when there is no file.
	 */
	public static void reloadFile(File originalFile, JTabbedPane tabbedPane1,
			JTextArea textArea1, JPasswordField pwdField1) {
		// A null file means the area was never saved. In that case only a warning is shown.
		if (originalFile != null) {
			File file = originalFile;
			Path filePath = Paths.get(file.getAbsolutePath());
			String fileName = file.getAbsolutePath().substring(
					file.getAbsolutePath().lastIndexOf(File.separator) + 1);
			Charset charset = Charset.forName("UTF-8");
			// The file is read into a scratch area first, so a failed read leaves textArea1 and
			// the file state untouched.
			JTextArea tempArea = new JTextArea();
			tempArea.setText("");
			try (BufferedReader reader = Files.newBufferedReader(filePath, charset)) {
				tempArea.read(reader, charset);
				reader.close();
				// setText goes through the document, so the reload is recorded by any undo
				// listener already attached. Unlike openFile, the undo history is not discarded
				// here.
				textArea1.setText(tempArea.getText());
				// This puts the caret back at the start, since the new text may be shorter than
				// the old caret position.
				textArea1.setCaretPosition(0);
				mainFrame.setTitle("Secret Text -" + " " + fileName);
				tabbedPane1.setTitleAt(0, " " + fileName + " ");				
				textArea1.setTabSize(4);
				pwdField1.setText("");
				addDirtyListener(tabbedPane1, textArea1);
				if (firstActive) {
					area1Encrypted = false;
					dirtyPrimary = true;
					configDir = file;
					firstFileName = "";
				} else if (hasSelectionInArea1) {					
					area2Encrypted = false;
					dirtySecondary = true;
					currentFile = file;
					currentFileName = "";
				}
			} catch (IOException e1) {				
			}
		} else {
			// The tab title already carries a space on each side, which separates it from the
			// message text.
			JOptionPane.showMessageDialog(mainFrame, tabbedPane1.getTitleAt(0) + "not saved so" +
					" there is nothing to Reload at the moment.   ", "Reload", JOptionPane.WARNING_MESSAGE, 
										 new ImageIcon(Window.class.getResource(
												 "/com/sun/javafx/scene/control/skin/modena/dialog-warning.png")));
		}
	}

}
