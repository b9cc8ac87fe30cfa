/*
 * Takes screen events through accept and publishes the resulting rewarded ad states as a Flowable
 * stream.
 */
package com.selmetec.youla.adverts.api.presentation.rewarded

import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable

interface RewardedVideoViewModel {
	val viewStates: Flowable<RewardedAdState>

	fun accept(event: UIEvent)
}
