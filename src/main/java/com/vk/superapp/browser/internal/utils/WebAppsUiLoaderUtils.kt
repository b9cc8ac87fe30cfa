/*
 * Picks the loader background colour and SVG icon for a web app. A value the app supplies wins,
 * then an entry of SpecialAppIds.ids(3) whose decoded id matches the app, else null.
 */
package com.vk.superapp.browser.internal.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import com.vk.external.miniapp.net.app.WebApiApplication

internal object WebAppsUiLoaderUtils {

    @ColorInt
    fun getBackgroundColor(app: WebApiApplication): Int? = when {
        // A missing or blank splash colour falls through to the next case; a non-blank one goes to
        // Color.parseColor, which throws IllegalArgumentException on an unparseable string.
        !app.splashScreen?.backgroundColor?.ifBlank { null }.isNullOrBlank() -> Color.parseColor(app.splashScreen?.backgroundColor)
        app.backgroundLoaderColor != null -> app.backgroundLoaderColor
        isSpecialAppId(app.id) -> SpecialAppIds.ids(3).firstOrNull { SpecialAppCodec.decode(it) == app.id }?.let { SpecialAppCodec.loaderColor(it) }
        else -> null
    }

    fun getLoaderSvgIcon(app: WebApiApplication): String? = when {
        !app.loaderIcon.isNullOrEmpty() -> app.loaderIcon
        // Repeats the isSpecialAppId search to fetch the matching entry, whose icon comes from
        // SpecialAppCodec.
        isSpecialAppId(app.id) -> SpecialAppIds.ids(3).firstOrNull { SpecialAppCodec.decode(it) == app.id }?.let { SpecialAppCodec.loaderIcon(it) }
        else -> null
    }

    // True when the app id belongs to one of the apps with built-in loader resources
    private fun isSpecialAppId(id: Long) = SpecialAppIds.ids(3).any { SpecialAppCodec.decode(it) == id }
}
