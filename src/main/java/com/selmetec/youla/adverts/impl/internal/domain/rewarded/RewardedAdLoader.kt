/*
 * Contract for loading rewarded ads by slot id and emitting their events.
 */
package com.selmetec.youla.adverts.impl.internal.domain.rewarded

import io.reactivex.subjects.PublishSubject

interface RewardedAdLoader {

    val events: PublishSubject<RewardedAdEvent>

    fun load(slotId: Int)
    fun stopLoading()
}
