/*
 * Common contract for store page blocks: identity, preview texts, actions, and nullable error and
 * warning lists that the edit mappers index by field slug.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.FieldWarningEntity

interface StoreBlock {
    val id: String
    val type: String
    val previewTitle: String?
    val previewDescription: String?

    val actions: List<StoreActionEntity>

    val errors: List<FieldError>?

    val warnings: List<FieldWarningEntity>?
}
