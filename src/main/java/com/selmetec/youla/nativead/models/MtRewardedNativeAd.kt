/*
 * Wraps a myTarget RewardedAd so it can serve as both a native ad and a rewarded ad. The show
 * method first sets a listener that passes reward and dismiss events to the RewardedVideoCallback,
 * then calls show on the SDK ad. Display, load, no-ad and click events are ignored. The isLoaded
 * method always returns true, and the adapter name is the ad source, or empty when there is none.
 * Creative fields return null, false, zero or empty, and the analytics type is MyTarget.
 */
package com.selmetec.youla.nativead.models

import android.app.Activity
import com.selmetec.youla.nativead.INativeAd
import com.selmetec.youla.nativead.IRewardedAd
import com.selmetec.youla.nativead.RewardedVideoCallback
import com.my.target.ads.Reward
import com.my.target.ads.RewardedAd

class MtRewardedNativeAd(
        val rewardedAd: RewardedAd
) : INativeAd, IRewardedAd {

    override fun getAdapterClassName(): String {
        return rewardedAd.adSource ?: ""
    }

    override fun isLoaded(): Boolean {
        // Returns true without asking the wrapped ad.
        return true
    }

    override fun show(activity: Activity, callback: RewardedVideoCallback) {
        // The listener must be set before show() so that reward and dismiss events reach the
        // callback, and it replaces any listener set earlier on the same ad.
        rewardedAd.listener = object : RewardedAd.RewardedAdListener {
            override fun onReward(reward: Reward, ad: RewardedAd) {
                callback.onRewardedEarnedReward()
            }

            override fun onDismiss(ad: RewardedAd) {
                callback.onRewardedAdClose()
            }

            override fun onDisplay(ad: RewardedAd) {

            }

            override fun onLoad(ad: RewardedAd) {

            }

            // A no-ad event reaches neither the close nor the failure method of the callback.
            override fun onNoAd(message: String, ad: RewardedAd) {

            }

            override fun onClick(ad: RewardedAd) {

            }
        }
        rewardedAd.show()
    }

    override fun getBannerType(): String {
        return ""
    }

    override fun getAnalyticBannerType(): String {
        return "MyTarget"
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
