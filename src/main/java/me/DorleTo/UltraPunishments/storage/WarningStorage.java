/*
 * Keeps warnings under the "Warnings" name, creates new warnings and returns all of them as a
 * WarningList.
 */
package me.DorleTo.UltraPunishments.storage;

import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.storage.types.Warning;
import me.DorleTo.UltraPunishments.tools.WarningList;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.networking.NServer;
import me.DorleTo.base.storage.SimpleStorage;
import me.DorleTo.base.storage.StorageImplementation;

public class WarningStorage extends SimpleStorage<Warning> {

    public WarningStorage(TechPlugin plugin, Class<? extends StorageImplementation> implementation) {
        super(plugin, "Warnings", Warning.class, implementation, true);
    }

    /**
     * A new warning gets the next numeric id and the current time in milliseconds, and it starts
     * as not seen. A null server makes the warning keep no server name.
     */
    public Warning newWarning(IndexedPlayer target, IndexedPlayer issuer, NServer server, String reason, boolean kick) {
        return create(new Warning(getNextNumericId(), target, issuer, server, System.currentTimeMillis(), reason, false, kick));
    }

    public WarningList getWarnings(){
        return new WarningList(get());
    }

}
