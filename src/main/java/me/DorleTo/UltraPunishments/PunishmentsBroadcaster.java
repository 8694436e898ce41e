/*
 * Sends a punishment announcement to every online player holding the BROADCASTER_RECEIVE node, but
 * only while the public registry's broadcast toggle is on. It keeps the plugin so it can reach
 * that registry.
 */
package me.DorleTo.UltraPunishments;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PunishmentsBroadcaster {

    private UltraPunishments plugin;

    public PunishmentsBroadcaster(UltraPunishments plugin){
        this.plugin = plugin;
    }

    /**
     * @param message: The message that should be broadcasted
     */
    public void broadcastPunishment(String message){
        // The setting is read on every call, so a change made through setBroadcastingPunishments
        // applies to the next broadcast.
        if(plugin.getPublicRegistry().isBroadcastingPunishments()){
            for (Player p : Bukkit.getOnlinePlayers()){
                if(p.hasPermission(UPPermission.BROADCASTER_RECEIVE.getPermission())){
                    p.sendMessage(message);
                }
            }
        }
    }

}
