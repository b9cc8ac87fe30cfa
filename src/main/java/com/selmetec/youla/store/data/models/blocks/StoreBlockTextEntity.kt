package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination

/**
 * Data class, so equality covers every field, actions included. buttonType is required but
 * buttonItem may be null, so a destination can exist without a chosen item.
 */
data class StoreBlockTextEntity(
    override val id: String,
    override val type: String,
    override val previewTitle: String?,
    override val previewDescription: String?,
    override val actions: List<StoreActionEntity>,
    override val errors: List<FieldError>?,
    override val warnings: List<FieldWarningEntity>?,
    val title: String,
    val description: String,
    val buttonType: StoreBlockDestination,
    val buttonItem: StoreBlockButtonItem?
) : StoreBlock
