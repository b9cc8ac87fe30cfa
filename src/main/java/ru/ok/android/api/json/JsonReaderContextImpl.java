/*
 * Keeps promise keepers by key so a value can be referred to before or after it is resolved: refer
 * and resolve both go through getOrCreateKeeper, so whichever call comes first creates the keeper
 * and the other finds it. Lookups use only this context's own map; the parent is returned, never
 * consulted.
 */
package ru.ok.android.api.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import ru.ok.android.commons.util.Promise;

final class JsonReaderContextImpl implements JsonReaderContext {
    /**
     * Keys match by equals and hashCode; entries are never removed, so each keeper lives as long
     * as the context.
     */
    private final HashMap<Object, Promise.Keeper<Object>> keepers;
    private final JsonReaderContext parentContext;

    public JsonReaderContextImpl() {
        this(null);
    }

    public JsonReaderContextImpl(@Nullable JsonReaderContext parentContext) {
        this.keepers = new HashMap<>();
        this.parentContext = parentContext;
    }

    @Nullable
    public JsonReaderContext getParentContext() {
        return this.parentContext;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public <T> Promise<T> refer(@NonNull Object key, @NonNull Class<? extends T> cls) {
        return (Promise<T>) getOrCreateKeeper(key).promise;
    }

    public <T> void resolve(@NonNull Object key, @NonNull Class<? super T> cls, T value) {
        getOrCreateKeeper(key).set(value);
    }

    @NonNull
    private Promise.Keeper<Object> getOrCreateKeeper(@NonNull Object key) {
        Promise.Keeper<Object> keeper = this.keepers.get(key);
        if (keeper != null) {
            return keeper;
        }
        keeper = new Promise.Keeper<>();
        this.keepers.put(key, keeper);
        return keeper;
    }
}
