// Stand-in for the OK SDK (ru.ok.android.sdk, the maker's sign-in/share SDK): sign-in with OK is not available in this build; the SDK entry: no token is ever held, sign-in and posting report "not available".
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * Sign-in needs the OK app or OK servers, neither of which this build uses: requestAuthorization and
 * performPosting end at once with onError("not available") on the listener given to the next result
 * handling, the token check fails, and API requests fail.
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

    /** Reports the refused sign-in; true when there was one to report. */
    public synchronized boolean onAuthActivityResult(int requestCode, int resultCode, Intent data, OkListener listener) {
        if (!isActivityRequestOAuth(requestCode)) {
            return false;
        }
        pendingAuth = false;
        listener.onError(NOT_AVAILABLE);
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
        mainHandler.post(() -> listener.onError("no valid token"));
    }

    public void clearTokens() {
    }

    public void request(String method, Map<String, String> params, OkRequestMode mode, final OkListener listener) {
        mainHandler.post(() -> listener.onError(NOT_AVAILABLE));
    }

    public void request(String method, Map<String, String> params, String httpMethod, final OkListener listener) {
        mainHandler.post(() -> listener.onError(NOT_AVAILABLE));
    }

    public String request(String method, Map<String, String> params, OkRequestMode mode) throws IOException {
        throw new IOException(NOT_AVAILABLE);
    }
}
