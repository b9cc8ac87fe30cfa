/*
 * Click and long-click events on a selectable product row, each carrying the product id.
 */
package com.selmetec.youla.core_item.models

import com.selmetec.youla.adapters.UIEvent

sealed class ProductListSelectedUIEvent : UIEvent {

    class ClickProduct(val productId: String) : ProductListSelectedUIEvent()

    class LongClickProduct(val productId: String) : ProductListSelectedUIEvent()

}
