/*
 * Base for player-only commands: onCommand turns away any sender that is not a player and any
 * player without the permission given at construction, each with a message, and passes everyone
 * else to the subclass's execute with the raw arguments.
 */
package com.solvitia.sapphirespawners.commands;

import com.solvitia.sapphirespawners.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class BaseCommand implements CommandExecutor {

    private final String name;
    private final String permission;

    public BaseCommand(String name, String permission){
        this.name = name;
        this.permission = permission;
    }

    public abstract void execute(Player p, String[] args);

    // only players with the permission get to execute
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        if(!(sender instanceof Player)){
            sender.sendMessage("/" + name + " is for players only.");
            return true;
        }
        if(!sender.hasPermission(permission)){
            sender.sendMessage(Core.c("&cYou do not have permission to do that!"));
            return true;
        }
        execute((Player) sender, args);
        // Every branch returns true, so Bukkit never prints the command's usage text, not even
        // when the sender is refused.
        return true;
    }
}
