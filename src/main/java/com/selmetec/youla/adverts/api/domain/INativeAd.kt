package com.selmetec.youla.adverts.api.domain

import com.my.target.nativeads.banners.NativePromoCard

/**
 * Used only when adSource is exactly "myTarget"; any other source reports Unknown.
 */
const val NATIVE_AD_ANALYTIC_BANNER_TYPE_MT = "MyTarget"
const val NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN = "Unknown"

/**
 * A loaded native ad as the lists show it. Texts are null when the network gave none; hasDomain
 * and hasDisclaimer tell whether the matching text is worth a row.
 */
interface INativeAd {
    val slotId: Int
    val title: String?
    val advAge: String?
    val description: String?
    val advAgeAndDescription: String?
    val domain: String?
    val rating: Float
    val iconUrl: String?
    val advertisingLabel: String?
    val buttonText: String?
    val analyticBannerType: String
    val adapterClassName: String
    val bannerType: String
    val cards: List<NativePromoCard>
    val disclaimer: String?

    fun hasDomain(): Boolean

    fun hasDisclaimer(): Boolean
}
