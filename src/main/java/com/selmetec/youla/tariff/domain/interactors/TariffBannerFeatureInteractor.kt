/*
 * Picks which tariff banner feature to show, skipping candidates that have a recent not-interested
 * record. getBannerFeature loads the stored records from the repository, and applyFeatureFilter
 * walks the candidates in list order. saveNotInterestFeature stores a new record for a slug.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.tariff.data.repository.TariffBannerFeatureRepository
import com.selmetec.youla.tariff.models.domain.TariffBannerFeature
import com.selmetec.youla.tariff.models.dto.NotInterestFeatureDto

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TariffBannerFeatureInteractor @Inject constructor(
    private val repository: TariffBannerFeatureRepository
) {
    fun getBannerFeature(features: List<TariffBannerFeature>): Single<Optional<TariffBannerFeature>> =
        repository
        .getFeatures()
        .applyFeatureFilter(features)

    fun saveNotInterestFeature(slug: String) = repository.saveFeature(slug)

    private fun Single<List<NotInterestFeatureDto>>.applyFeatureFilter(
        features: List<TariffBannerFeature>
    ): Single<Optional<TariffBannerFeature>> = flatMap { notInterestFeatures ->
        for (feature in features) {
            // Candidates are checked in list order, and the first one with no stored record is
            // emitted immediately.
            val dto = notInterestFeatures.firstOrNull { feature.featureOptionSlug == it.slug }
            if (dto == null) {
                return@flatMap Single.fromCallable { Optional(feature) }
            }
            // Whole days since the record's date, truncated. For example, 5 days 23 hours gives 5,
            // so that feature is still skipped.
            val periodDay = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - dto.date)

            // A record aged 6 or more whole days is removed from the repository first, and only
            // then is that feature emitted.
            if (periodDay > 5) {
                return@flatMap removeFeatureAndEmit(feature.featureOptionSlug, feature)
            }
        }
        // Every candidate had a recent record, or the list was empty, so an empty Optional is
        // emitted.
        return@flatMap Single.fromCallable { Optional(null) }
    }

    private fun removeFeatureAndEmit(slug: String, feature: TariffBannerFeature) =
        repository
        .removeFeature(slug)
        .andThen(Single.fromCallable { Optional(feature) })
}
