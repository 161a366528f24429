/*
 * Checks spawner shop signs, with no Vault loaded: Steve may create them and Alex may buy from
 * them.
 */
package com.solvitia.sapphirespawners;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnerSignTest {
	@TempDir
	Path dir;
	Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host(dir, false);
		host.run("join Steve", "join Alex", "perm Steve SapphireSpawners.sign.create", "perm Alex SapphireSpawners.sign.buy");
	}

	@Test
	void aSpawnerSignIsColouredOnlyWhenValidAndAllowed() {
		// A valid sign gets "$" before its price. A bad mob, a price that is not a number, or a
		// writer without the create node leaves the text as typed.
		host.run("sign Steve 0 64 3 [Spawner]|PIG|100", "sign Steve 0 64 4 [Spawner]|DRAGONFLY|100", "sign Steve 0 64 5 [Spawner]|PIG|free", "sign Alex 0 64 6 [Spawner]|PIG|100");
		assertEquals(List.of("block 0 64 3: SIGN_POST [Spawner]|PIG|$100|", "block 0 64 4: SIGN_POST [Spawner]|DRAGONFLY|100|",
				"block 0 64 5: SIGN_POST [Spawner]|PIG|free|", "block 0 64 6: SIGN_POST [Spawner]|PIG|100|"),
				host.run("block 0 64 3", "block 0 64 4", "block 0 64 5", "block 0 64 6"));
	}

	@Test
	void clickingASpawnerSignBuysItsSpawner() {
		host.run("sign Steve 0 64 3 [Spawner]|PIG|100", "sign Steve 0 64 4 [Spawner]|PIG_ZOMBIE|250", "sign Alex 0 64 5 [Spawner]|PIG|100", "wallsign Steve 0 64 6 [Spawner]|BLAZE|300");
		// Steve lacks the buy node, and Alex's own sign was never formatted, so those two clicks
		// give nothing; the wall sign sells like a post.
		host.run("click Alex 0 64 3", "click Alex 0 64 4", "click Alex 0 64 5", "click Steve 0 64 3", "click Alex 0 64 6");
		assertEquals(List.of("Alex slot 0: 1 x MOB_SPAWNER \"Pig Spawner\"", "Alex slot 1: 1 x MOB_SPAWNER \"Zombie Pigman Spawner\"",
				"Alex slot 2: 1 x MOB_SPAWNER \"Blaze Spawner\""), host.run("inv Alex", "inv Steve"));
		// The price prints as written, 100 rather than 100.0 as the break fee does.
		assertEquals(List.of("buy Alex PIG 100", "buy Alex PIG_ZOMBIE 250", "buy Alex BLAZE 300"), host.heard);
	}

	@Test
	void aCancelledBuyGivesNothing() {
		// The Host listener cancels each buy, so the event is heard but no item is given.
		host.cancelBuys = true;
		host.run("sign Steve 0 64 3 [Spawner]|PIG|100", "click Alex 0 64 3");
		assertEquals(List.of("buy Alex PIG 100"), host.heard);
		assertEquals(List.of(), host.run("inv Alex"));
	}
}
