/*
 * Drives the plugin end to end by feeding console-style lines to a CraftServer built over a
 * temporary folder and checking the lines it prints. Each test gets a fresh server from start. run
 * collects what a batch of lines prints, second advances twenty ticks, and restart stops and
 * starts the server to check what survives on disk. Printed lines carry a [name] or [Console]
 * prefix with untranslated & codes, and live state is read through BoosterCore's static instance.
 */
package me.belbevio.economybooster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.belbevio.economybooster.booster.Booster;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of shared/JOBS.md, run as console lines on the stand-in server.
 */
class JobsTest {

    /**
     * JUnit makes a new empty folder for each test, so every test starts without config or player
     * files.
     */
    @TempDir
    File folder;

    private CraftServer server;

    @BeforeEach
    void start() {
        this.server = new CraftServer(this.folder, null);
        // The first test reads messages.yml and config.yml straight after this without running any
        // line, so start must load the plugin and write its defaults.
        this.server.start();
    }

    /**
     * Runs the lines and returns what they printed.
     */
    private List<String> run(String... lines) {
        // Output is one growing list, so the slice taken from its size before the lines holds only
        // what these lines printed. Copying the slice keeps the result fixed when later lines add
        // more.
        int from = this.server.getOutput().size();
        for (String line : lines) {
            this.server.run(line);
        }
        return new ArrayList<>(this.server.getOutput().subList(from, this.server.getOutput().size()));
    }

    /**
     * Ticks one second and returns what the booster timer printed.
     */
    private List<String> second() {
        int from = this.server.getOutput().size();
        // Twenty ticks make one second at the server's usual rate, which the timer tests rely on.
        for (int tick = 0; tick < 20; tick++) {
            this.server.tick();
        }
        return new ArrayList<>(this.server.getOutput().subList(from, this.server.getOutput().size()));
    }

    private void restart() {
        // start replaces the server field, so anything not written to disk on stop is gone
        // afterwards.
        this.server.stop();
        start();
    }

    private File dataFile(String name) {
        // The file is named by UUID found through getPlayerExact, so the player must be online
        // when this is called.
        return new File(this.folder, "plugins/EconomyBooster/PlayerData/" + this.server.getPlayerExact(name).getUniqueId() + ".yml");
    }

    private List<Booster> boosters(String name) {
        // Reads the live list from the data manager, so the player must have joined.
        return BoosterCore.getInstance().getDataManager().getPlayerData(this.server.getPlayerExact(name).getUniqueId()).getBoosters();
    }

    @Test
    void startWritesDefaultsAndStopSavesAndEndsTheTimer() {
        File data = new File(this.folder, "plugins/EconomyBooster");
        // These values exist before any command has run, showing that start writes the default
        // files.
        assertEquals("ACTION_BAR", YamlConfiguration.loadConfiguration(new File(data, "messages.yml")).getString("Messages.NoBooster.Type"));
        assertEquals("ENDER_PEARL", YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getString("Configuration.InventoryItem.Material"));

        List<String> out = run("join Steve", "op Steve", "booster add Steve 2 1h", "chat Steve /boosters", "stop");
        assertTrue(out.contains("[Steve] menu: closed"), out::toString);
        assertTrue(dataFile("Steve").exists());
        // Steve holds a booster, yet the second after stop prints nothing, showing that the timer
        // has ended.
        assertEquals(new ArrayList<>(), second());
    }

