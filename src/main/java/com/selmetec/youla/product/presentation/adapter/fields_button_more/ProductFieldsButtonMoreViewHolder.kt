/*
 * Shows a "more" button whose label comes from the bound item. A tap emits a FieldsButtonMore
 * event carrying that item's meta to the shared consumer.
 */
package com.selmetec.youla.product.presentation.adapter.fields_button_more

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductFieldsButtonMoreViewHolder(
        uiEventConsumer: Consumer<UIEvent>,
        view: View
) : YViewHolder<ProductAdapterItem.FieldsButtonMore>(view) {

    private val moreButton: TextComponent

    init {
        // The inflated root must itself be a TextComponent, or the cast throws.
        moreButton = view as TextComponent
        moreButton.setOnClickListener { emitMoreClick(uiEventConsumer, it) }
    }

    private fun emitMoreClick(uiEventConsumer: Consumer<UIEvent>, onClick: View) {
        // The meta is read from holderItem when the tap happens, so the event reflects the item
        // bound at that moment and not the one bound when the listener was set.
        uiEventConsumer.accept(ProductUiEvent.Click.FieldsButtonMore(holderItem.meta))
    }

    override fun bind(item: ProductAdapterItem.FieldsButtonMore) {
        moreButton.updateText(item.text)
    }

}
