/*
 * Builds one JSONObject through chained calls; each append returns the same builder, and a
 * JSONException is logged rather than thrown.
 */
package com.selmetec.youla.analitycs;

import org.json.JSONArray;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonBuilder {
    private final JSONObject result = new JSONObject();

    /**
     * Skips the key entirely when value is null.
     */
    public JsonBuilder appendIfNonNull(String key, Object value) {
        if (value != null) {
            return this.append(key, value);
        }

        return this;
    }

    public JsonBuilder append(String key, Object value) {
        try {
            this.result.put(key, value);
        } catch (JSONException e) {
            Timber.e("error when appending parameter : %s", value);
        }

        return this;
    }

    /**
     * Null items are dropped, so ["a", null] becomes ["a"]. An empty collection gives an empty
     * array, and a null collection throws from the loop.
     */
    public JsonBuilder append(String key, Collection<String> value) {
        JSONArray array = new JSONArray();
        for (String item : value) {
            if (item != null) array.put(item);
        }

        try {
            this.result.put(key, array);
        } catch (JSONException e) {
            Timber.e("error when appending parameter : %s", array.toString());
        }

        return this;
    }

    /**
     * Returns the live object, so appends made after build still change it.
     */
    public JSONObject build() {
        return result;
    }
}
