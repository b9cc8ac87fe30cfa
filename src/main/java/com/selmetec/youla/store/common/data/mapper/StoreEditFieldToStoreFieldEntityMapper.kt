/*
 * Maps a StoreEditField onto a StoreFieldRuleEntity, converting each option and rule through their
 * extension mappers.
 */
package com.selmetec.youla.store.common.data.mapper

import com.selmetec.youla.fragment.StoreEditField
import com.selmetec.youla.store.common.domain.model.StoreFieldRuleEntity
import com.selmetec.youla.store.common.domain.model.toOptionEntity
import com.selmetec.youla.store.common.domain.model.toRuleEntity
import javax.inject.Inject

class StoreEditFieldToStoreFieldEntityMapper @Inject constructor() {
    fun map(from: StoreEditField): StoreFieldRuleEntity {
        // A null hint becomes an empty string and null options become an empty list; placeholder
        // is passed through unchanged.
        return StoreFieldRuleEntity(
            name = from.name,
            label = from.label,
            hint = from.hint ?: "",
            placeHolder = from.placeholder,
            options = from.options?.map { it.toOptionEntity() }.orEmpty(),
            rules = from.rules.map { it.toRuleEntity() }
        )
    }
}
