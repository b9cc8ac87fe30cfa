/*
 * Maps every feature of a tariff preview, in order, to an onboarding page with an OK button.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffPreview
import com.selmetec.youla.tariff.models.presentation.TariffFeatureDestination
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.Function
import javax.inject.Inject

class TariffPreviewToOnboardingPagesMapper @Inject constructor(
        private val featureMapper: TariffFeatureToPageMapper,
        private val resourceProvider: ResourceProvider
) : Function<TariffPreview, List<AdapterItem>> {

    override fun apply(tariffPreview: TariffPreview): List<AdapterItem> {
        // With -100 and TARIFF_EDIT, hasTariff and isGoAction stay false, so every page keeps the
        // OK title. That string is fetched again for each feature.
        return tariffPreview.features.map {
            featureMapper.apply(
                    it,
                    resourceProvider.getString(R.string.ok),
                    -100,
                    TariffFeatureDestination.TARIFF_EDIT
            )
        }
    }
}
