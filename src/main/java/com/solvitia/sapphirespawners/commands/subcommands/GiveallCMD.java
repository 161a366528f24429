/*
 * Gives every online player a chosen number of spawner items of one mob type, prompting for the
 * missing parts of /ss giveall when fewer arguments are given. The mob type is checked in lower
 * case against the spawners section of the spawners config before any count is read.
 */
package com.solvitia.sapphirespawners.commands.subcommands;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.commands.SubCommand;
import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.configurations.SpawnersConfig;
import com.solvitia.sapphirespawners.utils.Methods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GiveallCMD extends SubCommand {
    public GiveallCMD() {
        super("giveall", "giveall", "SapphireSpawners.command.giveall", "Give all players the type of spawner", 3);
    }

    @Override
    public void execute(Player p, String[] args) {
        if(args.length == 1){
            p.sendMessage(Core.c("&3/ss giveall <MobType> <#>"));
        }
        if(args.length == 2) {
            if (!SpawnersConfig.getConfig().contains("spawners." + args[1].toLowerCase())) {
                p.sendMessage(Core.c(LangConfig.getConfig().getString("spawnerinvalid")));
            } else {
                p.sendMessage(Core.c("&3/ss giveall " + args[1].toLowerCase() + " &c<#>"));
            }
        }
        if(args.length == 3) {
            if (!SpawnersConfig.getConfig().contains("spawners." + args[1].toLowerCase())) {
                p.sendMessage(Core.c(LangConfig.getConfig().getString("spawnerinvalid")));
            } else {
                if(Methods.isInt(args[2])){

                    // Players are served one at a time, each getting the full count before the
                    // next; with 2 players online and a count of 4, makeSpawnerItem runs eight
                    // times.
                    for(Player all : Bukkit.getOnlinePlayers()){
                        for(int i = 0; i < Integer.parseInt(args[2]); i++){
                            all.getInventory().addItem(Methods.makeSpawnerItem(args[1].toLowerCase()));
                        }
                    }
                }else{
                    // A non-numeric count stops before anyone receives items.
                    p.sendMessage(Core.c(LangConfig.getConfig().getString("notanumber")));
                }
            }
        }
    }
}
