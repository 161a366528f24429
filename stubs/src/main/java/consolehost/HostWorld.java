/* Stand-in for a Minecraft world on the console host: blocks kept by position, dropped items printed. */
package consolehost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

class HostWorld implements World {
    private final Consumer<String> out;
    private final Map<List<Integer>, HostBlock> blocks = new HashMap<>();

    HostWorld(Consumer<String> out) { this.out = out; }

    public HostBlock getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), position -> new HostBlock(this, x, y, z));
    }

    // the chunks of every block the world has been asked for
    public Chunk[] getLoadedChunks() {
        Set<List<Integer>> positions = new LinkedHashSet<>();
        for (HostBlock block : blocks.values()) positions.add(Arrays.asList(block.x >> 4, block.z >> 4));
        List<Chunk> chunks = new ArrayList<>();
        for (final List<Integer> position : positions) {
            chunks.add(new Chunk() {
                public int getX() { return position.get(0); }

                public int getZ() { return position.get(1); }
            });
        }
        return chunks.toArray(new Chunk[0]);
    }

    public Item dropItem(Location location, ItemStack item) {
        // Unlike Bukkit, which spawns an item entity, this only prints the drop and returns an
        // empty Item, so nothing lands in the world.
        out.accept("drop at " + (int) location.getX() + " " + (int) location.getY() + " " + (int) location.getZ() + ": " + describe(item));
        return new Item() { };
    }

    // 2 x MOB_SPAWNER "Pig Spawner" silk
    static String describe(ItemStack item) {
        String name = item.getItemMeta().getDisplayName();
        return item.getAmount() + " x " + item.getType() + (name == null ? "" : " \"" + ChatColor.stripColor(name) + "\"")
                + (item.containsEnchantment(Enchantment.SILK_TOUCH) ? " silk" : "");
    }
}
