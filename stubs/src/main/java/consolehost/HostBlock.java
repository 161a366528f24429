/* Stand-in for a block of the console host's world: its type, spawner and sign data, and metadata;
 * getState() gives a snapshot that update() writes back. */
package consolehost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

class HostBlock implements Block {
    final int x, y, z;
    private final HostWorld world;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private Material type = Material.AIR;
    private EntityType spawnedType;
    private int delay;
    String[] lines;

    HostBlock(HostWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }

    // a new spawner spawns pigs every 20 ticks; a new sign is blank
    public void setType(Material type) {
        this.type = type;
        spawnedType = EntityType.PIG;
        delay = 20;
        lines = new String[]{"", "", "", ""};
    }

    public BlockState getState() {
        if (type == Material.MOB_SPAWNER) return new SpawnerState();
        if (type == Material.SIGN_POST || type == Material.WALL_SIGN) return new SignState();
        return new State();
    }

    public World getWorld() { return world; }

    public Location getLocation() { return new Location(world, x, y, z); }

    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
        removeMetadata(metadataKey, newMetadataValue.getOwningPlugin());
        metadata.computeIfAbsent(metadataKey, key -> new ArrayList<>()).add(newMetadataValue);
    }

    public boolean hasMetadata(String metadataKey) {
        return metadata.containsKey(metadataKey) && !metadata.get(metadataKey).isEmpty();
    }

    public void removeMetadata(String metadataKey, Plugin owningPlugin) {
        List<MetadataValue> values = metadata.get(metadataKey);
        if (values != null) values.removeIf(value -> value.getOwningPlugin() == owningPlugin);
    }

    // block 1 64 2: MOB_SPAWNER PIG delay 20 nofee
    String describe() {
        String text = "block " + x + " " + y + " " + z + ": " + type;
        if (type == Material.MOB_SPAWNER) text += " " + spawnedType + " delay " + delay;
        if (type == Material.SIGN_POST || type == Material.WALL_SIGN) text += " " + ChatColor.stripColor(String.join("|", lines));
        return text + (hasMetadata("nofee") ? " nofee" : "");
    }

    private class State implements BlockState {
        private final Material stateType = type;

        public boolean update() {
            if (type != stateType) return false;
            write();
            return true;
        }

        void write() { }
    }

    private class SpawnerState extends State implements CreatureSpawner {
        private EntityType stateSpawnedType = spawnedType;
        private int stateDelay = delay;

        public EntityType getSpawnedType() { return stateSpawnedType; }

        public void setSpawnedType(EntityType creatureType) { stateSpawnedType = creatureType; }

        public void setDelay(int delay) { stateDelay = delay; }

        void write() {
            spawnedType = stateSpawnedType;
            delay = stateDelay;
        }
    }

    private class SignState extends State implements Sign {
        private final String[] stateLines = lines.clone();

        public String getLine(int index) { return stateLines[index]; }
    }
}
