/*
 * Cancellable Bukkit event describing a purchase made from a sign, with the spawner type and price
 * both read live from the sign's text, colour codes stripped. Listeners can call
 * setCancelled(true) to flag the purchase as cancelled.
 */
package com.solvitia.sapphirespawners.events.custom;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SpawnerBuyFromSignEvent extends Event implements Cancellable{
	private static final HandlerList handlers = new HandlerList();
	private Player p;
	private Block spawner;
	private Sign sign;

	public HandlerList getHandlers(){return handlers;}
	public static HandlerList getHandlerList() {return handlers;}
	
	private boolean cancelled = false;
	
	public SpawnerBuyFromSignEvent(Player p, Sign sign) {
		this.p = p;
		this.sign = sign;
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public Sign getSign() {
		return sign;
	}	
	
	public String getSpawnerType() {
		// getLine is zero-based, so index 1 is the sign's second line.
		return ChatColor.stripColor(getSign().getLine(1));
	}
	
	public int getPrice() {
		// The third line loses its first character before parsing, so "$500" gives 500. A
		// non-numeric remainder throws NumberFormatException, and an empty line throws
		// StringIndexOutOfBoundsException.
		return Integer.parseInt(ChatColor.stripColor(getSign().getLine(2)).substring(1));
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
	
}
