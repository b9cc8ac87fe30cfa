/*
 * Creates view holders for active-seller banner rows in a delegate-based list adapter.
 * isForViewType claims any ActiveSellerBannerItem. onCreateViewHolder inflates the banner layout
 * and passes the delegate's processor to each holder, so events from every banner row reach one
 * shared stream.
 */
package com.selmetec.youla.adapters.delegates

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.item.category.ActiveSellerBannerItem
import com.selmetec.youla.adapters.viewholders.ActiveSellerBannerItemViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class ActiveSellerBannerItemDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
) : YListDelegate<ActiveSellerBannerItem, ActiveSellerBannerItemViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is ActiveSellerBannerItem

    override fun onCreateViewHolder(parent: ViewGroup): ActiveSellerBannerItemViewHolder {
        val itemView = parent.inflate(R.layout.active_seller_banner_item)
        // Every holder gets the same processor instance, so the subscriber of that processor sees
        // events from all banner rows.
        return ActiveSellerBannerItemViewHolder(processor, itemView)
    }
}
