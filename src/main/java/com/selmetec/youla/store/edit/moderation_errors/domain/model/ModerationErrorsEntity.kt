/*
 * Input for the moderation-errors mapper: store-level error flags, pages to scan, known block
 * types for title lookup, and keyed display texts.
 */
package com.selmetec.youla.store.edit.moderation_errors.domain.model

import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity
import com.selmetec.youla.store.common.model.StorePageEntity

class ModerationErrorsEntity(
    val hasStoreErrors: Boolean,
    val hasStoreInfoErrors: Boolean,
    val pages: List<StorePageEntity>,
    val blockTypes: List<StoreBlockTypeEntity>,
    val texts: Map<String, String>
)
