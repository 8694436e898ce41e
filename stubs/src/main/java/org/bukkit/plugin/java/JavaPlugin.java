/*
 * Stand-in for the Spigot API's base class of a plugin's main class. Its name is the main class's
 * simple name, which is the name plugin.yml gives it here.
 */
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
