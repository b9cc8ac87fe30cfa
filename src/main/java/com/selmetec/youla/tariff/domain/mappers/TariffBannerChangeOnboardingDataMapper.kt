/*
 * Builds the OnboardingData shown for a tariff-change banner. Each feature is converted with the
 * banner's button text, the action type goes through the payment-services TariffActionTypeMapper,
 * and the choices go through TariffBannerChoicesMapper. The destination is always TARIFF_BANNER.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.utils.ktx.orZero
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDestination
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.tariff.models.domain.toFeature
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffBannerTariffChange
import javax.inject.Inject

class TariffBannerChangeOnboardingDataMapper @Inject constructor(
    private val tariffBannerChoicesMapper: TariffBannerChoicesMapper,
    private val actionTypeMapper: com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper,
    private val resourceProvider: ResourceProvider,
) {

    /**
     * The tariff is optional. Without one, tariffId falls back to an empty string and
     * tariffDateActive to the orZero result of a null date.
     */
    fun map(banner: TariffBannerTariffChange, tariff: Tariff? = null): OnboardingData =
        OnboardingData(
            title = resourceProvider.getString(R.string.tariff_onboarding_feature_title),
            features = banner.features.map { it.toFeature(banner.buttonText) },
            priceSetId = banner.priceSetId,
            tariffId = tariff?.id ?: "",
            tariffDateActive = tariff?.dateActiveTo.orZero(),
            actionType = actionTypeMapper.map(banner.actionType),
            choices = tariffBannerChoicesMapper.apply(banner.choices),
            destination = OnboardingFeatureDestination.TARIFF_BANNER,
        )

}
