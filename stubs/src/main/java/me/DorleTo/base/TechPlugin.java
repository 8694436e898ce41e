/*
 * Stand-in for the maker's base library (not served): a plugin that holds its host's bootstrap
 * and the folder its data lives in, and loads its registries from registry.json there.
 */
package me.DorleTo.base;

import com.google.gson.JsonObject;

import java.io.File;

import me.DorleTo.base.registry.RegistryStorable;
import me.DorleTo.base.storage.JsonFileStorage;

public abstract class TechPlugin<T> {

    private final T bootstrap;
    private final File dataFolder;

    protected TechPlugin(T bootstrap, File dataFolder) {
        this.bootstrap = bootstrap;
        this.dataFolder = dataFolder;
    }

    protected abstract void onEnable();

    protected abstract void onDisable();

    public T getBootstrap() {
        return bootstrap;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Reads the registry's saved section into it, or saves its defaults when nothing is saved yet.
     * From then on its sync() saves it.
     */
    public <R extends RegistryStorable> R loadRegistry(R registry) {
        JsonObject saved = JsonFileStorage.read(registryFile()).getAsJsonObject(registry.getName());
        if (saved != null) {
            registry.setState(saved);
        }
        registry.mount(this);
        if (saved == null) {
            registry.sync();
        }
        return registry;
    }

    public void saveRegistry(RegistryStorable registry) {
        JsonObject registries = JsonFileStorage.read(registryFile());
        registries.add(registry.getName(), registry.getState());
        JsonFileStorage.write(registryFile(), registries);
    }

    private File registryFile() {
        return new File(dataFolder, "registry.json");
    }
}
