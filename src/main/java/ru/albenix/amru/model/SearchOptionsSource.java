/*
 * Moves one SearchOptions object between two places: into and out of a Bundle by Java
 * serialization, and to and from a private SharedPreferences file as Gson JSON. All methods are
 * static and keep no state beyond the preferences, and Registry supplies the Gson and Context.
 */
package ru.albenix.amru.model;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;

import ru.albenix.amru.net.clear.Registry;

public class SearchOptionsSource {
    private static final String CLAZZ_PREF = "SearchOptionsPrefs";
    private static final String EXTRA_SEARCH_OPTIONS = "search_options";
    private static final String SAVE_REF = "SEARCH_OPTIONS";

    private SearchOptionsSource() {
    }


    public static Bundle toBundle(SearchOptions searchOptions) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SEARCH_OPTIONS, searchOptions);
        return bundle;
    }

    /**
     * Returns null if the bundle has no entry under the key; a null bundle throws
     * NullPointerException.
     */
    public static SearchOptions fromBundle(Bundle savedInstanceState) {
        return (SearchOptions) savedInstanceState.getSerializable(EXTRA_SEARCH_OPTIONS);
    }

    /**
     * Stays true after the first save, since nothing here removes the key.
     */
    public static boolean hasSaved() {
        return appPrefs().contains(SAVE_REF);
    }

    /**
     * With nothing saved, the default "{}" parses to a SearchOptions with no fields set from JSON,
     * not to null.
     */
    public static SearchOptions load() {
        return getGson().fromJson(appPrefs().getString(SAVE_REF, "{}"), SearchOptions.class);
    }

    public static void save(SearchOptions advertOptions) {
        // Replaces any earlier saved options. apply() updates memory at once and writes to disk in
        // the background.
        appPrefs().edit().putString(SAVE_REF, getGson().toJson(advertOptions)).apply();
    }

    private static Gson getGson() {
        return Registry.registry().getGson();
    }

    private static SharedPreferences appPrefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return Registry.registry().getContext().getSharedPreferences(CLAZZ_PREF, 0);
    }
}
