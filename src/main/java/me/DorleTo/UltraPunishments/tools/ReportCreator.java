package me.DorleTo.UltraPunishments.tools;

import me.DorleTo.UltraPunishments.storage.ReportStorage;
import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.storage.types.Report;

/**
 * create() stores an open Report made now under the next numeric id; its server and evidence are
 * set on the Report itself.
 */
public class ReportCreator {

    private final ReportStorage storage;
    private final IndexedPlayer target;
    private final IndexedPlayer submitter;
    private final String reason;

    public ReportCreator(ReportStorage storage, IndexedPlayer target, IndexedPlayer submitter, String reason) {
        this.storage = storage;
        this.target = target;
        this.submitter = submitter;
        this.reason = reason;
    }

    public Report create() {
        return storage.create(new Report(storage.getNextNumericId(), target, submitter, null, System.currentTimeMillis(), reason, null, false));
    }
}
