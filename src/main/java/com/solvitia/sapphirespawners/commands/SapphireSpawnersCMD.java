/*
 * Dispatches the root command to subcommands chosen by its first argument, and prints a usage list
 * when no argument is given. Subcommands live in one map keyed by name; the constructor fills it,
 * and more can be added later. A subcommand runs only if the player holds its own permission.
 */
package com.solvitia.sapphirespawners.commands;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.commands.subcommands.AdminModeCMD;
import com.solvitia.sapphirespawners.commands.subcommands.DelayCMD;
import com.solvitia.sapphirespawners.commands.subcommands.GiveCMD;
import com.solvitia.sapphirespawners.commands.subcommands.GiveallCMD;
import com.solvitia.sapphirespawners.commands.subcommands.SetCMD;
import com.solvitia.sapphirespawners.commands.subcommands.ValidMobsCMD;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class SapphireSpawnersCMD extends BaseCommand {

    /**
     * Keys are matched against the lowercased first argument, so only lowercase keys can ever be
     * reached.
     */
    private final Map<String, SubCommand> children = new HashMap<>();

    public SapphireSpawnersCMD(){
        super("sapphirespawners", "SapphireSpawners.command");

        this.children.put("set", new SetCMD());
        this.children.put("validmobs", new ValidMobsCMD());
        this.children.put("delay", new DelayCMD());
        this.children.put("adminmode", new AdminModeCMD());
        this.children.put("giveall", new GiveallCMD());
        this.children.put("give", new GiveCMD());
    }

    @Override
    public void execute(Player p, String[] args){
        if(args.length == 0){
            p.sendMessage(Core.c("&b============ &3Sapphire Spawners &b============"));
            p.sendMessage(Core.c(""));
            p.sendMessage(Core.c("&3/ss set <MobType> &7- Set the spawner's spawn type."));
            p.sendMessage(Core.c("&3/ss validmobs &7- View all valid mob types."));
            p.sendMessage(Core.c("&3/ss delay <delay> &7- Set a spawners spawn delay."));
            p.sendMessage(Core.c("&3/ss adminmode &7- Enter admin mode to remove spawners."));
            p.sendMessage(Core.c("&3/ss giveall <spawner> <#> &7-Giveall a spawner type."));
            p.sendMessage(Core.c("&3/ss give <spawner> <Player> <#> &7-Give a player a spawner."));
            p.sendMessage(Core.c(""));
            return;
        }
        // For example, "/ss GIVE Zombie Steve 2" lowercases "GIVE" to "give" and finds GiveCMD.
        SubCommand child = children.get(args[0].toLowerCase());
        if(child != null){
            if(!p.hasPermission(child.getPermission())){
                p.sendMessage(Core.c("&cYou do not have permission to do that!"));
                return;
            }
            // The full argument array is passed on, so the subcommand still sees its own name at
            // args[0].
            child.execute(p, args);
            return;
        }
    }
    /**
     * Returns false and keeps the existing entry when the name is already taken.
     */
    public boolean registerChildren(SubCommand command){
        if(this.children.get(command.getName()) != null) return false;
        this.children.put(command.getName(), command);
        return true;
    }
}
