/*
 * Indexed players, with a lookup by an online Bukkit player's UUID.
 */
package me.DorleTo.UltraPunishments.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;

import org.bukkit.entity.Player;

/**
 * The indexed players, as the storage's get() lists them.
 */
public class PlayerIndexList extends ArrayList<IndexedPlayer> {

    public PlayerIndexList(List<IndexedPlayer> players) {
        super(players);
    }

    /**
     * Scans in list order for the first entry with that UUID and returns empty if none matches; it
     * is an overload beside ArrayList.get(int).
     */
    public Optional<IndexedPlayer> get(Player player) {
        return stream().filter(index -> index.getUuid().equals(player.getUniqueId())).findFirst();
    }
}
