/*
 * Stand-in for the Spigot API's plugin manager: it enables and disables plugins and says which
 * are enabled.
 */
package org.bukkit.plugin;

import java.util.HashSet;
import java.util.Set;

public class PluginManager {

    private final Set<Plugin> enabled = new HashSet<>();

    public void enablePlugin(Plugin plugin) {
        System.out.println("[Server] Enabling " + plugin.getName());
        enabled.add(plugin);
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
            System.out.println("[Server] Disabled " + plugin.getName());
        }
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return enabled.contains(plugin);
    }
}
