/*
 * Contract between the passport view and one layout variant, typed by the passport data that
 * variant renders. Implementations set up views, show data and may adjust the shared shimmer
 * defaults.
 */
package com.vk.auth.passport

import android.content.Context
import com.vk.auth.common.R
import com.vk.core.extensions.resolveColor
import com.vk.core.interpolators.CubicBezierInterpolator
import com.vk.superapp.ui.shimmer.Shimmer

internal interface PassportDelegate<T : VkPassportContract.PassportData> {

    fun setPresenter(presenter: VkPassportContract.Presenter)

    fun changeDashboardOptions(
        dashboardOptions: Int,
        passportCustomization: VkBasePassportView.PassportCustomization
    )

    /**
     * Defaults: no auto start, no tilt, a 0.08 highlight over an opaque base, a duration of 800
     * and a repeat delay of 1200, eased by the shared interpolator.
     */
    fun createShimmer(context: Context): Shimmer.ColorHighlightBuilder {
        return Shimmer.ColorHighlightBuilder()
            .setAutoStart(false)
            .setTilt(0f)
            .setHighlightColor(context.resolveColor(R.attr.vk_background_highlighted))
            .setHighlightAlfa(0.08f)
            .setBaseAlpha(1.0f)
            .setRepeatDelay(1200)
            .setDuration(800)
            .setInterpolator(interpolator)
    }

    fun setupView(passportCustomization: VkBasePassportView.PassportCustomization)

    fun showData(data: T)

    companion object {

        // One instance shared by every shimmer built here.
        private val interpolator = CubicBezierInterpolator(0.40f, 0f, 0.20f, 1f)
    }
}
