/*
 * Restarts the plugin on the same temporary folder to prove that player indexes, punishments,
 * templates, warnings and reports read back with every field. This includes fields changed after
 * creation. Two smaller tests check when a punishment counts as expired and that players sharing
 * an IP are found together.
 */
package me.DorleTo.UltraPunishments;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.storage.types.Punishment;
import me.DorleTo.UltraPunishments.storage.types.PunishmentType;
import me.DorleTo.UltraPunishments.storage.types.Report;
import me.DorleTo.UltraPunishments.storage.types.Template;
import me.DorleTo.UltraPunishments.storage.types.Warning;
import me.DorleTo.base.legacy.SkinTexture;
import me.DorleTo.base.networking.NServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StoredTypesTest {

    @TempDir
    File folder;

    @Test
    void everyStoredTypeReadsBackAfterARestart() {
        UltraPunishmentsBungee plugin = TestProxy.enable(folder);
        UUID steveId = UUID.randomUUID();
        IndexedPlayer steve = plugin.getPlayerIndexStorage().registerPlayer(steveId, "Steve", "10.0.0.1");
        IndexedPlayer alex = plugin.getPlayerIndexStorage().registerPlayer(UUID.randomUUID(), "Alex", null);
        // Changed after registering, so reading back Steve2 and the texture shows that each setter
        // saved the entry again.
        steve.setName("Steve2");
        steve.setUnpunishable(true);
        steve.setSkinTexture(new SkinTexture("http://textures/steve"));

        // Expiry and date must read back to the same millisecond, and the full duration stays one
        // day.
        Punishment ban = plugin.newPunishment(steve, PunishmentType.BAN).setIssuer(alex)
                .setDuration(TimeUnit.DAYS.toMillis(1)).setReason("Hacking").create();
        ban.setServer("lobby");
        // Removed right away, so only the ban remains to be read back.
        plugin.newPunishment(alex, PunishmentType.MUTE).create().remove();
        // With no duration the template is permanent, and its icon comes from the MUTE type, which
        // the read-back expects as PAPER.
        plugin.newTemplate("Spam", PunishmentType.MUTE).setReason("No spam").create();
        // A null issuer reads back as System.
        plugin.newWarning(steve, null, new NServer("lobby"), "Language", true);
        Report flying = plugin.newReport(steve, alex, "Flying").create();
        // Evidence and the closed flag are set after create, so they too must be synced to disk.
        flying.setEvidence(new String[]{"clip 1", "clip 2"});
        flying.setClosed(true);

        UltraPunishmentsBungee restarted = TestProxy.enable(folder);

        // Indexes read back in registration order, Steve first and then Alex.
        IndexedPlayer player = restarted.getPlayerIndexes().get(0);
        assertEquals(steveId, player.getUuid());
        assertEquals("Steve2", player.getName());
        assertEquals("10.0.0.1", player.getIP().get());
        assertTrue(player.isUnpunishable());
        assertEquals("http://textures/steve", player.getSkinTexture().get().getUrl());
        // Alex was registered with a null IP; nulls are written as JSON null, and this one must
        // read back as an absent IP.
        assertFalse(restarted.getPlayerIndexes().get(1).getIP().isPresent());

        List<Punishment> punishments = restarted.getPunishments();
        assertEquals(1, punishments.size());
        Punishment read = punishments.get(0);
        // The punishment points at the index, so the renamed name shows through.
        assertEquals("Steve2", read.getTarget().get().get().getName());
        assertEquals("Alex", read.getIssuerName());
        assertEquals(ban.getExpiry(), read.getExpiry());
        assertEquals(ban.getDate(), read.getDate());
        assertEquals(TimeUnit.DAYS.toMillis(1), read.getFullDuration());
        assertEquals("Hacking", read.getReason().get());
        assertEquals(PunishmentType.BAN, read.getType());
        assertEquals("lobby", read.getServer().get());

        // Found by name, because the default templates are stored alongside it.
        Template spam = restarted.getTemplates().stream().filter(t -> t.getName().equals("Spam")).findFirst().get();
        assertEquals("No spam", spam.getReason().get());
        assertTrue(spam.isPermanent());
        assertEquals("PAPER", spam.getIcon());

        Warning warning = restarted.getWarnings().get(0);
        assertEquals("Steve2", warning.getTarget().get().get().getName());
        assertEquals("System", warning.getIssuerName());
        assertEquals("lobby", warning.getServer().get());
        assertEquals("Language", warning.getReason());
        assertTrue(warning.isKick());

        Report report = restarted.getReports().get(0);
        assertEquals("Steve2", report.getTarget().get().get().getName());
        assertEquals("Alex", report.getIssuerName());
        assertEquals("Flying", report.getMessage());
        assertArrayEquals(new String[]{"clip 1", "clip 2"}, report.getEvidence());
        assertTrue(report.isClosed());
    }

    @Test
    void permanentPunishmentsNeverExpireAndPastExpiriesHave() {
        UltraPunishmentsBungee plugin = TestProxy.enable(folder);
        IndexedPlayer steve = plugin.getPlayerIndexStorage().registerPlayer(UUID.randomUUID(), "Steve", null);

        Punishment permanent = plugin.newPunishment(steve, PunishmentType.BAN).create();
        assertTrue(permanent.isPermanent());
        assertFalse(permanent.isExpired());

        Punishment temporary = plugin.newPunishment(steve, PunishmentType.BAN).setDuration(60_000).create();
        assertFalse(temporary.isPermanent());
        assertFalse(temporary.isExpired());
        temporary.setExpiry(System.currentTimeMillis() - 1);
        assertTrue(temporary.isExpired());
    }

    @Test
    void playersSharingAnIpAreFoundTogether() {
        UltraPunishmentsBungee plugin = TestProxy.enable(folder);
        IndexedPlayer steve = plugin.getPlayerIndexStorage().registerPlayer(UUID.randomUUID(), "Steve", "10.0.0.1");
        plugin.getPlayerIndexStorage().registerPlayer(UUID.randomUUID(), "Alex", "10.0.0.1");
        plugin.getPlayerIndexStorage().registerPlayer(UUID.randomUUID(), "Bob", "10.0.0.2");
        plugin.getPlayerIndexStorage().registerPlayer(UUID.randomUUID(), "Carl", null);

        List<String> names = steve.getPlayersUnderSameIP().stream().map(IndexedPlayer::getName).collect(Collectors.toList());
        // The result includes Steve himself, in registration order.
        assertEquals(List.of("Steve", "Alex"), names);
    }
}
