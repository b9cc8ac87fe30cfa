/*
 * Describes one store block with moderation errors as a list row. The list treats rows with the
 * same id as the same item, and redraws a row when any field differs under data class equality.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.model

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.domain.models.AvailableBlockType

data class StoreEditErrorBlockItem(
    val id: String,
    val type: String,
    val blockName: String,
    val blockTypeName: String?,
    val blockType: AvailableBlockType?,
    val pageId: String?
) : AdapterItem {

    /**
     * Depends only on blockTypeName; blockType itself is not checked.
     */
    val isBlockTypeVisible: Boolean
        get() = blockTypeName.isNotNullAndNotEmpty()

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreEditErrorBlockItem
                && id == item.id

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreEditErrorBlockItem
                && item == this
}
