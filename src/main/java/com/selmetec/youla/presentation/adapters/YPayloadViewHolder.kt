/*
 * View holder that rebinds its whole item when a payload with the given id arrives.
 */
package com.selmetec.youla.presentation.adapters

import android.view.View
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

abstract class YPayloadViewHolder<I : AdapterItem>(
        itemView: View,
        processor: Processor<UIEvent, UIEvent> = EmptyProcessor,
        payloadId: Int
) : YViewHolder<I>(itemView, processor) {
    init {
        // Registered at construction, so the handler is in place before any bind with payloads.
        registerHandler(payloadId, ::onPayload)
    }

    private fun onPayload(payload: Payload) {
        // A payload with this id that is not an ItemPayload is ignored; the item type itself goes
        // unchecked at runtime because of erasure.
        @Suppress("UNCHECKED_CAST")
        (payload as? ItemPayload<I>)?.let(::bindPayload)
    }

    private fun bindPayload(payload: ItemPayload<I>) {
        bind(payload.item)
    }
}
