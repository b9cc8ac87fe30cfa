/*
 * Builds themed backgrounds for input fields and spinners. Each public getter resolves default
 * colors from theme attributes and passes them to one private helper. The helper loads a drawable
 * resource, mutates it and, if it is a GradientDrawable, applies fill and stroke color lists keyed
 * on the focused state. The spinner getter then tints an icon layer on the same returned drawable.
 */
package com.vk.core.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import com.vk.core.extensions.colorLayer
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.design.palette.R

object VkUiDrawableHelper {
    /**
     * Computed once, when the object is first accessed, and shared by every stroke this helper
     * sets.
     */
    private val strokeWidth = Screen.dp(0.5f)

    /**
     * ColorStateList takes the first matching row, so the focused row must come first. The row
     * holding 0 matches any state, so unfocused views get the second color. The color arrays built
     * below must follow the same order.
     */
    private val focusedStateSpecs = arrayOf(
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(0)
    )

    private fun createTintedDrawable(
        context: Context,
        @DrawableRes drawableRes: Int,
        focusedBackgroundColor: Int,
        defBackgroundColor: Int,
        focusedBorderColor: Int,
        defBorderColor: Int
    ): Drawable? {
        val backgroundColorStateList = ColorStateList(
            focusedStateSpecs,
            intArrayOf(focusedBackgroundColor, defBackgroundColor)
        )
        val borderColorStateList = ColorStateList(
            focusedStateSpecs,
            intArrayOf(focusedBorderColor, defBorderColor)
        )
        // Mutating first keeps the color changes from reaching other drawables loaded from the
        // same resource.
        val drawable = context.getDrawableCompat(drawableRes)?.mutate()
        val gradient = drawable as? GradientDrawable
        // A resource that is not a GradientDrawable gets no fill or stroke colors and is returned
        // as loaded.
        if (gradient != null) {
            gradient.setColor(backgroundColorStateList)
            gradient.setStroke(strokeWidth, borderColorStateList)
        }

        // Null only when getDrawableCompat yields null.
        return drawable
    }

    /**
     * Both fill defaults use the same attribute, so by default only the border color changes on
     * focus.
     */
    fun getEditTextBackgroundDrawable(
        context: Context,
        focusedBackgroundColor: Int = context.resolveColor(R.attr.vk_ui_field_background),
        defBackgroundColor: Int = context.resolveColor(R.attr.vk_ui_field_background),
        focusedBorderColor: Int = context.resolveColor(R.attr.vk_ui_stroke_accent),
        defBorderColor: Int = context.resolveColor(R.attr.vk_ui_field_border_alpha)
    ): Drawable? {
        return createTintedDrawable(
            context = context,
            drawableRes = R.drawable.vkui_bg_edittext,
            focusedBackgroundColor = focusedBackgroundColor,
            defBackgroundColor = defBackgroundColor,
            focusedBorderColor = focusedBorderColor,
            defBorderColor = defBorderColor
        )
    }

    /**
     * This uses the same resource as the normal field. The unfocused border keeps the normal field
     * border color, and only the fill and focused border use negative colors.
     */
    fun getEditTextBackgroundErrorDrawable(
        context: Context,
        focusedBackgroundColor: Int = context.resolveColor(R.attr.vk_ui_background_negative_tint),
        defBackgroundColor: Int = context.resolveColor(R.attr.vk_ui_background_negative_tint),
        focusedBorderColor: Int = context.resolveColor(R.attr.vk_ui_stroke_negative),
        defBorderColor: Int = context.resolveColor(R.attr.vk_ui_field_border_alpha)
    ): Drawable? {
        return createTintedDrawable(
            context = context,
            drawableRes = R.drawable.vkui_bg_edittext,
            focusedBackgroundColor = focusedBackgroundColor,
            defBackgroundColor = defBackgroundColor,
            focusedBorderColor = focusedBorderColor,
            defBorderColor = defBorderColor
        )
    }

    fun getSpinnerBackgroundDrawable(
        context: Context,
        focusedBackgroundColor: Int = context.resolveColor(R.attr.vk_ui_field_background),
        defBackgroundColor: Int = context.resolveColor(R.attr.vk_ui_field_background),
        focusedBorderColor: Int = context.resolveColor(R.attr.vk_ui_stroke_accent),
        defBorderColor: Int = context.resolveColor(R.attr.vk_ui_field_border_alpha),
        iconLayerTintColor: Int = context.resolveColor(R.attr.vk_ui_icon_medium)
    ): Drawable? {
        val drawable = createTintedDrawable(
            context = context,
            drawableRes = R.drawable.vkui_spinner_default_bg,
            focusedBackgroundColor = focusedBackgroundColor,
            defBackgroundColor = defBackgroundColor,
            focusedBorderColor = focusedBorderColor,
            defBorderColor = defBorderColor
        )
        // Tints the layer with id layer_icon after the focus colors are set. It is skipped when no
        // drawable was loaded.
        drawable?.colorLayer(R.id.layer_icon, iconLayerTintColor)

        return drawable
    }
}
