/*
 * Handles StorePromoBlockItem rows. isForViewType claims items by type, and onCreateViewHolder
 * inflates the block layout into a StorePromoBlockViewHolder. The processor passed in at
 * construction goes to every holder it creates.
 */
package com.selmetec.youla.store.store_promo.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoBlockItem
import com.selmetec.youla.store.store_promo.presentation.view_holder.StorePromoBlockViewHolder
import org.reactivestreams.Processor

class StorePromoBlockDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StorePromoBlockItem, StorePromoBlockViewHolder>() {

    /**
     * The decision rests only on the item's runtime class. items and position are ignored, so
     * where an item sits in the list never affects the match.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is StorePromoBlockItem

    /**
     * Each call builds a new holder around the inflated store_promo_block_item view and the same
     * processor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StorePromoBlockViewHolder {
        return StorePromoBlockViewHolder(parent.inflate(R.layout.store_promo_block_item), processor)
    }
}
