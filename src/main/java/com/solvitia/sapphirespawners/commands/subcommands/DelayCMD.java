/*
 * Sets the spawn delay of the mob spawner the player is looking at, reading the reach from the
 * main config key max-distance-to-change-delay. A bare call prints usage, a numeric second
 * argument is applied, and every other result message comes from the language config.
 */
package com.solvitia.sapphirespawners.commands.subcommands;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.commands.SubCommand;
import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.utils.Methods;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;

public class DelayCMD extends SubCommand {
    public DelayCMD() {
        super("delay", "delay", "SapphireSpawners.command.delay", "View all validmobs", 2);
    }

    @Override
    public void execute(Player p, String[] args) {
        if(args.length == 1){
            p.sendMessage(Core.c("&3/ss delay <delay>"));
        }

        if(args.length == 2){
            if(Methods.isInt(args[1])){
                // A null transparent set makes Bukkit treat only air as see-through, so the first
                // solid block within reach is the one checked.
                Block block = p.getTargetBlock((HashSet<Byte>) null, Core.getInstance().getConfig().getInt("max-distance-to-change-delay"));
                if(block.getType() == Material.MOB_SPAWNER){
                    CreatureSpawner spawner = (CreatureSpawner) block.getState();
                    spawner.setDelay(Integer.parseInt(args[1]));
                    // The block state is a snapshot; without update the new delay never reaches
                    // the block in the world.
                    spawner.update();
                    // The {delay} placeholder is filled with the parsed number rather than the raw
                    // argument text.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnerdelaychanged").replace("{delay}", Integer.parseInt(args[1]) + "")));
                }else{
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("blocknotspawner")));
                }
            }else{
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("notanumber")));
            }
        }
    }
}
