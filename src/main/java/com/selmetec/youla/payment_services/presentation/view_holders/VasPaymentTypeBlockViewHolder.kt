package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.payment_services.presentation.adapters.PaymentTypeCardConfig
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypeBlockAdapter
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypeBlockPayload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

/**
 * Shows a block of payment-type cards as a nested list. The holder inflates its own layout with
 * attachToRoot false, since RecyclerView attaches holder views itself, and keeps one
 * VasPaymentTypeBlockAdapter for its lifetime.
 */
class VasPaymentTypeBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    imageLoader: ImageLoader,
    cardConfig: PaymentTypeCardConfig,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentTypeBlockItem>(
    inflater.inflate(R.layout.vas_item_vas_block_payment_type, parent, false), processor
) {
    private val paymentCardList = itemView.findViewById<RecyclerView>(R.id.list_payment_card_rv)

    private val adapter =
        VasPaymentTypeBlockAdapter(inflater, imageLoader, cardConfig, processor)

    init {
        paymentCardList.adapter = adapter
        // Payloads under key 322 must be VasPaymentTypeBlockPayload, and any other type fails this
        // cast with ClassCastException.
        registerHandler(322) { p -> applyPayload(p as VasPaymentTypeBlockPayload) }
    }

    override fun bind(item: VasPaymentTypeBlockItem) {
        adapter.setItems(item.paymentTypeList)
        // Redraws every card, because a full bind has no diff to say what changed.
        adapter.notifyDataSetChanged()
    }

    private fun applyPayload(payload: VasPaymentTypeBlockPayload) {
        val newItem = payload.item
        // Items are swapped before the diff is dispatched, so the adapter already holds the new
        // list when the notifications run. The diff must describe the change from the adapter's
        // previous list to this one.
        adapter.setItems(newItem.paymentTypeList)
        payload.diff.dispatchUpdatesTo(adapter)
    }
}
