/*
 * Adapts a myTarget mediation NativeAd into INativeAd, reading each field from its banner on every
 * access. Missing banner parts fall back to null, 0f, an empty string or an empty list.
 * getMediaRatio builds a layout ratio string from the image size and the ad source. Equality
 * follows only the wrapped NativeAd, so two wrappers of the same ad with different slotIds compare
 * equal.
 */
package com.selmetec.youla.adverts.api.domain

import com.selmetec.youla.base.utils.ktx.forceCapitalize
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoCard

class MtMediationNativeAd(
    val nativeAd: NativeAd,
    override val slotId: Int
) : INativeAd {

    private val defaultMediaRatio = "H,324:170"
    private val fixedMediaRatio = "H,1080:607"
    private val squareMediaRatio = "H,324:324"

    private val imageHeight get() = nativeAd.banner?.image?.height ?: 0
    private val imageWidth get() = nativeAd.banner?.image?.width ?: 0

    /**
     * A missing image gives 0 for both sides, which makes this false; it is true only when width
     * strictly exceeds height, e.g. 1200x600.
     */
    private val isWideImage get() = imageHeight > 0 && imageWidth > 0 && imageWidth > imageHeight
    private val isMyTargetSource get() = nativeAd.adSource == "myTarget"
    /**
     * Compares raw sides, so unlike isWideImage it does not require positive sizes; a missing
     * image counts as not square.
     */
    private val isSquareImage get() = nativeAd.banner?.image?.let { it.height == it.width } ?: false

    override val title: String?
        get() = nativeAd.banner?.title

    override val advAge: String
        get() {
            val age = nativeAd.banner?.ageRestrictions ?: ""
            // Wraps a non-blank age mark in brackets, e.g. 18+ becomes [18+]; blank or missing
            // gives an empty string.
            return if (age.isNotBlank()) "[$age]" else ""
        }

    override val description: String?
        get() = nativeAd.banner?.description

    override val advAgeAndDescription: String?
        get() {
            val advAge = advAge
            val descriptionText = description
            // Joins with one space when both parts exist, e.g. [18+] Fresh deals; with no age it
            // falls back to the description, which may be null.
            return if (advAge.isNotNullAndNotEmpty())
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

    /**
     * The first match wins: fixedRatio forces 1080:607, then a wide image uses its own size
     * (1200x600 gives H,1200:600), then a square image, then a myTarget source, else 324:170.
     */
    fun getMediaRatio(fixedRatio: Boolean): String {
        return when {
            fixedRatio -> fixedMediaRatio
            isWideImage -> "H,${imageWidth}:${imageHeight}"
            isSquareImage -> squareMediaRatio
            isMyTargetSource -> fixedMediaRatio

            else -> defaultMediaRatio
        }
    }

    override val advertisingLabel: String?
        get() = nativeAd.banner?.advertisingLabel

    override val buttonText: String?
        get() = nativeAd.banner?.ctaText?.forceCapitalize()

    override val analyticBannerType: String
        get() = if (isMyTargetSource) NATIVE_AD_ANALYTIC_BANNER_TYPE_MT
        else NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN

    override val adapterClassName: String
        get() = nativeAd.adSource ?: ""

    override val bannerType: String
        get() = "banner_rb $adapterClassName"

    override val cards: List<NativePromoCard>
        get() = nativeAd.banner?.cards ?: emptyList()

    override val disclaimer: String?
        get() = nativeAd.banner?.disclaimer

    override fun hasDomain(): Boolean = !domain.isNullOrBlank()
    override fun hasDisclaimer(): Boolean = !disclaimer.isNullOrBlank()
    fun hasPromoCards(): Boolean = cards.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MtMediationNativeAd) return false
        val otherNativeAd = other.nativeAd
        return otherNativeAd === nativeAd
    }

    override fun hashCode(): Int {
        return nativeAd.hashCode()
    }
}
