/*
 * Keeps boolean feature flags in a key-value storage as 1 or 0, falling back to subclass defaults.
 * getDefault defines which features exist, and process is called after each stored change.
 */
package ru.pelraro.notify.core.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;
import java.util.Map;

import ru.pelraro.libverify.platform.storage.KeyValueStorage;

public abstract class FeaturesBase {
    protected final KeyValueStorage storage;

    public FeaturesBase(@NonNull KeyValueStorage storage) {
        this.storage = storage;
    }

    @NonNull
    protected abstract Map<String, Boolean> getDefault();

    protected abstract void process(@NonNull String feature, boolean state);

    /**
     * Unlisted features throw. A stored 1 means enabled and any other integer disabled, e.g. 2
     * gives false. With nothing stored, the default applies.
     */
    public boolean isEnabled(@NonNull String feature) {
        final Boolean defaultValue = getDefault().get(feature);
        if (defaultValue == null) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Feature %s is not defined", feature));
        }

        final Integer value = storage.getIntegerValue(feature, null);
        return value == null ? defaultValue : (value == 1);
    }

    public void set(@NonNull String feature, @Nullable Boolean enabled) {
        // A null state leaves both storage and process untouched.
        if (enabled == null) {
            return;
        }
        storage.putValue(feature, enabled ? 1 : 0);
        process(feature, enabled);
    }

    /**
     * Clears only keys known to getDefault, so isEnabled returns defaults afterwards; process is
     * not called.
     */
    public void reset() {
        for (Map.Entry<String, Boolean> entry : getDefault().entrySet()) {
            storage.removeValue(entry.getKey());
        }
    }
}
