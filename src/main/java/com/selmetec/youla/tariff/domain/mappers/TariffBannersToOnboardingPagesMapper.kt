/*
 * Assembles the onboarding page list for a tariff banner by passing each paid feature, feature and
 * advantage to its own page mapper. All pages share one localized button title. Pages are joined
 * in a fixed order: paid features first, then features, then advantages. The slug-to-image lookup
 * that every page mapper here uses also lives in this file.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffBannerTariff
import com.selmetec.youla.tariff.models.presentation.TariffFeatureDestination
import com.selmetec.youla.utils.ResourceProvider
import io.reactivex.functions.Function
import javax.inject.Inject

class TariffBannersToOnboardingPagesMapper @Inject constructor(
        private val featureMapper: TariffFeatureToPageMapper,
        private val paidFeatureMapper: TariffPaidFeatureToOnboardingPageMapper,
        private val advantageMapper: TariffAdvantageToPageMapper,
        private val resourceProvider: ResourceProvider
) : Function<TariffBannerTariff, List<AdapterItem>> {

    override fun apply(banner: TariffBannerTariff): List<AdapterItem> {
        // Read once per call and shared by all pages, so every page shows the same button text.
        val buttonTitle = resourceProvider.getString(R.string.tariff_onboarding_create_tariff)
        val pages = banner.features.map {
            // With -100 as the tariff status, TariffFeatureToPageMapper computes hasTariff as
            // false, so these pages never switch to the go action.
            featureMapper.apply(
                    it,
                    buttonTitle,
                    -100,
                    TariffFeatureDestination.TARIFF_BANNER
            )
        }
        val paidPages = banner.paidFeatures.map {
            paidFeatureMapper.apply(it, buttonTitle)
        }
        val advantages = banner.advantages.map {
            advantageMapper.apply(it, buttonTitle)
        }
        // Sized to the total of the three lists so the adds below need no regrowth; the order of
        // the adds sets the page order.
        val allPages = ArrayList<AdapterItem>(pages.size + paidPages.size + advantages.size)
        allPages.addAll(paidPages)
        allPages.addAll(pages)
        allPages.addAll(advantages)
        return allPages
    }
}

// Onboarding image for a feature slug, or -1 when the slug has none
fun String.getTariffFeatureImage(): Int {
    // Only an exact match on the whole slug picks an image; any other string, including one that
    // differs only in letter case, falls through to -1.
    return when (this) {
        "feed_autoload" -> R.drawable.pic_tariff_promo_autoupload
        "contacts_growth" -> R.drawable.pic_tariff_promo_views
        "contacts" -> R.drawable.pic_tariff_promo_contacts
        "store" -> R.drawable.pic_tariff_promo_shop
        "discount" -> R.drawable.pic_tariff_promo_discounts
        "service_request" -> R.drawable.pic_tariff_promo_responses
        "b2b_cabinet" -> R.drawable.pic_tariff_promo_cabinet
        "portfolio" -> R.drawable.pic_tariff_promo_service_profile
        "other_products" -> R.drawable.pic_tariff_promo_replace
        else -> -1
    }
}
