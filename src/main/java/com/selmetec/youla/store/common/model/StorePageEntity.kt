/*
 * Holds a store page's id, title, actions, blocks and validation summary; blocks default to empty,
 * and errorCount and warningCount drive the publication status.
 */
package com.selmetec.youla.store.common.model

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.data.models.blocks.StoreBlock

class StorePageEntity(
    val id: String,
    val title: String,
    val actions: List<StoreActionEntity>,
    val blocks: List<StoreBlock> = emptyList(),
    val type: String,
    val maxBlockCount: Int,
    val errorCount: Int,
    val errors: List<FieldError>,
    val warningCount: Int)
