/*
 * Bukkit event for placing a spawner item: it holds the player, the placed item stack and the
 * target block. It can rewrite the block's spawned entity type and resolves a display name for the
 * spawner by comparing the player's held item against each known spawner item. That name is in
 * display form, such as "Cave Spider", unlike the enum name the break event returns.
 */
package com.solvitia.sapphirespawners.events.custom;

import com.solvitia.sapphirespawners.utils.Methods;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class SpawnerPlaceEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private Player p;
	private ItemStack spawner;
	private Block block;

	public HandlerList getHandlers(){return handlers;}
	public static HandlerList getHandlerList() {return handlers;}
	
	public SpawnerPlaceEvent(Player p, ItemStack spawner, Block block) {
		this.p = p;
		this.spawner = spawner;	
		this.block = block;
	}
	
	/**
	 * The block state is a copy, so update() is what writes the new entity type back to the world
	 * block. Without it the change is lost, and a non-spawner block makes the cast throw
	 * ClassCastException.
	 */
	public void setSpawnerType(EntityType e) {
		CreatureSpawner spawner = (CreatureSpawner)block.getState();
		spawner.setSpawnedType(e);
		spawner.update();
	}
	
	public Block getSpawnerBlock() {		
		return block;
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public ItemStack getSpawnerStack() {
		return spawner;
	}
	
	/**
	 * The name comes from the player's current hand item, not from the stored spawner stack, so
	 * changing the held item before this call changes the result. Each branch builds a fresh item
	 * with Methods.makeSpawnerItem and compares it with isSimilar, which ignores stack size. The
	 * first match wins, so the order only matters if two keys yield similar items. For example, a
	 * held item similar to makeSpawnerItem("zombiepigman") yields "Zombie Pigman".
	 */
	public String getSpawnerType() {
		// The empty string stays as the result when no branch matches, such as when the player
		// holds something else.
		String name = "";
		if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("bat")))name = "Bat";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("chicken")))name = "Chicken";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("cow")))name = "Cow";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("mooshroom")))name = "Mooshroom";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("pig")))name = "Pig";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("rabbit")))name = "Rabbit";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("sheep")))name = "Sheep";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("squid")))name = "Squid";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("villager")))name = "Villager";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("cavespider")))name = "Cave Spider";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("enderman")))name = "Enderman";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("polarbear")))name = "Polar Bear";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("spider")))name = "Spider";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("zombiepigman")))name = "Zombie Pigman";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("blaze")))name = "Blaze";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("creeper")))name = "Creeper";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("endermite")))name = "Endermite";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("evoker")))name = "Evoker";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("ghast")))name = "Ghast";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("guardian")))name = "Guardian";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("husk")))name = "Husk";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("magmacube")))name = "Magmacube";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("silverfish")))name = "Silverfish";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("skeleton")))name = "Skeleton";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("slime")))name = "Slime";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("stray")))name = "Stray";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("vex")))name = "Vex";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("vindicator")))name = "Vindicator";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("witch")))name = "Witch";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("zombie")))name = "Zombie";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("horse")))name = "Horse";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("llama")))name = "Llama";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("ocelot")))name = "Ocelot";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("wolf")))name = "Wolf";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("irongolem")))name = "Iron Golem";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("snowman")))name = "Snowman";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("enderdragon")))name = "Enderdragon";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("wither")))name = "Wither";
		else if(p.getItemInHand().isSimilar(Methods.makeSpawnerItem("giant")))name = "Giant";
		// Callers get "" rather than null when the held item matches no listed spawner.
		return name;
	}
	
}
