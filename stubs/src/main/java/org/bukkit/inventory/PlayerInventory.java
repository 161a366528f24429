/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
    // what did not fit, by the index of the argument
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
