/*
 * Base for the /ss subcommands: it keeps only the name and permission, drops usage, description
 * and the args count, and subclasses act for a player in execute.
 */
package com.solvitia.sapphirespawners.commands;

import org.bukkit.entity.Player;

public abstract class SubCommand {

    private final String name;
    private final String permission;

    public SubCommand(String name, String usage, String permission, String description, int args){
        this.name = name;
        this.permission = permission;
    }

    public String getName(){
        return name;
    }

    public String getPermission(){
        return permission;
    }

    public abstract void execute(Player p, String[] args);
}
