/*
 * Abstraction over a loaded rewarded ad that callers can display.
 */
package com.selmetec.youla.adverts.api.presentation.rewarded

interface IRewardedAd {
	fun show()
}
