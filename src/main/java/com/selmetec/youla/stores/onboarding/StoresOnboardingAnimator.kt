/*
 * Maps one progress value onto the onboarding tooltip and shading views. At 1 the shading reaches
 * half opacity and the icon and circle are fully shown. At lower values the circle's alpha, passed
 * through the interpolator, trails its scale.
 */
package com.selmetec.youla.stores.onboarding

import android.view.View
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.selmetec.youla.design.component.ButtonCircleTooltip

class StoresOnboardingAnimator(
    private val tooltipView: ButtonCircleTooltip.ButtonCircleTooltipView,
    private val shadingView: View
) {
    private val interpolator = FastOutLinearInInterpolator()

    fun animate(offset: Float) {
        shadingView.alpha = offset * 0.5f
        with(tooltipView.iconView) {
            alpha = offset
        }
        with(tooltipView.circleView) {
            scaleX = offset
            scaleY = offset
            alpha = interpolator.getInterpolation(offset)
        }
    }
}
