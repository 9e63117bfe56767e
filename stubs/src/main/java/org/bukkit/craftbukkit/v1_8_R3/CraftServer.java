// Stand-in Minecraft server (CraftBukkit v1_8_R3 package names, which the plug-in reads its version from): loads the plug-in and runs the console of shared/JOBS.md.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml names, with its data in plugins/<name>/ under the server's
 * folder, and runs console lines and ticks on one thread. Everything shown is printed as one line,
 * with color codes as '&', and kept for tests to read back.
 */
public class CraftServer implements Server {

    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<String> output = new ArrayList<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final Logger logger = Logger.getAnonymousLogger();
    private final CommandSender console = new ConsoleSender();

    private final File folder;
    private final PrintStream out;

    private JavaPlugin plugin;
    private boolean running;

    /**
     * @param out where lines are printed as well, or null
     */
    public CraftServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.logger.setUseParentHandlers(false);
        this.logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        });
    }

    /**
     * Reads console lines from standard input while ticking 20 times a second; the end of input
     * stops the server like "stop".
     */
    public static void main(String[] args) throws InterruptedException {
        CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "server"), System.out);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);

        server.start();
        reader.start();
        while (server.running) {
            long next = System.currentTimeMillis() + 50;
            try {
                for (String line; server.running && (line = lines.poll()) != null; ) {
                    server.run(line);
                }
                if (server.running) {
                    server.tick();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    @SuppressWarnings("unchecked")
    public void start() {
        Bukkit.setServer(this);

        try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            Map<String, Object> description = new Yaml().load(in);
            String name = (String) description.get("name");

            for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
                this.commands.put(command, new PluginCommand(command));
            }

            this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
            this.plugin.init(this, new File(this.folder, "plugins/" + name));
            this.log("Enabling " + name + " v" + description.get("version"));
            this.plugin.onEnable();
            this.running = true;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the plug-in of plugin.yml", e);
        }
    }

    public void stop() {
        if (this.running) {
            this.log("Disabling the plug-in");
            this.plugin.onDisable();
            this.running = false;
            this.log("Server stopped");
        }
    }

    public void tick() {
        this.scheduler.tick();
    }

    /**
     * Runs one console line of shared/JOBS.md.
     */
    public void run(String line) {
        String[] words = line.trim().split(" +", 3);
        List<String> playerLines = Arrays.asList("join", "quit", "op", "perm", "chat", "click");

        if (words[0].equals("stop")) {
            this.stop();
            return;
        } else if (words.length < 2 || !playerLines.contains(words[0])) {
            this.dispatchCommand(this.console, line.trim());
            return;
        }

        CraftPlayer player = this.players.get(words[1].toLowerCase());
        String rest = words.length > 2 ? words[2] : "";

        if (words[0].equals("join")) {
            if (player == null) {
                player = new CraftPlayer(this, words[1]);
                this.players.put(words[1].toLowerCase(), player);
                this.log(player.getName() + " joined the game");
                this.pluginManager.callEvent(new PlayerJoinEvent(player));
            }
        } else if (player == null) {
            this.log("No player " + words[1] + " is online");
        } else if (words[0].equals("quit")) {
            this.pluginManager.callEvent(new PlayerQuitEvent(player));
            this.players.remove(words[1].toLowerCase());
            this.log(player.getName() + " left the game");
        } else if (words[0].equals("op")) {
            player.setOp(true);
        } else if (words[0].equals("perm")) {
            player.addPermission(rest);
        } else if (words[0].equals("chat")) {
            if (rest.startsWith("/")) {
                this.dispatchCommand(player, rest.substring(1));
            } else {
                this.log("<" + player.getName() + "> " + rest);
            }
        } else if (player.getTopInventory() == null) {
            this.log(player.getName() + " has no menu open");
        } else {
            this.pluginManager.callEvent(new InventoryClickEvent(player, player.getTopInventory(), Integer.parseInt(rest)));
        }
    }

    public void log(String line) {
        line = line.replace('\u00A7', '&');
        this.output.add(line);
        if (this.out != null) {
            this.out.println(line);
        }
    }

    /**
     * Every line printed so far.
     */
    public List<String> getOutput() {
        return output;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = this.commands.get(words[0].toLowerCase());

        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        // Returns the executor's result; Bukkit's dispatchCommand returns true for any command it
        // knows.
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A fresh copy the caller may change; Bukkit's returns an unmodifiable view of the online
        // players.
        return new ArrayList<>(this.players.values());
    }

    @Override
    public Player getPlayerExact(String name) {
        return this.players.get(name.toLowerCase());
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is taken here; Bukkit's throws unless the size is a multiple of 9.
        return new CraftInventory(owner, size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        // Looks the name up exactly as given; Bukkit's lowercases it first, as dispatchCommand
        // here does.
        return this.commands.get(name);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    private class ConsoleSender implements CommandSender {

        @Override
        public void sendMessage(String message) {
            log("[Console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            // Always true here; Bukkit's console is an op, which still fails a node declared with
            // default false.
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    }
}
