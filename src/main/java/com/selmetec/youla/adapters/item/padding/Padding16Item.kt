/*
 * Describes a spacer row that carries no data.
 */
package com.selmetec.youla.adapters.item.padding

import com.selmetec.youla.presentation.model.AdapterItem

class Padding16Item : AdapterItem {
    /**
     * Every instance is the same item with the same contents.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is Padding16Item
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return true
    }
    override fun equals(other: Any?): Boolean {
        return this === other || other is Padding16Item
    }
    /**
     * The hash comes from the class, so it agrees with equals, which treats all instances as
     * equal.
     */
    override fun hashCode(): Int = Padding16Item::class.java.hashCode()
}
