/*
 * Adapter delegate for the discount info block row in a list of AdapterItem. The adapter asks
 * isForViewType which delegate owns an item, calls onCreateViewHolder to inflate
 * item_discount_settings, and then calls onBindViewHolder to fill the row. Each view holder is
 * given the same clicks processor, so link taps from any row reach whoever subscribes to it.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.processors.PublishProcessor

@StabilityInferred(parameters = 0)
class DiscountInfoBlockDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.DiscountInfoBlockItem, AdapterItem, DiscountInfoBlockVh>() {
    /**
     * Claims a row only by the item's runtime type, so position and the list contents do not
     * matter.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is YAdapterItem.DiscountInfoBlockItem

    override fun onBindViewHolder(
        item: YAdapterItem.DiscountInfoBlockItem,
        viewHolder: DiscountInfoBlockVh,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update still rebinds the whole row.
        viewHolder.bind(item)
    }

    /**
     * attachToRoot is false because RecyclerView adds the view to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DiscountInfoBlockVh =
        DiscountInfoBlockVh(clicks, inflater.inflate(R.layout.item_discount_settings, parent, false))
}
