/*
 * Shows one support row and reports taps on it. bind writes the title and background from the
 * item. A click listener, set once when the holder is built, sends a button-click event carrying
 * the bound item's slug to the consumer.
 */
package com.selmetec.youla.product.presentation.adapter.support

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

class ProductSupportViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
): YViewHolder<ProductAdapterItem.Support>(view) {

    private val titleComponent = view.findViewById<TextComponent>(R.id.title_tc)

    init {
        // The listener is attached once per holder, not on every bind. It reads holderItem when
        // the tap happens instead of capturing an item when it is attached.
        view.setOnClickListener { clickedView -> onItemClick(uiEventConsumer, clickedView) }
    }

    private fun onItemClick(uiEventConsumer: Consumer<UIEvent>, view: View) {
        uiEventConsumer.accept(ProductUiEvent.Click.Button(holderItem.slug))
    }

    override fun bind(item: ProductAdapterItem.Support) {
        titleComponent.updateText(item.title)
        // The background resource comes from each item, so support rows in one list can have
        // different backgrounds.
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
    }
}
