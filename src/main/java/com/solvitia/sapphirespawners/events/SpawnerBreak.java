/*
 * Decides what happens when a player breaks a mob spawner block. One handler zeroes the experience
 * drop for spawners tagged with "nofee" metadata. The other fires a SpawnerBreakEvent and then
 * chooses among four outcomes: drop the spawner, break it through Methods.breakSpawner, cancel the
 * break, or leave the vanilla break alone. The choice depends on admin mode, the
 * require-silk-to-mine and require-payment-to-mine settings, whether Vault is loaded, a per-type
 * permission and the player's balance. The spawned type's name feeds both the permission check and
 * the price lookup.
 */
package com.solvitia.sapphirespawners.events;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.events.custom.SpawnerBreakEvent;
import com.solvitia.sapphirespawners.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SpawnerBreak implements Listener {

	/**
	 * Only spawners carrying "nofee" metadata lose their experience drop; other spawners keep the
	 * server's default experience.
	 */
	@EventHandler
	public void onSpawnerBreakWithNoFee(BlockBreakEvent e) {
		Block block = e.getBlock();
		if(block.getType() != Material.MOB_SPAWNER)return;
		if(block.hasMetadata("nofee")) {
			e.setExpToDrop(0);
		}		
	}
	
	/**
	 * Each outcome fires the custom SpawnerBreakEvent before acting. The one exception is when
	 * silk is required but missing and break-if-not-silk is off: there neither the event nor any
	 * action happens, and the vanilla break goes ahead uncancelled.
	 */
	@EventHandler
	public void onSpawnerBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Block block = e.getBlock();

		if(block.getType() != Material.MOB_SPAWNER)return;
		// The spawner's state supplies the spawned entity type used for permission names, price
		// keys and messages.
		CreatureSpawner cs = (CreatureSpawner)block.getState();
		
		SpawnerBreakEvent event = new SpawnerBreakEvent(p, block);
		
		// Players in the shared inAdminMode collection skip every silk, payment and permission
		// check; the spawner is broken and the handler returns.
		if(Core.getInstance().inAdminMode.contains(p)) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("adminmodeaction")));
			Bukkit.getPluginManager().callEvent(event);
			Methods.breakSpawner(block);
			return;
		}
		// Nested branches cover four setups: silk and payment, silk only, payment only, or
		// neither. Payment rules apply only while the Vault plugin is present; otherwise the silk
		// or plain permission path is used.
		if(Core.getInstance().getConfig().getBoolean("require-silk-to-mine")) {
			if(Core.getInstance().getConfig().getBoolean("require-payment-to-mine")) {
				if(Core.getInstance().getServer().getPluginManager().getPlugin("Vault") != null) {
					if(p.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
						// The permission suffix is the type name with underscores removed, e.g.
						// CAVE_SPIDER becomes CAVESPIDER.
						if(Methods.hasSpawnerBreakPerm(p, cs.getSpawnedType().name().replace("_", ""))) {
							Bukkit.getPluginManager().callEvent(event);
							// Spawners tagged "nofee" are dropped without touching the player's
							// balance.
							if(block.hasMetadata("nofee")) {
								Methods.dropSpawner(block);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));			
							} else {
								// The price key is the lowercased type name without underscores,
								// e.g. CAVE_SPIDER reads spawner-mine-price.cavespider. Bukkit's
								// getInt yields 0 for a missing key, so any balance of at least 0
								// passes. The same price is read again for the message and the
								// withdrawal.
								if(Core.getEconomy().getBalance(p.getName()) >= Core.getInstance().getConfig().getInt("spawner-mine-price." + cs.getSpawnedType().name().toLowerCase().replace("_", ""))) {						
									Methods.dropSpawner(block);
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));	
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("moneyremove").replace("{amt}", Core.getInstance().getConfig().getInt("spawner-mine-price." + cs.getSpawnedType().name().toLowerCase().replace("_", "")) + "")));					
									Core.getEconomy().withdrawPlayer(p.getName(), Core.getInstance().getConfig().getInt("spawner-mine-price." + cs.getSpawnedType().name().toLowerCase().replace("_", "")));				

								}else {
									// Cancelling keeps the spawner in place when the balance falls
									// short.
									e.setCancelled(true);
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("notenoughmoney")));					
								}
							}
						}else {
							Bukkit.getPluginManager().callEvent(event);
							// Without permission the event is still fired, then the break is
							// cancelled so the spawner stays.
							e.setCancelled(true);						
						}
					}else {
						// Without silk touch the spawner is broken only if break-if-not-silk is
						// set; otherwise the vanilla break proceeds untouched.
						if(Core.getInstance().getConfig().getBoolean("break-if-not-silk")) {
							Bukkit.getPluginManager().callEvent(event);
							Methods.breakSpawner(block);
						}
					}
				}else {
					if(p.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
						if(Methods.hasSpawnerBreakPerm(p, cs.getSpawnedType().name().replace("_", ""))) {
							Bukkit.getPluginManager().callEvent(event);
							Methods.dropSpawner(block);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));			
						}else {
							Bukkit.getPluginManager().callEvent(event);							
							e.setCancelled(true);
						}
					}else {
						if(Core.getInstance().getConfig().getBoolean("break-if-not-silk")) {
							Bukkit.getPluginManager().callEvent(event);

							Methods.breakSpawner(block);
						}
					}
				}
			}else {
				if(p.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
					if(Methods.hasSpawnerBreakPerm(p, cs.getSpawnedType().name().replace("_", ""))) {
						Bukkit.getPluginManager().callEvent(event);

						Methods.dropSpawner(block);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));			
					}else {
						Bukkit.getPluginManager().callEvent(event);							

						e.setCancelled(true);
					}
				}else {
					if(Core.getInstance().getConfig().getBoolean("break-if-not-silk")) {
						Bukkit.getPluginManager().callEvent(event);							

						Methods.breakSpawner(block);
					}
				}
			}
		}else {
			// Without the silk requirement the held item is never checked; only permission and,
			// with Vault present, payment decide the outcome.
			if(Core.getInstance().getConfig().getBoolean("require-payment-to-mine")) {
				if(Core.getInstance().getServer().getPluginManager().getPlugin("Vault") != null) {
					if(Methods.hasSpawnerBreakPerm(p, cs.getSpawnedType().name().replace("_", ""))) {
						Bukkit.getPluginManager().callEvent(event);						
						if(block.hasMetadata("nofee")) {
							Methods.dropSpawner(block);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));
						}else {
							if(Core.getEconomy().getBalance(p.getName()) >= Core.getInstance().getConfig().getInt("spawner-mine-price." + cs.getSpawnedType().name().toLowerCase().replace("_", ""))) {						
								Methods.dropSpawner(block);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));	
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("moneyremove").replace("{amt}", Core.getInstance().getConfig().getInt("spawner-mine-price." + cs.getSpawnedType().name().toLowerCase().replace("_", "")) + "")));					
								Core.getEconomy().withdrawPlayer(p.getName(), Core.getInstance().getConfig().getInt("spawner-mine-price." + cs.getSpawnedType().name().toLowerCase().replace("_", "")));				

							}else {
								e.setCancelled(true);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("notenoughmoney")));					
							}
						}
					}else {
						Bukkit.getPluginManager().callEvent(event);						
						e.setCancelled(true);						
					}
				}else {
					// Vault is absent, so payment is skipped even though require-payment-to-mine
					// is on.
					if(Methods.hasSpawnerBreakPerm(p, cs.getSpawnedType().name().replace("_", ""))) {
						Bukkit.getPluginManager().callEvent(event);
						Methods.dropSpawner(block);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));			
					}else {
						Bukkit.getPluginManager().callEvent(event);						
						e.setCancelled(true);
					}
				}
				
			}else{
				if(Methods.hasSpawnerBreakPerm(p, cs.getSpawnedType().name().replace("_", ""))) {
					Bukkit.getPluginManager().callEvent(event);
					Methods.dropSpawner(block);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnermine").replace("{spawnertype}", cs.getSpawnedType().name())));			
				}else {
					Bukkit.getPluginManager().callEvent(event);
					e.setCancelled(true);
				}				
			}
		}	
	}
}
