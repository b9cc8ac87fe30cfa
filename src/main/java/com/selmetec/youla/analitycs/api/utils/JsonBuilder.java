/*
 * Collects analytics parameters into one JSONObject through chained append calls and hands that
 * object out with build(). A failed put is logged with Timber and skipped rather than thrown, so a
 * chain always runs to its end.
 */
package com.selmetec.youla.analitycs.api.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonBuilder {
    private final JSONObject jsonObject;

    public JsonBuilder() {
        jsonObject = new JSONObject();
    }

    /**
     * If org.json rejects the pair, for example a non-finite number, it is dropped and only the
     * value is logged.
     */
    public JsonBuilder append(@NonNull String name, @NonNull Object value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            Timber.e("error when appending parameter : %s", value);
        }
        return this;
    }

    /**
     * Null elements are skipped, so ["a", null, "b"] is stored as ["a","b"], and an empty
     * collection is stored as [].
     */
    public JsonBuilder append(@NonNull String name, @NonNull Collection<String> values) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            if (value != null) array.put(value);

        }
        try {
            jsonObject.put(name, array);
        } catch (JSONException e) {
            Timber.e("error when appending parameter : %s", array.toString());
        }
        return this;
    }

    /**
     * A null value leaves the key absent rather than storing JSON null.
     */
    public JsonBuilder appendIfNonNull(@NonNull String name, @Nullable Object value) {
        if (value != null) {
            return append(name, value);
        } else {
            return this;
        }
    }

    /**
     * Returns the same object, not a copy, so appending after build() changes what was already
     * returned.
     */
    public JSONObject build() {
        return jsonObject;
    }
}
