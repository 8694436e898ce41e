package me.DorleTo.UltraPunishments.tools;

import java.util.ArrayList;
import java.util.List;

import me.DorleTo.UltraPunishments.storage.types.Warning;

/**
 * The stored warnings, as a storage's get() lists them.
 */
public class WarningList extends ArrayList<Warning> {

    public WarningList(List<Warning> warnings) {
        super(warnings);
    }
}
