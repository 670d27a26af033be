package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The jobs that start or end a process: New Window, Run Command, Check for Updates, Exit, and the
 * view kept from one start to the next.
 */
class ProcessJobsTest {

	/**
	 * Each Save Changes question shows up in the child's output as exactly this line, so the
	 * asserts below count prompts by comparing whole lines to it.
	 */
	private static final String PROMPT = "PROMPT Untitled has been modified. Do you want to save changes?";

	/**
	 * These processes run outside this JVM's control, so close has to kill them by hand or their
	 * windows outlive the test.
	 */
	private final List<ProcessHandle> started = new ArrayList<>();

	@AfterEach
	void close() throws Exception {
		for (final ProcessHandle process : started) {
			// Descendants go first: once the parent is dead its children are reparented and can no
			// longer be reached through it.
			process.descendants().forEach(ProcessHandle::destroyForcibly);
			process.destroyForcibly();
		}
		Gui.closeAll();
		Gui.deleteSettings();
	}

	@Test
	void newWindowStartsAnotherSecretText() throws Exception {
		Gui.start();
		// This is a snapshot of the Secret Text processes already running, so only a process that
		// appears after the click counts as the new window.
		final Set<ProcessHandle> before = secretTexts().collect(Collectors.toSet());
		Gui.click(Gui.menu("File", "New Window"));
		// peek records the first new process before the assert, so close ends it even when the
		// assert fails.
		Gui.waitFor(() -> secretTexts().filter(p -> !before.contains(p)).peek(started::add).findFirst().isPresent());
		assertTrue(started.get(0).isAlive());
	}

	@Test
	void runCommandOpensATerminal() throws Exception {
		Gui.start();
		Gui.click(Gui.menu("File", "Run Command..."));
		// Only descendants of this JVM count, so an xterm that was already open elsewhere cannot
		// satisfy the wait.
		Gui.waitFor(() -> ProcessHandle.current().descendants()
				.filter(p -> p.info().command().orElse("").endsWith("/xterm")).peek(started::add).findFirst().isPresent());
		assertTrue(started.get(0).isAlive());
	}

	/**
	 * Run in a child JVM under a session bus with stubs/share first in XDG_DATA_DIRS, as stubs/start
	 * runs the program: clicks Help > Check for Updates, then ends.
	 */
	static final class CheckForUpdates {
		public static void main(final String[] args) {
			try {
				Gui.start();
				Gui.click(Gui.menu("Help", "Check for Updates..."));
				System.exit(0);
			} catch (Throwable e) {
				// Any Throwable, including a failed wait in Gui, ends with code 2 and a trace on
				// stdout, which is the log that child() shows when its exit-code assert fails.
				e.printStackTrace(System.out);
				System.exit(2);
			}
		}
	}

	@Test
	void checkForUpdatesOpensTheHomepageInTheBrowser() throws Exception {
		final Path log = Path.of("browser.log");
		// An old log from an earlier run would satisfy the wait at once, so it is deleted first.
		Files.deleteIfExists(log);
		child(List.of("dbus-run-session", "--"), new File("exit-home/updates"), CheckForUpdates.class);
		// The wait checks for content, not existence, because the file can appear before its line
		// is written.
		Gui.waitFor(() -> log.toFile().length() > 0);
		assertEquals(List.of("https://homepage.example/"), Files.readAllLines(log));
	}

