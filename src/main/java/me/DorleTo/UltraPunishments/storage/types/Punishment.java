/*
 * A stored punishment linking a target player to an optional issuer, with an optional server name,
 * a type, a reason and times in milliseconds. An expiry of 0 marks it as permanent; any other
 * value is an absolute end time compared against the clock. Players are kept as Stored references
 * and saved as their index keys. setState resolves those keys again through the player store. Each
 * setter calls sync() after changing its field.
 */
package me.DorleTo.UltraPunishments.storage.types;

import com.google.gson.JsonObject;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.DorleTo.UltraPunishments.storage.StorageController;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.networking.NServer;
import me.DorleTo.base.storage.Storable;
import me.DorleTo.base.storage.Stored;

public class Punishment extends Storable {

    private int id;
    /**
     * The issuer is Stored.empty() when no player issued the punishment. getIssuerName then
     * reports "System".
     */
    private Stored<IndexedPlayer> target;
    private Stored<IndexedPlayer> issuer;
    /**
     * A null server means the punishment is global (see isGlobal).
     */
    private String server;
    private long expiry;
    private long duration;
    private long date;
    private String reason;
    private PunishmentType type;

    public Punishment(int id, @Nonnull IndexedPlayer target, @Nullable IndexedPlayer issuer, @Nullable NServer server, long expiry, long duration, String reason, PunishmentType type, long date) {
        this.id = id;
        this.target = target.toStored();
        this.issuer = issuer != null ? issuer.toStored() : Stored.empty();
        this.server = server != null ? server.getName() : null;
        this.expiry = expiry;
        this.duration = duration;
        this.reason = reason;
        this.type = type;
        this.date = date;
    }

    /**
     * This gives the remaining time, for example expiry 10000 at time 4000 leaves 6000. The result
     * turns negative once the expiry has passed. A permanent punishment gives minus the current
     * time, so callers should check isPermanent first.
     */
    public long getLeftDuration(){
        return expiry - System.currentTimeMillis();
    }

    public boolean isPermanent() {
        return expiry == 0L;
    }

    /**
     * A permanent punishment is never expired. Any other one is expired once its expiry is
     * strictly before the current time.
     */
    public boolean isExpired() {
        return !isPermanent() && expiry < System.currentTimeMillis();
    }

    public void remove() {
        destroy();
    }

    public boolean hasReason() {
        return getReason().isPresent();
    }

    public boolean hasIssuer() {
        return getIssuer().isPresent();
    }

    public Stored<IndexedPlayer> getTarget() {
        return target;
    }

    public Stored<IndexedPlayer> getIssuer(){
        return issuer;
    }

    public String getIssuerName(){
        return getIssuer().get().map(IndexedPlayer::getName).orElse("System");
    }

    public Optional<String> getServer() {
        return Optional.ofNullable(server);
    }

    public void setServer(String serverName) {
        this.server = serverName;

        sync();
    }

    public boolean isGlobal() {
        return server == null;
    }

    public long getExpiry() {
        return expiry;
    }

    public long getFullDuration() {
        return duration;
    }

    public void setDuration(long duration){
        this.duration = duration;
        sync();
    }

    public Optional<String> getReason() {
        return Optional.ofNullable(reason);
    }

    public PunishmentType getType() {
        return type;
    }

    public long getDate() {
        return date;
    }

    public void setExpiry(long expiry){
        this.expiry = expiry;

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

    public void setReason(String newReason) {
        this.reason = newReason;
        sync();
    }

    public void setType(PunishmentType newType) {
        this.type = newType;
        sync();
    }

    @Override
    public JsonObject getState() {
        JsonObject o = new JsonObject();
        o.addProperty("target", target.getKey());
        o.addProperty("issuer", issuer.getKey());
        // The "server" key is left out for global punishments, and setState reads a missing key
        // back as null.
        if(server != null) o.addProperty("server", server);
        o.addProperty("expiry", expiry);
        o.addProperty("duration", duration);

        // A null reason is written as a JSON null, and setState turns that back into null.
        o.addProperty("reason", reason);
        o.addProperty("type", type.name());
        
        o.addProperty("date", date);

        return o;
    }

    @Override
    public void setState(JsonObject jsonObject, TechPlugin plugin) {
        StorageController api = (StorageController) plugin;

        this.target = api.getPlayerIndexStorage().getStored(jsonObject.get("target").getAsString());
        // A JSON null issuer becomes an empty reference. Any other issuer key is looked up in the
        // player store.
        this.issuer = jsonObject.get("issuer").isJsonNull() ? Stored.empty() : api.getPlayerIndexStorage().getStored(jsonObject.get("issuer").getAsString());

        this.server = jsonObject.has("server") ? jsonObject.get("server").getAsString() : null;
        this.expiry = jsonObject.get("expiry").getAsLong();
        this.duration = jsonObject.get("duration").getAsLong();
        this.reason = jsonObject.get("reason").isJsonNull() ? null : jsonObject.get("reason").getAsString();
        this.type = PunishmentType.valueOf(jsonObject.get("type").getAsString());
        // When a record has no "date" key, the current field value is put into the JSON and read
        // back. The date then keeps whatever value the object already held.
        if(jsonObject.get("date") == null) jsonObject.addProperty("date", date);
        this.date = jsonObject.get("date").getAsLong();

        // The server names "local" and "bungeecord", in any case, are turned into null, which
        // makes those punishments global.
        if(server != null &&(server.equalsIgnoreCase("local") || server.equalsIgnoreCase("bungeecord"))) {
            this.server = null;
        }
    }

    @Override
    public void onMount(TechPlugin techPlugin) {

    }
}
