/*
 * Runs the UltimateTrolls plug-in end to end through text. One Server is built once and loads the
 * plug-in, and every test drives it with typed lines such as join, move, block, entities and
 * /troll. Each test then asserts on the exact text captured from System.out. The output stream,
 * the server and its world are static and shared by all tests, and JUnit fixes no order. So each
 * test relies only on its own player and on Op, who joins in enable, and most tests work at their
 * own x (200, 300, 400 and so on) so that changed blocks do not meet.
 */
package com.galberen.ultimatetrolls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Goes the way a user goes: the stand-in server enables the plug-in through plugin.yml once, and
 * each test types lines at it and reads what it prints. Each test has its own players and place.
 */
public class TrollTest {
	/**
	 * Holds all printed output. type resets it, so each call returns only what its own lines
	 * printed, while enable reads it before the first reset.
	 */
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static Server server;
	private static String enabled;

	@BeforeClass
	public static void enable() throws Exception {
		// The file is deleted first so that start checks a messages.yml written during this run's
		// enable, not one left over from an earlier run.
		new File("plugins/UltimateTrolls/messages.yml").delete();
		// Autoflush and UTF-8 are needed because the messages carry §, and every read decodes the
		// bytes as UTF-8.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load();
		// This is taken before any type call, because type resets the stream and would drop the
		// enable messages.
		enabled = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Op joins with the op flag, so Player.hasPermission returns true for it; the other test
		// players join without it and are refused.
		type("join Op op");
	}

