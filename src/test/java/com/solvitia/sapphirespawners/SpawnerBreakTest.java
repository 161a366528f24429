/*
 * Checks what happens when Steve breaks a spawner under different config.yml lines, with or
 * without Vault. It covers the silk and payment requirements, the per-mob price, the mine
 * permission, the optional event for breaks without silk, and the time a placed spawner stays
 * free. Each Host gets its own folder under the temp directory. Core's static economy is set only
 * by an onEnable that finds Vault, so a later host without Vault leaves the earlier economy in
 * place, and the balance checks after such hosts read that one.
 */
package com.solvitia.sapphirespawners;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Steve holds a silk touch pickaxe in slot 0 and may mine pig spawners; a pig spawner stands at 1 64 0.
class SpawnerBreakTest {
	/**
	 * A successful silk mine prints the drop first, then the mine message, then any charge, then
	 * the break itself.
	 */
	private static final String DROP = "drop at 1 64 0: 1 x MOB_SPAWNER \"Pig Spawner\"";
	private static final String MINED = "[Steve] You mined a PIG spawner.";
	private static final String BROKEN = "broken, 15 exp";
	private static final String CANCELLED = "break cancelled";

	@TempDir
	Path dir;

	private Host steve(String name, boolean vault, String... config) throws Exception {
		Host host = new Host(dir.resolve(name), vault, config);
		// Slot 0 holds the silk pickaxe; "hold Steve 1" switches to an empty slot, which counts as
		// a tool without silk.
		host.run("join Steve", "perm Steve SapphireSpawners.mine.pig", "item Steve diamond_pickaxe silk", "spawner 1 64 0 PIG");
		return host;
	}

	@Test
	void silkTouchMinesTheSpawnerForItsPrice() throws Exception {
		// The two-space indent matches the pig entry nested in the shipped price section, so the
		// price becomes 250.
		Host host = steve("pay", true, "  pig: 250");
		// 300 minus 250 leaves 50.
		assertEquals(List.of(DROP, MINED, "[Steve] $250 was taken from your balance.", BROKEN), host.run("money Steve 300", "break Steve 1 64 0"));
		assertEquals(50.0, Core.getEconomy().getBalance("Steve"));
		assertEquals(List.of("break Steve PIG 250.0 silk true admin false"), host.heard);
		assertEquals(List.of("block 1 64 0: AIR"), host.run("block 1 64 0"));
	}

	@Test
	void tooLittleMoneyKeepsTheSpawner() throws Exception {
		Host host = steve("poor", true);
		// 999 is below the default pig price of 1000, so the break is cancelled and nothing is
		// taken.
		assertEquals(List.of("[Steve] You do not have enough money to mine this spawner!", CANCELLED), host.run("money Steve 999", "break Steve 1 64 0"));
		assertEquals(999.0, Core.getEconomy().getBalance("Steve"));
		assertEquals(List.of("block 1 64 0: MOB_SPAWNER PIG delay 20"), host.run("block 1 64 0"));
	}

	@Test
	void withoutTheMinePermissionTheSpawnerStays() throws Exception {
		Host host = steve("perm", true);
		// Steve holds only the pig node, so the cow spawner is refused despite the money.
		assertEquals(List.of("[Steve] You do not have permission to mine cow spawners!", CANCELLED), host.run("money Steve 5000", "spawner 2 64 0 COW", "break Steve 2 64 0"));
		assertEquals(5000.0, Core.getEconomy().getBalance("Steve"));
		// With both silk and payment turned off, the permission is still checked.
		Host noSilk = steve("permNoSilk", true, "require-silk-to-mine: false", "require-payment-to-mine: false");
		assertEquals(List.of("[Steve] You do not have permission to mine cow spawners!", CANCELLED), noSilk.run("spawner 2 64 0 COW", "break Steve 2 64 0"));
	}

