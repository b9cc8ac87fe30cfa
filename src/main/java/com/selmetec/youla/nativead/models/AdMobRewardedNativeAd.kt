/*
 * Wraps an AdMob RewardedAd so it can serve as both a native ad and a rewarded ad. The show method
 * passes the SDK's reward, failed-to-show and closed events on to the given RewardedVideoCallback
 * and ignores the opened event. The loaded state and the adapter class name come from the wrapped
 * ad. Every creative field returns null, false, zero or an empty string, and the analytics type is
 * fixed to Google.
 */
package com.selmetec.youla.nativead.models

import android.app.Activity
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.IRewardedAd
import com.selmetec.youla.nativead.RewardedVideoCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback

class AdMobRewardedNativeAd(
        val rewardedAd: RewardedAd
) : INativeAd, IRewardedAd {

    override fun getAdapterClassName(): String {
        // Returns an empty string when the SDK gives no response info or no mediation adapter
        // name.
        return rewardedAd.responseInfo?.mediationAdapterClassName ?: ""
    }

    override fun isLoaded(): Boolean {
        // Reads the SDK's own loaded flag, so this can be false, unlike the myTarget wrapper,
        // which always reports true.
        return rewardedAd.isLoaded
    }

    override fun show(activity: Activity, callback: RewardedVideoCallback) {
        // A new callback object is built on each call, and the SDK error code is dropped when
        // showing fails.
        rewardedAd.show(
                activity,
                object : RewardedAdCallback() {
                    // The opened event is not passed on to the callback.
                    override fun onRewardedAdOpened() {
                    }

                    override fun onUserEarnedReward(rewardItem: RewardItem) {
                        callback.onRewardedEarnedReward()
                    }

                    override fun onRewardedAdFailedToShow(errorCode: Int) {
                        callback.onRewardedFailedToShow()
                    }

                    override fun onRewardedAdClosed() {
                        callback.onRewardedAdClose()
                    }
                }
        )
    }

    override fun getBannerType(): String {
        return ""
    }

    override fun getAnalyticBannerType(): String {
        return "Google"
    }

    override fun getIconUrl(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getDescription(): String? {
        return null
    }

    override fun hasDomain(): Boolean {
        return false
    }

    override fun getDomain(): String? {
        return null
    }

    override fun getRating(): Float {
        return 0f
    }

    override fun getAdvAge(): String? {
        return null
    }

    override fun getDisclaimer(): String? {
        return null
    }

    override fun getButtonText(): String? {
        return null
    }

    override fun hasDisclaimer(): Boolean {
        return false
    }

}
