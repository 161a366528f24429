/*
 * Lets permitted players turn a sign reading [Spawner], an entity type and an integer into a
 * colored shop sign. Right-clicking such a sign fires a cancellable SpawnerBuyFromSignEvent and,
 * unless it is cancelled, gives a spawner item for the sign's type.
 */
package com.solvitia.sapphirespawners.events;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.events.custom.SpawnerBuyFromSignEvent;
import com.solvitia.sapphirespawners.utils.Methods;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpawnerSignCreate implements Listener {
	
	/**
	 * The names are collected once at class load, so each sign check is a list lookup against
	 * EntityType.toString() values.
	 */
	private static EntityType[] entityTypes = EntityType.values();
	private static ArrayList<String> entityTypeNames = new ArrayList<>();
	static{
		for(int i = 0; i < entityTypes.length; i++){		
			entityTypeNames.add(entityTypes[i].toString());
		}
	}
	
	private boolean isInt(String number) {
		try {
			Integer.parseInt(number);
		}catch(NumberFormatException e){
			return false;
		}
		return true;
	}
	
	@EventHandler
	public void onSignCreate(SignChangeEvent e) {
		Player p = e.getPlayer();
		if(p.hasPermission("SapphireSpawners.sign.create")) {
			if(!e.getLine(0).equals("[Spawner]"))return;
			if(!entityTypeNames.contains(e.getLine(1)))return;
			// Integer.parseInt accepts forms like "-5" but rejects "", "2.5" or numbers beyond int
			// range, so such signs stay plain text.
			if(!isInt(e.getLine(2)))return;
			e.setLine(0, Core.c("&b&l[&dSpawner&b&l]"));
			e.setLine(1, Core.c("&9") + e.getLine(1));
			e.setLine(2, Core.c("&a$") + e.getLine(2));
		}
	}
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(e.getClickedBlock().getType() == Material.SIGN_POST || e.getClickedBlock().getType() == Material.WALL_SIGN) {
				Sign sign = (Sign)e.getClickedBlock().getState();
				// Only signs whose first line exactly equals the colored header written in
				// onSignCreate react.
				if(sign.getLine(0).equals(Core.c("&b&l[&dSpawner&b&l]"))){
					if(p.hasPermission("SapphireSpawners.sign.buy")) {
						SpawnerBuyFromSignEvent event = new SpawnerBuyFromSignEvent(p, sign);
						Bukkit.getPluginManager().callEvent(event);
						if(event.isCancelled())return;
						// Color codes and underscores are removed and the text is lowercased, e.g.
						// a line showing CAVE_SPIDER yields cavespider.
						String entityType = ChatColor.stripColor(sign.getLine(1)).replace("_", "").toLowerCase();
						p.getInventory().addItem(Methods.makeSpawnerItem(entityType));
					}
				}
			}
		}
	}
	
}
