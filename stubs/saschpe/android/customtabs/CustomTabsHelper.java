// Stand-in for saschpe customtabs (saschpe.android.customtabs): opens custom tabs, or the fallback when none can.
package saschpe.android.customtabs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public final class CustomTabsHelper {

    private static final String EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }

    private CustomTabsHelper() {
    }

    public static void addKeepAliveExtra(Context context, Intent intent) {
        Intent keepAlive = new Intent().setClassName(context.getPackageName(), "KeepAliveService");
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAlive);
    }

    /**
     * Unlike the library, which first looks for a browser package that supports custom tabs, this
     * stub launches directly and falls back only on ActivityNotFoundException.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        try {
            customTabsIntent.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        }
    }
}
