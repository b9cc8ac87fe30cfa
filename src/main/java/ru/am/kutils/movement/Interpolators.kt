/*
 * Creates each interpolator once and shares it across every animation. In `Animations`, the hide
 * fade uses `ACC`, the show fade uses `DEC`, rotation uses `ACC_DEC`, and the scale methods use
 * `FAST_OUT_SHOW_IN`.
 */
package ru.am.kutils.movement

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * `androidx.interpolator:interpolator` dependency needed
 */

object Interpolators
{
    val ACC_DEC: Interpolator = AccelerateDecelerateInterpolator()
    val ACC: Interpolator = AccelerateInterpolator()
    val DEC: Interpolator = DecelerateInterpolator()
    val FAST_OUT_SHOW_IN: Interpolator = FastOutSlowInInterpolator()

    private val FAST_OUT_LINEAR_IN: Interpolator = FastOutLinearInInterpolator()
    private val LINEAR_OUT_SLOW_IN: Interpolator = LinearOutSlowInInterpolator()
}
