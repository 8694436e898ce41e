/*
 * Stand-in for the Spigot API's marker for classes that handle events.
 */
package org.bukkit.event;

public interface Listener {
}
