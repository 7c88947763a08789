/*
 * Each test checks the text the stubbed game prints while rendering one HUD frame, and some also
 * check the colour file the mod writes. Minecraft.main runs with System.out and System.err
 * redirected into a buffer. The shared frame comes from one multiplayer run in @BeforeAll, which
 * most tests only read; the rest start runs of their own. All runs use one static temp directory
 * as minecraft.dir, so a colour file written by one run is read by the next.
 */
package net.zennemex.btalocatorbar;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.regex.*;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Runs the game through the loader, which applies the mixins.
class LocatorBarTest {
	static final String MP = "localhost:25565";

	@TempDir
	static Path dir;
	static String frame;

	@BeforeAll
	static void play() throws Exception {
		System.setProperty("minecraft.dir", dir.toString());
		// The arguments are the server, the player's yaw, one value set on every option (here the
		// bar padding, 3), then players as name@x,z.
		frame = run(MP, "0", "3", "alice@0,10", "bob@-8,6", "carol@0,-10");
	}

	static String run(String... args) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		// By this point System.out is already the buffered stream, so error output lands in the
		// same buffer and keeps its order with normal output.
		System.setErr(System.out);
		Minecraft.main(args);
		System.setOut(out);
		System.setErr(err);
		return buffer.toString();
	}

	static String dots(String frame) {
		// Only drawGuiTexture lines with width 9 match. A line such as "default_3.png, 209, y, 9"
		// adds "3@209", which is the texture digit and the x position.
		Matcher dot = Pattern.compile("default_(\\d).png, (\\d+), \\d+, 9").matcher(frame);
		String dots = "";
		while (dot.find()) dots += dot.group(1) + "@" + dot.group(2) + " ";
		return dots.trim();
	}

	static String colors() throws IOException {
		return new String(Files.readAllBytes(dir.resolve("config/btalocatorbar.properties")));
	}

	@Test
	void load() {
		assertTrue(frame.contains("BTA Locator Bar initializing."));
	}

	@Test
	void options() {
		assertTrue(frame.contains("BTA Locator Bar\n  General\n    Bar Padding: 0 (-10..10)"));
	}

	@Test
	void locatorBar() {
		assertTrue(frame.contains("bar_background.png, 122, 205, 182, 5)"));
		assertTrue(frame.contains("glColor4f(1.0, 0.6, 0.0, 1.0)\nbind("));
		assertEquals("3@209 3@289", dots(frame));
	}

	@Test
	void playerColours() throws Exception {
		run(MP, "0", "0", "bob@0,20", "dave@0,30");
		assertTrue(colors().contains("25565|bob=2"));
		assertTrue(colors().contains("25565|dave=1"));
		// The colon in the key is escaped in properties form, and the entry gives bob the value 16
		// on port 1. The run that follows must rewrite it as 1.
		Files.write(dir.resolve("config/btalocatorbar.properties"), "\nlocalhost\\:1|bob=16".getBytes(), StandardOpenOption.APPEND);
		run("localhost:1", "0", "0", "bob@0,20");
		assertTrue(colors().contains(":1|bob=1\n"));
	}

	@Test
	void heldItemTooltip() {
		// With padding 3 in multiplayer, the tooltip gets height 227, which is 13 less than the
		// 240 of the stub screen.
		assertTrue(frame.contains("updateAndRender(427, 227)"));
	}

	@Test
	void recordOverlay() {
		assertTrue(frame.contains("glTranslatef(0.0, -3.0, 0.0)\ndrawRecordPlayingOverlay(427, 240)\nglPopMatrix()"));
	}

	@Test
	void placementByAngle() throws Exception {
		// Each player is written as name@x,z with an optional flag. Seven players are given but
		// only three dots are expected, so the others must be left off the bar.
		assertEquals("3@209 3@298 3@140", dots(run(MP, "0", "0", "ahead@0,10", "right59@-8.572,5.15", "left@5,5",
				"right61@-8.75,4.85", "behind@0,-10", "sneaking@1,10,sneaking", "dead@-1,10,dead")));
		// Turning to yaw 90 with a player at x -10 must still give a single dot at 209.
		assertEquals("3@209", dots(run(MP, "90", "0", "west@-10,0")));
	}

	@Test
	void textureByDistance() throws Exception {
		// Both players lie straight along z, so both dots sit at 209 and only the texture digit
		// differs.
		assertEquals("3@209 0@209", dots(run(MP, "0", "0", "near@0,4.9", "far@0,50")));
	}

	@Test
	void singleplayer() throws Exception {
		String frame = run("0", "3", "alice@0,10");
		assertFalse(frame.contains("bar_background"));
		// Without a server, the tooltip keeps the full stub height of 240.
		assertTrue(frame.contains("updateAndRender(427, 240)"));
	}

	@Test
	void zeroPaddingLeavesTheRecordOverlay() throws Exception {
		// With padding 0, the record overlay must not be wrapped in a pushed, shifted matrix.
		assertFalse(run(MP, "0", "0").contains("glPushMatrix"));
	}
}
