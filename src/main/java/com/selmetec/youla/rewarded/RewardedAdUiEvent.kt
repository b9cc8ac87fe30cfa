/*
 * UI events for rewarded ads: loading or clicking the video alone, doing the same for video plus
 * static ads with a flag for each reached limit, and stopping a load.
 */
package com.selmetec.youla.rewarded

import com.selmetec.youla.adapters.UIEvent

sealed class RewardedAdUiEvent : UIEvent {

    class LoadVideo : RewardedAdUiEvent()
    class LoadVideoAndStatic(val isVideoLimitReached: Boolean, val isStaticLimitReached: Boolean) : RewardedAdUiEvent()
    class StopLoad : RewardedAdUiEvent()
    class ClickRewardedVideo : RewardedAdUiEvent()
    class ClickRewardedVideoAndStatic(val isVideoLimitReached: Boolean, val isStaticLimitReached: Boolean) : RewardedAdUiEvent()
}
