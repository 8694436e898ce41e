/*
 * Stand-in for the Spigot server API's Bukkit facade (the Spigot API is not served): the players
 * online on this server and its plugin manager, all that the plugin calls.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final Collection<Player> onlinePlayers = new ArrayList<>();
    private static final PluginManager pluginManager = new PluginManager();

    private Bukkit() {
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