	@Test
	void withoutSilkTouchTheSpawnerBreaksWithNoDrop() throws Exception {
		Host host = steve("plain", true);
		// Without silk and with break-if-not-silk left at its default, the spawner simply breaks:
		// no drop, no charge and no event.
		assertEquals(List.of(BROKEN), host.run("hold Steve 1", "money Steve 5000", "break Steve 1 64 0"));
		assertEquals(List.of(), host.heard);
		Host told = steve("told", false, "break-if-not-silk: true");
		// With break-if-not-silk on, the event fires with silk false and the full fee of 1000, yet
		// nothing drops and nothing is charged.
		assertEquals(List.of(BROKEN), told.run("hold Steve 1", "break Steve 1 64 0"));
		assertEquals(List.of("break Steve PIG 1000.0 silk false admin false"), told.heard);
		assertEquals(5000.0, Core.getEconomy().getBalance("Steve"));
	}

	@Test
	void withoutSilkRequiredAnyToolPays() throws Exception {
		Host host = steve("anytool", true, "require-silk-to-mine: false");
		// With silk not required, an empty hand mines the spawner and pays 1000, leaving 0.
		assertEquals(List.of(DROP, MINED, "[Steve] $1000 was taken from your balance.", BROKEN), host.run("hold Steve 1", "money Steve 1000", "break Steve 1 64 0"));
		assertEquals(0.0, Core.getEconomy().getBalance("Steve"));
	}

	@Test
	void miningIsFreeWithoutPaymentOrVault() throws Exception {
		Host noVault = steve("noVault", false);
		// Without Vault the break is free and still drops the spawner.
		assertEquals(List.of(DROP, MINED, BROKEN), noVault.run("break Steve 1 64 0"));
		// The villager node is needed, and the item is named after the mob's display name.
		assertEquals("drop at 2 64 0: 1 x MOB_SPAWNER \"Villager Spawner\"", noVault.run("perm Steve SapphireSpawners.mine.villager", "spawner 2 64 0 VILLAGER", "break Steve 2 64 0").get(0));
		assertEquals(List.of(DROP, MINED, BROKEN), steve("noPay", true, "require-payment-to-mine: false").run("break Steve 1 64 0"));
		assertEquals(List.of(DROP, MINED, BROKEN), steve("noSilkNoVault", false, "require-silk-to-mine: false").run("hold Steve 1", "break Steve 1 64 0"));
		assertEquals(List.of(DROP, MINED, BROKEN), steve("noSilkNoPay", true, "require-silk-to-mine: false", "require-payment-to-mine: false").run("hold Steve 1", "break Steve 1 64 0"));
		// This economy belongs to the noSilkNoPay host, where Steve was never given money.
		assertEquals(0.0, Core.getEconomy().getBalance("Steve"));
	}

	@Test
	void aPlacedSpawnerIsFreeUntilTheDelayEnds() throws Exception {
		// The ticks below show the nofee mark lasting 40 ticks, so a delay of 2 is 2 × 20 ticks.
		Host host = steve("nofee", true, "delay-before-price-is-set: 2");
		host.run("money Steve 1000", "perm Steve SapphireSpawners.place.pig", "join Op op", "cmd Op ss give pig Steve 2", "hold Steve 1");
		// Breaking right after placing is free and gives 0 exp, while the pickaxe in slot 0 still
		// yields the drop.
		assertEquals(List.of("[Steve] You placed a PIG spawner.", "drop at 3 64 0: 1 x MOB_SPAWNER \"Pig Spawner\"", MINED, "broken, 0 exp"), host.run("place Steve 3 64 0", "hold Steve 0", "break Steve 3 64 0"));
		assertEquals(1000.0, Core.getEconomy().getBalance("Steve"));
		// This places the second spawner from slot 1; 39 ticks is one short of the 40-tick delay.
		host.run("hold Steve 1", "place Steve 3 64 0", "tick 39");
		assertEquals(List.of("block 3 64 0: MOB_SPAWNER PIG delay 20 nofee"), host.run("block 3 64 0"));
		assertEquals(List.of("block 3 64 0: MOB_SPAWNER PIG delay 20"), host.run("tick 1", "block 3 64 0"));
		// Index 2 is the charge line, after the drop and mine messages.
		assertEquals("[Steve] $1000 was taken from your balance.", host.run("hold Steve 0", "break Steve 3 64 0").get(2));
		assertEquals(0.0, Core.getEconomy().getBalance("Steve"));
	}
}
