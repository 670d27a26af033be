package beldaLin;

import galneTec.MARS_Algorithm;
import galneTec.Rijndael_Algorithm;
import galneTec.Serpent_Algorithm;
import galneTec.Twofish_Algorithm;
import galneTec.Whirlpool_Algorithm;
import codec.HexBase64Codec;
import java.awt.Cursor;
import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;

/**
 * 
 * This class generates app's GUI and associated objects
 *
 */

	public class Window {
		
		public static JFrame mainFrame;
		
		public static File currentFile;
		public static String currentFileName;

		private static String algorithmName;
		
		public static boolean area1Encrypted;
		public static boolean area2Encrypted;
		public static boolean alwaysOnTop;		
		public static boolean decryptDone;
		public static boolean firstActive;
		public static boolean hasSelectionInArea1;
		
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
					  
			int count = 0;
			int fromIndex = 0;
			String workingText = "";
			Highlighter workingAreaHighlighter = null;
			
			if (firstActive) {
				workingText = area.getText();
				area1.getHighlighter().removeAllHighlights();
				workingAreaHighlighter = area.getHighlighter();
				} else if (hasSelectionInArea1) {
					workingText = area1.getText();
					area.getHighlighter().removeAllHighlights();
					workingAreaHighlighter = area1.getHighlighter();
					}
			
			workingAreaHighlighter.removeAllHighlights();
			
			if (firstActive) {
				fromIndex = area.getCaretPosition();
				area.repaint();
				} else if (hasSelectionInArea1) {
					fromIndex = area1.getCaretPosition();
					area1.repaint();
					} 
			
			if (!findText.isEmpty()) {
				String pattern = findText;
				Pattern p = toWildcardPattern(pattern);
				Matcher m = p.matcher(workingText);
				
				if (highlightAll) {	
					while (m.find()) {
						try {
							workingAreaHighlighter.addHighlight(m.start(), m.end(), painter);
							} catch (BadLocationException e1) {
								throw new IllegalStateException(e1);
								}
						}
					} else if (!highlightAll) {
						if (firstActive) {
							fromIndex = area.getCaretPosition();
							} else if (hasSelectionInArea1) {
								fromIndex = area1.getCaretPosition();
								}
						
						if (m.find(fromIndex)) {
							try {
								workingAreaHighlighter.addHighlight(m.start(), m.end(), painter);
								}
							catch (BadLocationException e1) {
								throw new IllegalStateException(e1);
						    	}
							if (firstActive) {
								area.setCaretPosition(m.end()); 
								} else if (hasSelectionInArea1) {
									area1.setCaretPosition(m.end()); 
									}
							} else if (m.find()) {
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
										} else if (hasSelectionInArea1) {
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
						
						if (firstActive) {
							fromIndex = area.getCaretPosition();
							} else if (hasSelectionInArea1) {
								fromIndex = area1.getCaretPosition();
								} 
						
						while (m.find()) {
							++count2;
							}
						
						if (count2 > 0) {
							if (m.find(0) && (fromIndex - pattern.length() < 0)) {
								if (firstActive) {
									area.replaceRange(replaceText, m.start(), m.start() + pattern.length());
									area.setCaretPosition(m.start() + replaceText.length()); 
									} else if (hasSelectionInArea1) {
										area1.replaceRange(replaceText, m.start(), m.start() + pattern.length());
										area1.setCaretPosition(m.start() + replaceText.length()); 
										}						
								numberOfFindings.setText("\t\t" + Integer.toString(count2 - 1) + " matches");
								} else if (m.find(fromIndex - pattern.length())) {
									if (firstActive) {
										area.replaceRange(replaceText, m.start(), m.start() + pattern.length());
										area.setCaretPosition(m.start() + replaceText.length()); 
										} else if (hasSelectionInArea1) {
											area1.replaceRange(replaceText, m.start(), m.start() + pattern.length());
											area1.setCaretPosition(m.start() + replaceText.length());
											}						
								    numberOfFindings.setText("\t\t" + Integer.toString(count2 - 1) + " matches");
									} else if (m.find()) {
										fromIndex = 0;
										 if (m.find(fromIndex)) {
											 if (firstActive) {
												area.replaceRange(replaceText, m.start(), m.start() + pattern.length());
												area.setCaretPosition(m.start() + replaceText.length()); 
												} else if (hasSelectionInArea1) {
													area1.replaceRange(replaceText, m.start(), m.start() + pattern.length());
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
							} else if (hasSelectionInArea1) {
								fromIndex = area1.getCaretPosition();
								} 
						
						while (m.find()) {
							++count2;
							}
						
						if (count2 > 0) {
							if (firstActive) {
								area.setText(p.matcher(area.getText()).replaceAll(Matcher.quoteReplacement(replaceText)));
								area.setCaretPosition(Math.min(fromIndex, area.getText().length()));
								} else if (hasSelectionInArea1) {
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
	    
	    for (final char c : wildcard.replaceAll("\\*+", "*").toCharArray()) {
	        if (c == '*') {  
	            s.append("\\S*");
	        } else {           
	            s.append(Pattern.quote(String.valueOf(c)));
	    		}
	    	}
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
		String passwordRegEx =
				"((?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[#$%@&!'`*+,-.:;=?^_~\\\"\\\\|/<>(){}])(?=\\S+$).{8,32})";
		Pattern p = Pattern.compile(passwordRegEx);
		Matcher match = p.matcher(initialPassword);
		int optionEntry;
		boolean passwordStrong = match.matches();
		String str1;
		
		do {
			optionEntry = JOptionPane.showConfirmDialog(
					mainFrame, field, "Enter Password", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.INFORMATION_MESSAGE,
					new ImageIcon(Window.class.getResource("/image_Package/eye-closed.png")));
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
					initialPassword = "";
					} else if (passwordStrong) {
								str1 = initialPassword;
								initialPassword = HexBase64Codec.hexToBase64(Whirlpool_Algorithm.hash(str1.concat("+").concat(str1).concat("+").concat(str1).concat("+").concat(str1)));
								}
					} else if (optionEntry == JOptionPane.CANCEL_OPTION || optionEntry == JOptionPane.CLOSED_OPTION) {
								field.setText("");
								return initialPassword = "";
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
			
			String tempKey;
			if (initialPassword == "" || !(field.getPassword().length >= 8)) {
				return;
				}
			
			try {
				tempKey = area.getText();
				mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				Instant timeStart = Instant.now();
				// Encrypt - Level 1
				if (marsMenuItemChosen.isSelected()) {
					tempKey = MARS_Algorithm.encrypt(tempKey, initialPassword, true);
					} else if (rc6MenuItemChosen.isSelected()) {
								tempKey = galneTec.Rc6Cipher.encrypt(tempKey, initialPassword, true);
								} else if (rijndaelMenuItemChosen.isSelected()) {
											tempKey = Rijndael_Algorithm.encrypt(tempKey, initialPassword, true);
											} else if (serpentMenuItemChosen.isSelected()) {
														tempKey = Serpent_Algorithm.encrypt(tempKey, initialPassword, true);
														} else if (twofishMenuItemChosen.isSelected()) {
																	tempKey = Twofish_Algorithm.encrypt(tempKey, initialPassword, true);
																	}
				// Encrypt Again - Level 2 
				if (marsSerpentMenuItemChosen.isSelected()) {
					tempKey = MARS_Algorithm.encrypt(Serpent_Algorithm.encrypt(tempKey, initialPassword, true), initialPassword, true); 
					} else if (rc6RijndaelMenuItemChosen.isSelected()) {
								tempKey = galneTec.Rc6Cipher.encrypt(Rijndael_Algorithm.encrypt(tempKey, initialPassword, true), initialPassword, true);
								} else if (rijndaelTwofishMenuItemChosen.isSelected()) {
											tempKey = Rijndael_Algorithm.encrypt(Twofish_Algorithm.encrypt(tempKey, initialPassword, true), initialPassword, true);
											} else if (serpentRijndaelMenuItemChosen.isSelected()) {
														tempKey = Serpent_Algorithm.encrypt(Rijndael_Algorithm.encrypt(tempKey, initialPassword, true), initialPassword, true);
														} else if (twofishMARSMenuItemChosen.isSelected()) {
																	tempKey = Twofish_Algorithm.encrypt(MARS_Algorithm.encrypt(tempKey, initialPassword, true), initialPassword, true);
																	}
	
				Instant timeEnd = Instant.now();
					
				// Encode the result and wrap it into lines of 100 characters
				tempKey = HexBase64Codec.hexToBase64(tempKey);
				String[] chunks = tempKey.split(String.format("(?<=\\G.{%1$d})", 100));
				
				JTextArea wrapTextArea = new JTextArea();				
				wrapTextArea.setText("");
				wrapTextArea.setText(chunks[0]);
				
				for (int i = 1; i < chunks.length; i++) {
					wrapTextArea.append("\n" + chunks[i]);
				}
				area.setText(wrapTextArea.getText());
			
				mainFrame.setCursor(null);
				
				if (marsMenuItemChosen.isSelected()) {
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
					} else if (hasSelectionInArea1) {
						area2Encrypted = true;
						}
								
				alwaysOnTop = true;
				return;
				} catch (Exception e1) {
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
		
		if (initialPassword == "" || !(field.getPassword().length >= 8)) {
			return;
			}
		
		try {
			mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			String tempKey = String.join("", Arrays.asList(area.getText().split("\n")));
			
			// Decode to Hex String
			tempKey = HexBase64Codec.base64ToHex(tempKey);

			Instant timeStart = Instant.now();
			
			// Decrypt - Level 1
			if (marsMenuItemChosen.isSelected()) {
				tempKey = MARS_Algorithm.decrypt(tempKey, initialPassword, true);
				} else if (rc6MenuItemChosen.isSelected()) {
							tempKey = galneTec.Rc6Cipher.decrypt(tempKey, initialPassword, true);
							} else if (rijndaelMenuItemChosen.isSelected()) {
										tempKey = Rijndael_Algorithm.decrypt(tempKey, initialPassword, true);
										} else if (serpentMenuItemChosen.isSelected()) {
													tempKey = Serpent_Algorithm.decrypt(tempKey, initialPassword, true);
													} else if (twofishMenuItemChosen.isSelected()) {
																tempKey = Twofish_Algorithm.decrypt(tempKey, initialPassword, true);
																}
			// Decrypt - Level 2
			if (marsSerpentMenuItemChosen.isSelected()) {
				tempKey = Serpent_Algorithm.decrypt(MARS_Algorithm.decrypt(tempKey, initialPassword, true), initialPassword, true);
				} 
			
			if (rc6RijndaelMenuItemChosen.isSelected()) {
				tempKey = Rijndael_Algorithm.decrypt(galneTec.Rc6Cipher.decrypt(tempKey, initialPassword, true), initialPassword, true);
				} else if (rijndaelTwofishMenuItemChosen.isSelected()) {
							tempKey = Twofish_Algorithm.decrypt(Rijndael_Algorithm.decrypt(tempKey, initialPassword, true), initialPassword, true);
							} else if (serpentRijndaelMenuItemChosen.isSelected()) {
										tempKey = Rijndael_Algorithm.decrypt(Serpent_Algorithm.decrypt(tempKey, initialPassword, true), initialPassword, true);
										} else if (twofishMARSMenuItemChosen.isSelected()) {
													tempKey = MARS_Algorithm.decrypt(Twofish_Algorithm.decrypt(tempKey, initialPassword, true), initialPassword, true);
													}

			Instant timeEnd = Instant.now();
			
			area.setText(tempKey);
			area.setCaretPosition(0);

			mainFrame.setCursor(null);
			
			if (marsMenuItemChosen.isSelected()) {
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
				} else if (hasSelectionInArea1) {
					area2Encrypted = false;
					}
			
			decryptDone = true;

			return;
			
			} catch (Exception e1) {
				JOptionPane.
				showMessageDialog(mainFrame,
						"There's a problem processing the input file. Unable to UNLOCK the file.   ", "Decrypt", JOptionPane.WARNING_MESSAGE,
						new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning.png")));
				mainFrame.setCursor(null);
		        return;
				}
		}
	
	}
