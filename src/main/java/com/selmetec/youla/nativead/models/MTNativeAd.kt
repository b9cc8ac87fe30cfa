/*
 * Adapts a nullable myTarget NativeAd to INativeAd by reading every text field, the icon url,
 * cards and rating from its banner, so each getter yields null, empty or zero when the ad or its
 * banner is missing. The banner's navigation type selects the banner type string. Equality and
 * hash depend only on the wrapped ad.
 */
package com.selmetec.youla.nativead.models

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NATIVE_AD_ANALYTIC_BANNER_TYPE_MT
import com.selmetec.youla.nativead.NativeAdType
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoCard

class MTNativeAd(val nativeAd: NativeAd?) : INativeAd {
    /**
     * Advertising label, then a space and the age restriction only when the restriction is not
     * blank; a missing label becomes "", so no label with restriction "X" gives " X", and both
     * missing give "" rather than null.
     */
    override fun getAdvAge(): String? = (nativeAd?.banner?.advertisingLabel
                ?: "") + when ((nativeAd?.banner?.ageRestrictions ?: "").isNotBlank()) {
            true -> " " + (nativeAd?.banner?.ageRestrictions ?: "")
            false -> ""
        }

    override fun hasDisclaimer(): Boolean = !getDisclaimer().isNullOrBlank()

    override fun getDisclaimer(): String? = nativeAd?.banner?.disclaimer

    override fun hasDomain(): Boolean = !getDomain().isNullOrBlank()

    override fun getDomain(): String? = nativeAd?.banner?.domain

    override fun getIconUrl(): String? = nativeAd?.banner?.icon?.url

    override fun getButtonText(): String? = nativeAd?.banner?.ctaText

    override fun getTitle(): String? = nativeAd?.banner?.title

    override fun getDescription(): String? = nativeAd?.banner?.description

    val type: NativeAdType = NativeAdType.MT

    override fun getCards(): List<NativePromoCard> = nativeAd?.banner?.cards ?: emptyList()
    /**
     * Only "store" and "web" map to a type string; any other value, or a missing banner, gives "".
     */
    override fun getBannerType(): String = when (nativeAd?.banner?.navigationType) {
        "store" -> "app_banner_mt"
        "web" -> "site_banner_mt"
        else -> ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MTNativeAd) return false

        if (nativeAd != other.nativeAd) return false

        return true
    }

    override fun hashCode(): Int {
        return nativeAd?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MTNativeAd(nativeAd=$nativeAd)"
    }

    /**
     * Blank parts are skipped, so an empty string from getAdvAge adds no leading space; e.g. label
     * "Ad" and description "Text" give "Ad Text".
     */
    override fun getAdvAgeAndDescription(): String? = listOfNotNull(getAdvAge(), getDescription())
        .filter { it.isNotBlank() }
        .joinToString(" ")

    override fun getRating(): Float = nativeAd?.banner?.rating ?: 0.0f

    override fun getSlotId(): Int? = null

    override fun getAdapterClassName(): String = ""

    override fun getAnalyticBannerType(): String = NATIVE_AD_ANALYTIC_BANNER_TYPE_MT
}
