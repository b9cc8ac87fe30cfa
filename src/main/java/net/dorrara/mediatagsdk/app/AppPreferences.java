/*
 * Persists the pending events list as JSON and a UUID string in the app's default
 * SharedPreferences, using Gson to convert the list both ways.
 */
package net.dorrara.mediatagsdk.app;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPreferences {

    public static final String KEY_PREF_EVENTS_ARRAY = "pref_events_array";

    public static final String KEY_PREF_UUID = "pref_uuid";

    public static void saveArrayList(final Context context, List<String> array) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        String json = gson.toJson(array, type);
        // apply() writes asynchronously, so the call returns before the data reaches disk. A later
        // save replaces the whole stored list.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_PREF_EVENTS_ARRAY, json).apply();
    }

    public static ArrayList<String> getArrayList(final Context context) {
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PREF_EVENTS_ARRAY, null);
        Gson gson = new Gson();
        // Returns null when nothing has been saved, because Gson gives null for null JSON, so
        // callers must check before iterating.
        return gson.fromJson(json, type);
    }

    public static void setUUID(final Context context, String string) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_PREF_UUID, string).apply();
    }

    public static String getUUID(final Context context) {
        // Null when setUUID has never run.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PREF_UUID, null);
    }


}
