/*
 * Describes an icon with an accessibility description that applies itself to an ImageView.
 */
package com.vk.internal.core.ui

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface TalkBackDrawable {

    /**
     * Dynamic coloring defaults to true, which only the attribute-based implementation uses.
     */
    fun applyToView(imageView: ImageView, useDynamicColoring: Boolean = true)

    companion object {

        // A tint of 0 by default yields an untinted icon.
        fun createTintedWithAttr(
            @DrawableRes drawableRes: Int,
            @StringRes contentDescription: Int,
            @AttrRes tintResId: Int = 0
        ): TalkBackDrawable =
            AttrResTalkBackDrawable(drawableRes, contentDescription, tintResId)

        // Same as above, but the tint is a color resource, and dynamic coloring has no effect.
        fun createTintedWithColorRes(
            @DrawableRes drawableRes: Int,
            @StringRes contentDescription: Int,
            @ColorRes tintResId: Int = 0
        ): TalkBackDrawable =
            ColorResTalkBackDrawable(drawableRes, contentDescription, tintResId)
    }
}
