/*
 * Renders one portfolio field row as a title and a value, with the value colour and the row
 * background taken from the item, and reports taps on the whole row. The click listener is set
 * once in init and reads holderItem when the tap happens. As a result, the event carries the meta
 * of whichever item was bound last, not the item the holder held when it was created.
 */
package com.selmetec.youla.product.presentation.adapter.portfolio_own_field

import android.view.View
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

internal class ProductPortfolioOwnFieldViewHolder(
    uiEventsConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.PortfolioOwnField>(view) {

    private val titleTextComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val valueTextComponent: TextComponent = view.findViewById(R.id.value_tc)

    init {
        view.setOnClickListener {
            // Emits a Field click event with the current item's meta to the shared UI event
            // consumer.
            uiEventsConsumer.accept(ProductUiEvent.Click.Portfolio.Field(holderItem.meta))
        }
    }

    override fun bind(item: ProductAdapterItem.PortfolioOwnField) {
        titleTextComponent.updateText(item.title)
        valueTextComponent.updateText(item.value)
        // The colour and the background are set again on every bind, so a recycled row never keeps
        // the previous item's look.
        valueTextComponent.setTextColorResource(item.valueColor)
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
    }
}
