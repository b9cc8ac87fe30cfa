/*
 * Screen states for a rewarded ad: loading on or off, an error with an optional cause, a success
 * text, and an ad ready to show.
 */
package com.selmetec.youla.adverts.api.presentation.rewarded

import com.selmetec.youla.presentation.model.ViewState

sealed class RewardedAdState : ViewState {
	class AdLoading(val isLoading: Boolean) : RewardedAdState()
	class AdError(val throwable: Throwable?) : RewardedAdState()
	class AdSuccessWatching(val text: String) : RewardedAdState()
	class AdShow(
		val rewardedAd: IRewardedAd) : RewardedAdState()
}
