/*
 * Spigot entry class that implements the API by delegating each call to a per-kind storage object.
 * List getters return the storage's current list, and the new* methods build creators bound to the
 * matching storage. onEnable only records the instance, prints a red console notice that this jar
 * is for API access, and disables the plugin again. Other code reaches the API through the static
 * getAPI().
 */
package me.DorleTo.UltraPunishments;

import java.util.Optional;

import me.DorleTo.UltraPunishments.storage.PlayerIndexStorage;
import me.DorleTo.UltraPunishments.storage.PunishmentStorage;
import me.DorleTo.UltraPunishments.storage.ReportStorage;
import me.DorleTo.UltraPunishments.storage.TemplateStorage;
import me.DorleTo.UltraPunishments.storage.WarningStorage;
import me.DorleTo.UltraPunishments.storage.types.IndexedPlayer;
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
import me.DorleTo.base.networking.NServer;
import me.DorleTo.base.networking.SpigotNetworkManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UltraPunishments extends JavaPlugin implements APIEndpoint{

    /**
     * ANSI escape sequence for red. Consoles that honour ANSI show the following text in red,
     * while others print the raw code.
     */
    public static final String ANSI_RED = "\u001B[31m";

    private static APIEndpoint endpoint;
    /**
     * Assigned first in onEnable so that disablePlugin below can be given this instance.
     */
    public static UltraPunishments upunPlugin;
    private PrivateRegistry privateRegistry;
    private PublicRegistry publicRegistry;
    private FormatRegistry formatRegistry;
    private SpigotNetworkManager networkManager;
    private PlayerIndexStorage playerIndexStorage;
    private PunishmentStorage punishmentStorage;
    private TemplateStorage templateStorage;
    private WarningStorage warningStorage;
    private ReportStorage reportStorage;
    
    private static UltraPunishments instance;

    public void onEnable() {
        upunPlugin = this;
        System.err.println(ANSI_RED + "This jar is made for accessing the api of Ultra Permissions");
        System.err.println(ANSI_RED + "and is not intended as a minecraft plugin.");
        System.err.println(ANSI_RED + "Please remove this jar from the plugins folder.");

        // Disables the plugin in the same onEnable call that printed the notice, so it does not
        // stay enabled as a plugin.
        Bukkit.getPluginManager().disablePlugin(upunPlugin);
    }

    public void onDisable() {

    }

    public PublicRegistry getPublicRegistry() {
        return publicRegistry;
    }

    /**
     * Static, so callers need no plugin instance; it returns whatever the endpoint field currently
     * holds.
     */
    public static APIEndpoint getAPI() {
        return endpoint;
    }

    /**
     * Delegates straight to networkManager, so that field must be set before this is called,
     * otherwise a NullPointerException follows.
     */
    public Optional<NServer> getThisServer() {
        return networkManager.getThisServer();
    }

    /**
     * Narrows APIEndpoint's Object return type to SpigotNetworkManager, so Spigot callers need no
     * cast.
     */
    public SpigotNetworkManager getNetworkManager() {
        return networkManager;
    }

    public PunishmentCreator newPunishment(IndexedPlayer target, PunishmentType type) {
        return new PunishmentCreator(punishmentStorage, target, type);
    }

    public TemplateCreator newTemplate(String name, PunishmentType type) {
        return new TemplateCreator(templateStorage, name, type);
    }

    public ReportCreator newReport(IndexedPlayer target, IndexedPlayer submitter, String reason) {
        return new ReportCreator(reportStorage, target, submitter, reason);
    }

    /**
     * The storage builds and returns the warning directly.
     */
    public Warning newWarning(IndexedPlayer target, IndexedPlayer issuer, NServer server, String reason, boolean kick) {
        return warningStorage.newWarning(target, issuer, server, reason, kick);
    }

    /**
     * Returns the list the storage exposes, whereas the Bungee class wraps storage.get() in a new
     * list instead.
     */
    public PlayerIndexList getPlayerIndexes() {
        return playerIndexStorage.getPlayerIndexes();
    }

    public PunishmentList getPunishments() {
        return punishmentStorage.getPunishments();
    }

    public TemplateList getTemplates() {
        return templateStorage.getTemplates();
    }

    public WarningList getWarnings() {
        return warningStorage.getWarnings();
    }

    public ReportList getReports() {
        return reportStorage.getReports();
    }

    public FormatRegistry getFormatRegistry() {
        return formatRegistry;
    }
}
