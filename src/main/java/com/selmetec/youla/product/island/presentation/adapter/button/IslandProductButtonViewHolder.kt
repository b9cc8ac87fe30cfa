/*
 * Shows one button from a ProductButtonAdapterItem and reports the button's action when it is
 * clicked. bind copies title, size and style onto the view, and the listener set once in init
 * serves every later bind of a reused holder.
 */
package com.selmetec.youla.product.island.presentation.adapter.button

import android.view.View
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductButtonAdapterItem
import io.reactivex.functions.Consumer

class IslandProductButtonViewHolder(
    itemView: View,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductButtonAdapterItem>(itemView) {
    /**
     * The inflated root must itself be a ButtonComponent, or this cast throws ClassCastException
     * when the holder is built.
     */
    private val button: ButtonComponent = itemView as ButtonComponent

    init {
        itemView.setDebounceClickListener(400L) {
            // holderItem is read when the click fires, so a recycled holder sends the action of
            // the item it last bound.
            uiEventConsumer.accept(IslandProductUiAction.Click.Button(holderItem.button.action))
        }
    }

    override fun bind(item: ProductButtonAdapterItem, payloads: List<Any>) {
        super.bind(item, payloads)
        button.updateText(item.button.title)
        button.setComponentButtonSize(item.button.size)
        button.setComponentButtonStyle(item.button.style)
    }
}
