/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit;

public class Location {
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }
}
