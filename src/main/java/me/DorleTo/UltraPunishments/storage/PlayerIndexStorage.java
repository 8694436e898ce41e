/*
 * Keeps the store of known players under the "PlayerIndexes" name, adds a new player record and
 * returns every stored record wrapped in a PlayerIndexList.
 */
package me.DorleTo.UltraPunishments.storage;

import java.util.UUID;

import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.tools.PlayerIndexList;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.storage.SimpleStorage;
import me.DorleTo.base.storage.StorageImplementation;

public class PlayerIndexStorage extends SimpleStorage<IndexedPlayer> {

    public PlayerIndexStorage(TechPlugin plugin, Class<? extends StorageImplementation> implementation) {
        super(plugin, "PlayerIndexes", IndexedPlayer.class, implementation, true);
    }

    /**
     * A new player gets the next numeric id, starts as punishable and has no skin texture. The
     * record is handed to create and returned.
     */
    public IndexedPlayer registerPlayer(UUID uuid, String name, String ip) {
        return create(new IndexedPlayer(getNextNumericId(), uuid, name, ip, false, null));
    }

    /**
     * A new PlayerIndexList is built around the records from get() on each call.
     */
    public PlayerIndexList getPlayerIndexes() {
        return new PlayerIndexList(get());
    }

}
