/*
 * A stored report against a target player, with an optional issuer, a server name, a creation
 * time, a message, lines of evidence and a closed flag. The evidence array is saved as one string
 * joined with "<nl>" and split on it when read. Each setter calls sync() after changing its field.
 */
package me.DorleTo.UltraPunishments.storage.types;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.DorleTo.UltraPunishments.storage.StorageController;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.storage.Storable;
import me.DorleTo.base.storage.Stored;

public class Report extends Storable {

    private int id;
    private Stored<IndexedPlayer> target;
    private Stored<IndexedPlayer> issuer;
    private String server;
    private long time;
    private String message;
    private String[] evidence;
    private boolean closed;

    public Report(int id, @Nonnull IndexedPlayer target, @Nullable IndexedPlayer issuer, String server, long time, String message, String[] evidence, boolean closed) {
        this.id = id;
        this.target = target.toStored();
        this.issuer = issuer != null ? issuer.toStored() : Stored.empty();
        this.server = server;
        this.time = time;
        this.message = message;
        this.evidence = evidence;
        this.closed = closed;
    }

    /**
     * Both a null array and an empty array count as no evidence.
     */
    public boolean hasEvidence() {
        return evidence != null && evidence.length != 0;
    }

    public boolean hasMessage() {
        // The text "null" counts as no message, just like a real null.
        return message != null && !message.equals("null");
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

    public String getServer() {
        return server;
    }

    public void setServer(String server){
        this.server = server;
        sync();
    }

    public void setMessage(String str) {
        message = str;
        sync();
    }

    public void setEvidence(String[] evidence){
        this.evidence = evidence;
        sync();
    }

    public String getMessage() {
        return message;
    }

    public String[] getEvidence() {
        return evidence;
    }

    public long getTimeCreated() {
        return time;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed){
        this.closed = closed;
        sync();
    }

    public void remove() {
        destroy();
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
        // The server is written even when null. setState reads a JSON null server as "Local", so a
        // null server is not restored as null.
        object.addProperty("server", server);
        object.addProperty("time", time);
        object.addProperty("message", message);
        // The evidence lines are joined with "<nl>" and every double quote is removed. For
        // example, ["a", "say \"hi\""] becomes "a<nl>say hi". A line that itself contains "<nl>"
        // will be split into two lines when read back.
        object.addProperty("evidence", evidence != null ? String.join("<nl>", evidence).replace("\"", "") : null);
        object.addProperty("closed", closed);

        return object;
    }

    @Override
    public void setState(JsonObject jsonObject, TechPlugin plugin) {
        StorageController api = (StorageController) plugin;

        this.target = api.getPlayerIndexStorage().getStored(jsonObject.get("target").getAsString());
        this.issuer = jsonObject.get("issuer").isJsonNull() ? Stored.empty() : api.getPlayerIndexStorage().getStored(jsonObject.get("issuer").getAsString());

        this.server = jsonObject.get("server").isJsonNull() ? "Local" : jsonObject.get("server").getAsString();
        this.time = jsonObject.get("time").getAsLong();
        this.message = jsonObject.get("message").isJsonNull() ? null : jsonObject.get("message").getAsString();
        // A JSON null gives null evidence; anything else is split on "<nl>" into the array again.
        this.evidence = jsonObject.get("evidence").isJsonNull() ? null : jsonObject.get("evidence").getAsString().split("<nl>");
        this.closed = jsonObject.get("closed").getAsBoolean();
    }

    @Override
    public void onMount(TechPlugin techPlugin) {

    }
}
