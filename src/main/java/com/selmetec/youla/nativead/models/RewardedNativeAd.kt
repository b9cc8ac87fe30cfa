/*
 * Wraps a non-null RewardedAd so it can travel through code that expects INativeAd; it exposes no
 * text, domain, icon, cards or rating, and every getter returns null, false, empty or zero. Only
 * the type field marks it as rewarded, and with no equals override two wrappers are equal only
 * when they are the same object.
 */
package com.selmetec.youla.nativead.models

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN
import com.my.target.nativeads.banners.NativePromoCard
import com.selmetec.youla.nativead.NativeAdType
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedNativeAd(
        val rewardedAd: RewardedAd
) : INativeAd {

    override fun hasDisclaimer(): Boolean = false

    override fun getDisclaimer(): String? = null

    override fun hasDomain(): Boolean = false

    override fun getDomain(): String? = null

    override fun getAdvAge(): String? = null

    override fun getIconUrl(): String? = null
    override fun getButtonText(): String? = null

    override fun getTitle(): String? = null

    override fun getDescription(): String? = null

    val type: NativeAdType = NativeAdType.REWARDED

    override fun getBannerType(): String = ""

    /**
     * Returns null, whereas the FB and MT adapters return a joined string that may be empty.
     */
    override fun getAdvAgeAndDescription(): String? = null

    override fun getCards(): List<NativePromoCard> = emptyList()

    override fun getRating(): Float = 0.0f

    override fun getSlotId(): Int? = null

    override fun getAdapterClassName(): String = ""

    override fun getAnalyticBannerType(): String = NATIVE_AD_ANALYTIC_BANNER_TYPE_UNKNOWN
}
