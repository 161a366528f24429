/*
 * Checks placing spawner items handed out by ss give: the per-mob place permission, the mob read
 * back from the item, the nofee mark on a fresh spawner, the SpawnerPlaceEvent other plug-ins
 * hear, the sspawner chat shortcut, and clearing the marks when the plug-in stops.
 */
package com.solvitia.sapphirespawners;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnerPlaceTest {
	@TempDir
	Path dir;
	Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host(dir, false);
		// Steve ends up with two pig spawners in slot 0 and one zombie pigman spawner in slot 1.
		host.run("join Steve", "join Op op", "cmd Op ss give pig Steve 2", "cmd Op ss give zombiepigman Steve 1");
	}

	@Test
	void aSpawnerItemPlacesASpawnerOfItsMob() {
		assertEquals(List.of("[Steve] You placed a PIG spawner."), host.run("perm Steve SapphireSpawners.place.pig", "place Steve 3 64 0"));
		// The place node is "pigzombie", the enum name with its underscore dropped, while the
		// event below reports the display name "Zombie Pigman".
		assertEquals(List.of("[Steve] You placed a PIG_ZOMBIE spawner."), host.run("perm Steve SapphireSpawners.place.pigzombie", "hold Steve 1", "place Steve 4 64 0"));
		assertEquals(List.of("block 3 64 0: MOB_SPAWNER PIG delay 20 nofee", "block 4 64 0: MOB_SPAWNER PIG_ZOMBIE delay 20 nofee"), host.run("block 3 64 0", "block 4 64 0"));
		assertEquals(List.of("place Steve Pig", "place Steve Zombie Pigman"), host.heard);
		// One pig spawner is left from the stack of two, and slot 1 is empty after its only item
		// was placed.
		assertEquals(List.of("Steve slot 0: 1 x MOB_SPAWNER \"Pig Spawner\""), host.run("inv Steve"));
	}

	@Test
	void withoutThePlacePermissionNothingIsPlaced() {
		// A cow node does not cover pig; the cancelled place restores air and keeps both items.
		assertEquals(List.of("[Steve] You do not have permission to place pig spawners!", "place cancelled"), host.run("perm Steve SapphireSpawners.place.cow", "place Steve 3 64 0"));
		assertEquals(List.of("block 3 64 0: AIR"), host.run("block 3 64 0"));
		assertEquals(List.of(), host.heard);
		assertEquals("Steve slot 0: 2 x MOB_SPAWNER \"Pig Spawner\"", host.run("inv Steve").get(0));
	}

	@Test
	void chatSspawnerGivesThatSpawner() {
		// Only the operator gets a spawner, and only for a valid name; none of these chat lines
		// prints anything.
		assertEquals(List.of(), host.run("chat Steve sspawner blaze", "chat Op sspawner blaze", "chat Op sspawner", "chat Op sspawner dragonfly"));
		assertEquals(List.of("Op slot 0: 1 x MOB_SPAWNER \"Blaze Spawner\""), host.run("inv Op"));
		assertEquals(2, host.run("inv Steve").size());
	}

	@Test
	void stopClearsTheNofeeMarks() {
		// The far block shows the marks are cleared wherever they were set.
		host.run("perm Steve SapphireSpawners.place.pig", "place Steve 3 64 0", "place Steve 40 70 -20", "stop");
		assertEquals(List.of("block 3 64 0: MOB_SPAWNER PIG delay 20", "block 40 70 -20: MOB_SPAWNER PIG delay 20"), host.run("block 3 64 0", "block 40 70 -20"));
	}
}
