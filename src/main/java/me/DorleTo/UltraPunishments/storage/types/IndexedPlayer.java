/*
 * A stored player record: the UUID, last name, optional IP, an unpunishable flag and an optional
 * skin texture. Each setter writes the field and then calls sync(). The numeric id is not part of
 * the JSON state; it is the storage key. onMount gives the record the plugin as a
 * StorageController, so it can search the player store for accounts linked to this one.
 */
package me.DorleTo.UltraPunishments.storage.types;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import me.DorleTo.UltraPunishments.storage.StorageController;
import me.DorleTo.base.TechPlugin;
import me.DorleTo.base.legacy.SkinTexture;
import me.DorleTo.base.storage.Storable;
import me.DorleTo.base.storage.Stored;

public class IndexedPlayer extends Storable {

    /**
     * This field stays null until onMount runs, so getPlayersUnderSameIP works only on mounted
     * records.
     */
    private StorageController controller;

    private int id;
    private UUID uuid;
    private String playerName;
    private String ip;
    private boolean unpunishable;
    private SkinTexture skinTexture;

    public IndexedPlayer(int id, UUID uuid, String playerName, String ip, boolean unpunishable, SkinTexture skinTexture) {
        this.id = id;
        this.uuid = uuid;
        this.playerName = playerName;
        this.ip = ip;
        this.unpunishable = unpunishable;
        this.skinTexture = skinTexture;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return playerName;
    }

    public void setName(String name) {
        this.playerName = name;
        sync();
    }

    public Optional<String> getIP() {
        return Optional.ofNullable(ip);
    }

    public void setIP(String ip) {
        this.ip = ip;
        sync();
    }

    public boolean isUnpunishable() {
        return unpunishable;
    }

    public void setUnpunishable(boolean unpunishable) {
        this.unpunishable = unpunishable;
        sync();
    }

    /**
     * A record matches on an equal name, or on an equal IP when both IPs are non-null. The result
     * includes this player's own record. A player with no IP is matched by name alone.
     */
    public List<IndexedPlayer> getPlayersUnderSameIP() {
         return controller.getPlayerIndexStorage().get().stream().filter(index -> index.playerName.equals(playerName) || ip != null && index.ip != null && ip.equals(index.ip)).collect(Collectors.toList());
    }

    public void setSkinTexture(SkinTexture skinTexture) {
        // The texture is replaced and synced only when none is stored yet or the URL differs. The
        // URLs are compared ignoring case, so a change in case alone is skipped. When a texture is
        // already stored, the argument must not be null.
        if(this.skinTexture == null || !this.skinTexture.getUrl().equalsIgnoreCase(skinTexture.getUrl())) {
            this.skinTexture = skinTexture;
            sync();
        }
    }

    public Optional<SkinTexture> getSkinTexture() {
        return Optional.ofNullable(skinTexture);
    }

    @Override
    public String getKey() {
        // The key is the id written in decimal, so id 42 gives "42"; setKey parses it back.
        return id + "";
    }

    @Override
    public void setKey(String s) {
        this.id = Integer.parseInt(s);
    }

    @Override
    public JsonObject getState() {
        JsonObject object = new JsonObject();
        object.addProperty("uuid", uuid.toString());
        object.addProperty("playerName", playerName);
        if(ip != null) {
            object.addProperty("ip", ip);
        }

        // The unpunishable flag is stored under the key "prevent", and setState reads it from that
        // same key.
        object.addProperty("prevent", unpunishable);
        if(skinTexture != null) object.addProperty("skull", skinTexture.toString());

        return object;
    }

    @Override
    public void setState(JsonObject jsonObject, TechPlugin<?> plugin) {
        this.uuid = UUID.fromString(jsonObject.get("uuid").getAsString());
        this.playerName = jsonObject.get("playerName").getAsString();
        // The "ip" and "skull" keys are written only when a value exists. When a key is missing,
        // the field is set back to null.
        this.ip = jsonObject.has("ip") ? jsonObject.get("ip").getAsString() : null;
        this.unpunishable = jsonObject.get("prevent").getAsBoolean();
        this.skinTexture = jsonObject.has("skull") ? new SkinTexture(jsonObject.get("skull").getAsString()) : null;
    }

    @Override
    public void onMount(TechPlugin techPlugin) {
        this.controller = (StorageController) techPlugin;
    }
    
    public Stored<IndexedPlayer> toStored(){
        return new Stored<>(this);
    }
}
