/*
 * Wraps one ProductListSelectedItem as a Payload with the fixed id 321, and equality and hashing
 * follow the item alone.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.core_item.models.ProductListSelectedItem
import com.selmetec.youla.models.Payload

data class ProductListSelectedPayload(val item: ProductListSelectedItem) : Payload {

    override val id: Int = 321

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListSelectedPayload) return false

        // The id is the same for every instance, so the item alone decides equality.
        if(item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }
}
