/*
 * Reports the package name of the store that installed this app, or UNKNOWN_PKG if a lookup
 * throws.
 */
package com.vk.superapp.browser.internal.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.vk.core.apps.BuildInfo
import com.vk.core.util.OsUtil

internal object InstallRefererUtils {

    const val RUSTORE_PKG = "ru.vk.store"
    const val UNKNOWN_PKG = "unknown_pkg"

    fun getInstallationStoreV2(context: Context): String? {
        // The returns inside exit the function itself, so getOrDefault applies only when a call
        // throws, such as getApplicationInfo for an initiator that is not installed. A null
        // installer name is returned as null.
        return runCatching {
            if (BuildInfo.isRustoreBuild()) {
                return RUSTORE_PKG
            } else if (OsUtil.isAtLeastR()) {
                val info = context.packageManager.getInstallSourceInfo(context.packageName)
                val installingPackageName = info.installingPackageName
                val originatingPackageName = info.originatingPackageName
                val initiatingPackageName = info.initiatingPackageName
                return if (originatingPackageName != null && initiatingPackageName != null) {
                    val applicationInfo = context.packageManager.getApplicationInfo(initiatingPackageName, 0)
                    val isSystem = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                    // With a system app as initiator the originating package is reported;
                    // otherwise the installing one is.
                    if (isSystem) {
                        originatingPackageName
                    } else {
                        installingPackageName
                    }
                } else {
                    installingPackageName
                }
            } else {
                return context.packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrDefault(UNKNOWN_PKG)
    }
}
