/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    private final short durability;
    private int amount;
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    // a copy: changes reach the item through setItemMeta
    public ItemMeta getItemMeta() {
        // Even AIR gets a meta, where Bukkit gives null; enchantments live outside the meta, so
        // setItemMeta never touches them.
        Meta meta = new Meta();
        meta.setDisplayName(displayName);
        meta.setLore(lore);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        lore = meta.getLore();
        // Always true, unlike Bukkit, which returns false when the meta does not suit the item's
        // type.
        return true;
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) { enchantments.put(ench, level); }

    public boolean containsEnchantment(Enchantment ench) { return enchantments.containsKey(ench); }

    // the same item whatever the amount: type, durability, name, lore and enchantments
    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && durability == stack.durability
                && Objects.equals(displayName, stack.displayName) && Objects.equals(lore, stack.lore)
                && enchantments.equals(stack.enchantments);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.enchantments = new HashMap<>(enchantments);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        public String getDisplayName() { return displayName; }

        public void setDisplayName(String name) { displayName = name; }

        public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

        public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    }
}
