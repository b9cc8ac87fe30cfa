/*
 * View states for a rewarded ad screen: a loading flag, the ad to show, an error, and the text
 * shown after a successful watch.
 */
package com.selmetec.youla.rewarded

import com.selmetec.youla.models.ViewState
import com.selmetec.youla.nativead.IRewardedAd

sealed class RewardedAdState : ViewState {

    class AdLoading(val isLoading: Boolean) : RewardedAdState()
    class AdShow(val rewardedAd: IRewardedAd?) : RewardedAdState()
    class AdError(val throwable: Throwable?) : RewardedAdState()
    class AdSuccessWatching(val text: String) : RewardedAdState()
}
