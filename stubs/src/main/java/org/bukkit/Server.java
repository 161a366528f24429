/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    BukkitScheduler getScheduler();

    Player getPlayerExact(String name);

    Collection<? extends Player> getOnlinePlayers();

    List<World> getWorlds();

    PluginCommand getPluginCommand(String name);
}
