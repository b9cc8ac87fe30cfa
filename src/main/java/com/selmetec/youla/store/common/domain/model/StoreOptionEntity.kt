/*
 * Holds a name and value pair for a field option, copied from the GraphQL StoreEditField.Option
 * fragment.
 */
package com.selmetec.youla.store.common.domain.model

import com.selmetec.youla.fragment.StoreEditField

data class StoreOptionEntity(
    val name: String,
    val value: String
)

internal fun StoreEditField.Option.toOptionEntity() = StoreOptionEntity(
    name = storeEditFieldOption.name,
    value = storeEditFieldOption.value
)
