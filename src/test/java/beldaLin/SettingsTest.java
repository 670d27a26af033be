package beldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The rules the settings file (.init) rests on at start. */
class SettingsTest {

	/** The .init that Window.initSettings writes: the default view. */
	private static final List<String> DEFAULTS = List.of("Secret Text 3.5", "ToolBar=1", "StatusBar=1", "LineNumbers=1",
			"ColorThemesLight=0", "ColorThemesCobalt=1", "ColorThemesOldPaper=0", "ColorThemesMonokai=0",
			"ColorThemesSunburst=0", "20.0", "AlgorithmsMARS=0", "AlgorithmsRC6=0", "AlgorithmsRijndael=1",
			"AlgorithmsSerpent=0", "AlgorithmsTwofish=0", "AlgorithmsMARSSerpent=0", "AlgorithmsRC6Rijndael=0",
			"AlgorithmsRijndaelTwofish=0", "AlgorithmsSerpentRijndael=0", "AlgorithmsTwofishMARS=0", "DoublePanel=0");

	/**
	 * The file sits under this JVM's own home, and the test deletes it after each run.
	 */
	private static final File INIT = new File(Gui.SETTINGS, ".init");

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
		Gui.deleteSettings();
	}

	/**
	 * A .init of another version, or one with too few lines or none, is rewritten with the defaults at start,
	 * and the window shows the default view, not the view the bad file holds.
	 */
	@ParameterizedTest
	@ValueSource(strings = {
			"Secret Text 0.1\nToolBar=0\nStatusBar=1\nLineNumbers=1\nColorThemesLight=0\nColorThemesCobalt=0\nColorThemesOldPaper=0\n"
					+ "ColorThemesMonokai=1\nColorThemesSunburst=0\n24.0\nAlgorithmsMARS=0\nAlgorithmsRC6=0\nAlgorithmsRijndael=0\n"
					+ "AlgorithmsSerpent=1\nAlgorithmsTwofish=0\nAlgorithmsMARSSerpent=0\nAlgorithmsRC6Rijndael=0\n"
					+ "AlgorithmsRijndaelTwofish=0\nAlgorithmsSerpentRijndael=0\nAlgorithmsTwofishMARS=0\nDoublePanel=1\n",
			"Secret Text 3.5\nToolBar=0\nStatusBar=1\nLineNumbers=1\nColorThemesLight=0\nColorThemesCobalt=0\n", "" })
	void staleOrShortSettingsAreRewrittenWithDefaults(final String badInit) throws Exception {
		Gui.deleteSettings();
		Gui.SETTINGS.mkdirs();
		// The three inputs are a file with another version line, a file that stops after six
		// lines, and an empty file.
		Files.writeString(INIT.toPath(), badInit);
		Gui.start();
		assertEquals(DEFAULTS, Files.readAllLines(INIT.toPath()));
		// The Exit button showing means ToolBar=1 came from the defaults, not ToolBar=0 from the
		// bad file.
		assertTrue(Gui.onEdt(() -> Gui.button("Exit").isShowing()));
		assertTrue(Gui.menu("View", "Color Themes", "Cobalt").isSelected());
		assertEquals(Color.decode("#002240"), Gui.left().getBackground());
		assertTrue(Gui.menu("View", "Font", "20").isSelected());
		assertEquals(20, Gui.left().getFont().getSize());
		assertTrue(Gui.menu("Lock", "Algorithms", "Rijndael").isSelected());
		// The right editor being hidden means DoublePanel=0 was applied, not the stale
		// DoublePanel=1.
		assertFalse(Gui.onEdt(() -> Gui.right().isShowing()));
	}

	/** On a new account without even a Documents folder, the start makes the folders and writes .init. */
	@Test
	void missingDocumentsFolderIsMadeAtStart() throws Exception {
		// The parent of the settings folder is Documents, so the whole tree is removed, not just
		// .init.
		final File documents = Gui.SETTINGS.getParentFile();
		if (documents.exists()) {
			try (Stream<Path> files = Files.walk(documents.toPath())) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Gui.start();
		assertEquals(DEFAULTS, Files.readAllLines(INIT.toPath()));
	}
}
