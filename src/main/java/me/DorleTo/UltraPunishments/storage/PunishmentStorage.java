/*
 * Keeps stored punishments under the "Punishments" name and hands them out as a PunishmentList.
 * The list is built from get() on every call, so there is no cached list here.
 */
package me.DorleTo.UltraPunishments.storage;

import me.DorleTo.UltraPunishments.storage.types.Punishment;
import me.DorleTo.UltraPunishments.tools.PunishmentList;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.storage.SimpleStorage;
import me.DorleTo.base.storage.StorageImplementation;

public class PunishmentStorage extends SimpleStorage<Punishment> {

    public PunishmentStorage(TechPlugin plugin, Class<? extends StorageImplementation> implementation) {
        super(plugin, "Punishments", Punishment.class, implementation, true);
    }

    public PunishmentList getPunishments(){
        return new PunishmentList(get());
    }

}
