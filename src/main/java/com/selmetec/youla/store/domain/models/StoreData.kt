/*
 * Bundles the header, moderation block and meta items of a store show-case screen into one value
 * with data-class equality and copy.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreModerationBlockItem

data class StoreData(
    val header: StoreHeaderItem,
    val moderation: StoreModerationBlockItem,
    val meta: StoreItemMeta,
)
