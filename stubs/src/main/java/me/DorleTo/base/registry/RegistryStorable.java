/*
 * Stand-in for the maker's base library (not served): one named section of the plugin's
 * registry. Until TechPlugin.loadRegistry has loaded it, sync() saves nothing.
 */
package me.DorleTo.base.registry;

import com.google.gson.JsonObject;

import me.DorleTo.base.TechPlugin;

public abstract class RegistryStorable {

    private final String name;
    private TechPlugin<?> plugin;

    protected RegistryStorable(String name) {
        this.name = name;
    }

    public abstract void setState(JsonObject registryObject);

    public abstract JsonObject getState();

    public String getName() {
        return name;
    }

    public void mount(TechPlugin<?> plugin) {
        this.plugin = plugin;
    }

    public void sync() {
        if (plugin != null) {
            plugin.saveRegistry(this);
        }
    }
}
