/*
 * Registry section "public" holding server-wide toggles: punishment broadcasts, report
 * announcements, IP punishments, and the report cooldown in seconds. Every setter assigns the
 * value first and then calls the base class's sync(). setState reads back the same keys that
 * getState writes.
 */
package me.DorleTo.UltraPunishments;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import me.DorleTo.base.registry.RegistryStorable;

public class PublicRegistry extends RegistryStorable {

    private boolean broadcastPunishments;
    private boolean announceReports = true;
    private boolean ipPunishments = true;
    /**
     * Measured in seconds; the constructor sets it to 300 (5 minutes converted by TimeUnit).
     */
    private long reportCooldown;

    public PublicRegistry() {
        super("public");

        reportCooldown = TimeUnit.MINUTES.toSeconds(5);
        broadcastPunishments = true;
    }


    @Override
    public void setState(JsonObject registryObject) {
        announceReports = registryObject.get("announceReports").getAsBoolean();
        ipPunishments = registryObject.get("ipPunishments").getAsBoolean();
        // The key is spelled reportCooldown to match getState. announceReports, ipPunishments and
        // reportCooldown must all be present, otherwise get returns null and the call throws.
        reportCooldown = registryObject.get("reportCooldown").getAsLong();

        // When the key is missing, the current value is written into the object first (true from
        // the constructor, unless a setter has changed it). The read below therefore never sees
        // null, and the object gains the key.
        if(registryObject.get("broadcastPunishments") == null){
            registryObject.addProperty("broadcastPunishments", broadcastPunishments);
        }
        broadcastPunishments = registryObject.get("broadcastPunishments").getAsBoolean();
    }

    @Override
    public JsonObject getState() {
        JsonObject registryObject = new JsonObject();
        registryObject.addProperty("announceReports", announceReports);
        registryObject.addProperty("ipPunishments", ipPunishments);
        registryObject.addProperty("reportCooldown", reportCooldown);
        registryObject.addProperty("broadcastPunishments", broadcastPunishments);
        return registryObject;
    }

    public boolean isAnnouncingReports() {
        return announceReports;
    }

    public void setAnnouncingReports(boolean announceReports) {
        this.announceReports = announceReports;
        // The assignment comes before sync() so that sync sees the new value; every setter below
        // follows this same order.
        sync();
    }

    public boolean isBroadcastingPunishments() {
        return broadcastPunishments;
    }

    public void setBroadcastingPunishments(boolean broadcastPunishments) {
        this.broadcastPunishments = broadcastPunishments;
        sync();
    }

    public boolean isIpPunishments() {
        return ipPunishments;
    }

    public void setIpPunishments(boolean ipPunishments) {
        this.ipPunishments = ipPunishments;
        sync();
    }

    public long getReportCooldown() {
        return reportCooldown;
    }

    public void setReportCooldown(long reportCooldown) {
        this.reportCooldown = reportCooldown;
        sync();
    }
}
