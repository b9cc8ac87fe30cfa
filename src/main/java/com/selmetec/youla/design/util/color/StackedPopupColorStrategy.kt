/*
 * Derives three back-card colors from just the first input color by shifting its HSV hue,
 * saturation and brightness; an empty list yields none.
 */
package com.selmetec.youla.design.util.color

import android.graphics.Color

internal class StackedPopupColorStrategy : PopupColorStrategy {

    private val saturationDelta: Float = -0.1F
    private val hueDelta: Float = -10F
    private val valueDelta: Float = -0.03F
    private val secondHueDelta: Float = -5F

    override fun get(colors: List<Int>): List<Int> {
        if (colors.isEmpty()) return emptyList()

        val color = colors.first()

        val hsv = FloatArray(3)
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv)
        // Cloned before the shifts so the third color starts from the unshifted values.
        val secondColorHsv = hsv.clone()

        hsv[0] += hueDelta
        hsv[1] += saturationDelta
        val second = Color.HSVToColor(hsv)

        // Applied to the already shifted hsv, so first equals second darkened by 0.03.
        hsv[2] += valueDelta
        val first = Color.HSVToColor(hsv)

        secondColorHsv[0] += secondHueDelta
        secondColorHsv[1] += saturationDelta
        val third = Color.HSVToColor(secondColorHsv)

        return listOf(second, first, third)
    }
}
