/*
 * Runs parser.Main as a separate java process in a temporary directory holding a copy of
 * sample.osm, feeds answers on standard input and collects the console output. Each test then
 * reads the map.json written into the working directory and checks the counts per category, the
 * settings and camera values, or the printed messages. The cases are default settings, two files,
 * interactive settings with -s, bad and missing files, a non-boolean answer and a run without
 * arguments.
 */
package parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Startet Main für jeden Lauf in einer eigenen JVM, da Main und der ContentHandler ihre
 * Ergebnisse in statischen Feldern halten.
 */
public class MainTest {

	/**
	 * JUnit gives each test a fresh directory, so a map.json left by one run cannot satisfy
	 * another test.
	 */
	@TempDir
	Path dir;

	@BeforeEach
	void copySample() throws Exception {
		// The resource must be on the test classpath; copying it lets the plain name sample.osm
		// resolve in the child's working directory.
		try (InputStream in = getClass().getResourceAsStream("/sample.osm")) {
			Files.copy(in, dir.resolve("sample.osm"));
		}
	}

	/** Startet parser.Main im Verzeichnis workDir, gibt input auf der Standardeingabe und liefert die Ausgabe. */
	static String run(Path workDir, String input, String... args) throws Exception {
		// Reuses this JVM's java binary and class path, and fixes the locale so decimal answers
		// like 0.5 read the same on every machine.
		List<String> command = new ArrayList<String>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Duser.language=en", "-Duser.country=US", "-cp", System.getProperty("java.class.path"), "parser.Main"));
		command.addAll(List.of(args));
		// Merging stderr into stdout lets error messages be matched in the returned string.
		Process process = new ProcessBuilder(command).directory(workDir.toFile()).redirectErrorStream(true).start();
		// Closing the stream gives the child end of input; an empty string means it sees end of
		// input at once.
		try (OutputStream stdin = process.getOutputStream()) {
			stdin.write(input.getBytes());
		}
		// Output is read to the end before waitFor, so the child cannot stall on a full pipe; the
		// exit code is not checked.
		String output = new String(process.getInputStream().readAllBytes());
		process.waitFor();
		return output;
	}

	static JSONObject map(Path workDir) throws Exception {
		return new JSONObject(Files.readString(workDir.resolve("map.json")));
	}

	@Test
	void convertsEveryCategoryWithDefaultSettings() throws Exception {
		run(dir, "", "sample.osm");
		JSONObject map = map(dir);

		assertEquals(2, map.getJSONArray("buildings").length());
		assertEquals(1, map.getJSONArray("buildings").getJSONObject(1).getJSONArray("innerFloorPoints").length());
		assertEquals(2, map.getJSONArray("streets").length());
		assertEquals(1, map.getJSONArray("railways").length());
		assertEquals(2, map.getJSONArray("trees").length());
		assertTrue(map.getJSONArray("trees").toString().contains("\"leaf_type\":\"needleleaved\""));
		assertEquals(2, map.getJSONArray("naturalareas").length());

		JSONObject settings = map.getJSONObject("settings");
		assertFalse(settings.getBoolean("wireframe"));
		assertEquals("fly", settings.getString("cameracontrol"));
		assertEquals(0.001, settings.getDouble("cameraspeed"));
		assertEquals(0.1, settings.getDouble("cameradistance"));
		assertEquals(48.1, map.getJSONObject("camera").getDouble("cameralat"));
		assertEquals(11.5, map.getJSONObject("camera").getDouble("cameralon"));
	}

	@Test
	void twoFilesGiveTheObjectsOfBoth() throws Exception {
		// Adds one tree and one primary highway, so trees and streets each rise by one while
		// buildings stay at two.
		Files.writeString(dir.resolve("second.osm"), "<osm><node id=\"50\" lat=\"48.2\" lon=\"11.6\"><tag k=\"natural\" v=\"tree\"/></node>"
				+ "<node id=\"51\" lat=\"48.21\" lon=\"11.6\"/><way id=\"60\"><nd ref=\"50\"/><nd ref=\"51\"/><tag k=\"highway\" v=\"primary\"/></way></osm>");
		run(dir, "", "sample.osm", "second.osm");
		JSONObject map = map(dir);

		assertEquals(3, map.getJSONArray("trees").length());
		assertEquals(3, map.getJSONArray("streets").length());
		assertEquals(2, map.getJSONArray("buildings").length());
	}

	@Test
	void settingsAreAskedOnStandardInput() throws Exception {
		// Answers are read in the order Main asks; the seventh to ninth supply camera control,
		// speed and distance, and these answers are expected to drop streets but keep buildings.
		String output = run(dir, "true\nfalse\ntrue\ntrue\ntrue\ntrue\nspherical\n0.5\n2\ntrue\n", "-s", "sample.osm");
		JSONObject map = map(dir);

		assertEquals(2, map.getJSONArray("buildings").length());
		assertEquals(0, map.getJSONArray("streets").length());
		JSONObject settings = map.getJSONObject("settings");
		assertTrue(settings.getBoolean("wireframe"));
		assertEquals("spherical", settings.getString("cameracontrol"));
		assertEquals(0.5, settings.getDouble("cameraspeed"));
		assertEquals(2.0, settings.getDouble("cameradistance"));
		assertTrue(output.contains("Buildings Count: 2"), output);
	}

	@Test
	void missingAndMalformedFilesAreReportedAndTheGoodFileIsConverted() throws Exception {
		// The way element is never closed, so this file is malformed XML.
		Files.writeString(dir.resolve("bad.osm"), "<osm><way id=\"1\"></osm>");
		String output = run(dir, "", "bad.osm", "missing.osm", "sample.osm");

		assertTrue(output.contains("Error while parsing bad.osm"), output);
		assertTrue(output.contains("The file missing.osm was not found."), output);
		assertEquals(2, map(dir).getJSONArray("buildings").length());
	}

	@Test
	void nonBooleanAnswerWritesNoMap() throws Exception {
		// A non-boolean first answer is expected to stop Main before any map.json is written.
		String output = run(dir, "maybe\n", "-s", "sample.osm");

		assertTrue(output.contains("Input Mismatch Error"), output);
		assertFalse(Files.exists(dir.resolve("map.json")));
	}

	@Test
	void withoutArgumentsTheDefaultMapIsConverted() throws Exception {
		// Runs in the current directory instead of the temporary one, so Main must find its
		// default map there and writes map.json into it.
		Path root = Path.of("").toAbsolutePath();
		run(root, "");
		JSONObject map = map(root);

		for (String key : new String[] {"buildings", "streets", "railways", "trees", "naturalareas"}) {
			assertFalse(map.getJSONArray(key).isEmpty(), key);
		}

		run(root, "true\nfalse\ntrue\ntrue\ntrue\nfalse\nfly\n0.001\n0.1\nfalse\n", "-s");
		map = map(root);
		assertFalse(map.getJSONArray("buildings").isEmpty());
		assertTrue(map.getJSONArray("streets").isEmpty());
	}
}
