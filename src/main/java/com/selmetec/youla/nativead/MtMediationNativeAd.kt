/*
 * Wraps a myTarget NativeAd and its slot id as an INativeAd. Each getter reads the current banner
 * on every call and falls back to null, empty or zero when no banner is loaded. Only the media
 * aspect ratio is fixed at construction, chosen from the banner image size, the presets and the ad
 * source. Equality and hashing follow the identity of the wrapped ad, not the slot.
 */
package com.selmetec.youla.nativead

import com.selmetec.youla.base.utils.ktx.forceCapitalize
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.banners.NativePromoCard

class MtMediationNativeAd(
    private val nativeAd: NativeAd,
    private val slotId: Int
) : INativeAd {

    /**
     * These presets use the same "H,width:height" form that mediaRatio builds from real sizes.
     * They must stay declared above mediaRatio, because property initializers run in declaration
     * order.
     */
    private val defaultRatio = "H,324:170"
    private val myTargetRatio = "H,1080:607"
    private val squareRatio = "H,324:324"

    // Aspect ratio for the media view: real image size for landscape images, otherwise a preset
    private val mediaRatio = when {
        // For example, a 1200x628 image gives "H,1200:628", a 500x500 image gives the square
        // preset, and a 600x800 myTarget image gives myTargetRatio. The value is computed once, so
        // later banner changes are not seen.
        hasLandscapeImage() -> "H,${getImageWidth()}:${getImageHeight()}"
        isSquareImage() -> squareRatio
        isMyTargetAd() -> myTargetRatio
        else -> defaultRatio
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MtMediationNativeAd) return false
        // Compares by identity of the wrapped ad, so two wrappers of one ad with different slots
        // are equal; hashCode matches this.
        return other.nativeAd === this.nativeAd
    }

    /**
     * Never null: an age label "18+" becomes "[18+]", and a missing or blank one becomes empty,
     * which getAdvAgeAndDescription then skips.
     */
    override fun getAdvAge(): String? = nativeAd.getBanner()?.ageRestrictions.orEmpty()
        .run { if (isNotBlank()) "[$this]" else "" }

    override fun getAdvAgeAndDescription(): String? {
        val ageRestrictions = getAdvAge()
        val description = getDescription()
        return when {
            ageRestrictions.isNotNullAndNotEmpty() -> if (description.isNotNullAndNotEmpty()) "$ageRestrictions $description" else ageRestrictions
            else -> description
        }
    }

    override fun getSlotId(): Int = slotId

    override fun getTitle(): String? = nativeAd.getBanner()?.title

    override fun getIconUrl(): String? = nativeAd.getBanner()?.icon?.url

    override fun getDescription(): String? = nativeAd.getBanner()?.description

    override fun getButtonText(): String? = nativeAd.getBanner()?.ctaText?.forceCapitalize()

    override fun getDisclaimer(): String? = nativeAd.getBanner()?.disclaimer

    override fun getDomain(): String? = nativeAd.getBanner()?.domain

    override fun hasDomain(): Boolean = !getDomain().isNullOrBlank()

    override fun getCards(): List<NativePromoCard> = nativeAd.getBanner()?.getCards() ?: emptyList()

    override fun getRating(): Float = nativeAd.getBanner()?.rating ?: 0.0f

    override fun hasDisclaimer(): Boolean = !getDisclaimer().isNullOrBlank()

    fun hasPromoCards(): Boolean = !nativeAd.getBanner()?.getCards().isNullOrEmpty()

    fun getMediaRatio(): String = mediaRatio

    private fun getImageWidth(): Int = nativeAd.getBanner()?.getImage()?.width ?: 0

    private fun getImageHeight(): Int = nativeAd.getBanner()?.getImage()?.height ?: 0

    private fun hasLandscapeImage() =
        getImageHeight() > 0 && getImageWidth() > 0 && getImageWidth() > getImageHeight()

    private fun isSquareImage(): Boolean =
        nativeAd.getBanner()?.getImage()?.let { it.height == it.width } ?: false

    private fun isMyTargetAd(): Boolean = nativeAd.adSource == "myTarget"

    override fun getAdapterClassName(): String = nativeAd.adSource ?: ""

    override fun getAnalyticBannerType(): String =
        if (isMyTargetAd()) {
            NATIVE_AD_ANALYTIC_BANNER_TYPE_MT
        } else {
            NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN
        }

    override fun getBannerType(): String = "banner_rb ${getAdapterClassName()}"

    override fun hashCode(): Int = nativeAd.hashCode()

    fun getNativeAd(): NativeAd = nativeAd
}
