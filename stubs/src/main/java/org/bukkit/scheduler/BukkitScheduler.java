/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    // runs the task after delay ticks (20 a second)
    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
