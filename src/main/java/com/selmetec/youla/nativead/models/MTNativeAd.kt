package com.selmetec.youla.nativead.models

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdType
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoCard

class MTNativeAd(val nativeAd: NativeAd?) : INativeAd {
    /**
     * The label and age mark are joined by one space. For example, "Ad" and "18+" give "Ad 18+". A
     * blank mark yields just the label, and with neither present the result is "", never null.
     */
    override val advAge: String?
        get() = (nativeAd?.banner?.advertisingLabel
                ?: "") + when ((nativeAd?.banner?.ageRestrictions ?: "").isNotBlank()) {
            true -> " " + (nativeAd?.banner?.ageRestrictions ?: "")
            false -> ""
        }

    override fun hasDisclaimer(): Boolean = !disclaimer.isNullOrBlank()

    override val disclaimer: String?
        get() = nativeAd?.banner?.disclaimer

    override fun hasDomain(): Boolean = !domain.isNullOrBlank()

    override val domain: String?
        get() = nativeAd?.banner?.domain

    override val iconUrl: String?
        get() = nativeAd?.banner?.icon?.url

    override val buttonText: String?
        get() = nativeAd?.banner?.ctaText

    override val title: String?
        get() = nativeAd?.banner?.title

    override val description: String?
        get() = nativeAd?.banner?.description

    override val type: NativeAdType = NativeAdType.MT

    /**
     * An absent ad or banner gives an empty list rather than null.
     */
    override fun getCards(): List<NativePromoCard> = nativeAd?.banner?.cards ?: emptyList()
    /**
     * Only "store" and "web" navigation types map to a banner type. Anything else, including null,
     * gives "".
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

}
