/*
 * Holds settings in package-private fields that carry the defaults; the server-config getters are
 * left to subclasses. setServerConfig copies a Config into the fields, and getServerConfig builds
 * one from the abstract getters, replacing null URLs with empty strings. Both methods lock the
 * instance, so a Config is not built while an update is halfway through.
 */
package ru.albenix.amru.utils;

import ru.albenix.amru.model.Config;
import ru.albenix.amru.ui.adapter.serp.DisplaySearchType;

/**
 * Application-wide settings. The fields hold the defaults; PrefAppSettings reads and writes them
 * through SharedPreferences.
 */
public abstract class AppSettings {
    boolean showNoteHelp = true;
    int searchResultCardLayoutType;
    int searchResultListLayoutType;
    int oldVersionCode;
    String endpoint;
    int displaySearchResultTypeId = DisplaySearchType.LIST.getId();
    boolean showedSwipeCardsHelp;
    String firebaseId;
    /**
     * No batch limit applies until a server config sets one.
     */
    int maxBatchSize = Integer.MAX_VALUE;
    String baseURL;
    String apiURL;
    boolean isVinRequired;
    String konevAnalyticsUID;

    public abstract int getMaxBatchSize();

    public abstract String getBaseURL();

    public abstract String getApiURL();

    public abstract boolean isIsVinRequired();

    public DisplaySearchType getDisplaySearchResultType() {
        // Unknown ids fall back to LIST.
        for (DisplaySearchType type : DisplaySearchType.values()) {
            if (type.getId() == displaySearchResultTypeId) {
                return type;
            }
        }
        return DisplaySearchType.LIST;
    }

    public AppSettings setDisplaySearchResultType(DisplaySearchType displaySearchResultType) {
        // Only the id is stored; the method returns this so calls can be chained.
        this.displaySearchResultTypeId = displaySearchResultType.getId();
        return this;
    }

    public synchronized Config getServerConfig() {
        String base = getBaseURL();
        String api = getApiURL();
        return new Config(base == null ? "" : base, api == null ? "" : api, getMaxBatchSize(), isIsVinRequired());
    }

    /**
     * Copies the server values into the fields; subclasses persist them.
     */
    public synchronized void setServerConfig(Config serverConfig) {
        maxBatchSize = serverConfig.getMaxBatchSize();
        baseURL = serverConfig.getBaseURL();
        apiURL = serverConfig.getApiURL();
        isVinRequired = serverConfig.getRequiredVin();
    }
}
