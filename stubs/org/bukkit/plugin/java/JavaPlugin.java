// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public Path dataFolder;

    public abstract void onEnable();

    public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }

    public void saveDefaultConfig() {
        io(() -> Files.exists(Files.createDirectories(dataFolder).resolve("config.yml")) || Files.copy(getClass().getResourceAsStream("/config.yml"), config()) > 0);
    }

    /**
     * Re-reads and parses config.yml on each call, where Bukkit caches the loaded configuration
     * until reloadConfig.
     */
    public FileConfiguration getConfig() {
        return new Yaml().loadAs(io(() -> new String(Files.readAllBytes(config()), "UTF-8")), FileConfiguration.class);
    }

    private Path config() { return dataFolder.resolve("config.yml"); }

    private static <T> T io(Callable<T> job) {
        try {
            return job.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
