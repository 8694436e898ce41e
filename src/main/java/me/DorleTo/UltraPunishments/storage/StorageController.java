/*
 * Gives access to the five record stores. The record types cast the plugin to this interface, so
 * the plugin must implement it.
 */
package me.DorleTo.UltraPunishments.storage;

public interface StorageController {

    PlayerIndexStorage getPlayerIndexStorage();

    PunishmentStorage getPunishmentStorage();

    TemplateStorage getTemplateStorage();

    WarningStorage getWarningStorage();

    ReportStorage getReportStorage();

}
