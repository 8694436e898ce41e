/*
 * BungeeCord-side implementation of both the public API and StorageController, holding the
 * registries, the per-kind storages and a BungeeNetworkManager. Player and punishment getters wrap
 * storage.get() in a new list on every call. Templates, warnings and reports come from each
 * storage's own list getter. The new* methods hand the storage to a creator. The StorageController
 * getters expose the very same storage objects, so both kinds of caller share one state.
 */
package me.DorleTo.UltraPunishments;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import me.DorleTo.UltraPunishments.storage.PlayerIndexStorage;
import me.DorleTo.UltraPunishments.storage.PunishmentStorage;
import me.DorleTo.UltraPunishments.storage.ReportStorage;
import me.DorleTo.UltraPunishments.storage.StorageController;
import me.DorleTo.UltraPunishments.storage.TemplateStorage;
import me.DorleTo.UltraPunishments.storage.WarningStorage;
import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
import me.DorleTo.UltraPunishments.storage.types.Punishment;
import me.DorleTo.UltraPunishments.storage.types.PunishmentType;
import me.DorleTo.UltraPunishments.storage.types.Warning;
import me.DorleTo.UltraPunishments.tools.PlayerIndexList;
import me.DorleTo.UltraPunishments.tools.PunishmentCreator;
import me.DorleTo.UltraPunishments.tools.PunishmentList;
import me.DorleTo.UltraPunishments.tools.ReportCreator;
import me.DorleTo.UltraPunishments.tools.ReportList;
import me.DorleTo.UltraPunishments.tools.TemplateCreator;
import me.DorleTo.UltraPunishments.tools.TemplateList;
import me.DorleTo.UltraPunishments.tools.WarningList;
import me.DorleTo.base.BungeeTechPlugin;
import me.DorleTo.base.networking.BungeeNetworkManager;
import me.DorleTo.base.networking.NServer;
import me.DorleTo.base.storage.JsonFileStorage;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Plugin;

public class UltraPunishmentsBungee extends BungeeTechPlugin implements APIEndpoint, StorageController {

    /**
     * Static endpoint returned by getAPI(), readable without an instance of this class.
     */
    private static APIEndpoint api;

    private boolean loaded;

    /* Registries */
    private PrivateRegistry privateRegistry;
    private FormatRegistry formatRegistry;

    /* Caches */
    private PlayerIndexStorage playerIndexStorage;
    private PunishmentStorage punishmentStorage;
    private TemplateStorage templateStorage;
    private WarningStorage warningStorage;
    private ReportStorage reportStorage;

    /* Misc */
    private BungeeNetworkManager networkManager;

    public UltraPunishmentsBungee(Plugin plugin) {
        super(plugin);
    }

    @Override
    protected void onEnable() {
        onLoad();
        api = this;
        getBootstrap().getProxy().getScheduler().schedule(getBootstrap(), this::ApplyPunishmentsTask, 1, 1, TimeUnit.SECONDS);
    }

    private void onLoad(){
        privateRegistry = loadRegistry(new PrivateRegistry());
        formatRegistry = loadRegistry(new FormatRegistry());

        // The player indexes come first: the other storages read them when they load.
        playerIndexStorage = new PlayerIndexStorage(this, JsonFileStorage.class);
        punishmentStorage = new PunishmentStorage(this, JsonFileStorage.class);
        templateStorage = new TemplateStorage(this, JsonFileStorage.class);
        warningStorage = new WarningStorage(this, JsonFileStorage.class);
        reportStorage = new ReportStorage(this, JsonFileStorage.class);

        networkManager = new BungeeNetworkManager(this);
        loaded = true;
    }

