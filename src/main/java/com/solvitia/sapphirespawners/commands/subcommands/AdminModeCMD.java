/*
 * Toggles the sending player in and out of the shared admin-mode collection on Core, and reports
 * the new state with a colour-translated message from the language config.
 */
package com.solvitia.sapphirespawners.commands.subcommands;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.commands.SubCommand;
import com.solvitia.sapphirespawners.configurations.LangConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class AdminModeCMD extends SubCommand {
    public AdminModeCMD() {
        super("adminmode", "adminmode", "SapphireSpawners.command.adminmode", "Enter/Exit adminmode", 1);
    }

    @Override
    public void execute(Player p, String[] args) {
        // Only the bare subcommand acts; any extra argument makes the call do nothing.
        if(args.length == 1){
            // Membership decides the direction: a player already present is removed, otherwise
            // added.
            if(Core.getInstance().inAdminMode.contains(p)){
                Core.getInstance().inAdminMode.remove(p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("exitadminmode")));
            }else{
                Core.getInstance().inAdminMode.add(p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("enteradminmode")));
            }
        }
    }
}
