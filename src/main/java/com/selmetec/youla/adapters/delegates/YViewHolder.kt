/*
 * Base holder that passes each Payload to a handler registered under that payload's id, and keeps
 * the UIEvent processor for subclasses.
 */
package com.selmetec.youla.adapters.delegates

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.Payload
import org.reactivestreams.Processor

abstract class YViewHolder<T>(
    itemView: View,
    protected val processor: Processor<UIEvent, UIEvent> = EmptyProcessor
) : DelegateViewHolder<T, Payload>(itemView) {

    /**
     * Holds one handler per id, so registering the same id again replaces the earlier handler.
     */
    private val payloadHandlers = mutableMapOf<Int, (Payload) -> Unit>()

    override fun bind(payloads: List<Payload>) {
        // The parent bind runs first, then payloads are handled in list order.
        super.bind(payloads)
        payloads.forEach {
            handle(it)
        }
    }

    /**
     * Payloads whose id has no handler are skipped.
     */
    protected open fun handle(item: Payload) {
        payloadHandlers[item.id]?.invoke(item)
    }

    protected fun registerHandler(id: Int, handler: (Payload) -> Unit) {
        payloadHandlers[id] = handler
    }
}