    @Test
    void editedSettingsAreUsedAfterRestart() {
        File messages = new File(this.folder, "plugins/EconomyBooster/messages.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(messages);
        config.set("Messages.NoBooster.Type", "CHAT");
        config.set("Messages.NoBooster.Message", "&7Nothing runs");
        // LOUD is not a known type, so after restart the SEVERE line below is logged and the
        // default is used for that path.
        config.set("Messages.BoosterExpired.Type", "LOUD");
        // The delete must succeed, which shows that start had created the file.
        assertTrue(messages.delete());
        writeTo(config, messages);

        File settings = new File(this.folder, "plugins/EconomyBooster/config.yml");
        YamlConfiguration item = YamlConfiguration.loadConfiguration(settings);
        item.set("Configuration.InventoryItem.Name", "&eIcon");
        writeTo(item, settings);

        int from = this.server.getOutput().size();
        restart();
        assertTrue(this.server.getOutput().subList(from, this.server.getOutput().size())
                .contains("[SEVERE] Invalid SpecialMessage, using default value... (Messages.BoosterExpired)"));

        run("join Steve", "op Steve");
        // The edited chat type and text appear in the idle timer message.
        assertTrue(second().contains("[Steve] chat: &7Nothing runs"));
        List<String> out = run("booster add Steve 2 1h", "chat Steve /boosters");
        // The edited item name follows the material in slot 0.
        assertTrue(out.contains("[Steve] menu: &bBoosters (9 slots) | 0: ENDER_PEARL &eIcon [&bMultiplier : &72.0]"), out::toString);
    }

    private static void writeTo(YamlConfiguration config, File file) {
        try {
            config.save(file);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    void helpListsEachSubcommand() {
        // /booster with no subcommand prints one line per subcommand, each led by the root usage
        // "/booster".
        List<String> out = run("join Steve", "op Steve", "chat Steve /booster");
        for (String usage : new String[] { "add &b<player|all> <multiplier> <duration> &3(owner)", "remove &b<player> <ID>",
                "set &b<multiplier> <duration> &3(owner)", "stop", "boosters &3(player)" }) {
            assertTrue(out.contains("[Steve] chat: &7/booster " + usage), out::toString);
        }
    }

    @Test
    void addGivesUnusedBoostersAndRefusesBadInput() {
        run("join Steve", "join Alex");
        // The comma form 1h,30m is accepted and echoed back as "1h 30m".
        assertTrue(run("booster add Alex 2 1h,30m").contains("[Console] &aYou gave a Booster (&fAlex&a,&b 2.0&a,&2 1h 30m&a) to &bAlex"));
        // all gives one booster to each online player, and {name} in the trailing text is filled
        // with each receiver's name.
        run("booster add all 3 90s {name}'s gift");
        // Index 1, because Alex already holds the booster added above.
        assertEquals("Alex's gift", boosters("Alex").get(1).getOwner());
        // 90s is stored as 90000 ms.
        assertEquals(90000, boosters("Steve").get(0).getDuration());
        assertFalse(boosters("Steve").get(0).isUsed());

        // Each refusal below prints one line and gives nothing, which the final count of two
        // confirms.
        assertEquals("[Console] &cThe player &4Bob &cisn't online", run("booster add Bob 2 1h").get(0));
        assertEquals("[Console] &cThe multiplier &4two &cis invalid", run("booster add Alex two 1h").get(0));
        assertEquals("[Console] &cThe duration &45x &cis invalid", run("booster add Alex 2 5x").get(0));
        assertTrue(run("booster add Alex 2").get(0).startsWith("[Console] &cInvalid usage"));
        assertEquals(2, boosters("Alex").size());
    }

    @Test
    void removeTakesTheBoosterWithThatIdAndClearsItWhenGlobal() {
        // Clicking slot 1 activates Steve's second booster, with multiplier 3, as the global one,
        // so removing ID 1 must also clear it.
        run("join Steve", "op Steve", "booster add Steve 2 1h", "booster add Steve 3 1h", "chat Steve /boosters", "click Steve 1");
        assertTrue(run("booster remove Steve 1").contains("[Console] &aYou removed from the player &bSteve &aa Booster with the ID &31"));
        assertEquals(1, boosters("Steve").size());
        // The booster left is the first one added, with multiplier 2, so ID 1 named the second.
        assertEquals(2.0, boosters("Steve").get(0).getMultiplier());
        assertFalse(BoosterCore.getInstance().getBoosterManager().hasActiveBooster());

        assertEquals("[Console] &cThe player with the name &4Bob &cisn't online", run("booster remove Bob 0").get(0));
        assertEquals("[Console] &cThe ID can't be lower than 0", run("booster remove Steve -1").get(0));
        // ID 1 no longer exists after the removal, so the same command now fails.
        assertEquals("[Console] &cThat player doesn't have any Booster with the ID &41", run("booster remove Steve 1").get(0));
        assertEquals("[Console] &cThe ID &4one &cis invalid", run("booster remove Steve one").get(0));
        assertTrue(run("booster remove Steve").get(0).startsWith("[Console] &cInvalid usage"));
    }

    @Test
    void setReplacesTheGlobalBoosterInGameOnly() {
        run("join Steve", "op Steve", "join Alex", "booster add Steve 2 1h", "chat Steve /boosters", "click Steve 0");
        // Other players get a title about the new booster, and Steve gets the confirmation in
        // chat.
        List<String> out = run("chat Steve /booster set 5 10m Server");
        assertTrue(out.contains("[Alex] title: &bSteve &7activated a Booster!"), out::toString);
        assertTrue(out.contains("[Steve] chat: &aGlobal booster created (&fServer&a,&b 5.0&a,&2 10m&a)"), out::toString);
        assertEquals(5.0, BoosterCore.getInstance().getBoosterManager().getActiveBooster().getMultiplier());
        // The booster Steve clicked is no longer marked used once set has replaced it.
        assertFalse(boosters("Steve").get(0).isUsed());

        // The console is refused by the in-game check before any argument is read.
        assertEquals("[Console] &cThis command can only be used in game", run("booster set 2 1h").get(0));
        assertEquals("[Steve] chat: &cThe multiplier &4x &cis invalid", run("chat Steve /booster set x 1h").get(0));
        assertEquals("[Steve] chat: &cThe duration &41y &cis invalid", run("chat Steve /booster set 2 1y").get(0));
        assertTrue(run("chat Steve /booster set 2").get(0).startsWith("[Steve] chat: &cInvalid usage"));
        // Still 5.0 after the failed attempts, so refusals leave the global booster as it was.
        assertEquals(5.0, BoosterCore.getInstance().getBoosterManager().getActiveBooster().getMultiplier());
    }

    @Test
    void stopEndsTheGlobalBoosterAndGivesItBack() {
        // Runs before anyone joins, so nothing is active yet.
        assertEquals("[Console] &cThere isn't an active Booster", run("booster stop").get(0));
        run("join Steve", "op Steve", "booster add Steve 2 1h", "chat Steve /boosters", "click Steve 0");
        assertEquals("[Console] &aYou stopped the active Booster", run("booster stop").get(0));
        assertFalse(BoosterCore.getInstance().getBoosterManager().hasActiveBooster());
        // The stopped booster goes back to Steve as unused.
        assertFalse(boosters("Steve").get(0).isUsed());
    }

    @Test
    void boostersMenuShowsOwnOrAnotherPlayersBoosters() {
        // Only the boosters node is granted, not op, so the node for viewing another player's
        // boosters is tested on its own.
        run("join Steve", "perm Steve booster.command.boosters", "join Alex");
        assertEquals("[Steve] chat: &cYou don't have any Booster, buy one using &b/buy", run("chat Steve /booster boosters").get(0));
        assertEquals("[Console] &cThis command can only be used in game", run("boosters").get(0));

        run("booster add Alex 4 1h");
        // Viewing another player's boosters needs booster.command.boosters.other, which is granted
        // on the next line.
        assertEquals("[Steve] chat: &cYou don't have permission to use this command", run("chat Steve /boosters Alex").get(0));
        run("perm Steve booster.command.boosters.other");
        // Items in another player's menu carry their ID, unlike Steve's own menu.
        assertEquals("[Steve] menu: &bBoosters (9 slots) | 0: ENDER_PEARL &bBooster &7(&bID &30&7) [&bMultiplier : &74.0]",
                run("chat Steve /boosters Alex").get(0));
        assertEquals("[Steve] chat: &cThe player &4Bob &cis not online", run("chat Steve /boosters Bob").get(0));
    }

    @Test
    void clickingABoosterMakesItGlobalOnce() {
        // Alex is op as well so that Alex can open a menu further down.
        run("join Steve", "op Steve", "join Alex", "op Alex", "booster add Steve 2 1h", "booster add Steve 3 1h", "booster add Alex 4 1h",
                "chat Steve /boosters");
        List<String> out = run("click Steve 0");
        assertTrue(out.contains("[Steve] chat: &aBooster activated!"), out::toString);
        assertTrue(out.contains("[Alex] title: &bSteve &7activated a Booster!"), out::toString);
        // The last line is the menu redrawn with slot 0 glowing, marking the active booster.
        assertTrue(out.get(out.size() - 1).contains("0: ENDER_PEARL &bBooster [&bMultiplier : &72.0] (glowing)"), out::toString);

        assertEquals("[Steve] chat: &cThis booster is already Active", run("click Steve 0").get(0));
        assertEquals("[Steve] chat: &cThere is already a Global booster activated", run("click Steve 1").get(0));
        // get(1) skips the menu line that opening prints. A second activation is refused whether
        // it is the same booster, another of Steve's or another player's.
        assertEquals("[Alex] chat: &cThere is already a Global booster activated", run("chat Alex /boosters", "click Alex 0").get(1));
    }

    @Test
    void timerTellsEveryPlayerAboutTheGlobalBooster() throws InterruptedException {
        run("join Steve", "op Steve", "join Alex");
        // With no active booster, each second shows the buy prompt in the action bar.
        assertTrue(second().contains("[Alex] action bar: &7There are no active boosters, buy one using &b/buy"));

        run("chat Steve /booster set 2 1s");
        List<String> active = second();
        // Remaining time may read 1s or 0s depending on timing, so the pattern allows either
        // digit.
        assertTrue(active.stream().anyMatch(line -> line.matches("\\[Alex] action bar: &7Booster Active &7\\(&32.0&7\\) &7by &bSteve&7 remaining time : &3[01]s")), active::toString);
        // A real second passes before the next ticks, so the 1s booster has run out by the wall
        // clock when the timer next runs.
        Thread.sleep(1000);
        List<String> out = second();
        assertTrue(out.contains("[Steve] title: &7The active Booster expired!"), out::toString);
        assertTrue(out.contains("[Alex] title: &7The active Booster expired!"), out::toString);
        // The second after expiry returns to the idle message.
        assertTrue(second().contains("[Alex] action bar: &7There are no active boosters, buy one using &b/buy"));
    }

    @Test
    void playerDataIsWrittenOnQuitAndLoadedOnJoin() {
        run("join Steve", "join Alex", "booster add Steve 2 1h");
        // Taken while Steve is online, since dataFile looks the UUID up through getPlayerExact.
        File steve = dataFile("Steve");
        run("quit Steve");
        assertTrue(steve.exists());

        restart();
        List<String> out = run("join Steve", "op Steve", "chat Steve /boosters");
        // After the restart, join has loaded Steve's booster from the file.
        assertTrue(out.contains("[Steve] menu: &bBoosters (9 slots) | 0: ENDER_PEARL &bBooster [&bMultiplier : &72.0]"), out::toString);

        run("booster remove Steve 0", "quit Steve");
        // With no boosters left, quit deletes the file rather than keeping it.
        assertFalse(steve.exists());
    }

    @Test
    void permissionNodesChainUpToTheWildcard() {
        run("join Steve", "perm Steve booster.command.add");
        // Holding only the add node, the bare /booster is refused, because the root has its own
        // permission, while add itself works.
        assertEquals("[Steve] chat: &cYou don't have permission to use this command", run("chat Steve /booster").get(0));
        assertTrue(run("chat Steve /booster add Steve 2 1h").get(0).startsWith("[Steve] chat: &aYou gave a Booster"));
        assertEquals("[Steve] chat: &cYou don't have permission to use this command", run("chat Steve /booster stop").get(0));

        // booster.* lets stop through as well, so the wildcard sits in that node's parent chain.
        run("perm Steve booster.*");
        assertEquals("[Steve] chat: &cThere isn't an active Booster", run("chat Steve /booster stop").get(0));
    }

    @Test
    void otherPluginsReadTheActiveMultiplier() {
        assertFalse(BoosterCore.getInstance().getBoosterManager().hasActiveBooster());
        run("join Steve", "op Steve", "chat Steve /booster set 2.5 1h");
        assertTrue(BoosterCore.getInstance().getBoosterManager().hasActiveBooster());
        // A fractional multiplier is kept exactly as given.
        assertEquals(2.5, BoosterCore.getInstance().getBoosterManager().getActiveBooster().getMultiplier());
    }
}
