// Stand-in for the VK API SDK's com.vk.api.sdk.utils.DefaultUserAgent (the maker's own SDK): a User-Agent built from the app name, version and display size.
package com.vk.api.sdk.utils

import android.graphics.Point
import android.os.Build

class DefaultUserAgent(
    private val appName: String,
    private val versionName: String,
    private val versionCode: String,
    private val displaySize: Point
) : UserAgentProvider {
    override val userAgent: String
        get() = "$appName/$versionName ($versionCode; Android ${Build.VERSION.RELEASE}; " +
            "${Build.MANUFACTURER} ${Build.MODEL}; ${displaySize.x}x${displaySize.y})"
}
