package com.selmetec.youla.payment_services.domain.mappers

import androidx.annotation.DrawableRes
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.domain.Features
import javax.inject.Inject

/**
 * The promo picture of a paid feature on the onboarding pages and tariff banners, by feature slug.
 * Matching is exact; a slug without a picture gives -1, which callers treat as no image.
 */
class OnboardingFeatureImageProvider @Inject constructor() {

    @DrawableRes
    fun get(slug: String): Int = when (slug) {
        Features.FEED_AUTOLOAD -> R.drawable.pic_tariff_promo_autoupload
        Features.CONTACTS_GROWTH -> R.drawable.pic_tariff_promo_views
        Features.CONTACTS -> R.drawable.pic_tariff_promo_contacts
        Features.STORE -> R.drawable.pic_tariff_promo_shop
        DISCOUNT -> R.drawable.tariff_promo_discounts
        Features.SERVICE_REQUEST -> R.drawable.pic_tariff_promo_responses
        Features.CABINET -> R.drawable.pic_tariff_promo_cabinet
        Features.PORTFOLIO -> R.drawable.pic_tariff_promo_service_profile
        Features.OTHER_PRODUCTS -> R.drawable.pic_tariff_promo_replace
        Features.STATISTICS -> R.drawable.pic_tariff_promo_statistic
        Features.AUTO_ANSWERS -> R.drawable.pic_tariff_autorespond
        Features.MASTER_CAROUSEL -> R.drawable.pic_tariff_promo_carousel_pro
        Features.EMPLOYEES -> R.drawable.tariff_promo_employees
        Features.TASK_SCHEDULER -> R.drawable.pic_tariff_promo_task_scheduler
        else -> NO_IMAGE
    }

    private companion object {
        const val DISCOUNT = "discount"
        const val NO_IMAGE = -1
    }
}
