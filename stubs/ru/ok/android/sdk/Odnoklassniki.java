// Stand-in for the OK SDK (ru.ok.android.sdk, the maker's sign-in/share SDK): the SDK entry; sign-in opens the stand-in's OK sign-in screen (OkAuthActivity, over the servers' stand-in) and holds the token it hands back, API requests go to the servers' stand-in (apiserver.url, path ok/api/<method>) with that token, posting reports "not available".
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

/**
 * requestAuthorization starts OkAuthActivity for OK_AUTH_REQUEST_CODE; its result hands the account's
 * access token to the listener of onAuthActivityResult (onError when cancelled). performPosting ends with
 * onError("not available") on the listener given to the next result handling.
 */
public class Odnoklassniki {

    public static final int OK_AUTH_REQUEST_CODE = 22890;
    public static final int OK_POSTING_REQUEST_CODE = 22892;
    private static final String NOT_AVAILABLE = "OK sign-in is not available in this build";

    private static volatile Odnoklassniki instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appId;
    private boolean pendingAuth;
    private boolean pendingPost;
    private volatile String accessToken;

    private Odnoklassniki(Context context, String appId, String appKey) {
        this.appId = appId;
    }

    public static synchronized Odnoklassniki createInstance(Context context, String appId, String appKey) {
        instance = new Odnoklassniki(context.getApplicationContext(), appId, appKey);
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static Odnoklassniki getInstance() {
        Odnoklassniki current = instance;
        if (current == null) {
            throw new IllegalStateException("Odnoklassniki.createInstance was not called");
        }
        return current;
    }

    public static Odnoklassniki of(Context context) {
        return getInstance();
    }

    public synchronized void requestAuthorization(Activity activity, String redirectUri, ru.ok.android.sdk.util.OkAuthType authType, String... scopes) {
        pendingAuth = true;
        activity.startActivityForResult(new Intent(activity, OkAuthActivity.class), OK_AUTH_REQUEST_CODE);
    }

    public synchronized void performPosting(Activity activity, String attachment, boolean userTextEnabled, Map<String, String> args) {
        pendingPost = true;
    }

    public boolean isActivityRequestOAuth(int requestCode) {
        return requestCode == OK_AUTH_REQUEST_CODE || pendingAuth;
    }

    public boolean isActivityRequestPost(int requestCode) {
        return requestCode == OK_POSTING_REQUEST_CODE || pendingPost;
    }

    /** Reports the sign-in screen's result (the token it handed back, or cancelled); true when there was one. */
    public synchronized boolean onAuthActivityResult(int requestCode, int resultCode, Intent data, OkListener listener) {
        if (!isActivityRequestOAuth(requestCode)) {
            return false;
        }
        pendingAuth = false;
        String token = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(OkAuthActivity.EXTRA_ACCESS_TOKEN) : null;
        if (token == null || token.isEmpty()) {
            listener.onError("OK sign-in cancelled");
            return true;
        }
        accessToken = token;
        try {
            listener.onSuccess(new JSONObject().put("access_token", token));
        } catch (org.json.JSONException e) {
            listener.onError(e.getMessage());
        }
        return true;
    }

    /** Reports the refused posting; true when there was one to report. */
    public synchronized boolean onActivityResultResult(int requestCode, int resultCode, Intent data, OkListener listener) {
        if (!isActivityRequestPost(requestCode)) {
            return false;
        }
        pendingPost = false;
        if (listener != null) {
            listener.onError(NOT_AVAILABLE);
        }
        return true;
    }

    public void checkValidTokens(final OkListener listener) {
        request("users.getCurrentUser", null, OkRequestMode.DEFAULT, listener);
    }

    public void clearTokens() {
        accessToken = null;
    }

    public void request(String method, Map<String, String> params, OkRequestMode mode, final OkListener listener) {
        new Thread(() -> {
            try {
                JSONObject answer = new JSONObject(request(method, params, mode));
                mainHandler.post(() -> listener.onSuccess(answer));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(e.getMessage()));
            }
        }).start();
    }

    public void request(String method, Map<String, String> params, String httpMethod, final OkListener listener) {
        request(method, params, OkRequestMode.DEFAULT, listener);
    }

    /** The method's answer from the servers' stand-in, for the held token. */
    public String request(String method, Map<String, String> params, OkRequestMode mode) throws IOException {
        String token = accessToken;
        if (token == null) throw new IOException("no valid token");
        StringBuilder path = new StringBuilder("ok/api/").append(method).append("?access_token=").append(URLEncoder.encode(token, "UTF-8"));
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                path.append('&').append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
        }
        return standIn(path.toString());
    }

    /** A GET of the servers' stand-in (the apiserver.url setting), its body as text. */
    static String standIn(String path) throws IOException {
        String base = System.getProperty("apiserver.url");
        if (base == null) throw new IOException(NOT_AVAILABLE);
        try (Scanner in = new Scanner(new URL(base + "/" + path).openStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }
}
