/*
 * Lists the punishment screens, each with default lines and the placeholder tokens it accepts.
 * getKickMessage fetches the current lines for a constant from the endpoint's FormatRegistry and
 * substitutes the caller's values into the tokens by position. It then joins the lines with
 * newlines and passes the result through Text.color. dateString and timeString produce text that
 * callers can supply for {PunishmentDate} and {PunishmentTime}.
 */
package me.DorleTo.UltraPunishments;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import me.DorleTo.base.visual.Text;

public enum KickFormat {

    TEMP_BAN(new String[]{
            "§7You are §ctemporarily §7banned by §b{Issuer} §7from this Server",
            "§7the Ban will expire in §6{Time}",
            "",
            "§f{Reason}",
            "",
            "§7Id: §f{Id}§7, Date: §e{PunishmentDate} {PunishmentTime}"
    }, "{Issuer}", "{Reason}", "{Time}", "{Id}", "{PunishmentDate}", "{PunishmentTime}"),

    PERMA_BAN(new String[]{
            "§7You are §cpermanently §7banned by §b{Issuer} §7from this Server",
            "",
            "§f{Reason}",
            "",
            "§7Id: §f{Id}§7, Date: §e{PunishmentDate} {PunishmentTime}"
    }, "{Issuer}", "{Reason}", "{Id}", "{PunishmentDate}", "{PunishmentTime}"),

    WARNING(new String[]{
            "§7You got warned by §b{Issuer}:",
            "§f{Reason}"
    }, "{Issuer}", "{Reason}", "{Id}"),

    KICK(new String[]{
            "§7You got kicked by §b{Issuer}:",
            "§f{Reason}",
    }, "{Issuer}", "{Reason}");

    private final String[] defaultFormat;
    /**
     * Order matters, because getKickMessage pairs the i-th token here with the i-th value passed
     * in.
     */
    private final String[] placeholders;

    KickFormat(String[] defaultFormat, String... placeholders) {
        this.defaultFormat = defaultFormat;
        this.placeholders = placeholders;
    }

    public String[] getPlaceholders() {
        return placeholders;
    }

    /**
     * Callers must pass at least as many values as getPlaceholders() returns, in the same order.
     * Fewer values throw ArrayIndexOutOfBoundsException, and extra values are ignored. For
     * example, KICK with ("Admin", "Spam") turns "§f{Reason}" into "§fSpam". WARNING still needs a
     * third value for {Id}, even though its default lines never contain that token, so that
     * replace does nothing.
     */
    public String getKickMessage(APIEndpoint plugin, String... values) {
        List<String> format = Arrays.asList(plugin.getFormatRegistry().getFormat(this));

        int i = 0;
        for (String placeholder : getPlaceholders()) {
            String value = values[i];
            // Null lines are dropped on every pass, so a stored format containing null entries
            // still joins without error.
            format = format.stream()
                    .filter(Objects::nonNull)
                    .map(s -> s.replace(placeholder, value))
                    .collect(Collectors.toList());
            i++;
        }
        // Joining with a newline puts each entry on its own line of the screen, and the empty
        // strings in the defaults become blank lines.
        return Text.color(String.join("\n", format));
    }

    public String[] getDefaultFormat() {
        return defaultFormat;
    }

    public static String dateString(Date date){
        // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is ever shared. It uses the JVM's default time zone.
        return new SimpleDateFormat("dd-MM-yyy").format(date);
    }

    public static String timeString(Date date){
        return new SimpleDateFormat("HH:mm").format(date);
    }

}
