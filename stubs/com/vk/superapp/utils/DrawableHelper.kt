// Stand-in for the maker's SuperApp SDK drawable helper (com.vk.superapp.utils.DrawableHelper): rounded ripple backgrounds.
package com.vk.superapp.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt

object DrawableHelper {

    /**
     * A ripple over a filled, rounded shape. Radii are in pixels: [cornerRadius] for every corner, or
     * [cornerRadiusTL] for the top-left one alone; the ripple's mask takes [maskCornerRadiusDp].
     */
    @JvmStatic
    fun createRippleDrawable(
        context: Context,
        @ColorInt color: Int = Color.TRANSPARENT,
        @ColorInt rippleColor: Int = DEFAULT_RIPPLE_COLOR,
        @ColorInt backgroundColor: Int = color,
        cornerRadius: Float = 0f,
        cornerRadiusDp: Float = cornerRadius,
        cornerRadiusTL: Float = cornerRadiusDp,
        maskCornerRadiusDp: Float = cornerRadiusDp,
    ): RippleDrawable {
        val content = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadii = radii(cornerRadiusTL, cornerRadiusDp)
        }
        val mask = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = radii(cornerRadiusTL, maskCornerRadiusDp)
        }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask)
    }

    private fun radii(topLeft: Float, other: Float): FloatArray =
        floatArrayOf(topLeft, topLeft, other, other, other, other, other, other)

    private const val DEFAULT_RIPPLE_COLOR = 0x1F000000
}
