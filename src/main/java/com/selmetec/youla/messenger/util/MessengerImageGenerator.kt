/*
 * Creates GradientDrawables filled with the ui_divider colour and outlined with a ui_stroke
 * stroke, either as an oval or as a rectangle with its own radius per corner. Both colours are
 * resolved against the given context's theme on every call. Each call returns a new drawable, so
 * changing one drawable does not affect another.
 */
package com.selmetec.youla.messenger.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getDpToPx

class MessengerImageGenerator {

    fun createRoundDrawable(context: Context): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(resolveColor(context, R.color.ui_divider))
            // Stroke width is 0.5f passed through getDpToPx.
            val strokeWidth = 0.5f.getDpToPx()
            val strokeColor = resolveColor(context, R.color.ui_stroke)
            setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * Radii come in the order left-bottom, left-top, right-bottom, right-top but are stored
     * clockwise from the top-left corner.
     */
    fun createRectDrawable(
        context: Context,
        leftBottomRadius: Int,
        leftTopRadius: Int,
        rightBottomRadius: Int,
        rightTopRadius: Int
    ): Drawable {
        return GradientDrawable().apply {
            // Two equal values per corner give circular corners; for example leftTopRadius 8 with
            // the others 0 rounds only the top-left corner.
            cornerRadii = floatArrayOf(
                leftTopRadius.toFloat(), leftTopRadius.toFloat(),
                rightTopRadius.toFloat(), rightTopRadius.toFloat(),
                rightBottomRadius.toFloat(), rightBottomRadius.toFloat(),
                leftBottomRadius.toFloat(), leftBottomRadius.toFloat(),
            )
            shape = GradientDrawable.RECTANGLE
            setColor(resolveColor(context, R.color.ui_divider))
            val strokeWidth = 0.5f.getDpToPx()
            val strokeColor = resolveColor(context, R.color.ui_stroke)
            setStroke(strokeWidth, strokeColor)
        }
    }

    private fun resolveColor(context: Context, colorRes: Int): Int {
        return ResourcesCompat.getColor(context.resources, colorRes, context.theme)
    }
}
