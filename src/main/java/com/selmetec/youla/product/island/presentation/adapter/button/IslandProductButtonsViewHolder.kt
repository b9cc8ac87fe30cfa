/*
 * Shows the two buttons of a ProductButtonsAdapterItem and sends each button's action when it is
 * clicked. Both views are looked up once at construction, and their listeners are set once in
 * init. bind restyles them for each item through the shared bindButton helper, so the first view
 * follows item.first and the second follows item.second.
 */
package com.selmetec.youla.product.island.presentation.adapter.button

import android.view.View
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.ProductButtonsAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductIslandButton
import io.reactivex.functions.Consumer

class IslandProductButtonsViewHolder(
    itemView: View,
    uiEventConsumer: Consumer<UIEvent>
) : YViewHolder<ProductButtonsAdapterItem>(itemView) {

    /**
     * If the layout lacks either id, assigning the null result to this non-null property throws
     * when the holder is built.
     */
    private val firstButton: ButtonComponent = itemView.findViewById(R.id.first_bc)
    private val secondButton: ButtonComponent = itemView.findViewById(R.id.second_bc)

    init {
        // Each listener reads holderItem at click time, so it uses the item from the latest bind,
        // not the one present when the listener was set.
        firstButton.setDebounceClickListener(400L) {
            uiEventConsumer.accept(IslandProductUiAction.Click.Button(holderItem.first.action))
        }

        secondButton.setDebounceClickListener(400L) {
            uiEventConsumer.accept(IslandProductUiAction.Click.Button(holderItem.second.action))
        }
    }

    override fun bind(item: ProductButtonsAdapterItem, payloads: List<Any>) {
        super.bind(item, payloads)
        firstButton.bindButton(item.first)
        secondButton.bindButton(item.second)
    }

    private fun ButtonComponent.bindButton(button: ProductIslandButton) {
        updateText(button.title)
        setComponentButtonSize(button.size)
        setComponentButtonStyle(button.style)
    }
}
