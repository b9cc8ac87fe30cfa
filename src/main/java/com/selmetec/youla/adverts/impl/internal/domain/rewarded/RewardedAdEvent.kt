/*
 * Events a rewarded ad loader emits; only AdLoaded carries data, which is the ad to show.
 */
package com.selmetec.youla.adverts.impl.internal.domain.rewarded

import com.selmetec.youla.adverts.api.presentation.rewarded.IRewardedAd

sealed class RewardedAdEvent {
    class AdLoaded(val nativeAd: IRewardedAd) : RewardedAdEvent()
    class NoAd : RewardedAdEvent()
    class AdReward : RewardedAdEvent()
    class AdDismiss : RewardedAdEvent()
}
