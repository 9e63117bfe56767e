/*
 * Opens an inventory menu listing a player's boosters: either the caller's own or, with an extra
 * permission, another online player's, labelled with IDs that the remove command accepts. Building
 * the menu drops used, expired boosters from the stored list. Clicking an item activates that
 * booster globally if none is running, broadcasts it and rebuilds the menu.
 */
package me.belbevio.economybooster.commands.defaults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.belbevio.economybooster.BoosterCore;
import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.commands.CommandArgs;
import me.belbevio.economybooster.commands.ICommand;
import me.belbevio.economybooster.data.PlayerData;
import me.belbevio.economybooster.utils.Permissions;
import me.belbevio.economybooster.utils.Utils;
import me.belbevio.economybooster.utils.variables.BoosterVariables;
import me.belbevio.economybooster.utils.variables.Variable;

import org.bukkit.entity.Player;

import us.swiftex.custominventories.actions.ClickAction;
import us.swiftex.custominventories.icons.Icon;
import us.swiftex.custominventories.icons.NormalIcon;
import us.swiftex.custominventories.inventories.CustomInventory;
import us.swiftex.custominventories.utils.CustomItem;
import us.swiftex.custominventories.utils.LocalVariable;
import us.swiftex.custominventories.utils.Size;
import us.swiftex.custominventories.utils.viewer.ItemViewer;

public class BoostersCommand extends ICommand {

    public BoostersCommand(BoosterCore plugin) {
        super(plugin, "boosters");
        this.setPermission(Permissions.BOOSTERS_COMMAND);
        // Only players can run it, because the menu is opened for the command sender.
        this.setOnlyInGame(true);
    }

    @Override
    public String getUsage() {
        return super.getUsage() + " &3(player)";
    }

    @Override
    public void onCommand(CommandArgs args) {
        if (args.length == 0) {
            Player player = args.getPlayer();
            PlayerData playerData = this.getPlugin().getDataManager().load(player.getUniqueId(), player.getName());
            playerData.check();

            if (playerData.getBoosters().isEmpty()) {
                player.sendMessage(Utils.color("&cYou don't have any Booster, buy one using &b/buy"));
            } else {
                this.createInventory(playerData, false).openInventory(player);
            }

        } else {
            // Viewing someone else's boosters needs a second permission; the menu then opens for
            // the sender rather than the target, with ID labels shown.
            if (Permissions.BOOSTERS_OTHER_COMMAND.hasPermission(args.getSender())) {
                Player player = args.getPlayer(0);
                if (player == null) {
                    args.sendMessage("&cThe player &4" + args.getString(0) + " &cis not online");
                    return;
                }

                PlayerData playerData = this.getPlugin().getDataManager().load(player.getUniqueId(), player.getName());
                playerData.check();

                if (playerData.getBoosters().isEmpty()) {
                    args.sendMessage("&cThat player doesn't have any Booster");
                } else {
                    this.createInventory(playerData, true).openInventory(args.getPlayer());
                }

            } else {
                args.sendMessage(getPermissionMessage());
            }
        }
    }

    private CustomInventory createInventory(final PlayerData playerData, final boolean show) {
        List<Icon> icons = new ArrayList<>();

        // Counts only the boosters that are kept, so each ID equals the booster's index in the
        // list after pruning: with [A used and expired, B, C], A is removed and B and C get IDs 0
        // and 1, their new indices.
        int position = 0;

        Iterator<Booster> iterator = playerData.getBoosters().iterator();
        while (iterator.hasNext()) {
            final Booster booster = iterator.next();

            // Removal goes through the iterator so the stored list can be changed while it is
            // being walked.
            if (booster.isUsed() && booster.expired()) {
                iterator.remove();
                continue;
            }

            // Each icon starts from a clone of the configured item, and its lore is replaced with
            // a new list holding the same lines, so this item's lore list is its own.
            CustomItem customItem = this.getPlugin().getSettings().INVENTORY_ITEM.get().clone();
            customItem.setLore(new ArrayList<>(customItem.getLore()));

            customItem.setItemGlow(booster.isActive()); // Enchants the item if the booster is in use

            if (show) {
                // The label is appended to the configured name, or used alone when that name is
                // null.
                customItem.setName(customItem.getName() == null ? "&7(&bID &3" + (position++) + "&7)" : customItem.getName() + " &7(&bID &3" + (position++) + "&7)");
            }

            // Each booster variable becomes a local variable on this item, and its replacement is
            // computed from the booster captured in this iteration rather than from the viewer.
            for (final Variable<Booster> variable : BoosterVariables.getVariables()) {
                customItem.registerLocalVariable(new LocalVariable() {
                    @Override
                    public String getText() {
                        return variable.getName();
                    }

                    @Override
                    public String getReplacement(Player player) {
                        return variable.getReplacement(booster);
                    }
                });
            }

            icons.add(new NormalIcon(customItem).addClickAction(new ClickAction() {
                @Override
                public void execute(Player player) {
                    // Checks run in order: this booster already active, then any other global
                    // booster running, and only then activation.
                    if (booster.isActive()) {
                        player.sendMessage(Utils.color("&cThis booster is already Active"));
                    } else if (BoostersCommand.this.getPlugin().getBoosterManager().hasActiveBooster()) {
                        player.sendMessage(Utils.color("&cThere is already a Global booster activated"));
                    } else {
                        // setActiveBooster starts the booster's clock, so its time begins now.
                        BoostersCommand.this.getPlugin().getBoosterManager().setActiveBooster(booster);
                        player.sendMessage(Utils.color("&aBooster activated!"));

                        /*
                          Send message when the booster is activated
                         */
                        BoostersCommand.this.getPlugin().getMessages().BOOSTER_ACTIVATE.get().broadcast(booster, player);

                        // The menu is rebuilt and reopened with the same player data and label
                        // mode, so the activated item now shows its glow.
                        BoostersCommand.this.createInventory(playerData, show).openInventory(player);
                    }
                }
            }));

        }

        // The viewer is sized from the icon count, and its first view is returned.
        return new ItemViewer(Size.fit(icons.size()).getSize(), icons, "&bBoosters").getView(0);
    }
}
