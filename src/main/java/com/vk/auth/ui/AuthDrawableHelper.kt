/*
 * Builds text-field backgrounds whose fill and border colors switch when the field gains focus.
 * The two presets resolve theme colors for the normal and error looks and pass them to
 * getBackgroundDrawable. That method pairs the colors with the shared focusStates rows into two
 * ColorStateLists. It applies them to a GradientDrawable that is either loaded directly or wrapped
 * as the only layer of a LayerDrawable.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vk.auth.common.R
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.getDrawableCompat

internal object AuthDrawableHelper {

    private val borderWidth = AuthUtils.dp(0.5f)
    /**
     * ColorStateList uses the first row that matches, so the focused row must come first. The
     * second row acts as the fallback for all other states, and every color array below is ordered
     * to match these rows.
     */
    private val focusStates = arrayOf(
            intArrayOf(android.R.attr.state_focused), // focused
            intArrayOf(0)
    )

    /**
     * The fill stays the same in both states; only the border changes, to the accent color while
     * focused.
     */
    fun getEditTextBackgroundDrawable(context: Context, @DrawableRes drawableRes: Int = R.drawable.vk_auth_bg_edittext): Drawable =
            getBackgroundDrawable(
                    context,
                    drawableRes,
                    AuthUtils.resolveColor(context, R.attr.vk_field_background),
                    AuthUtils.resolveColor(context, R.attr.vk_field_background),
                    AuthUtils.resolveColor(context, R.attr.vk_accent),
                    AuthUtils.resolveColor(context, R.attr.vk_field_border)
            )

    /**
     * Uses the error background in both states and the error border while focused, falling back to
     * the normal field border when unfocused.
     */
    fun getEditTextBackgroundErrorDrawable(context: Context): Drawable =
            getBackgroundDrawable(
                    context,
                    R.drawable.vk_auth_bg_edittext,
                    AuthUtils.resolveColor(context, R.attr.vk_field_error_background),
                    AuthUtils.resolveColor(context, R.attr.vk_field_error_background),
                    AuthUtils.resolveColor(context, R.attr.vk_field_error_border),
                    AuthUtils.resolveColor(context, R.attr.vk_field_border)
            )

    fun getBackgroundDrawable(context: Context,
                              @DrawableRes drawableRes: Int,
                              @ColorInt focusedBackgroundColor: Int,
                              @ColorInt defBackgroundColor: Int,
                              @ColorInt focusedBorderColor: Int,
                              @ColorInt defBorderColor: Int
    ): Drawable {
        val bgColors = intArrayOf(
                focusedBackgroundColor, // focused
                defBackgroundColor
        )
        val bgColorStateList = ColorStateList(focusStates, bgColors)

        val borderColors = intArrayOf(
                focusedBorderColor, // focused
                defBorderColor
        )
        val borderColorStateList = ColorStateList(focusStates, borderColors)

        // The !! throws if the resource cannot be loaded.
        val drawable = context.getDrawableCompat(drawableRes)!!
        if (drawable is GradientDrawable) {
            drawable.setColor(bgColorStateList)
            drawable.setStroke(borderWidth, borderColorStateList)
        } else if (drawable is LayerDrawable && drawable.numberOfLayers == 1) {
            val inner = drawable.getDrawable(0)
            if (inner is GradientDrawable) {
                inner.setColor(bgColorStateList)
                inner.setStroke(borderWidth, borderColorStateList)
            }
        }
        return drawable
    }

}
