/*
 * Maps an optional current tariff to optional onboarding data that leads to TARIFF_ACCOUNT. It
 * extends BaseTariffMapper to reuse its isWaitingPayment and isPayFailed status checks, passing it
 * the cost formatter and resource provider. Features are converted with the localized "ok" string,
 * and the tariff id goes along as well.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureDestination
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.tariff.models.domain.toFeatureData
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.functions.Function
import javax.inject.Inject
import com.selmetec.youla.core.R as CoreR

class TariffToOnboardingDataMapper @Inject constructor(
    private val resourceProvider: ResourceProvider, costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider),
    Function<Optional<Tariff>, Optional<OnboardingData>> {

    override fun apply(tariff: Optional<Tariff>): Optional<OnboardingData> {
        // An empty input gives Optional(null), so downstream code always receives a non-null item.
        return Optional(tariff.t?.let { current ->
            val status = current.status
            OnboardingData(
                title = resourceProvider.getString(R.string.tariff_onboarding_feature_title),
                features = current.features.map {
                    it.toFeatureData(
                        resourceProvider.getString(
                            CoreR.string.ok
                        )
                    )
                },
                tariffId = current.id,
                shouldClosePaymentScreen = !(status == -100
                    || isWaitingPayment(status)
                    || isPayFailed(status)),
                destination = OnboardingFeatureDestination.TARIFF_ACCOUNT
            )
        })
    }

}
