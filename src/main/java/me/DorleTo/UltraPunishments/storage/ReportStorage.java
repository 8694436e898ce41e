/*
 * Keeps stored reports under the "Reports" name and hands them out as a ReportList. A new list is
 * built from get() on every call.
 */
package me.DorleTo.UltraPunishments.storage;

import me.DorleTo.UltraPunishments.storage.types.Report;
import me.DorleTo.UltraPunishments.tools.ReportList;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.storage.SimpleStorage;
import me.DorleTo.base.storage.StorageImplementation;

public class ReportStorage extends SimpleStorage<Report> {

    public ReportStorage(TechPlugin plugin, Class<? extends StorageImplementation> implementation) {
        super(plugin, "Reports", Report.class, implementation, true);
    }

    public ReportList getReports() {
        return new ReportList(get());
    }
}
