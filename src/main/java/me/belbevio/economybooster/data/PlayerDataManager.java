/*
 * Caches PlayerData per UUID in memory and persists each entry as a JSON file named after the
 * UUID, inside a "PlayerData" folder. load reads the file or creates fresh data and caches it.
 * unload either writes the file or deletes it, depending on whether any booster is still live,
 * then drops the cache entry. loadPlayers and unloadPlayers apply this to all online players and
 * all cached entries. unloadPlayers always writes.
 */
package me.belbevio.economybooster.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.serializer.PlayerDataSerializer;
import me.belbevio.economybooster.utils.IOUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerDataManager {

    private final Map<UUID, PlayerData> entries = new HashMap<>();

    private final BoosterCore plugin;
    private final Gson gson;
    private final File folder;

    public PlayerDataManager(BoosterCore plugin) {
        this.plugin = plugin;
        // Registering PlayerDataSerializer means the JSON layout comes from that serializer rather
        // than from Gson's reflection over the fields.
        this.gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(PlayerData.class, new PlayerDataSerializer(plugin))
                .create();

        this.folder = new File(this.plugin.getDataFolder(), "PlayerData");
    }

    public BoosterCore getPlugin() {
        return plugin;
    }

    public File getFolder() {
        return folder;
    }

    /**
     * Repeat calls for a loaded UUID return the cached instance without touching disk. The name
     * argument is only used when neither the cache nor the file has the player.
     */
    public PlayerData load(UUID uuid, String name) {
        PlayerData playerData = this.entries.get(uuid);

        if (playerData == null) {
            File file = this.getPlayerFile(uuid);

            if (file.exists()) {
                playerData = this.fromFile(file);
            }else{
                playerData = new PlayerData(this.plugin, uuid, name);
            }

            this.entries.put(uuid, playerData);
        }

        return playerData;
    }

    /**
     * Returns null when the player has not been loaded.
     */
    public PlayerData getPlayerData(UUID uuid) {
        return this.entries.get(uuid);
    }

    /**
     * An unknown UUID yields null, which the overload below ignores.
     */
    public void unload(UUID uuid) {
        this.unload(this.entries.get(uuid));
    }

    public void unload(PlayerData playerData) {
        if (playerData == null) {
            return;
        }

        boolean save = false;

        for (Booster booster : playerData.getBoosters()) {

            // The loop stops at the first booster that is unused or unexpired. For example, [used
            // and expired, unused] sets save to false and then true, then breaks, so the file is
            // written. An empty list leaves save false.
            save = !booster.isUsed() || !booster.expired();
            if (save) {
                break;
            }

        }

        if (save) {
            this.toFile(playerData, this.getPlayerFile(playerData.getUUID()));
        }else{
            File file = this.getPlayerFile(playerData.getUUID());

            if (file.exists()) {
                file.delete();
            }
        }

        this.entries.remove(playerData.getUUID());
    }

    public void loadPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            this.load(player.getUniqueId(), player.getName());
        }
    }

    /**
     * Unlike unload, this writes every cached entry without checking its boosters. It clears the
     * cache afterward.
     */
    public void unloadPlayers() {
        for (PlayerData playerData : this.entries.values()) {
            this.toFile(playerData, this.getPlayerFile(playerData.getUUID()));
        }

        this.entries.clear();
    }

    /**
     * Calling this also creates the data folder if it is missing. The file gets a ".yml" name, but
     * toFile writes Gson JSON into it.
     */
    private File getPlayerFile(UUID uuid) {
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return new File(this.folder, uuid + ".yml");
    }

    /**
     * An I/O failure is rethrown unchecked and propagates out of load.
     */
    private PlayerData fromFile(File file) {
        try (InputStreamReader reader = IOUtils.createReader(file)) {
            return this.gson.fromJson(reader, PlayerData.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void toFile(PlayerData playerData, File file) {
        try (OutputStreamWriter writer = IOUtils.createWriter(file)) {

            writer.write(this.gson.toJson(playerData));

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
