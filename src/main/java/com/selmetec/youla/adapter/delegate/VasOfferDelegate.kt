/*
 * Matches VasOfferItem entries and creates VasOfferViewHolder instances from the
 * vas_item_vas_offer layout, each wired to the same PublishProcessor of UIEvent supplied when the
 * delegate is built.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasOfferViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasOfferItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import io.reactivex.processors.PublishProcessor

class VasOfferDelegate (private val processor: PublishProcessor<UIEvent>) : YListDelegate<VasOfferItem, VasOfferViewHolder>() {

    /**
     * Only the item's type decides the match; items and position are unused.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is VasOfferItem
    }

    /**
     * A fresh holder is created on each call, but the processor reference is shared among all of
     * them rather than created per holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VasOfferViewHolder {
        return VasOfferViewHolder(parent.inflate(R.layout.vas_item_vas_offer), processor)
    }
}
