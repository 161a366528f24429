/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit.block;

public interface Sign extends BlockState {
    String getLine(int index);
}
