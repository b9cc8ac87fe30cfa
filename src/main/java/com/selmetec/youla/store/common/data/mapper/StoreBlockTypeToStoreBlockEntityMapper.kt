/*
 * Converts a StoreBlockType into a StoreBlockTypeEntity; only the slug passes through the given
 * block type mapper, while title and isNew are copied unchanged.
 */
package com.selmetec.youla.store.common.data.mapper

import com.selmetec.youla.fragment.StoreBlockType
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper
import com.selmetec.youla.store.common.domain.model.StoreBlockTypeEntity

fun StoreBlockType.toStoreBlockTypeEntity(blockTypeMapper: StoreEditBlockTypeToAvailableBlockTypeMapper): StoreBlockTypeEntity {
    return StoreBlockTypeEntity(
        slug = blockTypeMapper.map(slug),
        title = title,
        isNew = isNew
    )
}
