/*
 * Diff callback that returns the same non-null payload for every changed prize, so changes are
 * reported with a payload rather than without one.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.adapter

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.adapters.Payload

class PrizeItemDiffCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any = Payload.Stub
}
