/*
 * Wraps a myTarget NativeBannerAd and its slot id as an INativeAd, mirroring the mediation wrapper
 * but without promo cards, a media ratio or button-text capitalization. Fields are read from the
 * current banner on each call, with null, empty or zero fallbacks.
 */
package com.selmetec.youla.nativead

import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.banners.NativePromoCard

/**
 * Although this is a data class, its equals and hashCode are replaced to use only the wrapped ad's
 * identity, so slotId never affects equality.
 */
data class MtNativeBannerAd(
    val nativeAd: NativeBannerAd,
    private val slotId: Int
) : INativeAd {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MtNativeBannerAd) return false
        return other.nativeAd === this.nativeAd
    }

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

    override fun getButtonText(): String? = nativeAd.getBanner()?.ctaText

    override fun getDisclaimer(): String? = nativeAd.getBanner()?.disclaimer

    override fun hasDisclaimer(): Boolean = !getDisclaimer().isNullOrBlank()

    /**
     * Always empty; this wrapper exposes no promo cards.
     */
    override fun getCards(): List<NativePromoCard> = listOf()

    override fun getRating(): Float = nativeAd.getBanner()?.rating ?: 0.0f

    override fun getDomain(): String? = nativeAd.getBanner()?.domain

    override fun hasDomain(): Boolean = !getDomain().isNullOrBlank()

    private fun isMyTargetAd(): Boolean = nativeAd.adSource == "myTarget"

    override fun getAdapterClassName(): String = nativeAd.adSource ?: ""

    override fun getAnalyticBannerType(): String =
        if (isMyTargetAd()) {
            NATIVE_AD_ANALYTIC_BANNER_TYPE_MT
        } else {
            NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN
        }

    /**
     * A null ad source leaves "banner_rb " with a trailing space.
     */
    override fun getBannerType(): String = "banner_rb ${getAdapterClassName()}"

    override fun hashCode(): Int = nativeAd.hashCode()

    /**
     * The public val nativeAd already compiles to a JVM getNativeAd getter, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("getNativeAdCall")
    fun getNativeAd(): NativeBannerAd = nativeAd
}
