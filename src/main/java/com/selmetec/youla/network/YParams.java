/*
 * An ordered map of string request parameters. It is built fluently with the add methods or
 * restored from a Bundle whose "y_extra_key_y_params" entry holds a JSON object. A LinkedHashMap
 * keeps insertion order. Putting an existing key replaces its value without moving it. Pagination
 * is stored as the strings "page" and "limit" and read back as ints, with 0 when absent or not a
 * number. asJson converts the map back to a JSONObject.
 */
package com.selmetec.youla.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.utils.TypeFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class YParams {
    LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /**
     * arguments must not be null. A missing entry or invalid JSON is caught and leaves the map
     * empty. An error partway through keeps the keys already read.
     */
    public YParams(Bundle arguments) {
        String json = arguments.getString("y_extra_key_y_params");
        try {
            JSONObject params = new JSONObject(json);
            Iterator<String> iterator = params.keys();
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                this.params.put(key, params.getString(key));
            }
        } catch (Exception e) {
            // params is null
        }

    }

    public YParams() {
        super();
    }

    public YParams add(String key, String value) {
        params.put(key, value);
        return this;
    }

    public YParams add(String key, boolean value) {
        // The boolean is stored as the string TypeFormatter.paramBooleanValue returns for it.
        params.put(key, TypeFormatter.paramBooleanValue(value));
        return this;
    }

    public YParams addPagination(int page, int limit) {
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        return this;
    }

    /**
     * Skips empty strings as well as null, since TextUtils.isEmpty treats both as empty.
     */
    public YParams addIfNotNull(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * A null source gives an empty YParams. Later puts on the copy do not reach the source map.
     */
    public static YParams copy(YParams params) {
        YParams paramsCopy = new YParams();
        if (params != null) {
            paramsCopy.putAll(params.params);
        }
        return paramsCopy;
    }

    public YParams putAll(Map<String, String> params) {
        // The package-visible field could have been set to null, so the putAll methods recreate it
        // first.
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.putAll(params);
        return this;
    }

    public YParams putAll(YParams params) {
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        if (params != null && params.params != null) {
            this.params.putAll(params.params);
        }
        return this;
    }

    /**
     * Each value is turned into text by optString. A key already present has its value replaced.
     */
    public YParams putAll(JSONObject json) {
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        Iterator<String> iterator = json.keys();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            params.put(key, json.optString(key, ""));
        }
        return this;
    }

    /**
     * Returns the live map, so changes to it change these parameters.
     */
    public Map<String, String> getMap() {
        return params;
    }

    public String getParam(String key) {
        return params.containsKey(key) ? params.get(key) : null;
    }

    public JSONObject asJson() {
        JSONObject ret = new JSONObject();
        for (String key : params.keySet()) {
            try {
                ret.put(key, params.get(key));
            } catch (JSONException ignored) {
            }
        }
        return ret;
    }

    /**
     * The page that addPagination stored; 0 when there is none or it is not a number.
     */
    public int getPage() {
        // After addPagination(2, 20) this returns 2. With no page, parseInt(null) throws
        // NumberFormatException, which gives 0.
        try {
            return Integer.parseInt(getParam("page"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The page size ("limit") that addPagination stored; 0 when there is none.
     */
    public int getPart() {
        try {
            return Integer.parseInt(getParam("limit"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Pages count from 0, so page 0 (or no page at all) is the first one.
     */
    public boolean isZeroPagination() {
        return getPage() == 0;
    }

    public boolean isFirstPage() {
        return isZeroPagination();
    }

    /**
     * Counts a null map as empty too.
     */
    public boolean isEmpty() {
        return params == null || params.isEmpty();
    }
}
