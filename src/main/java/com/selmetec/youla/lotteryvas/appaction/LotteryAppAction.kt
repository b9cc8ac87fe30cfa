/*
 * A parcelable action that carries the wrapped lottery status and the source it was opened from.
 * Its id is fixed at 76 and left out of the parcel, while analytics is mutable and volatile.
 */
package com.selmetec.youla.lotteryvas.appaction

import com.selmetec.youla.actions.Action
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryAppAction(
    val wrappedLotteryStatus: WrappedLotteryStatus,
    val prevSource: Source,
    @Volatile
    override var analytics: String? = null
) : Action {
    @IgnoredOnParcel
    override val id: Int = 76
}
