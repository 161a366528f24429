/*
 * Bukkit event carrying a player and a spawner block, from which it derives the spawned mob type,
 * the player's held tool and its Silk Touch state, admin-mode membership, and a fee. The fee is
 * looked up from the type name, so the block must still hold a creature spawner state whenever
 * getSpawnerType or getSpawnerFee is called.
 */
package com.solvitia.sapphirespawners.events.custom;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.utils.Methods;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class SpawnerBreakEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private Player p;
	private Block spawner;

	public HandlerList getHandlers(){return handlers;}
	public static HandlerList getHandlerList() {return handlers;}
	
	public SpawnerBreakEvent(Player p, Block spawner) {
		this.p = p;
		this.spawner = spawner;	
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public Block getSpawner() {
		return spawner;
	}

	public boolean isInAdminMode() {
		return Core.getInstance().inAdminMode.contains(p);
	}
	
	public String getSpawnerType() {
		// The cast throws ClassCastException if the block's state is no longer a creature spawner,
		// for example once the block has become air.
		CreatureSpawner cs = (CreatureSpawner)getSpawner().getState();		
		return cs.getSpawnedType().name();
	}
	
	public ItemStack getMineTool() {
		return p.getItemInHand();
	}
	
	public boolean toolHasSilk() {
		return p.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH);
	}
	
	public double getSpawnerFee() {
		// The enum name is lowercased and its underscores removed before lookup, so CAVE_SPIDER is
		// looked up as cavespider.
		return Methods.getSpawnerFee(getSpawnerType().toLowerCase().replace("_", ""));
	}
	
}
