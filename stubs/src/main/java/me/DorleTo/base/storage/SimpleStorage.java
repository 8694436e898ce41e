/*
 * Stand-in for the maker's base library (not served): the entries of one type saved under a name.
 * When constructed it loads every saved entry: each is allocated without its constructor, given
 * its key and saved state, then mounted.
 */
package me.DorleTo.base.storage;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.DorleTo.base.TechPlugin;

import org.objenesis.ObjenesisStd;

public class SimpleStorage<T extends Storable> {

    private final TechPlugin<?> plugin;
    private final StorageImplementation storage;
    private final Map<String, T> entries = new LinkedHashMap<>();

    public SimpleStorage(TechPlugin<?> plugin, String name, Class<T> type, Class<? extends StorageImplementation> implementation, boolean loadOnStart) {
        this.plugin = plugin;
        try {
            this.storage = implementation.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the storage " + name, e);
        }
        Map<String, JsonObject> saved = storage.open(plugin.getDataFolder(), name);
        if (loadOnStart) {
            ObjenesisStd objenesis = new ObjenesisStd();
            saved.forEach((key, state) -> {
                T entry = objenesis.newInstance(type);
                entry.setKey(key);
                entry.setState(state, plugin);
                mount(entry);
            });
        }
    }

    public List<T> get() {
        return new ArrayList<>(entries.values());
    }

    /**
     * The entry under that key, or an empty reference that still names the key.
     */
    public Stored<T> getStored(String key) {
        return new Stored<>(key, entries.get(key));
    }

    public int getNextNumericId() {
        return entries.keySet().stream().filter(key -> key.matches("\\d+")).mapToInt(Integer::parseInt).max().orElse(0) + 1;
    }

    public T create(T entry) {
        mount(entry);
        save(entry);
        return entry;
    }

    private void mount(T entry) {
        entry.storage = this;
        entries.put(entry.getKey(), entry);
        entry.onMount(plugin);
    }

    void save(Storable entry) {
        storage.save(entry.getKey(), entry.getState());
    }

    void remove(Storable entry) {
        entries.remove(entry.getKey());
        storage.remove(entry.getKey());
        entry.storage = null;
    }
}
