/*
 * Registry section "private" holding a single server identifier UUID. A random UUID is in effect
 * until setState loads the stored one, and getState builds an object carrying it under
 * serverIdentifier.
 */
package me.DorleTo.UltraPunishments;

import com.google.gson.JsonObject;

import java.util.UUID;

import me.DorleTo.base.registry.RegistryStorable;

public class PrivateRegistry extends RegistryStorable {

    private UUID serverIdentifier = UUID.randomUUID();

    public PrivateRegistry() {
        super("private");
    }

    @Override
    public void setState(JsonObject registryObject) {
        // Throws if the key is missing, because get returns null, or if the text is not a valid
        // UUID. The stored object must therefore contain a well-formed serverIdentifier.
        serverIdentifier = UUID.fromString(registryObject.get("serverIdentifier").getAsString());
    }

    @Override
    public JsonObject getState() {
        JsonObject registryObject = new JsonObject();
        registryObject.addProperty("serverIdentifier", serverIdentifier.toString());
        return registryObject;
    }

    public UUID getServerIdentifier() {
        return serverIdentifier;
    }

    public void setServerIdentifier(UUID serverIdentifier) {
        this.serverIdentifier = serverIdentifier;
    }
}
