/*
 * Backs the AppSettings fields with SharedPreferences. Each getter reads its key and falls back to
 * the inherited field as the default, and each setter writes its key. Setters write immediately
 * with apply unless edit() has opened a batch; in that case they only stage changes on the shared
 * editor until commit() or apply() flushes it. Overrides for composite values call AppSettings
 * first, then persist the inherited fields through the private setters.
 */
package ru.albenix.amru.utils;

import android.content.SharedPreferences;

import ru.albenix.amru.model.Config;
import ru.albenix.amru.ui.adapter.serp.DisplaySearchType;

public class PrefAppSettings extends AppSettings {
    private final SharedPreferences preferences;
    /**
     * Non-null only between edit() and commit()/apply(); every setter checks it to decide between
     * staging and writing immediately.
     */
    private SharedPreferences.Editor editor;

    public PrefAppSettings(SharedPreferences prefs) {
        preferences = prefs;
    }

    public boolean isShowNoteHelp() {
        // The inherited field is only a default, returned when the key was never written; staged
        // edits are not visible here until flushed.
        return preferences.getBoolean("note_help_show", showNoteHelp);
    }


    public PrefAppSettings setShowNoteHelp(boolean showNoteHelp) {
        if (editor == null) {
            // Outside a batch each call opens its own editor and applies asynchronously, so
            // several setters in a row produce separate writes.
            preferences.edit().putBoolean("note_help_show", showNoteHelp).apply();
        } else {
            editor.putBoolean("note_help_show", showNoteHelp);
        }
        return this;
    }

    public int getSearchResultCardLayoutType() {
        // Key strings are what is stored on disk; renaming one makes previously saved values
        // unreachable, and the default is returned instead.
        return preferences.getInt("searchResultCardLayoutType", searchResultCardLayoutType);
    }

    public PrefAppSettings setSearchResultCardLayoutType(int searchResultCardLayoutType) {
        if (editor == null) {
            preferences.edit().putInt("searchResultCardLayoutType", searchResultCardLayoutType).apply();
        } else {
            editor.putInt("searchResultCardLayoutType", searchResultCardLayoutType);
        }
        return this;
    }

    public int getSearchResultListLayoutType() {
        return preferences.getInt("searchResultListLayoutType", searchResultListLayoutType);
    }

    public PrefAppSettings setSearchResultListLayoutType(int searchResultListLayoutType) {
        if (editor == null) {
            preferences.edit().putInt("searchResultListLayoutType", searchResultListLayoutType).apply();
        } else {
            editor.putInt("searchResultListLayoutType", searchResultListLayoutType);
        }
        return this;
    }

    public int getOldVersionCode() {
        return preferences.getInt("oldVersionCode", oldVersionCode);
    }

    public PrefAppSettings setOldVersionCode(int oldVersionCode) {
        if (editor == null) {
            preferences.edit().putInt("oldVersionCode", oldVersionCode).apply();
        } else {
            editor.putInt("oldVersionCode", oldVersionCode);
        }
        return this;
    }

    public String getEndpoint() {
        return preferences.getString("endpoint", endpoint);
    }

    public PrefAppSettings setEndpoint(String endpoint) {
        if (editor == null) {
            preferences.edit().putString("endpoint", endpoint).apply();
        } else {
            editor.putString("endpoint", endpoint);
        }
        return this;
    }

    /**
     * Private because the stored id is handled only through getDisplaySearchResultType and
     * setDisplaySearchResultType.
     */
    private int getDisplaySearchResultTypeId() {
        return preferences.getInt("display_search_result_type", displaySearchResultTypeId);
    }

    private PrefAppSettings setDisplaySearchResultTypeId(int displaySearchResultTypeId) {
        if (editor == null) {
            preferences.edit().putInt("display_search_result_type", displaySearchResultTypeId).apply();
        } else {
            editor.putInt("display_search_result_type", displaySearchResultTypeId);
        }
        return this;
    }

    public boolean isShowedSwipeCardsHelp() {
        return preferences.getBoolean("showedSwipeCardsHelp", showedSwipeCardsHelp);
    }

    public PrefAppSettings setShowedSwipeCardsHelp(boolean showedSwipeCardsHelp) {
        if (editor == null) {
            preferences.edit().putBoolean("showedSwipeCardsHelp", showedSwipeCardsHelp).apply();
        } else {
            editor.putBoolean("showedSwipeCardsHelp", showedSwipeCardsHelp);
        }
        return this;
    }

