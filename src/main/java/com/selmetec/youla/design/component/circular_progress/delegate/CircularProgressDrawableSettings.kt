/*
 * Holds the size, the interpolator and the redraw callback shared by the controller and every
 * progress drawable it creates.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent.Size

class CircularProgressDrawableSettings(
    val size: Size,
    val fastOutSlowInInterpolator: FastOutSlowInInterpolator,
    var drawableDelegate: (() -> Unit)? = null
)
