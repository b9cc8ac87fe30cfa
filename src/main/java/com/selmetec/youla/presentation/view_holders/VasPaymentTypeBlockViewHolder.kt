/*
 * Renders a block of payment types as a nested RecyclerView whose VasPaymentTypeBlockAdapter is
 * built once per holder, sharing the inflater, image loader, card config and event processor. A
 * full bind replaces the list and redraws every card, while a 322 payload replaces the list and
 * applies only its precomputed diff.
 */
package com.selmetec.youla.presentation.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.adapters.PaymentTypeCardConfig
import com.selmetec.youla.presentation.adapters.VasPaymentTypeBlockAdapter
import com.selmetec.youla.presentation.adapters.VasPaymentTypeBlockPayload
import com.selmetec.youla.providers.ImageLoaderProvider
import org.reactivestreams.Processor

class VasPaymentTypeBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    imageLoader: ImageLoaderProvider,
    cardConfig: PaymentTypeCardConfig,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentTypeBlockItem>(
    inflater.inflate(R.layout.vas_item_vas_block_payment_type, parent, false),
    processor
) {

    private val paymentsTypeRecyclerView = itemView.findViewById<RecyclerView>(R.id.list_payment_card_rv)

    private val adapter = VasPaymentTypeBlockAdapter(
        inflater = inflater,
        imageLoader = imageLoader,
        cardConfig = cardConfig,
        processor = processor
    )

    init {
        paymentsTypeRecyclerView.adapter = adapter
        // 322 is the payload code for block updates
        registerHandler(322) { handle(it as VasPaymentTypeBlockPayload) }
    }

    override fun bind(item: VasPaymentTypeBlockItem) {
        adapter.setItems(item.paymentTypeList)
        adapter.notifyDataSetChanged()
    }

    private fun handle(payload: VasPaymentTypeBlockPayload) {
        adapter.setItems(payload.item.paymentTypeList)
        // The list is swapped before dispatching, so the adapter already holds the new items when
        // the diff's notifications make it rebind rows. The diff must describe the change from the
        // list set by the previous bind or payload.
        payload.diff.dispatchUpdatesTo(adapter)
    }
}
