package beldaLin;
import java.awt.Desktop;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import text_Package.TextDecoration;
import text_Package.TextHighlighter;

public class Window {
	public static JFrame mainFrame;
	public static File currentFile;
	public static String currentFileName;
	private static String algorithmName;
	private static String APP_VERSION = "3.5";
	public static TextHighlighter areaHighlighter;
	public static TextHighlighter area1Highlighter;
	/**
	 * Set by the document listener when text changes. It is cleared by updateTitleDirty once the
	 * "* " marker has been added.
	 */
	public static boolean dirtyPrimary;
	public static boolean dirtySecondary;
	public static boolean firstActive;
	/**
	 * When firstActive is false, this must be set for secondary edits to mark the title.
	 */
	public static boolean hasSelectionInArea1;
	
	// Reads the settings file, rewriting it with defaults if the version or line count does not match,
	// and applies the stored values to the menu items and the split pane.
	private static boolean loadSettings(final JCheckBoxMenuItem menuViewToolBarFirst, final JCheckBoxMenuItem menuViewToolBarSecond, final JCheckBoxMenuItem menuViewStatusBarFirst, final JCheckBoxMenuItem menuViewStatusBarSecond, final JCheckBoxMenuItem menuViewLineNumbersFirst, final JCheckBoxMenuItem menuViewLineNumbersSecond, final JMenuItem menuViewFontSize12, final JMenuItem menuViewFontSize14, final JMenuItem menuViewFontSize16, final JMenuItem menuViewFontSize18, final JMenuItem menuViewFontSize20, final JMenuItem menuViewFontSize22, final JMenuItem menuViewFontSize24, final JMenuItem menuViewFontSize26, final JMenuItem menuViewFontSize28, final JMenuItem menuViewFontSize30, final JMenuItem menuViewFontSize32, final JMenuItem menuViewFontSize34, final JMenuItem menuViewFontSize36, final JMenuItem menuViewFontSize38, final JMenuItem menuViewFontSize40, final JMenuItem menuViewFontSize42, final JMenuItem menuViewJToolBarFontSize12, final JMenuItem menuViewJToolBarFontSize14, final JMenuItem menuViewJToolBarFontSize16, final JMenuItem menuViewJToolBarFontSize18, final JMenuItem menuViewJToolBarFontSize20, final JMenuItem menuViewJToolBarFontSize22, final JMenuItem menuViewJToolBarFontSize24, final JMenuItem menuViewJToolBarFontSize26, final JMenuItem menuViewJToolBarFontSize28, final JMenuItem menuViewJToolBarFontSize30, final JMenuItem menuViewJToolBarFontSize32, final JMenuItem menuViewJToolBarFontSize34, final JMenuItem menuViewJToolBarFontSize36, final JMenuItem menuViewJToolBarFontSize38, final JMenuItem menuViewJToolBarFontSize40, final JMenuItem menuViewJToolBarFontSize42, final JTextArea textArea, final JMenuItem menuViewColorThemesLight, final JMenuItem menuViewColorThemesLightSecond, final JMenuItem menuViewColorThemesCobalt, final JMenuItem menuViewColorThemesCobaltSecond, final JMenuItem menuViewColorThemesOldPaper, final JMenuItem menuViewColorThemesOldPaperSecond, final JMenuItem menuViewColorThemesMonokai, final JMenuItem menuViewColorThemesMonokaiSecond, final JMenuItem menuViewColorThemesSunburst, final JMenuItem menuViewColorThemesSunburstSecond, final JMenuItem menuAlgorithmsMARS, final JMenuItem menuAlgorithmsMARSSecond, final JMenuItem menuAlgorithmsRC6, final JMenuItem menuAlgorithmsRC6Second, final JMenuItem menuAlgorithmsRijndael, final JMenuItem menuAlgorithmsRijndaelSecond, final JMenuItem menuAlgorithmsSerpent, final JMenuItem menuAlgorithmsSerpentSecond, final JMenuItem menuAlgorithmsTwofish, final JMenuItem menuAlgorithmsTwofishSecond, final JMenuItem menuAlgorithmsMARSSerpent, final JMenuItem menuAlgorithmsMARSSerpentSecond, final JMenuItem menuAlgorithmsRC6Rijndael, final JMenuItem menuAlgorithmsRC6RijndaelSecond, final JMenuItem menuAlgorithmsRijndaelTwofish, final JMenuItem menuAlgorithmsRijndaelTwofishSecond, final JMenuItem menuAlgorithmsSerpentRijndael, final JMenuItem menuAlgorithmsSerpentRijndaelSecond, final JMenuItem menuAlgorithmsTwofishMARS, final JMenuItem menuAlgorithmsTwofishMARSSecond, final JPanel panel, final JSplitPane jSplitPane1, final boolean menuViewDoublePanel, final JButton doublePanelButton) {
		boolean menuViewDoublePanel_out = menuViewDoublePanel;
		String SECRETETEXT_DIR_PATH = System.getProperty("user.home") + File.separator + "Documents" + File.separator + "Secret Text";
    	File inSettings_dir = new File(SECRETETEXT_DIR_PATH);
    	Path settingsPath = Paths.get(inSettings_dir + File.separator + ".init");
    	Charset settingsCharset = Charset.forName("UTF-8");
		ArrayList<String> settingsFile = null;
		try {
			settingsFile = (ArrayList<String>)Files.readAllLines(settingsPath, settingsCharset);
		} catch (IOException e) {
		}
		// The stored lines are indexed by position, so line N of the file always maps to
		// settings[N]; reordering the settings file breaks every check below.
		String[] settings = settingsFile.toArray(new String[0]);
		String settings_0 = String.valueOf(settings[0]);
		// Line 0 must match the product name plus APP_VERSION exactly, and at least 21 lines
		// (indexes 0 to 20) must be present; otherwise the file is regenerated with defaults and
		// read again before any index is used.
		if(!settings_0.equals("Secret Text " + APP_VERSION) || settings.length < 21) {
			// The settings are re-read from disk after this call, so the defaults must be written
			// to the same ".init" path under the "Secret Text" folder in Documents.
			initSettings(true);
			try {
				settingsFile = (ArrayList<String>)Files.readAllLines(settingsPath, settingsCharset);
			} catch (IOException e) {}
			settings = settingsFile.toArray(new String[0]);
		}
		String settings_1 = String.valueOf(settings[1]);
		String settings_2 = String.valueOf(settings[2]);
		String settings_3 = String.valueOf(settings[3]);
		String settings_4 = String.valueOf(settings[4]);
		String settings_5 = String.valueOf(settings[5]);
		String settings_6 = String.valueOf(settings[6]);
		String settings_7 = String.valueOf(settings[7]);
		String settings_8 = String.valueOf(settings[8]);
		// The font size is parsed as a float and compared with whole numbers below, so "20" and
		// "20.0" both select the 20 entry.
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
		// Each boolean pair is set on both menus so the first and second copies of every menu stay
		// in step.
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
		// With no theme line set to 1, Cobalt is selected in both menus so that one theme is
		// always selected.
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
			textArea.setFont(textArea.getFont().deriveFont(20f));
			menuViewFontSize20.setSelected(true);
			menuViewJToolBarFontSize20.setSelected(true);
		}
		if(settings_10.equals("AlgorithmsMARS=1")) {
			menuAlgorithmsMARS.setSelected(true);
			menuAlgorithmsMARSSecond.setSelected(true);
		} else {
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
		// With no algorithm line set to 1, Rijndael is selected in both menus so that one
		// algorithm is always selected.
		if(!settings_10.equals("AlgorithmsMARS=1") && !settings_11.equals("AlgorithmsRC6=1") && !settings_12.equals("AlgorithmsRijndael=1") && !settings_13.equals("AlgorithmsSerpent=1") && !settings_14.equals("AlgorithmsTwofish=1") && !settings_15.equals("AlgorithmsMARSSerpent=1") && !settings_16.equals("AlgorithmsRC6Rijndael=1") && !settings_17.equals("AlgorithmsRijndaelTwofish=1") && !settings_18.equals("AlgorithmsSerpentRijndael=1") && !settings_19.equals("AlgorithmsTwofishMARS=1")) {
			menuAlgorithmsRijndael.setSelected(true);
			menuAlgorithmsRijndaelSecond.setSelected(true);
		}
		if (settings_20.equals("DoublePanel=1")) {
			// The look-and-feel divider width is restored because single-panel mode sets it to 0.
			jSplitPane1.setDividerSize((int)UIManager.get("SplitPane.dividerSize"));
			jSplitPane1.getLeftComponent().setVisible(true);
			jSplitPane1.getRightComponent().setVisible(true);
			// A location of 0.5 splits the pane evenly between the two text areas.
			jSplitPane1.setDividerLocation(0.5);
			textArea.requestFocusInWindow();			
			menuViewDoublePanel_out = true;
			doublePanelButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-2.png")));
		} else {
			// A zero divider width hides the drag handle while the right component is hidden, so
			// single-panel mode shows no empty splitter.
			jSplitPane1.setDividerSize(0);
			jSplitPane1.getLeftComponent().setVisible(true);
			jSplitPane1.getRightComponent().setVisible(false);
			textArea.requestFocusInWindow();			
			menuViewDoublePanel_out = false;
			doublePanelButton.setIcon(new ImageIcon(Window.class.getResource("/image_Package/48x74-double-panel-1.png")));
		}
		// The caller takes the double-panel state from this return value, because the boolean
		// parameter is passed by value and cannot be updated in place.
		return menuViewDoublePanel_out;
	}
	
