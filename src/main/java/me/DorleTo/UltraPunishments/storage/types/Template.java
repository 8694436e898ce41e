/*
 * A stored punishment template with a name, an optional reason, a punishment type, a duration in
 * milliseconds and an icon name. A duration of 0 means permanent. Each setter calls sync() after
 * changing its field. setState restores the fields from the JSON written by getState, and the key
 * carries the id.
 */
package me.DorleTo.UltraPunishments.storage.types;

import com.google.gson.JsonObject;

import java.util.Optional;

import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.storage.Storable;

public class Template extends Storable {

    private int id;
    private String name;
    private String reason;
    private PunishmentType type;
    private long duration;
    /**
     * The icon name is kept apart from the type's own icon in PunishmentType, and it can be
     * changed with setIcon.
     */
    private String icon;

    public Template(int id, String name, String reason, PunishmentType type, long duration, String icon) {
        this.id = id;
        this.name = name;
        this.reason = reason;
        this.type = type;
        this.duration = duration;
        this.icon = icon;
    }
    
    public void remove() {
        destroy();
    }

    public String getName() {
        return name;
    }

    public Optional<String> getReason() {
        return Optional.ofNullable(reason);
    }

    public PunishmentType getType() {
        return type;
    }

    /**
     * Only a duration of exactly 0 counts as permanent; any other value, even a negative one, does
     * not.
     */
    public boolean isPermanent() {
        return duration == 0L;
    }

    public long getDuration() {
        return duration;
    }

    public void setName(String name){
        this.name = name;
        sync();
    }

    public void setType(PunishmentType type){
        this.type = type;
        sync();
    }

    public void setReason(String reason) {
        this.reason = reason;
        sync();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        sync();
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        sync();
    }

    @Override
    public String getKey() {
        return id + "";
    }

    @Override
    public void setKey(String s) {
        this.id = Integer.parseInt(s);
    }

    @Override
    public JsonObject getState() {
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        // A null reason is stored as a JSON null and read back as null.
        object.addProperty("reason", reason);
        object.addProperty("type", type.name());
        object.addProperty("duration", duration);
        object.addProperty("icon", icon);

        return object;
    }

    @Override
    public void setState(JsonObject jsonObject, TechPlugin plugin) {
        this.name = jsonObject.get("name").getAsString();
        this.reason = jsonObject.get("reason").isJsonNull() ? null : jsonObject.get("reason").getAsString();
        this.type = PunishmentType.valueOf(jsonObject.get("type").getAsString());
        this.duration = jsonObject.get("duration").getAsLong();
        // When the JSON has no "icon" key, the current field value is put in and read back. The
        // icon then keeps what the object already held.
        if(jsonObject.get("icon") == null) jsonObject.addProperty("icon", this.icon);
        this.icon = jsonObject.get("icon").getAsString();
    }

    @Override
    public void onMount(TechPlugin techPlugin) {

    }
}
