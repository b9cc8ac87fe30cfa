/*
 * Sets an icon, optionally tinted with a color resource, and a spoken content description on an
 * ImageView.
 */
package com.vk.internal.core.ui

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.util.DrawableUtils

internal data class ColorResTalkBackDrawable(
    @DrawableRes val drawableRes: Int,
    @StringRes val contentDescriptionRes: Int,
    @ColorRes val tintResId: Int
) : TalkBackDrawable {

    /**
     * useDynamicColoring is ignored here. A tintResId of 0 sets the raw drawable, and any other
     * value tints it. The content description is always set.
     */
    override fun applyToView(imageView: ImageView, useDynamicColoring: Boolean) {
        if (tintResId != 0) {
            imageView.setImageDrawable(DrawableUtils.tint(imageView.context, drawableRes, tintResId))
        } else {
            imageView.setImageResource(drawableRes)
        }
        imageView.contentDescription = imageView.context.getString(contentDescriptionRes)
    }
}
