/*
 * Records email-confirmation analytics by queuing events on the injected YTracker. Each instance
 * method fixes one event type and forwards the caller's JSON params unchanged. The one exception
 * is showProfileSettings, which sends an empty object. The string constants are the parameter keys
 * and button values that callers put into those params, and the static helpers compute the
 * source_screen and email_status values.
 */
package com.selmetec.youla.analitycs.api.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;

import javax.inject.Inject;

import org.json.JSONObject;

public final class EmailStat {
    public static final String EMAIL_APPS    = "email_apps";
    public static final String EMAIL_APP     = "email_app";
    public static final String STATUS        = "email_status";
    public static final String SOURCE        = "source_screen";
    public static final String BUTTON        = "button";

    /**
     * The only state; every event method passes its event through this tracker.
     */
    private final YTracker tracker;

    @Inject
    public EmailStat(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Sends an empty JSONObject, so this event carries no parameters.
     */
    public void showProfileSettings() {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_SHOW, new JSONObject());
    }

    /**
     * The params object is passed through as given; callers fill it using the key constants
     * declared above.
     */
    public void profileSettingsEmailClick(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_CLICK, params);
    }

    public void confirmEmailShow(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_CONFIRM_SHOW, params);
    }

    public void confirmEmailClick(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_CONFIRM_CLICK, params);
    }

    public void editEmailShow(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_EMAIL_SHOW, params);
    }

    public void editEmailConfirmClick(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_EMAIL_CONFIRM, params);
    }

    public void editEmailSendAgainClick(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_EMAIL_SEND_AGAIN_CLICK, params);
    }

    public void editEmailClose(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_PROFILE_SETTINGS_CLOSE, params);
    }

    public void popupError(@NonNull JSONObject params) {
        tracker
                .queueYTrackerEvent(AnalyticsContract.EventType.EMAIL_POPUP_ERROR, params);
    }

    /**
     * The default label is placed just before PROFILE_SETTINGS, so any code outside the listed
     * ones, for example 0 or 316, falls through to "profile_settings".
     */
    @SuppressLint("SwitchIntDef")
    public static String getSourceScreen(@EmailScreenSource int source) {
        switch (source) {
            case EmailScreenSource.INFO_MAIN:
                return "feed_infoblock";
            case EmailScreenSource.INFO_PROFILE:
                return "profile_infoblock";
            case EmailScreenSource.PUSH:
                return "push";
            case EmailScreenSource.WEBVIEW_POST:
                return "webview_get_bonuses";
            case EmailScreenSource.BRANCH:
                return "branch_link";
            default:
            case EmailScreenSource.PROFILE_SETTINGS:
                return "profile_settings";
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "empty" whatever confirmed is. A
     * non-empty email gives "confirmed_email" when confirmed is true and "unconfirmed_email"
     * otherwise.
     */
    public static String getEmailStatus(@Nullable String email, boolean confirmed) {
        if (TextUtils.isEmpty(email)) return "empty";
        return confirmed ? "confirmed_email" : "unconfirmed_email";
    }

    /**
     * Values for the BUTTON key, naming the control the user tapped.
     */
    public static final class Buttons {
        public static final String CHECK_EMAIL = "check_email";
        public static final String CLICK_APP   = "click_app";

        public static final String CLICK_CANCEL = "click_cancel";
        public static final String CLICK_OK     = "click_ok";
        public static final String SEND_AGAIN   = "send_again";

    }

}
