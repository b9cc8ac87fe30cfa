/*
 * Maps an onboarding banner label type to the drawable resource id for that label's background,
 * using no state.
 */
package com.selmetec.youla.payment_services.domain.provider

import com.selmetec.youla.payment_services.OnboardingBannerLabelType
import com.selmetec.youla.payment_services.R
import javax.inject.Inject

class OnboardingFeatureLabelBackgroundProvider @Inject constructor() {

    fun getBackground(labelType: OnboardingBannerLabelType): Int {
        // Types other than TRIAL_FEATURE and NOT_TRIAL_TARIFF fall to else and get 0, which is not
        // a valid Android resource id.
        return when (labelType) {
            OnboardingBannerLabelType.TRIAL_FEATURE -> R.drawable.background_tariff_feature_badge
            OnboardingBannerLabelType.NOT_TRIAL_TARIFF -> com.selmetec.youla.base.design_resources.R.drawable.shape_r4_gradient_pumpkin_orange
            else -> 0
        }
    }
}
