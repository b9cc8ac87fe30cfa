/*
 * Helpers for Activities: lifecycle checks that treat a null Activity as dead, opening a URL in a
 * browser, reading the starting Bundle, and opening this app's system settings page.
 */
package com.selmetec.youla.utils.ktx

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.core.R

inline fun <T: Activity> T?.doIfAlive(function: (T) -> Unit) {
    if(isAlive()) {
        // isAlive has just ruled out null, so the non-null assertion cannot fail here.
        function(this!!)
    }
}

fun Activity?.isAlive(): Boolean {
    return (this != null && !this.isFinishing)
}

fun Activity?.hasFocus(): Boolean {
    return (this != null && !this.isFinishing && this.hasWindowFocus())
}

fun BaseActivity.openSafeBrowser(url: String, withChoice: Boolean = true) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With no activity for the VIEW intent, a toast is shown instead of starting anything.
        if (intent.resolveActivity(packageManager) != null) {
            // Without a choice, the intent is bound to one browser package so the system chooser
            // is skipped.
            if (!withChoice) getBrowserPackage(packageManager, intent)?.apply { intent.`package` = this }
            startActivity(intent)
        } else showToast(R.string.no_browser_error)
    } catch (e: Exception) {
        showToast(R.string.open_page_error)
    }
}

fun Activity.getBundle(savedInstanceState: Bundle?): Bundle {
    // Saved state wins over the intent extras, and an empty Bundle stands in when both are null,
    // so callers never get null.
    return (savedInstanceState ?: intent.extras) ?: Bundle()
}

fun Activity.openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.data = Uri.parse("package:" + packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    startActivity(intent)
}

private fun getBrowserPackage(packageManager: PackageManager, browserIntent: Intent): String? {
    val browsers = packageManager.queryIntentActivities(browserIntent, 0)
    // Chrome is preferred, then the first matching activity, and null if nothing matches.
    return (browsers.firstOrNull { it.activityInfo.packageName == "com.android.chrome" } ?: browsers.firstOrNull())
            ?.activityInfo?.packageName
}
