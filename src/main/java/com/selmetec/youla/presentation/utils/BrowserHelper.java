/*
 * Opens a URL as a Custom Tabs view intent, with the app's contrast color on the toolbar and the
 * title shown, and pins the intent to one browser package when that package can handle it. loadUrl
 * builds the intent and starts it if some activity resolves it. Otherwise it shows an error toast,
 * but only when the context is a ToastDelegate.
 */
package com.selmetec.youla.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.presentation.delegate.ToastDelegate;

import java.util.List;

public class BrowserHelper {

	private final Context context;
	private final int toolbarColor;

	public BrowserHelper(Context context) {
		this.context = context;
		// Resolved once, from the theme of the context given to the constructor.
		toolbarColor = ContextCompat.getColor(context, R.color.ui_contrast);
	}

	// Check for Google Chrome browser
	private boolean isChromeInstalled(Intent customTabsIntent, PackageManager packageManager) {
		// MATCH_ALL lists every matching handler, not only defaults, so the package is found even
		// when another browser is the default.
		boolean chromeExists = false;
		String chrome = "com.android.chrome";

		// get all app that handle your intent
		List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(customTabsIntent, PackageManager.MATCH_ALL);

		for (ResolveInfo info : resolvedActivityList) {
			if (chrome.equalsIgnoreCase(info.activityInfo.packageName)) {
				chromeExists = true;
				break;
			}
		}
		return chromeExists;
	}

	private Intent buildCustomTabsIntent(String url, PackageManager packageManager) {
		Uri parsedUrl = Uri.parse(url);
		Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
		customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
		customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
		customTabsIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
		customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Bundle extras = new Bundle();
		// A session extra that is present but holds a null binder marks the intent as a Custom Tab
		// with no bound session.
		BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
		customTabsIntent.putExtras(extras);
		customTabsIntent.setData(parsedUrl);
		// Runs after the data is set, so only handlers for this URL's scheme are counted.
		if (isChromeInstalled(customTabsIntent, packageManager)) {
			customTabsIntent.setPackage("com.android.chrome");
		}
		return customTabsIntent;
	}

	public void loadUrl(String url) {
		// Null or empty URLs are ignored without feedback.
		if (!TextUtils.isEmpty(url)) {
			PackageManager packageManager = context.getPackageManager();

			Intent customTabsIntent = buildCustomTabsIntent(url, packageManager);

			if(customTabsIntent.resolveActivity(packageManager) != null) {
				context.startActivity(customTabsIntent);
			} else if(context instanceof ToastDelegate){
				((ToastDelegate) context).showToast(com.selmetec.youla.core.R.string.no_browser_error);
			}
		}
	}
}
