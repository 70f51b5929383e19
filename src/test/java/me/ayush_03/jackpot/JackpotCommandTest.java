/*
 * Runs the plugin end to end on the stub server: check feeds a script to Server.main through
 * standard input and requires the whole printed output to match a regular expression, which also
 * serves as the failure message. Script lines are a sender and a command, or op, give or tick
 * directives; ROUND makes Ann an operator and starts a round. reset deletes the saved config and
 * clears Main's statics because each test re-runs onEnable in the same JVM.
 */
package me.ayush_03.jackpot;

import static org.junit.Assert.assertTrue;

import java.io.*;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class JackpotCommandTest {
    static final String ROUND = "op Ann\nAnn jackpot start\n";

    @Before
    public void reset() {
        new File("target/plugins/Jackpot/config.yml").delete();
        Main.started = false;
        Main.jackpot.clear();
        Main.players.clear();
    }

    static void check(String input, String output) throws Exception {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(new String[] {"target/plugins"});
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").matches(output));
    }

    @Test
    public void helpShowsAdminLinesToAdminsOnlyAndRefusesConsole() throws Exception {
        check("console /jackpot\nBob /jackpot\nop Ann\nAnn /jackpot", "console: §cOnly players!\nBob: §e/jackpot add .*\n(Ann: .*\n){3}");
    }

    @Test
    public void addWithdrawsAndTellsTheTotalOrRefuses() throws Exception {
        check("Bob jackpot add 5\n" + ROUND + "give Bob 9\nBob jackpot add\nBob jackpot add x\nBob jackpot add 0\n"
                + "Bob jackpot add 10\nBob jackpot add 6\nBob jackpot add 1", "Bob: .*not started.*\n(.*\n){2}Bob: .*Usage.*\n"
                + "Bob: .*integer!\nBob: .*positive.*\nBob: .*funds.*\nBob: .*Total: §6\\$6\nBob balance: 3.0\n"
                + "Bob: .*Total: §6\\$7\nBob balance: 2.0\n");
    }

    @Test
    public void startDrawsOneContributorAfterTheDelay() throws Exception {
        // Expects no draw at tick 5999 and one on the next tick, paying Bob or Cy the $10 pot; \3
        // ties the balance line to that winner, and \1 requires the second start to print the same
        // announcement before its empty draw reports no winner.
        check("Bob jackpot start\n" + ROUND + "Ann jackpot start\ngive Bob 9\ngive Cy 1\nBob jackpot add 9\nCy jackpot add 1\n"
                + "tick 5999\nconsole jackpot\ntick 1\nAnn jackpot start\ntick 6000", "Bob: .*permission.*\n(.*started by §6Ann.*\n)"
                + "Ann: .*already.*\n(.*\n){6}console.*\n.*§a(Bob|Cy) won the jackpot of \\$10.\n\\3 balance: 10.0\n\\1.*No one won.*\n");
    }

    @Test
    public void playersShowsOneHeadPerContributor() throws Exception {
        check("Bob jackpot players\n" + ROUND + "give Bob 5\nBob jackpot add 2\nBob jackpot add 3\nAnn jackpot players",
                "Bob: .*not started.*\n(.*\n){6}Ann opens: §6Players in Jackpot, 45 slots: \\{0=SKULL_ITEM:3 §6Bob owner=Bob}\n");
    }

    @Test
    public void cancelPaysBackAndStopsTheDraw() throws Exception {
        check("Bob jackpot cancel\n" + ROUND + "give Bob 2\ngive Cy 3\nBob jackpot add 2\nCy jackpot add 3\nAnn jackpot cancel\n"
                + "tick 6000\nAnn jackpot cancel", "Bob: .*permission.*\n(.*\n){7}(Bob balance: 2.0\n|Cy balance: 3.0\n){2}"
                + ".*cancelled by §6Ann.*\nAnn: .*not started.*\n");
    }
}
