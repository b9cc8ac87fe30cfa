/*
 * Builds rounded card backgrounds as two-colour gradients running from bottom-left to top-right.
 */
package com.selmetec.youla.promocodes.presentation

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import com.selmetec.youla.utils.dpToPxF
import javax.inject.Inject

class PromocodesBackgroundFactory @Inject constructor() {

    fun create(@ColorInt colorFrom: Int, @ColorInt colorTo: Int): Drawable = GradientDrawable().apply {
        colors = intArrayOf(colorFrom, colorTo)
        // GradientDrawable takes eight radii, an x and a y for each corner; all of them get the
        // same 8.dpToPxF value.
        cornerRadii = FloatArray(8).apply { fill(8.dpToPxF) }
        orientation = GradientDrawable.Orientation.BL_TR
        shape = GradientDrawable.RECTANGLE
    }
}
