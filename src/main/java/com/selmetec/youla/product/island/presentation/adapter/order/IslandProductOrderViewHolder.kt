/*
 * Inflates and fills one order row. The constructor looks up the date, status, title and button
 * views once. bind copies the item's texts, status color and optional button setup into those
 * views. A tap on the button sends an order click event to the consumer given at construction.
 */
package com.selmetec.youla.product.island.presentation.adapter.order

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductOrderAdapterItem
import io.reactivex.functions.Consumer

class IslandProductOrderViewHolder(
    parent: ViewGroup,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductOrderAdapterItem>(parent.inflate(R.layout.product_island_item_order)) {
    private val dateComponent: TextComponent = itemView.findViewById(R.id.date_tc)
    private val statusComponent: TextComponent = itemView.findViewById(R.id.status_tc)
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val orderButton: ButtonComponent = itemView.findViewById(R.id.order_bc)

    init {
        // Set once in init, so the listener stays in place when the holder is rebound to a
        // different item.
        orderButton.setOnClickListener { onOrderClick(uiEventConsumer, it) }
    }

    override fun bind(item: ProductOrderAdapterItem) {
        dateComponent.updateText(item.date)
        statusComponent.setTextColorResource(item.statusColorRes)
        statusComponent.updateText(item.status)

        titleComponent.updateText(item.title)

        // When the item has no button, the style, title and size keep whatever an earlier bind
        // set, and the button's visibility is not touched here.
        item.button?.let {
            orderButton.setComponentButtonStyle(it.style)
            orderButton.updateText(it.title)
            orderButton.setComponentButtonSize(it.size)
        }
    }

    private fun onOrderClick(uiEventConsumer: Consumer<UIEvent>, view: View){
        // The event carries nothing from the bound item; a fresh instance is sent on each tap.
        uiEventConsumer.accept(IslandProductUiAction.Click.Order())
    }
}
