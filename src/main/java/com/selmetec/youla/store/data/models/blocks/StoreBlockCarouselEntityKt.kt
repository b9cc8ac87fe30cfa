/*
 * Converts a carousel block into an editable product list block, with product ids supplied by the
 * caller rather than read from products.
 */
@file:JvmName("StoreBlockCarouselEntityKt")

package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.store.domain.models.StoreEditBlock

fun StoreBlockCarouselEntity.toStoreEditCarouselBlock(
    ids: Set<String>
): StoreEditBlock.StoreEditProductListBlock {

    // associateBy keeps the last entry per slug, so duplicate slugs collapse to one.
    val errorsByPropertyName = errors.orEmpty().associateBy { it.slug }
    val warningsByPropertyName = warnings.orEmpty().associateBy { it.fieldSlug }

    return StoreEditBlock.StoreEditProductListBlock(
        id = id,
        name = title,
        listType = listType,
        productIds = ids,
        errors = errorsByPropertyName,
        warnings = warningsByPropertyName
    )
}
