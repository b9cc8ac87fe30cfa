/*
 * Shows a ProductAdapterItem.Buttons as two ButtonComponents and turns a tap on either one into
 * ProductUiEvent.Click.Button with that button's slug. Listeners are wired once in init, and bind
 * sets only style and text on each side.
 */
package com.selmetec.youla.product.presentation.adapter.buttons

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductButtonsViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.Buttons>(view) {

    private val firstButtonComponent: ButtonComponent =
        view.findViewById(R.id.first_bc)
    private val secondButtonComponent: ButtonComponent =
        view.findViewById(R.id.second_bc)

    init {
        // These are plain click listeners, unlike the debounced single-button row, so rapid taps
        // each send an event. holderItem is read at tap time, so the slug follows the currently
        // bound item.
        firstButtonComponent.setOnClickListener {
            uiEventConsumer.accept(ProductUiEvent.Click.Button(holderItem.firstButton.slug))
        }
        secondButtonComponent.setOnClickListener {
            uiEventConsumer.accept(ProductUiEvent.Click.Button(holderItem.secondButton.slug))
        }
    }

    /**
     * Unlike the single-button row, no size is applied here, so both buttons keep whatever size
     * they already have.
     */
    override fun bind(item: ProductAdapterItem.Buttons) {
        with(firstButtonComponent) {
            setComponentButtonStyle(item.firstButton.style)
            updateText(item.firstButton.text)
        }
        with(secondButtonComponent) {
            setComponentButtonStyle(item.secondButton.style)
            updateText(item.secondButton.text)
        }
    }

}
