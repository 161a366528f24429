/*
 * Prints a fixed list of mob names to the sender, with a heading and a blank line, when the
 * subcommand is used alone.
 */
package com.solvitia.sapphirespawners.commands.subcommands;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.commands.SubCommand;

import org.bukkit.entity.Player;

public class ValidMobsCMD extends SubCommand {
    public ValidMobsCMD() {
        super("validmobs", "validmobs", "SapphireSpawners.command.validmobs", "View all validmobs", 1);
    }

    @Override
    public void execute(Player p, String[] args) {
        if(args.length == 1) {
            p.sendMessage(Core.c("&b&lValid Mobs&f:"));
            p.sendMessage(Core.c(""));
            // The list is static text, not read from the spawners config, so it must be edited by
            // hand when the supported mobs change.
            p.sendMessage(Core.c("&7Bat, Chicken, Cow, Mooshroom, Pig, Rabbit, Sheep, Squid, Villager, CaveSpider, Enderman, PolarBear, Spider, Zombiepigman, Blaze, Creeper, Endermite, Evoker, Ghast, Guardian, Husk, Magmacube, Silverfish, Skeleton, Slime, Stray, Vex, Vindicator, Witch, Zombie, Horse, Llama, Ocelot, Wolf, Irongolem, Snowman, Enderdragon, Wither, Giant"));
        }
    }
}
