/*
 * Bundles product entities with optional empty-state meta, an optional throwable and an optional
 * next-page flag.
 */
package com.selmetec.youla.store.data.models

import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity

data class StoreBlockProductData(
    val products: List<StoreBlockProductEntity>,
    val emptyMeta: StoreEmptyMetaData?,
    val throwable: Throwable? = null,
    val hasNextPage: Boolean? = null
)
