/*
 * Saves and removes the current banner feature data through TariffFeatureRepository. Saving first
 * passes the onboarding feature list through the injected mapper and stores only the mapped
 * result, while removal takes no input.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData
import com.selmetec.youla.tariff.data.repository.TariffFeatureRepository
import com.selmetec.youla.tariff.domain.mappers.TariffFeatureDataListToHashMapper
import javax.inject.Inject

class TariffFeatureInteractor @Inject constructor(
        private val tariffFeatureRepository: TariffFeatureRepository,
        private val mapper: TariffFeatureDataListToHashMapper
) {

    fun removeCurrentBannerFeatureList() = tariffFeatureRepository.removeCurrentBannerFeatureHash()

    fun saveCurrentBannerFeatureList(features: List<OnboardingFeatureData>) =
            tariffFeatureRepository.saveCurrentBannerFeaturesHash(
                    mapper.map(features)
            )
}
