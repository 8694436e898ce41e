package me.DorleTo.UltraPunishments.tools;

import me.DorleTo.UltraPunishments.storage.PunishmentStorage;
import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.storage.types.Punishment;
import me.DorleTo.UltraPunishments.storage.types.PunishmentType;

/**
 * Builds a Punishment step by step; create() stores a global one dated now under the next numeric
 * id. A duration of 0 makes it permanent (expiry 0), any other expires at now + duration.
 */
public class PunishmentCreator {

    private final PunishmentStorage storage;
    private final IndexedPlayer target;
    private final PunishmentType type;
    private IndexedPlayer issuer;
    private long duration;
    private String reason;

    public PunishmentCreator(PunishmentStorage storage, IndexedPlayer target, PunishmentType type) {
        this.storage = storage;
        this.target = target;
        this.type = type;
    }

    public PunishmentCreator setIssuer(IndexedPlayer issuer) {
        this.issuer = issuer;
        return this;
    }

    public PunishmentCreator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public PunishmentCreator setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public Punishment create() {
        long now = System.currentTimeMillis();
        long expiry = duration == 0L ? 0L : now + duration;
        return storage.create(new Punishment(storage.getNextNumericId(), target, issuer, null, expiry, duration, reason, type, now));
    }
}
