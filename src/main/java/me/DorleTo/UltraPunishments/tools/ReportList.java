package me.DorleTo.UltraPunishments.tools;

import java.util.ArrayList;
import java.util.List;

import me.DorleTo.UltraPunishments.storage.types.Report;

/**
 * The stored reports, as a storage's get() lists them.
 */
public class ReportList extends ArrayList<Report> {

    public ReportList(List<Report> reports) {
        super(reports);
    }
}
