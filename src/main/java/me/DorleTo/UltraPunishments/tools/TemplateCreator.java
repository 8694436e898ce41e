package me.DorleTo.UltraPunishments.tools;

import me.DorleTo.UltraPunishments.storage.TemplateStorage;
import me.DorleTo.UltraPunishments.storage.types.PunishmentType;
import me.DorleTo.UltraPunishments.storage.types.Template;

/**
 * Builds a Template step by step; create() stores it under the next numeric id with the type's
 * icon. A duration of 0 makes it permanent.
 */
public class TemplateCreator {

    private final TemplateStorage storage;
    private final String name;
    private final PunishmentType type;
    private long duration;
    private String reason;

    public TemplateCreator(TemplateStorage storage, String name, PunishmentType type) {
        this.storage = storage;
        this.name = name;
        this.type = type;
    }

    public TemplateCreator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TemplateCreator setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public Template create() {
        return storage.create(new Template(storage.getNextNumericId(), name, reason, type, duration, type.getIcon()));
    }
}
