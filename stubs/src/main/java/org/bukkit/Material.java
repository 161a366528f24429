/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), MOB_SPAWNER(52), SIGN_POST(63), WALL_SIGN(68), DIAMOND_PICKAXE(278);

    private final int id;

    Material(int id) { this.id = id; }

    /**
     * Any id missing from this short list gives null here, even where Bukkit 1.12.2 has a material
     * with that id.
     */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }
}
