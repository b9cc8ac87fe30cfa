/*
 * Decides whether a Context carries a theme other than the app theme reported by
 * VkThemeHelperBase.getAppThemeResId, and colours views accordingly. For such custom-themed
 * contexts a colour attribute is resolved once and applied as a fixed value. For others the
 * attribute is handed to VkThemeHelperBase's dynamic setters instead. The tint helpers clear
 * whichever mechanism they are not using, so a dynamic registration and a fixed filter do not
 * coexist on one ImageView.
 */
package com.vk.core.view.ext

import android.content.Context
import android.content.ContextWrapper
import android.content.getThemeResourceId
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import com.vk.core.extensions.getColorCompat
import com.vk.core.ui.themes.ForcedThemeWrapper
import com.vk.core.view.model.ColorSourceAttr
import com.vk.core.view.model.ColorSourceRes
import com.vk.core.view.model.ColorSourceValue
import com.vk.core.view.model.ViewColorSource
import com.vk.palette.VkThemeHelperBase

/**
 * Removes all three tint sources: the tint list, any VkThemeHelperBase dynamic registration, and
 * the colour filter.
 */
fun ImageView.clearThemedTint() {
    imageTintList = null
    VkThemeHelperBase.clearDynamicProperties(this)
    clearColorFilter()
}

/**
 * Checks wrapper kinds in a fixed order: ForcedThemeWrapper, then the appcompat
 * ContextThemeWrapper, then the platform ContextThemeWrapper, then any ContextWrapper. The first
 * kind that matches decides the result. An id is returned only if it is positive and differs from
 * the app theme; otherwise the result is null.
 */
fun Context.getCustomThemeResId(): Int? {
    return when (this) {
        is ForcedThemeWrapper -> {
            val themeResId = themeResId
            // A ForcedThemeWrapper whose id equals the app theme yields null directly, without
            // trying the other wrapper checks.
            if (themeResId > 0 && VkThemeHelperBase.getAppThemeResId() != themeResId) {
                themeResId
            } else {
                null
            }
        }

        else -> {
            when {
                isCustomThemeWrapperX() -> {
                    val themeResId = (this as ContextThemeWrapper).themeResId
                    if (themeResId > 0 && VkThemeHelperBase.getAppThemeResId() != themeResId) {
                        themeResId
                    } else {
                        null
                    }
                }

                isCustomThemeWrapper() -> {
                    val themeResId = (this as ContextWrapper).getThemeResourceId()
                    if (themeResId > 0 && VkThemeHelperBase.getAppThemeResId() != themeResId) {
                        themeResId
                    } else {
                        null
                    }
                }

                isCustomWrapper() -> {
                    val themeResId = (this as ContextWrapper).getThemeResourceId()
                    if (themeResId > 0 && VkThemeHelperBase.getAppThemeResId() != themeResId) {
                        themeResId
                    } else {
                        null
                    }
                }

                else -> null
            }
        }
    }
}

/**
 * This checks the platform ContextThemeWrapper. A null receiver fails the is-check and returns
 * false.
 */
fun Context?.isCustomThemeWrapper(): Boolean {
    return if (this is android.view.ContextThemeWrapper) {
        val themeResId = getThemeResourceId()
        themeResId > 0 && VkThemeHelperBase.getAppThemeResId() != themeResId
    } else false
}

/**
 * This checks the appcompat ContextThemeWrapper. The id only has to be non-zero here, while
 * getCustomThemeResId additionally requires it to be positive before returning it.
 */
fun Context?.isCustomThemeWrapperX(): Boolean {
    return if (this is ContextThemeWrapper) {
        themeResId != 0 && themeResId != VkThemeHelperBase.getAppThemeResId()
    } else false
}

/**
 * This is true for any ForcedThemeWrapper, whatever its id. isCustomWrapper is not consulted here.
 */
fun Context?.isCustomThemed(): Boolean {
    return this is ForcedThemeWrapper || isCustomThemeWrapperX() || isCustomThemeWrapper()
}

fun Context?.isCustomWrapper(): Boolean {
    return if (this is ContextWrapper) {
        val themeResId = getThemeResourceId()
        themeResId > 0 && VkThemeHelperBase.getAppThemeResId() != themeResId
    } else false
}

@ColorInt
fun Context.resolveThemedColor(@AttrRes color: Int): Int {
    return VkThemeHelperBase.resolveColor(this, color)
}

@ColorInt
fun View.resolveThemedColor(@AttrRes color: Int): Int {
    return VkThemeHelperBase.resolveColor(context, color)
}

/**
 * Custom-themed contexts get the colour resolved now against their own theme. Otherwise the
 * attribute itself is registered with VkThemeHelperBase rather than a fixed colour.
 */
fun View.setThemedBackgroundColor(@AttrRes color: Int) {
    if (context.isCustomThemed()) {
        setBackgroundColor(resolveThemedColor(color))
    } else {
        VkThemeHelperBase.setDynamicBackgroundColor(this, color)
    }
}

/**
 * The tint list is reset first so that only the colour filter set below colours the image. Both
 * null and 0 mean no tint, and they drop the dynamic registration and the filter.
 */
fun ImageView.setThemedImageTint(@AttrRes color: Int?) {
    imageTintList = null
    if (color != null && color != 0) {
        if (context.isCustomThemed()) {
            setColorFilter(resolveThemedColor(color))
        } else {
            VkThemeHelperBase.setDynamicColorFilter(this, color)
        }
    } else {
        VkThemeHelperBase.clearDynamicProperties(this)
        clearColorFilter()
    }
}

/**
 * Attribute sources go through the attribute overload. Resource and literal colours always become
 * a fixed filter, after removing any dynamic registration. These two branches leave imageTintList
 * as it is, and null clears everything through clearThemedTint.
 */
fun ImageView.setThemedImageTint(color: ViewColorSource?) {
    when (color) {
        is ColorSourceAttr -> setThemedImageTint(color.attr)
        is ColorSourceRes -> {
            VkThemeHelperBase.clearDynamicProperties(this)
            setColorFilter(context.getColorCompat(color.res))
        }
        is ColorSourceValue -> {
            VkThemeHelperBase.clearDynamicProperties(this)
            setColorFilter(color.color)
        }
        null -> clearThemedTint()
    }
}

/**
 * Uses the same split as setThemedBackgroundColor: a resolved fixed text colour for custom-themed
 * contexts, otherwise VkThemeHelperBase's dynamic text colour.
 */
fun TextView.setThemedTextColor(@AttrRes color: Int) {
    if (context.isCustomThemed()) {
        setTextColor(resolveThemedColor(color))
    } else {
        with(VkThemeHelperBase) { setDynamicTextColor(color) }
    }
}
