/*
 * Declares the plugin's configurable player messages, each pairing a delivery type with text.
 * Every message is a SpecialMessageSetting registered through the inherited register call while
 * the field initializers run. On load, each setting reads two subkeys, Type and Message, under its
 * path. If the path is absent, it writes the default into the config instead. If the type name is
 * invalid, it logs the problem and falls back to the default.
 */
package me.belbevio.economybooster.settings;

import me.belbevio.economybooster.config.IConfig;
import me.belbevio.economybooster.settings.defaults.special.MessageType;
import me.belbevio.economybooster.settings.defaults.special.SpecialMessage;

import org.bukkit.plugin.Plugin;

public class Messages extends SimpleSettings<Messages.SpecialMessageSetting> {

    public Messages(Plugin plugin, String path) {
        super(plugin, path);
    }

    public final Setting<SpecialMessage> NO_BOOSTER = this.register(new SpecialMessageSetting("Messages.NoBooster",
            new SpecialMessage(MessageType.ACTION_BAR, "&7There are no active boosters, buy one using &b/buy")));

    public final Setting<SpecialMessage> BOOSTER_ACTIVATE = this.register(new SpecialMessageSetting("Messages.BoosterActivate",
            new SpecialMessage(MessageType.TITLE, "&b{name} &7activated a Booster!")));

    public final Setting<SpecialMessage> BOOSTER_ACTIVE = this.register(new SpecialMessageSetting("Messages.BoosterActive",
            new SpecialMessage(MessageType.ACTION_BAR, "&7Booster Active &7(&3{booster}&7) &7by &b{owner}&7 remaining time : &3{remaining_time}")));

    public final Setting<SpecialMessage> BOOSTER_EXPIRED = this.register(new SpecialMessageSetting("Messages.BoosterExpired",
            new SpecialMessage(MessageType.TITLE, "&7The active Booster expired!")));

    /**
     * Being a non-static inner class lets load reach the enclosing Messages instance's getPlugin
     * for logging.
     */
    public class SpecialMessageSetting extends SimpleSetting<SpecialMessage> {

        public SpecialMessageSetting(String path, SpecialMessage defaultSetting) {
            super(path, defaultSetting);
        }

        @Override
        public void load(IConfig config) {
              // Only the parent path is checked, so a present section with a missing Message key
              // still takes the first branch.
              if (config.contains(this.getPath())) {
                  try {
                      // MessageType.valueOf is exact and case-sensitive, so a Type of "title" or
                      // "BOSSBAR" throws IllegalArgumentException.
                      this.loaded = new SpecialMessage(MessageType.valueOf(config.getString(this.getPath() + ".Type")), config.getString(this.getPath() + ".Message"));
                  } catch (IllegalArgumentException e) {
                      getPlugin().getLogger().severe("Invalid SpecialMessage, using default value... (" + this.getPath() + ")");
                      this.loaded = this.getDefault();
                  }
              } else {
                  // Both subkeys are written so that a later save exposes the same structure this
                  // branch reads back.
                  config.set(this.getPath() + ".Type", this.getDefault().getType().name());
                  config.set(this.getPath() + ".Message", this.getDefault().getMessage());
                  this.loaded = this.getDefault();
              }
        }
    }
}
