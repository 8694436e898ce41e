/*
 * Stand-in for the maker's base library (not served): the proxy's side of the network that links
 * its servers. The network itself is not rebuilt; the plugin only builds and hands this out.
 */
package me.DorleTo.base.networking;

import me.DorleTo.base.BungeeTechPlugin;

public class BungeeNetworkManager {

    public BungeeNetworkManager(BungeeTechPlugin plugin) {
    }
}
