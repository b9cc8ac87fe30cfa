/*
 * Carries the selected list item. Its id is fixed at 321 in the body, so it is not part of equals
 * or copy.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.ProductListSelectedItem

data class ProductListSelectedPayload(val item: ProductListSelectedItem): Payload {
    override val id: Int = 321
}
