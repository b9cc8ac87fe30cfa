/*
 * Builds the toolbar logo by loading the composite VK ID drawable and tinting its background, logo
 * and text layers with colors resolved from the context theme. A caller-supplied color attribute
 * replaces the logo and text colors and makes the background transparent.
 */
package com.vk.auth.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.vk.palette.VkThemeHelperBase

internal object VkConnectToolbarUtils {

    /**
     * customIconColorId is an attribute, not a color, so it is resolved against the context theme.
     * Passing it turns the background transparent and gives the logo and text the same color.
     * Without it, each layer takes its own vk_connect_icon_* attribute.
     */
    fun getToolbarPicture(context: Context, @AttrRes customIconColorId: Int? = null): Drawable? {
        // Layers are found by id, and a missing layer is skipped rather than causing a failure.
        val dr = AppCompatResources.getDrawable(context, com.vk.auth.common.R.drawable.vk_ic_logo_vkid_composite)
        (dr as? LayerDrawable)?.let { layerDrawable ->
            // background: прозрачный, если задан пользовательский цвет
            layerDrawable.findDrawableByLayerId(com.vk.auth.common.R.id.background)?.let { background ->
                DrawableCompat.setTint(background, customIconColorId?.let { Color.TRANSPARENT } ?: VkThemeHelperBase.resolveColor(context, com.vk.auth.common.R.attr.vk_connect_icon_background_color))
            }
            // logo
            layerDrawable.findDrawableByLayerId(com.vk.auth.common.R.id.logo)?.let { logo ->
                DrawableCompat.setTint(logo, VkThemeHelperBase.resolveColor(context, customIconColorId ?: com.vk.auth.common.R.attr.vk_connect_icon_color))
            }
            // text
            layerDrawable.findDrawableByLayerId(com.vk.auth.common.R.id.text)?.let { text ->
                DrawableCompat.setTint(text, VkThemeHelperBase.resolveColor(context, customIconColorId ?: com.vk.auth.common.R.attr.vk_connect_icon_text_color))
            }
        }
        // The result is null when the resource is not a LayerDrawable, even if a drawable loaded,
        // so callers get either the tinted composite or nothing.
        return dr as? LayerDrawable
    }
}
