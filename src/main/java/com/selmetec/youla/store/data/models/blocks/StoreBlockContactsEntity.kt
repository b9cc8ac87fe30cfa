package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity

/**
 * Contacts block with a required title and an optional url. As in any StoreBlock, errors and
 * warnings may be null.
 */
data class StoreBlockContactsEntity(
        override val id: String,
        override val type: String,
        override val previewTitle: String?,
        override val previewDescription: String?,
        override val actions: List<StoreActionEntity>,
        override val errors: List<FieldError>?,
        override val warnings: List<FieldWarningEntity>?,
        val title: String,
        val url: String?,
        val contacts: List<StoreBlockContactsItem>
) : StoreBlock
