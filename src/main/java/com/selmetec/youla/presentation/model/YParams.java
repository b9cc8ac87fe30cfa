/*
 * An ordered string map of request parameters. It is built with chained add and putAll calls, or
 * parsed from a JSON string stored in a Bundle under y_extra_key_y_params. The map can be exported
 * as a JSONObject or as an OkHttp multipart form builder. Pagination is kept as page and limit
 * entries, and getPage, getPart and isZeroPagination read those entries back.
 */
package com.selmetec.youla.presentation.model;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.utils.TypeFormatter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class YParams {

    /**
     * A LinkedHashMap keeps insertion order, so the JSON and multipart output list keys in the
     * order they were first added. Overwriting a key keeps its original position.
     */
    LinkedHashMap<String, String> map = new LinkedHashMap<>();

    /**
     * Any exception, such as a missing key or invalid JSON, is swallowed. Keys read before the
     * failure stay in the map.
     */
    public YParams(Bundle bundle) {
        String params = bundle.getString("y_extra_key_y_params");
        try {
            JSONObject jsonObject = new JSONObject(params);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.getString(key));
            }
        } catch (Exception e) {
            // eat
        }
    }

    public YParams() {
    }

    /**
     * A null source gives empty params. The copy gets its own map, so adding to it does not change
     * the source.
     */
    public static YParams copy(YParams params) {
        YParams copiedParams = new YParams();
        if (params != null) {
            copiedParams.putAll(params.map);
        }
        return copiedParams;
    }

    public static YParams get(String key, String value) {
        return new YParams().add(key, value);
    }

    /**
     * An existing key is overwritten.
     */
    public YParams add(@NonNull String key, @NonNull String value) {
        map.put(key, value);
        return this;
    }

    /**
     * Empty strings are skipped as well as null, because TextUtils.isEmpty covers both.
     */
    public YParams addIfNotNull(@NonNull String key, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        return this;
    }

    /**
     * For example, page 2 with count 20 stores page="2" and limit="20".
     */
    public YParams addPagination(int page, int count) {
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(count));
        return this;
    }

    /**
     * Copies the entries one by one and ignores any that JSONObject rejects.
     */
    public JSONObject asJson() {
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            try {
                jsonObject.put(key, map.get(key));
            } catch (JSONException e) {
                // eat
            }
        }
        return jsonObject;
    }

    public void clear() {
        map.clear();
    }

    public JSONObject getJSON() {
        return new JSONObject(map);
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes show up in these params.
     * getParams does the same.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public MultipartBody.Builder getMultipartBodyParams() {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        for (String key : map.keySet()) {
            multipartBodyBuilder.addFormDataPart(key, map.get(key));
        }
        return multipartBodyBuilder;
    }

    public int getPage() {
        if (map.containsKey("page")) {
            // A page value that is not a number makes parseInt throw NumberFormatException.
            return Integer.parseInt(map.get("page"));
        }
        return 0;
    }

    public String getParam(String param) {
        if (map.containsKey(param)) {
            return map.get(param);
        }
        return null;
    }

    public LinkedHashMap<String, String> getParams() {
        return map;
    }

    /**
     * Returns 40 when no limit entry exists. A value that is not a number throws, as in getPage.
     */
    public int getPart() {
        if (map.containsKey("limit")) {
            return Integer.parseInt(map.get("limit"));
        }
        // default limit
        return 40;
    }

    public int getSize() {
        if (map == null) {
            return 0;
        } else {
            return map.size();
        }
    }

    public boolean isEmpty() {
        return map == null || map.isEmpty();
    }

    /**
     * True only when page is exactly "0". A missing page gives false.
     */
    public boolean isZeroPagination() {
        return TextUtils.equals("0", map.get("page"));
    }

    public YParams putAll(Map<String, String> params) {
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        map.putAll(params);
        return this;
    }


    /**
     * The boolean is converted to a string by TypeFormatter.paramBooleanValue.
     */
    public YParams add(@NonNull String key, @NonNull boolean value) {
        map.put(key, TypeFormatter.paramBooleanValue(value));
        return this;
    }

    public YParams putAll(YParams params) {
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        if (params != null && params.map != null) {
            map.putAll(params.map);
        }
        return this;
    }

    /**
     * Each value is read with optString, which defaults to "". Keys that already exist are
     * overwritten.
     */
    public YParams putAll(@NonNull JSONObject data) {
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, data.optString(key, ""));
        }
        return this;
    }

}
