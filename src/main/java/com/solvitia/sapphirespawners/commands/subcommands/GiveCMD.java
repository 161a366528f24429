/*
 * Guides a sender through /ss give one argument at a time and, once mob type, online target and
 * count are all supplied, puts that many spawner items into the target's inventory. Each stage
 * re-checks the mob type against the spawners section of the spawners config using the lower-cased
 * name, so Zombie and zombie match the same entry.
 */
package com.solvitia.sapphirespawners.commands.subcommands;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.commands.SubCommand;
import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.configurations.SpawnersConfig;
import com.solvitia.sapphirespawners.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GiveCMD extends SubCommand {
    public GiveCMD() {
        super("give", "give", "SapphireSpawners.command.give", "Give a player the type of spawner", 4);
    }

    @Override
    public void execute(Player p, String[] args) {
        if(args.length == 1){
            p.sendMessage(Core.c("&3/ss give <MobType> <Player> <#>"));
        }
        if(args.length == 2) {
            // With only the mob type given, a valid type echoes the command back with the missing
            // parts shown in red.
            if (!SpawnersConfig.getConfig().contains("spawners." + args[1].toLowerCase())) {
                p.sendMessage(Core.c(LangConfig.getConfig().getString("spawnerinvalid")));
            } else {
                p.sendMessage(Core.c("&3/ss give " + args[1].toLowerCase() + " &c<Player> <#>"));
            }
        }
        if(args.length == 3) {
            if (!SpawnersConfig.getConfig().contains("spawners." + args[1].toLowerCase())) {
                p.sendMessage(Core.c(LangConfig.getConfig().getString("spawnerinvalid")));
            } else {
                // getPlayerExact needs the full name and returns null for anyone not online, which
                // is reported instead of the next prompt.
                Player target = Bukkit.getPlayerExact(args[2]);
                if(target != null) {
                    p.sendMessage(Core.c("&3/ss give " + args[1].toLowerCase() + " " + args[2] + " &c<#>"));
                }else{
                    p.sendMessage(Core.c("&cThat player is currently offline!"));
                }
            }
        }

        if(args.length == 4) {
            if (!SpawnersConfig.getConfig().contains("spawners." + args[1].toLowerCase())) {
                p.sendMessage(Core.c(LangConfig.getConfig().getString("spawnerinvalid")));
            } else {
                Player target = Bukkit.getPlayerExact(args[2]);
                if(target != null) {
                    if(Methods.isInt(args[3])){
                        // The count is parsed again on each pass; a count of 3 calls addItem three
                        // times with a fresh item, and zero or a negative count gives nothing.
                        for(int i = 0; i < Integer.parseInt(args[3]); i++){
                            target.getInventory().addItem(Methods.makeSpawnerItem(args[1].toLowerCase()));
                        }
                    }else{
                        p.sendMessage(Core.c(LangConfig.getConfig().getString("notanumber")));
                    }
                }else{
                    p.sendMessage(Core.c("&cThat player is currently offline!"));
                }
            }
        }
    }
}
