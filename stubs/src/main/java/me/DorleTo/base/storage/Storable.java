/*
 * Stand-in for the maker's base library (not served): an entry of a SimpleStorage, saved as the
 * JSON object getState() builds under getKey(). While it is in no storage, sync() and destroy()
 * do nothing.
 */
package me.DorleTo.base.storage;

import com.google.gson.JsonObject;

import me.DorleTo.base.TechPlugin;

public abstract class Storable {

    SimpleStorage<?> storage;

    public abstract String getKey();

    public abstract void setKey(String key);

    public abstract JsonObject getState();

    public abstract void setState(JsonObject jsonObject, TechPlugin<?> plugin);

    public abstract void onMount(TechPlugin<?> plugin);

    public void sync() {
        if (storage != null) {
            storage.save(this);
        }
    }

    public void destroy() {
        if (storage != null) {
            storage.remove(this);
        }
    }
}
