// Stand-in for a Minecraft server with one plug-in, its scheduler and services.
package org.bukkit;

import java.nio.file.Paths;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server extends LinkedHashMap<Runnable, Long> {
    public final Map<String, Command> commands = new HashMap<>();
    public Map<String, Map<String, Object>> permissions;
    private final Economy economy = new Economy();
    private long now;

    public void broadcastMessage(String message) { System.out.println("broadcast: " + message); }

    public Server getScheduler() { return this; }

    public Server getServicesManager() { return this; }

    public <T> T load(Class<T> service) { return service.cast(economy); }

    /**
     * Returns no task id, unlike Bukkit; the task waits until a tick directive moves the clock to
     * its due time.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { put(task, now + delay); }

    /**
     * Drops every pending task whatever the plugin, where Bukkit cancels only that plugin's tasks.
     */
    public void cancelTasks(JavaPlugin plugin) { clear(); }

    private void tick(long ticks) {
        now += ticks;
        for (Runnable task : new ArrayList<>(keySet())) {
            if (get(task) <= now) {
                remove(task);
                task.run();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Map> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        server.permissions = description.get("permissions");
        description.get("commands").keySet().forEach(name -> server.commands.put((String) name, new Command((String) name)));
        Map<String, String> names = (Map) description;
        JavaPlugin plugin = (JavaPlugin) Class.forName(names.get("main")).newInstance();
        plugin.dataFolder = Paths.get(args.length > 0 ? args[0] : "plugins", names.get("name"));
        plugin.onEnable();
        Map<String, CommandSender> senders = new HashMap<>(Collections.singletonMap("console", new CommandSender("console")));
        // Takes sender and command lines from standard input, not from clients.
        for (Scanner in = new Scanner(System.in); in.hasNext();) {
            String[] words = (in.next() + in.nextLine()).split("\\s+");
            boolean named = words[0].matches("op|give");
            CommandSender sender = senders.computeIfAbsent(words[named ? 1 : 0], Player::new);
            if (words[0].equals("tick")) {
                server.tick(Long.parseLong(words[1]));
            } else if (words[0].equals("op")) {
                ((Player) sender).op = true;
            } else if (named) {
                server.economy.depositPlayer((Player) sender, Double.parseDouble(words[2]));
            } else {
                Command command = server.commands.get(words[1].replace("/", ""));
                command.executor.onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }
}
