/*
 * Declares a rewarded ad that callers can only ask to show.
 */
package com.selmetec.youla.nativead

interface IRewardedAd {
    fun show()
}
