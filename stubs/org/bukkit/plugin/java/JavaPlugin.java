// Stand-in for Bukkit's JavaPlugin: config.yml lives in the data folder that the server gives.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public File dataFolder;

    public void onEnable() {
    }

    public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        io(() -> config().exists() || Files.copy(getClass().getResourceAsStream("/config.yml"), config().toPath()) > 0);
    }

    public FileConfiguration getConfig() {
        return new Yaml().loadAs(io(() -> new String(Files.readAllBytes(config().toPath()), "UTF-8")), FileConfiguration.class);
    }

    private File config() { return new File(dataFolder, "config.yml"); }

    private static <T> T io(Callable<T> job) {
        try {
            return job.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
