// Stand-in for the VK core SDK's PackageInfoProvider (reads the app's version from the package manager).
package com.vk.core.util

import android.content.Context
import android.os.Build

object PackageInfoProvider {

    @JvmStatic
    fun getAppVersionCode(context: Context): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (e: Exception) {
        0
    }
}
