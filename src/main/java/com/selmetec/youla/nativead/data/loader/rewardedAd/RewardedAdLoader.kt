/*
 * Contract for loading rewarded ads by slot id and publishing their outcomes through one shared
 * event subject.
 */
package com.selmetec.youla.nativead.data.loader.rewardedAd

import com.selmetec.youla.nativead.data.model.rewardedAd.RewardedAdEvent
import io.reactivex.subjects.PublishSubject

interface RewardedAdLoader {

    val events: PublishSubject<RewardedAdEvent>

    fun load(slotId: Int)

    fun stopLoading()
}
