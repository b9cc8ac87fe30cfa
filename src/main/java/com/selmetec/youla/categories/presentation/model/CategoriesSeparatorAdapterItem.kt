/*
 * Represents a divider row in the category list. Every instance equals every other and shares one
 * hash, so any two separators match as both item and content.
 */
package com.selmetec.youla.categories.presentation.model

import com.selmetec.youla.models.AdapterItem

class CategoriesSeparatorAdapterItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = item is CategoriesSeparatorAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CategoriesSeparatorAdapterItem) return false
        return true
    }

    /**
     * This is the class object's hash, the same for all instances, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int = CategoriesSeparatorAdapterItem::class.java.hashCode()
}
