/*
 * Stand-in for the maker's base library (not served): a server of the network, known by its name.
 */
package me.DorleTo.base.networking;

public class NServer {

    private final String name;

    public NServer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
