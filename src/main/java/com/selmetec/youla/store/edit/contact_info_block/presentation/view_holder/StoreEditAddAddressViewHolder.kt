/*
 * Shows the add-address row and turns a tap anywhere on the row into an AddAddressClick event
 * pushed into the shared processor.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.view_holder

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.edit.contact_info_block.presentation.model.StoreEditAddAddressItem
import com.selmetec.youla.store.edit.contact_info_block.presentation.model.StoreEditContactInfoBlockUiEvent
import org.reactivestreams.Processor

class StoreEditAddAddressViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditAddAddressItem>(itemView, processor) {

    init {
        // The listener is set once when the holder is created, so a recycled holder keeps it
        // without rebinding.
        itemView.setOnClickListener { view ->
            dispatchAddAddressClick(processor, view)
        }
    }

    private fun dispatchAddAddressClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(StoreEditContactInfoBlockUiEvent.AddAddressClick())
    }

    /**
     * The item carries no data, so there is nothing to bind.
     */
    override fun bind(item: StoreEditAddAddressItem) {

    }
}
