/*
 * Stand-in for the maker's base library (not served): turns the '&' colour codes of a text into
 * Minecraft's.
 */
package me.DorleTo.base.visual;

import net.md_5.bungee.api.ChatColor;

public final class Text {

    private Text() {
    }

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
