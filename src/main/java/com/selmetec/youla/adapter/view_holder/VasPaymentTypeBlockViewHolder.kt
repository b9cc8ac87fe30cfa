/*
 * Shows a block that holds a nested list of payment cards. It owns a VasPaymentTypeBlockAdapter
 * built with the same image loader, card config and processor, so clicks on the inner cards reach
 * the outer event stream. A full bind replaces the inner list and redraws it completely. A payload
 * delivered through the registered handler applies only a precomputed diff.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapter.PaymentTypeCardConfig
import com.selmetec.youla.adapter.VasPaymentTypeBlockAdapter
import com.selmetec.youla.adapter.VasPaymentTypeBlockPayload
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class VasPaymentTypeBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    imageLoader: ImageLoaderProvider,
    cardConfig: PaymentTypeCardConfig,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentTypeBlockItem>(
    inflater.inflate(R.layout.vas_item_vas_block_payment_type, parent, false), processor
) {
    private val paymentsTypeRecyclerView: RecyclerView =
        itemView.findViewById(R.id.list_payment_card_rv)

    private val adapter: VasPaymentTypeBlockAdapter =
        VasPaymentTypeBlockAdapter(inflater, imageLoader, cardConfig, processor)

    init {
        paymentsTypeRecyclerView.adapter = adapter
        // partial updates of the payment type list
        registerHandler(322) {
            // The cast assumes every payload routed to this key is a VasPaymentTypeBlockPayload;
            // any other type would throw ClassCastException.
            this.handle(it as VasPaymentTypeBlockPayload)
        }
    }

    override fun bind(item: VasPaymentTypeBlockItem) {
        // notifyDataSetChanged redraws every inner card, because a full bind has no diff to work
        // from.
        adapter.setItems(item.paymentTypeList)
        adapter.notifyDataSetChanged()
    }

    private fun handle(payload: VasPaymentTypeBlockPayload) {
        val newItem = payload.item

        adapter.setItems(newItem.paymentTypeList);
        // The new list must be set before the diff is dispatched, so the adapter already holds the
        // updated items when the change notifications reach it.
        payload.diff.dispatchUpdatesTo(adapter)
    }
}
