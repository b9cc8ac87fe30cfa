/*
 * Adapter delegate that claims VasLotteryBannerItem entries and creates their view holders. Every
 * holder it creates shares the single uiEvents processor passed in, so banner clicks from any row
 * reach the same subscribers.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasLotteryBannerViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasLotteryBannerItem
import io.reactivex.processors.PublishProcessor

class VasLotteryBannerDelegate(
        private val uiEvents: PublishProcessor<UIEvent>
) : YListDelegate<VasLotteryBannerItem, VasLotteryBannerViewHolder>() {

    /**
     * Matches by type alone and does not consult items or position.
     */
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is VasLotteryBannerItem

    override fun onCreateViewHolder(parent: ViewGroup): VasLotteryBannerViewHolder {
        return VasLotteryBannerViewHolder(parent, uiEvents)
    }
}
