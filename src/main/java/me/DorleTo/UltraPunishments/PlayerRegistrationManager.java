/*
 * Keeps the player index in step with the players on the server. At construction it visits every
 * online player. For each one it either registers a new entry with UUID, name and IP, or updates
 * the stored name and IP only when they differ.
 */
package me.DorleTo.UltraPunishments;

import java.util.Optional;
import java.util.UUID;

import me.DorleTo.UltraPunishments.storage.PlayerIndexStorage;
import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * @apiNote The listener class is used for IP registration and such
 */

public class PlayerRegistrationManager implements Listener {

    private UltraPunishments plugin;
    private PlayerIndexStorage playerIndexStorage;

    public PlayerRegistrationManager(UltraPunishments plugin, PlayerIndexStorage playerIndexStorage) {
        this.plugin = plugin;
        this.playerIndexStorage = playerIndexStorage;

        for (Player all: Bukkit.getOnlinePlayers()){
            addPlayerIndex(all, all.getAddress().getAddress().getHostAddress());
        }
    }

    private void addPlayerIndex(Player p, String ip) {
        UUID uuid = p.getUniqueId();
        String playerName = p.getName();
        // The lookup goes through the plugin's index list, while new entries are written straight
        // into the storage passed to the constructor.
        Optional<IndexedPlayer> search = plugin.getPlayerIndexes().get(p);

        if(!search.isPresent()){
            playerIndexStorage.registerPlayer(uuid, playerName, ip);
        }else {
            IndexedPlayer player = search.get();

            if (!player.getName().equals(playerName)){
                player.setName(playerName);
            }

            // An absent IP counts as a change, so a player indexed without an address gets one
            // here.
            if (!player.getIP().isPresent() || !player.getIP().get().equals(ip)) {
                player.setIP(ip);
            }
        }
    }

    @EventHandler
    public void addIndex(PlayerLoginEvent e) {
        addPlayerIndex(e.getPlayer(), e.getAddress().getHostAddress());
    }

}
