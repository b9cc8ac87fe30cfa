/*
 * Holds one snapshot of the screen. The view model sets at most one field per state and leaves the
 * rest at their defaults.
 */
package com.selmetec.youla.rewarded

import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedVideoState(
	val isLoading: Boolean = false,
	val rewardedAd: RewardedAd? = null,
	val throwable: Throwable? = null
)
