/*
 * Shows an offer as one text view and turns a tap into a
 * ProductUiEvent.Click.PublishStrategy.Offer with the bound item's url. The listener is set once
 * at construction, and bind only swaps the text.
 */
package com.selmetec.youla.product.presentation.adapter.publication

import android.view.View
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import io.reactivex.functions.Consumer

internal class PublicationStrategyOfferViewHolder(
    itemView: View,
    uiEventConsumer: Consumer<UIEvent>
): YViewHolder<ProductAdapterItem.PublishStrategy.Offer>(itemView) {

    /**
     * The layout root must be a TextComponent, or this cast throws when the holder is created.
     */
    private val textComponent = itemView as TextComponent

    init {
        textComponent.setOnClickListener {
            dispatchClick(uiEventConsumer, this, it)
        }
    }

    override fun bind(item: ProductAdapterItem.PublishStrategy.Offer) {
        textComponent.updateText(item.text)
    }

    private fun dispatchClick(
        consumer: Consumer<UIEvent>,
        holder: PublicationStrategyOfferViewHolder,
        view: View
    ) {
        // holderItem is read at tap time, so the url sent belongs to whichever item is bound when
        // the tap happens.
        consumer.accept(ProductUiEvent.Click.PublishStrategy.Offer(
            holder.holderItem.url
        ))
    }
}
