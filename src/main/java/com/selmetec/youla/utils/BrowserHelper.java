/*
 * Opens web links in an external browser, preferring Chrome custom tabs. loadUrl gets an intent
 * from buildBrowserIntent, which adds custom tab extras and pins the intent to Chrome when
 * isChromeAvailable finds Chrome among the handlers. The intent is started only if some activity
 * resolves it; otherwise a no-browser toast is shown when the context can show one.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.base.colors.R;
import com.selmetec.youla.utils.delegates.ToastDelegate;

import java.util.List;

public class BrowserHelper {

    private final Context context;
    private final int toolbarColor;

    public BrowserHelper(Context context) {
        this.context = context;
        // The colour is read once, so later theme changes are not reflected.
        toolbarColor = ContextCompat.getColor(context, R.color.ui_contrast);
    }

    private boolean isChromeAvailable(Intent customTabsIntent,
                                      PackageManager pm) {
        // From API 23, MATCH_ALL includes non-default handlers, so Chrome is found even when
        // another browser is the default.
        List<ResolveInfo> activities = pm.queryIntentActivities(customTabsIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M? PackageManager.MATCH_ALL : 0);

        for (ResolveInfo info : activities) {
            if ("com.android.chrome".equalsIgnoreCase(info.activityInfo.packageName)) {
                return true;
            }
        }

        return false;
    }

    private Intent buildBrowserIntent(String url, PackageManager pm) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        // The session key is added even with a null binder, because its presence is what marks the
        // intent as a custom tab request.
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.setData(uri);

        if (isChromeAvailable(intent, pm)) {
            // open in Chrome custom tabs when Chrome can handle the url
            intent.setPackage("com.android.chrome");
        }
        return intent;
    }

    public void loadUrl(String url) {
        // Null or empty urls are ignored with no feedback.
        if (!TextUtils.isEmpty(url)) {
            PackageManager pm = context.getPackageManager();
            Intent intent = buildBrowserIntent(url, pm);
            if (intent.resolveActivity(pm) != null) {
                context.startActivity(intent);
            } else {
                if (context instanceof ToastDelegate) {
                    ((ToastDelegate)context).showToast(com.selmetec.youla.core.R.string.no_browser_error);
                }
            }
        }
    }
}
