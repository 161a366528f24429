/*
 * Changes the spawn type of the spawner block the player is looking at, using the reach from the
 * main config key max-distance-to-change-spawner and passing the block and mob name to
 * Methods.setSpawner.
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
import org.bukkit.entity.Player;

public class SetCMD extends SubCommand {

    public SetCMD(){
        super("set", "set","SapphireSpawners.command.set", "Set that spawner's spawn type", 2);
    }
    @Override
    public void execute(Player p, String[] args){
        if(args.length == 1){
            p.sendMessage(Core.c("&3/ss set <MobType>"));
        }

        if(args.length == 2){
            // Only air is treated as transparent, so the sight line stops at the first solid block
            // within reach.
            Block block = p.getTargetBlock((HashSet<Byte>) null, Core.getInstance().getConfig().getInt("max-distance-to-change-spawner"));
            if(block.getType() == Material.MOB_SPAWNER){
               // The mob name is passed unchanged, unlike the give commands, which lower-case it
               // first.
               Methods.setSpawner(p, block, args[1]);
            }else{
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',  LangConfig.getConfig().getString("blocknotspawner")));
            }
        }
    }
}
