/*
 * Sealed set of click and long-click events from product rows, each carrying only the product id.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class ProductListSelectedUIEvent : UIEvent {
    class ClickProduct(val productId: String) : ProductListSelectedUIEvent()

    class LongClickProduct(val productId: String) : ProductListSelectedUIEvent()
}
