/*
 * Shows a product's name, price block and optional action button from a ProductPriceAdapterItem,
 * and turns button taps into IslandProductUiAction.Click.Button events on the shared consumer.
 * bind writes the views each time it runs. The click handler reads the action from holderItem only
 * when a tap happens, so it depends on super.bind having stored the current item.
 */
package com.selmetec.youla.product.island.presentation.adapter.price

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductPriceAdapterItem
import io.reactivex.functions.Consumer

class ProductPriceViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    view: View,
) : YViewHolder<ProductPriceAdapterItem>(view) {

    private val nameText = view.findViewById<TextComponent>(R.id.product_name_tc)
    private val priceText = view.findViewById<TextComponent>(R.id.price_tc)
    private val originalPriceText = view.findViewById<TextComponent>(R.id.original_price_tc)
    private val discountText = view.findViewById<TextComponent>(R.id.discount_badge)
    /**
     * The listener is attached once at construction and survives rebinding, because it looks up
     * the action at click time instead of capturing an item.
     */
    private val discountButton = view.findViewById<ButtonComponent>(R.id.discount_bc).apply {
        setOnClickListener(::onDiscountButtonClick)
    }

    override fun bind(item: ProductPriceAdapterItem, payloads: List<Any>) {
        super.bind(item, payloads)

        nameText.updateText(item.name)

        item.price.apply {
            priceText.updateText(price)
            originalPriceText.updateText(originalPrice)
            // The original price and the discount badge share one flag, so they are always shown
            // or hidden together.
            originalPriceText.isVisible = isDiscountVisible
            discountText.updateText(discountPercent)
            discountText.isVisible = isDiscountVisible
        }

        // Styling is applied only when a button model exists. Visibility is decided separately by
        // isButtonVisible below.
        item.button?.apply {
            discountButton.setComponentButtonStyle(style)
            discountButton.updateText(title)
            discountButton.setComponentButtonSize(size)

        }
        discountButton.isVisible = item.isButtonVisible
    }

    private fun onDiscountButtonClick(view: View) {
        // Nothing is sent if the item has no button or the button has no action.
        holderItem.button?.action
            ?.let { action -> IslandProductUiAction.Click.Button(action) }
            ?.also(uiEventConsumer::accept)
    }
}
