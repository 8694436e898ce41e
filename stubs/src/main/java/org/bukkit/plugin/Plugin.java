/*
 * Stand-in for the Spigot API's plugin: what the server calls on it.
 */
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    void onEnable();

    void onDisable();
}
