/*
 * Adapts a nullable com.facebook.ads.NativeAd to INativeAd by reading social context, translation,
 * call to action, advertiser name and body text from it, so each of those getters yields null when
 * the wrapped ad is null. Disclaimer, icon, cards, rating and slot id have no source here and
 * return fixed null, empty or zero values. Equality and hash depend only on the wrapped ad.
 */
package com.selmetec.youla.nativead.models

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN
import com.my.target.nativeads.banners.NativePromoCard
import com.selmetec.youla.nativead.NativeAdType
import com.facebook.ads.NativeAd

class FBNativeAd(val nativeAd: NativeAd?) : INativeAd {
    /**
     * Always false, because getDisclaimer is typed Nothing? and can only return null.
     */
    override fun hasDisclaimer(): Boolean = !getDisclaimer().isNullOrBlank()

    override fun getDisclaimer(): Nothing? = null

    override fun hasDomain(): Boolean = !getDomain().isNullOrBlank()

    override fun getDomain(): String? = nativeAd?.adSocialContext

    override fun getAdvAge(): String? = nativeAd?.adTranslation

    override fun getIconUrl(): Nothing? = null
    override fun getButtonText(): String? = nativeAd?.adCallToAction

    override fun getTitle(): String? = nativeAd?.advertiserName

    override fun getDescription(): String? = nativeAd?.adBodyText

    val type: NativeAdType = NativeAdType.FB

    override fun getBannerType(): String  = "banner_fb"

    /**
     * Two wrappers are equal when their ads are equal, including both being null; hashCode agrees
     * by using 0 for a null ad.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FBNativeAd) return false

        if (nativeAd != other.nativeAd) return false

        return true
    }

    override fun hashCode(): Int {
        return nativeAd?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FBNativeAd(nativeAd=$nativeAd)"
    }

    /**
     * Drops null and blank parts and joins the rest with one space, e.g. "Ad" and "Text" give "Ad
     * Text"; when both are missing the result is "" rather than null.
     */
    override fun getAdvAgeAndDescription(): String? = listOfNotNull(getAdvAge(), getDescription())
        .filter { it.isNotBlank() }
        .joinToString(" ")

    override fun getCards(): List<NativePromoCard> = emptyList()

    override fun getRating(): Float = 0.0f

    override fun getSlotId(): Int? = null

    override fun getAdapterClassName(): String = ""

    override fun getAnalyticBannerType(): String = NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN
}
