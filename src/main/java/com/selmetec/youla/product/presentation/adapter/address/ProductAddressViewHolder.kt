/*
 * Shows a product's address and an optional distance in one row and reports taps on it. The click
 * listener is set once at construction. It sends a ProductUiEvent.Click.Address that carries no
 * item data, so it stays valid when the holder is rebound to another Address item.
 */
package com.selmetec.youla.product.presentation.adapter.address

import android.view.View
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductAddressViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : YViewHolder<ProductAdapterItem.Address>(view) {

    private val addressTextComponent: TextComponent = view.findViewById(R.id.address_tc)
    private val distanceTextComponent: TextComponent = view.findViewById(R.id.distance_tc)

    init {
        view.setOnClickListener { emitClickEvent(uiEventConsumer, it) }
    }

    override fun bind(item: ProductAdapterItem.Address) {
        addressTextComponent.updateText(item.address)

        val distance = item.distance
        // A null or empty distance hides the field with GONE so it takes no space; for example, a
        // distance of "" leaves only the address visible.
        distanceTextComponent.visibility = if (distance.isNullOrEmpty()) View.GONE else View.VISIBLE
        distanceTextComponent.updateText(distance)

        // The background comes from the item on each bind, so a recycled holder shows the
        // background of its current item.
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
    }

    private fun emitClickEvent(consumer: Consumer<UIEvent>, view: View) {
        consumer.accept(ProductUiEvent.Click.Address())
    }
}
