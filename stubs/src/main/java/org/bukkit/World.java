/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    Chunk[] getLoadedChunks();

    Block getBlockAt(int x, int y, int z);

    Item dropItem(Location location, ItemStack item);
}
