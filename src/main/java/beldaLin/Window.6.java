package beldaLin;
import galneTec.Whirlpool_Algorithm;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import text_Package.LineNumberView;
import text_Package.TextHighlighter;

public class Window
{    
    private static String				algorithmName;
	private static String				APP_VERSION		= "3.5";

	public static File					currentFile;
	public static File					configDir;
	public static String				currentFileName;
	public static boolean				area1Encrypted      = false;
	public static boolean				aboutOpened			= false;
	public static JFrame				mainFrame;
  
	/**
	 * Returns the motherboard serial, or the MAC address of the interface bound to the local host
	 * address when the serial comes back empty. The result identifies the machine that a license
	 * key is derived from. When sysInfo is true, it also shows the info dialog and copies the text
	 * to the system clipboard.
	 */
	public static String getSystemInfo(boolean sysInfo) throws UnknownHostException, SocketException {
		
		String motherboardSerial = getMotherboardSerial();
		InetAddress ip;
		
		ip = InetAddress.getLocalHost();
		// The lookup uses the interface that owns the local host address. A different address
		// resolution here can pick another interface, which gives another MAC and another license
		// key.
		NetworkInterface network = NetworkInterface.getByInetAddress(ip);
		byte[] mac = network.getHardwareAddress();
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < mac.length; i++) {
			// Each byte becomes two uppercase hex digits, with "-" between bytes and none after
			// the last, for example 00-1A-2B-3C-4D-5E. The license key is derived from this exact
			// text, so changing the format invalidates existing licenses.
			sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));		
		}
		String macAddress = sb.toString();
		// The serial wins whenever it is present, and the MAC is only the fallback.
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
		
			// The clipboard copy is plain text without the HTML font tags used in the dialog.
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
	 * Keeps prompting until a valid key is entered or the dialog is cancelled or closed. A valid
	 * key is written to the .license file that hasLicense reads.
	 */
	public static void promptLicense(JPasswordField passwordField) {
		
		boolean licenseOK = hasLicense(false);
		
		if(licenseOK) {
			
			ImageIcon warningIcon = new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png"));
			String licenseMessage = "Secret Text already has a valid license installed.              \n";
			
			JOptionPane.showMessageDialog(mainFrame, licenseMessage, "Enter License", JOptionPane.WARNING_MESSAGE, warningIcon);
			
		} else {		
			do {
				int licenseConfirm = JOptionPane.showConfirmDialog(mainFrame, passwordField, "Enter License", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Window.class.getResource("/image_Package/Key.gif")));
				
				// The typed key is compared with the key derived for this machine. Only an exact,
				// case-sensitive match counts.
				String licenseKey = new String(passwordField.getPassword());		
				String licenseCheck = deriveLicenseKey("");
				
				boolean validateLicense = licenseKey.equals(licenseCheck);
				
				// Red text marks a rejected key while the dialog repeats.
				if (validateLicense == false) {
					passwordField.setForeground(Color.RED);
				}
				
				if (licenseConfirm == JOptionPane.OK_OPTION && validateLicense == true) {
					
					passwordField.setForeground(Color.BLACK);
						
					String userHome = System.getProperty("user.home");
					String filePath = userHome + File.separator + "Documents" + File.separator + "Secret Text";
					File configDir = new File(filePath);
					// This must be the same path that hasLicense reads, or an installed license is
					// never found.
					Path licenseFilePath = Paths.get(configDir + File.separator + ".license");
					Charset licenseFileCharset = Charset.forName("UTF-8");
					
					// If the write fails, the success message is still shown, but hasLicense will
					// not see a license.
					try (BufferedWriter bufferedWriter = Files.newBufferedWriter(licenseFilePath, licenseFileCharset)) {
				    	bufferedWriter.write(licenseKey, 0, licenseKey.length());
				    } catch (IOException x) {
					}
					
					ImageIcon warningIcon = new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png"));
					String licenseMessage = "Secret Text license successfully installed.              \n";
	
					JOptionPane.showMessageDialog(mainFrame, licenseMessage, "Enter License", JOptionPane.WARNING_MESSAGE, warningIcon);
					
				} else if (licenseConfirm == JOptionPane.OK_OPTION && validateLicense == false) {
					
					// After a wrong key with OK, the system info dialog shows the user what to
					// send to get a key. The loop then asks again.
					try{ getSystemInfo(true); } catch (UnknownHostException e) {} catch (SocketException e) {}
							
				} else if (licenseConfirm == JOptionPane.CANCEL_OPTION || licenseConfirm == JOptionPane.CLOSED_OPTION) {
						
					// On cancel or close, the field is cleared and reset to black so the next
					// prompt starts empty, and the loop is left.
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
	 * Returns true only when the .license file exists and its first line equals the key derived
	 * for this machine. The sysInfo argument is not used.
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
				// The list returned by readAllLines is cast to ArrayList. If reading throws, the
				// list stays null.
				licenseFileReadAll = (ArrayList<String>) Files.readAllLines(licenseFilePath, licenseFileCharset);
			} catch (IOException e) {
			}
			String[] licenseFileStringArray = licenseFileReadAll.toArray(new String[0]);
			// Only the first line is compared. A file with no lines has no element 0 to read.
			String licenseFileKey = String.valueOf(licenseFileStringArray[0]);
			String licenseKey = deriveLicenseKey("");
			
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

	    // The hash string must be at least 128 characters long, or the substrings below throw. The
	    // first 64 characters become piecePairA and the next 64 become piecePairB.
	    String hash1 = Whirlpool_Algorithm.hash(systemInfo);
		String piecePairA = hash1.substring(0, 64);
		String piecePairB = hash1.substring(64, 128);
		// The halves are put back in swapped order, B before A, each following a copy of the
		// system info. For system info "X" the input is "X" + B + "X" + A. Changing the order or
		// the split points changes every derived key, so license files already installed would
		// stop matching.
		String cherry = systemInfo + piecePairB + systemInfo + piecePairA;

		return Whirlpool_Algorithm.hash(cherry);
	}
	
	/**
	 * Without a license, the system info dialog is shown and the menu items for the named
	 * algorithm are selected. An empty name selects Rijndael. With a license, nothing is changed.
	 */
	private static void updateAlgorithmMenu(String algorithmName, JMenuItem mARSCipher, JMenuItem rC6Cipher, JMenuItem rijndaelCipher, JMenuItem serpentCipher, JMenuItem twofishCipher, JMenuItem mARS256, JMenuItem rC6256, JMenuItem rijndael256, JMenuItem serpent256, JMenuItem twofish256) {
		
		boolean licenseOK = hasLicense(false);

		if (licenseOK == false) {
			try { getSystemInfo(true); } catch (UnknownHostException e) {} catch (SocketException e) {}
		
			if (algorithmName.equals("MARS")) {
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
	
	public static void showAboutDialog() {
		
		ImageIcon logoIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(Window.class.getResource("/image_Package/logo-256x256-S-red.png")));
		String aboutMessage = "<html><font size='6' color='#002240'>Secret Text \n" +
							  "\n" + "Version: Release " + APP_VERSION + "\n" + 
							  "\n" + "Secret Text generates safe and extremely secure text documents based on the best " +
							  "       \n" + "set of encryption and security algorithms to ensure you the strongest encryption in the world.   \n" +
							  "\n" +
							  "(c) Copyright by Cobalt Labs, All rights reserved. \n" + 
							  "\n<html><font size='6' color='#002240'>https://cobaltlabs.example\n" +
							  "\n";

		JOptionPane.showMessageDialog(mainFrame, aboutMessage, "About", JOptionPane.INFORMATION_MESSAGE, logoIcon);	
	}
	
	/**
	 * Every theme sets the same set of components, so switching themes overwrites all colours that
	 * an earlier theme set. The tool panel keeps the same grey in all themes.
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
		// This colour is held only in a local variable and does not reach any component.
		Color lineSelectionColor1 = Color.black;
		gutter2.setBackground(Color.decode("#f7f7f7"));
		gutter2.setForeground(Color.lightGray);
		gutter2.setCurrentLineColor(Color.decode("#ff7f07"));
		Color lineSelectionColor2 = Color.black;
		highlighter1.setHighlightColor(Color.decode("#e7e7e7"));
		highlighter2.setHighlightColor(Color.decode("#e7e7e7"));
		multiline.setBackground(Color.decode("#cfd8dc"));
		multiline.setForeground(Color.black);
		findPanelBody.setBackground(Color.white);
		findPanelBody.setForeground(Color.black);
		replacePanelBody.setBackground(Color.white);
		replacePanelBody.setForeground(Color.black);
		
		toolPanel.setBackground(Color.decode("#e3e4e5"));
	}
	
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
	
}