	/**
	 * Shows the selected cipher and the caret position in the status bar. A layer 2 selection is
	 * checked after layer 1, so when both are selected the layer 2 text is the one shown.
	 */
	public static void updateStatusText(final JTextPane statusText, final JTextArea textArea, final JMenuItem menuViewEncryptionLevel1MARS, final JMenuItem menuViewEncryptionLevel1RC6, final JMenuItem menuViewEncryptionLevel1Rijndael, final JMenuItem menuViewEncryptionLevel1Serpent, final JMenuItem menuViewEncryptionLevel1Twofish, final JMenuItem menuViewEncryptionLevel2MARSSerpent, final JMenuItem menuViewEncryptionLevel2RC6Rijndael, final JMenuItem menuViewEncryptionLevel2RijndaelTwofish, final JMenuItem menuViewEncryptionLevel2SerpentRijndael, final JMenuItem menuViewEncryptionLevel2TwofishMARS) {
		int line = 1;
        int col = 1;
        try {
            int caretpos = textArea.getCaretPosition();
            // The line from getLineOfOffset is zero-based and is made one-based below. The column
            // stays zero-based, so a caret at the start of line 1 shows "Line 1, Column 0".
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
	 * Attaches a listener to the document rather than to the text area, so edits made by setText
	 * or paste are reported along with edits typed by the user.
	 */
	private static void addDirtyListener(JTabbedPane dockingPanel, JTextArea targetArea) {
        targetArea.getDocument().addDocumentListener(new TabDocumentChangeListener(dockingPanel));
    }

    /**
     * Appends "* " to the frame title and to tab 0 once for each dirty flag, then clears that
     * flag, so the marker is added once per change. The flag must be set again before another
     * marker is added.
     */
    public static void updateTitleDirty(JTabbedPane dockingPanel) {
        // The primary flag is checked only while the first area is active. The secondary flag is
        // checked only when the first area is not active and hasSelectionInArea1 is set. Both
        // branches mark tab 0.
        if (firstActive) {
            if (dirtyPrimary) {
				Window.mainFrame.setTitle(Window.mainFrame.getTitle() + "* ");
				dockingPanel.setTitleAt(0, dockingPanel.getTitleAt(0) + "* ");
				dirtyPrimary = false;
			}
        } else if (hasSelectionInArea1) {
			if (dirtySecondary) {
				Window.mainFrame.setTitle(Window.mainFrame.getTitle() + "* ");
				dockingPanel.setTitleAt(0, dockingPanel.getTitleAt(0) + "* ");
				dirtySecondary = false;
			}
        }
    }
	
	/**
	 * Opens the address in the default browser. A malformed address, or a platform without desktop
	 * browsing, is ignored without any message.
	 */
	public static void openUrl(String url) {
        try {
            Desktop.getDesktop().browse(new URL(url).toURI());
        } catch (Exception e) {
        }
    }
	
	// Runs a temporary VBScript through cscript to read the board serial number via WMI.
	private static String getMotherboardSerial() {
        // Starts empty so that any failure, or a non-Windows system without cscript, returns an
        // empty string.
        String sn = "";
        Process process = null;
        try {                           
            File vbs = File.createTempFile("getWinMotherboardSN", ".vbs");
            // The script file is removed only when the JVM exits, so every call leaves a temporary
            // file in place until then.
            vbs.deleteOnExit();
            FileWriter fw = new FileWriter(vbs);
            // The script stops after the first Win32_BaseBoard entry, so at most one serial number
            // is echoed.
            fw.write("Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n"
                    + "Set colItems = objWMIService.ExecQuery _ \n"
                    + "   (\"Select * from Win32_BaseBoard\") \n"
                    + "For Each objItem in colItems \n"
                    + "    Wscript.Echo objItem.SerialNumber \n"
                    + "    exit for  ' do the first cpu only! \n"
                    + "Next \n");
            // The writer is closed before cscript runs, so the script content is flushed to disk
            // first.
            fw.close();
            // //NoLogo suppresses the cscript banner so that stdout holds only the echoed serial.
            process = Runtime.getRuntime().exec("cscript //NoLogo " + vbs.getPath());
            BufferedReader input
                    = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = input.readLine()) != null) {
                // The output lines are joined without separators, and the result is trimmed to
                // drop surrounding whitespace.
                sn += line;
            }           
            input.close();           
        } catch (Exception e) {
        }

        return sn.trim();
    }
	
