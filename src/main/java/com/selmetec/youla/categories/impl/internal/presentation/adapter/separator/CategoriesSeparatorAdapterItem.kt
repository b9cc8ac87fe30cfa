/*
 * Marker item with no data: equals treats every instance as equal, and hashCode matches this by
 * using the class hash, so both diff checks return true for any other separator.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.separator

import com.selmetec.youla.presentation.model.AdapterItem

internal class CategoriesSeparatorAdapterItem : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = item == this

    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is CategoriesSeparatorAdapterItem

    override fun equals(other: Any?): Boolean =
            this === other || other is CategoriesSeparatorAdapterItem

    override fun hashCode(): Int = CategoriesSeparatorAdapterItem::class.java.hashCode()

}
