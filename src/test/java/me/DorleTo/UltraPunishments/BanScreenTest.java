/*
 * Checks two proxy features on a plugin enabled over a fresh temporary folder. The first test
 * captures the repeating task that enable schedules and runs it once against five mocked online
 * players. It asserts that only bans that are active and cover the player's current server lead to
 * a disconnect, and that the screen shows issuer, remaining time, reason and id. The second test
 * changes, copies, persists and resets the kick format, re-enabling on the same folder to prove
 * each change was saved.
 */
package me.DorleTo.UltraPunishments;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.storage.types.PunishmentType;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.ArgumentCaptor;

class BanScreenTest {

    @TempDir
    File folder;

    private UltraPunishmentsBungee plugin;

    @Test
    void aPassDisconnectsOnlyPlayersWithAnActiveBanHere() {
        plugin = TestProxy.enable(folder);
        IndexedPlayer admin = index("Admin");
        ProxiedPlayer tempBanned = online("Steve");
        ProxiedPlayer permaBanned = online("Alex");
        ProxiedPlayer expired = online("Bob");
        ProxiedPlayer elsewhere = online("Carl");
        ProxiedPlayer muted = online("Dave");
        // Created first, so it gets id 1. A few milliseconds pass before the task runs, so just
        // under a day remains and the screen shows 0d 23h 59m.
        plugin.newPunishment(index("Steve"), PunishmentType.BAN).setIssuer(admin).setReason("Hacking")
                .setDuration(TimeUnit.DAYS.toMillis(1)).create();
        // No duration means expiry 0, a permanent ban, and no issuer shows as System. Its server
        // is lobby, the one every mocked player is on, so it still applies.
        plugin.newPunishment(index("Alex"), PunishmentType.BAN).create().setServer("lobby");
        // Moving the expiry 1 ms into the past makes this ban expired before the task runs.
        plugin.newPunishment(index("Bob"), PunishmentType.BAN).setDuration(60_000).create()
                .setExpiry(System.currentTimeMillis() - 1);
        // Bound to survival while Carl sits on lobby, so it must not apply here.
        plugin.newPunishment(index("Carl"), PunishmentType.BAN).create().setServer("survival");
        plugin.newPunishment(index("Dave"), PunishmentType.MUTE).create();

        Plugin bootstrap = plugin.getBootstrap();
        // Stubbed on the deep mock before the task runs, because the task takes the online players
        // from the proxy.
        when(bootstrap.getProxy().getPlayers()).thenReturn(List.of(tempBanned, permaBanned, expired, elsewhere, muted));
        ArgumentCaptor<Runnable> task = ArgumentCaptor.forClass(Runnable.class);
        // Enable must have scheduled the check every second after a one-second delay; the captured
        // task is run by hand instead of waiting.
        verify(bootstrap.getProxy().getScheduler()).schedule(eq(bootstrap), task.capture(), eq(1L), eq(1L), eq(TimeUnit.SECONDS));
        task.getValue().run();

        String tempScreen = screen(tempBanned);
        assertTrue(tempScreen.startsWith("You are temporarily banned by Admin from this Server\nthe Ban will expire in 0d 23h 59m"), tempScreen);
        assertTrue(tempScreen.contains("\nHacking\n"), tempScreen);
        assertTrue(tempScreen.contains("Id: 1, Date: "), tempScreen);
        String permaScreen = screen(permaBanned);
        assertTrue(permaScreen.startsWith("You are permanently banned by System from this Server\n\n\n\nId: 2, Date: "), permaScreen);
        for (ProxiedPlayer player : List.of(expired, elsewhere, muted)) {
            verify(player, never()).disconnect(any(BaseComponent.class));
        }
    }

    @Test
    void formatsDefaultChangeResetAndOutliveARestart() {
        plugin = TestProxy.enable(folder);
        FormatRegistry formats = plugin.getFormatRegistry();
        assertEquals("§7You got kicked by §bAdmin:\n§fSpam", KickFormat.KICK.getKickMessage(plugin, "Admin", "Spam"));

        // The & codes become §, {Issuer} and {Reason} are filled in, and the format's lines are
        // joined with a line break.
        formats.setFormat(KickFormat.KICK, new String[]{"&cBye {Issuer}", "{Reason}"});
        assertEquals("§cBye Admin\nSpam", KickFormat.KICK.getKickMessage(plugin, "Admin", "Spam"));
        // The raw format, with its placeholders and & codes, survives a getState/setState round
        // trip.
        FormatRegistry copy = new FormatRegistry();
        copy.setState(formats.getState());
        assertArrayEquals(new String[]{"&cBye {Issuer}", "{Reason}"}, copy.getFormat(KickFormat.KICK));
        UltraPunishmentsBungee restarted = TestProxy.enable(folder);
        assertEquals("§cBye Admin\nSpam", KickFormat.KICK.getKickMessage(restarted, "Admin", "Spam"));

        // The reset is saved as well, so a third enable reads the default back.
        restarted.getFormatRegistry().resetFormat(KickFormat.KICK);
        assertArrayEquals(KickFormat.KICK.getDefaultFormat(), TestProxy.enable(folder).getFormatRegistry().getFormat(KickFormat.KICK));

        Date date = new GregorianCalendar(2026, Calendar.MARCH, 5, 14, 7).getTime();
        assertEquals("05-03-2026", KickFormat.dateString(date));
        assertEquals("14:07", KickFormat.timeString(date));
    }

    /**
     * The UUID comes from the name, so index("Steve") and online("Steve") meet on the same player.
     */
    private IndexedPlayer index(String name) {
        return plugin.getPlayerIndexStorage().registerPlayer(uuid(name), name, null);
    }

    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    private static ProxiedPlayer online(String name) {
        // Deep stubs let the whole getServer().getInfo().getName() chain be stubbed in one call.
        ProxiedPlayer player = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
        when(player.getUniqueId()).thenReturn(uuid(name));
        when(player.getServer().getInfo().getName()).thenReturn("lobby");
        return player;
    }

    private static String screen(ProxiedPlayer player) {
        ArgumentCaptor<BaseComponent> message = ArgumentCaptor.forClass(BaseComponent.class);
        verify(player).disconnect(message.capture());
        return message.getValue().toPlainText();
    }
}
