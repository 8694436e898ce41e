/*
 * Stand-in for the maker's base library (not served): a plugin on BungeeCord, whose folder is the
 * bootstrap plugin's data folder.
 */
package me.DorleTo.base;

import net.md_5.bungee.api.plugin.Plugin;

public abstract class BungeeTechPlugin extends TechPlugin<Plugin> {

    protected BungeeTechPlugin(Plugin bootstrap) {
        super(bootstrap, bootstrap.getDataFolder());
    }
}
