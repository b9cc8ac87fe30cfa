/*
 * Context extensions that turn theme attributes or color resources into ARGB ints and wrap them as
 * solid VKAvatarBorderDecoration values, plus a URL pattern check. Each decoration builder goes
 * through getColorFromAttribute or getColorFromResource, so the color it holds depends on the
 * Context it is called on.
 */
package com.vk.avatar.api.ext

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.palette.VkThemeHelperBase

@ColorInt
fun Context.getColorFromAttribute(@AttrRes colorAttr: Int): Int {
    return VkThemeHelperBase.resolveColor(
        this,
        colorAttr,
    )
}

@ColorInt
fun Context.getColorFromResource(@ColorRes colorRes: Int): Int {
    return getColor(colorRes)
}

fun Context.getAvatarBorderDecorationFromAttribute(@AttrRes colorAttr: Int): VKAvatarBorderDecoration {
    return VKAvatarBorderDecoration.Solid(getColorFromAttribute(colorAttr))
}

fun Context.getAvatarBorderDecorationFromAttributeWithAlpha(
    @AttrRes colorAttr: Int,
    @FloatRange(from = 0.0, to = 1.0) alpha: Float,
): VKAvatarBorderDecoration {
    // Alpha is scaled to 0..255 and truncated, so 0.5 gives 127; setAlphaComponent replaces the
    // resolved color's own alpha instead of multiplying it.
    val solidColor = ColorUtils.setAlphaComponent(getColorFromAttribute(colorAttr), (alpha * 0xff).toInt())
    return VKAvatarBorderDecoration.Solid(solidColor)
}

fun Context.getAvatarBorderDecorationFromResource(@ColorRes colorRes: Int): VKAvatarBorderDecoration {
    return VKAvatarBorderDecoration.Solid(getColorFromResource(colorRes))
}

fun String.isFallbackUrl(): Boolean {
    // containsMatchIn accepts a match anywhere in the string, so a prefix or query suffix does not
    // prevent it; a name like camera_50.png matches, while camera_5.png does not because two or
    // three digits are required.
    return Regex("https://.*vk\\.com/images/camera_\\d{2,3}.png").containsMatchIn(this)
}