    /**
     * One pass: disconnects every online player who has an active ban, global or for the server
     * the player is on, with the ban screen.
     */
    private void ApplyPunishmentsTask() {
        PunishmentList punishments = getPunishments();
        for (ProxiedPlayer player : getBootstrap().getProxy().getPlayers()) {
            String server = player.getServer() != null ? player.getServer().getInfo().getName() : null;
            punishments.stream()
                    .filter(p -> p.getType() == PunishmentType.BAN && !p.isExpired())
                    .filter(p -> p.getTarget().get().filter(target -> target.getUuid().equals(player.getUniqueId())).isPresent())
                    .filter(p -> p.isGlobal() || p.getServer().get().equals(server))
                    .findFirst()
                    .ifPresent(ban -> player.disconnect(TextComponent.fromLegacy(banScreen(ban))));
        }
    }

    private String banScreen(Punishment ban) {
        Date date = new Date(ban.getDate());
        String reason = ban.getReason().orElse("");
        if (ban.isPermanent()) {
            return KickFormat.PERMA_BAN.getKickMessage(this, ban.getIssuerName(), reason, ban.getKey(),
                    KickFormat.dateString(date), KickFormat.timeString(date));
        }
        long left = TimeUnit.MILLISECONDS.toSeconds(ban.getLeftDuration());
        String time = String.format("%dd %dh %dm %ds", TimeUnit.SECONDS.toDays(left), TimeUnit.SECONDS.toHours(left) % 24,
                TimeUnit.SECONDS.toMinutes(left) % 60, left % 60);
        return KickFormat.TEMP_BAN.getKickMessage(this, ban.getIssuerName(), reason, time, ban.getKey(),
                KickFormat.dateString(date), KickFormat.timeString(date));
    }

    public static APIEndpoint getAPI() {
        return api;
    }

    @Override
    protected void onDisable() {
        getBootstrap().getProxy().getScheduler().cancel(getBootstrap());
    }

    @Override
    public FormatRegistry getFormatRegistry() {
        return formatRegistry;
    }

    @Override
    public PlayerIndexList getPlayerIndexes() {
        // Builds a new PlayerIndexList around playerIndexStorage.get() on each call, so two calls
        // never return the same list object.
        return new PlayerIndexList(playerIndexStorage.get());
    }

    @Override
    public PunishmentList getPunishments() {
        // Same pattern as getPlayerIndexes: a new PunishmentList object is created around the
        // storage contents on each call.
        return new PunishmentList(punishmentStorage.get());
    }

    @Override
    public TemplateList getTemplates() {
        return templateStorage.getTemplates();
    }

    @Override
    public WarningList getWarnings() {
        return warningStorage.getWarnings();
    }

    @Override
    public ReportList getReports() {
        return reportStorage.getReports();
    }

    @Override
    public BungeeNetworkManager getNetworkManager() {
        // Narrows the interface's Object return type to BungeeNetworkManager.
        return networkManager;
    }

    @Override
    public PunishmentCreator newPunishment(IndexedPlayer target, PunishmentType type) {
        return new PunishmentCreator(punishmentStorage, target, type);
    }

    @Override
    public TemplateCreator newTemplate(String name, PunishmentType type) {
        return new TemplateCreator(templateStorage, name, type);
    }

    @Override
    public Warning newWarning(IndexedPlayer target, IndexedPlayer issuer, NServer server, String reason, boolean kick) {
        // Delegates the same way as the Spigot class.
        return warningStorage.newWarning(target, issuer, server, reason, kick);
    }

    @Override
    public ReportCreator newReport(IndexedPlayer target, IndexedPlayer submitter, String reason) {
        return new ReportCreator(reportStorage, target, submitter, reason);
    }

    @Override
    public PlayerIndexStorage getPlayerIndexStorage() {
        // Returns the same instance that getPlayerIndexes and the creators use, so writes through
        // either path land in one storage.
        return playerIndexStorage;
    }

    @Override
    public PunishmentStorage getPunishmentStorage() {
        return punishmentStorage;
    }

    @Override
    public TemplateStorage getTemplateStorage() {
        return templateStorage;
    }

    @Override
    public WarningStorage getWarningStorage() {
        return warningStorage;
    }

    @Override
    public ReportStorage getReportStorage() {
        return reportStorage;
    }
}
