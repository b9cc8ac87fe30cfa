package com.selmetec.youla.store.data.models.blocks

import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem

/**
 * Page and product buttons both reduce to just an id and a title. Null error or warning lists
 * become empty maps, and a repeated slug keeps only its last entry.
 */
fun StoreBlockTextEntity.toStoreEditTextBlock(): StoreEditBlock.StoreEditTextBlock {
    return StoreEditBlock.StoreEditTextBlock(
        id = id,
        title = title,
        description = description,
        buttonType = buttonType,
        buttonItem = when (val item = buttonItem) {
            is StoreBlockButtonItem.StoreBlockButtonPage -> StoreEditBlockButtonItem(
                buttonId = item.id,
                buttonTitle = item.title
            )

            is StoreBlockButtonItem.StoreBlockButtonProduct -> StoreEditBlockButtonItem(
                buttonId = item.id,
                buttonTitle = item.title
            )

            null -> null
        },
        errorsMap = errors?.associateBy { it.slug } ?: emptyMap(),
        warningsMap = warnings?.associateBy { it.fieldSlug } ?: emptyMap()
    )
}
