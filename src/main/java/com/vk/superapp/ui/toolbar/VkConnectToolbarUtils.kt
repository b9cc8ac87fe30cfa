/*
 * Loads a composite VK ID logo drawable and tints its background, logo and text layers, found by
 * layer id. getToolbarPicture builds the tinted drawable from theme attributes, and the setter
 * methods retint a single layer of a drawable afterwards. The background and logo setters pass
 * their argument straight to setTint, while the text setter first resolves it as a theme
 * attribute. Inputs that are not a LayerDrawable, or that lack the layer, are left unchanged.
 */
package com.vk.superapp.ui.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.ui.R

object VkConnectToolbarUtils {

    /**
     * Returns the composite VK ID logo tinted with theme colors, or with [customIconColorId] when it is given.
     * Returns null when the resource is not a LayerDrawable.
     */
    fun getToolbarPicture(context: Context, @AttrRes customIconColorId: Int? = null): Drawable? {
        // The also block tints the loaded drawable in place and then returns that same drawable.
        return (AppCompatResources.getDrawable(context, R.drawable.vk_ic_logo_vkid_composite) as? LayerDrawable)?.also { drawable ->
            drawable.let {
                it.findDrawableByLayerId(R.id.background)?.let { background ->
                    if (customIconColorId != null) {
                        DrawableCompat.setTint(
                            background,
                            android.graphics.Color.TRANSPARENT
                        )
                    } else {
                        DrawableCompat.setTint(
                            background,
                            VkThemeHelperBase.resolveColor(
                                context,
                                com.vk.core.ui.design.palette.R.attr.vk_connect_icon_background_color
                            )
                        )
                    }
                }
                // Without a custom attribute, the logo and text resolve separate theme attributes
                // and can differ in color.
                it.findDrawableByLayerId(R.id.logo)?.let { logo ->
                    DrawableCompat.setTint(
                        logo,
                        VkThemeHelperBase.resolveColor(
                            context,
                            customIconColorId ?: com.vk.core.ui.design.palette.R.attr.vk_connect_icon_color
                        )
                    )
                }
                it.findDrawableByLayerId(R.id.text)?.let { text ->
                    DrawableCompat.setTint(
                        text,
                        VkThemeHelperBase.resolveColor(
                            context,
                            customIconColorId ?: com.vk.core.ui.design.palette.R.attr.vk_connect_icon_text_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing if the drawable is null, is not a LayerDrawable or has no background layer.
     */
    fun setColorForToolbarBackground(drawable: Drawable?, customBackgroundColor: Int) {
        (drawable as? LayerDrawable)?.let {
            it.findDrawableByLayerId(R.id.background)
                ?.let { background -> DrawableCompat.setTint(background, customBackgroundColor) }
        }
    }

    /**
     * The argument is not resolved against a theme; setTint treats it as the color itself.
     */
    fun setColorForToolbarLogo(drawable: Drawable?, customIconColorId: Int) {
        (drawable as? LayerDrawable)?.let {
            it.findDrawableByLayerId(R.id.logo)
                ?.let { logo -> DrawableCompat.setTint(logo, customIconColorId) }
        }
    }

    fun setLogoTextColor(context: Context, drawable: LayerDrawable, @AttrRes textColorResId: Int) {
        // Only the text layer changes, so the background and logo keep their tints.
        drawable.findDrawableByLayerId(R.id.text)?.let { text ->
            DrawableCompat.setTint(
                text,
                VkThemeHelperBase.resolveColor(
                    context,
                    textColorResId
                )
            )
        }
    }
}
