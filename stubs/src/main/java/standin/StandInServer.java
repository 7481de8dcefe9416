// Stand-in for the Bukkit server that hosts the plug-ins (no registry here serves one): it loads each
// plugin.yml on the class path, enables the plug-ins, runs console commands on its main thread while
// it ticks the scheduler 20 times a second, and disables them on `stop` or at the end of the input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {
    private static final long TICK_NANOS = 50_000_000L;

    private record Task(long due, Runnable run) {
    }

    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final Map<String, World> worlds = new HashMap<String, World>();
    private final Map<UUID, Player> players = new HashMap<UUID, Player>();
    private final List<Task> tasks = new ArrayList<Task>();
    private final Logger logger = Logger.getLogger("Server");
    private final CommandSender console = message -> System.out.println(message);
    private long currentTick;
    private int lastTaskId;

    private StandInServer(File folder) {
        this.folder = folder;
        worlds.put("world", () -> "world");
    }

    /**
     * Starts a server whose data lies under the folder: each plug-in whose plugin.yml is on the
     * class path is loaded, those it names under depend first, then each is enabled in that order.
     */
    public static StandInServer start(File folder) throws Exception {
        StandInServer server = new StandInServer(folder);
        Bukkit.setServer(server);
        Map<String, Map<String, Object>> descriptions = new LinkedHashMap<String, Map<String, Object>>();
        for (URL url : Collections.list(StandInServer.class.getClassLoader().getResources("plugin.yml"))) {
            try (InputStream in = url.openStream()) {
                Map<String, Object> description = new Yaml().load(in);
                descriptions.put(String.valueOf(description.get("name")), description);
            }
        }
        for (String name : descriptions.keySet()) {
            server.load(name, descriptions);
        }
        for (JavaPlugin plugin : server.loaded) {
            plugin.onEnable();
        }
        return server;
    }

    @SuppressWarnings("unchecked")
    private void load(String name, Map<String, Map<String, Object>> descriptions) throws Exception {
        Map<String, Object> description = descriptions.get(name);
        if (description == null) {
            throw new IllegalStateException("No plugin.yml names the plug-in " + name);
        }
        if (pluginManager.getPlugin(name) != null) {
            return;
        }
        for (Object dependency : (List<Object>) description.getOrDefault("depend", List.of())) {
            load(String.valueOf(dependency), descriptions);
        }
        Map<String, PluginCommand> own = new HashMap<String, PluginCommand>();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Map<String, Object> attributes = entry.getValue() == null ? Map.of() : entry.getValue();
            PluginCommand command = new PluginCommand(entry.getKey(), String.valueOf(attributes.getOrDefault("usage", "")));
            own.put(entry.getKey().toLowerCase(), command);
            commands.putIfAbsent(entry.getKey().toLowerCase(), command);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name), own);
        pluginManager.register(plugin);
        loaded.add(plugin);
    }

    /**
     * Runs a command line, as typed without the slash, from the sender. Where the executor returns
     * false, the sender gets the command's usage with the label for <command>.
     */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command.getExecutor() != null && command.getExecutor().onCommand(sender, command, words[0], args)) {
            return true;
        }
        if (!command.getUsage().isEmpty()) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]).split("\n"));
        }
        return false;
    }

    /** One tick of the main thread: runs the tasks that are due, in the order they were scheduled. */
    public void tick() {
        List<Runnable> due = new ArrayList<Runnable>();
        synchronized (this) {
            currentTick++;
            tasks.removeIf(task -> task.due() <= currentTick && due.add(task.run()));
        }
        due.forEach(Runnable::run);
    }

    /** Disables the plug-ins, the last enabled first. */
    public void stop() {
        for (int i = loaded.size() - 1; i >= 0; i--) {
            loaded.get(i).onDisable();
        }
    }

    /** A player joins at the location. */
    public Player addPlayer(String name, UUID id, boolean op, Location location) {
        Player player = new StandInPlayer(name, id, op, location);
        players.put(id, player);
        return player;
    }

    @Override
    public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + delay, task));
        return ++lastTaskId;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player player = players.get(id);
        return player != null ? player : new OfflinePlayer() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }
        };
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    /** Starts the server in the working folder and runs each line of standard input as a console command. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(new File("").getAbsoluteFile());
        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null;) {
                    lines.add(line);
                }
            } catch (IOException ex) {
                server.logger.log(Level.SEVERE, "Cannot read the console", ex);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        for (String line; !"stop".equals(line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS));) {
            if (line == null) {
                server.tick();
                nextTick += TICK_NANOS;
            } else if (!line.isBlank()) {
                server.dispatch(server.console, line);
            }
        }
        server.stop();
    }
}