    public String getFirebaseId() {
        return preferences.getString("firebaseId", firebaseId);
    }

    public PrefAppSettings setFirebaseId(String firebaseId) {
        if (editor == null) {
            preferences.edit().putString("firebaseId", firebaseId).apply();
        } else {
            editor.putString("firebaseId", firebaseId);
        }
        return this;
    }

    public int getMaxBatchSize() {
        return preferences.getInt("maxBatchSize", maxBatchSize);
    }

    /**
     * Private, like the setters for the base URL, API URL and VIN flag, so these values are
     * written only by setServerConfig.
     */
    private PrefAppSettings setMaxBatchSize(int maxBatchSize) {
        if (editor == null) {
            preferences.edit().putInt("maxBatchSize", maxBatchSize).apply();
        } else {
            editor.putInt("maxBatchSize", maxBatchSize);
        }
        return this;
    }

    public String getBaseURL() {
        return preferences.getString("baseURL", baseURL);
    }

    private PrefAppSettings setBaseURL(String baseURL) {
        if (editor == null) {
            preferences.edit().putString("baseURL", baseURL).apply();
        } else {
            editor.putString("baseURL", baseURL);
        }
        return this;
    }

    public String getApiURL() {
        return preferences.getString("apiURL", apiURL);
    }

    private PrefAppSettings setApiURL(String apiURL) {
        if (editor == null) {
            preferences.edit().putString("apiURL", apiURL).apply();
        } else {
            editor.putString("apiURL", apiURL);
        }
        return this;
    }

    public boolean isIsVinRequired() {
        return preferences.getBoolean("isVinRequired", isVinRequired);
    }

    private PrefAppSettings setIsVinRequired(boolean isVinRequired) {
        if (editor == null) {
            preferences.edit().putBoolean("isVinRequired", isVinRequired).apply();
        } else {
            editor.putBoolean("isVinRequired", isVinRequired);
        }
        return this;
    }

    public String getKonevAnalyticsUID() {
        return preferences.getString("konevAnalyticsUID", konevAnalyticsUID);
    }

    public PrefAppSettings setKonevAnalyticsUID(String konevAnalyticsUID) {
        if (editor == null) {
            preferences.edit().putString("konevAnalyticsUID", konevAnalyticsUID).apply();
        } else {
            editor.putString("konevAnalyticsUID", konevAnalyticsUID);
        }
        return this;
    }



    @Override
    public DisplaySearchType getDisplaySearchResultType() {
        // Refreshes the inherited id from storage before delegating, so the superclass works from
        // the saved value rather than the in-memory one.
        displaySearchResultTypeId = getDisplaySearchResultTypeId();
        return super.getDisplaySearchResultType();
    }

    @Override
    public PrefAppSettings setDisplaySearchResultType(DisplaySearchType displaySearchResultType) {
        // The id persisted is whatever the field holds after the superclass call, so this order
        // must stay.
        super.setDisplaySearchResultType(displaySearchResultType);
        setDisplaySearchResultTypeId(displaySearchResultTypeId);
        return this;
    }

    @Override
    public synchronized void setServerConfig(Config serverConfig) {
        // After the superclass call, each server field is persisted, as one batch if edit() is
        // active or as separate applies otherwise.
        super.setServerConfig(serverConfig);
        setMaxBatchSize(maxBatchSize);
        setBaseURL(baseURL);
        setApiURL(apiURL);
        setIsVinRequired(isVinRequired);
    }

    /**
     * После редактирования до коммита в preferenceManager доступ только через editor, настройки игнорируются
     */
    public PrefAppSettings edit() {
        // Starting a second batch before flushing replaces the editor and drops the earlier staged
        // changes.
        editor = preferences.edit();

        return this;
    }

    public void commit() {
        // Must follow edit(); commit writes synchronously and ends the batch, after which setters
        // write immediately again.
        editor.commit();
        editor = null;
    }

    public void apply() {
        // Same as commit but writes asynchronously; it also requires a prior edit().
        editor.apply();
        editor = null;
    }

    /**
     * в таком случае нельзя использовать @link{edit()}
     */
    public void clear() {
        // Uses a fresh editor and wipes every key, so later getters return the inherited defaults.
        preferences.edit().clear().apply();
    }

}
