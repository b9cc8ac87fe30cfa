/*
 * Turns taps on the four share buttons of a Share row into ProductUiEvent.Click.Share events. The
 * init block attaches one listener per button, and each listener forwards a new event object to
 * the consumer supplied by the delegate. No bind override is declared, so the events carry no data
 * from the bound item.
 */
package com.selmetec.youla.product.presentation.adapter.share

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductShareViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : YViewHolder<ProductAdapterItem.Share>(view) {

    /**
     * Listeners are attached at construction rather than on bind, so a recycled holder keeps the
     * same listeners and consumer for its whole life.
     */
    init {
        view.findViewById<View>(R.id.copy_ib).setOnClickListener { v -> sendCopyEvent(uiEventConsumer, v) }
        view.findViewById<View>(R.id.more_ib).setOnClickListener { v -> sendMoreEvent(uiEventConsumer, v) }
        view.findViewById<View>(R.id.ok_ib).setOnClickListener { v -> sendOkEvent(uiEventConsumer, v) }
        view.findViewById<View>(R.id.vk_ib).setOnClickListener { v -> sendVkEvent(uiEventConsumer, v) }
    }

    /**
     * Each click creates a new Copy instance; no event object is cached or reused between clicks.
     */
    private fun sendCopyEvent(consumer: Consumer<UIEvent>, v: View) {
        consumer.accept(ProductUiEvent.Click.Share.Copy())
    }

    private fun sendMoreEvent(consumer: Consumer<UIEvent>, v: View) {
        consumer.accept(ProductUiEvent.Click.Share.More())
    }

    private fun sendOkEvent(consumer: Consumer<UIEvent>, v: View) {
        consumer.accept(ProductUiEvent.Click.Share.Ok())
    }

    private fun sendVkEvent(consumer: Consumer<UIEvent>, v: View) {
        consumer.accept(ProductUiEvent.Click.Share.Vk())
    }
}
