/*
 * Extension helpers on Application that read the installer package, package info and the
 * debuggable flag.
 */
package ru.ok.android.commons.app

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

public val Application.installerPackageName: String?
    get() = runCatching {
        // API 30 and up use getInstallSourceInfo, and older versions fall back to the deprecated
        // getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    }.getOrNull()

@Throws(PackageManager.NameNotFoundException::class)
public fun Application.getPackageInfo(flags: Int): PackageInfo {
    return packageManager.getPackageInfo(packageName, flags)
}

public val Application.debuggable: Boolean
    @JvmName("isDebuggable")
    get() = applicationInfo.debuggable
