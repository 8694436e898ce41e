/*
 * Stand-in for the maker's base library (not served): an enum constant's name as a reader sees
 * it, BAN as "Ban" and TEMP_BAN as "Temp Ban".
 */
package me.DorleTo.base.legacy;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class Tools {

    private Tools() {
    }

    public static String getEnumName(Enum<?> constant) {
        return Arrays.stream(constant.name().split("_"))
                .map(word -> word.charAt(0) + word.substring(1).toLowerCase())
                .collect(Collectors.joining(" "));
    }
}
