/*
 * Builds one onboarding page for a tariff advantage: an optional image picked by the advantage
 * slug, then a title and a single description. The result is a TariffOnboardingPageItem that
 * carries the caller's button title.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffAdvantage
import com.selmetec.youla.tariff.models.presentation.OnboardingFeatureMeta
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureDescriptionItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureImageItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureTitleItem
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class TariffAdvantageToPageMapper @Inject constructor() :
        BiFunction<TariffAdvantage, String, TariffOnboardingPageItem> {

    override fun apply(advantage: TariffAdvantage, buttonTitle: String): TariffOnboardingPageItem {
        val items: MutableList<AdapterItem> = mutableListOf()
        with(advantage) {
            val featureImage = slug.getTariffFeatureImage()
            // getTariffFeatureImage returns -1 for slugs it does not know, so those advantages get
            // a page with no image item.
            if (featureImage != -1) items.add(TariffOnboardingFeatureImageItem(featureImage))
            items.add(TariffOnboardingFeatureTitleItem(name))
            items.add(TariffOnboardingFeatureDescriptionItem(description))
            // The false flag keeps the go action off for every advantage page, and the slug
            // travels in the meta.
            return TariffOnboardingPageItem(items, buttonTitle, false,
                    OnboardingFeatureMeta.FeaturePage(slug))
        }
    }
}
