/*
 * Models a store text block with a title, a description and an optional button, and converts it
 * into StoreEditTextBlock. The mapper renames title to name, reduces either button variant to an
 * id-title pair and indexes errors and warnings by slug.
 */
package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.domain.models.FieldWarningEntity
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem

/**
 * The button destination is always set, but the button item itself may be absent.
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

fun StoreBlockTextEntity.toStoreEditTextBlock(): StoreEditBlock.StoreEditTextBlock {
    // associateBy keeps the last entry for a repeated slug, so two errors on "title" leave only
    // the second, and a null list becomes an empty map.
    return StoreEditBlock.StoreEditTextBlock(
        id = id,
        name = title,
        description = description,
        buttonType = buttonType,
        buttonItem = when (val item = buttonItem) {
            is StoreBlockButtonItem.StoreBlockButtonPage -> StoreEditBlockButtonItem(
                id = item.id,
                title = item.title
            )

            is StoreBlockButtonItem.StoreBlockButtonProduct -> StoreEditBlockButtonItem(
                id = item.id,
                title = item.title
            )

            // The when has no else branch, so it compiles only while it covers every
            // StoreBlockButtonItem variant plus null.
            null -> null
        },
        errors = errors?.associateBy { it.slug } ?: emptyMap(),
        warnings = warnings?.associateBy { it.fieldSlug } ?: emptyMap()
    )
}
