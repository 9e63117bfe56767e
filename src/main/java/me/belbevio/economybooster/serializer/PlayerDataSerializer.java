/*
 * Converts PlayerData to and from a JSON object with the keys "UUID", "Name" and "Boosters". Each
 * booster is written as "Owner", "Multiplier", "Duration" and "CreationDate". Serializing drops
 * boosters that are both used and expired. Deserializing rebuilds each booster with its stored
 * creation date and needs the plugin instance passed in at construction. This pairing is what the
 * data manager registers with its Gson instance.
 */
package me.belbevio.economybooster.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.data.PlayerData;

public class PlayerDataSerializer implements JsonSerializer<PlayerData>, JsonDeserializer<PlayerData> {

    private final BoosterCore plugin;

    public PlayerDataSerializer(BoosterCore plugin) {
        this.plugin = plugin;
    }

    public BoosterCore getPlugin() {
        return plugin;
    }

    @Override
    public JsonElement serialize(PlayerData playerData, Type type, JsonSerializationContext context) {

        JsonObject data = new JsonObject();

        data.add("UUID", new JsonPrimitive(playerData.getUUID().toString()));
        data.add("Name", new JsonPrimitive(playerData.getName()));

        JsonArray boosters = new JsonArray();

        for (Booster booster : playerData.getBoosters()) {

            // This filter matches PlayerData.check, so pruned boosters never reach disk even if
            // the in-memory list still holds them.
            if (booster.isUsed() && booster.expired()) {
                continue;
            }

            JsonObject boosterData = new JsonObject();
            boosterData.add("Owner", new JsonPrimitive(booster.getOwner()));
            boosterData.add("Multiplier", new JsonPrimitive(booster.getMultiplier()));
            boosterData.add("Duration", new JsonPrimitive(booster.getDuration()));
            // The creation date is stored alongside the duration so it can be passed back to the
            // five-argument Booster constructor when reading.
            boosterData.add("CreationDate", new JsonPrimitive(booster.getCreationDate()));

            boosters.add(boosterData);
        }

        data.add("Boosters", boosters);

        return data;
    }

    @Override
    public PlayerData deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Every key read below must be present. A missing key makes get return null, and the next
        // getAs call then throws.
        JsonObject data = element.getAsJsonObject();

        UUID uuid = UUID.fromString(data.get("UUID").getAsString());
        String name = data.get("Name").getAsString();

        // Boosters are collected in a HashSet, so their order in the file is not guaranteed to
        // survive. Entries that Booster.equals treats as equal collapse into one.
        Set<Booster> boosters = new HashSet<>();

        JsonArray boostersData = data.getAsJsonArray("Boosters");

        for (JsonElement jsonElement : boostersData) {
            JsonObject boosterData = jsonElement.getAsJsonObject();

            String owner = boosterData.get("Owner").getAsString();
            double multiplier = boosterData.get("Multiplier").getAsDouble();
            long duration = boosterData.get("Duration").getAsLong();
            long creationDate = boosterData.get("CreationDate").getAsLong();

            // Unlike the command path, this uses the constructor that takes the saved creation
            // date instead of starting a new booster.
            boosters.add(new Booster(this.plugin, owner, multiplier, duration, creationDate));
        }

        return new PlayerData(this.plugin, uuid, name, boosters);
    }
}
