/*
 * Stand-in for the maker's base library (not served): a reference to a stored entry by its key,
 * holding the entry when it is there.
 */
package me.DorleTo.base.storage;

import java.util.Optional;

public class Stored<T extends Storable> {

    private static final Stored<?> EMPTY = new Stored<>(null, null);

    private final String key;
    private final T value;

    public Stored(T value) {
        this(value.getKey(), value);
    }

    Stored(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Storable> Stored<T> empty() {
        return (Stored<T>) EMPTY;
    }

    public String getKey() {
        return key;
    }

    public Optional<T> get() {
        return Optional.ofNullable(value);
    }

    public boolean isPresent() {
        return value != null;
    }
}
