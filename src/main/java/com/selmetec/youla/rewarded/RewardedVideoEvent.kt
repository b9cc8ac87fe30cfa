/*
 * Events passed between the rewarded-video screen and its view model. handleEvent acts on
 * LoadVideo, StopLoad, ErrorShowVideo, SuccessWatchVideo and CloseVideo, and the view model itself
 * emits SuccessBonusApply.
 */
package com.selmetec.youla.rewarded

import com.selmetec.youla.adapters.UIEvent

sealed class RewardedVideoEvent : UIEvent {

	class LoadVideo : RewardedVideoEvent()

	class StopLoad : RewardedVideoEvent()

	class ErrorShowVideo : RewardedVideoEvent()

	class SuccessWatchVideo : RewardedVideoEvent()

	class CloseVideo : RewardedVideoEvent()

	class ClickRewarded : RewardedVideoEvent()

	class SuccessBonusApply : RewardedVideoEvent()

}
