package com.selmetec.youla.nativead.models

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdType
import com.facebook.ads.NativeAd

/**
 * Wraps a possibly null Facebook ad. Every text getter yields null when the ad is absent.
 */
class FBNativeAd(val nativeAd: NativeAd?) : INativeAd {
    /**
     * disclaimer is always null, so this always returns false.
     */
    override fun hasDisclaimer(): Boolean = !disclaimer.isNullOrBlank()

    override val disclaimer: Nothing?
        get() = null

    override fun hasDomain(): Boolean = !domain.isNullOrBlank()

    override val domain: String?
        get() = nativeAd?.adSocialContext

    override val advAge: String?
        get() = nativeAd?.adTranslation

    override val iconUrl: Nothing?
        get() = null
    override val buttonText: String?
        get() = nativeAd?.adCallToAction

    override val title: String?
        get() = nativeAd?.advertiserName

    override val description: String?
        get() = nativeAd?.adBodyText

    override val type: NativeAdType = NativeAdType.FB

    override fun getBannerType(): String  = "banner_fb"

    /**
     * Equality and hash follow the wrapped ad only, so two wrappers of null are equal.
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
}
