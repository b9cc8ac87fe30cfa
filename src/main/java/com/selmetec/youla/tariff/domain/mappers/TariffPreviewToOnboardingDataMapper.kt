/*
 * Turns an optional tariff preview into optional onboarding data, as an RxJava Function used on a
 * stream. If a preview is present, the title comes from resources and each feature is converted
 * with the localized "ok" string passed to it.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDestination
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.tariff.models.domain.toFeatureData
import com.selmetec.youla.tariff.models.dto.TariffPreview
import io.reactivex.functions.Function
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR

class TariffPreviewToOnboardingDataMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) : Function<Optional<TariffPreview>, Optional<OnboardingData>> {

    override fun apply(tariff: Optional<TariffPreview>): Optional<OnboardingData> {
        // A missing preview gives Optional(null) rather than null, because RxJava streams cannot
        // emit null items.
        return Optional(tariff.t?.let { preview ->
            OnboardingData(
                title = resourceProvider.getString(R.string.tariff_onboarding_feature_title),
                features = preview.features.map { it.toFeatureData(resourceProvider.getString(CoreR.string.ok)) },
                shouldClosePaymentScreen = false,
                destination = OnboardingFeatureDestination.TARIFF_EDIT
            )
        })
    }

}
