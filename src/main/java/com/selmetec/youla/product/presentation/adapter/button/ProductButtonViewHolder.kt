/*
 * Shows a ProductAdapterItem.Button on a ButtonComponent and reports taps as
 * ProductUiEvent.Click.Button with the item's slug. The listener is set once in init and bind only
 * restyles the button, so recycling the holder never stacks listeners.
 */
package com.selmetec.youla.product.presentation.adapter.button

import android.view.View
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import io.reactivex.functions.Consumer

class ProductButtonViewHolder(
    uiEventConsumer: Consumer<UIEvent>,
    view: View
) : YViewHolder<ProductAdapterItem.Button>(view) {

    // The inflated layout root is the button itself
    private val buttonComponent: ButtonComponent = view as ButtonComponent

    init {
        // holderItem is read when the tap fires, so the slug matches the item shown at that
        // moment. Taps pass through the debounce helper with 400L.
        buttonComponent.setDebounceClickListener(400L) {
            uiEventConsumer.accept(ProductUiEvent.Click.Button(holderItem.slug))
        }
    }

    override fun bind(item: ProductAdapterItem.Button) {
        with(buttonComponent) {
            setComponentButtonStyle(item.style)
            updateText(item.text)
            setComponentButtonSize(item.size)
        }
    }

}
