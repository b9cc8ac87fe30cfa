/*
 * Turns tariff feature data into one page item per feature, keeping the input order, for an
 * adapter to show. Each page is built from the same feature entity: an image looked up by slug, a
 * plans block if any plans exist, the title, the description rows and the status if present.
 */
package com.selmetec.youla.tariff.tariff_features.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.payment_services.domain.mappers.OnboardingFeatureImageProvider
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureImageItem
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureTitleItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureAvailableStatusItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureDescriptionItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureIncludingPlanItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureIncludingPlansItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturePageItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturesData

import javax.inject.Inject

class TariffFeatureEntitiesToAdapterItemsMapper @Inject constructor(
    private val featureImageProvider: OnboardingFeatureImageProvider
) {
    /**
     * method for mapping feature entities to list of pages, which represent each feature
     */
    fun map(data: TariffFeaturesData): List<AdapterItem> {
        // Each feature is mapped on its own, so an empty features list gives an empty list of
        // pages.
        return data.features.map { featureEntity ->
            val image = OnboardingFeatureImageItem(featureImageProvider.get(featureEntity.slug))
            val tariffPlans = TariffFeatureIncludingPlansItem(
                featureEntity.tariffPlans.map { TariffFeatureIncludingPlanItem(it) }
            )
            val name = OnboardingFeatureTitleItem(
                title = featureEntity.name,
                titleColor = R.color.text_primary
            )

            // Bullets show only for two or more descriptions: one description gives a single row
            // with no bullet, three give three bulleted rows, and none gives no description rows.
            val isShowDescriptionBullets = featureEntity.descriptions.size > 1
            val descriptions = featureEntity.descriptions.map {
                TariffFeatureDescriptionItem(
                    description = it,
                    isBulletVisible = isShowDescriptionBullets
                )
            }

            // An empty status string means no status row; the null is then dropped by
            // listOfNotNull below.
            val availableStatus = if (featureEntity.availableStatus.isNotEmpty()) {
                TariffFeatureAvailableStatusItem(featureEntity.availableStatus)
            } else {
                null
            }

            // Item order here is display order: image, plans, title, descriptions, status. takeIf
            // turns an empty plans block into null so that listOfNotNull leaves it out.
            TariffFeaturePageItem(
                featureSlug = featureEntity.slug,
                items = listOfNotNull(
                    image,
                    tariffPlans.takeIf { it.plans.isNotEmpty() },
                    name,
                    *descriptions.toTypedArray(),
                    availableStatus
                )
            )
        }
    }
}
