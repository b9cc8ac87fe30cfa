/*
 * Maps a single-product block to its edit form, and this.id is needed because the id parameter
 * shadows the property.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.store.domain.models.StoreEditBlock

fun StoreBlockSingleProductEntity.toStoreEditSingleProductBlock(id: String) = StoreEditBlock.StoreEditSingleProductBlock(
    this.id,
    id,
    (errors ?: emptyList()).associateBy { it.slug },
    (warnings ?: emptyList()).associateBy { it.fieldSlug }
)
