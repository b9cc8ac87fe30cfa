/*
 * A stub item with no fields: every instance matches and equals every other, so any two stubs are
 * interchangeable.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.presentation.model.AdapterItem

class IslandStubAdapterItem : ProductAdapterItem() {

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is IslandStubAdapterItem
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is IslandStubAdapterItem
    }

    /**
     * Gives the same value for every instance, matching equals, which treats all instances as
     * equal.
     */
    override fun hashCode(): Int {
        return IslandStubAdapterItem::class.java.hashCode()
    }
}
