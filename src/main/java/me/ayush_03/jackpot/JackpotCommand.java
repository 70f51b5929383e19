/*
 * Runs a money jackpot through the /jackpot command: players pay into a shared pot, a timed draw
 * pays the whole pot to one of them, and an admin can cancel and refund everyone. All state lives
 * in static fields on Main: the started flag, the jackpot map of player to total paid in, the
 * players list used for the draw, and the econ economy handle. A start must come before any add.
 * The scheduled draw, or a cancel, clears the map and list and resets started so a new round can
 * begin.
 */
package me.ayush_03.jackpot;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class JackpotCommand implements CommandExecutor {
    Main plugin;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("jackpot")) {
            // Only a Player has a balance to withdraw from and an inventory view to open, so the
            // console is refused.
            if (!(sender instanceof Player)) {
                sender.sendMessage("§cOnly players!");
                return true;
            }
            Player p = (Player)sender;
            if (!p.hasPermission("jackpot.use")) {
                p.sendMessage("§cYou do not have permission to execute this command.");
                return true;
            }
            // With no arguments, help is shown; holders of jackpot.admin also see the start and
            // cancel lines.
            if (args.length == 0) {
                if (!p.hasPermission("jackpot.admin")) {
                    p.sendMessage("§e/jackpot add <money> §6: Adds money to the jackpot.");
                    return true;
                }
                p.sendMessage("§e/jackpot add <money> §6: Adds money to the jackpot.");
                p.sendMessage("§e/jackpot start §6: Starts the jackpot.");
                p.sendMessage("§e/jackpot cancel §6: Cancels the jackpot.");
                return true;
            }
            if (args[0].equalsIgnoreCase("add")) {
                if (args.length != 2) {
                    p.sendMessage("§eUsage: §6/jackpot add <money>");
                    return true;
                }
                if (!Main.started) {
                    p.sendMessage("§cError: Jackpot has not started yet.");
                    return true;
                }
                // Any exception thrown in this block, not only a failed parse of the amount, ends
                // in the same "must be in integer" message.
                try {
                    int money = Integer.parseInt(args[1]);
                    if (money <= 0) {
                        p.sendMessage("§cError: Money must be a positive integer.");
                        return true;
                    }
                    // The int amount is widened to double to compare with the balance, so 50
                    // against a balance of 49.99 is refused.
                    if (money > Main.econ.getBalance(p)) {
                        p.sendMessage("§cError: You do not have sufficient funds.");
                        return true;
                    }
                    // A player joins the players list only on their first payment, so each appears
                    // there once; since the draw picks from that list, A paying 10 and B paying
                    // 1000 each still get a 1 in 2 chance.
                    if (Main.jackpot.containsKey(p)) {
                        int sum = Main.jackpot.get(p) + money;
                        Main.jackpot.put(p, sum);
                        p.sendMessage("§aYou have put $" + money + " into the jackpot. Total: §6$" + sum);
                        Main.econ.withdrawPlayer(p, money);
                    } else {
                        Main.jackpot.put(p, money);
                        p.sendMessage("§aYou have put $" + money + " into the jackpot. Total: §6$" + money);
                        Main.econ.withdrawPlayer(p, money);
                        Main.players.add(p);
                    }
                }
                catch (Exception ex) {
                    p.sendMessage("§cMoney must be in integer!");
                    return true;
                }
            }
            if (args[0].equalsIgnoreCase("start")) {
                if (!p.hasPermission("jackpot.start")) {
                    p.sendMessage("§cYou do not have permission to execute this command.");
                    return true;
                }
                if (Main.started) {
                    p.sendMessage("§cThere is already a jackpot started.");
                    return true;
                }
                // The flag is set before scheduling so a second start is refused while a draw is
                // pending; the delay is minutes times 60 seconds times 20 ticks per second, so a
                // delay of 5 waits 6000 ticks.
                Main.started = true;
                Bukkit.getServer().broadcastMessage("§6[Jackpot] §eJackpot has been started by §6" + p.getName() + "§e.");
                // Draw the winner once the configured delay (in minutes) has passed
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new BukkitRunnable() {
                    @Override
                    public void run() {
                        // An empty map means nobody paid in during the round, so there is nothing
                        // to pay out.
                        if (!Main.jackpot.isEmpty()) {
                            // The pot is the sum of every player's running total, e.g. A with 10
                            // and B with 30 gives 40.
                            int sum = 0;
                            for (Player pl : Main.jackpot.keySet()) {
                                sum += Main.jackpot.get(pl);
                            }
                            Random rand = new Random();
                            // nextInt gives an index from 0 to size minus 1; the list is non-empty
                            // here because every key in the map was added to the list on its first
                            // payment.
                            int random = rand.nextInt(Main.players.size());
                            Player rp = Main.players.get(random);
                            Bukkit.getServer().broadcastMessage("§6[Jackpot] §a" + rp.getName() + " won the jackpot of $" + sum + ".");
                            Main.econ.depositPlayer(rp, sum);
                            Main.jackpot.clear();
                            Main.players.clear();
                            // Resetting the flag allows the next start.
                            Main.started = false;
                        } else {
                            Bukkit.getServer().broadcastMessage("§6[Jackpot] §cNo one won the jackpot :(");
                            Main.started = false;
                        }
                    }
                }, Main.getInstance().getConfig().getInt("delay") * 60 * 20);
            }
            if (args[0].equalsIgnoreCase("cancel")) {
                if (!p.hasPermission("jackpot.admin")) {
                    p.sendMessage("§cYou do not have permission to execute this command.");
                    return true;
                }
                if (!Main.started) {
                    p.sendMessage("§cError: Jackpot has not started yet.");
                    return true;
                }
                // Each player gets back exactly their accumulated total from the map.
                for (Player pl : Main.jackpot.keySet()) {
                    Main.econ.depositPlayer(pl, Main.jackpot.get(pl));
                }
                // This cancels every scheduled task of the plugin, which includes the pending
                // draw, so it cannot pay out after the refund.
                Bukkit.getServer().getScheduler().cancelTasks(Main.getInstance());
                Main.jackpot.clear();
                Main.players.clear();
                Main.started = false;
                Bukkit.getServer().broadcastMessage("§6[Jackpot] §eJackpot has been cancelled by §6" + p.getName() + "§e.");
            }
            if (args[0].equalsIgnoreCase("players")) {
                if (!Main.started) {
                    p.sendMessage("§cError: Jackpot has not started yet.");
                    return true;
                }
                // 45 slots are five rows of nine; once those are full the loop stops, so any
                // further players are not shown.
                Inventory inv = Bukkit.createInventory(null, 45, "§6Players in Jackpot");
                int i = 0;
                for (Player pl : Main.players) {
                    if (i == 45) break;
                    // The PLAYER ordinal as the damage value selects the player-head variant,
                    // whose owner then sets the face shown.
                    ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
                    SkullMeta meta = (SkullMeta)skull.getItemMeta();
                    meta.setOwner(pl.getName());
                    meta.setDisplayName("§6"+pl.getName());
                    skull.setItemMeta(meta);
                    inv.setItem(i, skull);
                    i++;
                }
                p.openInventory(inv);
                return true;
            }
        }
        // Returning true in every case keeps Bukkit from printing the command's usage text.
        return true;
    }
}
