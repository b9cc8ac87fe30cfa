package com.selmetec.youla.nativead

/**
 * Receives the three outcomes of showing a rewarded ad: it was closed, it earned its reward, or it
 * failed to show.
 */
interface RewardedVideoCallback {
    fun onRewardedAdClose()

    fun onRewardedEarnedReward()

    fun onRewardedFailedToShow()
}
