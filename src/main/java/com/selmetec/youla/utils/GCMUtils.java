/*
 * Fetches a push token from InstanceID for the app's configured sender id and keeps the latest one
 * in private preferences, so getSavedToken can return it without a network call.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.R;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class GCMUtils {
    private static final String GCM_PRESERENCES = "GCMPreserences";

    public static String getSavedToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                GCM_PRESERENCES, Context.MODE_PRIVATE);
        // The token is stored under a key equal to the preference file name; null means nothing
        // has been saved yet.
        return prefs != null ? prefs.getString(GCM_PRESERENCES, null) : null;
    }

    public static String fetchGcmToken(Context context) throws IOException {
        // getToken can block and throw IOException, which propagates to the caller; the token is
        // saved only after it succeeds.
        String token = InstanceID.getInstance(context).getToken(context.getString(R.string.gcm_default_sender_id), "GCM", null);
        GCMUtils.saveToken(context, token);
        return token;
    }

    public static void saveToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(
                GCM_PRESERENCES, Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(GCM_PRESERENCES, token);
            editor.apply();
        }
    }
}
