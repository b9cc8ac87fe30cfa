/*
 * Wraps an active-seller status in an AlertWrapper, so the landing sheet is built only when a host
 * activity asks for it to be shown.
 */
package com.selmetec.youla.activeseller.landing.presentation

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.activeseller.landing.domain.WrappedActiveSellerStatus
import com.selmetec.youla.app_alert.wrapper.AlertWrapper
import javax.inject.Inject

class BenefitLandingAlertWrapperFactory @Inject constructor() {

    fun createAlertWrapper(status: WrappedActiveSellerStatus): AlertWrapper = object : AlertWrapper {

        override fun showWithContext(activityContext: AppCompatActivity) {
            // The status is captured when the wrapper is created, and the activity supplies both
            // the context and the fragment manager.
            createBenefitsLandingFragment(activityContext, status).show(activityContext.supportFragmentManager)
        }
    }
}
