// Stand-in for the maker's API client's reference scope of a JSON reader (ru.ok.android.api.json.JsonReaderContext).
package ru.ok.android.api.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ok.android.commons.util.Promise;

public interface JsonReaderContext {
    @Nullable
    JsonReaderContext getParentContext();

    /** A promise of the value resolved under key, taken before or after it is read. */
    @NonNull
    <T> Promise<T> refer(@NonNull Object key, @NonNull Class<? extends T> cls);

    <T> void resolve(@NonNull Object key, @NonNull Class<? super T> cls, T value);
}
