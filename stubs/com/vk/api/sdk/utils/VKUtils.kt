// Stand-in for the maker's API SDK helpers (com.vk.api.sdk.utils.VKUtils): screen density and size, dp to px, whether
// a package is installed, and an MD5 hex digest.
package com.vk.api.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import java.security.MessageDigest
import kotlin.math.ceil

object VKUtils {

    fun density(): Float = Resources.getSystem().displayMetrics.density

    /** [dp] density-independent pixels in pixels, rounded up. */
    fun dp(dp: Int): Int = ceil(dp * density()).toInt()

    fun height(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    object MD5 {
        fun convert(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

/** The token of the first valid credentials, or "" when none is valid. */
fun activeAccessToken(credentials: List<com.vk.api.sdk.VKApiCredentials>): String =
    credentials.firstOrNull { it.isValid }?.accessToken.orEmpty()
