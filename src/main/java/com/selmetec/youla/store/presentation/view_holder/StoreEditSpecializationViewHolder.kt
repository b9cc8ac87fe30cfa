/*
 * Shows one specialization entry of the store edit list as a text component and reports taps on
 * it. bind keeps the item and shows its title, and the payload handler runs bind again with the
 * item carried in a StoreEditSpecializationItemPayload. The debounced click listener then sends
 * the kept item's specialization to the processor as a SpecializationClick event.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.adapter.StoreEditSpecializationItemPayload
import com.selmetec.youla.store.presentation.models.StoreEditSpecializationItem
import com.selmetec.youla.store.presentation.models.StoreEditUIEvent
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import org.reactivestreams.Processor

class StoreEditSpecializationViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditSpecializationItem>(itemView, processor) {

    private val specialization = itemView.findViewById<TextComponent>(R.id.specialization_tc)
    /**
     * bind must set this before any click arrives, or reading it throws.
     */
    private lateinit var item: StoreEditSpecializationItem

    init {
        // Payload updates for this item type are delivered under id 331
        registerHandler(331) {
            bind((it as StoreEditSpecializationItemPayload).item)
        }
        specialization.setDebounceClickListener {
            processor.onNext(StoreEditUIEvent.SpecializationClick(item.specialization))
        }
    }

    override fun bind(item: StoreEditSpecializationItem) {
        this.item = item
        specialization.text = item.title
    }
}
