/*
 * Card holder that binds no data. Its width can still be set through changeCardWidth, which works
 * the same way as in StoreProductImageViewHolder.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductSimmerItem
import org.reactivestreams.Processor

class StoreProductSimmerViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreProductSimmerItem>(view, processor) {


    /**
     * Nothing on the card depends on the item.
     */
    override fun bind(item: StoreProductSimmerItem) = Unit

    fun changeCardWidth(cardWidth: Int) {
        val layoutParams = itemView.layoutParams
        layoutParams.width = cardWidth
        itemView.layoutParams = layoutParams
    }
}
