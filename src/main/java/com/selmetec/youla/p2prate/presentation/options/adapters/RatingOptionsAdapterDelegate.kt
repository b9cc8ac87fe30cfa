/*
 * Adapter delegate that takes every RatingOptionsAdapterItem in the list. It inflates one option
 * row and wraps it in a RatingOptionsViewHolder that shares the given processor, so row clicks
 * reach the same UI event stream as the rest of the screen.
 */
package com.selmetec.youla.p2prate.presentation.options.adapters

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.presentation.options.RatingOptionsAdapterItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class RatingOptionsAdapterDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<RatingOptionsAdapterItem, RatingOptionsViewHolder>() {

    /**
     * Matching only checks the item's type, so this delegate takes every RatingOptionsAdapterItem
     * whatever its position or the rest of the list.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is RatingOptionsAdapterItem

    /**
     * The row is inflated without attaching it to the parent, since RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RatingOptionsViewHolder {
        return RatingOptionsViewHolder(
            itemView = parent.inflate(R.layout.item_p2p_rate_options, false),
            processor = processor
        )
    }
}
