/*
 * Describes an offered block type: its kind, title and new flag.
 */
package com.selmetec.youla.store.common.domain.model

import com.selmetec.youla.store.domain.models.AvailableBlockType

class StoreBlockTypeEntity(
    val slug: AvailableBlockType,
    val title: String,
    val isNew: Boolean
)
