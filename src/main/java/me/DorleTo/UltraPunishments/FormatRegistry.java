/*
 * Registry entry meant to hold the message lines for each KickFormat. KickFormat.getKickMessage
 * reads it through getFormat, and resetFormat and setFormat are the write side.
 */
package me.DorleTo.UltraPunishments;

import java.util.Map;

import me.DorleTo.base.registry.RegistryStorable;
import me.DorleTo.dependencies.gson.JsonObject;

public class FormatRegistry extends RegistryStorable {

    /**
     * Keyed by KickFormat, with each value being the array of message lines for that format.
     */
    private Map<KickFormat, String[]> formats;

    public FormatRegistry() {
        super("");
    }


    /**
     * This overload takes the bundled gson JsonObject and overrides nothing, unlike the
     * com.google.gson variant below.
     */
    public void setState(JsonObject registryObject) {

    }

    @Override
    public void setState(com.google.gson.JsonObject registryObject) {

    }

    @Override
    public com.google.gson.JsonObject getState() {
        return null;
    }

    public String[] getFormat(KickFormat format){
        return null;
    }

    public void resetFormat(KickFormat format){

    }


    public void setFormat(KickFormat format, String[] msg){

    }
}
