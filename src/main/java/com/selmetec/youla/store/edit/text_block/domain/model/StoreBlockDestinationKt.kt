/*
 * Maps the GraphQL button type to a destination. Page, none and product map to their matching
 * destination, and every other value becomes UNKNOWN.
 */
package com.selmetec.youla.store.edit.text_block.domain.model

import com.selmetec.youla.type.StoreBlockButtonType

fun StoreBlockButtonType.toBlockDestination(): StoreBlockDestination = when (this) {
    StoreBlockButtonType.page -> StoreBlockDestination.STORE_PAGE
    StoreBlockButtonType.none -> StoreBlockDestination.NONE
    StoreBlockButtonType.product -> StoreBlockDestination.PRODUCT
    else -> StoreBlockDestination.UNKNOWN
}
