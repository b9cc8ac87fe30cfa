/*
 * Events a rewarded ad flow can report; only AdLoaded carries data, which is the loaded
 * IRewardedAd.
 */
package com.selmetec.youla.nativead.data.model.rewardedAd

import com.selmetec.youla.nativead.IRewardedAd

sealed class RewardedAdEvent {
    class AdLoaded(val nativeAd: IRewardedAd) : RewardedAdEvent()
    class NoAd : RewardedAdEvent()
    class AdReward : RewardedAdEvent()
    class AdDismiss : RewardedAdEvent()
}
