package me.DorleTo.UltraPunishments;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;

import net.md_5.bungee.api.plugin.Plugin;

/**
 * Enables UltraPunishmentsBungee as BungeeBootstrap does, on a Mockito bootstrap whose data
 * folder is the given one.
 */
final class TestProxy {

    private TestProxy() {
    }

    static UltraPunishmentsBungee enable(File dataFolder) {
        Plugin bootstrap = mock(Plugin.class, RETURNS_DEEP_STUBS);
        when(bootstrap.getDataFolder()).thenReturn(dataFolder);
        UltraPunishmentsBungee plugin = new UltraPunishmentsBungee(bootstrap);
        plugin.onEnable();
        return plugin;
    }
}