	/**
	 * Leaving asks "Save Changes?" for each modified document; Cancel on either keeps the window
	 * open, No on both writes the view to .init and ends the program.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "menu", "button", "close" })
	void exitAsksToSaveBothDocumentsThenWritesTheViewAndEnds(final String way) throws Exception {
		final File home = new File("exit-home/" + way);
		final List<String> output = exit(way, home);
		// After Cancel on the left prompt the right one may be asked too: either is right.
		final int open = output.indexOf("OPEN true");
		assertTrue(open > 0 && output.subList(0, open).stream().allMatch(PROMPT::equals), String.join("\n", output));
		assertEquals(List.of("OPEN true", PROMPT, PROMPT, "OPEN true", PROMPT, PROMPT), output.subList(open, output.size()));
		final List<String> init = Files.readAllLines(settings(home).toPath());
		// There are 21 lines: the version line, three bars, five themes, the font size, ten
		// algorithms and Double Panel.
		assertEquals(21, init.size());
		assertEquals("Secret Text 3.5", init.get(0));
		assertEquals("ToolBar=0", init.get(1));
		assertEquals(List.of("ColorThemesLight=0", "ColorThemesCobalt=0", "ColorThemesOldPaper=0", "ColorThemesMonokai=1",
				"ColorThemesSunburst=0", "24.0"), init.subList(4, 10));
		assertEquals("AlgorithmsSerpent=1", init.get(13));
		assertEquals("DoublePanel=1", init.get(20));
	}

	@Test
	void viewSavedOnExitIsShownAtNextStart() throws Exception {
		final File home = new File("exit-home/next-start");
		exit("menu", home);
		// This JVM's own settings are cleared so the only view available at start is the one the
		// child wrote.
		Gui.deleteSettings();
		Gui.SETTINGS.mkdirs();
		Files.copy(settings(home).toPath(), new File(Gui.SETTINGS, ".init").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Gui.start();
		// The hidden Exit button is how ToolBar=0 shows.
		assertFalse(Gui.onEdt(() -> Gui.button("Exit").isShowing()));
		assertFalse(Gui.menu("View", "Toolbar").isSelected());
		assertTrue(Gui.menu("View", "Color Themes", "Monokai").isSelected());
		assertTrue(Gui.popup("Color Themes", "Monokai").isSelected());
		assertEquals(Color.decode("#2f2f2f"), Gui.left().getBackground());
		assertTrue(Gui.menu("View", "Font", "24").isSelected());
		assertTrue(Gui.popup("Font", "24").isSelected());
		assertEquals(24, Gui.right().getFont().getSize());
		assertTrue(Gui.menu("Lock", "Algorithms", "Serpent").isSelected());
		assertTrue(Gui.popup("Algorithms", "Serpent").isSelected());
		// The right editor showing is how DoublePanel=1 shows.
		assertTrue(Gui.onEdt(() -> Gui.right().isShowing()));
	}

	/** Secret Text programs running on this machine: the java processes that run Secret Text.jar. */
	private static Stream<ProcessHandle> secretTexts() {
		// Any JVM running the jar matches, including ones this test did not start; that is why the
		// callers take a snapshot first.
		return ProcessHandle.allProcesses().filter(p -> p.info().command().orElse("").endsWith("/java")
				&& p.info().commandLine().orElse("").contains("Secret Text.jar"));
	}

	private static File settings(final File home) {
		return new File(home, "Documents/Secret Text/.init");
	}

	/** Runs ExitDriver in a child JVM with its own user.home (a new account). */
	private static List<String> exit(final String way, final File home) throws Exception {
		return child(List.of(), home, ExitDriver.class, way);
	}

	/**
	 * Runs the class in a child JVM, after the command prefix, with its own user.home (a new
	 * account) and stubs/share first in XDG_DATA_DIRS, waits for it to end and returns what it
	 * printed. Asserts it ended with code 0, which only its System.exit(0) gives.
	 */
	private static List<String> child(final List<String> prefix, final File home, final Class<?> main,
			final String... args) throws Exception {
		if (home.exists()) {
			try (Stream<Path> files = Files.walk(home.toPath())) {
				// Files.walk lists a folder before its contents; reverse order deletes the
				// contents first, because File.delete fails on a non-empty folder.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		home.mkdirs();
		final File log = new File(home, "driver.log");
		final List<String> command = new ArrayList<>(prefix);
		command.addAll(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
				"-Duser.home=" + home.getAbsolutePath(), main.getName()));
		command.addAll(List.of(args));
		final ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log);
		// stubs/share is put ahead of the system folders; when XDG_DATA_DIRS is unset, the XDG
		// default is appended so the system entries still resolve.
		builder.environment().put("XDG_DATA_DIRS", new File("../stubs/share").getAbsolutePath() + ":"
				+ System.getenv().getOrDefault("XDG_DATA_DIRS", "/usr/local/share:/usr/share"));
		final Process child = builder.start();
		// A child that hangs is killed after 90 seconds, descendants first; the waitFor below then
		// returns a non-zero code and the assert prints the log.
		if (!child.waitFor(90, TimeUnit.SECONDS)) {
			child.descendants().forEach(ProcessHandle::destroyForcibly);
			child.destroyForcibly();
		}
		final String printed = Files.readString(log.toPath(), StandardCharsets.UTF_8);
		assertEquals(0, child.waitFor(), printed);
		// Lines starting with "Picked up" are the JVM's notice of options taken from the
		// environment, merged into the log through stderr; they are dropped so only the driver's
		// output is compared.
		return printed.lines().filter(l -> !l.startsWith("Picked up")).collect(Collectors.toList());
	}
}
