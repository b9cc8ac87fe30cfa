/*
 * Keeps a push token in a private preferences file and sends it to the server through the
 * application's request manager. saveToken stores the token and then sends it, while resendToken
 * reuses the stored token, or the FirebaseInstanceId result when none is stored. Both end in
 * sendTokenToServer, which adds the user id to the request only for an authorized session.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.requests.SendGCMRequest;
import com.google.firebase.iid.FirebaseInstanceId;

public class FCMUtils {

    public static String getSavedToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "FCMPreserences", Context.MODE_PRIVATE);
        if (prefs != null) {
            // The file name doubles as the key, and null is returned when nothing has been saved.
            return prefs.getString("FCMPreserences", null);
        }
        return null;
    }

    public static void saveToken(Context context, String currentToken) {
        SharedPreferences prefs = context.getSharedPreferences(
                "FCMPreserences", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("FCMPreserences", currentToken);
            // apply writes asynchronously, so the send below does not wait for the disk write.
            editor.apply();
        }
        sendTokenToServer(context, currentToken);
    }

    public static void resendToken(Context context) {
        String token = getSavedToken(context);
        // Both null and "" count as no saved token.
        if(TextUtils.isEmpty(token)) {
            token = FirebaseInstanceId.getInstance().d();
        }
        sendTokenToServer(context, token);
    }

    public static void sendTokenToServer(Context context, String currentToken) {
        // Requires the application context to be a YApplication, otherwise the cast throws
        // ClassCastException.
        YRequestManager manager = ((YApplication) context.getApplicationContext()).requestManager;
        String timestamp;
        String key;
        // Authorized sessions put the user id into the timestamp argument, and anonymous ones
        // leave it null.
        if (manager.isAuthorized()) {
            timestamp = manager.getUserId();
            key = null;
        } else {
            timestamp = null;
            key = null;
        }
        SendGCMRequest request = new SendGCMRequest(
                currentToken,
                TypeFormatter.format(context),
                timestamp,
                null,
                key);
        manager.sendRequest(request);
    }
}
