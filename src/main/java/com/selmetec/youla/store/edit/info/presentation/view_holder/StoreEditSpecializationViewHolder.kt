/*
 * Shows the store's specialization title and posts SpecializationClick with the bound
 * specialization when tapped. A StoreEditSpecializationItemPayload rebinds the row.
 */
package com.selmetec.youla.store.edit.info.presentation.view_holder

import android.view.View
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.info.presentation.adapter.StoreEditSpecializationItemPayload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditSpecializationItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import org.reactivestreams.Processor

class StoreEditSpecializationViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditSpecializationItem>(itemView, processor) {

    /**
     * Must be set by bind before any click. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: StoreEditSpecializationItem

    private val specializationView: TextComponent = itemView.findViewById(R.id.specialization_tc)

    init {
        // Partial updates registered under 333 replace the stored item and title through bind.
        registerHandler(333) { payload ->
            bind((payload as StoreEditSpecializationItemPayload).item)
        }
        // A debounced listener, so rapid repeated taps are not all forwarded. It reads the item at
        // tap time, so the latest bind wins.
        specializationView.setDebounceClickListener {
            processor.onNext(StoreEditUIEvent.SpecializationClick(this.item.specialization))
        }
    }

    override fun bind(item: StoreEditSpecializationItem) {
        this.item = item
        specializationView.text = item.title
    }
}
