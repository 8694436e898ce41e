package me.DorleTo.UltraPunishments.tools;

import java.util.ArrayList;
import java.util.List;

import me.DorleTo.UltraPunishments.storage.types.Punishment;

/**
 * The stored punishments, as a storage's get() lists them.
 */
public class PunishmentList extends ArrayList<Punishment> {

    public PunishmentList(List<Punishment> punishments) {
        super(punishments);
    }
}
