/*
 * PackageManager queries that accept null input and pick the flags-object API on Android 13 and
 * later, with the deprecated int-flag API below it.
 */
package com.selmetec.youla.base.utils.ktx

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * Null is returned both for a null name and when the package has no launch activity.
 */
fun PackageManager.getLaunchIntent(packageName: String?): Intent? =
        packageName?.let(::getLaunchIntentForPackage)

fun PackageManager.getResolveInfo(intent: Intent?): ResolveInfo? =
    intent?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveActivity(it, PackageManager.ResolveInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            resolveActivity(it, 0)
        }
    }

fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, 0)
        }
        // Reached only if the lookup did not throw; a missing package shows up as
        // NameNotFoundException.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun PackageManager.isWebViewExist(): Boolean {
    return true
}
