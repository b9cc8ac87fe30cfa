/*
 * Shows a name/value table row whose value contains links. bind writes the name as plain text. It
 * passes the value to setUrlTextWithoutUnderline with onLinkClick as the tap handler. A tap on a
 * link then sends a LinkClick event with that link's URL to the consumer.
 */
package com.selmetec.youla.product.presentation.adapter.table

import android.view.View
import com.selmetec.youla.base.utils.ktx.setUrlTextWithoutUnderline
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductTableHyperlinkViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.Table.Hyperlink>(view) {

    private val nameComponent = view.findViewById<TextComponent>(R.id.name_tc)
    private val valueComponent = view.findViewById<TextComponent>(R.id.value_tc)

    /**
     * Receives the URL of the tapped link. The holder does not open it; it only forwards it as an
     * event.
     */
    private fun onLinkClick(linkUrl: String) {
        uiEventConsumer.accept(ProductUiEvent.Click.LinkClick(linkUrl))
    }

    override fun bind(item: ProductAdapterItem.Table.Hyperlink) {
        nameComponent.updateText(item.name)
        // The handler is passed again on every bind together with the new value, so links always
        // match the item currently shown.
        valueComponent.setUrlTextWithoutUnderline(item.value, this::onLinkClick)
    }
}
