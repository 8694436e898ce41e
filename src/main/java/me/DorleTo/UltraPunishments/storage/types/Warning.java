/*
 * A stored warning against a target player, with an optional issuer and server, a creation time, a
 * reason, a seen flag and a kick flag. Players are saved by their index keys and looked up again
 * in setState through the plugin as a StorageController. Setters call sync() after changing a
 * field.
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

public class Warning extends Storable{

    private int id;
    private Stored<IndexedPlayer> target;
    private Stored<IndexedPlayer> issuer;
    private String server;
    private long time;
    private String reason;
    /**
     * seen and kick can only be given in the constructor or read from storage; only seen has a
     * setter.
     */
    private boolean seen;
    private boolean kick;

    public Warning(int id, @Nonnull IndexedPlayer target, @Nullable IndexedPlayer issuer, NServer server, long time, String reason, boolean seen, boolean kick) {
        this.id = id;
        this.target = target.toStored();
        this.issuer = issuer != null ? issuer.toStored() : Stored.empty();
        // The server is kept only by name, and a null server leaves the field null.
        this.server = server != null ? server.getName() : null;
        this.time = time;
        this.reason = reason;
        this.seen = seen;
        this.kick = kick;
    }

    /**
     * This returns the issuer's name, or "System" when the reference is empty.
     */
    public String getIssuerName(){
        return getIssuer().get().map(IndexedPlayer::getName).orElse("System");
    }

    public void remove() {
        destroy();
    }

    public long getTimeCreated() {
        return time;
    }

    public Stored<IndexedPlayer> getTarget() {
        return target;
    }

    public boolean hasIssuer() {
        return issuer.isPresent();
    }

    public Stored<IndexedPlayer> getIssuer() {
        return issuer;
    }

    public Optional<String> getServer() {
        return Optional.ofNullable(server);
    }

    public void setServer(String server) {
        this.server = server;
        sync();
    }

    public void setReason(String text){
        this.reason = text;
        sync();
    }

    public String getReason() {
        return reason;
    }

    public boolean isSeen() {
        return seen;
    }

    public boolean isKick() {
        return kick;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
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
        object.addProperty("target", target.getKey());
        object.addProperty("issuer", issuer.getKey());
        // The "server" key is written only when a server name exists.
        if(server != null) object.addProperty("server", server);
        object.addProperty("time", time);
        object.addProperty("reason", reason);
        object.addProperty("seen", seen);
        object.addProperty("kick", kick);

        return object;
    }

    @Override
    public void setState(JsonObject jsonObject, TechPlugin plugin) {
        StorageController api = (StorageController) plugin;

        this.target = api.getPlayerIndexStorage().getStored(jsonObject.get("target").getAsString());
        this.issuer = jsonObject.get("issuer").isJsonNull() ? Stored.empty() : api.getPlayerIndexStorage().getStored(jsonObject.get("issuer").getAsString());

        this.server = jsonObject.has("server") ? jsonObject.get("server").getAsString() : null;
        this.time = jsonObject.get("time").getAsLong();
        // A JSON null reason is read back as an empty string, so getReason never returns null for
        // a loaded warning.
        this.reason = jsonObject.get("reason").isJsonNull() ? "" : jsonObject.get("reason").getAsString();
        this.seen = jsonObject.get("seen").getAsBoolean();
        // A record with no "kick" key loads as not kicking.
        this.kick = jsonObject.has("kick") && jsonObject.get("kick").getAsBoolean();
    }

    @Override
    public void onMount(TechPlugin techPlugin) {

    }
}
