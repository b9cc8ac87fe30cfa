/*
 * Turns a tariff into onboarding page items: each feature becomes one page through featureMapper,
 * and the pages keep the order of tariff.features.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.Tariff
import com.selmetec.youla.tariff.models.dto.TariffFeature
import com.selmetec.youla.tariff.models.presentation.TariffFeatureDestination
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.Function
import java.util.ArrayList
import javax.inject.Inject

class TariffToOnboardingPagesMapper @Inject constructor(
        private val featureMapper: TariffFeatureToPageMapper,
        private val resourceProvider: ResourceProvider
) : Function<Tariff, List<AdapterItem>> {

    override fun apply(tariff: Tariff): List<AdapterItem> {
        val features = tariff.features
        // The list is sized to the feature count, and a tariff with no features gives an empty
        // list. Every page gets the same OK label, the tariff's status and the TARIFF_ACCOUNT
        // destination, and only the feature differs.
        val pageItems = ArrayList<AdapterItem>(features.size)
        for (feature in features) {
            pageItems.add(
                    featureMapper.apply(
                            feature,
                            resourceProvider.getString(R.string.ok),
                            tariff.status,
                            TariffFeatureDestination.TARIFF_ACCOUNT
                    )
            )
        }
        return pageItems
    }
}
