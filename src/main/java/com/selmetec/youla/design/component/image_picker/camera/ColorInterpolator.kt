/*
 * Blends two fixed ARGB colors per channel through ColorUtils, so alpha 0 gives startColor and
 * alpha 1 gives endColor.
 */
package com.selmetec.youla.design.component.image_picker.camera

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

internal class ColorInterpolator(@ColorInt private val startColor: Int, @ColorInt private val endColor: Int) {

	/// [alpha] 0f..1f
	fun interpolate(alpha: Float): Int {
		return ColorUtils.blendARGB(startColor, endColor, alpha)
	}
}
