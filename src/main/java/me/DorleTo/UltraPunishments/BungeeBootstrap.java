/*
 * The plugin's main class on BungeeCord (bungee.yml): it starts UltraPunishmentsBungee on enable
 * and stops it on disable.
 */
package me.DorleTo.UltraPunishments;

import net.md_5.bungee.api.plugin.Plugin;

public class BungeeBootstrap extends Plugin {

    private UltraPunishmentsBungee plugin;

    @Override
    public void onEnable() {
        plugin = new UltraPunishmentsBungee(this);
        plugin.onEnable();
    }

    @Override
    public void onDisable() {
        plugin.onDisable();
    }
}