	private void onLightTheme1(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesLight1, final ItemEvent itemEvent) {
		// Only the SELECTED change triggers the theme, so the DESELECTED event that fires when
		// another item is chosen does nothing. The paired item in the other menu is then selected,
		// which keeps both menus in step.
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			// The highlighters are read from the static fields, so they must be assigned before
			// any theme item can be selected.
			applyLightTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesLight1.setSelected(true);
		}
	}
	
	/**
	 * This is the mirror of onLightTheme1 for the second menu. Selecting the paired item fires its
	 * own listener, which applies the same theme a second time.
	 */
	private void onLightTheme2(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesLight2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyLightTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesLight2.setSelected(true);
		}
	}

	/**
	 * Applies the blue theme on selection and selects the paired item in the other menu.
	 * Deselection events are ignored.
	 */
	private void onBlueTheme1(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesBlue1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyBlueTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesBlue1.setSelected(true);
		}
	}
	
	/**
	 * This is the mirror of onBlueTheme1 for the second menu.
	 */
	private void onBlueTheme2(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesBlue2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyBlueTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesBlue2.setSelected(true);
		}
	}
	
	/**
	 * Applies the grey theme on selection and selects the paired item in the other menu.
	 * Deselection events are ignored.
	 */
	private void onGreyTheme1(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesGrey1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyGreyTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesGrey1.setSelected(true);
		}
	}
	
	/**
	 * This is the mirror of onGreyTheme1 for the second menu.
	 */
	private void onGreyTheme2(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesGrey2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyGreyTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesGrey2.setSelected(true);
		}
	}
	
	/**
	 * Applies the solarized theme on selection and selects the paired item in the other menu.
	 * Deselection events are ignored.
	 */
	private void onSolarizedTheme1(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesSolarized1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applySolarizedTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesSolarized1.setSelected(true);
		}
	}
	
	/**
	 * This is the mirror of onSolarizedTheme1 for the second menu.
	 */
	private void onSolarizedTheme2(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesSolarized2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applySolarizedTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesSolarized2.setSelected(true);
		}
	}
	
	/**
	 * Applies the red theme on selection and selects the paired item in the other menu.
	 * Deselection events are ignored.
	 */
	private void onRedTheme1(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesRed1, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyRedTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesRed1.setSelected(true);
		}
	}
	
	/**
	 * This is the mirror of onRedTheme1 for the second menu.
	 */
	private void onRedTheme2(final JPanel panel, final JTextArea textArea, final JTextArea textArea1, final TextDecoration decoration, final TextDecoration decoration1, final JToolBar toolBar, final JTextPane statusText1, final JTextPane statusText2, final JMenuItem menuViewColorThemesRed2, final ItemEvent itemEvent) {
		if(itemEvent.getStateChange() == ItemEvent.SELECTED) {
			applyRedTheme(panel, textArea, textArea1, decoration, decoration1, areaHighlighter, area1Highlighter, toolBar, statusText1, statusText2);
			menuViewColorThemesRed2.setSelected(true);
		}
	}
}
