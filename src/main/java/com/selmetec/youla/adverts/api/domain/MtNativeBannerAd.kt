/*
 * Adapts a myTarget NativeBannerAd into INativeAd, reading each field from its banner on every
 * access, with the same null fallbacks as MtMediationNativeAd. Unlike that class, it passes the
 * call-to-action text through unchanged, always reports no promo cards and offers no media ratio.
 */
package com.selmetec.youla.adverts.api.domain

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.banners.NativePromoCard

/**
 * Although this is a data class, equals and hashCode are overridden below, so slotId plays no part
 * in equality; copy and toString still use both properties.
 */
data class MtNativeBannerAd(
    val nativeAd: NativeBannerAd,
    override val slotId: Int
) : INativeAd {

    override val title: String?
        get() = nativeAd.banner?.title

    override val advAge: String
        get() {
            val age = nativeAd.banner?.ageRestrictions ?: ""
            // Gives [age] for a non-blank restriction, else an empty string, never null.
            return if (age.isNotBlank()) "[$age]" else ""
        }

    override val description: String?
        get() = nativeAd.banner?.description

    override val advAgeAndDescription: String?
        get() {
            val advAge = advAge
            val descriptionText = description
            return if (advAge.isNotNullAndNotEmpty())
                // The age and the description are joined with a space only when both are
                // non-empty; otherwise whichever exists is returned.
                if (descriptionText.isNotNullAndNotEmpty()) "$advAge $descriptionText"
                else advAge
            else descriptionText
        }

    override val domain: String?
        get() = nativeAd.banner?.domain

    override val rating: Float
        get() = nativeAd.banner?.rating ?: 0f

    override val iconUrl: String?
        get() = nativeAd.banner?.icon?.url

    override val advertisingLabel: String?
        get() = nativeAd.banner?.advertisingLabel

    override val buttonText: String?
        get() = nativeAd.banner?.ctaText

    override val analyticBannerType: String
        get() = if (isMyTargetSource) NATIVE_AD_ANALYTIC_BANNER_TYPE_MT
        else NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN

    override val adapterClassName: String
        get() = nativeAd.adSource ?: ""

    override val bannerType: String
        get() = "banner_rb $adapterClassName"

    /**
     * Fixed empty list, so hasPromoCards-style checks on this ad are always false.
     */
    override val cards: List<NativePromoCard>
        get() = emptyList()

    override val disclaimer: String?
        get() = nativeAd.banner?.disclaimer

    override fun hasDomain(): Boolean = !domain.isNullOrBlank()
    override fun hasDisclaimer(): Boolean = !disclaimer.isNullOrBlank()

    private val isMyTargetSource get() = nativeAd.adSource == "myTarget"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MtNativeBannerAd) return false
        val otherNativeAd = other.nativeAd
        return otherNativeAd === nativeAd
    }

    override fun hashCode(): Int {
        return nativeAd.hashCode()
    }
}
