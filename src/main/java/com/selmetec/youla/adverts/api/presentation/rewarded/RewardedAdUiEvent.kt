/*
 * Screen events for rewarded ads: load or click a video, stop loading, and combined
 * video-and-static variants that carry whether each kind has reached its limit.
 */
package com.selmetec.youla.adverts.api.presentation.rewarded

import com.selmetec.youla.presentation.events.UIEvent

sealed class RewardedAdUiEvent : UIEvent {
	class LoadVideo : RewardedAdUiEvent()
	class ClickRewardedVideo : RewardedAdUiEvent()
	class StopLoad : RewardedAdUiEvent()
	class LoadVideoAndStatic(val isVideoLimitReached: Boolean,
							 val isStaticLimitReached: Boolean) : RewardedAdUiEvent()
	class ClickRewardedVideoAndStatic(val isVideoLimitReached: Boolean,
									  val isStaticLimitReached: Boolean) : RewardedAdUiEvent()
}
