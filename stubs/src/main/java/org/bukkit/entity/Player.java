/*
 * Stand-in for the Spigot API's online player: the members the plugin calls.
 */
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

public interface Player {

    UUID getUniqueId();

    String getName();

    InetSocketAddress getAddress();

    boolean hasPermission(String permission);

    void sendMessage(String message);
}
