package me.DorleTo.UltraPunishments.tools;

import java.util.ArrayList;
import java.util.List;

import me.DorleTo.UltraPunishments.storage.types.Template;

/**
 * The stored templates, as a storage's get() lists them.
 */
public class TemplateList extends ArrayList<Template> {

    public TemplateList(List<Template> templates) {
        super(templates);
    }
}
