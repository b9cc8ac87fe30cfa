/*
 * Binds a partner-link row, showing an optional description above a button, and turns button taps
 * into a click event that carries the bound item's link.
 */
package com.selmetec.youla.product.presentation.adapter.partner_link_button

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class PartnerLinkButtonViewHolder(
    itemView: View,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductAdapterItem.PartnerLinkButton>(itemView) {

    private val buttonComponent: ButtonComponent = itemView.findViewById(R.id.partner_link_bc)
    private val textComponent: TextComponent = itemView.findViewById(R.id.partner_link_tc)

    init {
        // The listener is attached once, but it reads holderItem at tap time, so a reused holder
        // sends the link of the item it currently shows.
        buttonComponent.setOnClickListener {
            uiEventConsumer.accept(ProductUiEvent.Click.PartnerLinkButton(holderItem.link))
        }
    }

    override fun bind(item: ProductAdapterItem.PartnerLinkButton) {
        // An empty description hides the text view; the text is written in both cases.
        textComponent.isVisible = item.description.isNotEmpty()
        textComponent.updateText(item.description)

        buttonComponent.updateText(item.buttonText)
    }
}
