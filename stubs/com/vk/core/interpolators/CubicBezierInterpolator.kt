// Stand-in for the VK core SDK's CubicBezierInterpolator (com.vk.core.interpolators): a cubic Bezier easing curve through its two control points.
package com.vk.core.interpolators

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

open class CubicBezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) : Interpolator {

    private val curve: Interpolator = PathInterpolatorCompat.create(x1, y1, x2, y2)

    override fun getInterpolation(input: Float): Float = curve.getInterpolation(input)
}
