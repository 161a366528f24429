/* Stand-in for a Minecraft server (the console host's own code, not Bukkit's): it loads a plug-in from the
 * plugin.yml on the class path as a server does, and keeps the players, the world, listeners, services and tasks. */
package consolehost;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

class HostServer implements Server, PluginManager, ServicesManager, BukkitScheduler {
    final Consumer<String> out;
    final HostWorld world;
    final Map<String, HostPlayer> players = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long tick;

    HostServer(Consumer<String> out) {
        this.out = out;
        this.world = new HostWorld(out);
        Bukkit.setServer(this);
    }

    // creates the main class that plugin.yml names, registers its commands with their aliases and enables it
    JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        String name = (String) description.get("name");
        plugin.init(this, name, new File(pluginsFolder, name));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Map.Entry<?, ?> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand();
            commands.put(entry.getKey().toString().toLowerCase(), command);
            Object aliases = entry.getValue() == null ? null : ((Map<?, ?>) entry.getValue()).get("aliases");
            if (aliases instanceof List) {
                for (Object alias : (List<?>) aliases) commands.put(alias.toString().toLowerCase(), command);
            }
        }
        enable(plugin);
        return plugin;
    }

    void enable(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    <T> void register(Class<T> service, T provider) { services.put(service, provider); }

    // the player types /label args
    void dispatch(HostPlayer player, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) player.sendMessage("Unknown command. Type \"/help\" for help.");
        else command.execute(player, label, args);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            List<Runnable> due = tasks.remove(++tick);
            if (due != null) due.forEach(Runnable::run);
        }
    }

    public PluginManager getPluginManager() { return this; }

    public ServicesManager getServicesManager() { return this; }

    public BukkitScheduler getScheduler() { return this; }

    public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }

    public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

    public List<World> getWorlds() { return Collections.singletonList(world); }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    public Plugin getPlugin(String name) { return plugins.get(name); }

    // each @EventHandler method of the listener gets the events its parameter takes
    public void registerEvents(Listener listener, Plugin plugin) {
        // Handlers run in the order they were registered, ignoring the priority and
        // ignoreCancelled settings of @EventHandler, which Bukkit honours.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Object[]{listener, method});
            }
        }
    }

    // a listener that throws is reported, and the others still get the event, as on a server
    public void callEvent(Event event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                out.accept("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        // One provider per service: a later register replaces it, while Bukkit keeps several and
        // returns the one of highest priority.
        Object provider = services.get(service);
        return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        // Tasks run only when tick is called, not on the server's own clock, and a delay below 1
        // still waits one tick.
        tasks.computeIfAbsent(tick + Math.max(1, delay), due -> new ArrayList<>()).add(task);
        return new BukkitTask() { };
    }
}
