/*
 * Sends email-related screen and click events through an injected YTracker. Each instance method
 * pairs one fixed EVENT_TYPE with the caller's JSONObject and passes both to queueEvent, without
 * reading or changing the params. Two static helpers turn a screen-source int, and an email with
 * its confirmation flag, into fixed label strings; they use no tracker state.
 */
package com.selmetec.youla.analitycs;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;
import com.selmetec.youla.models.email.EmailScreenSource;

import javax.inject.Inject;

import org.json.JSONObject;

public final class EmailStat {
    private YTracker tracker;
    public static final String SOURCE = "source_screen";
    public static final String STATUS = "email_status";
    public static final String BUTTON = "button";
    public static final String EMAIL_APPS = "email_apps";
    public static final String EMAIL_APP = "email_app";

    public final static class Buttons{
        public static final String CLICK_OK = "click_ok";
        public static final String SEND_AGAIN = "send_again";
        public static final String CLICK_CANCEL = "click_cancel";
        public static final String CHECK_EMAIL = "check_email";
        public static final String CLICK_APP = "click_app";
    }

    @Inject
    public EmailStat(@NonNull YTracker tracker) {
        this.tracker = tracker;
    }

    public void profileSettingsEmailClick(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CLICK, params);
    }

    public void showProfileSettings() {
        // Unlike the other methods, this one takes no params and sends a newly created empty
        // JSONObject, so the event carries no caller-supplied fields.
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_SHOW, new JSONObject());
    }

    public void confirmEmailClick(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CONFIRM_CLICK, params);
    }

    public void confirmEmailShow(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CONFIRM_SHOW, params);
    }

    public void editEmailClose(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_CLOSE, params);
    }

    public void editEmailConfirmClick(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_EMAIL_CONFIRM, params);
    }

    public void editEmailSendAgainClick(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_EMAIL_SEND_AGAIN_CLICK, params);
    }

    public void editEmailShow(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_PROFILE_SETTINGS_EMAIL_SHOW, params);
    }

    public void popupError(JSONObject params) {
        tracker.queueEvent(EVENT_TYPE.EMAIL_POPUP_ERROR, params);
    }

    @SuppressLint("SwitchIntDef")
    public static String getSourceScreen(@EmailScreenSource int source) {
        // Only 311 to 315 get their own labels; every other int falls to the default and yields
        // "profile_settings", so this method never throws. Example: 313 returns "push", while 999
        // returns "profile_settings".
        switch (source) {
            case 311:
                return "feed_infoblock";
            case 312:
                return "profile_infoblock";
            case 313:
                return "push";
            case 314:
                return "webview_get_bonuses";
            case 315:
                return "branch_link";
            default:
                return "profile_settings";
        }
    }

    public static String getEmailStatus(@Nullable String email, boolean isConfirmed) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing email reports "empty"
        // whatever isConfirmed says. For example, (null, true) gives "empty" and ("x", false)
        // gives "unconfirmed_email".
        if (TextUtils.isEmpty(email)) {
            return "empty";
        }
        return isConfirmed ? "confirmed_email" : "unconfirmed_email";
    }
}
