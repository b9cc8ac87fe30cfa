/*
 * Holds a gradient's start and end colours and its direction.
 */
package com.selmetec.youla.design.component.gradient

import androidx.annotation.ColorInt

data class Gradient @JvmOverloads constructor(
    @ColorInt val startColor: Int,
    @ColorInt val endColor: Int,
    val direction: GradientDirection = GradientDirection.BOTTOM_START_TOP_END
) {

    /**
     * Repeating one colour at both ends gives a flat fill.
     */
    constructor(@ColorInt color: Int) : this(color, color)
}
