/*
 * Parcelable holder for a lottery-active flag and three product counts, plus flags telling whether
 * each count is above zero.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.models

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class ExtendedLotteryStatus(
    val isLotteryActive: Boolean,
    val activeProductCount: Int,
    val availableProductCount: Int,
    val paymentWaitProductCount: Int
) : Parcelable {
    /**
     * These flags are not parcelled; they are recomputed from the restored counts when the object
     * is constructed.
     */
    @IgnoredOnParcel
    val hasActiveProduct: Boolean = activeProductCount > 0

    @IgnoredOnParcel
    val hasAvailableProduct: Boolean = availableProductCount > 0

    @IgnoredOnParcel
    val hasAvailableWaitPaymentProduct: Boolean = paymentWaitProductCount > 0
}
