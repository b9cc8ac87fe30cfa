/*
 * Stateless marker item whose instances all equal one another, so diffing treats any two as the
 * same row with unchanged content.
 */
package com.selmetec.youla.categories.presentation.model

import com.selmetec.youla.models.AdapterItem

class CategoriesStoresAdapterItem: AdapterItem {

    override fun itemsTheSame(item: AdapterItem) = item is CategoriesStoresAdapterItem

    override fun contentsTheSame(item: AdapterItem) = item == this

    override fun equals(other: Any?) =
            this === other || other is CategoriesStoresAdapterItem

    /**
     * A class-based hash matches the type-only equals.
     */
    override fun hashCode() = CategoriesStoresAdapterItem::class.java.hashCode()
}
