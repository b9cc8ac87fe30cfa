/*
 * Implements StoreBlock as a plain holder of constructor-supplied values, carrying only the shared
 * block fields and no type-specific data; errors and warnings may be null rather than empty.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity

class StoreBlockUnknownEntity(
    override val id: String,
    override val type: String,
    override val previewTitle: String?,
    override val previewDescription: String?,
    override val actions: List<StoreActionEntity>,
    override val errors: List<FieldError>?,
    override val warnings: List<FieldWarningEntity>?
) : StoreBlock
