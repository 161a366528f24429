/*
 * Turns special spawner items into working mob spawners when they are placed, and gives those
 * items to players through a chat trigger. Both handlers use Methods.makeSpawnerItem to build the
 * item for a type key: the chat handler to hand one out, and the place handler to recognise one by
 * comparing it with the item in hand. On placement the handler walks a fixed chain of type keys.
 * At the first match it either cancels the placement, when Methods.hasSpawnerPlacePerm refuses, or
 * turns the placed block into a spawner of the matching entity, messages the player from
 * LangConfig, fires a SpawnerPlaceEvent and starts Methods.beginNoFeeTimer on the block. The chat
 * handler checks SpawnersConfig for a "spawners.<key>" entry before giving anything, while the
 * place handler recognises only the keys written into its own chain.
 */
package com.solvitia.sapphirespawners.events;

import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.configurations.SpawnersConfig;
import com.solvitia.sapphirespawners.events.custom.SpawnerPlaceEvent;
import com.solvitia.sapphirespawners.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Holds no fields, so each handler works only from its event, the static helpers in Methods and
 * the two config classes, and one instance serves every player and every placement.
 */
public class SpawnerPlace implements Listener {

    // A chat message containing "sspawner" from a player allowed to give spawners gives the sender a spawner
    // of the type named by the second word, when there is one
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        // contains matches the trigger anywhere in the text, so "mysspawner pig" or "hello
        // sspawner" also qualify. The permission is checked only after the cheaper text test
        // passes. The chat event itself is never cancelled, so the message still shows in chat as
        // usual.
        if (e.getMessage().contains("sspawner") && e.getPlayer().hasPermission("SapphireSpawners.command.give")) {
            // Splitting on a single space means the key is always the second word, wherever the
            // trigger sits: "sspawner pig" gives ["sspawner", "pig"] and key "pig", while "give
            // sspawner pig" gives key "sspawner", which is then looked up as "spawners.sspawner".
            String[] msg = e.getMessage().split(" ");
            // The length guard stops a bare "sspawner" from indexing past the array, and the
            // config check keeps unknown keys from reaching makeSpawnerItem. Both failures return
            // silently, so the sender gets no feedback for a missing or unknown type.
            if (msg.length < 2 || !SpawnersConfig.getConfig().contains("spawners." + msg[1])) return;
            e.getPlayer().getInventory().addItem(Methods.makeSpawnerItem(msg[1]));
        }
    }

    /**
     * Placing an item that matches one of the spawner templates either converts the placed block
     * into a configured spawner or, without the type's place permission, cancels the placement.
     * Any other item is left alone.
     */
    @EventHandler
    public void onSpawnerPlace(BlockPlaceEvent e) {
        // The player is read again inside each branch through getItemInHand, so every comparison
        // below uses the item held at the moment of placement.
        Player p = e.getPlayer();
        // By the time a BlockPlaceEvent fires, the block is already in the world with the material
        // of the placed item, which is why the branches below can change its type and state
        // directly.
        Block block = e.getBlockPlaced();
        // The custom event is built before any test, so it captures the item in hand before the
        // block is changed. It is only dispatched inside a branch that converts the block; when
        // nothing matches or permission is refused, it is discarded.
        SpawnerPlaceEvent event = new SpawnerPlaceEvent(p, p.getItemInHand(), block);
        // isSimilar compares type and item meta but ignores stack size, so a stack of 16 bat
        // spawners still matches the single-item template. A fresh template is built for each
        // comparison, so an unrelated item is tested against all 39 templates before the chain
        // ends. The first matching key wins and the rest are skipped.
        if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("bat"))) {
            // Permission is asked for the type key, so a player may be allowed to place some
            // spawner types and be refused others. Refusal takes the else branch below instead of
            // converting the block.
            if (Methods.hasSpawnerPlacePerm(p, "bat")) {
                // setType forces the block to MOB_SPAWNER whatever material the item produced.
                // Only then is the state fetched on the next line guaranteed to be a
                // CreatureSpawner, so reversing these two steps would make the cast fail when the
                // placed material is not already a spawner.
                block.setType(Material.MOB_SPAWNER);
                // getState returns a snapshot of the block's tile state. Changes made to cs affect
                // only this copy until update is called.
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                // Only the snapshot knows the new entity type at this point; the spawner in the
                // world keeps its previous type until the next line writes it back.
                cs.setSpawnedType(EntityType.BAT);
                // update copies the snapshot back onto the block. Without it the spawner would
                // keep spawning its previous or default type, while the message below would still
                // report the type set on the snapshot.
                cs.update();
                // The "spawnerplace" text from LangConfig has {spawnertype} replaced by the enum
                // name of the spawned type, then its '&' color codes are translated. For a bat
                // spawner the placeholder becomes "BAT", in the enum's upper-case form, not the
                // lower-case item key.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                // The custom event is dispatched only after the block is a spawner and the player
                // has been told, so its listeners observe a spawner already configured with its
                // entity type. The item it carries is the one read before the conversion.
                Bukkit.getServer().getPluginManager().callEvent(event);
                // The no-fee timer starts last, on the converted block, and only on the permitted
                // path. A cancelled placement never starts one.
                Methods.beginNoFeeTimer(block);
            } else {
                // Cancelling the BlockPlaceEvent leaves the world as it was and keeps the item
                // with the player. No message is sent, the custom event is not fired and no timer
                // starts.
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("chicken"))) {
            if (Methods.hasSpawnerPlacePerm(p, "chicken")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                // The chicken key maps to EntityType.CHICKEN. Like every branch, the constant set
                // here is what both the placed spawner and the {spawnertype} text take.
                cs.setSpawnedType(EntityType.CHICKEN);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("cow"))) {
            if (Methods.hasSpawnerPlacePerm(p, "cow")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.COW);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("mooshroom"))) {
            if (Methods.hasSpawnerPlacePerm(p, "mooshroom")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                // Because the message uses the enum name, placing a mooshroom spawner reports
                // "MUSHROOM_COW", not "mooshroom".
                cs.setSpawnedType(EntityType.MUSHROOM_COW);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("pig"))) {
            if (Methods.hasSpawnerPlacePerm(p, "pig")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.PIG);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("rabbit"))) {
            if (Methods.hasSpawnerPlacePerm(p, "rabbit")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.RABBIT);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("sheep"))) {
            if (Methods.hasSpawnerPlacePerm(p, "sheep")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SHEEP);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("squid"))) {
            if (Methods.hasSpawnerPlacePerm(p, "squid")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SQUID);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("villager"))) {
            if (Methods.hasSpawnerPlacePerm(p, "villager")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.VILLAGER);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("cavespider"))) {
            if (Methods.hasSpawnerPlacePerm(p, "cavespider")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.CAVE_SPIDER);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("enderman"))) {
            if (Methods.hasSpawnerPlacePerm(p, "enderman")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.ENDERMAN);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("polarbear"))) {
            if (Methods.hasSpawnerPlacePerm(p, "polarbear")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.POLAR_BEAR);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("spider"))) {
            if (Methods.hasSpawnerPlacePerm(p, "spider")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SPIDER);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("zombiepigman"))) {
            if (Methods.hasSpawnerPlacePerm(p, "pigzombie")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                // The entity constant is PIG_ZOMBIE, so the placement message for this branch
                // reads "PIG_ZOMBIE", matching neither of the two keys above.
                cs.setSpawnedType(EntityType.PIG_ZOMBIE);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("blaze"))) {
            if (Methods.hasSpawnerPlacePerm(p, "blaze")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.BLAZE);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("creeper"))) {
            if (Methods.hasSpawnerPlacePerm(p, "creeper")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.CREEPER);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("endermite"))) {
            if (Methods.hasSpawnerPlacePerm(p, "endermite")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.ENDERMITE);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("evoker"))) {
            if (Methods.hasSpawnerPlacePerm(p, "evoker")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.EVOKER);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("ghast"))) {
            if (Methods.hasSpawnerPlacePerm(p, "ghast")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.GHAST);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("husk"))) {
            if (Methods.hasSpawnerPlacePerm(p, "husk")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.HUSK);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("guardian"))) {
            if (Methods.hasSpawnerPlacePerm(p, "guardian")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.GUARDIAN);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("magmacube"))) {
            if (Methods.hasSpawnerPlacePerm(p, "magmacube")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.MAGMA_CUBE);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("silverfish"))) {
            if (Methods.hasSpawnerPlacePerm(p, "silverfish")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SILVERFISH);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("slime"))) {
            if (Methods.hasSpawnerPlacePerm(p, "slime")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SLIME);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("skeleton"))) {
            if (Methods.hasSpawnerPlacePerm(p, "skeleton")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SKELETON);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("stray"))) {
            if (Methods.hasSpawnerPlacePerm(p, "stray")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.STRAY);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("vex"))) {
            if (Methods.hasSpawnerPlacePerm(p, "vex")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.VEX);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("vindicator"))) {
            if (Methods.hasSpawnerPlacePerm(p, "vindicator")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.VINDICATOR);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("witch"))) {
            if (Methods.hasSpawnerPlacePerm(p, "witch")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.WITCH);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("zombie"))) {
            if (Methods.hasSpawnerPlacePerm(p, "zombie")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.ZOMBIE);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("horse"))) {
            if (Methods.hasSpawnerPlacePerm(p, "horse")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.HORSE);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("llama"))) {
            if (Methods.hasSpawnerPlacePerm(p, "llama")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.LLAMA);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("ocelot"))) {
            if (Methods.hasSpawnerPlacePerm(p, "ocelot")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.OCELOT);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("wolf"))) {
            if (Methods.hasSpawnerPlacePerm(p, "wolf")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.WOLF);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("irongolem"))) {
            if (Methods.hasSpawnerPlacePerm(p, "irongolem")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.IRON_GOLEM);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("snowman"))) {
            if (Methods.hasSpawnerPlacePerm(p, "snowman")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.SNOWMAN);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("enderdragon"))) {
            if (Methods.hasSpawnerPlacePerm(p, "enderdragon")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.ENDER_DRAGON);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("wither"))) {
            if (Methods.hasSpawnerPlacePerm(p, "wither")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.WITHER);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                e.setCancelled(true);
            }
        } else if (p.getItemInHand().isSimilar(Methods.makeSpawnerItem("giant"))) {
            if (Methods.hasSpawnerPlacePerm(p, "giant")) {
                block.setType(Material.MOB_SPAWNER);
                CreatureSpawner cs = (CreatureSpawner) block.getState();
                cs.setSpawnedType(EntityType.GIANT);
                cs.update();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        LangConfig.getConfig().getString("spawnerplace")
                                .replace("{spawnertype}", cs.getSpawnedType().name())));
                Bukkit.getServer().getPluginManager().callEvent(event);
                Methods.beginNoFeeTimer(block);
            } else {
                // Cancellation is the handler's only way to stop a placement. An item that matches
                // none of the 39 templates falls past this chain with the BlockPlaceEvent
                // untouched, so it is placed as an ordinary block.
                e.setCancelled(true);
            }
        }
    }
}
