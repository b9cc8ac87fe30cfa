/*
 * Wraps a StoreSpecialization as a list row, taking its id from the specialization id and its
 * title from the specialization title.
 */
package com.selmetec.youla.store.presentation.models

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import com.selmetec.youla.store.domain.models.StoreSpecialization

class StoreEditSpecializationItem(
    val specialization: StoreSpecialization
) : AdapterItem{
    /**
     * Neither this class nor its body overrides equals, so this is a reference check: only the
     * same instance counts as unchanged contents.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item

    /**
     * Converts the specialization id to a Long, so rows with equal ids share a stable id.
     */
    override val stableId: Long
        get() = specialization.id.toLong()

    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    val title: String
        get() = specialization.title

    /**
     * Any item counts as the same row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun shouldCompareContents(): Boolean = true
}
