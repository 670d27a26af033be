package beldaLin;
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
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Static holder for the main window and the save logic. The fields below are shared state that
 * saveFile updates after each successful write.
 */
public class Window
{
    public static JFrame mainFrame; // Main window; parent of dialog popups.
    public static File configDir; // File last saved with the Matrix algorithm.
    public static File currentFile; // File last saved with the Matrix Reloaded algorithm.
    public static boolean dirtyPrimary; // Set when a file is saved with the Matrix algorithm.
    public static boolean dirtySecondary; // Set when a file is saved with the Matrix Reloaded algorithm.
    public static boolean passwordSet; // Set when a file is saved through the Save As dialog.

    /**
     * Writes the text area to disk, either to activeFile or to a path picked in a Save As dialog.
     * The dialog opens when saveAs is true or activeFile is null. The flags are set only after the
     * text has been written, so a failed write leaves them as they were. algorithm must be
     * non-null, because equals is called on it after the write. Any value other than "Matrix" or
     * "Matrix Reloaded" changes no flag.
     */
    public static void saveFile(File rootFile, JTabbedPane centralTabbedPane, JTextArea activeTextArea, JTextPane statusPane, boolean saveAs, String algorithm, File activeFile)
    {
        Charset utf8 = Charset.forName("UTF-8"); // Force UTF-8 character encoding.

        if(!saveAs && (activeFile != null))
        // Save present file.
        {
            Path save = Paths.get(activeFile.getAbsolutePath());
            // The name after the last separator, e.g. "/home/u/notes.stxt" gives "notes.stxt".
            // With no separator, lastIndexOf returns -1, so the whole path is kept.
            String save_name = activeFile.getAbsolutePath().substring(activeFile.getAbsolutePath().lastIndexOf(File.separator) + 1);

            // Files.newBufferedWriter with no options creates the file or truncates an existing
            // one, so its old content is replaced rather than appended to.
            try (BufferedWriter writer = Files.newBufferedWriter(save, utf8))
            {
                activeTextArea.write(writer);
                // The text is flushed before the title and status change, so the UI only reports a
                // save once the data is on disk. The later close by try-with-resources has no
                // further effect on a closed BufferedWriter.
                writer.close();
                mainFrame.setTitle("Secret Text - " + save_name);
                centralTabbedPane.setTitleAt(0, " " + save_name + " "); // Pad tab name with a space on each side.
                addDirtyListener(centralTabbedPane, activeTextArea);
                statusPane.setText("  MassivEncryption  |  File saved " + activeFile);

                // A plain save sets only the flag. configDir and currentFile are assigned only on
                // the Save As path.
                if(algorithm.equals("Matrix")) dirtyPrimary = true;
                else if(algorithm.equals("Matrix Reloaded")) dirtySecondary = true;
            }
            catch (IOException ex)
            {
                JOptionPane.showMessageDialog(mainFrame, "Unable to save file " + save_name + ". \nFile not saved to " + save + ".   ", "Save File", JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
            }
        }
        else
        // Open [Save As] dialog.
        {
            // A null rootFile makes JFileChooser open in its default directory.
            JFileChooser fc = new JFileChooser(rootFile); // Start in root directory.
            fc.setDialogTitle("Save As");
            // The current name is preselected so a Save As without typing keeps it. This is null
            // when there is no file yet.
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
            // Secret Text is placed in alphabetical order of its label, not first, even though it
            // is checked first below.
            fc.addChoosableFileFilter(stxtFilter);
            fc.addChoosableFileFilter(shellFilter);
            fc.addChoosableFileFilter(sqlFilter);
            fc.addChoosableFileFilter(tclFilter);
            fc.addChoosableFileFilter(textFilter);
            fc.addChoosableFileFilter(xmlFilter);

            // If file has extension, set correct file filter as default.
            if(activeFile != null)
            {
                // The path is lowercased so "NOTES.TXT" matches ".txt". The order of the tests
                // matters. ".h" is caught by the C test before the C++ and Objective-C filters,
                // which also list it, so those are never chosen for ".h". A test like ".js" cannot
                // take ".json", because endsWith compares the full suffix.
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
                // getSelectedFile is non-null after APPROVE_OPTION. The chosen filter does not
                // append an extension, so the file is saved under exactly the name typed.
                String selected_file = fc.getSelectedFile().toString();
                // Same last-segment rule as above, e.g. "C:\docs\a.java" gives "a.java" on
                // Windows.
                String saveas_name = fc.getSelectedFile().getAbsolutePath().substring(fc.getSelectedFile().getAbsolutePath().lastIndexOf(File.separator) + 1);
                File file = new File(selected_file);
                Path save = Paths.get(file.getAbsolutePath());

                // File already exists; ask before replacing it.
                if(file.exists())
                {
                    int confirmation = JOptionPane.showConfirmDialog(fc, "The file " + saveas_name + " already exists. Do you want to replace it?   ", "Confirm Save", JOptionPane.YES_NO_OPTION, response, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-confirm.png")));

                    // Closing the confirmation dialog returns CLOSED_OPTION, which matches no
                    // case, so like NO nothing is written and no state changes.
                    switch (confirmation)
                    {
                        case JOptionPane.YES_OPTION:
                            // Same write as the non-existing branch. The existing file is
                            // truncated and overwritten with the text area content.
                            try (BufferedWriter writer = Files.newBufferedWriter(save, utf8))
                            {
                                activeTextArea.write(writer);
                                writer.close();
                                mainFrame.setTitle("Secret Text - " + saveas_name);
                                centralTabbedPane.setTitleAt(0, " " + saveas_name + " "); // Pad tab name with a space on each side.
                                addDirtyListener(centralTabbedPane, activeTextArea);
                                statusPane.setText("  MassivEncryption  |  File saved " + file);
                                // Save As records the target file per algorithm: "Matrix" into
                                // configDir, "Matrix Reloaded" into currentFile. Only the branch
                                // matching algorithm is touched, so the other field keeps its
                                // earlier file.
                                if(algorithm.equals("Matrix"))
                                {
                                    dirtyPrimary = true;
                                    configDir = file;
                                }
                                else if(algorithm.equals("Matrix Reloaded"))
                                {
                                    dirtySecondary = true;
                                    currentFile = file;
                                }
                                // Set for any algorithm value, but only when the write above did
                                // not throw.
                                passwordSet = true;
                            }
                            catch (IOException ex)
                            {
                                JOptionPane.showMessageDialog(mainFrame, "Unable to save file " + saveas_name + ". \nFile not saved to " + save + ".   ", "Save File", JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
                            }
                            break;
                        // Declining leaves the dialog closed and nothing saved. The user has to
                        // start Save As again to pick another name.
                        case JOptionPane.NO_OPTION:
                            break;
                    }
                }
                else // File does not exist.
                {
                    // The file is created here. A missing parent directory makes this throw
                    // IOException, which ends up in the warning dialog below.
                    try (BufferedWriter writer = Files.newBufferedWriter(save, utf8))
                    {
                        activeTextArea.write(writer);
                        writer.close();
                        mainFrame.setTitle("Secret Text - " + saveas_name);
                        centralTabbedPane.setTitleAt(0, " " + saveas_name + " "); // Pad tab name with a space on each side.
                        addDirtyListener(centralTabbedPane, activeTextArea);
                        statusPane.setText("  MassivEncryption  |  File saved " + file);
                        if(algorithm.equals("Matrix"))
                        {
                            dirtyPrimary = true;
                            configDir = file;
                        }
                        else if(algorithm.equals("Matrix Reloaded"))
                        {
                            dirtySecondary = true;
                            currentFile = file;
                        }
                        // As in the replace branch, this is reached only after a successful write.
                        passwordSet = true;
                    }
                    catch (IOException ex)
                    {
                        JOptionPane.showMessageDialog(mainFrame, "Unable to save file " + saveas_name + ". \nFile not saved to " + save + ".   ", "Save File", JOptionPane.WARNING_MESSAGE, new ImageIcon(Window.class.getResource("/com/sun/javafx/scene/control/skin/modena/dialog-warning@2x.png")));
                    }
                }
            }
        }
    }
}
