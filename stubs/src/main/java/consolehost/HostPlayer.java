/* Stand-in for a player on the console host: stands at 0 64 0, prints what it is told as "[NAME] text",
 * holds a 36-slot inventory whose items stack, and has the permissions it is given (an op has every one). */
package consolehost;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class HostPlayer implements Player {
    /**
     * Every item stacks to 64, unlike Bukkit, where the cap is the material's own maximum stack
     * size, such as 16 for ender pearls.
     */
    private static final int MAX_STACK = 64;
    private final HostServer server;
    private final String name;
    private final boolean op;
    final Set<String> permissions = new HashSet<>();
    final ItemStack[] slots = new ItemStack[36];
    int held;
    HostBlock target;

    private final PlayerInventory inventory = new PlayerInventory() {
        // similar stacks fill up first, then empty slots
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                int amount = items[i].getAmount();
                for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                    if (slots[slot] == null || !slots[slot].isSimilar(items[i])) continue;
                    int moved = Math.min(amount, MAX_STACK - slots[slot].getAmount());
                    slots[slot].setAmount(slots[slot].getAmount() + moved);
                    amount -= moved;
                }
                for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                    if (slots[slot] != null) continue;
                    slots[slot] = items[i].clone();
                    slots[slot].setAmount(Math.min(amount, MAX_STACK));
                    amount -= slots[slot].getAmount();
                }
                if (amount > 0) {
                    ItemStack rest = items[i].clone();
                    rest.setAmount(amount);
                    left.put(i, rest);
                }
            }
            return left;
        }
    };

    HostPlayer(HostServer server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public void sendMessage(String message) { server.out.accept("[" + name + "] " + ChatColor.stripColor(message)); }

    public String getName() { return name; }

    public boolean hasPermission(String name) { return op || permissions.contains(name.toLowerCase()); }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return slots[held] != null ? slots[held] : new ItemStack(Material.AIR, 0, (short) 0); }

    // the looked-at block when it is within reach, else the block at that reach on the way to it
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        // The transparent set is ignored, unlike Bukkit's search along the line of sight, and with
        // no target the block above 0 64 0 comes back.
        if (target == null) return server.world.getBlockAt(0, 65, 0);
        int dx = target.x, dy = target.y - 64, dz = target.z;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance <= maxDistance) return target;
        double k = maxDistance / distance;
        return server.world.getBlockAt((int) Math.round(dx * k), 64 + (int) Math.round(dy * k), (int) Math.round(dz * k));
    }

    void takeOneFromHand() {
        if (slots[held] == null) return;
        slots[held].setAmount(slots[held].getAmount() - 1);
        if (slots[held].getAmount() <= 0) slots[held] = null;
    }
}