	/**
	 * Types the lines at the server and returns what it printed.
	 */
	private static String type(String... lines) {
		// The reset comes before the lines run, so only this call's output comes back. A line the
		// Server cannot handle prints its usage text or "Error: ..." rather than throwing.
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static String block(int x, int y, int z) {
		// trim drops the newline after the Material name, so "STONE\n" becomes "STONE".
		return type("block " + x + " " + y + " " + z).trim();
	}

	@Test
	public void start() throws Exception {
		assertTrue(enabled.startsWith("§f[§3UltimateTrolls§f] The plugin has been enabled!\n§f[§3UltimateTrolls§f] Version: §a1.0\n§f[§3UltimateTrolls§f] Author: §aGalberen\n"));
		String yml = new String(Files.readAllBytes(Paths.get("plugins/UltimateTrolls/messages.yml")), StandardCharsets.UTF_8);
		for (String key : new String[] { "NoPermission", "BanMessage", "KickMessage", "MuteMessage", "OPMessage", "DeOPMessage", "GamemodeMessage", "JoinMessage", "LeaveMessage" }) {
			// Each message key must hold a single-quoted value that starts with &, the alternate
			// colour character.
			assertTrue(key, yml.contains(key + ": '&"));
		}
		// /troll with no arguments answers with page 1 of the help.
		assertTrue(type("Op /troll").startsWith("[Op] §6UltimateTrolls help list(Page 1/3):\n"));
	}

	@Test
	public void help() {
		type("join Guest");
		String page1 = type("Op /troll help");
		assertTrue(page1.startsWith("[Op] §6UltimateTrolls help list(Page 1/3):\n[Op] §6/troll help <Page> §fView this help list.\n"));
		assertTrue(page1.endsWith("[Op] §6/troll <Player> rtp §fTeleport the player to a random location.\n"));
		// A lone online player name with no action gives the same page 1 as help does.
		assertEquals(page1, type("Op /troll Guest"));
		assertTrue(type("Op /troll help 2").matches("(?s)\\[Op] §6UltimateTrolls help list\\(Page 2/3\\):\n\\[Op] §6/troll <Player> lava .*animalparty.*"));
		assertTrue(type("Op /troll help 3").matches("(?s)\\[Op] §6UltimateTrolls help list\\(Page 3/3\\):\n\\[Op] §6/troll <Player> mobparty .*ghost.*"));
		// A page that is not a number gets its own message, apart from the out-of-range message
		// for 0 and 4 below.
		assertEquals("[Op] §cInvailed page.\n", type("Op /troll help two"));
		for (String page : new String[] { "0", "4" }) {
			assertEquals("[Op] §cThat page does not exist. There are only 3 pages.\n", type("Op /troll help " + page));
		}
		assertEquals("[Guest] §cYou are not allowed to do this.\n", type("Guest /troll help"));
		// The console reply has no [name] prefix because ConsoleCommandSender prints the message
		// as it is.
		assertEquals("§cYou must be a player to perform this command.\n", type("console /troll help"));
	}

	@Test
	public void targetActionAndPermission() {
		type("join Lonely");
		// An unknown target is reported even though the action would be valid.
		assertEquals("[Op] §cThat player could not be found.\n", type("Op /troll Nobody kill"));
		assertEquals("[Op] /troll <Player> <action>\n", type("Op /troll Lonely dance"));
		// The permission check refuses a non-op sender even when the target and action are valid.
		assertEquals("[Lonely] §cYou are not allowed to do this.\n", type("Lonely /troll Op kill"));
	}

	@Test
	public void killBurnLaunchDrunkFly() {
		// Yaw 90 and pitch 0 give the look direction (-1, 0, 0) in Location.getDirection, which
		// fits launch's velocity of -5.0, 3.0, 0.0.
		type("join Victim", "move Victim 0.5 64 0.5 90 0");
		// setHealth only prints, so Victim stays online for the actions that follow.
		assertEquals("Victim's health is now 0.0\n[Op] §6You killed Victim.\n", type("Op /troll Victim kill"));
		assertTrue(type("Op /troll Victim burn").startsWith("Victim burns for 200 ticks\n"));
		assertTrue(type("Op /troll Victim launch").startsWith("Victim's velocity is now -5.0, 3.0, 0.0\n"));
		assertTrue(type("Op /troll Victim drunk").startsWith("Victim has potion effect CONFUSION for 1000000 ticks, amplifier 3, ambient false, particles false\n"));
		assertTrue(type("Op /troll Victim fly").startsWith("Victim has potion effect LEVITATION for 1000000 ticks, amplifier 3,"));
	}

	@Test
	public void banAndKick() {
		type("join Banned");
		// kickPlayer takes the player off the Server, so the next kick finds nobody until Banned
		// joins again.
		assertEquals("Banned was kicked: §cYou are permanently banned from this server.\n[Op] §6You fake banned Banned.\n", type("Op /troll Banned ban"));
		assertEquals("[Op] §cThat player could not be found.\n", type("Op /troll Banned kick"));
		type("join Banned");
		assertEquals("Banned was kicked: §cYou are kicked from this server.\n[Op] §6You kicked Banned.\n", type("Op /troll Banned kick"));
	}

	@Test
	public void fakeMessages() {
		type("join Fooled");
		String[][] cases = { { "mute", "§cYou are now muted." }, { "op", "§6You are now OP." }, { "deop", "§6You are no longer OP." }, { "gamemode", "§fYour gamemode has been updated to Creative Mode" } };
		for (String[] c : cases) {
			// Only the victim's line and the start of Op's confirmation are fixed; the rest of the
			// confirmation is not checked.
			assertTrue(c[0], type("Op /troll Fooled " + c[0]).startsWith("[Fooled] " + c[1] + "\n[Op] §6You "));
		}
	}

	@Test
	public void fakeJoinAndLeave() {
		type("join Greeted");
		// Order is asserted: Op's confirmation, then Op's own copy of the fake line, then the
		// target's copy.
		assertEquals("[Op] §6You have sent the following joinmessage to Greeted:\n[Op] §eSteve joined the game.\n[Greeted] §eSteve joined the game.\n", type("Op /troll Greeted join Steve"));
		assertEquals("[Op] §6You have sent the following leavemessage to Greeted:\n[Op] §eSteve left the game.\n[Greeted] §eSteve left the game.\n", type("Op /troll Greeted leave Steve"));
		assertEquals("[Op] §cUse: /troll <Player> join <Name>\n", type("Op /troll Greeted join"));
		assertEquals("[Op] §cUse: /troll <Player> leave <Name>\n", type("Op /troll Greeted leave"));
	}

	@Test
	public void explosionAndNucleairbomb() {
		type("join Blasted", "move Blasted 200.5 64 0.5");
		// Both explosions are centred on the player's location with no fire; only the power
		// differs, 4.0 against 20.0.
		assertTrue(type("Op /troll Blasted explosion").startsWith("explosion at 200.5 64.0 0.5 with power 4.0 and no fire\n"));
		assertTrue(type("Op /troll Blasted nucleairbomb").startsWith("explosion at 200.5 64.0 0.5 with power 20.0 and no fire\n"));
	}

	@Test
	public void rtp() {
		type("join Traveller");
		// y must come out as 64.0; only x and z are parsed and checked.
		Matcher m = Pattern.compile("^Traveller teleported to (\\S+) 64\\.0 (\\S+)\n").matcher(type("Op /troll Traveller rtp"));
		assertTrue(m.find());
		for (int i = 1; i <= 2; i++) {
			double d = Double.parseDouble(m.group(i));
			// Each coordinate must lie in [-4000, 4000] and end in .5, the middle of a block. For
			// example, 1234.5 passes and 1234.0 fails.
			assertTrue(d >= -4000 && d <= 4000 && d - Math.floor(d) == 0.5);
		}
	}

	@Test
	public void lavaAndWater() {
		// The liquid must fill the block the player stands in. Location floors 300.5 64 0.5 to
		// block 300 64 0.
		type("join Soaked", "move Soaked 300.5 64 0.5", "Op /troll Soaked lava");
		assertEquals("LAVA", block(300, 64, 0));
		type("move Soaked 302.5 64 0.5", "Op /troll Soaked water");
		assertEquals("WATER", block(302, 64, 0));
	}

	@Test
	public void runTrails() {
		type("join Runner", "move Runner 400.5 64 0.5");
		String[][] runs = { { "run", "AIR" }, { "lavarun", "LAVA" }, { "waterrun", "WATER" } };
		for (String[] run : runs) {
			assertTrue(type("Op /troll Runner " + run[0]).contains("enabled for Runner."));
			// Moving from 400.5 into block 401 must turn the block under the spot left, 400 63 0,
			// into the trail material; for run that material is AIR.
			type("move Runner 401.5 64 0.5");
			assertEquals(run[1], block(400, 63, 0));
			// A move that stays inside block x 401 must leave 401 63 0 as STONE.
			type("move Runner 401.9 64 0.5 90 0");
			assertEquals("STONE", block(401, 63, 0));
			// The same action typed again toggles the trail off.
			assertTrue(type("Op /troll Runner " + run[0]).contains("disabled for Runner."));
			type("move Runner 400.5 64 0.5");
			// With the trail off, leaving block 401 must change nothing beneath it.
			assertEquals("STONE", block(401, 63, 0));
		}
	}

	/**
	 * The loops type about 4,400 block lines (3 cages of 7×7×7, plus 7×68×7 for the gap), and the
	 * ten-second limit bounds all of them.
	 */
	@Test(timeout = 10000)
	public void cagesAndGap() {
		type("join Caged");
		// The columns are the action, then the floor at y 63, the roof at y 67, the walls (|dx| or
		// |z| equal to 2, y 64 to 66) and the inside.
		String[][] cages = { { "prison", "BEDROCK", "BEDROCK", "IRON_FENCE", "AIR" }, { "drown", "PRISMARINE", "PRISMARINE", "GLASS", "WATER" }, { "suficade", "STONE", "STONE", "STONE", "STONE" } };
		// Cages sit 10 apart in x (500, 510, 520), so each 7-wide checked area (x-3 to x+3) stays
		// clear of the next cage.
		int x = 500;
		for (String[] c : cages) {
			type("move Caged " + x + ".5 64 0.5", "Op /troll Caged " + c[0]);
			for (int dx = -3; dx <= 3; dx++) {
				for (int y = 62; y <= 68; y++) {
					for (int z = -3; z <= 3; z++) {
						String expected = y < 64 ? "STONE" : "AIR";
						if (Math.abs(dx) <= 2 && Math.abs(z) <= 2 && y >= 63 && y <= 67) {
							// For example, dx 2, y 65, z 0 is a wall and picks index 3, which is
							// IRON_FENCE for prison; dx 0, y 65, z 0 picks index 4, the inside.
							expected = c[y == 63 ? 1 : y == 67 ? 2 : Math.abs(dx) == 2 || Math.abs(z) == 2 ? 3 : 4];
						}
						assertEquals(c[0] + " " + dx + " " + y + " " + z, expected, block(x + dx, y, z));
					}
				}
			}
			x += 10;
		}
		// The ENDER_SIGNAL line shows that the effect plays at the player's own location, 600.5
		// 60.0 0.5.
		assertTrue(type("move Caged 600.5 60 0.5", "Op /troll Caged gap").contains("Caged sees effect ENDER_SIGNAL (1) at 600.5 60.0 0.5\n"));
		for (int dx = -3; dx <= 3; dx++) {
			for (int y = -1; y <= 66; y++) {
				for (int z = -3; z <= 3; z++) {
					// The hole is 5×5 (|dx| and |z| up to 2) from y 61 down to 0. So 602 0 2 must
					// be AIR, while 603 0 0, 600 -1 0 and 600 62 0 stay STONE.
					boolean dug = Math.abs(dx) <= 2 && Math.abs(z) <= 2 && y >= 0 && y <= 61;
					assertEquals(dx + " " + y + " " + z, y < 64 && !dug ? "STONE" : "AIR", block(600 + dx, y, z));
				}
			}
		}
		// With the player below y 0, only the confirmation text is required; no block is checked.
		assertTrue(type("move Caged 700.5 -3 0.5", "Op /troll Caged gap").contains("You created a huge hole underneath Caged."));
	}

	@Test
	public void parties() {
		type("join Partier", "move Partier 700.5 64 0.5");
		String[][] parties = { { "fishparty", "Guardian" }, { "animalparty", "Cow|Pig|Chicken|MushroomCow" }, { "mobparty", "Zombie|Skeleton|Slime|Enderman" } };
		for (String[] party : parties) {
			// Each spawn must be at y 65.0, one above the player, with x in 699 to 702 and z in -1
			// to 2, about 1.5 either side of 700.5 and 0.5.
			Matcher m = Pattern.compile("spawned (\\w+) at (\\S+) 65\\.0 (\\S+)\n").matcher(type("Op /troll Partier " + party[0]));
			int count = 0;
			for (; m.find(); count++) {
				assertTrue(m.group(1).matches(party[1]));
				double x = Double.parseDouble(m.group(2)), z = Double.parseDouble(m.group(3));
				assertTrue(x >= 699 && x <= 702 && z >= -1 && z <= 2);
			}
			// Exactly five spawn lines must come from each party.
			assertEquals(party[0], 5, count);
		}
	}

	@Test
	public void trash() {
		type("join Hoarder", "Op /troll Hoarder trash");
		StringBuilder expected = new StringBuilder();
		// The whole inventory listing must be exactly 36 lines, slots 0 to 35, each holding one
		// DEAD_BUSH.
		for (int i = 0; i < 36; i++) {
			expected.append("slot ").append(i).append(": 1 DEAD_BUSH\n");
		}
		assertEquals(expected.toString(), type("inventory Hoarder"));
	}

	@Test
	public void firework() {
		type("join Rocketeer", "move Rocketeer 800.5 64 0.5", "Op /troll Rocketeer firework");
		// "carrying [Rocketeer]" comes from Entity.toString, so the rocket must have the player as
		// its passenger.
		assertTrue(type("entities").contains("Firework at 800.5 64.0 0.5 carrying [Rocketeer], power 4, effects [BALL_LARGE [GREEN, BLUE, RED] flicker]\n"));
	}

	@Test
	public void ghost() {
		type("join Haunted", "move Haunted 900.5 64 0.5");
		assertTrue(type("Op /troll Haunted ghost").contains("Haunted hears ENTITY_WITHER_SPAWN at 900.5 64.0 0.5"));
		String ghost = "ArmorStand \"§b§lGhost Freddy\" at ";
		String rest = ", arms false, gravity false, visible false, name visible true, helmet 1 SKULL_ITEM:3 of Ghost, chestplate 1 LEATHER_CHESTPLATE coloured GRAY, in hand 1 IRON_HOE\n";
		// The ghost must first appear one block above the player and three blocks toward -z.
		assertTrue(type("entities").contains(ghost + "900.5 65.0 -2.5" + rest));
		// 100 scheduler ticks let the tasks the plug-in scheduled move the ghost.
		type("tick 100");
		Matcher m = Pattern.compile(Pattern.quote(ghost) + "(\\S+) (\\S+) (\\S+)" + Pattern.quote(rest)).matcher(type("entities"));
		assertTrue(m.find());
		double x = Double.parseDouble(m.group(1)), y = Double.parseDouble(m.group(2)), z = Double.parseDouble(m.group(3));
		assertTrue(x != 900.5 || y != 65 || z != -2.5);
		// The ghost must have moved, yet stay within 10.2 blocks of the player in x and z and
		// between y 63.9 and 73.6.
		assertTrue(Math.abs(x - 900) <= 10.2 && y >= 63.9 && y <= 73.6 && Math.abs(z) <= 10.2);
		String removed = type("Op /troll Haunted ghost");
		// A second ghost command on the same player must remove the existing stand and play no
		// sound.
		assertTrue(removed.startsWith("removed " + ghost) && !removed.contains("hears"));
		assertFalse(type("entities").contains("Ghost Freddy"));
	}
}
