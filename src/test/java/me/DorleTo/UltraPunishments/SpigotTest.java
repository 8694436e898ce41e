/*
 * Covers the Spigot side. Enabling the jar as a plugin must print a three-line red notice to
 * standard error and leave the plugin disabled. PlayerRegistrationManager must keep one index per
 * UUID, updating the name and address when the same player logs in again.
 */
package me.DorleTo.UltraPunishments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;

import me.DorleTo.UltraPunishments.storage.PlayerIndexStorage;
import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpigotTest {

    @Test
    void enablingPrintsTheNoticeAndDisablesThePlugin() {
        // Standard error is swapped for a buffer and restored in finally, so later tests get the
        // real stream even if enabling throws.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        UltraPunishments plugin = new UltraPunishments();
        try {
            System.setErr(new PrintStream(printed, true));
            Bukkit.getPluginManager().enablePlugin(plugin);
        } finally {
            System.setErr(err);
        }

        // Compared line by line, so the notice must be exactly these three lines with nothing else
        // printed.
        assertEquals(List.of(
                UltraPunishments.ANSI_RED + "This jar is made for accessing the api of Ultra Permissions",
                UltraPunishments.ANSI_RED + "and is not intended as a minecraft plugin.",
                UltraPunishments.ANSI_RED + "Please remove this jar from the plugins folder."),
                printed.toString().lines().toList());
        assertFalse(Bukkit.getPluginManager().isPluginEnabled(plugin));
    }

    @Test
    void loginIndexesThePlayerAndKeepsNameAndAddressCurrent(@TempDir File folder) throws Exception {
        PlayerIndexStorage storage = TestProxy.enable(folder).getPlayerIndexStorage();
        // The mocked plugin reads the indexes from the live storage on each call, so the manager
        // sees what the first login stored.
        UltraPunishments spigot = mock(UltraPunishments.class);
        when(spigot.getPlayerIndexes()).thenAnswer(invocation -> storage.getPlayerIndexes());
        PlayerRegistrationManager manager = new PlayerRegistrationManager(spigot, storage);
        UUID uuid = UUID.randomUUID();

        // The stored address is the event's, not the player's wildcard address on port 0.
        // getByAddress takes the host name as given, without a lookup.
        manager.addIndex(new PlayerLoginEvent(player(uuid, "Steve"), InetAddress.getByAddress("home.test", new byte[]{10, 0, 0, 1})));
        manager.addIndex(new PlayerLoginEvent(player(uuid, "Steve2"), InetAddress.getByAddress("work.test", new byte[]{10, 0, 0, 2})));

        // The second login with the same UUID must update the entry, not add another.
        List<IndexedPlayer> players = storage.get();
        assertEquals(1, players.size());
        assertEquals("Steve2", players.get(0).getName());
        assertEquals("10.0.0.2", players.get(0).getIP().get());
    }

    private static Player player(UUID uuid, String name) {
        Player player = mock(Player.class);
        when(player.getUniqueId()).thenReturn(uuid);
        when(player.getName()).thenReturn(name);
        when(player.getAddress()).thenReturn(new InetSocketAddress(0));
        return player;
    }
}
