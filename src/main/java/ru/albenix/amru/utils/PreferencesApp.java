/*
 * Declares the key names for a preferences file named prefApp.xml, along with one default value
 * for the favourite-ads limit. It also offers a single static check that asks the Registry's
 * authorizer whether a user is signed in.
 */
package ru.albenix.amru.utils;

import ru.albenix.amru.net.clear.Registry;

@Deprecated
public class PreferencesApp {

    static final String PREFERENCES_NAME = "prefApp.xml";
    static final String TOKEN = "token";
    static final String REFRESH_TOKEN = "refresh_token";
    static final String TOKEN_EXPIRES_IN = "token_expires_in";
    static final String TOKEN_LAST_TIME_UPDATE = "token_last_time_update";
    static final String NAME = "name";
    static final String USER_ID_REGISTRATION = "user_id";
    static final String EMAIL_REGISTRATION = "email";
    static final String PHONE_REGISTRATION = "phone";
    static final String COST_SETTINGS = "costSettings";
    static final String SMS_PERMISSION_REQUEST_SHOW = "show_sms_permission";  //показывать диалоговое окно с запросом на получение разрешения на считывание СМС
    static final String NOTE_HELP_SHOW = "note_help_show";
    /**
     * This is the only key here that is public, so it is the only one code outside this package
     * can read.
     */
    public static final String DISPLAY_SEARCH_RESULT_TYPE = "display_search_result_type";// тип отоб. рез-тов поиска
    static final String LAST_MESSAGES_COUNT = "last_messages_count";
    static final String AVATAR = "avatar";
    static final String LIMIT_FAVORITE_ADS = "limit_favorite_ads";
    /**
     * This default matches the initial value of UserSettings.limitFavoriteAds.
     */
    static final int DEFAULT_LIMIT_FAVORITE_ADS = 30;

    @Deprecated
    public static boolean isAuthUser() {
        // Nothing is read from preferences here; the answer comes only from the Registry's
        // authorizer.
        return Registry.registry().getAuthorizer().isAuthorized();
    }
}
