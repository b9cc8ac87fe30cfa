/*
 * Builds one onboarding page for a paid tariff feature: an optional slug image, a title, one item
 * per description and an optional availability status, with the caller's button title. The layout
 * matches TariffFeatureToPageMapper, but this mapper never switches to a go action.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffPaidFeature
import com.selmetec.youla.tariff.models.presentation.OnboardingFeatureMeta
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureDescriptionItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureImageItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureStatusItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureTitleItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TariffPaidFeatureToOnboardingPageMapper @Inject constructor() :
        BiFunction<TariffPaidFeature, String, TariffOnboardingPageItem> {

    override fun apply(feature: TariffPaidFeature, buttonTitle: String): TariffOnboardingPageItem {
        val items: MutableList<AdapterItem> = mutableListOf()
        with(feature) {
            val featureImage = slug.getTariffFeatureImage()
            // Slugs without a known image return -1 and get no image item.
            if (featureImage != -1) items.add(TariffOnboardingFeatureImageItem(featureImage))
            items.add(TariffOnboardingFeatureTitleItem(name))
            descriptions.forEach {
                items.add(TariffOnboardingFeatureDescriptionItem(it))
            }
            // A null or empty status adds no item; the !! below depends on this check.
            if(availableStatus.isNotNullAndNotEmpty()){
                items.add(TariffOnboardingFeatureStatusItem(availableStatus!!))
            }
            // The go-action flag is always false here, and the button title passes through
            // unchanged.
            return TariffOnboardingPageItem(items, buttonTitle, false,
                    OnboardingFeatureMeta.FeaturePage(slug))
        }
    }
}
