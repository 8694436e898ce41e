/*
 * Registry entry holding the message lines for each KickFormat. KickFormat.getKickMessage
 * reads it through getFormat, and resetFormat and setFormat are the write side.
 */
package me.DorleTo.UltraPunishments;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.EnumMap;
import java.util.Map;

import me.DorleTo.base.registry.RegistryStorable;

public class FormatRegistry extends RegistryStorable {

    private static final Gson GSON = new Gson();

    /**
     * Keyed by KickFormat, with each value being the array of message lines for that format.
     */
    private Map<KickFormat, String[]> formats = new EnumMap<>(KickFormat.class);

    public FormatRegistry() {
        super("");
    }


    @Override
    public void setState(JsonObject registryObject) {
        for (KickFormat format : KickFormat.values()) {
            if (registryObject.has(format.name())) {
                formats.put(format, GSON.fromJson(registryObject.get(format.name()), String[].class));
            }
        }
    }

    @Override
    public JsonObject getState() {
        JsonObject registryObject = new JsonObject();
        for (KickFormat format : KickFormat.values()) {
            registryObject.add(format.name(), GSON.toJsonTree(getFormat(format)));
        }
        return registryObject;
    }

    public String[] getFormat(KickFormat format){
        return formats.getOrDefault(format, format.getDefaultFormat());
    }

    public void resetFormat(KickFormat format){
        formats.remove(format);
        sync();
    }


    public void setFormat(KickFormat format, String[] msg){
        formats.put(format, msg);
        sync();
    }
}
