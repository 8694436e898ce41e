/*
 * Defines the contract that both the Spigot and Bungee entry classes fulfil. The read accessors
 * return list wrappers over stored players, punishments, templates, warnings and reports. The new*
 * factories either start a creator bound to the matching storage or, for warnings, produce the
 * result directly. Callers reach an instance through the static getAPI() on either implementation.
 */
package me.DorleTo.UltraPunishments;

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

public interface APIEndpoint {

     PlayerIndexList getPlayerIndexes();
     PunishmentList getPunishments();
     TemplateList getTemplates();
     WarningList getWarnings();
     ReportList getReports();
     /**
      * Declared as Object so that each platform can return its own manager type. The Spigot class
      * narrows it to SpigotNetworkManager and the Bungee class narrows it to BungeeNetworkManager.
      */
     Object getNetworkManager();
     PunishmentCreator newPunishment(IndexedPlayer target, PunishmentType type);
     TemplateCreator newTemplate(String name, PunishmentType type);
     /**
      * Unlike the other new* methods, this returns a finished Warning instead of a creator.
      */
     Warning newWarning(IndexedPlayer target, IndexedPlayer issuer, NServer server, String reason, boolean kick);
     ReportCreator newReport(IndexedPlayer target, IndexedPlayer submitter, String reason);
     FormatRegistry getFormatRegistry();

}
