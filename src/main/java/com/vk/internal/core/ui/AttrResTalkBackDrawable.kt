/*
 * Sets an icon, optionally tinted from a theme attribute, and a spoken content description on an
 * ImageView.
 */
package com.vk.internal.core.ui

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.extensions.resolveColor
import com.vk.core.util.DrawableUtils
import com.vk.palette.VkThemeHelperBase

internal data class AttrResTalkBackDrawable(
    @DrawableRes val drawableRes: Int,
    @StringRes val contentDescriptionRes: Int,
    @AttrRes val tintResId: Int
) : TalkBackDrawable {

    /**
     * A tintResId of 0 means no tint, and the drawable resource is set as is. Otherwise, with
     * dynamic coloring the theme helper applies the attribute; without it, the attribute is
     * resolved once to a color int and baked into a tinted drawable. The content description is
     * set last on every path.
     */
    override fun applyToView(imageView: ImageView, useDynamicColoring: Boolean) {
        if (tintResId != 0) {
            if (useDynamicColoring) {
                VkThemeHelperBase.setDynamicImageDrawable(imageView, drawableRes, tintResId)
            } else {
                imageView.setImageDrawable(
                    DrawableUtils.tintColorInt(
                        imageView.context, drawableRes, imageView.context.resolveColor(tintResId)
                    )
                )
            }
        } else {
            imageView.setImageResource(drawableRes)
        }
        imageView.contentDescription = imageView.context.getString(contentDescriptionRes)
    }
}
