/*
 * The three kinds of punishment. Each kind holds a display word in the past tense, an icon name
 * and the permissions needed to apply it and to lift it.
 */
package me.DorleTo.UltraPunishments.storage.types;

import me.DorleTo.UltraPunishments.UPPermission;
import me.DorleTo.base.legacy.Tools;

public enum PunishmentType {

    /**
     * Each constant passes, in order, the past-tense label, the icon name and the permissions to
     * execute and to revoke.
     */
    FREEZE("Frozen", "ICE", UPPermission.FREEZE_EXECUTE, UPPermission.FREEZE_REVOKE),
    MUTE("Muted", "PAPER", UPPermission.MUTE_EXECUTE, UPPermission.MUTE_REVOKE),
    BAN("Banned", "OAK_DOOR", UPPermission.BAN_EXECUTE, UPPermission.BAN_REVOKE);

    private final String pastTense;
    private final String icon;
    private final UPPermission executePermission;
    private final UPPermission revokePermission;

    PunishmentType(String pastTense, String icon, UPPermission executePermission, UPPermission revokePermission) {
        this.pastTense = pastTense;
        this.icon = icon;
        this.executePermission = executePermission;
        this.revokePermission = revokePermission;
    }

    public String getName() {
        return Tools.getEnumName(this);
    }

    public String getIcon() {
        return icon;
    }

    public String getPastTense() {
        return pastTense;
    }

    public UPPermission getExecutePermission() {
        return executePermission;
    }

    public UPPermission getRevokePermission() {
        return revokePermission;
    }
}
