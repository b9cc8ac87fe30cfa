/*
 * Describes a store block that shows a single product: the shared StoreBlock fields plus one
 * StoreBlockProductEntity.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity

/**
 * Errors and warnings may be null, and toStoreEditSingleProductBlock treats null as no entries.
 */
class StoreBlockSingleProductEntity(
        override val id: String,
        override val type: String,
        override val previewTitle: String?,
        override val previewDescription: String?,
        override val actions: List<StoreActionEntity>,
        override val errors: List<FieldError>?,
        override val warnings: List<FieldWarningEntity>?,
        val product: StoreBlockProductEntity
) : StoreBlock
