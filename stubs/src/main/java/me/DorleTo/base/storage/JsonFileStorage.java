/*
 * Stand-in for the maker's base library (not served): keeps a storage as one JSON file, NAME.json,
 * in the plugin's folder, each entry under its key.
 */
package me.DorleTo.base.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonFileStorage implements StorageImplementation {

    /**
     * Nulls are written, so a value stored as null reads back as JSON null, not as missing.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    private File file;
    private JsonObject entries;

    @Override
    public Map<String, JsonObject> open(File folder, String name) {
        file = new File(folder, name + ".json");
        entries = read(file);
        Map<String, JsonObject> saved = new LinkedHashMap<>();
        entries.entrySet().forEach(entry -> saved.put(entry.getKey(), entry.getValue().getAsJsonObject()));
        return saved;
    }

    @Override
    public void save(String key, JsonObject state) {
        entries.add(key, state);
        write(file, entries);
    }

    @Override
    public void remove(String key) {
        entries.remove(key);
        write(file, entries);
    }

    public static JsonObject read(File file) {
        try {
            return file.exists() ? GSON.fromJson(Files.readString(file.toPath()), JsonObject.class) : new JsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void write(File file, JsonObject object) {
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), GSON.toJson(object));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
