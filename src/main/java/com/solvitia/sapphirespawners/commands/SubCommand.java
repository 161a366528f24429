package com.solvitia.sapphirespawners.commands;

import org.bukkit.entity.Player;

public abstract class SubCommand {

    private final String name;

    public SubCommand(String name, String usage, String permission, String description, int args){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public abstract void execute(Player p, String[] args);
}
