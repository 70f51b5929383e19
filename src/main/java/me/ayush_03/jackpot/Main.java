/*
 * Sets up the jackpot plugin when the server enables it: stores the instance for getInstance,
 * writes the bundled config.yml if none exists, loads the Economy service into econ and hands the
 * jackpot command to JackpotCommand.
 */
package me.ayush_03.jackpot;

import java.util.ArrayList;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static boolean started;
    public static HashMap<Player, Integer> jackpot = new HashMap<>();
    public static ArrayList<Player> players = new ArrayList<>();
    public static Economy econ;
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        econ = Bukkit.getServer().getServicesManager().load(Economy.class);
        getCommand("jackpot").setExecutor(new JackpotCommand());
    }
}
