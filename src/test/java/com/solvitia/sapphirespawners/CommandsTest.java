/*
 * Drives the sapphirespawners command, also typed as ss, through the console Host. Before each
 * test Steve joins as operator and Alex as a plain player; each test then types console lines and
 * compares what they print. Together the tests pin down the permission checks on the base command
 * and on each subcommand, mob-name parsing in set, give and giveall, and the reach limit on the
 * looked-at block. They also cover admin mode breaking with no drop or charge, and adding children
 * at run time.
 */
package com.solvitia.sapphirespawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvitia.sapphirespawners.commands.SapphireSpawnersCMD;
import com.solvitia.sapphirespawners.commands.SubCommand;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    Path dir;
    Host host;

    @BeforeEach
    void start() throws Exception {
        host = new Host(dir, false);
        // Only Steve is op, so Alex starts with no nodes; tests grant single nodes with perm
        // lines.
        host.run("join Steve op", "join Alex");
    }

    @Test
    void helpNeedsTheCommandPermission() {
        List<String> help = host.run("cmd Steve ss");
        // The help has nine lines and index 7 is the give usage, so adding or reordering
        // subcommands shifts these checks.
        assertEquals(9, help.size());
        assertEquals("[Steve] /ss give <spawner> <Player> <#> -Give a player a spawner.", help.get(7));
        // The full name gets the same refusal as the ss alias.
        assertEquals(List.of("[Alex] You do not have permission to do that!"), host.run("cmd Alex sapphirespawners"));
    }

    @Test
    void eachSubcommandNeedsItsOwnPermission() {
        // Holding only SapphireSpawners.command opens the base command but not giveall; the empty
        // inventory checked next shows nothing was handed out.
        assertEquals(List.of("[Alex] You do not have permission to do that!"), host.run("perm Alex SapphireSpawners.command", "cmd Alex ss giveall pig 1"));
        assertEquals(List.of(), host.run("inv Alex"));
        // The adminmode node alone is enough for that subcommand.
        assertEquals(List.of("[Alex] You entered admin mode: spawners you break are removed."), host.run("perm Alex SapphireSpawners.command.adminmode", "cmd Alex ss adminmode"));
    }

    @Test
    void validMobsListsTheTypes() {
        List<String> lines = host.run("cmd Steve ss validmobs");
        assertEquals("[Steve] Valid Mobs:", lines.get(0));
        // The names start on the third line and use display names such as Mooshroom, not enum
        // names.
        assertTrue(lines.get(2).startsWith("[Steve] Bat, Chicken, Cow, Mooshroom, Pig"));
    }

    @Test
    void setChangesTheLookedAtSpawnerWithinReach() {
        host.run("spawner 2 64 0 PIG", "look Steve 2 64 0");
        assertEquals(List.of("[Steve] The spawner now spawns blaze."), host.run("cmd Steve ss set Blaze"));
        // "zombiepigman", written without a space or underscore, maps to PIG_ZOMBIE, as the block
        // line below shows.
        host.run("cmd Steve ss set zombiepigman");
        assertEquals(List.of("block 2 64 0: MOB_SPAWNER PIG_ZOMBIE delay 20"), host.run("block 2 64 0"));
        // A bad mob name leaves the spawner as it was, which the next block check confirms.
        assertEquals(List.of("[Steve] That is not a valid mob type! See /ss validmobs."), host.run("cmd Steve ss set dragonfly"));
        assertEquals(List.of("block 2 64 0: MOB_SPAWNER PIG_ZOMBIE delay 20"), host.run("block 2 64 0"));
        // The block at x 11 really is a spawner, yet the command answers as if it were not,
        // because it lies beyond the reach the command looks through; x 2 was within it.
        assertEquals(List.of("[Steve] That block is not a spawner!"), host.run("spawner 11 64 0 PIG", "look Steve 11 64 0", "cmd Steve ss set cow"));
        assertEquals(List.of("block 11 64 0: MOB_SPAWNER PIG delay 20"), host.run("block 11 64 0"));
    }

    @Test
    void delaySetsTheSpawnDelayOfANumber() {
        host.run("spawner 0 64 3 COW", "look Steve 0 64 3");
        assertEquals(List.of("[Steve] The spawner delay is now 400."), host.run("cmd Steve ss delay 400"));
        assertEquals(List.of("[Steve] That is not a number!"), host.run("cmd Steve ss delay abc"));
        assertEquals(List.of("block 0 64 3: MOB_SPAWNER COW delay 400"), host.run("block 0 64 3"));
        // Looking at an empty block gives the same message as looking at a block that is not a
        // spawner.
        assertEquals(List.of("[Steve] That block is not a spawner!"), host.run("look Steve 0 64 4", "cmd Steve ss delay 5"));
    }

    @Test
    void adminModeTogglesAndBreaksSpawnersWithNothingElse() {
        assertEquals(List.of("[Steve] You entered admin mode: spawners you break are removed."), host.run("cmd Steve ss adminmode"));
        // In admin mode the break still fires SpawnerBreakEvent, with admin true and the default
        // pig fee of 1000. Nothing is dropped or charged, and the 15 exp stays.
        assertEquals(List.of("[Steve] Admin mode: the spawner was removed.", "broken, 15 exp"), host.run("spawner 1 64 0 PIG", "break Steve 1 64 0"));
        assertEquals(List.of("break Steve PIG 1000.0 silk false admin true"), host.heard);
        assertEquals(List.of("[Steve] You left admin mode."), host.run("cmd Steve ss adminmode"));
    }

    @Test
    void giveHandsAnOnlinePlayerThatManySpawners() {
        // A successful give prints nothing to the sender, and "alex" finds Alex, so names match
        // regardless of case.
        assertEquals(List.of(), host.run("cmd Steve ss give pig Alex 2", "cmd Steve ss give Blaze alex 1"));
        assertEquals(List.of("Alex slot 0: 2 x MOB_SPAWNER \"Pig Spawner\"", "Alex slot 1: 1 x MOB_SPAWNER \"Blaze Spawner\""), host.run("inv Alex"));
        // A name that never joined counts as offline.
        assertEquals(List.of("[Steve] That player is currently offline!"), host.run("cmd Steve ss give pig Nobody 2"));
        assertEquals(List.of("[Steve] That is not a valid mob type! See /ss validmobs."), host.run("cmd Steve ss give dragonfly Alex 2"));
        assertEquals(List.of("[Steve] That is not a number!"), host.run("cmd Steve ss give pig Alex two"));
        // None of the three failed gives added a stack; Alex still has the two from before.
        assertEquals(2, host.run("inv Alex").size());
    }

    @Test
    void giveallHandsEveryOnlinePlayerSpawners() {
        host.run("cmd Steve ss giveall cow 2");
        // Every online player gets the stack, the sender included.
        assertEquals(List.of("Steve slot 0: 2 x MOB_SPAWNER \"Cow Spawner\"", "Alex slot 0: 2 x MOB_SPAWNER \"Cow Spawner\""), host.run("inv Steve", "inv Alex"));
        assertEquals(List.of("[Steve] That is not a valid mob type! See /ss validmobs."), host.run("cmd Steve ss giveall dragonfly 2"));
    }

    @Test
    void registerChildrenRefusesANameAlreadyTaken() {
        // The executor set in Core.onEnable is fetched back so children can be added at run time.
        SapphireSpawnersCMD command = (SapphireSpawnersCMD) Core.getInstance().getCommand("sapphirespawners").getExecutor();
        // give is already taken, so registration fails, and the old give still answers with its
        // own usage further down.
        assertFalse(command.registerChildren(child("give")));
        assertTrue(command.registerChildren(child("hello")));
        // Steve, as op, holds the new child's permission node.
        assertEquals(List.of("[Steve] hello ran"), host.run("cmd Steve ss hello"));
        assertEquals(List.of("[Steve] /ss give <MobType> <Player> <#>"), host.run("cmd Steve ss give"));
    }

    private static SubCommand child(String name) {
        // SubCommand drops the usage, description and count arguments, so only the name and
        // permission matter here.
        return new SubCommand(name, name, "SapphireSpawners.command." + name, "a test child", 1) {
            @Override
            public void execute(Player p, String[] args) {
                p.sendMessage(name + " ran");
            }
        };
    }
}
