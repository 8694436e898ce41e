/*
 * Stand-in for the maker's base library (not served): a Spigot server's link to its network. The
 * network that would name this server is not rebuilt, so this server stays unnamed.
 */
package me.DorleTo.base.networking;

import java.util.Optional;

public class SpigotNetworkManager {

    public Optional<NServer> getThisServer() {
        return Optional.empty();
    }
}
