/*
 * Matches LimitsMultiOfferItem rows and creates their view holders, each wired to the shared
 * UIEvent processor.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsMultiOfferItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsMultiOfferViewHolder
import org.reactivestreams.Processor

class LimitsMultiOfferDelegate(
    private val processor: Processor<UIEvent, UIEvent>
): YListDelegate<LimitsMultiOfferItem, LimitsMultiOfferViewHolder>() {
    /**
     * Only the runtime type decides; items and position are not read.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsMultiOfferItem

    /**
     * Unlike the sibling delegates that hand over the parent, this one passes a view inflated from
     * limits_item_multi_offer under parent, plus the processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): LimitsMultiOfferViewHolder =
        LimitsMultiOfferViewHolder(parent.inflate(R.layout.limits_item_multi_offer), processor)
}
