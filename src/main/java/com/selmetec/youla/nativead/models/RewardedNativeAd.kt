package com.selmetec.youla.nativead.models

import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.NativeAdType
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Carries only the rewarded ad. Every display field is null, both has-checks are false and the
 * banner type is "".
 */
class RewardedNativeAd(
        val rewardedAd: RewardedAd
) : INativeAd {

    override fun hasDisclaimer(): Boolean = false

    override val disclaimer: String?
        get() = null

    override fun hasDomain(): Boolean = false

    override val domain: String?
        get() = null

    override val advAge: String?
        get() = null

    override val iconUrl: String?
        get() = null
    override val buttonText: String?
        get() = null

    override val title: String?
        get() = null

    override val description: String?
        get() = null

    override val type: NativeAdType = NativeAdType.REWARDED

    override fun getBannerType(): String = ""
}
