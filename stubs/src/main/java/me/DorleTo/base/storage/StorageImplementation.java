/*
 * Stand-in for the maker's base library (not served): where a storage keeps its entries, each a
 * JSON object under its key.
 */
package me.DorleTo.base.storage;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

public interface StorageImplementation {

    /**
     * Opens the storage of that name in the folder and returns every entry saved in it.
     */
    Map<String, JsonObject> open(File folder, String name);

    void save(String key, JsonObject state);

    void remove(String key);
}
