/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit.block;

// a snapshot of a block: changes reach the world on update()
public interface BlockState {
    boolean update();
}
