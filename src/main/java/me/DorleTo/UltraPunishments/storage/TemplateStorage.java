/*
 * Keeps punishment templates under the "Templates" name. The first time the store is built with no
 * templates, it is filled with three default templates through TemplateCreator. Templates are
 * always returned as a list sorted by name.
 */
package me.DorleTo.UltraPunishments.storage;

import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import me.DorleTo.UltraPunishments.storage.types.PunishmentType;
import me.DorleTo.UltraPunishments.storage.types.Template;
import me.DorleTo.UltraPunishments.tools.TemplateCreator;
import me.DorleTo.UltraPunishments.tools.TemplateList;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.storage.SimpleStorage;
import me.DorleTo.base.storage.StorageImplementation;

public class TemplateStorage extends SimpleStorage<Template> {

    public TemplateStorage(TechPlugin plugin, Class<? extends StorageImplementation> implementation) {
        super(plugin, "Templates", Template.class, implementation, true);

        // The defaults are added only when the store is empty. Once the server staff delete or
        // rename them, they are not created again while at least one template remains.
        if (getTemplates().size() == 0) {
            new TemplateCreator(this, "Hacking 1. Offense", PunishmentType.BAN)
                    .setDuration(TimeUnit.HOURS.toMillis(24))
                    .setReason("Client Modifications are not allowed")
                    .create();

            // Unlike the other two defaults, no duration is set here. The second-offence ban gets
            // whatever TemplateCreator uses when setDuration is never called.
            new TemplateCreator(this, "Hacking 2. Offense", PunishmentType.BAN)
                    .setReason("Client Modifications are not allowed")
                    .create();

            new TemplateCreator(this, "Swearing", PunishmentType.MUTE)
                    .setDuration(TimeUnit.HOURS.toMillis(6))
                    .setReason("Swearing is not tolerated")
                    .create();
        }
    }

    public TemplateList getTemplates() {
        TemplateList list = new TemplateList(get());
        // The list is sorted by exact, case-sensitive name order. For example, "Hacking 1.
        // Offense" comes before "Swearing", and "Zeta" would come before "alpha".
        list.sort(Comparator.comparing(Template::getName));

        return list;
    }

}
