/*
 * Checks that enable publishes the plugin as the static API and seeds three default templates only
 * once across restarts. It also checks that the server identifier and the report cooldown are kept
 * on disk.
 */
package me.DorleTo.UltraPunishments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import me.DorleTo.UltraPunishments.storage.types.Template;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BungeeStartTest {

    @TempDir
    File folder;

    @Test
    void enableServesTheApiWithTheDefaultTemplatesAndIdentifierOnce() {
        UltraPunishmentsBungee plugin = TestProxy.enable(folder);
        // Set before re-enabling, so the later read shows the value was saved.
        plugin.loadRegistry(new PublicRegistry()).setReportCooldown(60);

        assertSame(plugin, UltraPunishmentsBungee.getAPI());
        List<String> defaults = List.of("Hacking 1. Offense", "Hacking 2. Offense", "Swearing");
        assertEquals(defaults, plugin.getTemplates().stream().map(Template::getName).collect(Collectors.toList()));

        // A second enable on the same folder must find the defaults rather than add them again.
        UltraPunishmentsBungee restarted = TestProxy.enable(folder);
        assertEquals(defaults, restarted.getTemplates().stream().map(Template::getName).collect(Collectors.toList()));
        assertEquals(plugin.loadRegistry(new PrivateRegistry()).getServerIdentifier(),
                restarted.loadRegistry(new PrivateRegistry()).getServerIdentifier());
        assertEquals(60, restarted.loadRegistry(new PublicRegistry()).getReportCooldown());
    }
}
