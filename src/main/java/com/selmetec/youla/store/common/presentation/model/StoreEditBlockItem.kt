/*
 * A list row for one store block in the editor. The adapter tells two rows apart by id alone, and
 * compares their content with full data-class equality, so changing any field, including the
 * actions list, marks the same row as changed.
 */
package com.selmetec.youla.store.common.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.model.PublicationStatus
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType

data class StoreEditBlockItem(
    val id: String,
    val type: AvailableBlockType,
    val title: String,
    val description: String,
    val publicationStatus: PublicationStatus = PublicationStatus.GOOD,
    val actions: List<StoreActionEntity> = listOf()
) : AdapterItem {

    /**
     * Recomputed on each read. The default GOOD status yields false, and every other status yields
     * true.
     */
    val hasModerationReason: Boolean
        get() = publicationStatus != PublicationStatus.GOOD

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditBlockItem && id == item.id
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditBlockItem && this == item
    }
}
