/*
 * Gives a JsonReader its reference tracking by forwarding getParentContext, refer and resolve to
 * one context fixed at construction, leaving subclasses to implement only the reading calls.
 */
package ru.ok.android.api.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ok.android.commons.util.Promise;

abstract class BaseContextJsonReader implements JsonReader {
    /**
     * Because the three forwarding methods are final, subclasses cannot send reference lookups
     * anywhere but this context.
     */
    @NonNull
    private final JsonReaderContext context;

    protected BaseContextJsonReader(@NonNull JsonReaderContext context) {
        this.context = context;
    }

    @Nullable
    public final JsonReaderContext getParentContext() {
        return this.context.getParentContext();
    }

    @NonNull
    public final <T> Promise<T> refer(@NonNull Object key, @NonNull Class<? extends T> cls) {
        return this.context.refer(key, cls);
    }

    public final <T> void resolve(@NonNull Object key, @NonNull Class<? super T> cls, T value) {
        this.context.resolve(key, cls, value);
    }
}
