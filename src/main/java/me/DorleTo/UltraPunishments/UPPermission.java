/*
 * Maps each plugin action to the permission node string that is checked on players. For example,
 * BROADCASTER_RECEIVE decides who gets punishment broadcasts. getPermission returns the node to
 * pass to hasPermission.
 */
package me.DorleTo.UltraPunishments;

public enum UPPermission {

    BAN_EXECUTE("ultrapunishments.ban.execute"),
    BAN_REVOKE("ultrapunishments.ban.revoke"),

    MUTE_EXECUTE("ultrapunishments.mute.execute"),
    MUTE_REVOKE("ultrapunishments.mute.revoke"),

    FREEZE_EXECUTE("ultrapunishments.freeze.execute"),
    FREEZE_REVOKE("ultrapunishments.freeze.revoke"),

    KICK_EXECUTE("ultrapunishments.kick.execute"),

    MANAGE_TEMPLATES("ultrapunishments.manage.templates"),
    MANAGE_SETTINGS("ultrapunishments.manage.settings"),
    MANAGE_EXCLUSIONS("ultrapunishments.manage.exclusions"),
    MANAGE_PLAYER_DETAILS("ultrapunishments.access.details"),

    REPORT_RESPOND("ultrapunishments.report.respond"),

    WARNING_EXECUTE("ultrapunishments.warning.execute"),
    WARNING_REVOKE("ultrapunishments.warning.revoke"),

    MUTECHAT_EXECUTE("ultrapunishments.mutechat.execute"),
    MUTECHAT_BYPASS("ultrapunishments.mutechat.bypass"),

    CHATCLEAR_EXECUTE("ultrapunishments.clearchat.execute"),

    BROADCASTER_RECEIVE("ultrapunishments.broadcaster.receive"),

    /**
     * Unlike every other node here, this one does not start with ultrapunishments, so it has to be
     * granted separately from them.
     */
    DISCORDBOT_ADMIN("JustABot.admin"),
    ;

    private final String permission;

    UPPermission(String permissionKey) {
        this.permission = permissionKey;
    }

    public String getPermission() {
        return permission;
    }
}
