/*
 * Converts a stored gallery-text block into its editable form, passing fields by position, so
 * their order must match the StoreEditGalleryTextBlock constructor.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem

fun StoreBlockGalleryTextEntity.toStoreEditGalleryTextBlock() = StoreEditBlock.StoreEditGalleryTextBlock(
    id,
    title,
    description,
    buttonType,
    buttonItem?.let {
        // Page and product buttons both reduce to the same id-title pair, and a null button stays
        // null.
        when (it) {
            is StoreBlockButtonItem.StoreBlockButtonPage -> StoreEditBlockButtonItem(it.id, it.title)
            is StoreBlockButtonItem.StoreBlockButtonProduct -> StoreEditBlockButtonItem(it.id, it.title)
        }
    },
    position,
    images,
    errors?.associateBy { it.slug } ?: emptyMap(),
    warnings?.associateBy { it.fieldSlug } ?: emptyMap(),
    validationErrorImages
)
