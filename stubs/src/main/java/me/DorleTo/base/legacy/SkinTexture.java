/*
 * Stand-in for the maker's base library (not served): a player's skin, known by its texture URL.
 * toString() gives that URL, from which the constructor makes it again.
 */
package me.DorleTo.base.legacy;

public class SkinTexture {

    private final String url;

    public SkinTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
