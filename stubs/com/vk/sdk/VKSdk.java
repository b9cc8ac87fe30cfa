// Stand-in for the old VK Android SDK's com.vk.sdk.VKSdk (the maker's own SDK): sign-in entry point. Sign-in through VK needs its servers; in this build nobody is signed in and login starts nothing.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class VKSdk {
    private VKSdk() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isLoggedIn() {
        return false;
    }

    /** Whether a user is signed in (the old SDK's short name). */
    public static boolean e() {
        return isLoggedIn();
    }

    public static void login(Activity activity, String... scope) {
    }

    public static void logout() {
    }

    /** No sign-in activity is started, so no result is VK's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        return false;
    }
}
