/*
 * Maps alpha linearly onto start..end; for example, start 0, end 10 and alpha 0.25 give 2.5.
 */
package com.selmetec.youla.design.component.image_picker.camera

internal class FloatInterpolator(@Suppress("SameParameterValue") private val start: Float, private val end: Float) {

	/// [alpha] 0f..1f
	fun interpolate(alpha: Float): Float {
		return start + (end - start) * alpha
	}
}
