package ru.albenix.amru.utils

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Starts fast, slows down in the middle and speeds up again towards the end: the inverse of an
 * accelerate-decelerate curve. Maps 0 to 0, 0.5 to 0.5 and 1 to 1.
 */
class DecelerateAccelerateInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float =
        input + (sin(2 * PI * input) / (2 * PI)).toFloat()
}
