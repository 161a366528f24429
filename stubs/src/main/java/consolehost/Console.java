/* The console host, a stand-in for a Minecraft server's console and its players: it loads the plug-in
 * from plugin.yml (and the Vault stand-in first when asked), then turns each typed line into what a
 * player does on a server. README.md lists the lines. */
package consolehost;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    private final HostServer server;
    private final HostVault vault;
    private final JavaPlugin plugin;

    // plugins folder: the plug-in's data folder is made in it
    public Console(File pluginsFolder, boolean withVault, Consumer<String> out) throws ReflectiveOperationException {
        server = new HostServer(out);
        vault = withVault ? new HostVault(server) : null;
        if (vault != null) server.enable(vault);
        plugin = server.load(pluginsFolder);
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("target/plugins"), Arrays.asList(args).contains("vault"), System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!console.run(line)) return;
            } catch (RuntimeException e) {
                System.out.println("cannot do '" + line + "': " + e);
            }
        }
        console.run("stop");
    }

    // does one line; false once the plug-in is stopped
    public boolean run(String line) {
        String text = line.replaceFirst("#.*", "").trim();
        String[] words = text.split("\\s+");
        switch (words[0]) {
            case "":
                break;
            case "join":
                server.players.put(words[1].toLowerCase(), new HostPlayer(server, words[1], words.length > 2 && words[2].equals("op")));
                break;
            case "perm":
                player(words).permissions.add(words[2].toLowerCase());
                break;
            case "money":
                vault.balances.put(words[1], Double.parseDouble(words[2]));
                break;
            case "item":
                ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), 1, (short) 0);
                if (words.length > 3 && words[3].equals("silk")) item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
                player(words).getInventory().addItem(item);
                break;
            case "hold":
                player(words).held = Integer.parseInt(words[2]);
                break;
            case "look":
                player(words).target = block(words, 2);
                break;
            case "spawner":
                HostBlock spawner = block(words, 1);
                spawner.setType(Material.MOB_SPAWNER);
                CreatureSpawner state = (CreatureSpawner) spawner.getState();
                state.setSpawnedType(EntityType.valueOf(words[4].toUpperCase()));
                state.update();
                break;
            case "place":
                place(player(words), block(words, 2));
                break;
            case "break":
                breakBlock(player(words), block(words, 2));
                break;
            case "sign":
            case "wallsign":
                sign(player(words), block(words, 2), text.split("\\s+", 6)[5], words[0].equals("sign") ? Material.SIGN_POST : Material.WALL_SIGN);
                break;
            case "click":
                server.callEvent(new PlayerInteractEvent(player(words), Action.RIGHT_CLICK_BLOCK, block(words, 2)));
                break;
            case "chat":
                server.callEvent(new AsyncPlayerChatEvent(player(words), text.split("\\s+", 3)[2]));
                break;
            case "cmd":
                server.dispatch(player(words), words[2], Arrays.copyOfRange(words, 3, words.length));
                break;
            case "tick":
                server.tick(Integer.parseInt(words[1]));
                break;
            case "block":
                server.out.accept(block(words, 1).describe());
                break;
            case "inv":
                HostPlayer player = player(words);
                for (int slot = 0; slot < player.slots.length; slot++) {
                    if (player.slots[slot] != null) server.out.accept(player.getName() + " slot " + slot + ": " + HostWorld.describe(player.slots[slot]));
                }
                break;
            case "stop":
                // Only onDisable runs here; a server disabling a plug-in also cancels its tasks
                // and unregisters its listeners.
                plugin.onDisable();
                return false;
            default:
                server.out.accept("unknown line: " + line);
        }
        return true;
    }

    private HostPlayer player(String[] words) {
        HostPlayer player = server.players.get(words[1].toLowerCase());
        if (player == null) throw new IllegalArgumentException(words[1] + " has not joined");
        return player;
    }

    private HostBlock block(String[] words, int from) {
        return server.world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    // the held item becomes the block; unless a listener cancels it, one leaves the hand
    private void place(HostPlayer player, HostBlock block) {
        Material before = block.getType();
        block.setType(player.getItemInHand().getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        server.callEvent(event);
        if (event.isCancelled()) {
            block.setType(before);
            server.out.accept("place cancelled");
        } else {
            player.takeOneFromHand();
        }
    }

    // a spawner gives 15 exp; unless a listener cancels it, the block goes
    private void breakBlock(HostPlayer player, HostBlock block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        // Fixed at 15 here, whereas Minecraft gives a broken spawner 15 plus two random amounts
        // below 15 each, between 15 and 43.
        if (block.getType() == Material.MOB_SPAWNER) event.setExpToDrop(15);
        server.callEvent(event);
        if (event.isCancelled()) {
            server.out.accept("break cancelled");
        } else {
            block.setType(Material.AIR);
            server.out.accept("broken, " + event.getExpToDrop() + " exp");
        }
    }

    // a sign post (or wall sign) goes up and, unless a listener cancels it, holds the lines
    private void sign(HostPlayer player, HostBlock block, String written, Material type) {
        String[] lines = Arrays.copyOf(written.split("\\|", -1), 4);
        for (int i = 0; i < lines.length; i++) if (lines[i] == null) lines[i] = "";
        block.setType(type);
        SignChangeEvent event = new SignChangeEvent(player, lines);
        server.callEvent(event);
        if (!event.isCancelled()) block.lines = event.getLines();
    }
}
