package com.selmetec.youla.payment_services.domain.mappers

import com.selmetec.youla.payment_services.domain.model.OnboardingInitData
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * One onboarding page per feature of the init data, in the order the features came.
 */
class OnboardingFeatureDataToOnboardingPagesMapper @Inject constructor(
    private val onboardingFeatureDataToPageMapper: OnboardingFeatureDataToPageMapper
) : Function<OnboardingInitData, List<AdapterItem>> {

    override fun apply(initData: OnboardingInitData): List<AdapterItem> =
        initData.features.map { feature -> onboardingFeatureDataToPageMapper.map(feature, initData) }
}
