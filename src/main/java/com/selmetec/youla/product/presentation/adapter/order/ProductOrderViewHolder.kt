/*
 * Binds an order item's date, colored status and title into three TextComponents found by id. Taps
 * on the order button are reported as ProductUiEvent.Click.Order events on the consumer passed in
 * at construction.
 */
package com.selmetec.youla.product.presentation.adapter.order

import android.view.View
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class ProductOrderViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.Order>(view) {

    /**
     * These views are looked up once here and reused on every bind, because a recycled holder is
     * rebound to other order items.
     */
    private val dateTextComponent = view.findViewById<TextComponent>(R.id.date_tc)
    private val statusTextComponent = view.findViewById<TextComponent>(R.id.status_tc)
    private val titleTextComponent = view.findViewById<TextComponent>(R.id.title_tc)

    /**
     * The listener is attached once per holder rather than in bind, so rebinding never stacks
     * listeners. The event it sends carries nothing from the bound item.
     */
    init {
        view.findViewById<ButtonComponent>(R.id.order_bc)
            .setOnClickListener { onOrderClick(uiEventConsumer, it) }
    }

    private fun onOrderClick(consumer: Consumer<UIEvent>, view: View) {
        consumer.accept(ProductUiEvent.Click.Order())
    }

    /**
     * Status color is set together with its text on each bind, so a recycled holder never keeps a
     * previous item's color.
     */
    override fun bind(item: ProductAdapterItem.Order) {
        dateTextComponent.updateText(item.date)
        statusTextComponent.setTextColorResource(item.statusColorRes)
        statusTextComponent.updateText(item.status)
        titleTextComponent.updateText(item.title)
    }

}
